/*
 * Lets the user pick body-measurement data for a clothing order, either a saved entry from a
 * server-loaded list or a measure-later option tied to an existing appointment. onCreate reads the
 * order bean from the host activity's intent and registers with the Dispatcher. onViewCreated
 * decides which pickers to show, then getData fills the list. onClick either sends a measure-info
 * update for an existing order or forwards the order to checkout. onResume re-reads the
 * appointment from OrderMeasureStore, and onEvent closes the screen once an update is confirmed.
 */
package com.jalvevo.wanna.fragment.creationClothing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.OrderAction;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.activity.beautyClothing.CustomCompleteBuyActivity;
import com.jalvevo.wanna.activity.measure.MeasureHomeActivity;
import com.jalvevo.wanna.activity.navigationDrawer.MeasureDetailWebActivity;
import com.jalvevo.wanna.activity.struggler.StrugglerCreateSelectSizeActivity;
import com.jalvevo.wanna.adapter.beautyClothing.MeasureDataAdapter;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.bean.measure.MeasureOrder;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, pull-to-refresh and list-item listener, so every callback shares the
 * selection fields below.
 */
public class MeasureSizeFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener,
        AdapterView.OnItemClickListener{
    private LinearLayout mSelectMeasuringSizeButton;
    private Button completeButton;
    private OrderInfoBean bean;
    private LinearLayout measureAppoint;
    private XListView mListView;
    /**
     * The same list instance is handed to MeasureDataAdapter, so clearing it or adding to it, then
     * calling notifyDataSetChanged, is how the visible rows change.
     */
    private List<NewMeasureListBean.ReturnData> mListData;
    private NewMeasureListBean figureMeasureBean;
    private MeasureDataAdapter measureDataAdapter;

    private boolean getDataError = false;
    private String errorMsg;
    private String orderID;
    private ImageView selectAppointMeasureSize;
    /**
     * Encodes the current choice: -1 means nothing is chosen, -2 means the measure-later option,
     * and 0 or more is an index into mListData.
     */
    private int mLastSelectedPosition = -1;

    /**
     * Re-read from OrderMeasureStore on every resume; a non-null value is what lets the
     * measure-later option be toggled instead of opening the appointment screen.
     */
    private com.jalvevo.wanna.bean.measure.MeasureOrderFirebase mMeasureOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListData = new ArrayList<>();
        // bean is only set when the extra exists, yet the paths without an orderId read goods
        // index 0 from it.
        if (getIntent().hasExtra("orderInfoBean")) {
            bean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");
        }
        // Registration is what routes dispatched OrderAction events to onEvent.
        Dispatcher.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_measure_size, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSelectMeasuringSizeButton = (LinearLayout) view.findViewById(R.id.select_measuring_size);
        completeButton = (Button) view.findViewById(R.id.custom_made_complete_btn_add_embroidery);
        completeButton.setOnClickListener(this);
        measureAppoint = (LinearLayout) view.findViewById(R.id.measure_appoint);
        measureAppoint.setOnClickListener(this);
        selectAppointMeasureSize = (ImageView) view.findViewById(R.id.select_appoint_measure_size);

        // A non-empty orderId means an existing order is being edited, so both alternative pickers
        // are hidden and only a list entry can be chosen.
        orderID = getIntent().getStringExtra("orderId");
        if(!TextUtils.isEmpty(orderID)){
            mSelectMeasuringSizeButton.setVisibility(View.GONE);
            measureAppoint.setVisibility(View.GONE);
        } else{
            // Without a sales promotion id the measure-later row is hidden, though it still
            // receives the click listener.
            if(TextUtils.isEmpty(bean.getGoods().get(0).getSalesPromotionId())){
                mSelectMeasuringSizeButton.setVisibility(View.GONE);
                measureAppoint.setVisibility(View.VISIBLE);
                mSelectMeasuringSizeButton.setOnClickListener(this);
            }else {
                mSelectMeasuringSizeButton.setVisibility(View.VISIBLE);
                measureAppoint.setVisibility(View.VISIBLE);
                mSelectMeasuringSizeButton.setOnClickListener(this);
            }
        }



        mListView = (XListView) view.findViewById(R.id.measure_data_list);
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMore(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.doFirstRefresh();
        measureDataAdapter = new MeasureDataAdapter(mContext, mListData);
        mListView.setAdapter(measureDataAdapter);
        mListView.setOnItemClickListener(this);
        // Loads the list right away rather than waiting for a pull gesture; doFirstRefresh above
        // only starts the refresh display.
        getData(LoginInfo.getInstance(mContext).getMemberId());
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.select_measuring_size:
                if (mMeasureOrder != null){
                    // Tapping the row toggles it: the first tap clears any list choice and checks
                    // the icon (-2), a second tap unchecks it back to -1.
                    if (mLastSelectedPosition != -2) {
                        if (mLastSelectedPosition >= 0) {
                            mListData.get(mLastSelectedPosition).setIsSelected(false);
                        }
                        measureDataAdapter.notifyDataSetChanged();
                        selectAppointMeasureSize.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.manyi_check_on));
                        mLastSelectedPosition = -2;
                    } else {
                        selectAppointMeasureSize.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.manyi_check_off));
                        mLastSelectedPosition = -1;
                    }
                    break;
                }
                // no measure order yet: fall through and open the appointment screen
            case R.id.measure_appoint:
                if (CommonMethodUtils.isLogined(mContext)) {
                    startActivity(new Intent(mContext, MeasureHomeActivity.class));
                }
                break;
            case R.id.custom_made_complete_btn_add_embroidery: {
                // Completing needs either a list entry selected in the adapter or the
                // measure-later state -2.
                if (measureDataAdapter.getSelected() == null && mLastSelectedPosition != -2) {
                    showToast("请选择量体数据");
                } else {
                    // For an existing order, a size of type 2 carrying the chosen measureId is
                    // sent through OrderActionsCreator; the matching REFRESH_MEASURE_INFO_ACTION
                    // reaches onEvent.
                    if (!TextUtils.isEmpty(orderID)) {
                        OrderInfoBean.SizeInfo sizeInfo = new OrderInfoBean.SizeInfo();
                        sizeInfo.setSizeType(2);
                        sizeInfo.setMeasureId(measureDataAdapter.getSelected().getMeasureId());
                        OrderActionsCreator.get().refreshMeasureInfo(LoginInfo.getInstance(mContext)
                                .getMemberId(), orderID, sizeInfo);
                        showToast("正在更新订单");
                    } else {
                        //随后量体
                        if(mLastSelectedPosition == -2){
                            OrderInfoBean.SizeInfo sizeInfo = new OrderInfoBean.SizeInfo();
                            sizeInfo.setSizeType(3);
                            bean.getGoods().get(0)
                                    .setSize(sizeInfo);
                            // The host activity's own intent, extras included, is retargeted to
                            // the checkout screen instead of building a new one.
                            Intent intent = getIntent();
                            intent.setClass(mContext, CustomCompleteBuyActivity.class);
                            startActivity(intent);
                        }else {
                            bean.getGoods().get(0).getSize().setSizeType(2);
                            bean.getGoods().get(0).getSize().setMeasureId(measureDataAdapter.getSelected().getMeasureId());
                            Intent intent = getIntent();
                            intent.setClass(mContext, CustomCompleteBuyActivity.class);
                            //判断商品类型(探讨商品)
                            if (bean.getGoods().get(0).getGoodsType() == 2) {
                                StrugglerCreateSelectSizeActivity.showDiscussionAlert(intent, mContext);
                            }else {
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is shifted by one, which makes room for the list's header row: a
        // tap at position 3 selects mListData index 2.
        int location = position - 1;
        mListData.get(location).setIsSelected(true);

        // Only one list entry stays selected, and tapping a row after measure-later unchecks that
        // icon; the new index then becomes the choice.
        if(mLastSelectedPosition >= 0 && mLastSelectedPosition != location){
            mListData.get(mLastSelectedPosition).setIsSelected(false);
        }else if(mLastSelectedPosition == -2){
            selectAppointMeasureSize.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.manyi_check_off));
        }
        mLastSelectedPosition = location;
        // Every tap also opens the detail page for that entry, so selecting and viewing happen
        // together.
        Intent intent = new Intent(mContext, MeasureDetailWebActivity.class);
        intent.putExtra("id", mListData.get(position - 1).getMeasureId());
        mContext.startActivity(intent);
    }

    public void getData(String memberId) {
        // With no member id nothing is requested: the error is recorded for showHints, and the
        // refresh indicator is stopped after 500 ms.
        if (TextUtils.isEmpty(memberId)) {
            getDataError = true;
            errorMsg = "您还未登录，请登陆后查看量体数据";
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                }
            }, 500);
        } else {
            // The list is emptied before the request so a refresh replaces the entries rather than
            // appending to them.
            if (mListData != null) {
                mListData.clear();
                mListView.doFirstRefresh();
            }
            // The request URL comes from a template by replacing its literal memberId placeholder.
            String urlMeasureData = InterfaceConstants.GET_MEASURE_DATA.replace("memberId", memberId);
            HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, urlMeasureData, "", new HttpRequestCallBack<Object>(true) {
                @Override
                public void onSuccessed(ResponseInfo<Object> responseInfo) {
                    LogUtil.d("专属数据:" + responseInfo.result);
                    // The raw result is parsed into NewMeasureListBean, and its returnData entries
                    // become the list rows.
                    figureMeasureBean = NBSGsonInstrumentation.fromJson(new Gson(), responseInfo.result.toString(), NewMeasureListBean.class);
                    mListData.addAll(figureMeasureBean.getReturnData());
                    measureDataAdapter.notifyDataSetChanged();
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    // Hints are shown only if the fragment is currently visible to the user.
                    showHints(getUserVisibleHint());
                }

                @Override
                public void onFailed(HttpException e, String msg) {
                    LogUtil.d("专属数据:" + msg);
                    getDataError = true;
                    // Failure texts containing a msg: marker are shown with the marker removed;
                    // any other failure gets a generic pull-to-refresh prompt.
                    if (msg.contains("msg:")) {
                        errorMsg = msg.replace("msg:", "");
                    } else {
                        errorMsg = "请求失败，请下拉刷新！";
                    }
                    showHints(getUserVisibleHint());
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                }
            }, 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints are re-evaluated whenever the page becomes visible, so an error recorded while
        // hidden is shown on arrival.
        showHints(isVisibleToUser);
    }

    private void showHints(boolean isUserVisibleHint) {
        // One hint at most, in priority order: no network, then a recorded error (shown once, then
        // the flag is cleared), then an empty list.
        if (isUserVisibleHint) {
            if (!HttpUtil.isNetworkConnected(mContext)) {
                showToast("网络未连接，请检查网络设置");
            } else if (getDataError) {
                showToast(errorMsg);
                getDataError = false;
            } else if (mListData != null && mListData.isEmpty()) {
                showToast("暂无量体数据");
            }
        }
    }

    @Override
    protected void showToast(String content) {
        // Toasts are dropped while the fragment is not visible, so background loads stay silent.
        if (isVisible()) {
            super.showToast(content);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        mMeasureOrder = OrderMeasureStore.get().getCurrentMeasureOrder();
        // If the appointment no longer exists, the measure-later icon is unchecked and a -2 choice
        // falls back to -1, which keeps completion from accepting a stale option.
        if (mMeasureOrder == null){
            selectAppointMeasureSize.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.manyi_check_off));
            if(mLastSelectedPosition == -2){
                mLastSelectedPosition = -1;
            }
        }
        measureDataAdapter.notifyDataSetChanged();
    }

    private Intent getIntent(){
        // Reads the host activity's intent, so it only works while the fragment is attached.
        return getActivity().getIntent();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the list for the logged-in member.
        getData(LoginInfo.getInstance(mContext).getMemberId());
    }

    /**
     * Left empty because pull-to-load is disabled when the list is set up.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * REFRESH_MEASURE_INFO_ACTION carrying the refresh_measure_info_update_key entry closes the screen after an
     * order's measure info is refreshed.
     */
    public void onEvent(OrderAction action) {
        // Other action types are ignored, and the screen only closes when the update key is
        // present in the action data.
        if (action.getType() == ActionsConst.REFRESH_MEASURE_INFO_ACTION) {
            if (action.getData().get("refresh_measure_info_update_key") != null) {
                mActivity.finish();
            }
        }
    }
}
