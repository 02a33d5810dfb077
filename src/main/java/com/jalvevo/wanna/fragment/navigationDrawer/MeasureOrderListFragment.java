/*
 * Lists the user's measurement orders in an XListView for one tab, chosen by an int tag: 1 all, 2
 * complete, 3 unconfirmed, 4 cancelled. Between onResume and onPause the fragment is registered
 * with Dispatcher and asks MeasureActionsCreator to query all orders. The OrderMeasureStore events
 * that follow reach onEvent, which takes this tab's list from the store and gives it to the
 * adapter through onRefresh. Tapping a row opens a screen or a dialog based on the order's status
 * code. The detail screen returning code 1 with an id reloads the list.
 */
package com.jalvevo.wanna.fragment.navigationDrawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.activity.measure.MeasureCommentFromListActivity;
import com.jalvevo.wanna.activity.measure.MeasureOrderConfirmActivity;
import com.jalvevo.wanna.activity.measure.MeasureOrderDetailActivity;
import com.jalvevo.wanna.adapter.MeasureOrderAdapter;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MeasureUnconfirmedDialog;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;

/**
 * 量体裁衣订单列表
 */
@Instrumented
public class MeasureOrderListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private XListView measureOrderList;

    /**
     * The tab selector; values other than 1 to 4 leave the list empty.
     */
    private int tag = 1;
    private ArrayList<MeasureOrderFirebase> mMeasureOrderList = new ArrayList<>();

    private MeasureOrderAdapter mMeasureOrderAdapter;
    private boolean hasData = false;

    /**
     * The tag goes into the arguments so a fragment the system recreates gets it back, and it is
     * also set on the field directly for immediate use.
     */
    public static MeasureOrderListFragment getFragment(int tag, Context activity) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        MeasureOrderListFragment fragment = (MeasureOrderListFragment) Fragment.instantiate(activity, MeasureOrderListFragment.class.getName(), args);
        fragment.tag = tag;
        fragment.mMeasureOrderList = new ArrayList<>();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The field's current value is the default when the arguments lack "tag".
            tag = getArguments().getInt("tag", tag);
        }
        View view = inflater.inflate(R.layout.measure_order_fragment, null);
        measureOrderList = (XListView) view.findViewById(R.id.measure_list);
        measureOrderList.setPullLoadEnable(false);
        measureOrderList.setAutoLoadMore(false);
        // The refresh header is shown at once and is only stopped by stopLoad after data has
        // arrived.
        measureOrderList.doFirstRefresh();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        Dispatcher.get().register(this);
        MeasureActionsCreator.get().queryUserAllMeasureOrder();

    }

    @Override
    public void onPause() {
        super.onPause();
        Dispatcher.get().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Pulling to refresh or load more only stops the indicators; new data comes from store
        // events, not from these gestures.
        measureOrderList.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                measureOrderList.stopRefresh();
                measureOrderList.stopLoadMore();
            }

            @Override
            public void onLoadMore() {
                measureOrderList.stopRefresh();
                measureOrderList.stopLoadMore();
            }
        });

        measureOrderList.setOnItemClickListener(this);

        // The adapter starts with the current list, which is empty until the first store event.
        mMeasureOrderAdapter = new MeasureOrderAdapter(mMeasureOrderList, getActivity());
        measureOrderList.setAdapter(mMeasureOrderAdapter);
        mMeasureOrderAdapter.notifyDataSetChanged();
        stopLoad();
    }

    /**
     * After 500 ms on the calling thread's looper, the refresh indicator stops, but only if
     * onRefresh has marked data as arrived; otherwise the header keeps showing.
     */
    public void stopLoad() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (hasData == true)
                    measureOrderList.stopRefresh();
            }

        }, 500);
    }


    /**
     * Called after mMeasureOrderList is pointed at a store list, so setList hands the new list to
     * the adapter before it redraws.
     */
    public void onRefresh() {
        hasData = true;
        stopLoad();
        if (mMeasureOrderAdapter != null) {
            mMeasureOrderAdapter.setList(mMeasureOrderList);
            mMeasureOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        Intent intent = new Intent();
        // Each row's tag holds the adapter's ViewHolder, which carries the order sent as the
        // "order" extra and its status.
        final MeasureOrderAdapter.ViewHolder holder = (MeasureOrderAdapter.ViewHolder) view.getTag();
        intent.putExtra("order", holder.order);
        // Codes 10004, 10007 and 10008 open confirmation, 10009 opens details for a result, 10006
        // opens comments, 10005 shows the unconfirmed dialog, and 10001 to 10003 only show the
        // status name.
        switch (holder.status.getValue()) {
            case 10004:
            case 10007:
            case 10008:
                intent.setClass(mContext, MeasureOrderConfirmActivity.class);
                startActivity(intent);
                break;
            case 10009:
                intent.setClass(mContext, MeasureOrderDetailActivity.class);
                intent.putExtra("gender", UserAccountStore.get().getMemberGender());
                intent.putExtra("order_name", UserAccountStore.get().getMemberName());
                // The request code is the COMMENT status value, which onActivityResult checks to
                // recognise this screen's reply.
                startActivityForResult(intent, MeasureOrderFirebase.MeasureOrderStatus.COMMENT.getValue());
                break;
            case 10006:
                intent.setClass(mContext, MeasureCommentFromListActivity.class);
                startActivity(intent);
                break;
            case 10005:  //待确认
                MeasureUnconfirmedDialog mUnconfirmedDialog = new MeasureUnconfirmedDialog(getActivity());
                if (!mUnconfirmedDialog.isShowing()) {
                    mUnconfirmedDialog.show();
                }
                break;
            case 10001:
            case 10002:
            case 10003:
                showToast(holder.status.getName());
                break;
            default:
                LogUtil.d("Unrecognized status " + holder.status.toString());
        }
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the detail screen with a non-empty "id" extra triggers a reload
        // from the store.
        if (requestCode == MeasureOrderFirebase.MeasureOrderStatus.COMMENT.getValue() && resultCode == 1) {
            String id = data.getStringExtra("id");
            if (!TextUtils.isEmpty(id)) {
                updateOrderListData();
            }
        }
    }

    /**
     * Dispatcher calls this only while the fragment is registered, from onResume to onPause.
     */
    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        LogUtil.i(event.getEvent() + " " + tag);
        switch (event.getEvent()) {
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_LIST_DATA_EVENT:
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_LIST_CANCLE_DATA_EVENT:
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_LIST_COMPLETE_DATA_EVENT:
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_LIST_UNCOMPLETE_DATA_EVENT:
                updateOrderListData();

                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_DEL_COMPLETE_EVENT:
                updateOrderListData();
                mMeasureOrderAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }

    /**
     * The store list for this tab replaces the field, and onRefresh then passes it to the adapter.
     */
    private void updateOrderListData() {
        if (tag == 1) {
            mMeasureOrderList = OrderMeasureStore.get().getmAllOrderList();
            onRefresh();
        }
        if (tag == 4) {
            mMeasureOrderList = OrderMeasureStore.get().getCancleOrderList();
            onRefresh();
        }
        if (tag == 2) {
            mMeasureOrderList = OrderMeasureStore.get().getCompleteOrderList();
            onRefresh();
        }
        if (tag == 3) {
            mMeasureOrderList = OrderMeasureStore.get().getUnConfirmedOrderList();
            onRefresh();
        }
    }

}
