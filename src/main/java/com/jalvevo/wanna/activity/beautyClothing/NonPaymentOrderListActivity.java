/*
 * Lists the member's unpaid orders (status "11" in the order URL) in a paged, pull-to-refresh
 * list, lets the user tick orders while a running total is kept, and passes the ticked ids and
 * sums to ChoosePaymentActivity. The adapter callback, onRefresh and the network callbacks share
 * mListData, mListOrderId and the two BigDecimal totals. Every refresh clears the selection before
 * reloading page 1. The first load runs from getCreateAllData only when cached creation data
 * exists; otherwise it waits on the broadcast, whose flag 1 triggers the refresh.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.beautyClothing.NonPaymentOrderListAdapter;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未付款订单列表
 */
public class NonPaymentOrderListActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener {
	@ViewInject(R.id.non_payment_order_list_titlebar)
	private TitleBarWithAnim titleBarWithAnim;

	@ViewInject(R.id.non_payment_order_list_listView)
	private XListView mListView;

	@ViewInject(R.id.non_payment_order_list_pay_btn)
	private Button mBtnPay;

	@ViewInject(R.id.btn_up_to_top)
	private Button btn_up_to_top;

	private MySessionTextView mTextView;

	/**
	 * 1-based page number sent with each request; onLoadMore increments it, and onFailed rolls it
	 * back when it is above 1.
	 */
	private int mPage = 1;

	private NonPaymentOrderListAdapter mAdapter;

	private ArrayList<OrderInfoBean> mListData = new ArrayList<OrderInfoBean>();

	/**
	 * Sum of the ticked orders' payment amounts, shown on the pay button and sent as the "payment"
	 * extra.
	 */
	private BigDecimal mTotalPayment = new BigDecimal(0);

	/**
	 * 总计金额
	 */
	private BigDecimal mToTalPrice = new BigDecimal(0);

	/**
	 * Ids of the ticked orders, kept in step with both totals; an empty list means there is
	 * nothing to pay.
	 */
	private ArrayList<String> mListOrderId = new ArrayList<String>();

	private static final int START_TO_PAY_REQUEST_CODE = 1000;

