/*
 * Thin wrapper that maps XListView's pull-refresh switch, auto load-more switch, first refresh and
 * stop-refresh onto header and footer terms.
 */
package com.jalvevo.wanna.mylistview;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvevo.wanna.view.XListView;

/**
 * XListView的回调形式：下拉或自动刷新时回调onHeaderTriggerd，加载更多时回调onFooterTriggerd。
 */
public class MyXListView extends XListView {

    public MyXListView(Context context) {
        super(context);
    }

    public MyXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showHeader(boolean show) {
        setPullRefreshEnable(show);
    }

    public void setIsAutoLoadMore(boolean auto) {
        setAutoLoadMore(auto);
    }

    /**
     * A null callback is not rejected here; it would throw NullPointerException only when a
     * refresh or load-more fires.
     */
    public void setCallback(final Callback callback) {
        setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                callback.onHeaderTriggerd();
            }

            @Override
            public void onLoadMore() {
                callback.onFooterTriggerd();
            }
        });
    }

    /** 显示刷新中的头部并回调onHeaderTriggerd */
    public void setAutoRefreshing() {
        doFirstRefresh();
    }

    /**
     * Ends only the refresh state and does not touch load-more.
     */
    public void headerFinished() {
        stopRefresh();
    }

    public interface Callback {
        void onHeaderTriggerd();

        void onFooterTriggerd();
    }
}
