/*
 * Shows the screen reached after a successful payment, with a title bar menu, a bill button and a
 * grid of recommended goods. onCreate inflates the layout, reads intent extras, wires the grid and
 * the title bar, and then requests recommendations. The grid adapter is built on
 * mBeautyRecommendationData, and the network callback refills that same list in place, so the
 * adapter and the list must stay the same objects. The bill button opens the order detail only
 * when the incoming tag is "beautify", and the back key returns RESULT_OK to the caller.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderGridAdapter;
import com.jalvevo.wanna.adapter.payment.RecommendationAdapter;
import com.jalvevo.wanna.bean.beautyClothing.RecommendBean;
import com.jalvevo.wanna.bean.navigationDrawer.BaseBankBalanceBean;
import com.jalvevo.wanna.bean.payment.CreationRecommendationBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.FixedGridView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名：PayResultActivity @描述:支付结果页面
 */
@Instrumented
public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are assigned directly by the generated view binder, so they cannot be private.
     */
    @BindView(R.id.btn_withdrawal_result_bill)
    Button btn_bill;// 查看账单
    @BindView(R.id.pay_result_titlebar)
    TitleBarWithAnim mTitleBar;
    @BindView(R.id.pay_result_hotItem_tv)
    TextView mHotItemTitleTv;
    @BindView(R.id.pay_result_hotItem_gv)
    FixedGridView mHotItemContentGv;
    /**
     * Built in initContent over mBeautyRecommendationData; the recommendation callback skips its
     * update while this is still null.
     */
    private OrderGridAdapter mBeautyRecommendationApt;
    private RecommendationAdapter mCreationRecommendationApt;
    private List<CreationRecommendationBean.CreationRecommendationItem> mCreationRecommendationData = new ArrayList<>();
    private List<RecommendBean> mBeautyRecommendationData = new ArrayList<>();

    /**
     * Created in initTitle; onUnreadChanged writes to it, so unread updates are only handled once
     * the title bar is built.
     */
    private MySessionTextView mTextView;
    /**
     * Each of these keeps its default null when the matching intent extra is missing.
     */
    private String status, mCategoryId, mMaterialId;//订单执行状态
    /**
     * Stays 0 when the intent has no "from" extra, and is the value passed to
     * getRecommendationData.
     */
    private int mFrom;
    /**
     * Only the value "beautify" makes the bill button do anything; null and other values leave it
     * inert.
     */
    private String tag; //标记从哪而来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before iniView, which calls setOnClickListener on the bound
        // button.
        setContentView(R.layout.activity_pay_result);

        iniView();   //初始化主界面组件

        // initContent has to run before getRecommendationData, because a response that arrives
        // while the adapter is still null is dropped.
        initContent();
        initTitle();
        getRecommendationData(mFrom);
    }

    /**
     * Each hasExtra check guards its read, so a missing extra keeps the field's current value
     * instead of overwriting it.
     */
    private void iniView() {
        btn_bill.setOnClickListener(this);// 查看账单
        if (getIntent().hasExtra("from")) {
            mFrom = getIntent().getIntExtra("from", 0);
        }
        if (getIntent().hasExtra("tag")) { //从哪而来
            tag = getIntent().getStringExtra("tag");
        }
        if (getIntent().hasExtra("status")) {   //当前订单执行状态
            status = getIntent().getStringExtra("status");
        }

        if (getIntent().hasExtra("categoryId")) {
            mCategoryId = getIntent().getStringExtra("categoryId");
        }

        if (getIntent().hasExtra("materialId")) {
            mMaterialId = getIntent().getStringExtra("materialId");
        }

    }

    private void initTitle() {
        mTitleBar.setTitle("支 付 成 功");
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The left title-bar button only closes this screen and sets no result, unlike the
                // back key.
                finish();
            }
        });
        mTitleBar.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The home item opens the home page and then closes this screen.
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        mTitleBar.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        mTitleBar.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // When the user is not logged in, the chat item does nothing.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();

                }
            }
        });
        mTitleBar.addPopupWindowButtomView();
        mTitleBar.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reopens the home page with ShowDrawerLayout set to true, so that page can show
                // its drawer, and then closes this screen.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        mTitleBar.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    private void initContent() {

        mHotItemTitleTv.setText("热 门 推 荐");
        // The adapter holds a reference to the field list, so later clear and addAll calls on the
        // list are what it displays after notifyDataSetChanged.
        mBeautyRecommendationApt = new OrderGridAdapter(this, mBeautyRecommendationData, 0);
        mHotItemContentGv.setAdapter(mBeautyRecommendationApt);
        mHotItemContentGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(PayResultActivity.this, MicroCustomizationActivity.class);
                // The position indexes the same list the adapter shows, so tapping the third cell
                // (position 2) sends the uid and suite flag of element 2.
                intent.putExtra("goodId", mBeautyRecommendationData.get(position).getGoodsUid());
                intent.putExtra("suitFlag", mBeautyRecommendationData.get(position).getGoodsSuiteFlag());
                startActivity(intent);
                // Records the entry into a product detail with "支付结果" as the source label.
                ZhuGeIOAdapterUtil.markEnterProductDetail("支付结果");
            }
        });
    }


    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Only the total unread count is shown on the chat item; customService is passed on to the
        // superclass unchanged.
        mTextView.setSessionText(totalUnread);

        return super.onUnreadChanged(totalUnread, customService);
    }

    /**
     * 处理事件
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.btn_withdrawal_result_bill:
                // Calling equals on the constant keeps this null-safe when no "tag" extra was
                // given.
                if ("beautify".equals(tag)) {
                    mIntent.setClass(this, NewOrderDetailActivity.class);
                    mIntent.putExtra("tag", "pay_result");//标记从来的页面
                    // The order id is forwarded from this activity's own intent and is null when
                    // that intent had no "orderId" extra.
                    mIntent.putExtra("id", getIntent().getStringExtra("orderId"));
                    LogUtil.d("orderId==OrderDetailActivity:" + getIntent().getStringExtra("orderId"));
                    startActivity(mIntent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == event.KEYCODE_BACK) {
            // The result is set before finish so the calling activity receives RESULT_OK; the
            // event still goes on to the superclass afterwards.
            setResult(RESULT_OK);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    private void getBankBalanceData() {
        // Builds the request URL by putting the current member id in place of the MEMBER_ID
        // placeholder.
        String url = InterfaceConstants.BANK_BALANCE.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<Object>() {

            @Override
            public void onSuccessed(ResponseInfo<Object> arg0) {
                LogUtil.d("银行卡、余额数据Successed：" + arg0.result);
                try {
                    JSONObject object = new JSONObject(arg0.result.toString());
                    // Only returnCode 200 stores data; any other code shows the server's returnMsg
                    // as a toast.
                    if (object.getInt("returnCode") == 200) {
                        BaseBankBalanceBean bean = new Gson().fromJson(arg0.result.toString(), BaseBankBalanceBean.class);
                        // Both balances go into shared preferences under fixed keys, and other
                        // screens can read them from there.
                        SharedPreferenceUtil.setSharedStringData(mContext, "login_info_myWallet", bean.getReturnData()
                                .getCashBalance());
                        SharedPreferenceUtil.setSharedStringData(mContext, "login_info_vitualCurrency", bean
                                .getReturnData().getVirtualCurrency());
                    } else {
                        showToast(object.getString("returnMsg"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed, and the stored values stay unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException arg0, String arg1) {
                // A failed request is only logged and leaves the stored balances as they were.
                LogUtil.e("银行卡、余额数据onFailed：" + arg1);
            }
        }, 0L);
    }


    /**
     * Sends a GET to the recommendation endpoint and puts the parsed list into the grid. The
     * recommWhere argument is not used in the request.
     */
    private void getRecommendationData(final int recommWhere) {
        LogUtil.d("The recommendation url is: " + InterfaceConstants.GET_RECOMMENDATION);
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.GET_RECOMMENDATION, "",
                new HttpRequestCallBack<String>() {

                    @Override
                    public void onSuccessed(ResponseInfo<String> arg0) {
                        // A null mContext skips all handling, so nothing is parsed or shown.
                        if (mContext != null) {
                            LogUtil.d("The result of get recommendation is: " + arg0.result.toString());
                            try {
                                JSONObject object = new JSONObject(arg0.result);
                                if (object.getInt("returnCode") == 200) {
                                    if (mBeautyRecommendationApt != null) {
                                        // The list is parsed from the returnData string in a
                                        // second Gson pass, separate from the JSONObject check of
                                        // returnCode.
                                        List<RecommendBean> dataList = new Gson().fromJson(object.getString("returnData"),
                                                new TypeToken<ArrayList<RecommendBean>>() {
                                                }.getType());
                                        if (dataList != null) {
                                            // Replaces the contents instead of assigning a new
                                            // list, because the adapter keeps the original list
                                            // object; a reply of three items leaves exactly those
                                            // three shown.
                                            mBeautyRecommendationData.clear();
                                            mBeautyRecommendationData.addAll(dataList);
                                            mBeautyRecommendationApt.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    showToast(object.getString("returnMsg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailed(HttpException arg0, String arg1) {
                    }
                }, 0L);
    }
}
