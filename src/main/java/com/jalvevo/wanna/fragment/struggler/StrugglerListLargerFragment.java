/*
 * Shows the large-format list of suits for one style in a pull-to-refresh ListView, fetching pages
 * of 15 rows from the struggler suits endpoint. getAllsuits(String) is the entry point from
 * outside: when the list is empty or the style changes, it resets to page 1 and, after 500 ms,
 * sets the view refreshing in pull-from-start mode. That fires the pull-down listener, which calls
 * the private getAllsuits() to post the request. mlist is owned here and shown by SuitListAdapter:
 * the callback clears it for page 1 and appends otherwise, then notifies the adapter. A
 * back-to-top button is shown once the list has scrolled a screen height.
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
 * 放大版列表
 */
public class StrugglerListLargerFragment extends BaseFragment {
    public StrugglerListLargerFragment() {
    }

    @ViewInject(R.id.struggler_listView)
    private PullToRefreshListView pullToRefreshListView;
    @ViewInject(R.id.btn_up_to_top)
    private Button btn_up_to_top;

    /**
     * Style filter sent with every request; only getAllsuits(String) assigns it.
     */
    private String styleId;
    private List<GoodsList.GoodInfoCur> mlist = new ArrayList<GoodsList.GoodInfoCur>();
    private SuitListAdapter mSuitListAdapter;//mlist适配器
    /**
     * 1-based page number sent to the server; pull-down resets it to 1, pull-up increments it
     * before requesting, and a failure steps it back.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_struggler_list, null);
        // Must come before init(), because init() reads the injected list and button fields.
        ViewUtils.inject(this, v);
        init();
        return v;
    }

    private void init() {
        // 下拉刷新
        initPullToRefresh();
        mSuitListAdapter = new SuitListAdapter(mlist, mContext);
        View footView = View.inflate(mContext, R.layout.large_fragment_listview_footview, null);
        // The non-selectable footer is attached before setAdapter, which older Android versions
        // require.
        pullToRefreshListView.getRefreshableView().addFooterView(footView, null, false);
        pullToRefreshListView.setAdapter(mSuitListAdapter);
        mSuitListAdapter.notifyDataSetChanged();
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A fresh page-1 load makes the success callback clear mlist before adding rows.
                page = 1;
                getAllsuits();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request so the body carries the next page number;
                // onFailed reverses it.
                page++;
                getAllsuits();
            }
        });

        pullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtil.d("" + CommonMethodUtils.getListViewScrollY(pullToRefreshListView.getRefreshableView()));
                LogUtil.d("" + WannaApp.getInstance().mScreenHeight);
                // The button shows once the inner ListView's scroll offset reaches the screen
                // height; with an 1800 px screen, an offset of 1800 shows it and 1799 hides it.
                if (CommonMethodUtils.getListViewScrollY(pullToRefreshListView.getRefreshableView())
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
                // Hidden immediately; during the smooth scroll to position 0, onScroll keeps it
                // hidden as the offset falls.
                btn_up_to_top.setVisibility(View.GONE);
                pullToRefreshListView.getRefreshableView().smoothScrollToPosition(0);
            }
        });
    }

    private void initPullToRefresh() {
        // getLoadingLayoutProxy(true, false) returns only the header (pull-down) layout.
        ILoadingLayout startLabels = pullToRefreshListView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");
        startLabels
                .setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));

        // Footer (pull-up) labels, shown while the next page loads.
        ILoadingLayout endLabels = pullToRefreshListView.getLoadingLayoutProxy(false,
                true);
        endLabels.setPullLabel("上拉加载...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开加载...");
        endLabels
                .setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));

    }

    /**
     * If building the body throws, the exception is only printed and the request still goes out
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
        final String adress = "/public/struggler/suits";
        String url = "https://www.tailor-shop.example/c2mwebservice/api/v1" + adress;
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, params.toString(),
                new HttpRequestCallBack<String>() {
                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        LogUtil.d("接口 奋斗者列表list_large：" + "success()" + responseInfo.result);
                        // Page 1 is cleared before the try block, so even an unparseable
                        // first-page response removes the old rows.
                        if (page == 1) {
                            mlist.clear();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            // throws when returnData is not a JSON object
                            jsonObject.getJSONObject("returnData");
                            Gson gson = new Gson();
                            // returnData is then taken as a string and parsed by Gson into
                            // GoodsList, whose transferToGoodInfoCur() yields the rows.
                            String object = jsonObject.getString("returnData");
                            GoodsList entity = gson.fromJson(object, GoodsList.class);
                            mlist.addAll(entity.transferToGoodInfoCur());
                            // The toast appears only for an empty first page; an empty later page
                            // adds nothing silently.
                            if (page == 1 && mlist.isEmpty()) {
                                showToast("暂无数据");
                            }
                            mSuitListAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // finally runs on any parse outcome, stopping the spinner and
                            // re-enabling both directions after the PULL_FROM_START set by
                            // getAllsuits(String).
                            pullToRefreshListView.onRefreshComplete();
                            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    }

                    public void onFailed(HttpException error, String content) {
                        // Undoes the pull-up increment: a failed page 3 becomes 2, so the next
                        // pull-up requests 3 again. A failed page 1 becomes 0, and the next
                        // pull-up increments it back to 1.
                        if (page > 0) {
                            page--;
                        }
                        pullToRefreshListView.onRefreshComplete();//关闭刷新
                        // Mode is restored on failure as well, so a failed load started by
                        // getAllsuits(String) still leaves both pull directions enabled.
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        LogUtil.d("接口 奋斗者列表 list_large fail response " + error.getExceptionCode() + ", reason: " + content);

                    }
                }, 0);
    }

    public void getAllsuits(String styleId) {
        // Reloads when mlist is empty or the requested style differs from the stored one; for
        // example, switching styles while rows are shown resets page to 1 and refreshes. Because
        // of short-circuit evaluation, this.styleId.equals is reached only when mlist has rows.
        // The refresh is posted 500 ms later on a Handler tied to the calling thread's Looper, and
        // it fires onPullDownToRefresh.
        if (mlist == null || mlist.size() <= 0 || !this.styleId.equals(styleId)) {
            page = 1;
            StrugglerListLargerFragment.this.styleId = styleId;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    pullToRefreshListView.setRefreshing(true);

                }
            }, 500);
        }
    }
}
