/*
 * Shows one page of products for a category, optionally filtered by a style id, in a
 * pull-to-refresh grid. The first load waits until the page is visible, either when its view is
 * created or when the pager sets its visibility hint, and runs once. Later loads come from pulling
 * down, which reloads page 1, or pulling up, which fetches the next page. getSubclassData posts
 * the query as JSON and appends the returned rows to the list the adapter shows. Pull-up stays
 * enabled only while full pages of 10 come back. The parent fragment supplies type and category,
 * and reports the selected tab so that only the visible page shows toasts.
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
import android.widget.GridView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.BeautifyActivity;
import com.jalvevo.wanna.activity.beautyClothing.ProductDetailActivity;
import com.jalvevo.wanna.adapter.beautyClothing.BeautifyNormalAdapter;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.CategoryBean;
import com.jalvevo.wanna.bean.beautyClothing.GetGoodsByCategoryBase;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 装扮二级分类
 */
public class BeautifySubclassItemFragment extends BaseFragment {
    private View contentView;

    /**
     * The same list instance is given to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<BeautifyNormalBean> mListHot = new ArrayList<BeautifyNormalBean>();
    private GridView mGridView;
    private BeautifyNormalAdapter mAdapter;
    private CategoryBean mCategoryBean;
    private BeautifySubclassFragment mParentFragment;

    /**
     * Page index from the parent; when nonzero it is also sent as styleId.
     */
    private int type;

    /**
     * Set once by lazyLoad and never cleared, so becoming visible again does not reload; pull-down
     * still does.
     */
    private boolean isLoaded = false;
    /**
     * 1-based page number sent with each request. Pull-up increments it before requesting, and an
     * empty or failed result undoes that.
     */
    private int mPage = 1;

    @ViewInject(R.id.fragment_beaufity_subclass_gridview)
    private PullToRefreshGridView mPullGridView;

