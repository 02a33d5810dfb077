/*
 * Loads the designer list from the server with one GET request and shows it in a pull-to-refresh
 * list. The request runs when the screen opens and again on every pull-down refresh. A floating
 * button appears once the list has scrolled at least one screen height, and it scrolls back to the
 * top.
 */
package com.jalvevo.wanna.activity.homePage;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.homePage.DesignersListAdapter;
import com.jalvevo.wanna.bean.homePage.DesignerBean;
import com.jalvevo.wanna.bean.homePage.DesignerListBean;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class DesignersListActivity extends TitleBarActivity implements View.OnClickListener, XListView.IXListViewListener {
	@ViewInject(R.id.desingers_list_listView)
    private XListView mListView;
	@ViewInject(R.id.btn_up_to_top)
    private Button btn_up_to_top;
    
    private DesignersListAdapter adapter;
    /**
     * This list is passed to the adapter. The request callback clears and refills it in place,
     * then calls notifyDataSetChanged so the rows redraw.
     */
    private List<DesignerBean> mListData = new ArrayList<DesignerBean>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_designers_list);
		
		initListener();
		initContent();
	}
	
	private void initListener() {
		setTitle("设计师");
		setOnLeftClickListener(this);
		
		mListView.setPullLoadEnable(false);
		mListView.setAutoLoadMore(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		// Together with initContent's onRefresh call, the request starts as soon as onCreate
		// finishes.
		mListView.doFirstRefresh();
		
		adapter = new DesignersListAdapter(mContext, mListData);
		mListView.setAdapter(adapter);
		mListView.setOnScrollListener(new PauseOnScrollListener(ImageDownloader.getInstance(mContext).getImageLoader(),
				false, true));
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Compares the list's scroll offset with the screen height. For example, on a 1920
				// px screen an offset of 2000 shows the button and an offset of 1500 hides it.
				if (CommonMethodUtils.getListViewScrollY(mListView) >= WannaApp.getInstance().mScreenHeight) {
					btn_up_to_top.setVisibility(View.VISIBLE);
				} else {
					btn_up_to_top.setVisibility(View.GONE);
				}
			}
			
		});
		btn_up_to_top.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				NBSEventTrace.onClickEvent(view);
				// Hides the button at once instead of waiting for the scroll callback to report an
				// offset below one screen.
				btn_up_to_top.setVisibility(View.GONE);
				mListView.smoothScrollToPosition(0);
			}
		});
	}
	
	private void initContent() {
		onRefresh();
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.actionbar_layout_left:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		getDesignerList();
	}

	@Override
	public void onLoadMore() {
		
	}
	
	/**
	 * 获取设计师列表
	 */
	private void getDesignerList(){
		// Sends a GET with an empty body. The HttpRequestCallBack receives the raw response, and
		// both outcomes end the refresh animation.
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, "https://api.clothier.example/c2mwebservice/api/v1/public/designer/list", "",new HttpRequestCallBack<Object>() {
			
			@Override
			public void onSuccessed(ResponseInfo<Object> responseInfo) {
				Gson gson = new Gson();
				// The response result is cast to String and parsed into DesignerListBean.
				DesignerListBean designerListBean = NBSGsonInstrumentation.fromJson(gson, (String)responseInfo.result, DesignerListBean.class);
				// Existing rows are replaced only when the reply has at least one designer. A null
				// or empty list shows a toast and leaves the previous rows on screen.
				if (designerListBean.getReturnData()!=null&&designerListBean.getReturnData().size() > 0) {
					mListData.clear();
					mListData.addAll(designerListBean.getReturnData());
				} else {
					showToast("暂无数据");
				}
				mListView.stopRefresh();
				adapter.notifyDataSetChanged();
			}
			
			@Override
			public void onFailed(HttpException exception, String reason) {
    			// Shows a toast on failure and keeps the current rows, but still calls stopRefresh
    			// so the pull header does not stay spinning.
    			showToast("获取数据失败，请重试!");
    			mListView.stopRefresh();
    			adapter.notifyDataSetChanged();
			}
		},0L);
	}
	
}
