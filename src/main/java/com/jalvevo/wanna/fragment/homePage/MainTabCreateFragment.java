/*
 * Home tab fragment. When attached, it registers itself and the home page store with the
 * dispatcher and requests the home data, then redraws when the store reports success. Its list
 * gets a looping banner pager, built in code, as its header, and the title's left button opens the
 * drawer given by setDrawerLayout. Cached store data is drawn at once when the view is created.
 * Showing the tab again re-requests data only while nothing is cached.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.adapter.homePage.MainFragmentFrontPagerAdapter;
import com.jalvevo.wanna.adapter.homePage.MainInformationViewpagerAdapter;
import com.jalvevo.wanna.bean.homePage.HomePageBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.view.DragLayout;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.List;

/**
 * 首页 tab：顶部轮播图，首页数据列表（功能入口、活动、新款、新品、套装、风尚、推荐、品牌），左上角打开抽屉导航
 */
@Instrumented
public class MainTabCreateFragment extends BaseFragment {

    private DragLayout mDrawerLayout;
    private LinearLayout mBottomBar;
    private ListView mListView;
    private MainFragmentFrontPagerAdapter mAdapter;
    private ViewPager mBanner;

    /**
     * Must be set before the title's left button is clicked, because the click handler calls
     * open() on it without a null check.
     */
    public void setDrawerLayout(DragLayout drawerLayout) {
        mDrawerLayout = drawerLayout;
    }

    public void setmBottomBar(LinearLayout bottomBar) {
        mBottomBar = bottomBar;
    }

    /**
     * 首页 tab 内没有量体层（测量入口打开 GenderSelectActivity），返回键无需先关闭它
     */
    public boolean isMeasureVisible() {
        return false;
    }

    /**
     * setmBottomBar must have been called first; this method only makes the bottom bar visible
     * again.
     */
    public void finishMeasure() {
        mBottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Dispatcher.get().register(this);
        // The store is registered before the request is made, so it is subscribed whenever the
        // result action arrives. Dispatcher ignores repeat registration on later attaches, and
        // onDetach unregisters only the fragment.
        Dispatcher.get().register(HomePageStore.get());
        HomePageActionsCreator.get().getHomePageData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Dispatcher.get().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_tab_create, null);
        TitleBarWithAnim titleBar = (TitleBarWithAnim) view.findViewById(R.id.fragment_main_tab_create_title_bar);
        mListView = (ListView) view.findViewById(R.id.fragment_main_tab_create_list);
        titleBar.setTitle("首页");
        titleBar.setLeftImageResource(R.drawable.popupwindow_navigation_drawer);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mDrawerLayout.open();
            }
        });
        // MainFragmentFrontPagerAdapter casts its context to NewHomePageActivity
        mBanner = new ViewPager(mContext);
        // The height is half the screen width, so a 1080 px wide screen gives a 540 px tall
        // banner. AbsListView.LayoutParams is required because the pager becomes a ListView
        // header.
        mBanner.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WannaApp.getInstance().mScreenWidth / 2));
        mBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // 首尾各补了一张，停在补位页时跳到对应的真实页，实现循环
                int count = mBanner.getAdapter().getCount();
                // Acts only once scrolling stops and there is more than one page. For example,
                // with count 5 (three banners plus the extra page at each end), landing on page 0
                // jumps to 3 and landing on page 4 jumps to 1, both without animation.
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    if (mBanner.getCurrentItem() == 0) {
                        mBanner.setCurrentItem(count - 2, false);
                    } else if (mBanner.getCurrentItem() == count - 1) {
                        mBanner.setCurrentItem(1, false);
                    }
                }
            }
        });
        mAdapter = new MainFragmentFrontPagerAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        // Draws cached data immediately, because the success event may have fired before this view
        // existed.
        if (HomePageStore.get().getHomePageBase() != null) {
            updateView();
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-requests only while no data is cached. Once the store has data, showing the tab again
        // does not refresh it.
        if (!hidden && HomePageStore.get().getHomePageBase() == null) {
            HomePageActionsCreator.get().getHomePageData();
        }
    }

    private void updateView() {
        // A success event can arrive before onCreateView has built the adapter. In that case
        // drawing is skipped, and onCreateView draws the cached data later.
        if (mAdapter == null) {
            return;
        }
        List<HomePageBean.ReturnDataBean.ScrollInfosBean> banners = HomePageStore.get().getHomePageBase().getReturnData().getScrollInfos();
        // With no banners, the header is left as it was and only the list data is refreshed.
        if (banners != null && !banners.isEmpty()) {
            mBanner.setAdapter(new MainInformationViewpagerAdapter(mContext, banners));
            // With several banners the pager starts at page 1, the first real banner after the
            // leading extra page; a single banner starts at 0.
            mBanner.setCurrentItem(banners.size() > 1 ? 1 : 0, false);
            // The header is added only once, so repeated successes replace the banner adapter
            // without stacking headers.
            if (mListView.getHeaderViewsCount() == 0) {
                mListView.addHeaderView(mBanner);
            }
        }
        mAdapter.setData(HomePageStore.get().getHomePageListDate());
        mAdapter.notifyDataSetChanged();
    }

    public void onEvent(HomePageStore.HomePageStoreChange event) {
        switch (event.getEvent()) {
            case HomePageStore.HomePageStoreChange.GET_HOME_PAGE_DATA_SUCCESS:
                updateView();
                break;
            case HomePageStore.HomePageStoreChange.GET_HOME_PAGE_DATA_FAILED:
                // A missing network connection takes precedence over the store's failure reason in
                // the toast.
                if (!HttpUtil.isNetworkConnected(mContext)) {
                    showToast("网络未连接，请检查网络设置");
                } else {
                    showToast(HomePageStore.get().getHomePageDataFailedReason());
                }
                break;
            default:
                break;
        }
    }
}
