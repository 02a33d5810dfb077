/*
 * Shows the measurer of a measurement order so the customer can call them, open the measurement
 * data or go on to rate the service. Without an "order" extra, onCreate registers with the
 * Dispatcher and asks MeasureActionsCreator for the order. OrderMeasureStore answers with events
 * that onEvent routes to updateBaseMeasureOrder and then, for statuses 10005 and 10006, to
 * updateMeasurer, which fills the views through bindData. The fields mMeasureOrder and mMeasurer
 * hold the latest store results and are read by the click handlers and callEvaluationActivity, so
 * those actions do nothing or warn until the data has arrived.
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

import com.umeng.analytics.MobclickAgent;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.bean.measure.Measurer;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.CircularImageView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class MeasureCommentActivity extends BaseActivity
        implements View.OnClickListener{

    private TitleBarWithAnim titleBarWithAnim;

    private CircularImageView avatorImageView;

    private TextView nameTextView;

    private TextView phoneNumTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measue_comment);
        titleBarWithAnim = (TitleBarWithAnim) findViewById(R.id.measure_comment_titlebar);
        avatorImageView = (CircularImageView) findViewById(R.id.measure_comment_avator);
        nameTextView = (TextView) findViewById(R.id.measure_comment_name);
        phoneNumTextView = (TextView) findViewById(R.id.measure_comment_phone);
        ImageView callImageView = (ImageView) findViewById(R.id.measure_comment_call);
        TextView detailTextView = (TextView) findViewById(R.id.measure_comment_detail);
        Button commentButton = (Button) findViewById(R.id.measure_comment_btn1);
        Button backToHomeButton = (Button) findViewById(R.id.measure_comment_btn2);

        callImageView.setOnClickListener(this);
        detailTextView.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        backToHomeButton.setOnClickListener(this);
        initTitle();

        // The loading dialog stays up until bindData receives a non-null measurer; this class
        // cancels it nowhere else, so a failed measurer lookup leaves it showing.
        mLoadingDialog.show();

        // An "order" extra means the caller already holds the order, as
        // MeasureCommentFromListActivity does, so the store query is skipped. Otherwise the
        // activity registers before querying so that the ORDER_DATA_EVENT reply can reach onEvent.
        if(!getIntent().hasExtra("order")){
            Dispatcher.get().register(this);
            MeasureActionsCreator.get().queryOrderData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with onPause this keeps the activity registered only while it is in the
        // foreground, on top of the registration made in onCreate.
        Dispatcher.get().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Dispatcher.get().unregister(this);
    }


    /**
     * The left button closes the screen. The popup entries open the home page, the chat list (only
     * when CommonMethodUtils.isLogined is true), or the home page with "ShowDrawerLayout" set to
     * true. Both home-page entries also finish this activity.
     */
    private void initTitle() {
        titleBarWithAnim.setTitle(getResources().getString(R.string.measure_comment_title));
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        MySessionTextView mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }


    /**
     * Does nothing until a measurer is set. Gender 1 gives the prefix "Mr." and every other value,
     * including 0, gives "Ms.", so gender 1 with the name Li shows "Mr.Li". default_avatar is
     * passed for both drawable arguments of the avatar load.
     */
    private void bindData() {
        if(mMeasurer != null){
            if(mMeasurer.getGender() == 1){
                nameTextView.setText("Mr."+mMeasurer.getMeasurerName());
            }else{
                nameTextView.setText("Ms."+mMeasurer.getMeasurerName());
            }
            phoneNumTextView.setText(mMeasurer.getPhoneNo());
            ImageXUtlsLoader.getInstence(mContext).display(avatorImageView, mMeasurer.getIcon(), R.drawable.default_avatar, R.drawable.default_avatar);
            mLoadingDialog.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        Intent mIntent;
        // Rating and dialing need mMeasurer, and the detail page needs an order with a non-empty
        // id. When the data is missing, only rating shows a toast; the other two do nothing.
        switch (v.getId()){
            case R.id.measure_comment_btn1:
                // 跳转评价页面
                if(mMeasurer != null){
                    callEvaluationActivity();
                }else{
                    showToast("本地数据错误,无法进行评价,请联系客服");
                }
                break;
            case R.id.measure_comment_btn2:
                // 返回首页
                mIntent = new Intent(this, NewHomePageActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.measure_comment_call:
                // 拨打电话
                if(mMeasurer != null){
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mMeasurer.getPhoneNo()));
                    startActivity(callIntent);
                }
                break;
            case R.id.measure_comment_detail:
                // 量体数据
                if(mMeasureOrder != null && !TextUtils.isEmpty(mMeasureOrder.getOrderId())){
                    mIntent = new Intent(this, MeasureDataDetailActivity.class);
                    mIntent.putExtra("id", mMeasureOrder.getOrderId());
                    startActivity(mIntent);
                }
                break;
        }
    }

    /**
     * Sends the current order and measurer to MeasureComConfirmActivity and closes this screen. It
     * is public so that MeasureCommentFromListActivity can override it to add its "from" extra.
     */
    public void callEvaluationActivity() {
        Intent intent = new Intent(this, MeasureComConfirmActivity.class);
        intent.putExtra("order", mMeasureOrder);
        intent.putExtra("measurer", mMeasurer);
        startActivity(intent);
        finish();
    }

    /**
     *  Store数据回来后更新UI
     */
    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        // Event ORDER_DATA_EVENT means the order data is ready and MEASURER_DATA_EVENT means the measurer data is ready; any other
        // code is ignored.
        switch (event.getEvent()) {
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_EVENT:
                updateBaseMeasureOrder(OrderMeasureStore.get().getMeasureOrderFirebase());
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.MEASURER_DATA_EVENT:
                updateMeasurer(OrderMeasureStore.get().getMeasurer());
                break;
        }
    }

    /**
     * Null before the store answers or after a failed lookup. It is package-visible so the
     * subclass's callEvaluationActivity can send it.
     */
    Measurer mMeasurer;
    protected void updateMeasurer(Measurer measurer) {
        mMeasurer = measurer;
        // A null measurer only shows a toast: the screen stays open and the loading dialog keeps
        // showing.
        if(mMeasurer == null){
            showToast("量体师数据获取失败");
        }else{
            bindData();
        }
    }

    MeasureOrderFirebase mMeasureOrder;
    protected void updateBaseMeasureOrder(MeasureOrderFirebase mOrder) {
        mMeasureOrder = mOrder;
        // Without an order, neither rating nor the detail page can work, so the screen closes. The
        // return keeps the status switch from reading a null order.
        if(mMeasureOrder == null){
            showToast("获取量体订单数据失败,无法完成确认操作,请联系客服");
            finish();
            return;
        }
        switch (mMeasureOrder.getOrderStatus()){
            // Status 10005 asks for the measurer, clears the stored "order_measure_time" that
            // MeasureHomeActivity compares against, and asks for the order to be completed. Status
            // 10006 asks for the measurer too and records an analytics event.
            case 10005:
                MeasureActionsCreator.get().queryMeasurerData();
                // With 0 stored, MeasureHomeActivity's next time check sees a difference far above
                // 360 seconds. A status 10002 order there therefore goes to the measurer query
                // instead of the map.
                SharedPreferenceUtil.setSharedlongData(mContext, "order_measure_time", 0L);
                MeasureActionsCreator.get().queryCompleteOrder(mMeasureOrder);
                break;
            case 10006:
                MeasureActionsCreator.get().queryMeasurerData();
                MobclickAgent.onEvent(mContext, "measure_order_complete");
                break;
            default:
                break;
        }
    }

}
