/*
 * Decides where a user entering the measurement feature goes by asking the store, in turn, for the
 * user, then the order, then the measurer. onCreate registers and queries the user. updateBaseUser
 * requests the order only for a busy user with an order URL, updateBaseMeasureOrder routes by
 * order status, and updateBaseMeasurer opens MeasureOrderConfirmActivity. Dead ends send the user
 * to MeasureAmapActivity after 3 seconds, and status 10005 goes to MeasureCommentActivity. The
 * activity finishes in onPause, so it never comes back from the background.
 */
package com.jalvevo.wanna.activity.measure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.bean.measure.Measurer;
import com.jalvevo.wanna.bean.measure.User;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.MeasureUnconfirmedDialog;

public class MeasureHomeActivity extends BaseActivity{

    /** 前一次订单的时间 */
    private long mPreOrderTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_home);
        // 保存的订单时间数据
        mPreOrderTime = SharedPreferenceUtil.getSharedlongData(mContext, "order_measure_time", 0);
        MobclickAgent.onEvent(mContext, "measure_enter");
        Dispatcher.get().register(this);
        MeasureActionsCreator.get().queryUserData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检验网络是否连接
        if(!HttpUtil.isNetworkConnected(mContext) ){
            showToast("网络未连接，请检查网络设置");
            finish();
        }
        Dispatcher.get().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Dispatcher.get().unregister(this);
        // Finishing on pause means leaving the screen ends it. The delayed jumps check
        // isFinishing, so they do nothing after that.
        finish();
    }

    /**
     * Waits 3000 ms before opening the map screen. The isFinishing check drops the jump if the
     * activity has closed in the meantime, for example after onPause.
     */
    private void gotoAmap(){
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(!isFinishing()){
                    startActivity(new Intent(MeasureHomeActivity.this, MeasureAmapActivity.class));
                    finish();
                }
            }
        }, 3000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Dispatcher.get().unregister(this);
    }

    /**
     *  Store数据回来后更新UI
     */
    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        switch (event.getEvent()) {
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.USER_DATA_EVENT:
                updateBaseUser();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_EVENT:
                updateBaseMeasureOrder();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.MEASURER_DATA_EVENT:
                updateBaseMeasurer();
                break;
        }
    }

    private void updateBaseMeasurer() {
        LogUtil.i("updateBaseMeasurer");
        Measurer mMeasurer = OrderMeasureStore.get().getMeasurer();
        // A null measurer or one with an empty id means none is assigned yet. Otherwise the
        // confirm screen opens after the same 3-second delay used by gotoAmap.
        if(mMeasurer == null || CommonMethodUtils.isEmpty(mMeasurer.getMeasurerId())){
            showToast("量体师将稍后与您联系");
            finish();
        }else{
            final Intent confirmIntent = new Intent(this, MeasureOrderConfirmActivity.class);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if(!isFinishing()){
                        startActivity(confirmIntent);
                        finish();
                    }
                }
            }, 3000L);

        }
    }


    private void updateBaseMeasureOrder() {
        MeasureOrderFirebase mMeasureOrder = OrderMeasureStore.get().getMeasureOrderFirebase();
        if(mMeasureOrder == null){
            SharedPreferenceUtil.setSharedlongData(mContext, "order_measure_time", 0);// 重置订单时间
            gotoAmap();
            return;
        }
        switch (mMeasureOrder.getOrderStatus()){
            case 10002:
                // Both values are treated as seconds. With 1000 stored, a current time of 1300
                // gives 300, which is below 360, so the user goes back to the map; at 1400 the
                // difference is 400 and the measurer is queried.
                long time = System.currentTimeMillis()/1000;
                long difftime = time - mPreOrderTime; // 现在时间与上一次订单时间的差值
                if(difftime < 360){
                    gotoAmap();
                }else{
                    MeasureActionsCreator.get().queryMeasurerData();
                }
                break;
            case 10004:
            // Statuses 10004, 10007 and 10008 fetch the measurer without any time check.
            case 10007:
            case 10008:
                MeasureActionsCreator.get().queryMeasurerData();
               break;
            case 10005:
                // Unregistering first keeps later store events from reaching this activity before
                // it finishes. The comment screen then makes its own order query, because it gets
                // no "order" extra.
                Dispatcher.get().unregister(this);
                MeasureUnconfirmedDialog.setIsInit(false);
                startActivity(new Intent(this, MeasureCommentActivity.class));
                finish();
                break;
            // Any other status resets the stored time and falls back to the map, including codes
            // this switch does not know.
            default:
                SharedPreferenceUtil.setSharedlongData(mContext, "order_measure_time", 0);// 重置订单时间
                gotoAmap();
                break;
        }
    }



    private void updateBaseUser() {
        User user = OrderMeasureStore.get().getMeasureUser();
        // The order is requested only for a user whose member status equals MEMBER_STATUS_BUZY and
        // whose order URL is non-empty. A null user, or any other case, resets the stored time and
        // goes to the map.
        if(user == null || !User.MEMBER_STATUS_BUZY.equals(user.getMemberStatus())
                || CommonMethodUtils.isEmpty(user.getOrderUrl())){
            SharedPreferenceUtil.setSharedlongData(mContext, "order_measure_time", 0);// 重置订单时间
            gotoAmap();
            return;
        }
        MeasureActionsCreator.get().queryOrderData();
    }


}
