/*
 * Shows a paged buyers' show list for a type taken from the intent ("new" or "hot"), with a
 * floating measurement button that can be dragged. onCreate binds the views and shows the loading
 * dialog. initData then sets up the adapter, the title bar and the refresh and load-more
 * listeners, and sends the first page request. initContent wires the button's drag, scroll-hide
 * and tap handling and builds the location client. Responses are parsed with Gson, and pageIndex
 * plus the shared picture-URL lists carry state between first-page and load-more requests.
 * Location fixes supply the address dialog's fields, and store events set mHasMeasureDataFlag,
 * which picks the dialog a tap opens.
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
import com.jalvevo.wanna.activity.buyersshow.adapter.BuyerShowFunctionModelRecycleAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 买家秀首页模块
 */
public class BuyerShowFunctionModelRecylceViewActivity extends BaseActivity implements AMapLocationListener, View.OnClickListener {
    @BindView(R.id.buyers_show_function_titlebar)
    TitleBarWithAnim buyers_show_function_titlebar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.buyers_show_measure_float_btn)
    GifMovieView mButtonFloat;
    @BindView(R.id.tv_show)
    TextView tv_show;
    private List<BuyersShowFunctionBean.ReturnDataBean> functionBeanList;
    /**
     * Set only by initNetwork's first-page response. Load-more parses into a local of the same
     * name, so this holds page one's rows only.
     */
    private BuyersShowFunctionBean showFunctionBean;
    private BuyerShowFunctionModelRecycleAdapter adapter;
    /**
     * Read from the intent. A request is sent only for "new" or "hot", and the value is also sent
     * as orderBy.
     */
    private String type;
    /**
     * Next page to request, starting at 1. initNetwork increments it right after sending, so the
     * first load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Rows per first-page request. Load-more sends its own literal "10" instead.
     */
    private int pageOneSize = 10;//底部带刷新和上拉加载的
    private int pageTwoSize = 5;
    private int updatePage;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * 量体用到的几个变量
     */
    private boolean mHasMeasureDataFlag = false;
    /**
     * Empty until a location fix succeeds. The address dialog receives these three strings, empty
     * before the first fix.
     */
    private String mCity = "";
    private String mAddress = "";
    private String mDistrict = "";
    private MeasureAddressInputDialog mMeasureAddressDialog;
    //定位客户端
    private AMapLocationClient mLocationClient;

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    /**
     * Reassigned for each row to the list Arrays.asList makes from the split URL string, then
     * added to lists.
     */
    private List<String> picList = new ArrayList<>();

    /**
     * One URL list per row, in row order, handed to the adapter through setLists. A first-page
     * response clears it and load-more appends to it, so it follows the order of the rows the
     * adapter receives.
     */
    private ArrayList<List<String>> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyers_show_function_model_recycleview_layout);
        ButterKnife.bind(this);
        mLoadingDialog.show();
        // initContent builds mLocationClient, which onStart uses right after onCreate, so it must
        // run here.
        initData();
        initContent();

    }

    private void initContent() {
        mButtonFloat.setOnClickListener(this);
        mButtonFloat.setSetWidth(DisplayUtil.dip2px(70));
        mButtonFloat.setStyle(Paint.Style.FILL_AND_STROKE);//gif描边样式
        mButtonFloat.setColor(Color.DKGRAY);
        mButtonFloat.setInterpolator(new LinearOutSlowInInterpolator());
        mButtonFloat.start();
        //监听滚动状态，滚动时隐藏悬浮按钮
        rv_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {//当屏幕停止滚动时

                        // Slides the button fully back on-screen at the nearer edge and restores
                        // full opacity.
                        showCSBtn();

                        break;
                    }
                    // A fling does nothing here, so the button stays half-hidden until scrolling
                    // reaches idle.
                    case RecyclerView.SCROLL_STATE_SETTLING://由于用户的操作，屏幕产生惯性滑动时
                    {
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING://1 .当屏幕滚动且用户使用的触碰或手指还在屏幕上时
                    {

                        // The button hides only when a finger drag begins.
                        hideCSBtn();
                        break;
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Posted so it runs after layout, when getX and getWidth hold real values. For example,
        // with a screen width of 1080, a button width of 200 and x at 880, 880 - 540 > 0 gives a
        // hide position of 1080 - 100 = 980.
        mButtonFloat.post(new Runnable() {
            @Override
            public void run() {
                mFloatBtnHidePosition = mButtonFloat.getX() - WannaApp.getInstance().mScreenWidth / 2 > 0 ?
                        WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth() / 2 :
                        -mButtonFloat.getWidth() / 2;
                mFloatBtnShowPosition = mButtonFloat.getX();

            }
        });

        // Drag bounds are the full screen width and the screen height minus 45dp and the status
        // bar height. The same 45dp is the top limit used in ACTION_MOVE.
        final int containerWidth = WannaApp.getInstance().mScreenWidth;
        final int containerHeight = WannaApp.getInstance().mScreenHeight - DisplayUtil.dip2px(45)
                - WannaApp.getInstance().getStatusBarHeight();

        mButtonFloat.setOnTouchListener(new View.OnTouchListener() {
            // Raw coordinates of ACTION_DOWN, kept so ACTION_UP can tell a tap from a drag.
            float touchDownX = 0;
            float touchDownY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        // floatLastX and floatLastY hold the previous raw point, so each MOVE
                        // applies only the change since the last event.
                        floatLastX = event.getRawX();
                        floatLastY = event.getRawY();
                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();
                        return true;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // The delta is last minus current, so it is subtracted from the position.
                        // For example, a finger going from raw x 300 to 320 gives deltaX -20 and
                        // toX = getX() + 20.
                        float deltaX = floatLastX - event.getRawX();
                        float deltaY = floatLastY - event.getRawY();
                        float toY = mButtonFloat.getY() - deltaY;
                        float toX = mButtonFloat.getX() - deltaX;
                        // Clamps y between 45dp and containerHeight minus the button height, and x
                        // between 0 and containerWidth minus the button width, so the button stays
                        // inside the drag area.
                        if (toY < DisplayUtil.dip2px(45)) {
                            toY = DisplayUtil.dip2px(45);
                        } else if (toY > containerHeight - mButtonFloat.getHeight()) {
                            toY = containerHeight - mButtonFloat.getHeight();
                        }
                        if (toX < 0) {
                            toX = 0;
                        } else if (toX > containerWidth - mButtonFloat.getWidth()) {
                            toX = containerWidth - mButtonFloat.getWidth();
                        }
                        ObjectAnimator moveY = ObjectAnimator.ofFloat(mButtonFloat, "y", mButtonFloat.getY(), toY);
                        ObjectAnimator moveX = ObjectAnimator.ofFloat(mButtonFloat, "x", mButtonFloat.getX(), toX);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(moveX, moveY);
                        // A zero duration applies the position at once, so the button follows the
                        // finger.
                        set.setDuration(0);
                        set.start();
                        floatLastX = event.getRawX();
                        floatLastY = event.getRawY();
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        float finalPosition = 0;

                        // Snaps flush left when released at or left of the screen middle, and
                        // flush right otherwise. For example, with a width of 1080 and a button of
                        // 200, a release at 600 gives x 880.
                        if (event.getRawX() <= WannaApp.getInstance().mScreenWidth / 2) {
                            finalPosition = 0;
                        } else {
                            finalPosition = WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth();
                        }
                        ObjectAnimator moveToSide = ObjectAnimator.ofFloat(mButtonFloat, "x", finalPosition);
                        moveToSide.start();
                        // Movement under 20 px on both axes from the down point counts as a tap.
                        // It makes the same dialog choice as onClick and consumes the event. A
                        // drag returns false after the snap.
                        if (Math.abs(event.getRawX() - touchDownX) < 20 && Math.abs(event.getRawY() - touchDownY) < 20) {
                            if (CommonMethodUtils.isLogined(mContext)) {
                                if (CommonMethodUtils.isLogined(mContext)) {
                                    MeasureOrder order = OrderMeasureStore.get().getMeasureOrder();
                                    // true shows the existing order. false opens the address input
                                    // with the last located city, address and district.
                                    if (mHasMeasureDataFlag) {
                                        MeasureOrderInfoDialog mOrderInfoDialog = new MeasureOrderInfoDialog(
                                                mContext, order);
                                        mOrderInfoDialog.show();
                                    } else {
                                        // 否则弹出城市输入框
                                        mMeasureAddressDialog = new MeasureAddressInputDialog(
                                                mContext, OrderMeasureStore.get().getMeasureCityList());
                                        mMeasureAddressDialog.show(mCity,mAddress,mDistrict);
                                    }
                                }
                            }
                            return true;

                        }
                        return false;
                    }
                }

                return false;
            }
        });

        // Only builds the client; locating starts in onStart.
        initAmapLoc();


    }

    /**
     * Both cancel results re-query the measure data, and the success or fail event that follows
     * then sets mHasMeasureDataFlag.
     */
    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        switch (event.getEvent()) {
            //取消成功
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_OK_EVENT:
                showToast("量体订单取消成功");
                updateMeasure();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_NG_EVENT:
                showToast("取消失败, 请稍后再试");
                updateMeasure();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_SUCCESS_EVENT: {
                mHasMeasureDataFlag = true;
                break;
            }
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_FAIL_EVENT:
                mHasMeasureDataFlag = false;
                break;
        }
    }

    /**
     * Queries only when a member token exists. Without a token the flag keeps its last value,
     * false at start.
     */
    private void updateMeasure() {
        if (!CommonMethodUtils.isMemberTokenEmpty()) {
            MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fixes arrive in onLocationChanged. Locating is stopped in onStop, so it runs only
        // between onStart and onStop.
        mLocationClient.startLocation();
        // The answer sets whether a tap on the measure button shows the booking or the address form.
        updateMeasure();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before super.onDestroy. The client always exists here
        // because onCreate builds it.
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    private float floatLastX;
    private float floatLastY;
    private boolean move = false;
    private int mIndex = 0;
    /**
     * x positions for the half-hidden and shown states, recomputed from the button's current side
     * each time hide or show runs.
     */
    private float mFloatBtnHidePosition;
    private float mFloatBtnShowPosition;
    private void showCSBtn() {
        AnimatorSet animationSet = new AnimatorSet();

        // Picks the side by comparing the current x with the screen middle. It then animates over
        // 500 ms to x 0, or to the screen width minus the button width, while alpha returns to 1.
        if (mButtonFloat.getX() < WannaApp.getInstance().mScreenWidth / 2) {
            mFloatBtnShowPosition = 0;
        } else {
            mFloatBtnShowPosition = WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mButtonFloat, "x", mFloatBtnShowPosition);
        animator.setDuration(500);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mButtonFloat, "alpha", 1f);
        alphaAnim.setDuration(500);

        animationSet.play(animator).with(alphaAnim);

        animationSet.start();
    }


    private void initAmapLoc() {

        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationListener(this);
        mLocationClient.setLocationOption(mLocationOption);

    }

    private void hideCSBtn() {
        AnimatorSet animationSet = new AnimatorSet();
        // Half-hides the button at x equal to minus half its width on the left, or the screen
        // width minus half its width on the right, at alpha 0.5. For example, a width of 1080 and
        // a button of 200 give -100 or 980.
        if (mButtonFloat.getX() < WannaApp.getInstance().mScreenWidth / 2) {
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

    private void initData() {
        lists = new ArrayList<>();

        mLinearLayoutManager = new LinearLayoutManager(this);

        rv_list.setLayoutManager(mLinearLayoutManager);

        functionBeanList = new ArrayList<>();
        // The adapter is attached to rv_list only when a non-empty first page arrives.
        adapter = new BuyerShowFunctionModelRecycleAdapter(this);

        String title = getIntent().getStringExtra("title");

        buyers_show_function_titlebar.setTitle(title);
        buyers_show_function_titlebar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buyers_show_function_titlebar.addRightDisplayView(R.drawable.icon_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethodUtils.isLogined(mContext)) {
                    startActivity(new Intent(BuyerShowFunctionModelRecylceViewActivity.this, PublishPictureActivity.class));
                }
            }
        });

        // The intent must carry "type", since getStringExtra returns null when it is absent and
        // equals would then throw.
        type = getIntent().getStringExtra("type");

        if (type.equals("new") || type.equals("hot")) {//type是用来判断是新品中进的还是热门晒图进的
            initNetwork(type, pageIndex + "", pageOneSize + "");
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Refresh resets to page 1; the picture lists are rebuilt when page 1 answers.
                pageIndex = 1;

                if (type.equals("new") || type.equals("hot")) {//type是用来判断是新品中进的还是热门晒图进的
                    initNetwork(type, pageIndex + "", pageOneSize + "");
                }
                // Called at once rather than on response, so the refresh header closes before the
                // new data arrives.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                if (type.equals("new") || type.equals("hot")) {//type是用来判断是新品中进的还是热门晒图进的
                    //封装请求参数
                    Map<String, String> params = new HashMap<>();
                    //存入请求参数
                    params.put("orderBy", type);
                    // Sends the current pageIndex, already advanced by initNetwork. It is bumped
                    // only on a successful response, so a failed load-more asks for the same page
                    // again.
                    params.put("page", "" + pageIndex);
                    params.put("rows", "10");
                    //发送请求
                    HttpClientManager.getRequest(InterfaceConstants.BUYERS_SHOW_FUNCTION_MODULE.replace("memberId",UserAccountStore.get().getMemberId()), params, new HttpClientManager.HttpCallback() {
                        @Override
                        public void onResponse(String responseString, Headers headers) {
                            //json转换为实体类
                            Gson gson = new Gson();
                            BuyersShowFunctionBean showFunctionBean = gson.fromJson(responseString, BuyersShowFunctionBean.class);
                            // Appends this page to the adapter and its URL lists to the shared
                            // lists, then redraws the whole list.
                            adapter.addDatas(showFunctionBean);
                            for (int i = 0; i < showFunctionBean.getReturnData().size(); i++) {//得到图片集合
                                String picUlr = showFunctionBean.getReturnData().get(i).getShowPicurl();
                                picList = Arrays.asList(picUlr.split(","));
                                lists.add(picList);
                            }
                            adapter.setLists(lists);
                            adapter.notifyDataSetChanged();
                            LogUtil.e("----------->success:" + responseString);
                            // An empty page adds nothing but still advances pageIndex after the
                            // toast.
                            if (showFunctionBean.getReturnData().isEmpty()) {
                                Toast.makeText(BuyerShowFunctionModelRecylceViewActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                            }
                            pageIndex ++;
                            mLoadingDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Request request, String failReason) {
                            mLoadingDialog.dismiss();
                            Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                            LogUtil.e("-------->error:" + failReason.toString());
                        }
                    });
                }
                // Like the refresh, the footer is closed immediately, before the response arrives.
                refreshlayout.finishLoadmore();
            }
        });
    }

    /**
     * Requests one page with parameters appended to the module URL. An empty result only reveals
     * tv_show. A non-empty one replaces the adapter data, rebuilds lists and sets the adapter on
     * rv_list.
     */
    private void initNetwork(String type, String page, String rows) {
        LogUtil.e("--------->" + type);
        LogUtil.e("--------->" + InterfaceConstants.BUYERS_SHOW_FUNCTION_MODULE + "?page=" + page + "&rows=" + rows + "&orderBy=" + type+"&memberId="+UserAccountStore.get().getMemberId());

        HttpClientManager.getRequest(InterfaceConstants.BUYERS_SHOW_FUNCTION_MODULE + "?page=" + page + "&rows=" + rows + "&orderBy=" + type+"&memberId="+UserAccountStore.get().getMemberId(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.e("----->" + responseString);
                Gson gson = new Gson();
                showFunctionBean = gson.fromJson(responseString, BuyersShowFunctionBean.class);
                if (showFunctionBean.getReturnData().isEmpty()) {
                    tv_show.setVisibility(View.VISIBLE);
                } else {
                    adapter.setBuyersShowFunctionBean(showFunctionBean);
                    lists.clear();
                    for (int i = 0; i < showFunctionBean.getReturnData().size(); i++) {//得到图片集合
                        // Each row's picture URLs arrive as one comma-separated string. For
                        // example, "a.jpg,b.jpg" becomes a two-element list.
                        String picUlr = showFunctionBean.getReturnData().get(i).getShowPicurl();
                        picList = Arrays.asList(picUlr.split(","));
                        LogUtil.e("picList" + picList.toString());
                        LogUtil.e(i + "---->picList" + picList.size());
                        lists.add(picList);
                        LogUtil.e("lists" + lists.toString());
                        LogUtil.e("listssss" + lists.size());
                    }
                    adapter.setLists(lists);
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
        // Runs as soon as the request is queued, before any response, so pageIndex advances even
        // if this request fails.
        pageIndex++;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 updates the fields, so a failed fix keeps the previous values.
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            mCity = aMapLocation.getCity();
            mAddress = aMapLocation.getAddress();
            mDistrict = aMapLocation.getDistrict();
        }
    }

    @Override
    public void onClick(View v) {
        // Same choice as the tap branch in the touch listener: the order dialog when measure data
        // exists, the address input otherwise.
        switch (v.getId()) {
            case R.id.buyers_show_measure_float_btn:
                if (CommonMethodUtils.isLogined(mContext)) {
                    MeasureOrder order = OrderMeasureStore.get().getMeasureOrder();
                    if (mHasMeasureDataFlag) {
                        MeasureOrderInfoDialog mOrderInfoDialog = new MeasureOrderInfoDialog(
                                mContext, order);
                        mOrderInfoDialog.show();
                    } else {
                            mMeasureAddressDialog = new MeasureAddressInputDialog(
                                    mContext, OrderMeasureStore.get().getMeasureCityList());
                            mMeasureAddressDialog.show(mCity,mAddress,mDistrict);
                    }
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 with RESULT_OK carries the row position and its new praise state and
        // count from the screen started for result.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            int position = data.getExtras().getInt("position");
            LogUtil.e("Ayd=====>position" + position);
            String isCollection = data.getExtras().getString("ISPRAISE");
            LogUtil.e("Ayd======>isCollection" + isCollection);
            String praisecount = data.getExtras().getString("praisecount");
            LogUtil.e("Ayd======>praisecount" + praisecount);
            // The position is looked up in showFunctionBean, which holds only first-page rows.
            // praisecount must parse as an int, or parseInt throws.
            Object object = showFunctionBean.getReturnData().get(position);
            if (object instanceof BuyersShowFunctionBean.ReturnDataBean) {
                BuyersShowFunctionBean.ReturnDataBean doctorList = (BuyersShowFunctionBean.ReturnDataBean) object;
                doctorList.setIsPraise(isCollection);
                doctorList.setPraiseCount(Integer.parseInt(praisecount));
                // A non-null payload lets the adapter rebind just this row instead of the whole
                // list.
                adapter.notifyItemChanged(position, position);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
