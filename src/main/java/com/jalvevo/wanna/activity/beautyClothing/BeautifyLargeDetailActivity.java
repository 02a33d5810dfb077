/*
 * Shows the goods of one suit, passed in the launching intent under "suit", in a pull-to-refresh
 * grid. onCreate builds the title bar and its popup menu, then the grid, adapter and listeners,
 * then item clicks. Half a second later a programmatic refresh fires the pull-down listener, which
 * calls getGoosList to fetch the suit's goods over HTTP and refill mListGoods, the list shared by
 * the adapter and the click handler. A scroll listener shows a back-to-top button once the grid
 * has scrolled a screen height, and unread-count changes update the chat entry in the popup.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.app.Activity;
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
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.beautyClothing.BeautifyNormalAdapter;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.GetGoodsBySuitBase;
import com.jalvevo.wanna.bean.beautyClothing.LargeBeautifyBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ClassName: BeautifyLargeDetailActivity.java
 * @Description: 潮流前线(美物)大片详情
 */
public class BeautifyLargeDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.beaufity_large_detail_gridview)
    private PullToRefreshGridView mPullGridView;

    @ViewInject(R.id.beaufity_large_detail_titlebar)
    private TitleBarWithAnim titleBarWithAnim;

    @ViewInject(R.id.btn_up_to_top)
    private Button btn_up_to_top;  //返回顶部

    private GridView mGridView;

    private BeautifyNormalAdapter mAdapter;

    private MySessionTextView mSessionTextView;

    /**
     * Shared by reference with the adapter and the item click handler; getGoosList clears and
     * refills it in place, so the adapter shows new data after notifyDataSetChanged.
     */
    private ArrayList<BeautifyNormalBean> mListGoods = new ArrayList<BeautifyNormalBean>();//商品列表

    /**
     * Stays null when the intent has no "suit" extra; then no title is set and getGoosList
     * requests the base URL with no suit id appended.
     */
    private LargeBeautifyBean largeBean; //分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitle, initListener and initContent all work on views from this layout, so it is set
        // before them.
        setContentView(R.layout.activity_beautify_large_detail);
        initTitle();
        initListener();
        // Must run after initListener, because it uses mGridView, which initListener assigns;
        // called earlier it would dereference null.
        initContent();
    }

    private void initTitle() {
        Intent intent = getIntent();
        if (intent.hasExtra("suit")) {
            largeBean = (LargeBeautifyBean) intent.getSerializableExtra("suit");
            titleBarWithAnim.setTitle(largeBean.getSuitName());
        }
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells a caller that started this screen for a result that it was cancelled.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        // 首页
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home page and then finishes this screen so it is not left behind on
                // the back stack.
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();

        // 消息
        mSessionTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mSessionTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat list opens only when CommonMethodUtils.isLogined returns true;
                // otherwise the tap does nothing here.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();

        // 抽屉导航
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the same home screen as the first popup entry, but with
                        // ShowDrawerLayout set to true.
                        startActivity(new Intent(mContext, NewHomePageActivity.class)
                                .putExtra("ShowDrawerLayout", true));
                        finish();

                    }
                });

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 15);
    }

    private void initListener() {
        // 设置标题名称
        setTitle("潮流前线");

        // The inner GridView; the adapter, scroll and click listeners attach to it rather than to
        // the pull-to-refresh wrapper.
        mGridView = mPullGridView.getRefreshableView();

        initPullToRefresh();

        // Posted to the main thread with a 500 ms delay; setRefreshing(true) makes the library
        // call onPullDownToRefresh, the only path that loads data, so the first load starts here.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mPullGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mPullGridView.setRefreshing(true);
            }
        }, 500);

        mAdapter = new BeautifyNormalAdapter(mContext, mListGoods);
        mGridView.setAdapter(mAdapter);

        mPullGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                getGoosList();
            }

            // Left empty because the mode set above allows only pulling from the start, so this
            // callback does not fire.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }

        });

        // 设置GridView的滑动监听
        mGridView.setOnScrollListener(new PauseOnScrollListener(ImageDownloader.getInstance(mContext).getImageLoader(), false, true));
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The threshold is one screen height from the app instance. On a 1920-pixel-tall
                // screen, the button appears once the scroll offset reaches 1920 and hides again
                // below that.
                if (CommonMethodUtils.getListViewScrollY(mGridView) >= WannaApp.getInstance().mScreenHeight) {
                    // 向上返回
                    btn_up_to_top.setVisibility(View.VISIBLE);
                } else {
                    btn_up_to_top.setVisibility(View.GONE);
                }
            }
        });

        // 向上返回
        btn_up_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the button at once rather than waiting for onScroll to drop under the
                // threshold during the smooth scroll.
                btn_up_to_top.setVisibility(View.GONE);
                mGridView.smoothScrollToPosition(0);
            }
        });
    }

    private void initContent() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mListGoods directly, which matches the grid because the adapter
                // was built on that same list.
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // Forwards the optional "type" extra of this screen's intent unchanged to the
                // product detail.
                if (getIntent().hasExtra("type")) {
                    intent.putExtra("type", getIntent().getStringExtra("type"));
                    LogUtils.d("intent type = " + getIntent().getStringExtra("type"));
                }
                intent.putExtra("goods", (Serializable) mListGoods.get(position));
                startActivity(intent);

            }
        });
    }

    /**
     * @Title: initPullToRefresh
     * @Description: 初始化刷新控件
     */
    private void initPullToRefresh() {
        // (true, false) proxies the header labels shown when pulling down; the (false, true) call
        // below proxies the footer labels.
        ILoadingLayout startLabels = mPullGridView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
        startLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));

        ILoadingLayout endLabels = mPullGridView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 刷新时
        endLabels.setReleaseLabel("放开加载...");// 上拉达到一定距离时，显示的提示
        endLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));
    }

    private void getGoosList() {
        // The suit id is appended to the base URL as is, so suit id 12 gives the constant followed
        // by "12".
        String url = InterfaceConstants.GET_GOOS_LIST_BY_ID;
        if (largeBean != null) {
            url += largeBean.getSuitId();
        }

        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<Object>() {

            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("美物大片详情数据Success:" + responseInfo.result);
                Gson gson = new Gson();
                // The response body is cast to String and parsed into GetGoodsBySuitBase, whose
                // returnData list holds the goods.
                GetGoodsBySuitBase getGoodsBySuitBase = gson.fromJson((String) responseInfo.result,
                        GetGoodsBySuitBase.class);
                // A null or empty list keeps the previous goods on screen and only shows a toast;
                // a non-empty list replaces them wholesale.
                if (getGoodsBySuitBase.getReturnData() != null && getGoodsBySuitBase.getReturnData().size() > 0) {
                    mListGoods.clear();
                    mListGoods.addAll(getGoodsBySuitBase.getReturnData());
                    mAdapter.notifyDataSetChanged();
                    // Each success and failure branch ends the refresh, so the header does not
                    // stay in its loading state.
                    mPullGridView.onRefreshComplete();
                } else {
                    mPullGridView.onRefreshComplete();
                    showToast("暂无数据");
                }

            }

            @Override
            public void onFailed(HttpException exception, String resultCode) {
                // The retry toast appears only while the network is connected; with no connection
                // the failure ends the refresh silently.
                if (HttpUtil.isNetworkConnected(WannaApp.getInstance())) {
                    showToast("获取数据失败,请重试!");
                }
                mPullGridView.onRefreshComplete();
            }
        }, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left://返回键

                // Finishes without setting a result, unlike the title bar's left button, which
                // sets RESULT_CANCELED first.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected boolean onUnreadChanged(int unreadCount, int unreadCount2) {
        // Only the first unread count is shown on the chat entry; the second is just passed on to
        // the base class.
        mSessionTextView.setSessionText(unreadCount);
        return super.onUnreadChanged(unreadCount, unreadCount2);
    }

}
