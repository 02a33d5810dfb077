/*
 * Shows the logged-in member's shipping addresses in a pull-to-refresh grid and, depending on
 * intent extras, lets a tap either store the chosen address in the order and shopping stores or
 * return its id to the caller. onCreate sets the layout and calls initView, which checks the login
 * flag, sets up the title bar and listeners, and schedules a simulated pull-down half a second
 * later. A refresh calls getData, whose response passes through updataInfo into the addresses list
 * that backs the adapter. The manage button opens ManageAddressActivity, and a RESULT_OK from it
 * clears the list and reloads.
 */
package com.jalvevo.wanna.activity.manageAddress;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.actions.UserShoppingInfoCreator;
import com.jalvevo.wanna.adapter.AddressAdapter;
import com.jalvevo.wanna.bean.AddressInfoBean;
import com.jalvevo.wanna.bean.AddressListBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:管理收货地址，用户切换地址，从订单确定页面切换地址
 */
@Instrumented
public class AddressListActivity extends TitleBarActivity implements
		View.OnClickListener {
	/**
	 * Package-private so the generated ViewBinder in this package can assign these views; they
	 * stay null until bound.
	 */
	@BindView(R.id.address_list)
	PullToRefreshGridView mPullGridView;
	@BindView(R.id.emptyImg)
	ImageView mEmptyImg;

	private AddressAdapter mAdapter;
	private long cur = 0;
	/**
	 * The adapter is built on this same list instance, so updataInfo and onActivityResult change
	 * it in place and then notify; reassigning it would leave the adapter showing a stale list.
	 */
	private List<AddressInfoBean> addresses = new ArrayList<AddressInfoBean>();

	/**
	 * Request code for ManageAddressActivity; only results carrying this code trigger a reload in
	 * onActivityResult.
	 */
	private static int EDITSTRING = 1001;
	/**
	 * Result code returned to the caller on both the title bar back button and the hardware back
	 * key.
	 */
	private static int BACK_PRESSED = 2009;
	private boolean firstFlag = true;
	private String jsonResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		initView();
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		boolean login = SharedPreferenceUtil.getSharedBooleanData(
				AddressListActivity.this, "user_login_status", false);
		// Without the login flag the screen finishes right after the toast, and none of the
		// adapter or listener setup below runs.
		if (!login) {
			showToast("请先登录");
			finish();
		} else {
			setTitle("选择收货地址");
			setRightText("管理");
			setRightTextVisibility(View.VISIBLE);
			setRightVisibility(View.VISIBLE);
			setOnRightClickListener(this);
			setOnLeftClickListener(this);
			initPullToRefresh();

			// The first load comes from this delayed pull: getData is called only from the
			// pull-down listener and from onActivityResult, and by the time this runs the refresh
			// listener set further down is registered.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mPullGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					mPullGridView.setRefreshing(true);
				}
			}, 500);

			mAdapter = new AddressAdapter(this, addresses, null);
			mPullGridView.setAdapter(mAdapter);

			// The two extras choose the tap behaviour; if both are true, the second
			// setOnItemClickListener replaces the first, so the isback behaviour applies.
			if (getIntent().getBooleanExtra("forAddress", false)) {

				mPullGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					@Instrumented
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						VdsAgent.onItemClick(this, parent, view, position, id);
						UserShoppingInfoCreator.get().selectAddress(
								addresses.get(position));
						OrderStore.get().setmAddressInfoBean(addresses.get(position));

						finish();
					}
				});
			}
			/**
			 * 选择了收货地址之后返回地址ID
			 */

			if (getIntent().getBooleanExtra("isback", false)) {

				mPullGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					@Instrumented
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						VdsAgent.onItemClick(this, parent, view, position, id);
						Intent intent = new Intent();

						intent.putExtra(
								"ADDRESS_ID",
								(addresses.get(position))
										.getId());
						// Returns result code 1 with the chosen address id under ADDRESS_ID, a
						// different code from BACK_PRESSED so the caller can tell a selection from
						// a back press.
						setResult(1, intent);
						finish();
					}
				});
			}

			mPullGridView
					.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

						@Override
						public void onPullDownToRefresh(
								PullToRefreshBase<GridView> refreshView) {
							// getData only sends the request, so onRefreshComplete runs before the
							// response arrives; the grid is refilled later from the callback.
							getData();
							mPullGridView.onRefreshComplete();
						}

						@Override
						public void onPullUpToRefresh(
								PullToRefreshBase<GridView> refreshView) {
							// Pull-up has no paging behind it and just ends the refresh state.
							mPullGridView.onRefreshComplete();
						}

					});
		}
	}

	// 获取地址列表
	private void getData() {
		// Replaces the MEMBER_ID placeholder in the list URL template with the current member id.
		String eurl = InterfaceConstants.ADDRESS_LIST.replace("MEMBER_ID",
				UserAccountStore.get().getMemberId());
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, eurl, "",
				new HttpRequestCallBack<String>() {

					@Override
					public void onSuccessed(ResponseInfo<String> responseInfo) {

						String resultInfo = responseInfo.result;
						LogUtil.d("接口 地址列表 Success HttpResponse " + resultInfo);
						// Keeps the first nested object: for
						// {"code":0,"data":{"addressList":[...]}}, indexOf(":{")+1 points at the
						// inner brace and lastIndexOf("}") at the outer one, which is excluded,
						// leaving {"addressList":[...]}.
						jsonResult = resultInfo.substring(
								resultInfo.indexOf(":{") + 1,
								resultInfo.lastIndexOf("}"));
						AddressListBean addressList =
								new Gson().fromJson(jsonResult,
										AddressListBean.class);
						updataInfo(addressList);
					}

					@Override
					public void onFailed(HttpException exception, String reason) {
						LogUtil.d("接口 地址列表 fail HttpResponse "
								+ exception.getExceptionCode() + ", reason: "
								+ reason);
					}
				}, 0);
	}

	/**
	 * Shows the empty image when the list is null or empty, then replaces the contents of
	 * addresses with the new list after moving the default address to the front.
	 */
	private void updataInfo(AddressListBean addressBean) {
		if (addressBean.getAddressList() == null
				|| addressBean.getAddressList().size() == 0) {
			mEmptyImg.setVisibility(View.VISIBLE);
		} else {
			mEmptyImg.setVisibility(View.GONE);
		}

		addresses.clear();
		if (addressBean.getAddressList() != null) {
			sortAddressList(addressBean.getAddressList());
			addresses.addAll(addressBean.getAddressList());
		}
		mAdapter.notifyDataSetChanged();

		if ((addressBean.getAddressList() == null || addressBean
				.getAddressList().size() == 0) && firstFlag) {
			firstFlag = false;
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		Intent intent;
		switch (v.getId()) {
		case R.id.actionbar_layout_left:
			setResult(BACK_PRESSED, null);
			finish();
			break;
		case R.id.actionbar_layout_right:
			intent = new Intent();
			intent.setClass(AddressListActivity.this,
					ManageAddressActivity.class);
			// The result comes back through onActivityResult with EDITSTRING as the request code.
			startActivityForResult(intent, EDITSTRING);
			break;
		}
	}

	/**
	 * getLoadingLayoutProxy(true, false) returns the header used for pull-down, and (false, true)
	 * returns the footer used for pull-up; both get their own labels and the same loading image.
	 */
	private void initPullToRefresh() {
		ILoadingLayout startLabels = mPullGridView.getLoadingLayoutProxy(true,
				false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		startLabels.setLoadingDrawable(getResources().getDrawable(
				R.drawable.image_loading));

		ILoadingLayout endLabels = mPullGridView.getLoadingLayoutProxy(false,
				true);
		endLabels.setPullLabel("上拉加载...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开加载...");
		endLabels.setLoadingDrawable(getResources().getDrawable(
				R.drawable.image_loading));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled here: it sets BACK_PRESSED, finishes and returns false; every
		// other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(BACK_PRESSED, null);
			finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// The list is cleared before reloading so old entries don't stay on screen while the new
		// request runs.
		if (resultCode == RESULT_OK && requestCode == EDITSTRING) {
			addresses.clear();
			mAdapter.notifyDataSetChanged();
			getData();
		}

	}

	/**
	 * Moves the first default address found at index 1 or later to the front, in place, and leaves
	 * the others in their order. Index 0 is skipped because it is already first, so [A,
	 * B(default), C] becomes [B, A, C], and lists of size 0 or 1 are untouched.
	 */
	public static void sortAddressList(List<AddressInfoBean> addresses) {
		int size = addresses.size();
		for (int i = 1; i < size; i++) {
			if (addresses.get(i).getIsDefault()) {
				AddressInfoBean address = addresses.get(i);
				addresses.remove(i);
				addresses.add(0, address);
				break;
			}
		}
	}
}
