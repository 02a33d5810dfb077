/*
 * Lists the current member's unfinished customization works in a pull-to-refresh grid and lets the
 * user resume one. Each onResume starts a refresh after 500 ms. The refresh listener then calls
 * getCollecionData, which fetches the list, refills the shared list and notifies the adapter. The
 * right title button switches the adapter between edit and normal mode. Tapping an item's button
 * stores that item in mSelectedBean and starts a chain of store events handled in onEvent:
 * customization info, then the default material, then base data, and finally
 * SelectMaterialActivity is opened with the stored item. Any failure event dismisses the loading
 * dialog and shows a toast.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.activity.creationClothing.SelectMaterialActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.UnfinishedWorkAdapter;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未完成作品
 *
 */
@Instrumented
public class UnfinishedWorkActivity extends TitleBarActivity implements
		OnClickListener {

	@BindView(R.id.pull_refresh_collection_grid)
	PullToRefreshGridView mPullGridView;
	@BindView(R.id.no_content)
	TextView no_content;

	/**
	 * The inner GridView taken from mPullGridView, and the view that actually holds the adapter.
	 */
	private GridView mGridView;

	/**
	 * The same list object is handed to the adapter in init. getCollecionData clears and refills
	 * it in place, so it must not be reassigned after the adapter is created.
	 */
	private List<UnfinishedWorkInfoBean> unfinishedWorkList;
	private UnfinishedWorkAdapter mUnfinishedWorkAdapter;
	private UnfinishedWorkAdapter.ButtonClickListener mListener;
	/**
	 * Set on each item-button tap and read by every later step of the onEvent chain, so a new tap
	 * before the chain ends replaces the item being resumed.
	 */
	private UnfinishedWorkInfoBean mSelectedBean;
	/**
	 * Label index 0 is shown while not editing, and index 1 is shown while editing.
	 */
	private static String[] STATES = {"编辑", "完成" };
	private int statePosition = 0;

	/**
	 * Request code passed when SelectMaterialActivity is started from onEvent.
	 */
	private final int CONTINUE_CUSTOMIZATION = 1001;
	private SurfaceMaterialBean mDefaultMaterial; // 面料默认材质
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unfinishedwork);
		// The customization store is registered with the dispatcher before any creator call this
		// screen can make.
		Dispatcher.get().register(CustomizationStore.get());
		init();
	}
	
	private void init() {
		setTitle(getString(R.string.title_activity_unfinishedWork));
		setOnLeftClickListener(new OnClickListener() {
			@Instrumented
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});
		setRightText(STATES[statePosition]);
		setRightVisibility(View.VISIBLE);
		setRightTextVisibility(View.VISIBLE);
		setOnRightClickListener(new OnClickListener() {
			@Instrumented
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Cycles between 0 and 1. From 0, the increment gives 1 and 1 % 2 = 1, so the
				// label becomes "完成" and editing is on. The next click gives 2 % 2 = 0 and
				// switches it back.
				statePosition = (++statePosition) % STATES.length;
				setRightText(STATES[statePosition]);
				// The adapter is assigned further down in init, but a click can only arrive after
				// init has returned.
				mUnfinishedWorkAdapter.setEditable(statePosition == 1);
				mUnfinishedWorkAdapter.notifyDataSetChanged();
			}
		});
		
		initPullToRefresh();
		mListener = new UnfinishedWorkAdapter.ButtonClickListener() {
			
			@Override
			public void buttonClick(int i) {
				if (!HttpUtil.isNetworkConnected(WannaApp.getInstance())) {
					Toast toast = Toast.makeText(WannaApp.getInstance(), "网络未连接，请检查网络设置", Toast.LENGTH_SHORT);
					// toast is declared as Toast, so this check holds for any non-null toast, and
					// the agent's showToast branch is the one that runs.
					if (!(toast instanceof Toast)) {

						toast.show();
					} else {
						VdsAgent.showToast(toast);
					}
					// When offline, no loading dialog is shown and no request is made.
					return;
				}
				if (mLoadingDialog != null) {
					LoadingDialog  d = mLoadingDialog;
					if (!(d instanceof  Dialog)) {
						d.show();
					}else{
						VdsAgent.showDialog(d);
					}

				}
			  
			  // i is an index into unfinishedWorkList. The category is read from the first goods
			  // entry, so the order must contain at least one goods entry with a customization.
			  mSelectedBean = unfinishedWorkList.get(i); 
			  CustomizationCreator.get().getCreateItemList(mSelectedBean.getOrderInfo().getGoods().get(0).getCustomization().getCategoryId(), 
					  mSelectedBean.getPriceRange(),
					  mSelectedBean.getCustomizationType(), 
					  mSelectedBean.getSalesPromotionId());
			}
		};

		unfinishedWorkList = new ArrayList<UnfinishedWorkInfoBean>();
		mUnfinishedWorkAdapter = new UnfinishedWorkAdapter(mContext, unfinishedWorkList, mListener);
		mUnfinishedWorkAdapter.setEditable(false);
		
		mGridView = mPullGridView.getRefreshableView();
		mGridView.setAdapter(mUnfinishedWorkAdapter);
		// Only pulling from the start is enabled, which matches the empty onPullUpToRefresh.
		mPullGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// onRefreshComplete is called right after the request is issued, not from its
				// callback.
				getCollecionData();
				mPullGridView.onRefreshComplete();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
			}

		});
	}

	@Override
    protected void onResume() {
		// Runs on every resume, including the return from SelectMaterialActivity.
		// setRefreshing(true) puts the grid into its refreshing state, which invokes the refresh
		// listener and so reloads the list.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				mPullGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START); 
				mPullGridView.setRefreshing(true);
				
			}
		}, 500);
		super.onResume();
	}
	
	private void getCollecionData() {
        String url = InterfaceConstants.UNFINISHED_WORK;
        // The MEMBER_ID placeholder in the URL constant is replaced with the logged-in member's
        // id.
        url = url.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        HttpUtil.sendJsonRequest(
                HttpRequest.HttpMethod.GET, url, "",
                new HttpRequestCallBack<String>() {
                    @Override
                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        LogUtil.d("接口 未完成的作品列表：" + "success()" + responseInfo.result);
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            // If returnData is missing, the exception is thrown before clear, so
                            // the previously shown items stay in place.
                            JSONArray jsonArray = jsonObject.getJSONArray("returnData");
                            Gson gson = new Gson();
                            unfinishedWorkList.clear();
							// Zero entries show the empty-state text, and any other count hides
							// it.
							if (jsonArray.length() == 0) {
								no_content.setVisibility(View.VISIBLE);
							} else {
								no_content.setVisibility(View.GONE);
							}
                            for (int i = 0; i < jsonArray.length(); i++) {
                            	// Each array element is turned back into JSON text and mapped onto
                            	// the bean by Gson.
                            	UnfinishedWorkInfoBean entity = gson.fromJson(jsonArray.get(i).toString(), UnfinishedWorkInfoBean.class);
                                unfinishedWorkList.add(entity);
                            }
							// Disabling transcript mode stops the grid from scrolling itself to
							// the end when the data changes.
							mGridView.setTranscriptMode(GridView.TRANSCRIPT_MODE_DISABLED);
							mUnfinishedWorkAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        // A failure is only logged, so the list and the empty-state text keep
                        // their previous state.
                        LogUtil.d("接口 未完成的作品列表 fail response " + error.getExceptionCode() + ", reason: " + msg);
                    }
                }, 0);
    }
	
	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
	}
	
	/**
	 * 初始化上拉下拉刷新
	 */
	private void initPullToRefresh() {
		ILoadingLayout startLabels = mPullGridView.getLoadingLayoutProxy(true, false); // 下拉刷新
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		startLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));

		ILoadingLayout endLabels = mPullGridView.getLoadingLayoutProxy(false, true); // 上拉加载
		endLabels.setPullLabel("上拉加载...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开加载...");
		endLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registers this activity so that dispatched store events reach onEvent. The matching
		// unregister is in onDestroy.
		Dispatcher.get().register(this);
	}

	@Override
	public void onDestroy() {
		Dispatcher.get().unregister(this);
		super.onDestroy();
	}
	
	public void onEvent(CustomizationStore.CustomizationChangeEvent event) {
	  switch (event.getEvent()) {
	  case CustomizationStore.CustomizationChangeEvent.INIT_BASE_DATA_SUCCESS_EVENT:
		 // This is the last step of the chain, and the edited item travels to the next screen as
		 // the extra "unfinishedData".
		 mLoadingDialog.dismiss();
		  LogUtil.v("receive " + "INIT_BASE_DATA_SUCCESS_EVENT");
		  Intent intent = new Intent();
		  intent.setClass(mContext, SelectMaterialActivity.class);
		  intent.putExtra("unfinishedData", mSelectedBean);
		  startActivityForResult(intent, CONTINUE_CUSTOMIZATION);
		  break;
	  case CustomizationStore.CustomizationChangeEvent.GET_MATERIAL_WITH_MATERIAL_ID_SUCCESS_EVENT:
		  // The default material fetched by the previous step, whose uid and brand id feed the
		  // base-data call below.
		  mDefaultMaterial = CustomizationStore.get().getDefaultMaterialBean();

		  CustomizationBean bean = mSelectedBean.getOrderInfo().getGoods().get(0).getCustomization();

		  // When the customization has no kind, an empty string is passed instead.
		  String kind = "";
		  if (!CommonMethodUtils.isEmpty(bean.getKind())) {
			  kind = bean.getKind();
		  }

		  String code = "";
		  // Without a lining, an empty code and a type of -1 are passed.
		  int type = -1;
		  if (bean.getLining() != null) {
			  code = bean.getLining().getCode();
			  type = bean.getLining().getType();
		  }
		  // When this succeeds, INIT_BASE_DATA_SUCCESS_EVENT arrives and opens the material
		  // screen.
		  CustomizationCreator.get().initCustomizationBaseData(bean.getCategoryId(),
				  bean.getDesign(), kind,mDefaultMaterial.getUid(), mDefaultMaterial.getBrandId(),
				  code, type, bean.getPositions());

		  break;
	  case CustomizationStore.CustomizationChangeEvent.GET_MATERIAL_WITH_MATERIAL_ID_FIAL_EVENT:
		  showToast("该面料已下架，请重新选择");
		  mLoadingDialog.dismiss();
		  break;
	  case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_INFO_FAIL_EVENT:
		  mLoadingDialog.dismiss();
		  showToast("该商品已下架，请重新选择");
		  break;
	  case CustomizationStore.CustomizationChangeEvent.GET_CUSTOMIZATION_INFO_SUCCESS_EVENT:
		  // Reached after getCreateItemList from the item-button tap. The create item is
		  // initialised first, and then the item's material is looked up by its id.
		  CustomizationStore.get().initCreateItem();
		  CustomizationCreator.get().queryMaterialWithId(mSelectedBean.getOrderInfo().getGoods().get(0)
				  .getCustomization().getMaterial().getMaterialId());
		  break;
	  }
	}


}
