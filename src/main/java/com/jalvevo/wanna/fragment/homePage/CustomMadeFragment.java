/*
 * Shows a scrolling list of custom-made categories with a draggable floating button that either
 * shows a measurement order or opens an address form to book one. onAttach registers with the
 * Dispatcher and requests the category data, the member's measure data and the city list. The
 * stores answer through the onEvent overloads, which fill the list adapter, pass the city list to
 * the address dialog and set the flag that decides which dialog the button opens. onCreateView
 * builds the views and calls initContent, which also creates the location client that onStart and
 * onStop switch on and off. Each successful location fix stores a city, address and district that
 * prefill the address dialog.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.adapter.homePage.CustomMadeListAdapter;
import com.jalvevo.wanna.bean.measure.MeasureOrder;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.view.GifMovieView;
import com.jalvevo.wanna.view.MeasureAddressInputDialog;
import com.jalvevo.wanna.view.MeasureOrderErrorDialog;
import com.jalvevo.wanna.view.MeasureOrderInfoDialog;
import com.jalvevo.wanna.view.SingleToast;

/**
 * Acts as the click listener of the floating button and as the listener of its own location
 * client, so both callbacks land on this instance.
 */
@Instrumented
public class CustomMadeFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener {

    private RecyclerView mCustomList;
    private CustomMadeListAdapter mCustomMadeListAdapter;
    private GifMovieView mButtonFloat;
    private MeasureAddressInputDialog mMeasureAddressDialog;
    /**
     * floatLastX and floatLastY hold the raw pointer position of the previous touch event, so each
     * move shifts the button by the difference; the two positions are the x values that the hide
     * and show animations target.
     */
    private float floatLastX, floatLastY, mFloatBtnHidePosition, mFloatBtnShowPosition;

    /**
     * Set by ORDER_DATA_SUCCESS_EVENT and cleared by ORDER_DATA_FAIL_EVENT; when true a tap on the
     * button opens the order info dialog, otherwise the address input dialog.
     */
    private boolean mHasMeasureDataFlag = false;

