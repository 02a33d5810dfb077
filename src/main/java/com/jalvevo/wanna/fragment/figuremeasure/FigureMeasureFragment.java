/*
 * Lists the member's body-measurement records and lets them book a measurement. onCreateView
 * registers the fragment and ShoppingCartStore with Dispatcher. initContent then asks
 * MeasureActionsCreator for the member's measure data and the city list, sets up the location
 * client and fires the first list load. Results come back as store events: ShoppingCartStore
 * events refresh the list and the empty layout. OrderMeasureStore events set whether measure data
 * exists, feed the city list to the address dialog, show order errors and re-query after a cancel
 * or a new order. The measure button opens an order-info dialog when data exists, otherwise an
 * address dialog prefilled from the latest location fix.
 */
package com.jalvevo.wanna.fragment.figuremeasure;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.actions.ShoppingCartActionsCreator;
import com.jalvevo.wanna.activity.navigationDrawer.MeasureDetailWebActivity;
import com.jalvevo.wanna.adapter.FigureMeasureAdapter;
import com.jalvevo.wanna.bean.measure.MeasureOrder;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.ShoppingCartStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.MeasureAddressInputDialog;
import com.jalvevo.wanna.view.MeasureOrderErrorDialog;
import com.jalvevo.wanna.view.MeasureOrderInfoDialog;
import com.jalvevo.wanna.view.SingleToast;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的量体界面
 */
@Instrumented
public class FigureMeasureFragment extends BaseFragment implements XListView.IXListViewListener, AMapLocationListener {

    /**
     * Only value that choice is compared against; the adapter is created only when choice equals
     * it.
     */
    private static final int FIGURE_MEASURE = 0;

    /**
     * Defaults to FIGURE_MEASURE; setData can change it, and it is read once in initContent.
     */
    private int choice = FIGURE_MEASURE;

    @BindView(R.id.list_my_bill)
    XListView mListView;
    @BindView(R.id.fragment_my_ly_empty_list)
    LinearLayout mLayEmpty;
    @BindView(R.id.fragment_my_btn_measure)
    Button mBtnMeasure;
    private List<NewMeasureListBean.ReturnData> mListData = new ArrayList<>();
    private FigureMeasureAdapter mFigureMeasureAdapter;
    /**
     * Source for item clicks; filled by upDateMeasure, setData or getDataFromSP, and null until
     * one of them runs.
     */
    private NewMeasureListBean mNewMeasureListBean;
    // 是否有量体信息
    private boolean mHasMeasureDataFlag = false;