    @ViewInject(R.id.btn_up_to_top)
    private Button btn_up_to_top;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_beaufity_subclass_item, null);
        ViewUtils.inject(this, contentView);// 注入view和事件
        initListener();
        initContent();
        // Covers a page that is already visible when its view is built.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call comes first so getUserVisibleHint returns the new value.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
        // Loads only the first time, and only when a category is set or an activity is attached to
        // take it from.
        if (!isLoaded && (mCategoryBean != null || getActivity() != null)) {
            isLoaded = true;
            mPage = 1;
            getSubclassData();
        }
    }

    private void initListener() {
        initPullToRefresh();
        mGridView = mPullGridView.getRefreshableView();
        mAdapter = new BeautifyNormalAdapter(mContext, mListHot);
        mGridView.setAdapter(mAdapter);

        mPullGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

                // Restarting at page 1 makes the success handler clear the list before adding
                // rows.
                mPage = 1;
                getSubclassData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // With pages 1 and 2 loaded, pull-up requests page 3.
                mPage++;
                getSubclassData();
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(mContext,
                        ProductDetailActivity.class);
                // position indexes mListHot directly. The tapped item is passed as the "goods"
                // extra, cast to Serializable for putExtra.
                intent.putExtra("goods", (Serializable) mListHot.get(position));
                startActivity(intent);
            }
        });

        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button shows once the offset from getListViewScrollY reaches the
                // app's stored screen height, and hides again below it.
                int mScrollY = CommonMethodUtils.getListViewScrollY(mGridView);
                int mScreenHeight_max = WannaApp.getInstance().mScreenHeight;
                if (mScrollY >= mScreenHeight_max) {
                    // 显示按钮
                    btn_up_to_top.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏按钮
                    btn_up_to_top.setVisibility(View.GONE);
                }
            }
        });

        btn_up_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden at once rather than waiting for the scroll listener to see the offset
                // drop below the threshold.
                btn_up_to_top.setVisibility(View.GONE);
                mGridView.smoothScrollToPosition(0);
            }
        });
    }

    private void initContent() {

    }

    /**
     * Set by the parent before the page loads; if left null, getSubclassData takes the category
     * from the hosting activity.
     */
    public void setCategory(CategoryBean category) {
        this.mCategoryBean = category;
    }

    public void setType(int type, BeautifySubclassFragment mParentFragment) {
        this.type = type;
        this.mParentFragment = mParentFragment;
    }

    private void initPullToRefresh() {
        // The (true, false) proxy sets the pull-down header labels; (false, true) below sets the
        // pull-up footer labels.
        ILoadingLayout startLabels = mPullGridView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示
        startLabels.setLoadingDrawable(getResources().getDrawable(
                R.drawable.image_loading));
        ILoadingLayout endLabels = mPullGridView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 刷新时
        endLabels.setReleaseLabel("放开加载...");// 上拉达到一定距离时，显示的提示
        endLabels.setLoadingDrawable(getResources().getDrawable(
                R.drawable.image_loading));
    }

    public void getSubclassData() {
        // Serves pages created without setCategory. The host activity must be a BeautifyActivity,
        // or the cast throws ClassCastException.
        if (mCategoryBean == null) {
            LogUtil.d("mCategoryBean == null");
            BeautifyActivity activity = (BeautifyActivity) getActivity();
            mCategoryBean = activity.getCategory();
        }
        JSONObject object = new JSONObject();
        try {
            object.put("categoryId", mCategoryBean.getPuid());
            // page goes as a string and rows as a number; the fixed 10 rows matches the full-page
            // check in the success handler.
            object.put("page", mPage + "");
            object.put("rows", 10);
            object.put("memberId", LoginInfo.getInstance(mContext).getMemberId());
            // Type 0 is the unfiltered page, so styleId is left out; types 1 to 3 send "1" to "3".
            if (type != 0) {
                object.put("styleId", type + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_GOODS_LIST_BY_ID,
                object.toString(), new HttpRequestCallBack<Object>() {

                    @Override
                    public void onSuccessed(ResponseInfo<Object> result) {
                        Gson gson = new Gson();
                        // The response body is read as a JSON string and mapped onto
                        // GetGoodsByCategoryBase.
                        GetGoodsByCategoryBase base = gson.fromJson(
                                (String) result.result, GetGoodsByCategoryBase.class);
                        if (base.getRows() != null
                                && base.getRows().size() > 0) {
                            // Page 1 replaces the list; later pages append to it.
                            if (mPage == 1) {
                                mListHot.clear();
                            }
                            mListHot.addAll(base.getRows());
                            mAdapter.notifyDataSetChanged();

                            // A short page marks the end. For example, 7 rows leaves only
                            // pull-down, while 10 rows keeps both directions.
                            if (base.getRows().size() < 10) {
                                mPullGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            } else {
                                mPullGridView.setMode(PullToRefreshBase.Mode.BOTH);
                            }
                        } else {
                            // Undoes the pull-up increment so the same page is requested next
                            // time; for example, an empty page 3 moves mPage back to 2.
                            if (mPage > 1) {
                                mPage--;
                            }
                            // Only an empty first page on the tab the parent has selected shows
                            // the toast, so hidden pages stay silent.
                            if (mPage == 1
                                    && mParentFragment.getmStylePosition() == type) {
                                showToast("暂无数据");
                            }
                        }
                        // Ends the refresh spinner whether or not rows came back.
                        mPullGridView.onRefreshComplete();
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        // Same rollback as for an empty result, so a failed pull-up can be retried
                        // on the same page.
                        if (mPage > 1) {
                            mPage--;
                        }
                        // The toast is skipped when offline and when this page is not the selected
                        // tab.
                        if (HttpUtil.isNetworkConnected(WannaApp
                                .getInstance()) && mParentFragment.getmStylePosition() == type) {
                            showToast("数据获取失败，请重试");
                        }
                        mPullGridView.onRefreshComplete();
                    }
                }, 0L);
    }
}
