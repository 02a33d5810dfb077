/*
 * Shows a paged grid of suit styles with a header image, and places a draggable floating measure
 * button over it. Pages are requested through HomePageActionsCreator, and the results come back as
 * store events through onEvent. Views must be bound before initContent, which attaches the header
 * and adapter to the grid and sends the first page-1 request. Scrolling slides the button half off
 * the nearest edge and brings it back when the grid is idle, while location fixes fill city,
 * address and district for the address dialog. Whether a tap shows the booked order or the address
 * form depends on mHasMeasureDataFlag, which OrderMeasureStore events set after onStart queries
 * the measurer data.
 */
package com.jalvevo.wanna.activity.homePage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.HeadGridView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHeaderGridView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.adapter.homePage.SuitStyleAdapter;
import com.jalvevo.wanna.bean.beautyClothing.SuitStyleBean;
import com.jalvevo.wanna.bean.measure.MeasureOrder;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.GifMovieView;
import com.jalvevo.wanna.view.XListView;
import com.jalvevo.wanna.view.MeasureAddressInputDialog;
import com.jalvevo.wanna.view.MeasureOrderInfoDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity listing suit styles in a pull-to-refresh grid, with a draggable floating button for
 * online measuring. It registers with the Dispatcher so that onEvent receives HomePageStore and
 * OrderMeasureStore changes.
 */
