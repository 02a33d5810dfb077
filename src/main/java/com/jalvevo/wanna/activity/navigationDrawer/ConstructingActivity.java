/*
 * Shows the signed-in member's in-progress orders as swipeable pages under an animated title bar,
 * with a dot indicator. onCreate binds the views, builds the title bar and its popup menu, then
 * sends an order request. Only that request's success callback fills list and calls initContent,
 * which builds one fragment per order entry, or a single placeholder when there are none.
 * initContent then sets up the pager and attaches the indicator. When the unread count changes,
 * the chat entry in the popup menu shows the new count.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.ConstructingAdapter;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.navigationDrawer.CustructingBean;
import com.jalvevo.wanna.bean.navigationDrawer.OutStrugglerOrdersBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.fragment.navigationDrawer.ConstructingFragment;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CirclePageIndicator;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConstructingActivity extends BaseActivity implements View.OnClickListener{
    private ArrayList<ConstructingFragment> mFragmentList;
    private ViewPager mFragmentVp;

    private FragmentManager mFm;
    private FragmentTransaction mFragmentTransaction;
    private ConstructingAdapter mViewPagerAdapter;

    private int currentPosition;
    private int mCurrentFragmentId = 0;

    private MySessionTextView mTextView;

    @BindView(R.id.constructing_point_indicator)
    CirclePageIndicator mIndicator;

    @BindView(R.id.product_detail_title_layout)
    TitleBarWithAnim titleBarWithAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_constructing);

        // Must run after setContentView and before initTitle, since initTitle uses
        // titleBarWithAnim, which this call assigns.
        ButterKnife.bind(this);

        initTitle();

        // Asynchronous; the pages appear only once the server answers successfully.
        getOrderListData();
    }

    private void initTitle(){
        titleBarWithAnim.setTitle("正 在 造 物");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        // Kept in a field so onUnreadChanged can update the unread count shown on this menu entry.
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in, this listener does nothing else.
                if(CommonMethodUtils.isLogined(mContext)){
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra asks the home page to open with its drawer shown; this activity
                // closes.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout",true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }
    private void initContent(){
        mFragmentList = new ArrayList<>();
        // With no orders, one placeholder page at position 0 with 0 percent stands in, so the
        // pager is never empty.
        if(list.isEmpty()){
            ConstructingFragment mConstructingFragment = ConstructingFragment.getInstance("无订单信息", 0, "http://img.example/image/custom/01/m/xf/DBN859A/F_0011_0681_011A_0261_0000_0000.png",
                    new GoodsBean(),this,0,"0");
            mFragmentList.add(mConstructingFragment);
        }else{
            // Each entry uses only its first order and that order's first goods item. An empty
            // order or goods list throws IndexOutOfBoundsException here.
            for(CustructingBean entry:list){
                LogUtil.d("造物百分比："+((entry.getOrderList().get(0))).getCompletePercent());
                String percent= ((entry.getOrderList().get(0))).getCompletePercent();
                int complete_perecent=0;
                // "75%" gives 75. A value without a trailing % leaves 0, and a non-number before
                // the % throws NumberFormatException, which the caller's JSONException handler
                // does not catch.
                if(percent.endsWith("%")){
                    complete_perecent=Integer.parseInt(percent.substring(0,percent.length()-1));
                }
                String imgurl="";
                if(((((entry.getOrderList().get(0))).getGoods().get(0))).getPreview()!=null){
                    if(((((entry.getOrderList().get(0))).getGoods().get(0))).getPreview().size()>0){
                        imgurl="";
                    }
                }
                // The position passed is mFragmentList.size() before the add, so it equals the
                // fragment's index. The last argument is "1" when the first order has a suit with
                // a non-empty id, else "0".
                ConstructingFragment mConstructingFragment = ConstructingFragment.getInstance(((((entry.getOrderList().get(0))).getGoods().get(0))).getGoodsName(),
                        complete_perecent,imgurl,
                        (((entry.getOrderList().get(0))).getGoods().get(0)),this,mFragmentList.size(),
                        ((entry.getOrderList().get(0))).getSuit()!=null&&!TextUtils.isEmpty(((entry.getOrderList().get(0))).getSuit().getSuitId())?"1":"0");
                mFragmentList.add(mConstructingFragment);
            }
        }

        mFragmentVp = (ViewPager) findViewById(R.id.constructing_fragment_vp);
        // The adapter is built from list.
        mViewPagerAdapter = new ConstructingAdapter(getSupportFragmentManager(),list,this);
        mFragmentVp.setAdapter(mViewPagerAdapter);
        mFragmentVp.setCurrentItem(0);
        initListener();
    }
    private void initListener(){
        // Runs only after the pager has its adapter, since initListener is called at the end of
        // initContent.
        mIndicator.setViewPager(mFragmentVp);
        mIndicator.setCentered(true);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests page 1 with up to 20 rows, so at most one page of orders is ever loaded.
     */
    private void getOrderListData() {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("rows", 20);
            mJsonObject.put("page", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fills the MEMBER_ID and ORDER_STATUS placeholders in the URL template with the stored
        // member id and the status code "25".
        String mOrderUrl = InterfaceConstants.MY_ORDERS_CATEGORY.replace("MEMBER_ID", UserAccountStore.get().getMemberId()).replace("ORDER_STATUS", "25");
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, mOrderUrl, mJsonObject.toString(), new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("我的订单数据：" + responseInfo.result);
                try {
                    JSONObject mJSONObject = new JSONObject(responseInfo.result.toString());
                    // Orders are added only for returnCode 200, but initContent runs for any
                    // parsed reply. A non-200 reply therefore shows the placeholder page.
                    if (mJSONObject.getInt("returnCode") == 200) {
                        OutStrugglerOrdersBean mOutMyOrdersBean = new Gson().fromJson(responseInfo.result.toString(), OutStrugglerOrdersBean.class);
                        if(mOutMyOrdersBean.getReturnData() != null){
                            list.addAll(mOutMyOrdersBean.getReturnData());

                        }
                    }

                    initContent();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(HttpException error, String msg) {
                // Failure is only logged; no pages are built.
                LogUtil.d("正在造物数据：onFailed--reason=" + msg);
            }
        }, 0L);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    protected boolean onUnreadChanged(int unread,int custServiceUnread) {
        mTextView.setSessionText(unread);
        return super.onUnreadChanged(unread,custServiceUnread);
    }

    /**
     * Filled once by the order request and read by initContent. It starts empty rather than null,
     * so the isEmpty check works even when no orders arrive.
     */
    private List<CustructingBean> list= new ArrayList<>();
    private boolean isTitlePopUp = false;
    private boolean animating = false;
}
