/*
 * Shows the signed-in member's collected clothes in a pull-to-refresh grid that loads pages of 20
 * items from the server. init wires the adapter, the pull listeners and item clicks once the views
 * are bound. Pull-down and onResume both clear the adapter's data and fetch again, while pull-up
 * fetches the next page only when the last response was a full page. getCollecionData works out
 * the page number from how many items the adapter holds, appends the returned rows, toggles the
 * empty-state text and reports the total to the host activity.
 */
package com.jalvevo.wanna.fragment.collection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.activity.navigationDrawer.CollectionActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.MyCollectionsAdapter;
import com.jalvevo.wanna.bean.beautyClothing.SearchResultBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@Instrumented
public class MyClothesFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.pull_refresh_collection_grid)
    PullToRefreshGridView mPullToRefreshgridView;
    // 没数据时提示
    @BindView(R.id.no_content)
    TextView mTvEmpty;

    /**
     * Backing list handed to the adapter; item clicks read goods data from it by grid position.
     */
    public List<SearchResultBean.Rows> collectionList;
    private MyCollectionsAdapter mCollectionAdapter;

    /**
     * True only when the last response held exactly 20 rows, meaning another page may exist; it
     * gates pull-up loading.
     */
    private boolean searchMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_clothes, null);
        // Binding must come before init, which uses the grid and empty-text fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        initPullToRefresh();
        collectionList = new ArrayList<>();
        mCollectionAdapter = new MyCollectionsAdapter(mContext, collectionList);
        mCollectionAdapter.setEidtable(false);
        mPullToRefreshgridView.setAdapter(mCollectionAdapter);
        // Both directions are enabled here, so pull-down refreshes and pull-up loads the next
        // page.
        mPullToRefreshgridView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshgridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Clearing first makes the adapter count zero, so getCollecionData then requests
                // page 1.
                mCollectionAdapter.getDatas().clear();
                getCollecionData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                if (searchMore) {
                    getCollecionData();
                } else {
                    // With no more pages, the bottom labels are switched to a no-more-results text
                    // and the refresh is ended at once so the footer spinner does not keep
                    // running.
                    ILoadingLayout endLabels = mPullToRefreshgridView.getLoadingLayoutProxy(false, true);
                    endLabels.setPullLabel("没有更多结果了");
                    endLabels.setRefreshingLabel("没有更多结果了");
                    endLabels.setReleaseLabel("没有更多结果了");
                    endLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));
                    mPullToRefreshgridView.onRefreshComplete();
                }
            }
        });
        mPullToRefreshgridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The selected item's goods id and suite flag are passed to the detail screen,
                // which is started for a result.
                Intent intent = new Intent(mContext, MicroCustomizationActivity.class);
                intent.putExtra("goodId", collectionList.get(position).getGoodsUid());
                intent.putExtra("suitFlag", collectionList.get(position).getGoodsSuiteFlag());
                startActivityForResult(intent, 601);
                ZhuGeIOAdapterUtil.markEnterProductDetail("收藏");
            }
        });
    }

    public MyCollectionsAdapter getAdapter() {
        return mCollectionAdapter;
    }

    private void getCollecionData() {
        final int page;
        // Next page from the item count: 0 items gives 0/20+1 = 1, and 40 gives 40/20+1 = 3. A
        // count that is not a multiple of 20, such as 5, takes the other branch and gives 5/20+2 =
        // 2.
        if (mCollectionAdapter.getCount() % 20 != 0) {
            page = mCollectionAdapter.getCount() / 20 + 2;
        } else {
            page = mCollectionAdapter.getCount() / 20 + 1;
        }
        LinkedHashMap<String, String> condition = new LinkedHashMap<>();
        condition.put("rows", "20");
        condition.put("pages", page + "");
        // The member id is substituted into the endpoint path, and rows and pages go as query
        // conditions.
        HttpClientManager.getRequest(InterfaceConstants.MYCOLLECTION_LIST.replace("MEMBER_ID", UserAccountStore.get().getMemberId()), condition, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                SearchResultBean bean = new Gson().fromJson(responseString, SearchResultBean.class);
                // Rows are appended rather than replacing the list, so callers clear the adapter
                // first when reloading. An empty reply shows the empty text only for page 1, so
                // reaching the end on later pages keeps the grid visible.
                if (bean.getReturnData().getRows().size() != 0) {
                    mCollectionAdapter.getDatas().addAll(bean.getReturnData().getRows());
                    mTvEmpty.setVisibility(View.GONE);
                } else {
                    if (page == 1) {
                        mTvEmpty.setVisibility(View.VISIBLE);
                    }
                }
                mCollectionAdapter.notifyDataSetChanged();
                searchMore = bean.getReturnData().getRows().size() == 20 ? true : false;
                // The cast assumes the host is a CollectionActivity; the null check skips the
                // count when the fragment is already detached.
                if (getActivity() != null) {
                    ((CollectionActivity) getActivity()).setClothesCount(bean.getReturnData().getTotal());
                }

                // Ending the refresh in both callbacks stops the pull indicator whether or not the
                // request succeeds.
                mPullToRefreshgridView.onRefreshComplete();
            }

            @Override
            public void onFailure(Request request, String failReason) {
                mPullToRefreshgridView.onRefreshComplete();
                LogUtil.d("获取收藏失败 pages = " + page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen always reloads from page 1, discarding whatever pages were
        // loaded.
        mCollectionAdapter.getDatas().clear();
        getCollecionData();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void initPullToRefresh() {
        // Start labels apply to the pull-down header and end labels to the pull-up footer; the
        // footer labels are overwritten later once no more pages remain.
        ILoadingLayout startLabels = mPullToRefreshgridView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
        startLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));

        ILoadingLayout endLabels = mPullToRefreshgridView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 刷新时
        endLabels.setReleaseLabel("放开加载...");// 上拉达到一定距离时，显示的提示
        endLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));
    }
}
