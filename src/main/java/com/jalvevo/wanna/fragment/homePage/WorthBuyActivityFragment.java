/*
 * Shows a pull-to-refresh list of offer activities whose data is held by HomePageStore. The
 * fragment and the store are both registered with the Dispatcher. A refresh asks
 * HomePageActionsCreator to fetch the list, and the store's change event comes back through
 * onEvent. The fragment never hands data to the adapter; it only notifies it after a success and
 * stops the refresh indicator on either outcome.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.adapter.homePage.WorthBuyActivityAdapter;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.view.XListView;

/**
 * 超值专享活动
 */
@Deprecated
public class WorthBuyActivityFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.fragment_worth_buy_activity_listView)
    XListView mListView;

    private WorthBuyActivityAdapter mWorthBuyAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the root's XML layout params are not applied.
        View view = inflater.inflate(R.layout.fragment_worth_buy_activity, null);
        ButterKnife.bind(this, view);

        Dispatcher.get().register(this);
        // The store is registered alongside this fragment so it receives the dispatched fetch
        // results.
        Dispatcher.get().register(HomePageStore.get());

        initViews();
        return view;
    }

    /**
     * 初始化view
     */
    private void initViews() {

        // Only pull-to-refresh is enabled; onLoadMore is empty, so there is no paging.
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMore(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);

        mWorthBuyAdapter = new WorthBuyActivityAdapter(mContext);
        mListView.setAdapter(mWorthBuyAdapter);

        // A null bean means nothing has been fetched yet: show the refresh indicator and request
        // the list. Otherwise redraw from the cached store data.
        if (HomePageStore.get().getWorthBuyBean() == null) {
            mListView.doFirstRefresh();
            HomePageActionsCreator.get().getWorthBuyActivityList();
        } else {
            mWorthBuyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        HomePageActionsCreator.get().getWorthBuyActivityList();
    }

    @Override
    public void onLoadMore() {
    }


    /**
     * Event GET_WORTH_BUY_ACTIVITY_LIST_SUCCESS refreshes the list after a load and GET_WORTH_BUY_ACTIVITY_LIST_FAILED shows the failure reason; other codes are
     * ignored.
     */
    public void onEvent(HomePageStore.HomePageStoreChange event) {

        switch (event.getEvent()) {
            case HomePageStore.HomePageStoreChange.GET_WORTH_BUY_ACTIVITY_LIST_SUCCESS:
                upDateList();
                break;
            case HomePageStore.HomePageStoreChange.GET_WORTH_BUY_ACTIVITY_LIST_FAILED:
                showToast(HomePageStore.get().getWorthBuyActivityListFailedReason());
                // The indicator is stopped on failure too, so it does not keep spinning.
                mListView.stopRefresh();
                break;
        }
    }

    /**
     * 刷新数据
     */
    private void upDateList() {
        mWorthBuyAdapter.notifyDataSetChanged();
        mListView.stopRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Dispatcher.get().unregister(this);
    }
}
