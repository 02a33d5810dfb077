/*
 * Screen where a member trades coins from the wallet balance for one red packet chosen from a
 * list. On create it wires the title bar and list, registers itself and two stores with the
 * Dispatcher and requests the exchangeable list. The stores' answers arrive through the two
 * onEvent methods, which fill the adapter and refresh the shown balance. Tapping a row goes
 * through checkGroup, which keeps a single choice and records its id and price. The confirm button
 * checks balance and choice, asks for confirmation, posts the exchange and on success subtracts
 * the price locally.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.actions.PropertyActionCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.GetRedListAdapter;
import com.jalvevo.wanna.adapter.navigationDrawer.MywalletVoucherAdapter;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderGridAdapter;
import com.jalvevo.wanna.bean.ConvertibleRedListBean;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.navigationDrawer.BaseBankBalanceBean;
import com.jalvevo.wanna.bean.navigationDrawer.QuestionBean;
import com.jalvevo.wanna.bean.navigationDrawer.VoucherBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.mylistview.MyXListView;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.stores.PropertyStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酷特币 兑换红包
 */
@Instrumented
public class MywalletKuteActivity extends BaseActivity implements View.OnClickListener,
        XListView.IXListViewListener, GetRedListAdapter.CheckInterface, MyXListView.Callback {

    @BindView(R.id.order_size_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.tv_my_kute_bill)
    TextView tv_kute_bill;
    @BindView(R.id.tv_my_kute_total)
    TextView tv_kute_total;
    @BindView(R.id.tv_mykute_help)
    TextView tv_mykute_help;
    @BindView(R.id.lv_convertible_red_list)
    MyXListView lv_convertible_red_list;


    @BindView(R.id.my_coupon_confirm_btn)
    Button my_coupon_confirm_btn;


    private BaseBankBalanceBean baseBankBalanceBean;
    private List<QuestionBean> mBeans = new ArrayList<>();
    private OrderGridAdapter commodityAdapter;
    private MywalletVoucherAdapter voucherAdapter;
    private GetRedListAdapter getRedListAdapter;
    private List<BeautifyNormalBean> commodities = new ArrayList<>();
    private List<VoucherBean> vouchers = new ArrayList<>();
    /**
     * Rows of the exchangeable list, replaced by the store's list on each load; the isChoosed
     * flags on these rows are what the confirm button checks.
     */
    private List<ConvertibleRedListBean.ReturnDataBean> returnDataBeanList = new ArrayList<>();
    public boolean mFromOrderConfirm = false;
    public int mSelectedItemIdx = -1;
    /**
     * Exchange endpoint used by the confirm dialog; the list itself is requested from GET_RED_LIST
     * in getCouponsList.
     */
    private  String url = InterfaceConstants.POST_RED_LIST;
    /**
     * Id of the chosen packet, set by checkGroup and sent with the exchange request; null until a
     * row is picked.
     */
    private String redpackageId;
    MySessionTextView mTextView;
    /**
     * Price of the chosen packet as a decimal string; starts at "10" until checkGroup replaces it
     * with the row's amount, and is parsed and subtracted from the shown balance after a
     * successful exchange.
     */
    private String coins = "10";
    /**
     * Read once, when the activity object is created, and sent as memberId in every exchange
     * request.
     */
    private String memberId = UserAccountStore.get().getMemberId();
    /**
     * Balance read from UserAccountStore in onResume.
     */
    private int firstKute;
    /**
     * Balance from the wallet info in updateDetail, lowered after each successful exchange; 0
     * until one of those runs, and the confirm button's balance check uses only this value.
     */
    int trueKute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet_kute);
        // Order matters: initTitle creates mTextView for onUnreadChanged, initView creates the
        // adapter that onResume and the event handlers use, and init registers with the Dispatcher
        // before getCouponsList requests the list, so the answer has a receiver.
        initTitle();
        initView();
        init();
        getCouponsList();
        setOnclickListener();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Asks for fresh wallet info; until updateDetail handles it, the total and the adapter use
        // the balance string from UserAccountStore, which must be a plain decimal integer or
        // parseInt throws.
        BonusActionsCreator.get().getUserWalletInfo();
        firstKute = Integer.parseInt(UserAccountStore.get().getMemberVirtualCurrency());
        tv_kute_total.setText(firstKute+"");
        getRedListAdapter.setmReturnDataBeanList(returnDataBeanList,firstKute);
        LogUtil.e("onResume----TMD到底是哪个kute币"+firstKute);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Android calls onRestart before onStart and onResume, so on return to this screen the
        // adapter gets trueKute here and then firstKute from onResume.
        getRedListAdapter.setmReturnDataBeanList(returnDataBeanList,trueKute);
        LogUtil.e("onRestart----TMD到底是哪个kute币"+trueKute);

    }

    private boolean isNetWork=false;

    private void initView() {
        lv_convertible_red_list.setOverScrollMode(View.OVER_SCROLL_NEVER);//控制XListView到底而不滚动
        lv_convertible_red_list.showHeader(true);
        // Paging is off; onLoadMore would only re-request the whole list anyway.
        lv_convertible_red_list.setIsAutoLoadMore(false);
        lv_convertible_red_list.setCallback(this);
        lv_convertible_red_list.setAutoRefreshing();
        // The adapter is attached to the list only when the first GET_RED_LIST_SUCCESS arrives, so
        // the list shows nothing before that.
        getRedListAdapter = new GetRedListAdapter(mContext,this);
        getRedListAdapter.setCheckInterface(this);
        getRedListAdapter.notifyDataSetChanged();
    }


    private void init() {
        Dispatcher.get().register(BonusStore.get());
        // From here on both onEvent methods can receive store changes; onDestroy unregisters this
        // activity.
        Dispatcher.get().register(this);
        Dispatcher.get().register(PropertyStore.get());
    }

    /**
     * Event GET_RED_LIST_SUCCESS means the exchangeable red packet list has loaded. The field is replaced by the
     * store's list, so choice flags set before this are lost.
     */
    public void onEvent(PropertyStore.PropertyStoreChange event) {
        switch (event.getEvent()) {
            case PropertyStore.PropertyStoreChange.GET_RED_LIST_SUCCESS:
                returnDataBeanList = PropertyStore.get().getConvertibleRedListBean().getReturnData();
                // Uses trueKute, which is still 0 if the wallet info has not yet arrived.
                getRedListAdapter.setmReturnDataBeanList(returnDataBeanList,trueKute);
                lv_convertible_red_list.setAdapter(getRedListAdapter);
                getRedListAdapter.notifyDataSetChanged();
                lv_convertible_red_list.setAutoRefreshing();
                break;
            default:
                break;
        }
    }




    public void onEvent(BonusStore.BonusStoreChange event) {
        // Only code 11 is handled; it takes the balance from BonusStore's wallet info via
        // updateDetail, and other codes are ignored.
        switch (event.getEvent()) {
            case 11:
                updateDetail();
                break;
            default:
                break;
        }
    }


    private void updateDetail() {
        baseBankBalanceBean = BonusStore.get().getUserWalletInfoBean();
        // The wallet's currency string must parse as an int; for example "120" makes trueKute 120
        // and the shown total "120", and the adapter gets the same value with the current rows.
        trueKute = Integer.parseInt(baseBankBalanceBean.getReturnData().getVirtualCurrency());
        tv_kute_total.setText(trueKute+"");
        getRedListAdapter.setmReturnDataBeanList(returnDataBeanList,trueKute);
    }


    private void setOnclickListener() {
        // Only these three views get this activity as click listener; the title bar's back action
        // is set separately in initTitle.
        tv_mykute_help.setOnClickListener(this);
        tv_kute_bill.setOnClickListener(this);
        my_coupon_confirm_btn.setOnClickListener(this);

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.my_coupon_confirm_btn:
                // trueKute stays 0 until updateDetail runs, so before the wallet info arrives this
                // branch always reports too few coins.
                if (trueKute <= 0){
                    Toast toast = Toast.makeText(this, "酷特币不足", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }else {
                    // A row counts as picked if any row's isChoosed flag is set; with an empty
                    // list the flag list is empty and the hint to choose one is shown.
                    List<Boolean> checkList = new ArrayList<>();
                    for (ConvertibleRedListBean.ReturnDataBean dataBean : returnDataBeanList) {
                        boolean choosed = dataBean.isChoosed();
                        checkList.add(choosed);
                    }
                    if (checkList.contains(true)){
                        showexchangeDialog();
                    }else {
                        Toast toast = Toast.makeText(this, "请选择一个红包", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                    }
                }
                break;
            case R.id.tv_my_kute_bill:
                mIntent.setClass(this, KuteBillActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_mykute_help:
                mIntent.setClass(this, KuteHelpActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void checkGroup(int position, boolean isChecked, String redPackageId, String amountRange, String amount) {
        // Clears every flag and then sets the one at position, so at most one row is chosen; for
        // example tapping row 2 after row 0 leaves only row 2 chosen and makes its amount the
        // price in coins.
        for (ConvertibleRedListBean.ReturnDataBean dataBean : returnDataBeanList) {
            dataBean.setChoosed(false);
        }
        returnDataBeanList.get(position).setChoosed(true);
        getRedListAdapter.notifyDataSetChanged();
        my_coupon_confirm_btn.setEnabled(true);
        // The id and amount stay until the next tap; a later list reload does not reset them.
        redpackageId = redPackageId;
        coins = amount;
    }

    private void showexchangeDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("点击确定 兑换红包");
        builder.setNegativeButton("取消" , null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // The loading dialog is closed again in both onResponse and onFailure.
                VdsAgent.showDialog(mLoadingDialog);
                JSONObject object = new JSONObject();
                try
                {
                    // redpackageId and coins hold the values from the last checkGroup call, or
                    // their starting values if none.
                    object.put("memberId", memberId);
                    object.put("coins",coins);
                    object.put("redpackageId", redpackageId);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Posts the JSON body to the exchange url; the callbacks below close the loading
                // dialog and report the outcome.
                HttpClientManager.postRequest(url, object.toString(), new HttpClientManager.HttpCallback()
                {
                    @Override
                    public void onResponse(String responseString, Headers headers)
                    {
                        mLoadingDialog.dismiss();
                        // A reply whose returnCode is not 200 is a refused exchange: the server's
                        // message is shown and the balance and the choice stay as they were.
                        try
                        {
                            JSONObject result = new JSONObject(responseString);
                            if (result.getInt("returnCode") != 200)
                            {
                                Toast toast = Toast.makeText(MywalletKuteActivity.this, result.optString("returnMsg", "兑换失败"), Toast.LENGTH_SHORT);
                                VdsAgent.showToast(toast);
                                return;
                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        Toast toast = Toast.makeText(MywalletKuteActivity.this, "兑换成功", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                        LogUtil.e("成功"+ responseString.toString());
                        // The new balance comes from the number now shown minus the price, not
                        // from the server reply; for example shown "120" and coins "30" give 90,
                        // which becomes trueKute and the displayed total.
                        int newKute = Integer.parseInt(tv_kute_total.getText().toString()) - Integer.parseInt(coins);
                        trueKute = newKute;
                        tv_kute_total.setText(newKute+"");
                        getRedListAdapter.setmReturnDataBeanList(returnDataBeanList,trueKute);
                        // Flags are cleared so the next confirm needs a fresh pick; redpackageId
                        // and coins keep their last values.
                        for (ConvertibleRedListBean.ReturnDataBean dataBean : returnDataBeanList) {
                            dataBean.setChoosed(false);
                        }
                        lv_convertible_red_list.setAutoRefreshing();
                    }

                    @Override
                    public void onFailure(Request request, String failReason)
                    {
                        // A transport failure leaves the balance, the choice flags and the list
                        // unchanged.
                        LogUtil.e("失败log"+ failReason.toString());
                        LogUtil.e("request"+ request.toString());
                        mLoadingDialog.dismiss();
                        Toast toast = Toast.makeText(MywalletKuteActivity.this, "兑换失败", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);

                    }
                });

                // Closes the confirm dialog right after the request is sent, without waiting for
                // the reply.
                dialog.dismiss();
            }
        });
        builder.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of store changes to this activity's onEvent methods.
        Dispatcher.get().unregister(this);
    }


    private void initTitle() {
        titleBarWithAnim.setTitle("酷 特 币");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Back from the title bar returns RESULT_CANCELED to a caller that started this
                // screen for a result.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The chat entry does nothing when no one is logged in.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Shows the total unread count on the chat entry built in initTitle, then defers to
        // BaseActivity for the return value.
        mTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh re-requests the whole exchangeable list; the rows are replaced when
        // GET_RED_LIST_SUCCESS arrives.
        getCouponsList();
    }

    @Override
    public void onLoadMore() {
        // Same request as onRefresh: getConvertibleRedList takes no page argument, so there is
        // nothing more to append.
        getCouponsList();
    }

    private void getCouponsList(){
        PropertyActionCreator.get().getConvertibleRedList(InterfaceConstants.GET_RED_LIST);
    }

    @Override
    public void onHeaderTriggerd() {
        // The header animation ends on a fixed 2000 ms timer, independent of when the list request
        // finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lv_convertible_red_list.headerFinished();
            }
        }, 2000);
    }

    @Override
    public void onFooterTriggerd() {

    }
}