@Instrumented
public class SuitStyleActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    @BindView(R.id.suitStyleTitleBar)
    TitleBarWithAnim mSuitStyleTitleBar;
    @BindView(R.id.suitStyleGridView)
    PullToRefreshHeaderGridView mSuitStyleGridView;
    @BindView(R.id.style_measure_float_btn)
    GifMovieView mButtonFloat;//在线量体按钮

    /**
     * Set true on ORDER_DATA_SUCCESS_EVENT and false on ORDER_DATA_FAIL_EVENT. It decides which
     * dialog a tap on the button opens.
     */
    private boolean mHasMeasureDataFlag = false;//是否有量体资料
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * These three stay empty until a fix with error code 0 arrives, and the address dialog is
     * shown with whatever they hold at tap time.
     */
    private String mCity = "";
    private String mAddress = "";
    private String mDistrict = "";
    private MeasureAddressInputDialog mMeasureAddressDialog;
    private View headerView;
    private ImageView headerImg;
    private SuitStyleAdapter mSuitStyleAdapter;
    /**
     * Handed to the adapter when it is built. Rows are cleared or appended in this same list, and
     * then the adapter is notified.
     */
    private List<SuitStyleBean.Rows> data = new ArrayList<>();
    /**
     * Page number sent with each fetch. onRefresh resets it to 1 and onLoadMore increases it.
     */
    private int mPage = 1;
    /**
     * Records whether the pending fetch is a refresh, whose rows replace the list, or a load-more,
     * whose rows are appended.
     */
    private boolean isRefresh = false;
    /**
     * Filled from the launching intent in initContent and sent unchanged with every page request.
     * They stay empty strings when the extras are absent.
     */
    private String categoryId = "";
    private String styleId = "";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit_style);
        // Binding has to come before initContent and initTitle, because both use the grid and
        // title bar fields.
        ButterKnife.bind(this);
        // Registering this activity is what lets the dispatcher deliver store changes to the
        // onEvent overloads.
        Dispatcher.get().register(this);
        Dispatcher.get().register(HomePageStore.get());
        initContent();
        initTitle();
        initView();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        VdsAgent.onLocationChanged(this, amapLocation);
        // Only a successful fix overwrites the fields, so a failed fix keeps the previous or empty
        // values.
        if (null != amapLocation && amapLocation.getErrorCode() == 0) {
            mCity = amapLocation.getCity();
            mAddress = amapLocation.getAddress();
            mDistrict = amapLocation.getDistrict();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mButtonFloat.setOnClickListener(this);
        mButtonFloat.setSetWidth(DisplayUtil.dip2px(70));
        mSuitStyleGridView.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Touch scrolling tucks the button half off screen, and IDLE brings it back. A
                // fling changes nothing until the scroll settles and IDLE arrives.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        showCSBtn();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        hideCSBtn();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Posted so that it runs after layout, when getX and getWidth hold real values. For
        // example, on a 1080-px screen with a 200-px button right of centre, the hide position is
        // 1080 - 100 = 980. showCSBtn and hideCSBtn recompute both values before using them.
        mButtonFloat.post(new Runnable() {
            @Override
            public void run() {
                mFloatBtnHidePosition = (mButtonFloat.getX() - WannaApp.getInstance().mScreenWidth / 2) > 0 ? WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth() / 2 : -mButtonFloat.getWidth() / 2;
                mFloatBtnShowPosition = mButtonFloat.getX();
            }
        });

        // Drag bounds: the full screen width, and the screen height minus a 45 dp bar and the
        // status bar.
        final int containerWidth = WannaApp.getInstance().mScreenWidth;//父layout的宽度
        final int containerHeight = WannaApp.getInstance().mScreenHeight - DisplayUtil.dip2px(45) - WannaApp.getInstance().getStatusBarHeight();//父layout的高度

        mButtonFloat.setOnTouchListener(new View.OnTouchListener() {

            // Raw position at ACTION_DOWN, kept so that the release can tell a tap from a drag.
            float touchDownX = 0;
            float touchDownY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean consumeFlag = false;

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN://手指按下

                        // floatLastX and floatLastY hold the previous raw point, so each
                        // ACTION_MOVE shifts the button by the change since the last event.
                        floatLastX = event.getRawX();
                        floatLastY = event.getRawY();

                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();

                        // Consuming the down event keeps the following move and up events coming
                        // to this listener.
                        consumeFlag = true;
                        break;
                    case MotionEvent.ACTION_UP://手指放开
                        float animatorX = 0;
                        // The edge is chosen from the finger's raw X, not the button's. On a
                        // 1080-px screen, a release at x 700 snaps the button to 1080 minus its
                        // width, and a release at 400 snaps it to 0.
                        float halfWidth = WannaApp.getInstance().mScreenWidth / 2;
                        if (event.getRawX() > halfWidth) {
                            animatorX = WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth();
                        } else {
                            animatorX = 0;
                        }
                        ObjectAnimator scrollX = ObjectAnimator.ofFloat(mButtonFloat, "x", animatorX);
                        scrollX.start();

                        boolean tap = false;

                        // A release within 20 px of the down point on both axes counts as a tap.
                        // Moving 12 px right and 8 px down is a tap, while moving 25 px right is a
                        // drag.
                        if (Math.abs(event.getRawX() - touchDownX) < 20 && Math.abs(event.getRawY() - touchDownY) < 20) {
                            tap = true;
                        }

                        // Runs the same logic as onClick. A logged-in user sees the booked order
                        // if measurer data exists, and otherwise a new address dialog filled with
                        // the last known location.
                        if (tap) {
                            if (CommonMethodUtils.isLogined(mContext)) {
                                if (CommonMethodUtils.isLogined(mContext)) {
                                    MeasureOrder measureOrder = OrderMeasureStore.get().getMeasureOrder();
                                    if (mHasMeasureDataFlag) {
                                        MeasureOrderInfoDialog dialog = new MeasureOrderInfoDialog(SuitStyleActivity.this, measureOrder);
                                        VdsAgent.showDialog(dialog);
                                    } else {
                                        mMeasureAddressDialog = new MeasureAddressInputDialog(SuitStyleActivity.this, OrderMeasureStore.get().getMeasureCityList());
                                        mMeasureAddressDialog.show(mCity, mAddress, mDistrict);
                                    }
                                }
                            }
                        }

                        // 只有点击时才消费事件
                        consumeFlag = tap;
                        break;
                    case MotionEvent.ACTION_MOVE://手指移动
                        // dx and dy are previous minus current, so subtracting them adds the
                        // finger's movement. A last x of 300 and a current x of 320 give dx -20,
                        // which moves the button 20 px right.
                        float dx = floatLastX - event.getRawX();
                        float dy = floatLastY - event.getRawY();
                        float yPosition = mButtonFloat.getY() - dy;
                        float xPosition = mButtonFloat.getX() - dx;

                        // Y is kept between the 45 dp bar and the container bottom minus the
                        // button height. For example, with containerHeight 1700 and a 200-px
                        // button, the top can be at most 1500.
                        if (yPosition < DisplayUtil.dip2px(45)) {
                            yPosition = DisplayUtil.dip2px(45);
                        } else if (yPosition > containerHeight - mButtonFloat.getHeight()) {
                            yPosition = containerHeight - mButtonFloat.getHeight();
                        }

                        // X is clamped so the whole button stays on screen while dragging, unlike
                        // hideCSBtn, which moves half of it past the edge.
                        if (xPosition < 0) {
                            xPosition = 0;
                        } else if (xPosition > containerWidth - mButtonFloat.getWidth()) {
                            xPosition = containerWidth - mButtonFloat.getWidth();
                        }

                        ObjectAnimator scrollY = ObjectAnimator.ofFloat(mButtonFloat, "y", mButtonFloat.getY(), yPosition);
                        scrollX = ObjectAnimator.ofFloat(mButtonFloat, "x", mButtonFloat.getX(), xPosition);

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(scrollX, scrollY);
                        // A zero duration applies both positions at once, so the button follows
                        // the finger without easing.
                        animatorSet.setDuration(0);
                        animatorSet.start();

                        floatLastX = event.getRawX();
                        floatLastY = event.getRawY();

                        consumeFlag = true;
                        break;
                }
                // True for down, for move and for a tap release. A release after a drag returns
                // false.
                return consumeFlag;
            }
        });
        initAmapLoc();
    }

    /**
     * 显示在线量体按钮
     */
    private void showCSBtn() {
        AnimatorSet animatorSet = new AnimatorSet();

        // Picks the edge by comparing the button's X with half the screen width, slides there, and
        // fades to full opacity over 500 ms.
        if (mButtonFloat.getX() < WannaApp.getInstance().mScreenWidth / 2) {
            mFloatBtnShowPosition = 0;
        } else {
            mFloatBtnShowPosition = WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth();
        }

        ObjectAnimator scrollX = ObjectAnimator.ofFloat(mButtonFloat, "x", mFloatBtnShowPosition);
        scrollX.setDuration(500);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(mButtonFloat, "alpha", 1f);
        alpha.setDuration(500);

        animatorSet.play(scrollX).with(alpha);

        animatorSet.start();
    }

    /**
     * 初始化高德地图定位
     */
    private void initAmapLoc() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    private float floatLastX;
    private float floatLastY;
    private float mFloatBtnShowPosition;
    private float mFloatBtnHidePosition;

    /**
     * 隐藏在线量体按钮
     */
    private void hideCSBtn() {
        AnimatorSet animatorSet = new AnimatorSet();

        // Moves the button half past the nearer edge and fades it to half opacity. With a 1080-px
        // screen and a 200-px button at x 880 the target is 1080 - 100 = 980, and at x 0 it is
        // -100.
        if (mButtonFloat.getX() < WannaApp.getInstance().mScreenWidth / 2) {
            mFloatBtnHidePosition = -mButtonFloat.getWidth() / 2;
        } else {
            mFloatBtnHidePosition = WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth() / 2;
        }

        ObjectAnimator scrollX = ObjectAnimator.ofFloat(mButtonFloat, "x", mFloatBtnHidePosition);
        scrollX.setDuration(500);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(mButtonFloat, "alpha", 0.5f);
        alpha.setDuration(500);

        animatorSet.play(scrollX).with(alpha);

        animatorSet.start();
    }

    @Override
    public void onStart() {
        // Location starts here and stops in onStop, so fixes arrive only while the activity is
        // started.
        super.onStart();
        //启动定位
        mLocationClient.startLocation();
        // The answer sets whether a tap on the measure button shows the booking or the address form.
        if (!CommonMethodUtils.isMemberTokenEmpty()) {
            MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止定位
        mLocationClient.stopLocation();
    }

    /**
     * 初始化界面内容
     */
    private void initContent() {
        if (getIntent().hasExtra("categoryId")) {
            categoryId = getIntent().getStringExtra("categoryId");
        }
        if (getIntent().hasExtra("styleId")) {
            styleId = getIntent().getStringExtra("styleId");
        }
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        // The header is inflated with the grid as parent for its layout params but not attached,
        // and is then added as the grid's header view.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_suit_style_header, mSuitStyleGridView, false);
        headerImg = (ImageView) headerView.findViewById(R.id.imgSuitStyleHeader);
        mSuitStyleGridView.getRefreshableView().addHeaderView(headerView);
        mSuitStyleAdapter = new SuitStyleAdapter(this, data);
        mSuitStyleGridView.getRefreshableView().setAdapter(mSuitStyleAdapter);

        // Labels are set only for the pull-down end (true, false), so the pull-up end keeps its
        // own labels.
        ILoadingLayout startLabels = mSuitStyleGridView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");

        // BOTH enables pulling down to reload page 1 and pulling up to fetch the next page.
        mSuitStyleGridView.setMode(PullToRefreshBase.Mode.BOTH);
        mSuitStyleGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<HeadGridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<HeadGridView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<HeadGridView> refreshView) {
                onLoadMore();
            }
        });

        //获取套装款式数据
        onRefresh();
    }

    ///////////////////////////////服务端回传数据//////////////////////////////////////
    public void onEvent(HomePageStore.HomePageStoreChange event) {
        switch (event.getEvent()) {
            // Event FETCH_SUIT_STYLE_SUCCESS means the fetch succeeded, and FETCH_SUIT_STYLE_FAILED means it failed. On a failed refresh the
            // list is emptied. A failed load-more keeps the rows, but mPage has already been
            // incremented.
            case HomePageStore.HomePageStoreChange.FETCH_SUIT_STYLE_SUCCESS://获取套装款式数据
                // On success the rows go to refreshViewWithData, which replaces or appends them
                // according to isRefresh.
                refreshViewWithData(HomePageStore.get().getSuitStyleData().getReturnData().getGoodsList().getRows());
                break;
            case HomePageStore.HomePageStoreChange.FETCH_SUIT_STYLE_FAILED://获取套装款式数据失败
                if (isRefresh) {
                    data.clear();
                    mSuitStyleAdapter.notifyDataSetChanged();
                }
                // On failure the pull indicator is closed here. On success it is closed from the
                // header image callbacks instead.
                mSuitStyleGridView.onRefreshComplete();
                // A toast appears only when the store holds a non-empty reason.
                if (!CommonMethodUtils.isEmpty(HomePageStore.get().getFetchSuitStyleFailedReason())) {
                    showToast(HomePageStore.get().getFetchSuitStyleFailedReason());
                }
                break;
        }
    }

    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        switch (event.getEvent()) {
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_SUCCESS_EVENT:
                mHasMeasureDataFlag = true;
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_FAIL_EVENT:
                mHasMeasureDataFlag = false;
                break;
        }
    }

    private void refreshViewWithData(List<SuitStyleBean.Rows> list) {
        // A refresh clears the old rows first. A null or empty page appends nothing, so a
        // load-more past the last page leaves the list unchanged.
        if (isRefresh) {
            data.clear();
        }
        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        // The grid is notified and the refresh indicator closed only once the header image load
        // ends, whether it completes, fails or is cancelled. Until then the new rows are in data
        // but not yet announced.
        ImageDownloader.getInstance(mContext).displayImage(HomePageStore.get().getSuitStyleData().getReturnData().getStyleImage(), headerImg, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                mSuitStyleGridView.onRefreshComplete();
                mSuitStyleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                mSuitStyleGridView.onRefreshComplete();
                mSuitStyleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                mSuitStyleGridView.onRefreshComplete();
                mSuitStyleAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onRefresh() {
        // With no adapter built yet, no request is sent. initContent creates the adapter before
        // making its own call here.
        if (mSuitStyleAdapter != null) {
            mPage = 1;
            isRefresh = true;
            HomePageActionsCreator.get().fetchSuitStyleData(mPage + "", categoryId, styleId);
        }
    }

    public void onLoadMore() {
        // The page grows before the request is sent, so while on page 1 a pull-up asks for page 2.
        mPage++;
        isRefresh = false;
        HomePageActionsCreator.get().fetchSuitStyleData(mPage + "", categoryId, styleId);
    }


    /**
     * 初始化标题栏
     */
    private void initTitle() {
        // The title comes from the intent extra read in initContent, so that method has to run
        // first.
        mSuitStyleTitleBar.commonTitleBarInit(title, new MySessionTextView(mContext));
    }

    @Override
    protected void onDestroy() {
        // Stops the dispatcher from delivering further store events to this activity.
        Dispatcher.get().unregister(this);
        super.onDestroy();
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Only a logged-in user gets a dialog here. The choice between the two dialogs follows
            // mHasMeasureDataFlag.
            case R.id.style_measure_float_btn://在线量体入口
                if (CommonMethodUtils.isLogined(mContext)) {
                    MeasureOrder measureOrder = OrderMeasureStore.get().getMeasureOrder();
                    if (mHasMeasureDataFlag) {
                        MeasureOrderInfoDialog dialog = new MeasureOrderInfoDialog(this, measureOrder);
                        VdsAgent.showDialog(dialog);
                    } else {
                        // A new address dialog is built here, as in the touch listener.
                        mMeasureAddressDialog = new MeasureAddressInputDialog(this, OrderMeasureStore.get().getMeasureCityList());
                        mMeasureAddressDialog.show(mCity, mAddress, mDistrict);
                    }
                }
                break;
        }
    }
}
