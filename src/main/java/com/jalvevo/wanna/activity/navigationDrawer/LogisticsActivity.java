/*
 * Shows a single order together with its shipment tracking. onCreate builds the title bar and its
 * popup menu, then places a footer holding a second list under the order list and reads any order
 * passed in the intent. getItemData fetches the order from the server and replaces the one-entry
 * order list. Only on success does it chain into getLogisticsInfo, which needs the fetched order
 * number and fills the footer list and the carrier, tracking-number and status labels. Both
 * requests show the shared loading dialog first and dismiss it in each of their callback paths.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.LogisticsAdapter;
import com.jalvevo.wanna.adapter.navigationDrawer.NewOrderAdapter;
import com.jalvevo.wanna.bean.MasterOrderBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationAllResource;
import com.jalvevo.wanna.bean.navigationDrawer.BaseLogisticsBean;
import com.jalvevo.wanna.bean.navigationDrawer.LogisticsBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.LoadingDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description  查看物流
 */
@Instrumented
public class LogisticsActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Not bound by annotation; initView finds it inside the inflated footer, so it is null until
	 * then.
	 */
	private ListView logisticsListView;
	@BindView(R.id.tv_logistics_name) TextView tv_logistics_name;//物流公司名字
	@BindView(R.id.tv_logistics_num) TextView tv_logistics_num;//物流单号
	@BindView(R.id.tv_logistics_status) TextView tv_logistics_status;//物流状态
	@BindView(R.id.orderLogisticsListView) ListView orderListView;//订单
	@BindView(R.id.order_size_titlebar) TitleBarWithAnim titleBarWithAnim;	
	/**
	 * Starts as the intent's order, if one was passed, and is replaced by the server's copy in
	 * getItemData; getLogisticsInfo reads its order number.
	 */
	private MasterOrderBean masterOrderBean; 
	private LogisticsAdapter logisticsAdapter;
	private NewOrderAdapter orderAdapter;
	/**
	 * Backs logisticsAdapter. Each successful tracking response appends to it without clearing it.
	 */
	private List<LogisticsBean> logisticsBeanList = new ArrayList<>();
	private List<MasterOrderBean> masterOrderBeanList = new ArrayList<>();
	private View mFooterView;
	/**
	 * Created in initTitle; onUnreadChanged writes the unread count into it.
	 */
	MySessionTextView mTextView;
	private CustomizationAllResource mCustomizationAllResource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logistics);
		initTitle();
		initView();
	}

	private void initView() {
		mFooterView = LayoutInflater.from(mContext).inflate(R.layout.footer_logistics, null);
		// The tracking list lives inside the footer layout, so it has to be looked up from
		// mFooterView rather than from the activity.
		logisticsListView = (ListView) mFooterView.findViewById(R.id.listview_logistics);
		orderListView.addFooterView(mFooterView);
		// When this extra is absent, masterOrderBean stays null, so the caller must supply either
		// it or the "id" extra that getItemData checks.
		if(getIntent().hasExtra("masterOrderBean")){
			masterOrderBean = (MasterOrderBean)getIntent().getSerializableExtra("masterOrderBean");
		}
		initContent();
	}

	private void initContent() {
		// All three overrides are empty, so status changes, order completion and sharing raised by
		// the adapter do nothing on this screen.
		orderAdapter = new NewOrderAdapter(mContext, masterOrderBeanList, 1113) {
			@Override
			public void orderStatusChanged(MasterOrderBean newMasterOrderBean) {
			}

			@Override
			public void completeOrderData(int masterOrderPosition) {
			}
			
			@Override
			public void shareShow(int position) {
			}
		};
		orderListView.setAdapter(orderAdapter);
		// The tracking callback uses logisticsAdapter, which is created on the next line. This
		// relies on the request completing asynchronously, after initContent returns.
		getItemData();
		logisticsAdapter = new LogisticsAdapter(getApplicationContext(), logisticsBeanList);
		logisticsListView.setAdapter(logisticsAdapter);
	}
	
	/**
	 * @MethodName : getItemData
	 * @Description : 查询单个订单
	 * @Return : void
	 */
	private void getItemData() {
		LoadingDialog mLoadingDialog = this.mLoadingDialog;
		// A loading dialog that is a Dialog is shown through VdsAgent.showDialog so the agent
		// records it; any other kind is shown directly.
		if (!(mLoadingDialog instanceof Dialog)) {mLoadingDialog.show();}else {VdsAgent.showDialog((Dialog) mLoadingDialog);}
		String masterOrderTag = "";
		// The "id" extra takes priority over the serialized order's id.
		if(getIntent().hasExtra("id")){
			masterOrderTag = getIntent().getStringExtra("id");
		}else{
			masterOrderTag = masterOrderBean.getMasterOrderId();
		}
		// The MEMBER_ID placeholder in the endpoint is replaced with the logged-in member's id and
		// the order tag is appended, so a member id of 42 with tag A1 yields the template with 42
		// in place of MEMBER_ID, followed by A1.
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.SELECT_ORDER.replace("MEMBER_ID", UserAccountStore.get().getMemberId())+masterOrderTag, "", new HttpRequestCallBack<Object>() {
			@Override
			public void onSuccessed(ResponseInfo<Object> responseInfo) {
				LogUtil.d("接口 查询单个订单"+responseInfo.result);
				try {
					JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
					// returnData replaces masterOrderBean, so the tracking query uses the server's
					// order number.
					masterOrderBean = new Gson().fromJson(jsonObject.getString("returnData"), MasterOrderBean.class);
					masterOrderBeanList.clear();
					masterOrderBeanList.add(masterOrderBean);
					orderAdapter.notifyDataSetChanged();
					// The tracking query is chained here, after success, because it needs the
					// order that was just fetched.
					getLogisticsInfo();
					LogisticsActivity.this.mLoadingDialog.dismiss();
				} catch (JSONException e) {
					// On a parse error the dialog closes, but no tracking request is made and no
					// toast is shown.
					e.printStackTrace();
					LogisticsActivity.this.mLoadingDialog.dismiss();
				}
			}
			
			@Override
			public void onFailed(HttpException exception, String reason) {
				LogisticsActivity.this.mLoadingDialog.dismiss();
				LogUtil.d("接口 查询单个订单：code  "+exception.getExceptionCode()+" message "+exception.getMessage());
				showToast("订单数据刷新失败");
			}
		}, 0);
	}
	
	/**
	 * @MethodName : getLogisticsInfo
	 * @Description :  查看物流接口
	 * @Return : void
	 */
	private void getLogisticsInfo() {
		LoadingDialog mLoadingDialog = this.mLoadingDialog;
		if (!(mLoadingDialog instanceof Dialog)) {mLoadingDialog.show();}else {VdsAgent.showDialog((Dialog) mLoadingDialog);}
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.QUERY_LOGISTICS.replace("MEMBER_ID", UserAccountStore.get().getMemberId())+masterOrderBean.getMasterOrderNo(), "", new HttpRequestCallBack<Object>() {
			
			@Override
			public void onSuccessed(ResponseInfo<Object> responseInfo) {
				LogUtil.d("接口 物流信息查看："+responseInfo.result);
				// Dismissing first means the non-200 and JSON-error paths close the dialog too.
				LogisticsActivity.this.mLoadingDialog.dismiss();
				JSONObject resultObject;
				try {
					resultObject = new JSONObject(responseInfo.result.toString());
					if(resultObject.getInt("returnCode") == 200){
						BaseLogisticsBean baseLogisticsBean = new Gson().fromJson(responseInfo.result.toString(), BaseLogisticsBean.class);
						// A TypeToken keeps the LogisticsBean element type, which erasure would
						// lose if plain List.class were used.
						Type type = new TypeToken<ArrayList<LogisticsBean>>(){  }.getType();
						List<LogisticsBean> logisticsBeans = new Gson().fromJson(baseLogisticsBean.getReturnData().getData(), type);
						logisticsBeanList.addAll(logisticsBeans);
						logisticsAdapter.notifyDataSetChanged();
						tv_logistics_name.setText(baseLogisticsBean.getReturnData().getShipVendor());
						tv_logistics_num.setText(baseLogisticsBean.getReturnData().getShipNo());
						// Status strings "0" to "3" map to four labels, and any other value leaves
						// the label unchanged. Calling equals on the literal avoids a
						// NullPointerException when the status is null.
						if("0".equals(baseLogisticsBean.getReturnData().getShipStatus())){
							tv_logistics_status.setText("在途中");
						}else if("1".equals(baseLogisticsBean.getReturnData().getShipStatus())){
							tv_logistics_status.setText("已揽收");
						}else if("2".equals(baseLogisticsBean.getReturnData().getShipStatus())){
							tv_logistics_status.setText("疑难件");
						}else if("3".equals(baseLogisticsBean.getReturnData().getShipStatus())){
							tv_logistics_status.setText("已签收");
						}
					}else{
						// A non-200 code shows the server's own returnMsg.
						showToast(resultObject.getString("returnMsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			
			@Override
			public void onFailed(HttpException exception, String reason) {
				showToast("暂无物流信息");
				LogUtil.e("接口 物流信息查看 ："+"code " + exception.getExceptionCode() + " reason " + reason);
				LogisticsActivity.this.mLoadingDialog.dismiss();
			}
		}, 0);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		// Clicks from the actionbar_layout_left id close the screen; all other ids are ignored.
		case R.id.actionbar_layout_left:
			finish();
			break;
		default:
			break;
		}
	}
	
	private void initTitle() {
		titleBarWithAnim.setTitle("查看物流");
		titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// RESULT_CANCELED tells a caller that started this screen for a result that
				// nothing is returned.
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		});
		// 增加弹窗主页
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				startActivity(new Intent(mContext,NewHomePageActivity.class));
				finish();
			}
		});
		titleBarWithAnim.addPopupWindowButtomView();
		// onUnreadChanged uses this view, so it has to be created here in initTitle, which runs
		// from onCreate.
		mTextView = new MySessionTextView(this);
		// 增加弹窗对话聊天
		titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Chat opens only when isLogined returns true.
				if (CommonMethodUtils.isLogined(mContext)) {
					startChatList();
				}
			}
		});
		titleBarWithAnim.addPopupWindowButtomView();
		// 增加弹窗抽屉导航
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Goes to the same home screen as the first popup item, but with ShowDrawerLayout
				// set to true.
				startActivity(new Intent(mContext,NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
				finish();
			}
		});
		titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
	}
	
	@Override
	protected boolean onUnreadChanged(int count, int customService) {
		mTextView.setSessionText(count);
		return super.onUnreadChanged(count, customService);
	}

}
