/*
 * Fills the side drawer's expandable category list from the home-page store. onCreateView
 * registers this fragment and the store with the dispatcher, sizes the list to 70% of the screen
 * width and asks for the navigation list. When the store reports success, onEvent passes the
 * drawer items to the adapter. Opening the drawer notifies the adapter again so its rows redraw.
 */
package com.jalvevo.wanna.fragment.navigationDrawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.adapter.NavigationListAdapter;
import com.jalvevo.wanna.bean.NavigationCategoryBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.view.DragLayout;
import com.jalvevo.wanna.view.ExpandableLayoutListView;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment extends BaseFragment implements  DragLayout.OnLayoutDragingListener {
    private NavigationListAdapter mListAdapter;
    private ExpandableLayoutListView mLisView;
    private List<NavigationCategoryBean.DrawerItemsBean> mListData = new ArrayList<>();
    private int mLastExpandPosition = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_navigation_google, container, false);
        // The fragment and the store are both registered before getNavigationList is called, so
        // both are in place when the action and its result are dispatched.
        Dispatcher.get().register(this);
        Dispatcher.get().register(HomePageStore.get());
        initViews(view);
        // This load is asynchronous; its result arrives through onEvent with code GET_NAVIGATION_LIST_SUCCESS.
        HomePageActionsCreator.get().getNavigationList();
        return view;
    }

    private void initViews(View view){
        mListAdapter = new NavigationListAdapter(mContext,mListData);
        mLisView = (ExpandableLayoutListView) view.findViewById(R.id.fragment_navigation_list_listView);
        mLisView.setAdapter(mListAdapter);
        // Width is 70% of the screen, e.g. 1080 px gives 756 px; the 20 dp top margin is converted
        // to pixels using the screen density.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (WannaApp.getInstance().mScreenWidth * 0.7), ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topMargin = DisplayUtil.dip2px(20, WannaApp.getInstance().mScreenDensity);
        mLisView.setLayoutParams(lp);
    }

    public void onEvent(HomePageStore.HomePageStoreChange event) {
        switch (event.getEvent()) {
            // navigation list loaded
            case HomePageStore.HomePageStoreChange.GET_NAVIGATION_LIST_SUCCESS:
                upDateNavigation();
                break;

            default:
                break;
        }
    }

    private void upDateNavigation(){
        // Reads the drawer items from the navigation response the store keeps and passes them to
        // the adapter.
        mListAdapter.setData(HomePageStore.get().getNavigationCategoryBean().getReturnData().getDrawerItems());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops onEvent calls to a destroyed fragment.
        Dispatcher.get().unregister(this);
    }

    @Override
    public void onOpen() {
        // The null check covers the drawer opening before onCreateView has created the adapter.
        if(mListAdapter != null){
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onDraging(float percent) {

    }
}
