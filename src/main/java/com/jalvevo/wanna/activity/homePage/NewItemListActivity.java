/*
 * Shows the newest clothing styles as a paged list of LargeBeautifyBean items that grows as the
 * user scrolls, ten per page. onCreate builds the title bar menu, wires up the list and its
 * listeners, then requests page 1. Pull-to-refresh (onRefresh) and load-more (onLoadMore) both
 * change mPage and call getNewItmesData. Its callback replaces or extends the shared mListData,
 * which the adapter reads directly. The same callback decides whether loading more stays enabled,
 * and ends the list's refresh and load-more indicators.
 */
package com.jalvevo.wanna.activity.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.BeautifyLargeDetailActivity;
import com.jalvevo.wanna.activity.creationClothing.FactoryActivity;
import com.jalvevo.wanna.adapter.beautyClothing.BeautifyLargeAdapter;
import com.jalvevo.wanna.bean.beautyClothing.LargeBeautifyBean;
import com.jalvevo.wanna.bean.homePage.NewItemsBeanBase;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: $最新款式列表$
 */
public class NewItemListActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener {

    @ViewInject(R.id.new_items_list_listView)
    private XListView mListView;

    @ViewInject(R.id.new_items_list_titlebar)
    private TitleBarWithAnim titleBarWithAnim;

    @ViewInject(R.id.main_bottom_menu)
    private TextView bottom_menu;

    @ViewInject(R.id.btn_up_to_top)
    private Button btn_up_to_top;

    /**
     * Shared with the adapter by reference, so changes here show up after notifyDataSetChanged;
     * the request callback is the only place that changes it.
     */
    private List<LargeBeautifyBean> mListData = new ArrayList<>();
    private BeautifyLargeAdapter mNewItemAdapter;
    /**
     * One-based page index put into the request URL; after two load-mores it is 3 and the URL ends
     * in "3/10".
     */
    private int mPage = 1;// 默认值为1
    private MySessionTextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_items_list);
        initTitle();
        initListener();
        initContent();
    }

    /**
     * mTextView is assigned in initTitle, so this relies on onCreate having run initTitle before
     * any unread-count callback arrives.
     */
    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        mTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }

    /**
     * Builds the title bar's popup menu in display order, with addPopupWindowButtomView between
     * entries; every entry except chat finishes this screen after starting the home page.
     */
    private void initTitle() {
        titleBarWithAnim.setTitle("最新款式");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();

        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                // Opens the chat list only for a logged-in user; otherwise the tap does nothing
                // here.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    private void initListener() {
        // Load-more starts disabled and is switched on only once a page comes back full (ten
        // items).
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMore(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.doFirstRefresh();
        mNewItemAdapter = new BeautifyLargeAdapter(mContext, mListData);
        mListView.setAdapter(mNewItemAdapter);
        bottom_menu.setOnClickListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, BeautifyLargeDetailActivity.class);
                // position is offset by one because of the list header
                intent.putExtra("suit", (Serializable) mListData.get(position - 1));
                startActivity(intent);
            }
        });

        mListView.setOnScrollListener(new PauseOnScrollListener(ImageDownloader.getInstance(mContext).getImageLoader(), false, true));

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Shows the back-to-top button once the list has scrolled at least one screen
                // height, and hides it again above that.
                if (CommonMethodUtils.getListViewScrollY(mListView) >= WannaApp.getInstance().mScreenHeight) {
                    btn_up_to_top.setVisibility(View.VISIBLE);
                } else {
                    btn_up_to_top.setVisibility(View.GONE);
                }
            }
        });
        btn_up_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                // Hides the button at once rather than waiting for onScroll to do so as the list
                // scrolls back.
                btn_up_to_top.setVisibility(View.GONE);
                mListView.smoothScrollToPosition(0);
            }
        });

    }


    private void initContent() {
        getNewItmesData();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            // Opens the factory screen with a custom enter animation from the bottom menu.
            case R.id.main_bottom_menu:
                startActivity(new Intent(this, FactoryActivity.class));
                overridePendingTransition(R.anim.dialog_enter, R.anim.translate_state);
                break;
            default:
                break;
        }
    }

    /**
     * 获取最新款式列表
     */
    private void getNewItmesData() {
        // Example: mPage 2 gives the constant followed by "2/10", asking for the second page of
        // ten items.
        String url = InterfaceConstants.GET_HOME_NEW_SUITS + mPage + "/10";
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                Gson gson = new Gson();
                NewItemsBeanBase newItemsBeanBase = NBSGsonInstrumentation.fromJson(gson, (String) responseInfo.result, NewItemsBeanBase.class);
                // A null list leaves the data unchanged, but the indicators below are still
                // stopped.
                if (newItemsBeanBase.getReturnData() != null) {
                    // Page 1 means a refresh, so the old rows are dropped; later pages are
                    // appended.
                    if (mPage == 1) {
                        mListData.clear();
                    }
                    mListData.addAll(newItemsBeanBase.getReturnData());

                    mNewItemAdapter.notifyDataSetChanged();

                    // Fewer than ten items marks the last page: 7 items turns load-more off, while
                    // exactly 10 keeps it on even if the next page turns out empty.
                    if (newItemsBeanBase.getReturnData().size() < 10) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                    }
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onFailed(HttpException e, String s) {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again; a failed page-1 refresh leaves mPage at 1.
                if (mPage > 1) {
                    mPage--;
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        }, 0);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so the callback clears the list before adding the new results.
        mPage = 1;
        getNewItmesData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request; onFailed steps it back if the request fails.
        mPage++;
        getNewItmesData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
