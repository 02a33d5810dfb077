/*
 * Shows the assigned measurer's name, phone and photo along with the appointment date, and lets
 * the member call the measurer, return home or cancel the order. The measurer id, city and
 * appointment time come from the launching intent. When id and city are non-empty, onCreate
 * listens to cities/<city>/measurers/<id>, and onDataChange fills the views and the phone field.
 * Cancelling goes through a confirmation dialog to initRevocation, which writes the cancelled
 * state, pushes a log entry and listens to the order node to report the result.
 */
package com.jalvevo.wanna.activity.measure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sea_monster.resource.Resource;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.bean.measure.MeasureLog;
import com.jalvevo.wanna.bean.measure.MeasureOrder;
import com.jalvevo.wanna.bean.measure.User;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.view.DialogMeasureOrderUnconfirm;

import io.rong.imkit.widget.AsyncImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeasurerInfoActivity extends TitleBarActivity implements
        ValueEventListener {
    /**
     * Taken from the "measurerId" extra. It is also the child key under the orders and logs nodes
     * when cancelling.
     */
    private String mMeasurerId;
    private Firebase mFireBase;
    private Firebase mMeasurerFirebase;
    private TextView mNameTV;
    private TextView mPhoneTV;
    private AsyncImageView photo;
    /**
     * Taken from the intent extra whose key is Constants.FIREBASE_CITIES_NODE.
     */
    private String mCity;
    private TextView mAppointTimeTV;


    /**
     * Set by onDataChange and read when the dial dialog is built, so it holds the latest
     * snapshot's phoneNo and is null before the first snapshot.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurer_info);
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                finish();
            }
        });

        // The right title text means "cancel order".
        setRightText("取消订单");
        setRightTextVisibility(View.VISIBLE);
        setRightVisibility(View.VISIBLE);

        setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                final DialogMeasureOrderUnconfirm dialog = new DialogMeasureOrderUnconfirm(MeasurerInfoActivity.this, null);
                dialog.setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        dialog.dismiss();
                    }
                });

                dialog.setConfirmOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        dialog.dismiss();
                        // Only null is checked here. mLoadingDialog is shown before initRevocation
                        // and is hidden by the order listener's callbacks.
                        if (mCity == null || mMeasurerId == null) {
                            showToast(getString(R.string.measure_data_prompt));
                        } else {
                            mLoadingDialog.show();
                            initRevocation();
                        }
                    }
                });

                dialog.show();
            }
        });

        mNameTV = (TextView) findViewById(R.id.measure_info_name);
        mPhoneTV = (TextView) findViewById(R.id.measure_info_phone);
        mAppointTimeTV = (TextView) findViewById(R.id.measure_appoint_time);
        photo = (AsyncImageView) findViewById(R.id.measurer_photo);

        if (getIntent() != null) {
            mMeasurerId = getIntent().getStringExtra("measurerId");
            mCity = getIntent().getStringExtra(Constants.FIREBASE_CITIES_NODE);
            // appoint_time is in seconds and is multiplied by 1000 to give Date its milliseconds,
            // so 1500 becomes 1,500,000 ms. A missing extra yields 0, which formats as the epoch
            // day in the device's time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            mAppointTimeTV.setText("预约时间:"
                    + sdf.format(new Date(getIntent().getLongExtra(
                    "appoint_time", 0) * 1000)));
        }

        // A null or empty id or city leaves mMeasurerFirebase null, so no listener is attached and
        // the name, phone and photo views keep their layout contents.
        if (mMeasurerId == null || mMeasurerId.isEmpty() || mCity == null || mCity.isEmpty()) {
        } else {
            mFireBase = new Firebase(Constants.FIREBASE_BASE_URL + Constants.FIREBASE_ROOT_NODE);
            mMeasurerFirebase = mFireBase.child(Constants.FIREBASE_CITIES_NODE).child(mCity).child(Constants.FIREBASE_MEASURERS_NODE).child(mMeasurerId);
        }

        if (mMeasurerFirebase != null) {
            mMeasurerFirebase.addValueEventListener(this);
        }

        Button dial = (Button) findViewById(R.id.contact_measurer);
        dial.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                AlertDialog.Builder builder = new AlertDialog.Builder(MeasurerInfoActivity.this);
                builder.setMessage(phone)
                        .setTitle("联系量体师")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent();
                                // ACTION_DIAL opens the dialer with the number filled in rather
                                // than placing the call.
                                intent.setAction(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + phone));
                                dialog.dismiss();
                                startActivity(intent);
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        Button back = (Button) findViewById(R.id.back_to_homepage);
        back.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // This activity is not finished, so it stays on the back stack behind the home
                // page.
                Intent intent = new Intent(MeasurerInfoActivity.this,
                        NewHomePageActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        JSONObject data;
        // Only a Map value is read; any other value, including null for an absent node, is
        // ignored.
        Object obj = snapshot.getValue();
        try {
            if (obj instanceof Map) {
                data = new JSONObject((Map) obj);
                // getString and getInt throw JSONException when a key is missing. Fields are set
                // in the order name, phone, icon, so a missing key stops the rest. For example,
                // measurerName X with gender 1 shows Mr.X, and any other gender shows Ms.X.
                String name = data.getString("measurerName");
                if (name != null && !name.isEmpty()) { // 显示名字
                    mNameTV.setText(name);
                    if (data.getInt("gender") == 1) {
                        mNameTV.setText("Mr." + mNameTV.getText());
                    } else {
                        mNameTV.setText("Ms." + mNameTV.getText());
                    }
                }

                phone = data.getString("phoneNo");
                if (phone != null && !phone.isEmpty()) { // 显示phone
                    mPhoneTV.setText(phone);
                }

                // An empty url is skipped; otherwise the parsed URI is wrapped in a Resource and
                // set on photo.
                String iconUrl = data.getString("icon");
                if (!TextUtils.isEmpty(iconUrl)) {
                    Uri uri = Uri.parse(iconUrl);
                    Resource resource = new Resource(uri);
                    photo.setResource(resource);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Read errors are ignored, leaving the views as they were.
     */
    @Override
    public void onCancelled(FirebaseError firebaseError) {

    }

    private void initRevocation() {
        // These local references shadow the field mFireBase. The order node is
        // cities/<mCity>/orders/<mMeasurerId>.
        Firebase mFireBase = new Firebase(Constants.FIREBASE_BASE_URL
                + Constants.FIREBASE_ROOT_NODE);
        Firebase mUserFirebase = mFireBase.child(Constants.FIREBASE_USERS_NODE).child(
                LoginInfo.getInstance(MeasurerInfoActivity.this).getMemberId());

        // 获取订单详情
        Firebase oFirebase = new Firebase(Constants.FIREBASE_BASE_URL
                + Constants.FIREBASE_ROOT_NODE);

        Firebase mFirebase = oFirebase.child(Constants.FIREBASE_CITIES_NODE)
                .child(mCity).child(Constants.FIREBASE_ORDERS_NODE)
                .child(mMeasurerId);
        Firebase mOrderFirebase = mFirebase;

        // Status 10001 is also the value the listener below checks to report success.
        mFirebase.child("orderStatus").setValue(10001);
        mUserFirebase.child("memberStatus").setValue(
                "" + User.MEMBER_STATUS_IDLE);
        mUserFirebase.child("orderUrl").setValue("");

        // Going up two parents from the order node gives the city key, so the log is pushed under
        // cities/<city>/logs/<mMeasurerId> with a generated child key.
        Firebase f = new Firebase(Constants.FIREBASE_BASE_URL
                + Constants.FIREBASE_ROOT_NODE).child(
                Constants.FIREBASE_CITIES_NODE).child(
                mOrderFirebase.getParent().getParent().getKey()).child(
                Constants.FIREBASE_LOGS_NODE).child(mOrderFirebase.getKey()).push();

        // The log records the member id, the cancel operation's index and the current time in
        // seconds.
        MeasureLog mMeasureLog = new MeasureLog(LoginInfo.getInstance(mContext).getMemberId()
                , MeasureLog.Operation.cancel.getIndex(),
                System.currentTimeMillis() / 1000);

        f.setValue(mMeasureLog);

        // Each call hides the loading dialog. A snapshot that maps to a MeasureOrder with status
        // 10001 shows the success toast and finishes; anything else shows the failure toast.
        ValueEventListener mEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                mLoadingDialog.hide();
                if (snapshot != null) {
                    MeasureOrder order = snapshot.getValue(MeasureOrder.class);
                    if (order != null && order.getOrderStatus() == 10001) {
                        showToast(getString(R.string.measure_operating_prompt_success));
                        finish();
                    } else {
                        showToast(getString(R.string.measure_operating_prompt_fail));
                    }
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                mLoadingDialog.hide();
            }
        };

        // Attached after the writes, so its callbacks see the locally written 10001 unless the
        // server rejects it.
        mFirebase.addValueEventListener(mEventListener);
    }
}
