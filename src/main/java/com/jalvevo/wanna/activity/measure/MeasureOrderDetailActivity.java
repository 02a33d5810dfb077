/*
 * Shows the details of a measurement order passed in the starting intent, together with its
 * assigned measurer, and lets the user call the measurer, open the measurement data, or delete the
 * order. initContent reads the order, name and gender extras and asks for the assigned measurer.
 * The reply arrives as ASSIGN_MEASURER_DATA_EVENT, which dismisses the loading dialog and fills
 * the views through bindData. Click listeners are attached only in bindData, so the buttons do
 * nothing until a measurer has loaded. A completed deletion returns result code 1 with the order
 * id to the caller and closes the screen.
 */
package com.jalvevo.wanna.activity.measure;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.bean.measure.Measurer;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.view.CircularImageView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单详情页面
 */
@Instrumented
public class MeasureOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView callImageView;
    private CircularImageView mAvatarIV;
    private TextView nameTextView;
    private TextView phoneTextView;
    private Measurer measurer;
    private Button detail;
    private MeasureOrderFirebase mMeasureOrder;
    private Button delete;


    private TextView genderTv;
    private TextView measureOrderIdTv;
    private TextView orderTimeTv;
    private TextView measureTimeTv;
    private String measureOrderName;
    private String gender;
    private TextView address;
    private TextView name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_order_detail);
        initTitle();
        initView();
        // The loading dialog is dismissed only by event ASSIGN_MEASURER_DATA_EVENT; with no "order" extra it is never
        // dismissed.
        mLoadingDialog.show();
        initContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Dispatcher.get().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Dispatcher.get().unregister(this);
    }


    private void initView() {
        nameTextView = (TextView) findViewById(R.id.measure_comconfirm_name);
        phoneTextView = (TextView) findViewById(R.id.measure_comconfirm_phone);
        callImageView = (ImageView) findViewById(R.id.measure_comconfirm_call);
        mAvatarIV = (CircularImageView) findViewById(R.id.measure_comconfirm_avator);
        delete = (Button) findViewById(R.id.delete);
        detail = (Button) findViewById(R.id.button);
        measureOrderIdTv = (TextView) findViewById(R.id.measure_order_num);
        orderTimeTv = (TextView) findViewById(R.id.measure_order_time);
        measureTimeTv = (TextView) findViewById(R.id.measure_time);
        genderTv = (TextView) findViewById(R.id.measure_gender);
        address = (TextView) findViewById(R.id.measure_order_address);
        name = (TextView) findViewById(R.id.measure_order_name);
    }

    private void initContent() {
        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("order")) {
            mMeasureOrder = (MeasureOrderFirebase) intent.getSerializableExtra("order");
            measureOrderName = intent.getStringExtra("order_name");
            gender = intent.getStringExtra("gender");
            // The activity registers here, before the query is sent, as well as in onResume.
            Dispatcher.get().register(this);
            MeasureActionsCreator.get().queryAssignMeasurerData(mMeasureOrder);
        }
    }

    private void bindData() {
        // With a null measurer none of the order fields are shown and no click listeners are
        // attached.
        if (measurer != null) {
            if(measurer.getGender()==1){
                nameTextView.setText("Mr." + measurer.getMeasurerName());
            }else {
                nameTextView.setText("Ms." + measurer.getMeasurerName());
            }

            phoneTextView.setText(measurer.getPhoneNo());

            // Both timestamps below are in seconds and are multiplied by 1000 before formatting.
            // Example: 1500000000 becomes 1500000000000 ms.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            measureOrderIdTv.setText("订单编号:    " + mMeasureOrder.getOrderId());

            orderTimeTv.setText("下单时间:    " + sdf.format(new Date(mMeasureOrder.getOrderTime() * 1000)));

            measureTimeTv.setText("量体时间:    " + sdf.format(new Date(mMeasureOrder.getAppointmentTime() * 1000)));

            // The name and gender come from the intent extras, not from the order object.
            name.setText("姓        名:    " + measureOrderName);

            genderTv.setText("性        别:    " + gender);

            address.setText("   " + mMeasureOrder.getMemberAddress());

            // onClick can use measurer and mMeasureOrder without null checks only because these
            // listeners are attached after both are set.
            callImageView.setOnClickListener(this);
            detail.setOnClickListener(this);
            delete.setOnClickListener(this);
            // The avatar is loaded from the measurer's icon, with default_avatar passed as both
            // fallback images.
            ImageXUtlsLoader.getInstence(mContext).display(mAvatarIV, measurer.getIcon(), R.drawable.default_avatar, R.drawable.default_avatar);
        }
    }


    private void initTitle() {
        TitleBarWithAnim titleBarWithAnim = (TitleBarWithAnim) findViewById(R.id.measure_comconfirm_titlebar);
        titleBarWithAnim.commonTitleBarInit("订单详情", new MySessionTextView(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.measure_comconfirm_call:
                // The dialer is pre-filled with the measurer's number; no call is placed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + measurer.getPhoneNo()));
                startActivity(intent);
                break;
            case R.id.button://跳转量体详情
                // The data detail screen opens only for a non-empty order id, which it receives
                // under "id".
                if (!TextUtils.isEmpty(mMeasureOrder.getOrderId())) {
                    Intent mIntent = new Intent(MeasureOrderDetailActivity.this, MeasureDataDetailActivity.class);
                    mIntent.putExtra("id", mMeasureOrder.getOrderId());
                    startActivity(mIntent);
                }
                break;
            case R.id.delete:
                //删除订单
                MeasureActionsCreator.get().queryDelOrder(mMeasureOrder);
                break;
        }
    }

    /**
     * 事件订阅
     */
    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        switch (event.getEvent()) {
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ASSIGN_MEASURER_DATA_EVENT: //量体师数据
                mLoadingDialog.dismiss();
                // The assigned measurer is read from the store; bindData then fills every label in
                // a single pass.
                measurer = OrderMeasureStore.get().getmAssignMeasurer();
                bindData();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_DEL_COMPLETE_EVENT:
                showToast("删除成功");
                Intent result = new Intent();
                result.putExtra("id",mMeasureOrder.getOrderId());
                // The caller receives result code 1 and the deleted order's id under "id".
                setResult(1,result);
                finish();
                break;
            // Any other store event is ignored on this screen.
            default:
                break;
        }
    }
}
