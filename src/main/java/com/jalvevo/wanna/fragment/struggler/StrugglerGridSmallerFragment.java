/*
 * Shows a paged list of suits for one style in a pull-to-refresh ListView, fetching pages of 15
 * rows from the struggler suits endpoint. A caller starts a load through getAllsuits(String),
 * which stores the style id, resets to page 1 and, after a 500 ms delay, sets the view refreshing
 * in pull-from-start mode; the refresh listener then calls the private getAllsuits(), which posts
 * the request. mList is shared by the response callback and SuitListAdapter: page 1 replaces its
 * contents and later pages append to it. A back-to-top button is shown while the list is scrolled
 * at least one screen height down.
 */
package com.jalvevo.wanna.fragment.struggler;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.struggler.SuitListAdapter;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.bean.struggler.GoodsList;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缩小版列表
 */
public class StrugglerGridSmallerFragment extends BaseFragment {

    public StrugglerGridSmallerFragment() {
    }

    @ViewInject(R.id.pull_refresh_struggler_grid)
    private PullToRefreshListView pullToRefreshGridView;
    @ViewInject(R.id.btn_up_to_top)
    private Button btn_up_to_top;

    /**
     * Rows shown by the list; the response callback clears or appends to this same instance and
     * then notifies the adapter.
     */
    private List<GoodsList.GoodInfoCur> mList = new ArrayList<GoodsList.GoodInfoCur>();
    /**
     * Style filter sent with every request; only getAllsuits(String) assigns it, so it stays null
     * until that is called.
     */
    private String styleId;
    private SuitListAdapter mSuitListAdapter;
    /**
     * 1-based page number sent to the server; reset to 1 on pull-down and incremented before a
     * pull-up request.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_struggler_grid, null);
        // Injection has to run before init(), because init() uses the @ViewInject fields straight
        // away.
        ViewUtils.inject(this, v);
        init();
        return v;
    }

    private void init() {
        // 下拉刷新
        initPullToRefresh();
        mSuitListAdapter = new SuitListAdapter(mList, mContext);
        View footView = View.inflate(mContext, R.layout.large_fragment_listview_footview, null);
        // The footer is added as not selectable and before setAdapter, which older Android
        // versions require for list footers.
        pullToRefreshGridView.getRefreshableView().addFooterView(footView, null, false);
        pullToRefreshGridView.setAdapter(mSuitListAdapter);
        pullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts at page 1, so the callback clears mList before adding
                // the new rows.
                page = 1;
                getAllsuits();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request, and onFailed steps it back.
                page++;
                getAllsuits();
            }
        });

        pullToRefreshGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtil.d("" + CommonMethodUtils.getListViewScrollY(pullToRefreshGridView.getRefreshableView()));
                LogUtil.d("" + WannaApp.getInstance().mScreenHeight);

                // With a 1920 px screen height, for example, the button appears at a scroll offset
                // of 1920 and is hidden again at 1919.
                if (CommonMethodUtils.getListViewScrollY(pullToRefreshGridView.getRefreshableView())
                        >= WannaApp.getInstance().mScreenHeight) {
                    btn_up_to_top.setVisibility(View.VISIBLE);
                } else {
                    btn_up_to_top.setVisibility(View.GONE);
                }
            }
        });
        btn_up_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden at once; as the scroll back to the top runs, onScroll keeps it hidden
                // because the offset stays below a screen height.
                btn_up_to_top.setVisibility(View.GONE);
                pullToRefreshGridView.getRefreshableView().smoothScrollToPosition(0);
            }
        });
    }

    private void initPullToRefresh() {
        // getLoadingLayoutProxy(true, false) selects only the header (pull-down) loading layout.
        ILoadingLayout startLabels = pullToRefreshGridView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");
        startLabels
                .setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));

        // Footer (pull-up) labels, used while the next page loads.
        ILoadingLayout endLabels = pullToRefreshGridView.getLoadingLayoutProxy(false,
                true);
        endLabels.setPullLabel("上拉加载...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开加载...");
        endLabels
                .setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));

    }

    /**
     * Loads only when mList is empty, so while rows are shown the call is ignored even if styleId
     * differs. setRefreshing(true) runs 500 ms later on a Handler tied to the calling thread's
     * Looper, and it fires onPullDownToRefresh and so a page-1 request. The response callback
     * restores Mode.BOTH.
     */
    public void getAllsuits(String styleId) {
        if (mList == null || mList.size() <= 0) {
            this.styleId = styleId;
            page = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullToRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    pullToRefreshGridView.setRefreshing(true);
                }
            }, 500);
        }
    }

    /**
     * If filling the JSON body throws, the exception is only printed and the request is still sent
     * with whatever fields were set.
     */
    private void getAllsuits() {
        JSONObject params = new JSONObject();
        try {
            params.put("page", page);
            params.put("row", 15);
            params.put("productType", "1");
            params.put("styleId", styleId);
            params.put("memberId", LoginInfo.getInstance(mContext).getMemberId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String adress = "/public/struggler/suits";
        String url = "https://www.tailor-shop.example/c2mwebservice/api/v1" + adress;
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, params.toString(),
                new HttpRequestCallBack<String>() {
                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        LogUtil.d("接口 奋斗者列表：" + "grid_small_success()" + responseInfo.result);
                        try {
                            // Clearing happens inside the try and before parsing, so it runs for
                            // every page-1 response, whatever its body holds.
                            if (page == 1) {
                                mList.clear();
                            }
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            Gson gson = new Gson();
                            // returnData is read as a string and handed to Gson as a GoodsList,
                            // whose transferToGoodInfoCur() yields the rows to append.
                            String object = jsonObject.getString("returnData");
                            GoodsList entity = gson.fromJson(object, GoodsList.class);
                            mList.addAll(entity.transferToGoodInfoCur());
                            // The toast is shown only when page 1 is empty; an empty later page
                            // adds nothing and shows nothing.
                            if (page == 1 && mList.size() == 0) {
                                showToast("暂无数据");
                            }
                            mSuitListAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // finally also runs after a JSONException or any other exception from
                            // parsing, so the spinner stops and both pull directions are enabled
                            // again, replacing the PULL_FROM_START set by getAllsuits(String).
                            pullToRefreshGridView.onRefreshComplete();
                            pullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    }

                    @Override
                    public void onFailed(HttpException error, String content) {
                        // Undoes the increment from onPullUpToRefresh so the next pull-up asks for
                        // the same page; a failed page 3 returns to 2, while a failed page 1 stays
                        // at 1.
                        if (page > 1) {
                            page--;
                        }
                        pullToRefreshGridView.onRefreshComplete();
                        LogUtil.d("接口 奋斗者列表 grid_small_fail response " + error.getExceptionCode() + ", reason: " + content);

                    }
                }, 0);
    }
}
