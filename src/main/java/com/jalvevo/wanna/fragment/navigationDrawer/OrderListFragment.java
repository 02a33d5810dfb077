/*
 * Shows a paged, pull-to-refresh list of the member's orders for one of three tabs, picked through
 * setTag. Requests go out through OrderActionsCreator with the status string states[tag]. Results
 * come back as OrderStore change events to onEvent, which ignores codes for other tabs and merges
 * the store's page into list, the same List the OrderAdapter renders. mPage and isRefresh carry
 * the state of the pending request: they decide whether a result replaces or appends rows and how
 * a failure is undone. Tapping a row either returns a text summary to the calling activity or
 * opens the order's details.
 */
package com.jalvevo.wanna.fragment.navigationDrawer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.activity.navigationDrawer.OrderDetailActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderAdapter;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.bean.struggler.OrdersBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListFragment extends BaseFragment {
	/**
	 * Passed to OrderAdapter in init and only ever changed in place, never reassigned, so the
	 * adapter always sees the current rows after notifyDataSetChanged.
	 */
	private List<OrderInfoBean> list = new ArrayList<OrderInfoBean>();
	private PullToRefreshListView orderList;
	private OrderAdapter mAdapter;
	private View convertView;
	private LayoutInflater inflater;
	private OrderAdapter.Notify notify;
	/**
	 * One-based page number sent with each request: reset to 1 on refresh, raised on load-more and
	 * lowered again when a load-more fails.
	 */
	private int mPage = 1;
	/**
	 * True while the pending request is for the first page; then a success clears the list before
	 * adding rows and a failure empties it.
	 */
	private boolean isRefresh = false;

	/**
	 * The tab constants double as indexes into states and as the filter in onEvent.
	 */
	public static final int ALL_ORDERS = 0;
	public static final int PAYING_ORDERS = 1;
	public static final int RECEIVING_ORDERS = 2;

	private int tag = ALL_ORDERS;

	/**
	 * The tag reaches the adapter only when init first creates it, so call this before the view is
	 * created; values outside 0 to 2 make states[tag] throw ArrayIndexOutOfBoundsException.
	 */
	public void setTag(int tag) {
		this.tag = tag;
	}

	// 各标签对应的订单状态参数，按 tag 取值
	private static final String[] states = { "0", "11", "31" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup mViewGroup,
			Bundle savedInstanceState) {

		convertView = LayoutInflater.from(getActivity()).inflate(
				R.layout.order_list, null);
		// init runs before the dispatcher registration, so the list view and adapter already exist
		// when the first store event arrives.
		init();
		// 注册事件
		Dispatcher.get().register(this);
		Dispatcher.get().register(OrderStore.get());

		return convertView;
	}

	/**
	 * Limits lazyLoad to the first time the tab becomes visible; later visibility changes fetch
	 * nothing, and the user must pull to refresh.
	 */
	private boolean isLoaded = false;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The hint is read back after super has stored it, so it matches isVisibleToUser.
		if (getUserVisibleHint()) {
			LogUtil.d("********重新刷新数据******");
			onVisible();
		} else {
			onInvisible();
		}
	}

	protected void onInvisible() {
	}

	protected void onVisible() {

		lazyLoad();
	}

	protected void lazyLoad() {

		if (!isLoaded) {
			isLoaded = true;

			mPage = 1;
			isRefresh = true;
			// The dialog stays up until the success or failure event for this tab dismisses it in
			// onEvent.
			mLoadingDialog.show();
			OrderActionsCreator.get().getOrderListData(
					LoginInfo.getInstance(mContext).getMemberId(), mPage,
					states[tag]);
		}
	}

	/**
	 * Success codes 1, 2, 3 and failure codes 10, 20, 30 each belong to one tab, so several
	 * instances can share the store; for example, a fragment tagged PAYING_ORDERS reacts only to 2
	 * and 20.
	 */
	public void onEvent(OrderStore.OrderStoreChange event) {
		switch (event.getEvent()) {
		case 1:
			if (tag == ALL_ORDERS)// 全部
			{
				LogUtil.d("接口 全部我的订单成功回调");
				if (mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}
				refreshViewWithData();
			}
			break;
		case 2:
			if (tag == PAYING_ORDERS)// 代付款
			{
				LogUtil.d("接口 待付款我的订单成功回调");
				if (mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}
				refreshViewWithData();
			}
			break;
		case 3:
			if (tag == RECEIVING_ORDERS)// 待收货
			{
				LogUtil.d("接口 待收货我的订单成功回调");
				if (mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}
				refreshViewWithData();
			}
			break;
		case 10:
			if (tag == ALL_ORDERS) {
				LogUtil.d("接口 全部我的订单失败回调");
				if (mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}
				// A failed refresh empties the list instead of leaving rows from an earlier load
				// on screen.
				if (isRefresh) {
					list.clear();
					mAdapter.notifyDataSetChanged();
				} else {
					mPage--;
				}
				orderList.onRefreshComplete();
				// The toast appears only when the store holds a non-empty failure reason.
				if (!CommonMethodUtils.isEmpty(OrderStore.get()
						.getFetchOrderListInfoFailedReason()))
					showToast(OrderStore.get()
							.getFetchOrderListInfoFailedReason());
			}
			break;
		case 20:
			if (tag == PAYING_ORDERS) {
				LogUtil.d("接口 待付款我的订单失败回调");
				if (mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}
				if (isRefresh) {
					list.clear();
					mAdapter.notifyDataSetChanged();
				} else {
					mPage--;
				}
				orderList.onRefreshComplete();
				if (!CommonMethodUtils.isEmpty(OrderStore.get()
						.getFetchOrderListInfoFailedReason()))
					showToast(OrderStore.get()
							.getFetchOrderListInfoFailedReason());
			}
			break;
		case 30:
			if (tag == RECEIVING_ORDERS) {
				LogUtil.d("接口 待收货我的订单失败回调");
				if (mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}
				if (isRefresh) {
					list.clear();
					mAdapter.notifyDataSetChanged();
				} else {
					mPage--;
				}
				orderList.onRefreshComplete();
				if (!CommonMethodUtils.isEmpty(OrderStore.get()
						.getFetchOrderListInfoFailedReason()))
					showToast(OrderStore.get()
							.getFetchOrderListInfoFailedReason());
			}
			break;
		}

	}

	/**
	 * 刷新视图数据
	 */
	private void refreshViewWithData() {
		// Rows come from the store's latest page; a refresh replaces the list, a load-more appends
		// to it, and a null or empty page adds nothing.
		List<OrderInfoBean> orderInfoBeans = OrderStore.get()
				.getOrderInfoBeans();
		if (isRefresh) {
			list.clear();
		}
		if (orderInfoBeans != null && orderInfoBeans.size() > 0) {
			list.addAll(orderInfoBeans);
		}
		// Pull-up loading is enabled only here, after data has arrived; before that the list
		// allows pull-down only, as set in init.
		orderList.setMode(PullToRefreshBase.Mode.BOTH);
		orderList.onRefreshComplete();
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 获取订单列表数据
	 */
	private void getOrderListData(final boolean isRefresh) {

		JSONObject temp = new JSONObject();
		try {
			temp.put("rows", 20);
			temp.put("page", mPage);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String orderUrl = InterfaceConstants.MY_ORDERS_CATEGORY.replace(
				"MEMBER_ID", LoginInfo.getInstance(getActivity()).getMemberId())
				.replace("ORDER_STATUS", states[tag]);

		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, orderUrl, temp.toString(),
				new HttpRequestCallBack<Object>() {

					@Override
					public void onSuccessed(ResponseInfo<Object> responseInfo) {
						LogUtil.d("接口 我的订单数据 ："
								+ responseInfo.result);
						try {
							JSONObject orderJsonObject = NBSJSONObjectInstrumentation
									.init(responseInfo.result.toString());
							if (orderJsonObject.getInt("returnCode") == 200) {
								Gson gson = new Gson();
								List<OrderInfoBean> orderInfoBeans = gson
										.fromJson(orderJsonObject
												.getString("returnData"),
												new TypeToken<ArrayList<OrderInfoBean>>() {
												}.getType());
								if (isRefresh) {
									list.clear();
								}
								if (orderInfoBeans != null
										&& orderInfoBeans.size() > 0) {
									list.addAll(orderInfoBeans);
								}
							} else {
								showToast(orderJsonObject
										.getString("returnMsg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} finally {
							orderList.setMode(PullToRefreshBase.Mode.BOTH);
							orderList.onRefreshComplete();
							mAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onFailed(HttpException error, String msg) {
						if (isRefresh) {
							list.clear();
							mAdapter.notifyDataSetChanged();
						}
						orderList.onRefreshComplete();
						if (getUserVisibleHint()) {
							if (msg.contains("msg:")) {
								showToast(msg.replace("msg:", ""));
							} else {
								showToast("获取数据失败！");
							}
						}
						LogUtil.d("接口 我的订单数据：code "
								+ error.getExceptionCode() + " message "
								+ error.getMessage());
					}

				}, 0L);

	}

	public void init() {

		orderList = (PullToRefreshListView) convertView
				.findViewById(R.id.order_listview);

		// The adapter is created once per fragment instance, so when the view is rebuilt it reuses
		// the same adapter and list and keeps the tag it was first given.
		if (mAdapter == null) {
			mAdapter = new OrderAdapter(this.getActivity(), list);
			mAdapter.setState(tag);
		}
		// notify may still be null here; setNotify forwards it later once it is set.
		mAdapter.setNotify(notify);
		orderList.setAdapter(mAdapter);
		orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The hosting activity's SRC extra picks the mode: CHAT_INPUT returns a one-line
				// order summary through setResult and closes the activity, and any other value
				// opens OrderDetailActivity.
				String source = getActivity().getIntent().getStringExtra("SRC");
				Intent mIntent = new Intent();
				if ("CHAT_INPUT".equals(source)) {
					// PullToRefreshListView adds a header row, so item positions start at 1;
					// position 1 is list index 0.
					OrderInfoBean ordersBean = list.get(position - 1);
					String text = "下单时间:" + ordersBean.getOrderCreateTime()
							+ ",订单编号:" + ordersBean.getOrderNo()
							+ ",订单金额:" + ordersBean.getTotalPrice()
							+ ",订单状态:"
							+ OrdersBean.Status.setValue(ordersBean.getOrderStatus()).getName();
					mIntent.putExtra("ORDER_TEXT", text);
					getActivity().setResult(Activity.RESULT_OK, mIntent);
					getActivity().finish();
				} else {
					mIntent.putExtra("id", list.get(position - 1).getOrderId());
					mIntent.putExtra("orderInfoBean", (Serializable) list.get(position - 1));
					mIntent.setClass(getActivity(), OrderDetailActivity.class);
					// Started from the fragment, so the result is delivered to this fragment's
					// onActivityResult.
					startActivityForResult(mIntent, 0);
				}
			}
		});

		initPullToRefresh();
		orderList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		orderList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				onRefresh();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				onLoadMore();
			}
		});
	}

	private void initPullToRefresh() {
		// The (true, false) proxy changes only the pull-down header labels; the (false, true)
		// proxy below changes only the pull-up footer.
		ILoadingLayout startLabels = orderList.getLoadingLayoutProxy(true,
				false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");
		startLabels.setLoadingDrawable(getResources().getDrawable(
				R.drawable.image_loading));

		ILoadingLayout endLabels = orderList.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开加载...");
		endLabels.setLoadingDrawable(getResources().getDrawable(
				R.drawable.image_loading));

	}

	/**
	 * The adapter check skips the request until init has run; no dialog is shown because the pull
	 * spinner shows progress.
	 */
	public void onRefresh() {
		if (mAdapter != null) {
			mPage = 1;
			isRefresh = true;
			OrderActionsCreator.get().getOrderListData(
					LoginInfo.getInstance(mContext).getMemberId(), mPage,
					states[tag]);
		}
	}

	public void onLoadMore() {
		// The page is advanced before the request is sent. A failed load-more rolls it back in
		// onEvent, so the next pull asks for the same page again.
		mPage++;
		isRefresh = false;
		// Goes through the same dispatcher path as refresh, so the result reaches onEvent with
		// isRefresh false and is appended.
		OrderActionsCreator.get().getOrderListData(
				LoginInfo.getInstance(mContext).getMemberId(), mPage,
				states[tag]);

	}

	/**
	 * Works before or after the view exists: init reads the stored field, and an existing adapter
	 * gets the listener at once.
	 */
	public void setNotify(OrderAdapter.Notify notify) {
		this.notify = notify;
		if (mAdapter != null) {
			mAdapter.setNotify(notify);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only this fragment is unregistered, so store events stop reaching it once it is
		// destroyed.
		Dispatcher.get().unregister(this);
	}

}
