/*
 * Lists physical stores in a pull-to-refresh list. onCreate registers the activity and the
 * HomePageStore with the Dispatcher, sets the title bar, then configures the list and asks
 * HomePageActionsCreator for the store list; a pull-down sends the same request. Results arrive in
 * onEvent as HomePageStore change events. On success, onEvent copies the store's data into
 * mStoreList and refreshes the adapter; on failure it shows a toast, and both paths stop the
 * refresh. Loading further pages is switched off, and onLoadMore does nothing.
 */
package com.jalvevo.wanna.activity.initialize;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.adapter.RealStoreAdapter;
import com.jalvevo.wanna.bean.homePage.RealStoreBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体门店
 */

public class RealStoreActivity extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.activity_real_store_listView)
    XListView mListView;
    @BindView(R.id.web_real_store)
    MyWebView mWebView;
    @BindView(R.id.select_fabric_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.btn_up_to_top)
    Button btn_up_to_top;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;

    /**
     * The same list object is passed to the adapter in initContent and later refilled in place by
     * upDataList.
     */
    private List<RealStoreBean.ReturnData> mStoreList = new ArrayList<>();
    private RealStoreAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_store);
        // Both registrations come before the request in initContent, so this activity is already
        // listening when the store reports the result.
        Dispatcher.get().register(this);
        Dispatcher.get().register(HomePageStore.get());
        initListener();
        initContent();
    }

    private void initContent() {
        mListView.setPullLoadEnable(false);//上拉加载关闭
        mListView.setAutoLoadMore(true);//底部滚动到最底部,自动加载下一页
        mListView.setPullRefreshEnable(true);//下拉刷新
        mListView.setXListViewListener(this);//设置监听
        // The list's first refresh is started and the request is also issued directly. The adapter
        // is attached only after the request is sent.
        mListView.doFirstRefresh();
        HomePageActionsCreator.get().getRealStoreList();
        mAdapter = new RealStoreAdapter(mContext, mStoreList);
        mListView.setAdapter(mAdapter);
    }

    private void initListener() {
        titleBarWithAnim.commonTitleBarInit("实体门店", new MySessionTextView(this));
    }


    @Override
    public void onRefresh() {
        HomePageActionsCreator.get().getRealStoreList();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Receives store change events. This works because onCreate registers the activity with the
     * Dispatcher, and onDestroy unregisters it.
     */
    public void onEvent(HomePageStore.HomePageStoreChange event) {
        switch (event.getEvent()) {
            // Event GET_REAL_STORE_SUCCESS refreshes the list. Event GET_REAL_STORE_FAILED shows the store's failure reason. Other
            // events are ignored.
            case HomePageStore.HomePageStoreChange.GET_REAL_STORE_SUCCESS:
                upDataList();
                break;
            case HomePageStore.HomePageStoreChange.GET_REAL_STORE_FAILED:
                showToast(HomePageStore.get().getGetRealStoreFailedReason());
                mListView.stopRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the list contents instead of appending. Because it clears first, a refresh that
     * returns 3 stores after one that returned 5 leaves exactly 3 rows. stopRefresh then ends the
     * pull-down indicator.
     */
    private void upDataList() {
        mStoreList.clear();
        mStoreList.addAll(HomePageStore.get().getRealStoreBean().getReturnData());
        mAdapter.notifyDataSetChanged();
        mListView.stopRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Dispatcher.get().unregister(this);
    }
}
