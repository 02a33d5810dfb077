package com.jalvevo.wanna.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * 下拉刷新、上拉加载更多的ExpandableListView，头部和尾部与XListView相同。
 */
public class XExpandableListView extends ExpandableListView {

    private final XListView.Pull mPull;

    public XExpandableListView(Context context) {
        this(context, null);
    }

    public XExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPull = new XListView.Pull(this);
        super.setOnScrollListener(mPull);
    }

    public void setPullRefreshEnable(boolean enable) {
        mPull.setPullRefreshEnable(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        mPull.setPullLoadEnable(enable);
    }

    public void setAutoLoadMore(boolean enable) {
        mPull.mAutoLoad = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mPull.mListener = listener;
    }

    public void stopRefresh() {
        mPull.stopRefresh();
    }

    public void stopLoadMore() {
        mPull.stopLoadMore();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mPull.mScrollListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mPull.onTouch(ev);
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener extends XListView.IXListViewListener {
    }
}