	private BroadcastReceiver mReceiver;
	/**
	 * Counts resumes so the first onResume, right after onCreate, does not reload; each later
	 * return to this screen refreshes the list.
	 */
	private int mResumecount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_non_payment_order_list);

		initTitle();
		initListener();
		initContent();
		initReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mResumecount++;
		if(mResumecount > 1){
			onRefresh();
		}
	}

	/**
	 * 初始化广播
	 */
	private void initReceiver() {
		IntentFilter intentFilter = new IntentFilter(Constants.ACTION_GETTED_CREATE_DATA);
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Broadcasts without a "flag" extra are ignored, as are flag values other than 1
				// (reload the list), 2 (request the creation data again) and 3 (report failure and
				// close).
				if(intent.hasExtra("flag")){
					int flag = intent.getIntExtra("flag", 0);
					switch(flag){
					case 1:
						onRefresh();
						break;
					case 2:
						CommonMethodUtils.getCreateAllData(mContext , false);
						break;
					case 3:
						Dialog dialog = new AlertDialog.Builder(mContext)  
						.setTitle("提示")  
						.setMessage("数据获取失败！")  
						.setNeutralButton("确定",  
								new DialogInterface.OnClickListener() {  
							@Override  
							public void onClick(DialogInterface dialog,  
									int which) {  
								dialog.dismiss();  
								finish();
							}  
						}).create();
						// Touches outside do not close this dialog; its button dismisses it and
						// finishes the activity.
						dialog.setCanceledOnTouchOutside(false);
						dialog.show(); 
						break;
					}
				}
			}
		};
		// Registered for the activity's whole life and unregistered in onDestroy.
		registerReceiver(mReceiver, intentFilter);
	}

	/**
	 * 初始化
	 */
	private void initListener() {
		// Pull-down refresh and automatic paging report back to this activity through onRefresh
		// and onLoadMore.
		mListView.setPullLoadEnable(false);
		mListView.setAutoLoadMore(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		//获取高级定制和面料、款式信息
		getCreateAllData();

		btn_up_to_top.setOnClickListener(this);
		mBtnPay.setOnClickListener(this);


		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The back-to-top button appears only once the list has scrolled at least one
				// screen height.
				if (CommonMethodUtils.getListViewScrollY(mListView) >= WannaApp.getInstance().mScreenHeight)
					btn_up_to_top.setVisibility(View.VISIBLE);
				else
					btn_up_to_top.setVisibility(View.GONE);
			}
		});
	}

	private void initContent() {
		mAdapter = new NonPaymentOrderListAdapter(mContext,mListData){

			@Override
			public void upDateTotalPrice(boolean isCheckBoxChecked,int position) {
				// Called by the adapter when a row's checkbox changes. A row without a total price
				// resets the whole selection. Otherwise amounts are rounded to two places with
				// mode 5 (ROUND_HALF_DOWN); for example, 99.99 plus 0.015 gives 100.005, which
				// becomes 100.00.
				BigDecimal totalPrice = mListData.get(position).getTotalPrice();
				if(totalPrice == null){
					mToTalPrice = BigDecimal.ZERO;
					mTotalPayment = BigDecimal.ZERO;
					mListOrderId.clear();
					mBtnPay.setText("立即付款");
				}else{
					// A missing payment amount counts as zero, so the total price still changes
					// while the payment sum does not.
					BigDecimal payment = mListData.get(position).getPayment().getPayment();
					if(payment == null){
						payment = BigDecimal.ZERO;
					}
					if(isCheckBoxChecked){
						mListOrderId.add(mListData.get(position).getOrderId());
						mToTalPrice = mToTalPrice.add(totalPrice);
						mToTalPrice = mToTalPrice.setScale(2, 5);
						mTotalPayment = mTotalPayment.add(payment);
						mTotalPayment = mTotalPayment.setScale(2, 5);
					}else{
						// Amounts are subtracted only for an id that was recorded, so unticking a
						// row that was never counted leaves the totals alone.
						if(mListOrderId.contains(mListData.get(position).getOrderId())){
							mListOrderId.remove(mListData.get(position).getOrderId());
							mToTalPrice = mToTalPrice.subtract(totalPrice);
							mToTalPrice = mToTalPrice.setScale(2, 5);
							mTotalPayment = mTotalPayment.subtract(payment);
							mTotalPayment = mTotalPayment.setScale(2, 5);
						}
					}
					if(mListOrderId.isEmpty()){
						mBtnPay.setText("立即付款");
					}else{
						// A negative payment sum resets both totals to 0.00 but keeps the selected
						// ids.
						if(mTotalPayment.compareTo(BigDecimal.ZERO) < 0){
							mTotalPayment = BigDecimal.ZERO.setScale(2);
							mToTalPrice = BigDecimal.ZERO.setScale(2);
						}
						// For example, ticking orders paying 120.50 and 80.00 gives the label
						// "立即付款(¥200.50)".
						mBtnPay.setText("立即付款(¥"+mTotalPayment.toString()+")");
					}
				}
			}
		};
		mListView.setAdapter(mAdapter);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code is accepted here. An "isRefresh" of true reloads the list, false closes
		// the screen, and results without the extra are ignored.
		if(resultCode == Activity.RESULT_OK && data != null && data.hasExtra("isRefresh")){
			boolean isRefresh = data.getBooleanExtra("isRefresh", false);
			if(isRefresh){
				mListView.doFirstRefresh();
				onRefresh();
			}else{
				finish();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mReceiver != null){
			unregisterReceiver(mReceiver);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch(v.getId()){
		case R.id.btn_up_to_top:
			btn_up_to_top.setVisibility(View.GONE);
			mListView.smoothScrollToPosition(0);
			break;
		case R.id.non_payment_order_list_pay_btn://支付
			// Both totals travel as Serializable BigDecimal extras, together with the list of
			// selected ids.
			if(mListOrderId.isEmpty()){
				showToast("请选择订单进行支付");
			}else{
				Intent intent = new Intent(mContext,ChoosePaymentActivity.class);
				intent.putExtra("payment", mTotalPayment);
				intent.putExtra("total_price", mToTalPrice);
				intent.putStringArrayListExtra("order_list", mListOrderId);
				startActivityForResult(intent, START_TO_PAY_REQUEST_CODE);
			}
			break;
		}


	}

	@Override
	public void onRefresh() {
		// Clears the selection first, because the reloaded rows start unticked and the old totals
		// would no longer match them.
		mToTalPrice = BigDecimal.ZERO;
		mTotalPayment = BigDecimal.ZERO;
		mListOrderId.clear();
		mBtnPay.setText("立即付款");
		mPage = 1;
		getOrderListData(true);
	}

	@Override
	public void onLoadMore() {
		mPage++;
		getOrderListData(false);
	}

	/**
	 * Posts {"rows":20,"page":mPage} to the order URL after filling in the member id and status
	 * "11". isRefresh decides whether the results replace or extend mListData.
	 */
	private void getOrderListData(final boolean isRefresh) {
		JSONObject object = new JSONObject();
		try {
			object.put("rows",20);
			object.put("page",mPage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String orderUrl = InterfaceConstants.MY_ORDERS_CATEGORY.replace("MEMBER_ID", LoginInfo.getInstance(mContext).getMemberId()).replace("ORDER_STATUS", "11");
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST,orderUrl, object.toString(), new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {

			@Override
			public void onSuccessed(ResponseInfo<Object> responseInfo) {
				LogUtil.d("接口 我的订单数据 ："+responseInfo.result);
				try {
					JSONObject jsonObject = NBSJSONObjectInstrumentation.init(responseInfo.result.toString());
					// A list is parsed from returnData only when returnCode is 200; any other code
					// shows returnMsg. The finally block stops both loading indicators and redraws
					// the list, even if parsing throws.
					if(jsonObject.getInt("returnCode") == 200){
						Gson gson = new Gson();
						String listOrderInfoBean = jsonObject.getString("returnData");
						Type type = new TypeToken<ArrayList<OrderInfoBean>>(){}.getType();
						List<OrderInfoBean> list = gson.fromJson(listOrderInfoBean, type);
						if(isRefresh)
							mListData.clear();
						if(list != null && list.size() > 0){
							mListData.addAll(list);
						}

					}else{
						showToast(jsonObject.getString("returnMsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					mListView.stopRefresh();
					mListView.stopLoadMore();
					mAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailed(HttpException error, String msg) {
				// Undoing the page increment makes the next load-more ask for the same page again.
				if(mPage > 1){
					mPage--;
				}
				mListData.clear();
				mListView.stopRefresh();
				mListView.stopLoadMore();
				mAdapter.notifyDataSetChanged();
				// Messages that carry a "msg:" prefix are shown without it; all others get a
				// generic failure text.
				if(msg.contains("msg:")){
					showToast(msg.replace("msg:", ""));
				}else{
					showToast("获取数据失败！");
				}
				LogUtil.d("接口 我的订单数据："+"code "+error.getExceptionCode()+" message "+error.getMessage());
			}
		}, 0L);
	}

	/**
	 * 初始化ActionBar
	 */
	private void initTitle() {
		titleBarWithAnim.setTitle("未付款订单");
		titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
			}
		});
		// Adds popup entries for the home page, chat (opened only when logged in) and drawer
		// navigation, which reopens the home page with "ShowDrawerLayout" set.
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				startActivity(new Intent(mContext,
						NewHomePageActivity.class));
				finish();
			}
		});
		titleBarWithAnim.addPopupWindowButtomView();
		mTextView = new MySessionTextView(this);
		titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				if (CommonMethodUtils.isLogined(mContext)) {
					startChatList();
				}
			}
		});
		titleBarWithAnim.addPopupWindowButtomView();
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
				finish();
			}
		});
		titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);

		btn_up_to_top.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				mListView.scrollTo(0, 0);
			}
		});
	}

	@Override
	protected boolean onUnreadChanged(int arg0, int arg1) {
		// Shows the unread count on the chat entry before the base class handles the change.
		mTextView.setSessionText(arg0);
		return super.onUnreadChanged(arg0, arg1);
	}

	/**
	 * 获取高级定制和面料、款式信息
	 */
	private void getCreateAllData() {
		// Reloads the orders only when the loaded flag and both cached strings are present. If the
		// flag is set but a string is empty, the data is requested again. If the flag is unset,
		// nothing happens here.
		if(SharedPreferenceUtil.getSharedBooleanData(mContext, "is_loaded_create_resourse")){
			if(!CommonMethodUtils.isEmpty(SharedPreferenceUtil.getSharedStringData(mContext, "create_customization_info"))
					&& !CommonMethodUtils.isEmpty(SharedPreferenceUtil.getSharedStringData(mContext, "create_all_resourses"))){
				onRefresh();
			}else{
				CommonMethodUtils.getCreateAllData(mContext , false);
			}
		}
	}
}
