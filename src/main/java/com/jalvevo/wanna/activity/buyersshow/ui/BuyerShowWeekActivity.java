/*
 * Shows a weekly or monthly ranking of buyer-show posts in a paged list, and hosts a draggable
 * floating button for booking a body measurement. onCreate binds the views; initData then fetches
 * the first page and wires pull-to-refresh and load-more. initContent sets up the floating button,
 * its scroll-driven hide and show animations, and the AMap location client that onStart and onStop
 * start and stop. Replies are parsed with Gson, stripped of entries without a buyer-show id, and
 * given split picture-URL lists. Store events and location callbacks fill the state that decides
 * which dialog a tap on the button opens.
 */
package com.jalvevo.wanna.activity.buyersshow.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.activity.buyersshow.adapter.BuyerShowWeekAdapter;
import com.jalvevo.wanna.activity.buyersshow.bean.BuyerShowWeekMonthBean;
import com.jalvevo.wanna.activity.buyersshow.bean.BuyersShowFunctionBean;
import com.jalvevo.wanna.bean.measure.MeasureOrder;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.GifMovieView;
import com.jalvevo.wanna.view.MeasureAddressInputDialog;
import com.jalvevo.wanna.view.MeasureOrderInfoDialog;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class BuyerShowWeekActivity extends BaseActivity implements AMapLocationListener,View.OnClickListener {
    @BindView(R.id.buyers_show_function_titlebar)
    TitleBarWithAnim buyers_show_function_titlebar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_show)
    TextView tv_show;
    private LinearLayoutManager mLinearLayoutManager;
    private BuyerShowWeekMonthBean buyerShowWeekMonthBean;
    private List<BuyersShowFunctionBean.ReturnDataBean> functionBeanList;
    private BuyerShowWeekAdapter adapter;
    private ArrayList<List<String>> lists;
    private String type;
    /**
     * Next page to request. It starts at 1, and each load moves it forward so load-more continues
     * after the pages already shown.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per page, sent as "rows" with each request.
     */
    private int pageTwoSize = 10;
    private List<String> picList = new ArrayList<>();

    @BindView(R.id.buyers_show_measure_float_btn)
    GifMovieView mButtonFloat;

    /**
     * Raw screen coordinates of the previous touch event, used to turn each ACTION_MOVE into a
     * delta from the event before it.
     */
    private float floatLastX;
    private float floatLastY;
    /**
     * X positions the button animates to when hidden (half past the nearer side edge) and when
     * shown (flush with that edge). hideCSBtn and showCSBtn recompute them before each use.
     */
    private float mFloatBtnHidePosition;
    private float mFloatBtnShowPosition;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private MeasureAddressInputDialog mMeasureAddressDialog;

    /**
     * Set to true once the store reports measure order data and to false after a failure. It picks
     * the order-info dialog over the address form on a tap.
     */
    private boolean mHasMeasureDataFlag = false;

    /**
     * Last successful location fix, passed to the address dialog as prefill. These stay empty
     * until the first fix with error code 0 arrives.
     */
    private String mCity = "";
    private String mAddress = "";
    private String mDistrict = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyers_show_weekmonth_layout);
        ButterKnife.bind(this);
        // The request callbacks in initNetwork and load-more dismiss this dialog.
        mLoadingDialog.show();
        // initData and initContent both use the ButterKnife fields, so bind must run before them.
        initData();
        initContent();
    }
    private void initContent() {
        mButtonFloat.setOnClickListener(this);
        mButtonFloat.setSetWidth(DisplayUtil.dip2px(70));
        mButtonFloat.setStyle(Paint.Style.FILL_AND_STROKE);
        mButtonFloat.setColor(Color.DKGRAY);
        mButtonFloat.setInterpolator(new LinearOutSlowInInterpolator());
        mButtonFloat.start();

        // Scroll state 0 is RecyclerView's idle state and 1 is dragging. The settling state falls
        // to default, so the button stays as the drag left it until scrolling stops.
        rv_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 已经停止
                    case 0:
                        showCSBtn();
                        break;

                    case 1:
                        hideCSBtn();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Posted so it runs after layout, when getX and getWidth hold real values. Example on a
        // 1080-pixel-wide screen with a 200-pixel button: a button at x 880 is right of 540 and
        // gets a hide position of 980, while one at x 0 gets -100.
        mButtonFloat.post(new Runnable() {
            @Override
            public void run() {
                mFloatBtnHidePosition = mButtonFloat.getX() - WannaApp.getInstance().mScreenWidth / 2 > 0 ? WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth() / 2 : -mButtonFloat.getWidth() / 2;
                mFloatBtnShowPosition = mButtonFloat.getX();
            }
        });

        final int containerWidth = WannaApp.getInstance().mScreenWidth;
        // Usable height below a 45dp strip and the status bar. The drag clamp below keeps the
        // button's top no higher than 45dp and its bottom within this height.
        final int containerHeight = WannaApp.getInstance().mScreenHeight - DisplayUtil.dip2px(45) - WannaApp.getInstance().getStatusBarHeight();

        mButtonFloat.setOnTouchListener(new View.OnTouchListener() {
            // Raw position at ACTION_DOWN, compared at ACTION_UP to tell a tap from a drag.
            float touchDownX = 0;
            float touchDownY = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        floatLastX = event.getRawX();
                        floatLastY = event.getRawY();

                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Deltas are last minus current, so moving the finger right gives a
                        // negative dx, and subtracting it in dx2 moves the button right. Example:
                        // last raw x 300, now 320, button at 100 gives dx -20 and dx2 120.
                        float dx = floatLastX - event.getRawX();
                        float dy = floatLastY - event.getRawY();

                        float dy2 = mButtonFloat.getY() - dy;
                        float dx2 = mButtonFloat.getX() - dx;

                        // Clamps the target so the button stays between the 45dp top strip and the
                        // container bottom, and between the left and right screen edges.
                        if (dy2 < DisplayUtil.dip2px(45)){
                            dy2 = DisplayUtil.dip2px(45);
                        } else if (dy2 > containerHeight - mButtonFloat.getHeight()){
                            dy2 = containerHeight - mButtonFloat.getHeight();
                        }


                        if (dx2 < 0) {
                            dx2 = 0;
                        } else if (dx2 > containerWidth - mButtonFloat.getWidth()) {
                            dx2 = containerWidth - mButtonFloat.getWidth();
                        }
                        ObjectAnimator translationY = ObjectAnimator.ofFloat(mButtonFloat, "y", mButtonFloat
                                .getY(), dy2);
                        ObjectAnimator translationX = ObjectAnimator.ofFloat(mButtonFloat, "x", mButtonFloat
                                .getX(), dx2);
                        AnimatorSet animatorSetFloat = new AnimatorSet();
                        animatorSetFloat.playTogether(translationX, translationY);
                        // A zero duration makes the button jump straight to the clamped position,
                        // so it stays under the finger.
                        animatorSetFloat.setDuration(0);
                        animatorSetFloat.start();

                        // Updating the last position after each move makes the next delta relative
                        // to this event, not to the touch-down point.
                        floatLastX = event.getRawX();
                        floatLastY = event.getRawY();
                        break;

                    // On release the button slides to x 0 or to the right edge, depending on which
                    // side of the screen centre the finger was lifted.
                    case MotionEvent.ACTION_UP:
                        float dx3 = 0;
                        if (event.getRawX() > WannaApp.getInstance().mScreenWidth / 2) {
                            dx3 = WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth();
                        }

                        ObjectAnimator translationX2 = ObjectAnimator.ofFloat(mButtonFloat, "x", dx3);

                        translationX2.start();

                        // A release within 20 pixels of the down point on both axes counts as a
                        // tap. It opens the same dialog as onClick and returns true; a larger
                        // movement returns false.
                        if (Math.abs(event.getRawX() - touchDownX) < 20 && Math.abs(event.getRawY() - touchDownY) < 20) {
                            if (CommonMethodUtils.isLogined(mContext)) {
                                if (CommonMethodUtils.isLogined(mContext)) {
                                    MeasureOrder order = OrderMeasureStore.get().getMeasureOrder();
                                    if (mHasMeasureDataFlag) {
                                        MeasureOrderInfoDialog dialog = new MeasureOrderInfoDialog(mContext, order);
                                        dialog.show();
                                    } else {
                                        mMeasureAddressDialog = new MeasureAddressInputDialog(mContext, OrderMeasureStore.get().getMeasureCityList());
                                        mMeasureAddressDialog.show(mCity, mAddress, mDistrict);
                                    }
                                }
                            }
                            return true;
                        }
                        return false;

                    // Other actions, such as ACTION_CANCEL, are not consumed. ACTION_DOWN and
                    // ACTION_MOVE break out to the final return true, so the gesture's later
                    // events keep arriving.
                    default:
                        return false;
                }

                return true;
            }
        });

        // Creates the location client during onCreate, before onStart first calls startLocation on
        // it.
        initAmapLoc();
    }

    /**
     * Handles measure-order store events. A cancel result of either kind shows a toast and
     * re-queries the order, and a data success or failure sets the flag read on each tap.
     */
    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        switch (event.getEvent()) {
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_OK_EVENT:
                showToast("量体订单取消成功");
                updateMeasure();
                break;

            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_NG_EVENT:
                showToast("取消失败, 请稍后再试");
                updateMeasure();
                break;

            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_SUCCESS_EVENT:
                mHasMeasureDataFlag = true;
                break;

            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_FAIL_EVENT:
                mHasMeasureDataFlag = false;
                break;

            default:
                break;
        }
    }

    private void updateMeasure() {
        // Queries only when a member token exists; otherwise the flag keeps its last value.
        if (!CommonMethodUtils.isMemberTokenEmpty()) {
            MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        mLocationClient.startLocation();
        // The answer sets whether a tap on the measure button shows the booking or the address form.
        updateMeasure();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Location updates run only between onStart and onStop.
        mLocationClient.stopLocation();
    }
    @Override
    protected void onDestroy() {
        // Frees the AMap client created in initAmapLoc.
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    /**
     * Brings the button back after scrolling stops. It slides flush to the nearer side edge (x 0,
     * or screen width minus its width) while fading to full opacity over 500 ms.
     */
    private void showCSBtn(){
        AnimatorSet animationSet = new AnimatorSet();
        if (mButtonFloat.getX() < WannaApp.getInstance().mScreenWidth / 2){
            mFloatBtnShowPosition = 0;
        } else {
            mFloatBtnShowPosition = WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mButtonFloat, "x", mFloatBtnShowPosition);
        animator.setDuration(500);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mButtonFloat, "alpha", 1);
        alphaAnim.setDuration(500);
        animationSet.play(animator).with(alphaAnim);

        animationSet.start();
    }

    private void initAmapLoc() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //不使用缓存定位
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置监听和定位参数
        mLocationClient.setLocationListener(this);
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Tucks the button away when a drag starts. Half of it slides past the nearer side edge and it
     * fades to half opacity over 500 ms. With a 1080-pixel screen and a 200-pixel button, that is
     * x -100 on the left or 980 on the right.
     */
    private void hideCSBtn(){
        AnimatorSet animationSet = new AnimatorSet();
        if (mButtonFloat.getX() < WannaApp.getInstance().mScreenWidth / 2){
            mFloatBtnHidePosition = -mButtonFloat.getWidth() / 2;
        } else {
            mFloatBtnHidePosition = WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth() / 2;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mButtonFloat, "x", mFloatBtnHidePosition);
        animator.setDuration(500);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mButtonFloat, "alpha", 0.5f);
        alphaAnim.setDuration(500);
        animationSet.play(animator).with(alphaAnim);

        animationSet.start();
    }
    /**
     * Sets up the list, the title bar and the paging listeners, and starts the first fetch. The
     * type comes from the intent extra and must be present, since equals is called on it directly.
     */
    private void initData() {
        lists = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(mLinearLayoutManager);
        functionBeanList = new ArrayList<>();
        adapter = new BuyerShowWeekAdapter(this);
        String title = getIntent().getStringExtra("title");
        buyers_show_function_titlebar.setTitle(title);
        buyers_show_function_titlebar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });
        // The right-hand photo icon opens the publishing screen only when isLogined reports a
        // logged-in user.
        buyers_show_function_titlebar.addRightDisplayView(R.drawable.icon_photo, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (CommonMethodUtils.isLogined(mContext)) {
                    startActivity(new Intent(BuyerShowWeekActivity.this, PublishPictureActivity.class));
                }
            }
        });
        //判断进入周榜或者月榜
        type = getIntent().getStringExtra("type");
        // Only the "week" and "month" types trigger a fetch; any other value leaves the list
        // without data.
        if (type.equals("week") || type.equals("month")) {
            initNetwork(type, "" + pageIndex, "" + pageTwoSize);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes initNetwork fetch the first page again and leave pageIndex
                // at 2, so load-more resumes from page 2.
                pageIndex = 1;
                if (type.equals("week") || type.equals("month")) {
                    initNetwork(type, "" + pageIndex, "" + pageTwoSize);
                }
                // finishRefresh is called right after issuing the request, not from its callback.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests page pageIndex from the same endpoint as initNetwork, with the
                // placeholders filled from the type field.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("page", pageIndex);
                    jsonObject.put("rows",pageTwoSize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_WEEK_AND_MONTH.replace("billbord",type).replace("memberId", UserAccountStore.get().getMemberId()), jsonObject.toString(), new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String responseString, Headers headers) {
                        Gson gson = new Gson();
                        BuyerShowWeekMonthBean showFunctionBean = gson.fromJson(responseString, BuyerShowWeekMonthBean.class);
                        // Drops entries without a buyer-show id. The i-- after each remove
                        // re-checks the index the next entry shifted into, so consecutive nulls
                        // are all removed.
                        for (int i = 0; i < showFunctionBean.getReturnData().size(); i++) {
                            if (showFunctionBean.getReturnData().get(i).getBuyerShowId() == null) {
                                showFunctionBean.getReturnData().remove(i);
                                i--;
                            }
                        }
                        for (int i = 0; i < showFunctionBean.getReturnData().size(); i++) {
                            String picUlr = showFunctionBean.getReturnData().get(i).getShowPicurl();
                            // Splits the comma-separated picture field into the item's URL list;
                            // for example, "a.jpg,b.jpg" becomes two URLs.
                            picList = Arrays.asList(picUlr.split(","));
                            showFunctionBean.getReturnData().get(i).setUrlList(picList);
                        }
                        // Appends this page to the adapter's existing data rather than replacing
                        // it.
                        adapter.addDatas(showFunctionBean);
                        adapter.notifyDataSetChanged();
                        if (showFunctionBean.getReturnData().isEmpty()) {
                            Toast.makeText(BuyerShowWeekActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                        }
                        // The page index advances only on a successful response, including an
                        // empty page. After a failure, the next load-more asks for the same page.
                        pageIndex++;
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Request request, String failReason) {
                        mLoadingDialog.dismiss();
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                        LogUtil.e("-------->error:" + failReason.toString());
                    }
                });
                // As with refresh, load-more is marked finished without waiting for the reply.
                refreshlayout.finishLoadmore();
            }
        });
    }

    /**
     * Fetches one page and replaces the adapter's data with it. An empty reply shows tv_show
     * instead. The type parameter hides the field of the same name.
     */
    private void initNetwork(String type, String page, String rows) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("rows", rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint template has "billbord" and "memberId" placeholders, replaced with the
        // ranking type and the current member id.
        HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_WEEK_AND_MONTH.replace("billbord", type).replace("memberId", UserAccountStore.get().getMemberId()), jsonObject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.e(type + "周榜----->" + responseString.toString());
                Gson gson = new Gson();
                buyerShowWeekMonthBean = gson.fromJson(responseString, BuyerShowWeekMonthBean.class);
                if (buyerShowWeekMonthBean.getReturnData().isEmpty()) {
                    tv_show.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < buyerShowWeekMonthBean.getReturnData().size(); i++) {
                        if (buyerShowWeekMonthBean.getReturnData().get(i).getBuyerShowId() == null) {
                            buyerShowWeekMonthBean.getReturnData().remove(i);
                            i--;
                        }
                    }
                    for (int i = 0; i < buyerShowWeekMonthBean.getReturnData().size(); i++) {
                        String picUlr = buyerShowWeekMonthBean.getReturnData().get(i).getShowPicurl();
                        picList = Arrays.asList(picUlr.split(","));
                        buyerShowWeekMonthBean.getReturnData().get(i).setUrlList(picList);
                    }
                    // The adapter is attached to the RecyclerView here, once a non-empty page has
                    // been set on it.
                    adapter.setBuyersShowFunctionBean(buyerShowWeekMonthBean);
                    rv_list.setAdapter(adapter);
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(Request request, String failReason) {
                mLoadingDialog.dismiss();
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                LogUtil.e("-------->error:" + failReason.toString());
            }
        });
        // Incremented right after issuing the request, whatever its outcome, so load-more follows
        // with the next page.
        pageIndex++;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 marks a successful fix. On any other code the previous city, address
            // and district are kept.
            if (location.getErrorCode() == 0) {
                mCity = location.getCity();
                mAddress = location.getAddress();
                mDistrict = location.getDistrict();
            }
        }
    }
    /**
     * Click route for the floating button, with the same login check and dialog choice as the tap
     * branch of the touch listener.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch(view.getId()) {
            case R.id.buyers_show_measure_float_btn:
                if (CommonMethodUtils.isLogined(mContext)) {
                    MeasureOrder order = OrderMeasureStore.get().getMeasureOrder();
                    if (mHasMeasureDataFlag) {

                        MeasureOrderInfoDialog dialog = new MeasureOrderInfoDialog(mContext, order);
                        dialog.show();

                    } else {
                        // The dialog is created here as well, the same way as on a tap in the
                        // touch listener.
                        mMeasureAddressDialog = new MeasureAddressInputDialog(mContext, OrderMeasureStore.get().getMeasureCityList());
                        mMeasureAddressDialog.show(mCity, mAddress, mDistrict);
                    }
                }
                break;
        }
    }


}