    // 定位相关
    private String mCity = "";
    /**
     * mCity, mAddress and mDistrict start empty and are overwritten only by a successful fix, so
     * the address dialog receives empty strings if no fix has arrived yet.
     */
    private String mAddress = "";
    private String mDistrict = "";
    /**
     * Created in initAmapLoc, started in onStart, stopped in onStop and destroyed in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Kept so the city-list event can update an open address dialog; null until the button is
     * first pressed without measure data.
     */
    private MeasureAddressInputDialog mMeasureAddressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View convertView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_my_bill, null);
        ButterKnife.bind(this, convertView);
        // Registration comes before initContent, whose queries answer through the onEvent methods.
        Dispatcher.get().register(this);
        Dispatcher.get().register(ShoppingCartStore.get());
        initContent();
        LogUtil.d("onCreateView");
        return convertView;
    }

    private void initContent() {
        // 查询会员的量体数据
        MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
        // 获取量体城市列表
        MeasureActionsCreator.get().queryNewCityData();

        // Location is only prepared here; onStart, which runs after onCreateView, starts it.
        initAmapLoc();
        if (choice == FIGURE_MEASURE) {// 量体
            mFigureMeasureAdapter = new FigureMeasureAdapter(getActivity(),
                    mListData);
            mListView.setAdapter(mFigureMeasureAdapter);
        }
        // 不允许上拉加载更多
        mListView.setPullLoadEnable(false);
        // 支持刷新
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        // item点击监听，位置减去列表头部
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(mContext, MeasureDetailWebActivity.class);
                // The id comes from mNewMeasureListBean rather than the adapter, so that bean must
                // already hold data when a row is clicked.
                intent.putExtra("id", mNewMeasureListBean.getReturnData().get(position - 1).getMeasureId());
                mContext.startActivity(intent);

            }
        });
        // Triggers the first load; the list fills when GET_MEASURE_DATA_SUCCESS arrives.
        onRefresh();

        // 量体
        mBtnMeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonMethodUtils.isLogined(mContext)) {
                    if (CommonMethodUtils.isLogined(mContext)) {
                        // The order is read from OrderMeasureStore at click time, so it reflects
                        // the most recently queried data.
                        MeasureOrder order = OrderMeasureStore.get().getMeasureOrder();
                        // mHasMeasureDataFlag is set by ORDER_DATA_SUCCESS_EVENT and cleared by
                        // ORDER_DATA_FAIL_EVENT. With data the stored order is shown; otherwise
                        // the member enters an address, starting from the last located city,
                        // address and district.
                        if (mHasMeasureDataFlag) {
                            MeasureOrderInfoDialog alert = new MeasureOrderInfoDialog(getContext(), order);
                            // A Dialog instance is shown through VdsAgent.showDialog, and other
                            // types through their own show().
                            if (!(alert instanceof Dialog)) {
                                alert.show();
                            } else {
                                VdsAgent.showDialog((Dialog) alert);
                            }
                        } else {
                            mMeasureAddressDialog = new MeasureAddressInputDialog(getContext(),
                                    OrderMeasureStore.get().getMeasureCityList());
                            mMeasureAddressDialog.show(mCity, mAddress, mDistrict);
                        }

                    }

                }

            }
        });
    }

    /**
     * Restores the list from JSON cached under the figure_measure_data preference key. With no
     * cached text it falls back to a server refresh, and an empty cached list only shows a toast.
     */
    private void getDataFromSP() {

        String measure_json = SharedPreferenceUtil.getSharedStringData(
                mContext, "figure_measure_data");

        if (!measure_json.equals("")) {
            LogUtil.d("measure_json 存在");
            mNewMeasureListBean = new Gson().fromJson(measure_json,
                    NewMeasureListBean.class);
            // Clearing before adding replaces the list the adapter shows, rather than appending to
            // it.
            mListData.clear();
            mListData.addAll(mNewMeasureListBean.getReturnData());
            mFigureMeasureAdapter.notifyDataSetChanged();
            if (mListData.size() == 0) {
                showToast("暂无量体数据");
            }
        } else {
            onRefresh();
        }
    }

    /**
     * Only stores the values; choice takes effect only if it is set before initContent runs.
     */
    public void setData(NewMeasureListBean mSelecedItemDetail, int choice) {
        this.choice = choice;
        mNewMeasureListBean = mSelecedItemDetail;
    }

    // 刷新数据
    @Override
    public void onRefresh() {
        // The result is delivered as a ShoppingCartChangeEvent handled by onEvent below.
        ShoppingCartActionsCreator.get().getMeasureData();
    }

    // 上啦加载
    @Override
    public void onLoadMore() {

    }

    public void onEvent(ShoppingCartStore.ShoppingCartChangeEvent event) {
        switch (event.getEvent()) {
            // Event GET_MEASURE_DATA_SUCCESS means measure data loaded. Event GET_MEASURE_DATA_FAILED means loading failed, so the refresh is
            // stopped. Events SET_DEFAULT_MEASURE_FAILED and SET_DEFAULT_MEASURE_SUCCESS both trigger a reload.
            case ShoppingCartStore.ShoppingCartChangeEvent.GET_MEASURE_DATA_SUCCESS:
                upDateMeasure();
                break;

            case ShoppingCartStore.ShoppingCartChangeEvent.GET_MEASURE_DATA_FAILED:
                // Stopping the refresh here keeps the header spinner from running on when loading
                // fails.
                mListView.stopRefresh();
                showToast(ShoppingCartStore.get().getGetMeasureFailReason());
                break;

            case ShoppingCartStore.ShoppingCartChangeEvent.SET_DEFAULT_MEASURE_FAILED:
                onRefresh();
                showToast(ShoppingCartStore.get().getSetDefaultMeasureFailReason());
                break;

            case ShoppingCartStore.ShoppingCartChangeEvent.SET_DEFAULT_MEASURE_SUCCESS:
                onRefresh();
                break;

            default:
                break;
        }
    }

    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        switch (event.getEvent()) {
            // Event GET_MEASURE_CITY_LIST_SUCCESS_EVENT delivers the city list. It is passed to the address dialog only if that
            // dialog was already opened.
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.GET_MEASURE_CITY_LIST_SUCCESS_EVENT:
                if (mMeasureAddressDialog != null) {
                    mMeasureAddressDialog.setCityList(OrderMeasureStore.get().getMeasureCityList());
                }
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_FAIL_ACTION: {
                MeasureOrderErrorDialog alert = new MeasureOrderErrorDialog(getContext(),
                        OrderMeasureStore.get().getMeasureOrderErrMsg());
                // Same show path as the button's info dialog: Dialog instances go through
                // VdsAgent.showDialog.
                if (!(alert instanceof Dialog)) {
                    alert.show();
                    break;
                }
                VdsAgent.showDialog((Dialog) alert);
                break;
            }
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_SUCCESS_EVENT:// 获取量体数据成功
                // This flag decides which dialog the measure button opens.
                mHasMeasureDataFlag = true;
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_FAIL_EVENT:// 获取量体数据失败
                mHasMeasureDataFlag = false;
                break;
            // Cancel results and success event MEASURE_NEW_ORDER_SUCCESS_ACTION both re-query the member's measure data so the
            // dialog choice stays current.
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_NG_EVENT:
                showToast("取消失败, 请稍后再试");
                updateMeasure();
                break;

            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_OK_EVENT:
                showToast("量体订单取消成功");
                updateMeasure();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_SUCCESS_ACTION:
                SingleToast.showMeasureSuccessToast(getContext());
                updateMeasure();
                break;

            default:
                break;
        }
    }

    private void initAmapLoc() {
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        // High accuracy with address lookup is needed because onLocationChanged reads the city,
        // address and district from the result.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);// 设置是否使用缓存定位
        mLocationOption.setOnceLocationLatest(true);// 单次定位时，如果设置为true，sdk会等待设备获取最新的wifi，基站等信息，在高度准确的情况下才返回定位结果。但这样相对时间会长些
        mLocationClient.setLocationListener(this);
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Differs from upDateMeasure: this re-queries the member's order data, whose result sets
     * mHasMeasureDataFlag, and skips the query when the member token is empty.
     */
    private void updateMeasure() {
        if (!CommonMethodUtils.isMemberTokenEmpty()){
            MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
        }

    }

    /**
     * Copies the list now held by ShoppingCartStore into the adapter, shows the empty layout when
     * it has no rows and ends the pull refresh.
     */
    private void upDateMeasure() {
        mNewMeasureListBean = ShoppingCartStore.get().getFigureMeasureBean();
        mFigureMeasureAdapter.setmListData(mNewMeasureListBean.getReturnData());
        mFigureMeasureAdapter.notifyDataSetChanged();
        if (mFigureMeasureAdapter.getCount() == 0) {
            mLayEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayEmpty.setVisibility(View.GONE);
        }
        mListView.stopRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Location updates run only while the fragment is started.
        mLocationClient.startLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLocationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        // The null check and reset guard against destroying the client twice.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationClient = null;
        }
        super.onDestroy();
        Dispatcher.get().unregister(this);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        VdsAgent.onLocationChanged(this, amapLocation);
        // A failed or null fix leaves the previous city, address and district in place.
        if (amapLocation != null
                && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            mCity = amapLocation.getCity();
            mAddress = amapLocation.getAddress();
            mDistrict = amapLocation.getDistrict();
        }
    }

}
