/*
 * Shows a monthly list of buyer-show posts in a pull-to-refresh RecyclerView, fetched page by page
 * as JSON and parsed with Gson into BuyerShowWeekMonthBean before reaching BuyerShowMonthAdapter.
 * A draggable floating measure button snaps to the nearest screen edge and half-hides while the
 * list is dragged. A tap on it opens either an existing measure-order dialog or an address form,
 * depending on mHasMeasureDataFlag, which is set from OrderMeasureStore events. The address form
 * is prefilled from AMap location results that arrive between onStart and onStop. The location
 * client is only created in initContent, so the onStart, onStop and onDestroy calls depend on
 * onCreate having finished.
 */
package com.jalvevo.wanna.activity.buyersshow.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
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
import com.jalvevo.wanna.activity.buyersshow.adapter.BuyerShowMonthAdapter;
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

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class BuyerShowMonthActivity extends BaseActivity implements AMapLocationListener, View.OnClickListener {
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.buyers_show_function_titlebar)
    TitleBarWithAnim buyers_show_function_titlebar;
    private BuyerShowWeekAdapter adapter;
    private ArrayList<List<String>> lists;
    private List<BuyersShowFunctionBean.ReturnDataBean> functionBeanList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String type;
    /**
     * Next page number to request. initNetwork posts with the current value and then increments
     * it, so after the first load it is 2 and load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Rows per page, sent as "rows" in both the first-page request and the load-more requests.
     */
    private int pageTwoSize = 10;
    private BuyerShowWeekMonthBean buyerShowWeekMonthBean;
    /**
     * Reassigned for each post during parsing; each post's URL list is set from it before the next
     * post replaces it.
     */
    private List<String> picList = new ArrayList<>();
    private BuyerShowMonthAdapter monthAdapter;
    private int updatePage;
    @BindView(R.id.tv_show)
    TextView tv_show;

    @BindView(R.id.buyers_show_measure_float_btn)
    GifMovieView mButtonFloat;

    private float floatLastY, floatLastX;
    /**
     * Target x positions for the floating button: half off-screen at the nearest edge while
     * hidden, and flush with an edge while shown.
     */
    private float mFloatBtnHidePosition, mFloatBtnShowPosition;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    // 当前的经纬度地址信息
    private String mCity = "";
    /**
     * These three stay empty until a successful location fix arrives, and the address dialog is
     * prefilled with whatever they hold at the time of the tap.
     */
    private String mAddress = "";
    private String mDistrict = "";
    /**
     * True once OrderMeasureStore reports order data. It picks which dialog a tap on the floating
     * button opens.
     */
    private boolean mHasMeasureDataFlag = false;
    private MeasureAddressInputDialog mMeasureAddressDialog;

    /**
     * The order matters: views must be bound before initData touches rv_list and the title bar,
     * and mLoadingDialog is shown before the first request whose callbacks dismiss it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyers_show_weekmonth_layout);
        ButterKnife.bind(this);
        mLoadingDialog.show();
        initData();
        initContent();
    }


    /**
     * Sets up the floating button's look, its scroll-linked hiding, dragging and tap handling, and
     * then creates the location client that onStart and onStop use.
     */
    private void initContent() {
        // 请将Gif设置为动画，也就是调用后面两个方法
        mButtonFloat.setOnClickListener(this);
        mButtonFloat.setSetWidth(DisplayUtil.dip2px(70));
        mButtonFloat.setStyle(Paint.Style.FILL_AND_STROKE);
        mButtonFloat.setColor(0xff444444);
        mButtonFloat.setInterpolator(new LinearOutSlowInInterpolator());
        mButtonFloat.start();

        // Hides the button while the user drags the list and brings it back once scrolling stops.
        // The settling state leaves it where it is.
        rv_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showCSBtn();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        hideCSBtn();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Posted so that getX and getWidth read real values after layout; before layout both would
        // be 0.
        mButtonFloat.post(new Runnable() {
            @Override
            public void run() {
                mFloatBtnHidePosition = mButtonFloat.getX() - WannaApp.getInstance().mScreenWidth / 2 > 0 ? WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth() / 2 : -mButtonFloat.getWidth() / 2;
                mFloatBtnShowPosition = mButtonFloat.getX();
            }
        });

        // The drag area is the full screen width, and its height excludes a 45dp title bar and the
        // status bar.
        final int containerWidth = WannaApp.getInstance().mScreenWidth;
        final int containerHeight = WannaApp.getInstance().mScreenHeight - DisplayUtil.dip2px(45) - WannaApp.getInstance().getStatusBarHeight();
        // The down position in touchDownX/Y is kept for the whole gesture to tell a tap from a
        // drag. floatLastX/Y is updated on every move so that each move applies only the delta
        // since the previous event.
        mButtonFloat.setOnTouchListener(new View.OnTouchListener() {
                float touchDownX = 0;
                float touchDownY = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Float shouldXPosition;
                Float shouldYPosition;
                boolean result = false;
                ObjectAnimator toLeftAnimation;
                AnimatorSet animatorSet;
                ObjectAnimator animatorX;
                ObjectAnimator animatorY;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        floatLastX = event.getRawX();
                        floatLastY = event.getRawY();

                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();

                        // Returning true on down is what makes the view receive the following move
                        // and up events.
                        result = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        result = true;
                        shouldXPosition = floatLastX - event.getRawX();
                        shouldYPosition = floatLastY - event.getRawY();
                        // The button moves by the finger's delta. With floatLastY = 500 and a raw
                        // y of 530, shouldYPosition is -30, so the button moves 30px down.
                        float moveToY = mButtonFloat.getY() - shouldYPosition;
                        float moveToX = mButtonFloat.getX() - shouldXPosition;

                        // Clamped vertically between 45dp and the bottom of the area minus the
                        // button height, and horizontally within 0 and the width minus the button
                        // width, so it cannot be dragged off-screen.
                        if (moveToY < DisplayUtil.dip2px(45)) {
                            moveToY = DisplayUtil.dip2px(45);
                        } else if (moveToY > containerHeight - mButtonFloat.getHeight()) {
                            moveToY = containerHeight - mButtonFloat.getHeight();
                        }

                        if (moveToX < 0) {
                            moveToX = 0F;
                        } else if (moveToX > containerWidth - mButtonFloat.getWidth()) {
                            moveToX = containerWidth - mButtonFloat.getWidth();
                        }


                        animatorY = ObjectAnimator.ofFloat(mButtonFloat, "y", mButtonFloat.getY(), moveToY);
                        animatorX = ObjectAnimator.ofFloat(mButtonFloat, "x", mButtonFloat.getX(), moveToX);

                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animatorX, animatorY);
                        // Zero duration makes the move land immediately while still going through
                        // the x and y properties.
                        animatorSet.setDuration(0);
                        animatorSet.start();

                        floatLastX = event.getRawX();
                        floatLastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        shouldXPosition = 0F;
                        // The button snaps to the edge nearer the release point. With a 1080px
                        // screen and a 200px button, a release at raw x 700 (more than 540)
                        // animates x to 880, and anything at or left of 540 animates x to 0.
                        if (event.getRawX() > WannaApp.getInstance().mScreenWidth / 2) {
                            shouldXPosition = (float) (WannaApp.getInstance().mScreenWidth) - mButtonFloat.getWidth();
                        }

                        toLeftAnimation = ObjectAnimator.ofFloat(mButtonFloat, "x", shouldXPosition);
                        toLeftAnimation.start();

                        // 判断是否有移动
                        if (Math.abs(event.getRawX() - touchDownX) < 20 && Math.abs(event.getRawY() - touchDownY) < 20) {
                            if (CommonMethodUtils.isLogined(mContext)) {
                                if (CommonMethodUtils.isLogined(mContext)) {
                                    MeasureOrder order = OrderMeasureStore.get().getMeasureOrder();

                                    if (mHasMeasureDataFlag) {
                                        MeasureOrderInfoDialog dialog = new MeasureOrderInfoDialog(mContext, order);
                                        dialog.show();
                                    } else {
                                        // The address dialog is created afresh on each tap, here
                                        // and in onClick's else branch.
                                        mMeasureAddressDialog = new MeasureAddressInputDialog(mContext, OrderMeasureStore.get().getMeasureCityList());
                                        mMeasureAddressDialog.show(mCity, mAddress, mDistrict);
                                    }
                                }
                            }
                            // Only a tap consumes the up event. A drag leaves result false after
                            // the snap animation has started.
                            result = true;
                        }
                        break;
                    default:
                        result = false;
                        break;
                }
                return result;
            }
        });

        initAmapLoc();
    }

    /**
     * Receives store change events. After a cancel succeeds or fails, the order is queried again;
     * the data events set or clear the flag that picks the tap dialog.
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
                // 有量体订单数据
                mHasMeasureDataFlag = true;
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_FAIL_EVENT:
                // 量体订单数据已移除
                mHasMeasureDataFlag = false;
                break;
        }
    }

    /**
     * Queries the member's measure data only when a member token exists. The answer comes back
     * later through onEvent as a data success or fail event.
     */
    private void updateMeasure() {

        if (!CommonMethodUtils.isMemberTokenEmpty()) {
            MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Location is requested each time the screen becomes visible and stopped in onStop, so the
        // address fields can change between visits.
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
        // The client is released before super.onDestroy.
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    /**
     * Returns the button to full opacity at the nearer edge over 500ms. With a 1080px screen and a
     * 200px button at x 980, it moves to 880; at x 300 it moves to 0.
     */
    private void showCSBtn() {

        AnimatorSet animationSet = new AnimatorSet();

        if (mButtonFloat.getX() < WannaApp.getInstance().mScreenWidth / 2) {
            mFloatBtnShowPosition = 0;
        } else {
            mFloatBtnShowPosition = (float) (WannaApp.getInstance().mScreenWidth) - mButtonFloat.getWidth();
        }

        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(mButtonFloat, "x", mFloatBtnShowPosition);
        moveAnim.setDuration(500);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mButtonFloat, "alpha", 1);
        alphaAnim.setDuration(500);

        animationSet.play(moveAnim).with(alphaAnim);
        animationSet.start();

    }

    /**
     * Configures a high-accuracy request that includes address fields and does not use the cached
     * location; results go to onLocationChanged.
     */
    private void initAmapLoc() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        // 高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);

        // 获取一次定位结果
        mLocationOption.setOnceLocationLatest(true);

        mLocationClient.setLocationListener(this);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

    }

    /**
     * Slides the button half past its nearer edge and fades it to 0.5 alpha over 500ms. With a
     * 1080px screen and a 200px button, the right-side target is 1080 - 100 = 980, and the
     * left-side target is -100.
     */
    private void hideCSBtn() {
        AnimatorSet animationSet = new AnimatorSet();

        if (mButtonFloat.getX() < WannaApp.getInstance().mScreenWidth / 2) {
            mFloatBtnHidePosition = -mButtonFloat.getWidth() / 2;
        } else {
            mFloatBtnHidePosition = (float) (WannaApp.getInstance().mScreenWidth) - mButtonFloat.getWidth() / 2;
        }

        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(mButtonFloat, "x", mFloatBtnHidePosition);
        moveAnim.setDuration(500);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mButtonFloat, "alpha", 0.5f);
        alphaAnim.setDuration(500);

        animationSet.play(moveAnim).with(alphaAnim);
        animationSet.start();
    }

    /**
     * The layout manager and monthAdapter are created before the first initNetwork call, because
     * its callback attaches monthAdapter to rv_list.
     */
    private void initData() {
        lists = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(mLinearLayoutManager);

        functionBeanList = new ArrayList<>();

        monthAdapter = new BuyerShowMonthAdapter(BuyerShowMonthActivity.this);

        String title = getIntent().getStringExtra("title");
        buyers_show_function_titlebar.setTitle(title);
        buyers_show_function_titlebar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        buyers_show_function_titlebar.addRightDisplayView(R.drawable.icon_photo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing a picture is only opened when the login check passes.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startActivity(new Intent(BuyerShowMonthActivity.this, PublishPictureActivity.class));
                }
            }
        });
        // type is only used by load-more to fill the URL placeholder, while initNetwork always
        // fills it with "month".
        type = getIntent().getStringExtra("type");
        initNetwork(pageIndex + "", pageTwoSize + "");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over at page 1, and initNetwork then moves pageIndex to 2.
                pageIndex = 1;
                initNetwork(pageIndex + "", pageTwoSize + "");
                refreshlayout.finishRefresh();//传入false表示刷新失败
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Here page and rows are put as numbers, while initNetwork puts them as strings.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("page", pageIndex);
                    jsonObject.put("rows", pageTwoSize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The endpoint template has its "billbord" and "memberId" placeholders replaced by
                // the list type and the current member id.
                HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_WEEK_AND_MONTH.replace("billbord", type).replace("memberId", UserAccountStore.get().getMemberId()), jsonObject.toString(), new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String responseString, Headers headers) {
                        Gson gson = new Gson();
                        BuyerShowWeekMonthBean showFunctionBean = gson.fromJson(responseString, BuyerShowWeekMonthBean.class);

                        // Posts without a buyerShowId are dropped. The i-- makes the element
                        // shifted into slot i get checked too: for [A, null, null, B], both nulls
                        // go and A and B remain.
                        for (int i = 0; i < showFunctionBean.getReturnData().size(); i++) {
                            if (showFunctionBean.getReturnData().get(i).getBuyerShowId() == null) {
                                showFunctionBean.getReturnData().remove(i);
                                i--;
                            }
                        }

                        for (int i = 0; i < showFunctionBean.getReturnData().size(); i++) {
                            String picUlr = showFunctionBean.getReturnData().get(i).getShowPicurl();

                            // showPicurl holds comma-separated image URLs, so "a.jpg,b.jpg"
                            // becomes a two-entry list. Arrays.asList gives a fixed-size list
                            // backed by the split array.
                            picList = Arrays.asList(picUlr.split(","));

                            showFunctionBean.getReturnData().get(i).setUrlList(picList);

                        }


                        // Appends the page to the adapter's data instead of replacing it. An empty
                        // page still counts, so pageIndex advances even when the toast says
                        // nothing more is left.
                        monthAdapter.addDatas(showFunctionBean);
                        monthAdapter.notifyDataSetChanged();
                        if (showFunctionBean.getReturnData().isEmpty()) {
                            Toast.makeText(BuyerShowMonthActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                        }
                        pageIndex++;
                        LogUtil.e("pageIndex====" + pageIndex);
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Request request, String failReason) {
                        mLoadingDialog.dismiss();
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                        LogUtil.e("-------->error:" + failReason.toString());
                    }
                });


                // Runs right after the request is posted, before its callback arrives, so the
                // footer closes independently of the response.
                refreshlayout.finishLoadmore();//传入false表示加载失败
            }
        });

    }

    /**
     * Loads one page of the month list and replaces the adapter's data with it. Both callbacks
     * dismiss the loading dialog shown in onCreate.
     */
    private void initNetwork(String page, String rows) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("rows", rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(InterfaceConstants.BUYERS_SHOW_WEEK_AND_MONTH.replace("billbord", "month").replace("memberId", UserAccountStore.get().getMemberId()), jsonObject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                Gson gson = new Gson();
                buyerShowWeekMonthBean = gson.fromJson(responseString, BuyerShowWeekMonthBean.class);

                // An empty first page shows the tv_show placeholder and attaches no adapter.
                if (buyerShowWeekMonthBean.getReturnData().isEmpty()) {
                    tv_show.setVisibility(View.VISIBLE);

                } else {

                    // Same null-id filtering and URL splitting as the load-more path, applied to
                    // the freshly loaded first page.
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

                    monthAdapter.setBuyersShowFunctionBean(buyerShowWeekMonthBean);
                    // Setting the adapter again on each refresh rebinds the list to the replaced
                    // data.
                    rv_list.setAdapter(monthAdapter);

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
        // Runs as soon as the request is posted, whether or not it succeeds, which is why refresh
        // sets pageIndex to 1 before calling.
        pageIndex++;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix. On any other result the previous city, address and
        // district are kept.
        if (aMapLocation !=null && aMapLocation.getErrorCode() == 0) {
            mCity = aMapLocation.getCity();
            mAddress = aMapLocation.getAddress();
            mDistrict = aMapLocation.getDistrict();

        }
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // Mirrors the tap path in the touch listener. When the user is logged in it returns after
        // opening a dialog; otherwise it falls through to break.
        switch (v.getId()) {
            case R.id.buyers_show_measure_float_btn:
                if (CommonMethodUtils.isLogined(mContext)) {

                    MeasureOrder order = OrderMeasureStore.get().getMeasureOrder();

                    if (mHasMeasureDataFlag) {

                        MeasureOrderInfoDialog dialog = new MeasureOrderInfoDialog(mContext, order);
                        dialog.show();
                    } else {
                        // mMeasureAddressDialog is created here as in the touch listener's tap path.
                        mMeasureAddressDialog = new MeasureAddressInputDialog(mContext, OrderMeasureStore.get().getMeasureCityList());
                        mMeasureAddressDialog.show(mCity, mAddress, mDistrict);
                    }
                    return;
                }
                break;
        }
    }


    /**
     * Writes str2 to as.txt in a myLog folder, on external storage when it is mounted and in the
     * app's files directory otherwise. The folder is created if missing.
     */
    private void logtoSD(String str2) {

        String PATH;

// 获取文件路径：
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            PATH =  Environment.getExternalStorageDirectory().getAbsolutePath() +
                    File.separator + "myLog";
        } else {
            PATH = getFilesDir().getAbsolutePath() + File.separator + "myLog";
        }
// 新建文件夹：
        File logFolder = new File(PATH);
        if (!logFolder.exists())
            logFolder.mkdirs();
// 写东西进txt：
        try {
            // step1. 声明文件操作类
            FileWriter fw = new FileWriter(PATH + "/" + "as.txt");
            fw.flush();
            // step3. 写内容
            fw.write(str2);
            // step4. 关闭文件
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
