/*
 * Shows the marketing member's bound users in a pull-to-refresh list, with a title bar menu and a
 * back-to-top button. A refresh asks BonusActionsCreator for the users. It runs once during setup
 * and again on each pull-down. The result returns through the Dispatcher as a BonusStore change
 * event, which onEvent routes either to updateDetail or to an error toast. mListData is the one
 * list shared with the adapter and is refilled in place. The base class's unread count is shown on
 * the chat entry's text view created in initTitle.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.BindUserDetailAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.BindUserBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:营销会员的客户明细
 */

public class BindUserListActivity extends BaseActivity implements XListView.IXListViewListener{

    @BindView(R.id.bind_user_list_listView)
    XListView mListView;
    @BindView(R.id.btn_up_to_top)
    Button btn_up_to_top;                  //返回顶部
    @BindView(R.id.bind_user_titlebar)
    TitleBarWithAnim titleBarWithAnim;

    private BindUserDetailAdapter mBindUserAdapter;
    /**
     * The same list object is passed to the adapter in initContent, and it is only cleared and
     * refilled, never reassigned.
     */
    private List<BindUserBean.BindMemberBean> mListData = new ArrayList<>();
    /**
     * Created in initTitle, so onUnreadChanged depends on initTitle having already run in
     * onCreate.
     */
    private MySessionTextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user_list);
        initTitle();
        initContent();

        // onEvent receives BonusStore change events only while this activity is registered here.
        Dispatcher.get().register(this);
        // Registers the store with the same dispatcher that delivers this activity's events.
        Dispatcher.get().register(BonusStore.get());
    }

    private void initContent() {
        mListView.setPullLoadEnable(false);                          //上拉加载
        mListView.setAutoLoadMore(true);                             //滑动底部自动加载
        mListView.setPullRefreshEnable(true);                        //下拉刷新
        mListView.setXListViewListener(this);                        //设置监听器
        mListView.doFirstRefresh();                                  //第一次自动刷新
        onRefresh();                                                 //下拉刷新
        // The adapter gets mListData, which updateDetail refills when the store reports success.
        mBindUserAdapter = new BindUserDetailAdapter(mContext, mListData);
        mListView.setAdapter(mBindUserAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item taps are only passed to VdsAgent, and no screen is opened.
                VdsAgent.onItemClick(this, parent, view, position, id);
            }
        });
        //滑动监听
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The button appears once the list has scrolled at least one screen height. With a
                // height of 1920, an offset of 2000 shows it and 1500 hides it.
                if (CommonMethodUtils.getListViewScrollY(mListView) >= WannaApp.getInstance().mScreenHeight) {
                    btn_up_to_top.setVisibility(View.VISIBLE);
                } else {
                    btn_up_to_top.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 返回顶部
         */
        btn_up_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Hides the button at once instead of waiting for onScroll, then scrolls smoothly
                // back to the first row.
                btn_up_to_top.setVisibility(View.GONE);
                mListView.smoothScrollToPosition(0);
            }
        });
    }

    private void initTitle() {
        titleBarWithAnim.setTitle("绑定用户明细");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页",
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        startActivity(new Intent(mContext, NewHomePageActivity.class));
                        // finish() takes this screen off the back stack, so Back from the home
                        // page does not come back here.
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天",
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // startChatList runs only when isLogined returns true, and otherwise the
                        // tap does nothing here.
                        if (CommonMethodUtils.isLogined(mContext)) {
                            startChatList();
                        }
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航",
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Same target as the home entry, plus the ShowDrawerLayout extra set to
                        // true.
                        startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                        finish();
                    }
                });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
        // initContent runs after initTitle and sets its own click listener on this button, which
        // replaces this one.
        btn_up_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mListView.scrollTo(0, 0);
            }
        });

    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Writes the total unread count onto the chat entry before the base class handles the
        // change, for example 3 unread shows 3.
        mTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }

    @Override
    public void onRefresh() {
        // Only starts the request. The list changes later, when onEvent receives the store's
        // result.
        BonusActionsCreator.get().getMarketingBindUsers();
    }

    /**
     * Does nothing, because the whole list comes from onRefresh and pull-up loading is turned off
     * in initContent.
     */
    @Override
    public void onLoadMore() {

    }


    /**
     * Event codes other than the two below are ignored. Both handled cases end with stopRefresh,
     * so the pull-down header closes whether loading succeeded or failed.
     */
    public void onEvent(BonusStore.BonusStoreChange event){
        switch ((event.getEvent())) {
            case 4:     //绑定用户明细加载完成
                updateDetail();
                break;
            case 40:    //绑定用户明细加载失败
                // A toast appears only when the store has a non-empty reason, and the header is
                // stopped either way.
                if (!CommonMethodUtils.isEmpty(BonusStore.get().getMarketingBindUserListErrReason())) {
                    showToast(BonusStore.get().getMarketingBindUserListErrReason());
                }
                mListView.stopRefresh();
                break;
        }
    }

    private void updateDetail(){
        BindUserBean bean = BonusStore.get().getMarketingBindUserBean();
        // When the member list is null, the earlier rows stay on screen and only the refresh
        // header is stopped.
        if (bean.getReturnData().getMemberList() != null) {
            // Clearing and refilling the shared list, rather than replacing it, keeps the
            // adapter's rows in step before notifyDataSetChanged.
            mListData.clear();
            mListData.addAll(bean.getReturnData().getMemberList());
            mBindUserAdapter.notifyDataSetChanged();
        }
        mListView.stopRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops onEvent deliveries to this activity once it is destroyed.
        Dispatcher.get().unregister(this);
    }


}
