/*
 * While started, watches the signed-in member's node under the Firebase users node and asks about
 * an unfinished order whenever that node holds a non-empty memberStatus. onCreate builds the node
 * reference, onStart attaches this activity as its value listener, and onStop detaches it. The
 * title bar gets a back action and a popup menu with home, chat and drawer entries. The dialog's
 * negative button clears memberStatus, and the listener then sees that change.
 */
package com.jalvevo.wanna.activity.measure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.bean.measure.User;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import org.json.JSONException;

public class MeasureSplashActivity extends BaseActivity implements ValueEventListener {

    private TitleBarWithAnim titleBarWithAnim;
    private MySessionTextView mTextView;
    private Firebase mUserFirebase;
    private Firebase mFireBase;
    private String mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_splash);

        titleBarWithAnim = (TitleBarWithAnim) findViewById(R.id.measure_splash_titlebar);
        mFireBase = new Firebase(Constants.FIREBASE_BASE_URL + Constants.FIREBASE_ROOT_NODE);
        // Keyed by the member id from LoginInfo. The reference must exist before onStart uses it,
        // and the lifecycle ensures this because onCreate runs first.
        mUserFirebase = mFireBase.child(Constants.FIREBASE_USERS_NODE).child(LoginInfo.getInstance(mContext).getMemberId());
        mCity = SharedPreferenceUtil.getSharedStringData(this, Constants.MEASURE_ORDER_ID, "");
        initTitle();
    }

    private void initTitle() {
        titleBarWithAnim.setTitle(getResources().getString(R.string.measure_splash_title));
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                finish();
            }
        });
        // Each popup entry is followed by addPopupWindowButtomView, and the more-functions icon is
        // added last. Each entry takes an icon, the value 20, a label and a click handler.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        // The chat entry uses a MySessionTextView instance as its icon view instead of a drawable
        // resource.
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The chat list opens only when CommonMethodUtils reports a logged-in user;
                // otherwise the tap does nothing.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Passes ShowDrawerLayout set to true to the home page, then finishes this screen.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getResources().getString(R.string.measure_unfinished_order));
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.measure_unfinished_order_dialog_positive), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.measure_unfinished_order_dialog_negative), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Writes the idle status and then an empty string to the same key. The later write
                // wins, so memberStatus ends empty and the next onDataChange does not reopen this
                // dialog.
                Firebase statusRef = mUserFirebase.child("memberStatus");
                statusRef.setValue("" + User.MEMBER_STATUS_IDLE);
                statusRef.setValue("");

                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // No user node yet: nothing to check
        if (dataSnapshot.getValue() == null) {
            return;
        }
        String value = "";
        try {
            // The node's value is turned into a string and parsed as JSON. A missing memberStatus
            // key makes getString throw, which is caught, so no dialog is shown.
            value = NBSJSONObjectInstrumentation.init(dataSnapshot.getValue().toString()).getString("memberStatus");

            if (value != null && !value.isEmpty()) {
                dialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCancelled(FirebaseError firebaseError) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached in onStart and removed in onStop, so callbacks, and any dialog they show,
        // happen only while the activity is visible.
        mUserFirebase.addValueEventListener(this);
    }

    @Override
    protected void onStop() {
        mUserFirebase.removeEventListener(this);
        super.onStop();
    }
}