    /* 高德地图域 */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last city, address and district from a successful location fix, handed to the address dialog
     * each time it is shown.
     */
    private String mCity = "", mAddress = "", mDistrict = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_tab_cutom_made, null);
        mCustomList = (RecyclerView) view.findViewById(R.id.fragment_main_tab_made_custom_list);
        mButtonFloat = (GifMovieView) view.findViewById(R.id.custom_measure_float_btn);

        mCustomList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts with no data and only a footer view; rows arrive through updateView once the
        // store reports the categories.
        mCustomMadeListAdapter = new CustomMadeListAdapter(getContext(), null);
        mCustomMadeListAdapter.addFooterView(getFooterView());
        mCustomList.setAdapter(mCustomMadeListAdapter);

        initContent();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Requests the categories again when the tab becomes visible and the adapter holds a
        // single item, which is the case when only the footer added in onCreateView is present.
        if (!hidden && mCustomMadeListAdapter != null && mCustomMadeListAdapter.getItemCount() == 1) {
            HomePageActionsCreator.get().getCustomCategory();
        }
    }

    private void updateView() {
        // Replaces the adapter's whole data set with what HomePageStore last stored, and relies on
        // the adapter created in onCreateView.
        mCustomMadeListAdapter.setNewData(HomePageStore.get().getCustomCategoryData());
    }

    public void onEvent(HomePageStore.HomePageStoreChange event) {
        switch (event.getEvent()) {
            // Event GET_CUSTOM_CATEGORY_DATA_SUCCESS carries new category data from HomePageStore. Event GET_CUSTOM_CATEGORY_DATA_FALL only warns when
            // there is no network.
            case HomePageStore.HomePageStoreChange.GET_CUSTOM_CATEGORY_DATA_SUCCESS:
                updateView();
                break;
            case HomePageStore.HomePageStoreChange.GET_CUSTOM_CATEGORY_DATA_FALL:
                if (!HttpUtil.isNetworkConnected(mContext)) {
                    showToast("网络未连接，请检查网络设置");
                }
                break;
            default:
                break;
        }
    }

    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        switch (event.getEvent()) {
            // Event GET_MEASURE_CITY_LIST_SUCCESS_EVENT brings the city list, MEASURE_NEW_ORDER_SUCCESS_ACTION a booking made, MEASURE_NEW_ORDER_FAIL_ACTION a booking refused. Events ORDER_DATA_SUCCESS_EVENT and
            // ORDER_DATA_FAIL_EVENT set and clear the flag that picks which dialog a tap on the float button opens.
            // Events CANCEL_OK_EVENT and CANCEL_NG_EVENT both query the measure data again after a cancel,
            // whether it succeeded or failed.
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.GET_MEASURE_CITY_LIST_SUCCESS_EVENT:
                if (mMeasureAddressDialog != null) {
                    mMeasureAddressDialog.setCityList(OrderMeasureStore.get().getMeasureCityList());
                }
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_SUCCESS_ACTION:
                // After a successful booking the measure data is queried again, so the ORDER_DATA
                // event that follows refreshes the flag for the next tap.
                SingleToast.showMeasureSuccessToast(getContext());
                updateMeasure();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_FAIL_ACTION:
                VdsAgent.showDialog(new MeasureOrderErrorDialog(getContext(), OrderMeasureStore.get().getMeasureOrderErrMsg()));
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_SUCCESS_EVENT:
                mHasMeasureDataFlag = true;
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_OK_EVENT:
                showToast("量体订单取消成功");
                updateMeasure();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_NG_EVENT:
                showToast("取消失败, 请稍后再试");
                updateMeasure();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_FAIL_EVENT:
                mHasMeasureDataFlag = false;
                break;
            default:
                break;
        }
    }

    private void updateMeasure() {
        // Without a member token nothing is queried, so mHasMeasureDataFlag keeps whatever value
        // it last had.
        if (CommonMethodUtils.isMemberTokenEmpty())
            return;
        MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in onAttach, so store events stop reaching this fragment
        // once it is detached.
        Dispatcher.get().unregister(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registering comes before the three requests below; otherwise their answering events
        // could be posted before this fragment listens for them.
        Dispatcher.get().register(this);
        HomePageActionsCreator.get().getCustomCategory();
        updateMeasure();
        MeasureActionsCreator.get().queryNewCityData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // mLocationClient exists here because onCreateView, which runs before onStart, reaches
        // initAmapLoc through initContent. Stopping it in onStop means fixes only arrive while the
        // fragment is started.
        mLocationClient.startLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLocationClient.stopLocation();
    }

    public View getFooterView() {
        return View.inflate(getContext(), R.layout.homepage_footer_view, null);
    }

    private void initContent() {
        mButtonFloat.setOnClickListener(this);
        mButtonFloat.setSetWidth(DisplayUtil.dip2px(70));
        mButtonFloat.setStyle(Paint.Style.FILL_AND_STROKE);
        mButtonFloat.setColor(Color.DKGRAY);
        mButtonFloat.setInterpolator(new LinearOutSlowInInterpolator());
        mButtonFloat.start();
        // Dragging the list tucks the button half off the screen edge and dims it, and once
        // scrolling settles to idle it slides back fully visible. The settling state leaves the
        // button where it is.
        mCustomList.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showCSBtn();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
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

        // Posted so that it runs after layout, when getX and getWidth hold measured values.
        // Example: with a screen 1080 wide and a button 140 wide at x 900, 900 - 540 > 0, so the
        // hide position is 1080 - 70 = 1010; at x 40 it would be -70. The starting x is kept as
        // the show position.
        mButtonFloat.post(new Runnable() {
            @Override
            public void run() {

                mFloatBtnHidePosition = mButtonFloat.getX() - WannaApp.getInstance().mScreenWidth / 2 > 0 ?
                        WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth() / 2 :
                        -mButtonFloat.getWidth() / 2;

                mFloatBtnShowPosition = mButtonFloat.getX();
            }
        });

        /**
         * 分别为最大值- Item高度 - 状态栏 ,距离顶部距离
         */
        final int containerWidth = WannaApp.getInstance().mScreenWidth, containerHeight = WannaApp.getInstance().mScreenHeight -
                DisplayUtil.dip2px(45) - WannaApp.getInstance().getStatusBarHeight();

        // A drag keeps y between DisplayUtil.dip2px(45) and containerHeight minus the button
        // height, and x between 0 and containerWidth minus the button width. Example: if
        // dip2px(45) gives 135, the screen height is 1920 and the status bar is 72, then
        // containerHeight is 1713 and a button 210 high stops at y 1503.
        mButtonFloat.setOnTouchListener(new View.OnTouchListener() {

            // Pointer position at ACTION_DOWN, kept for the whole gesture so that ACTION_UP can
            // tell a tap from a drag.
            float touchDownX = 0, touchDownY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isConsumed = false;

                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:
                        floatLastX = event.getRawX();
                        floatLastY = event.getRawY();
                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();
                        // Consuming ACTION_DOWN makes this listener receive the rest of the
                        // gesture. Because it returns true, the view's own touch handling, and
                        // with it onClick, does not run for these gestures, so taps are detected
                        // in ACTION_UP instead.
                        isConsumed = true;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // The difference is previous minus current, so subtracting it from the
                        // view position moves the button with the finger: a last rawY of 500 and a
                        // current rawY of 520 give -20, and y grows by 20.
                        float lastYImpl = floatLastY - event.getRawY();
                        float lastXImpl = floatLastX - event.getRawX();

                        float newYPosition = mButtonFloat.getY() - lastYImpl;
                        float newXPosition = mButtonFloat.getX() - lastXImpl;

                        if (newYPosition < DisplayUtil.dip2px(45)) {
                            newYPosition = DisplayUtil.dip2px(45);
                        } else if (newYPosition > containerHeight - mButtonFloat.getHeight()) {
                            newYPosition = containerHeight - mButtonFloat.getHeight();
                        }

                        if (newXPosition < 0) {
                            newXPosition = 0;
                        } else if (newXPosition > containerWidth - mButtonFloat.getWidth()) {
                            newXPosition = containerWidth - mButtonFloat.getWidth();
                        }

                        // Zero-duration animators set x and y at once, so the button follows the
                        // finger without easing.
                        ObjectAnimator yA = ObjectAnimator.ofFloat(mButtonFloat, "y", mButtonFloat.getY(),
                                newYPosition);
                        ObjectAnimator xA = ObjectAnimator.ofFloat(mButtonFloat, "x", mButtonFloat.getX(),
                                newXPosition);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(xA, yA);
                        animatorSet.setDuration(0);
                        animatorSet.start();

                        // Updated after each move, so the next delta is measured from this event
                        // and not from ACTION_DOWN.
                        floatLastX = event.getRawX();
                        floatLastY = event.getRawY();
                        isConsumed = true;
                        break;

                    case MotionEvent.ACTION_UP:

                        // On release the button snaps to the side where the finger was lifted:
                        // with a screen 1080 wide and a button 140 wide, a rawX of 700 gives x 940
                        // and a rawX of 300 gives x 0. The animator runs for its default duration.
                        float newX = 0;
                        if (event.getRawX() > WannaApp.getInstance().mScreenWidth / 2) {
                            newX = WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth();
                        }
                        ObjectAnimator objects = ObjectAnimator.ofFloat(mButtonFloat, "x", newX);
                        objects.start();

                        // A release within 20 pixels of the down point on both axes counts as a
                        // tap and leads to the same dialog choice as onClick; a longer move is
                        // left unconsumed.
                        if (Math.abs(event.getRawX() - touchDownX) < 20 &&
                                Math.abs(event.getRawY() - touchDownY) < 20) {
                            if (CommonMethodUtils.isLogined(mContext) &&
                                    CommonMethodUtils.isLogined(mContext)) {
                                MeasureOrder order = OrderMeasureStore.get().getMeasureOrder();
                                if (mHasMeasureDataFlag) {
                                    MeasureOrderInfoDialog dialog = new MeasureOrderInfoDialog(getContext(), order);
                                    if (dialog instanceof Dialog) {
                                        VdsAgent.showDialog(dialog);
                                    } else {
                                        dialog.show();
                                    }
                                } else {
                                    // The address dialog is created on the first tap, and onClick
                                    // reuses this field. onClick's else branch creates
                                    // mMeasureAddressDialog itself if no tap has assigned it yet.
                                    mMeasureAddressDialog = new MeasureAddressInputDialog(getContext(), OrderMeasureStore.get().getMeasureCityList());
                                    mMeasureAddressDialog.show(mCity, mAddress, mDistrict);
                                }
                            }
                            isConsumed = true;
                        }

                        break;
                }
                return isConsumed;
            }
        });

        // Creates the location client last in the setup; onStart and onStop both depend on it
        // existing.
        initAmapLoc();

    }

    /**
     * Picks the show position from the half of the screen that the button's x lies in, then slides
     * the button there over 500 ms and restores full opacity. Example: with a width of 1080 and a
     * button 140 wide, x -70 targets 0 and x 1010 targets 940.
     */
    private void showCSBtn() {
        AnimatorSet animationSet = new AnimatorSet();
        if (mButtonFloat.getX() < WannaApp.getInstance().mScreenWidth / 2) {
            mFloatBtnShowPosition = 0;
        } else {
            mFloatBtnShowPosition = WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth();
        }

        ObjectAnimator translationXofIVTree = ObjectAnimator.ofFloat(
                mButtonFloat,
                "x",
                mFloatBtnShowPosition
        );
        translationXofIVTree.setDuration(500);

        ObjectAnimator alphaOfIVTree = ObjectAnimator.ofFloat(
                mButtonFloat, "alpha", 1.0f
        );
        alphaOfIVTree.setDuration(500);

        animationSet.play(translationXofIVTree).with(alphaOfIVTree);
        animationSet.start();
    }

    private void initAmapLoc() {
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        // High-accuracy mode with address lookup switched on, since onLocationChanged reads the
        // city, address and district from the result; the location cache is switched off.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setOnceLocationLatest(true);
        // Fixes arrive in this fragment's onLocationChanged; startLocation is called in onStart,
        // not here.
        mLocationClient.setLocationListener(this);
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Slides the button so that half of it lies beyond the nearer edge and fades it to half
     * opacity over 500 ms. With a width of 1080 and a button 140 wide, x 200 targets -70 and x 900
     * targets 1010. The target is recomputed on each call, overwriting the value set in the posted
     * runnable.
     */
    private void hideCSBtn() {
        AnimatorSet animationSet = new AnimatorSet();
        if (mButtonFloat.getX() < WannaApp.getInstance().mScreenWidth / 2) {
            mFloatBtnHidePosition = -mButtonFloat.getWidth() / 2;
        } else {
            mFloatBtnHidePosition = WannaApp.getInstance().mScreenWidth - mButtonFloat.getWidth() / 2;
        }

        ObjectAnimator translationXofIVTree = ObjectAnimator.ofFloat(
                mButtonFloat,
                "x",
                mFloatBtnHidePosition
        );
        translationXofIVTree.setDuration(500);

        ObjectAnimator alphaOfIVTree = ObjectAnimator.ofFloat(
                mButtonFloat, "alpha", 0.5f
        );
        alphaOfIVTree.setDuration(500);

        animationSet.play(translationXofIVTree).with(alphaOfIVTree);
        animationSet.start();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to VdsAgent before the click is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.custom_measure_float_btn:
                // Nothing happens for a user who is not logged in; otherwise the flag picks
                // between the order info dialog and the address dialog.
                if (CommonMethodUtils.isLogined(mContext)) {
                    MeasureOrder order = OrderMeasureStore.get().getMeasureOrder();
                    if (mHasMeasureDataFlag) {
                        MeasureOrderInfoDialog dialog = new MeasureOrderInfoDialog(getContext(), order);
                        if (dialog instanceof Dialog) {
                            VdsAgent.showDialog(dialog);
                        } else {
                            dialog.show();
                        }
                    } else {
                        // Reusing one dialog keeps any city list that
                        // GET_MEASURE_CITY_LIST_SUCCESS_EVENT passed to it through setCityList.
                        if (mMeasureAddressDialog == null) {
                            mMeasureAddressDialog = new MeasureAddressInputDialog(getContext(), OrderMeasureStore.get().getMeasureCityList());
                        }
                        mMeasureAddressDialog.show(mCity, mAddress, mDistrict);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        VdsAgent.onLocationChanged(this, aMapLocation);
        // Only a fix with error code 0 replaces the three fields; a null or failed result leaves
        // the previous values in place for the address dialog.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mCity = aMapLocation.getCity();
                mAddress = aMapLocation.getAddress();
                mDistrict = aMapLocation.getDistrict();
            }
        }
    }
}
