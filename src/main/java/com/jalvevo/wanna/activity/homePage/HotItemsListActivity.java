/*
 * Shows a paged grid of hot products from the server, with pull-down to reload the first page and
 * pull-up to append the next one. onCreate wires the grid, adapter and refresh listener, then
 * builds the title bar; a delayed post starts a pull-down refresh, and both refresh callbacks
 * fetch pages of ten through getHotData. Responses are parsed with Gson into mListHot, the same
 * list the adapter renders, while mPage is shared between the refresh callbacks and the response
 * handlers. Tapping an item opens the product detail screen, and a back-to-top button appears once
 * the grid is scrolled past one screen height.
 */
package com.jalvevo.wanna.activity.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.ProductDetailActivity;
import com.jalvevo.wanna.adapter.beautyClothing.BeautifyNormalAdapter;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.homePage.HotItemsBeanBase;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.io.Serializable;
import java.util.ArrayList;

public class HotItemsListActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.hot_itme_list_gridview)
    private PullToRefreshGridView mPullGridView;
    private GridView mGridView;
    private BeautifyNormalAdapter mNoarmalAdapter;
    /**
     * Backing list handed to the adapter at construction, so it is mutated in place and never
     * reassigned; only a successful page-1 response clears it.
     */
    private ArrayList<BeautifyNormalBean> mListHot = new ArrayList<>();
    /**
     * One-based page index: reset to 1 on pull-down, incremented before a pull-up request and
     * decremented again if that request fails.
     */
    private int mPage = 1;
    /**
     * Created in initTitle, which runs after initListener in onCreate, so it is null until the
     * title bar is built.
     */
    private MySessionTextView mTextView;
    @ViewInject(R.id.btn_up_to_top)
    private Button btn_up_to_top;
    @ViewInject(R.id.new_items_list_titlebar)
    private TitleBarWithAnim titleBarWithAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_item_list);
        initListener();
        initContent();
        initTitle();
    }

    private void initTitle() {
        titleBarWithAnim.setTitle("热门推荐");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in, this handler itself opens nothing.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean extra asks the home page to open with its drawer shown; this screen
                // finishes so it is not left underneath.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    private void initListener() {
        mGridView = mPullGridView.getRefreshableView();
        initPullToRefresh();

        // After 500 ms the mode is limited to PULL_FROM_START, so pull-up stays off until the
        // first pull-down switches to BOTH, and setRefreshing starts that pull-down refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mPullGridView.setRefreshing(true);
            }
        }, 500);

        mNoarmalAdapter = new BeautifyNormalAdapter(mContext, mListHot);
        mGridView.setAdapter(mNoarmalAdapter);
        mPullGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

                // Mode BOTH re-enables pull-up, which a short page may have turned off earlier.
                mPage = 1;
                mPullGridView.setMode(PullToRefreshBase.Mode.BOTH);
                getHotData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Incremented before the request so the URL asks for the next page; on failure
                // onFailed rolls it back, e.g. a failed page 3 leaves mPage at 2, so the next
                // pull-up retries page 3.
                mPage++;
                getHotData();
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // position indexes mListHot directly, so it relies on the adapter showing that
                // list in the same order.
                intent.putExtra("goods", (Serializable) mListHot.get(position));
                startActivity(intent);

            }
        });

        mGridView.setOnScrollListener(new PauseOnScrollListener(ImageDownloader.getInstance(mContext).getImageLoader(), false, true));
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Compares the grid's scroll offset with the screen height; with a 1920 px screen
                // the button appears once the grid has scrolled 1920 px or more and hides again
                // above that.
                if (CommonMethodUtils.getListViewScrollY(mGridView) >= WannaApp.getInstance().mScreenHeight) {
                    btn_up_to_top.setVisibility(View.VISIBLE);
                } else {
                    btn_up_to_top.setVisibility(View.GONE);
                }
            }
        });


        btn_up_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden at once instead of waiting for onScroll to re-evaluate during the smooth
                // scroll back to the top.
                btn_up_to_top.setVisibility(View.GONE);
                mGridView.smoothScrollToPosition(0);
            }
        });
    }

    private void initPullToRefresh() {
        // 顶部
        ILoadingLayout startLabels = mPullGridView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");
        startLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));
        // 底部
        ILoadingLayout endLabels = mPullGridView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开加载...");
        endLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));
    }

    private void initContent() {
        setTitle("热门推荐");
    }

    /**
     * Reacts only to the actionbar_layout_left id; the title bar buttons use their own listeners
     * set in initTitle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    private void getHotData() {
        // Page number and a fixed page size of 10 are appended to the base path, e.g. page 2 gives
        // GET_HOME_HOT_GOODS + "2/10".
        String url = InterfaceConstants.GET_HOME_HOT_GOODS + mPage + "/10";
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {

                Gson gson = new Gson();
                // The result is cast to String and parsed as JSON; a null returnData below leaves
                // the list untouched.
                HotItemsBeanBase hotItemsBeanBase = gson.fromJson((String) responseInfo.result, HotItemsBeanBase.class);
                if (hotItemsBeanBase.getReturnData() != null) {

                    // Only page 1 replaces the contents, so a pull-down reload drops old items
                    // while later pages append.
                    if (mPage == 1) {
                        mListHot.clear();
                    }

                    mListHot.addAll(hotItemsBeanBase.getReturnData());
                    mNoarmalAdapter.notifyDataSetChanged();

                    // a short page means there is nothing more to load
                    if (hotItemsBeanBase.getReturnData().size() < 10) {
                        // For example, 7 items on page 3 leaves only pull-down available; the next
                        // pull-down sets mode BOTH again.
                        mPullGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
                // Runs whether or not returnData was present, so the refresh indicator always
                // stops after a response.
                mPullGridView.onRefreshComplete();
            }

            @Override
            public void onFailed(HttpException exception, String reason) {
                // Page 1 is never decremented, so a failed first load retries page 1.
                if (mPage > 1) {
                    mPage--;
                }
                mPullGridView.onRefreshComplete();
            }
        }, 0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Updates the chat entry in the title bar menu with the total unread count before
        // deferring to the base class result.
        mTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }

}
