/*
 * Shows a paged list of suits for one category, fetched by POST from the suit-list endpoint, with
 * pull-to-refresh and automatic load-more. onCreateView injects views, wires listeners and then
 * calls onRefresh, which sets the page to 1, while onLoadMore advances it. Both call
 * getBeautifyServerData, whose callback clears the shared list on page 1, appends rows with any
 * target suit moved to the front, and allows further loading only after a full page of 10.
 * setSuitId and setmTargetSuitId must be called before the view is created to affect the first
 * request.
 */
package com.jalvevo.wanna.fragment.beautyClothing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.BeautifyLargeDetailActivity;
import com.jalvevo.wanna.activity.creationClothing.FactoryActivity;
import com.jalvevo.wanna.adapter.beautyClothing.BeautifyLargeAdapter;
import com.jalvevo.wanna.bean.beautyClothing.GetLargeBase;
import com.jalvevo.wanna.bean.beautyClothing.LargeBeautifyBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BeautifyLargeFragment extends BaseFragment implements XListView.IXListViewListener{

	@ViewInject(R.id.main_bottom_menu)
	private Button mBtnMenu;

	@ViewInject(R.id.beautify_large_listView)
	private XListView mListView;
	@ViewInject(R.id.btn_up_to_top)
	private Button btn_up_to_top; 



	/**
	 * The adapter is built over this same list instance, so changing it and then calling
	 * notifyDataSetChanged is how the view is updated.
	 */
	private List<LargeBeautifyBean> mListData = new ArrayList<LargeBeautifyBean>();
	private BeautifyLargeAdapter mBeautifyAdapter;
	/**
	 * One-based page number sent as "page"; the callback checks it to decide between replacing the
	 * list and appending to it.
	 */
	private int mPage = 1;
	private String mSuitId = "3";

	// 该id对应的装束会被排到列表最前
	private String mTargetSuitId;
	/**
	 * Compared with each row's getSuitId() as responses arrive, so it must be set before the data
	 * loads.
	 */
	public void setmTargetSuitId(String mTargetSuitId) {
		this.mTargetSuitId = mTargetSuitId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(
				R.layout.fragment_beautify_large, null);

		// Fills the @ViewInject fields from the inflated view; initListener relies on them, so it
		// must run after this.
		ViewUtils.inject(this, view);
		initListener();

		initContent();

		return view;
	}

	/**
	 * 4.添加自己的监听事件
	 */
	private void initListener() {
		// Load-more stays off until a page comes back holding at least 10 rows.
		mListView.setPullLoadEnable(false);
		mListView.setAutoLoadMore(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mListView.doFirstRefresh();
		mBeautifyAdapter = new BeautifyLargeAdapter(mContext, mListData);

		View footview = View.inflate(mContext, R.layout.large_fragment_listview_footview, null);
		// The footer is added as not selectable, so taps on it are not handled as list items.
		mListView.addFooterView(footview,null,false);
		mListView.setAdapter(mBeautifyAdapter);

		//点击大装束的条目,跳转至大装束的详情页面
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// With one header row, position 1 maps to mListData.get(0); the bean goes into the
			// Intent as a Serializable extra under "suit".
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i,
					long l) {
				//这里要减1,因为我们ListView添加了头文件
				Intent intent = new Intent(mContext,BeautifyLargeDetailActivity.class);
				//把LargeBeautifyBean传递给详细页面
				intent.putExtra("suit", (Serializable)mListData.get(i-1));

				startActivity(intent);
			}
		});

		//监听ListView 的滚动事件
		mListView.setOnScrollListener(new PauseOnScrollListener(ImageDownloader.getInstance(mContext).getImageLoader(),false,true));

		mBtnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View argo) {
				NBSEventTrace.onClickEvent(argo);
				startActivity(new Intent(mContext, FactoryActivity.class));
				mActivity.overridePendingTransition(R.anim.dialog_enter, R.anim.translate_state);
			}
		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// The button appears once the list has scrolled at least one screen height down
				// and hides again above that.
				if(CommonMethodUtils.getListViewScrollY(mListView) >= WannaApp.getInstance().mScreenHeight){
					btn_up_to_top.setVisibility(View.VISIBLE);
				}else{
					btn_up_to_top.setVisibility(View.GONE);
				}

			}
		});

		//返回顶部
		btn_up_to_top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				// Hidden at once rather than waiting for the scroll to reach the top.
				btn_up_to_top.setVisibility(View.GONE);
				mListView.smoothScrollToPosition(0);

			}
		});
	}

	public void setSuitId(String suitId) {

		mSuitId = suitId;

	}


	/**
	 * 6.数据初始化
	 */
	private void initContent() {
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Resetting to 1 makes the callback clear the old rows instead of appending to them.
		mPage = 1;
		getBeautifyServerData();
	}

	@Override
	public void onLoadMore() {
		// The page is raised before the request, so the callback sees the new value and appends.
		mPage ++;
		getBeautifyServerData();
	}


	/**
	 * 根据族群施加网络请求
	 */
	private void getBeautifyServerData() {

		//上传字段是categoryId (类别Id)  rows (每页记录数) page (当前页数)
		JSONObject object = new JSONObject();
		try {
			// The 10 here must match the >= 10 check in the callback that decides whether more
			// pages may exist.
			object.put("rows", "10");
			object.put("page", ""+mPage);
			object.put("categoryId", mSuitId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_SUIT_LIST, object.toString(), new HttpRequestCallBack<Object>() {

			@Override
			public void onSuccessed(ResponseInfo<Object> responseInfo) {

				LogUtil.d("验证接口：" + responseInfo.result);

				Gson gson = new Gson();


				// The response body is cast to String and parsed into GetLargeBase.
				GetLargeBase base = gson.fromJson((String)responseInfo.result, GetLargeBase.class);

				if(mPage == 1){
					mListData.clear();
					mBeautifyAdapter.notifyDataSetChanged();
				}
				//添加数据
				if(base.getRows() != null && base.getRows().size() > 0){
					mListView.stopRefresh();
					mListView.stopLoadMore();
					int size = base.getRows().size();
					// Each matching row is inserted at index 0, so if two rows match, the later
					// one ends up first, and a match on a later page also jumps ahead of earlier
					// pages.
					if(!CommonMethodUtils.isEmpty(mTargetSuitId)){
						for(int i = 0;i<size;i++){
							LargeBeautifyBean bean = base.getRows().get(i);
							//判断是否是本个fragment,如果是添加至第一个item
							if(mTargetSuitId.equals(bean.getSuitId())){
								mListData.add(0, bean);
							}else {
								mListData.add(bean);
							}
						}
					}else {
						mListData.addAll(base.getRows());
					}

					// A full page, say 10 rows, may be followed by more, while 7 rows marks the
					// last page and turns load-more off.
					if(base.getRows().size() >= 10){
						mListView.setPullLoadEnable(true);
					}else {
						mListView.setPullLoadEnable(false);	
					}
					mBeautifyAdapter.notifyDataSetChanged();
				}else {

					//没有数据
					mListView.setPullLoadEnable(false);
					mListView.stopRefresh();
					mListView.stopLoadMore();
					// The "no data" toast appears only when the first page is empty; an empty
					// later page just ends paging.
					if(mPage == 1){
						showToast("暂无数据");
					}

				}

			}

			@Override
			public void onFailed(HttpException error, String msg) {
				// The retry toast is shown only when the device has a network connection.
				if(HttpUtil.isNetworkConnected(WannaApp.getInstance())){
					showToast("获取数据失败,请重试!");
				}
				// Refresh and load-more are stopped on every outcome so the list's loading
				// indicators end.
				mListView.stopRefresh();
				mListView.stopLoadMore();
			}
		}, 0);

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
