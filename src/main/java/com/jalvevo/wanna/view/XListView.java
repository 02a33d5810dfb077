package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新、上拉加载更多的ListView：头部为下拉刷新区，尾部为“查看更多”，滚到底部可自动加载下一页。
 */
public class XListView extends ListView {

    final Pull mPull;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPull = new Pull(this);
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

    /** 显示刷新中的头部并通知监听者刷新 */
    public void doFirstRefresh() {
        mPull.startRefresh();
    }

    public void stopRefresh() {
        mPull.stopRefresh();
    }

    public void stopLoadMore() {
        mPull.stopLoadMore();
    }

    public void setRefreshTime(String time) {
        mPull.mHeaderTime.setText(time);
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

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** 头部高度变化时也会回调onXScrolling */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

    /** 头部、尾部及其状态，XListView与XExpandableListView共用 */
    static class Pull implements OnScrollListener {
        private final ListView mList;
        IXListViewListener mListener;
        OnScrollListener mScrollListener;
        private final LinearLayout mHeader, mHeaderContent, mFooter;
        private final TextView mHeaderText, mFooterText;
        final TextView mHeaderTime;
        private final ProgressBar mHeaderProgress;
        private final int mTrigger;
        boolean mPullRefresh = true, mPullLoad, mAutoLoad, mRefreshing, mLoading;
        private float mLastY = -1;
        private int mLoadCount = -1;

        Pull(ListView list) {
            mList = list;
            Context c = list.getContext();
            mTrigger = (int) (60 * c.getResources().getDisplayMetrics().density);
            mHeader = new LinearLayout(c);
            mHeaderContent = new LinearLayout(c);
            mHeaderContent.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            LinearLayout row = new LinearLayout(c);
            row.setGravity(Gravity.CENTER);
            mHeaderProgress = new ProgressBar(c, null, android.R.attr.progressBarStyleSmall);
            mHeaderProgress.setVisibility(View.GONE);
            LinearLayout texts = new LinearLayout(c);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setGravity(Gravity.CENTER);
            texts.setPadding(mTrigger / 4, 0, 0, 0);
            mHeaderText = text(c, "下拉刷新");
            mHeaderTime = text(c, "");
            texts.addView(mHeaderText);
            texts.addView(mHeaderTime);
            row.addView(mHeaderProgress);
            row.addView(texts);
            mHeaderContent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mTrigger));
            mHeader.addView(mHeaderContent);
            setVisibleHeight(0);
            list.addHeaderView(mHeader, null, false);

            mFooter = new LinearLayout(c);
            mFooter.setGravity(Gravity.CENTER);
            mFooterText = text(c, "查看更多");
            mFooterText.setPadding(0, mTrigger / 4, 0, mTrigger / 4);
            mFooterText.setVisibility(View.GONE);
            mFooter.addView(mFooterText);
            mFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPullLoad) startLoadMore();
                }
            });
            list.addFooterView(mFooter, null, false);
        }

        private static TextView text(Context c, String s) {
            TextView t = new TextView(c);
            t.setText(s);
            t.setTextColor(Color.GRAY);
            t.setGravity(Gravity.CENTER);
            return t;
        }

        private int visibleHeight() {
            return mHeaderContent.getLayoutParams().height;
        }

        /** 头部露出的高度：外层在ListView中包裹内容，内层在LinearLayout中高度为0时完全收起 */
        private void setVisibleHeight(int h) {
            mHeaderContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
            if (mScrollListener instanceof OnXScrollListener) {
                ((OnXScrollListener) mScrollListener).onXScrolling(mList);
            }
        }

        void setPullRefreshEnable(boolean enable) {
            mPullRefresh = enable;
            if (!enable && !mRefreshing) setVisibleHeight(0);
        }

        void setPullLoadEnable(boolean enable) {
            mPullLoad = enable;
            mFooterText.setVisibility(enable ? View.VISIBLE : View.GONE);
        }

        void onTouch(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mLastY == -1) mLastY = ev.getRawY();
                    float dy = ev.getRawY() - mLastY;
                    mLastY = ev.getRawY();
                    if (mPullRefresh && !mRefreshing && mList.getFirstVisiblePosition() == 0
                            && (visibleHeight() > 0 || dy > 0)) {
                        setVisibleHeight(Math.max(0, visibleHeight() + (int) (dy / 1.8f)));
                        mHeaderText.setText(visibleHeight() >= mTrigger ? "松开刷新数据" : "下拉刷新");
                        mList.setSelection(0);
                    }
                    break;
                default:
                    mLastY = -1;
                    if (!mRefreshing && visibleHeight() > 0) {
                        if (mPullRefresh && visibleHeight() >= mTrigger) startRefresh();
                        else setVisibleHeight(0);
                    }
                    break;
            }
        }

        void startRefresh() {
            mRefreshing = true;
            mLoadCount = -1;
            setVisibleHeight(mTrigger);
            mHeaderText.setText("正在刷新...");
            mHeaderProgress.setVisibility(View.VISIBLE);
            // Posted: screens call doFirstRefresh before they create the adapter their onRefresh uses.
            mList.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onRefresh();
                }
            });
        }

        void stopRefresh() {
            if (mRefreshing) {
                mHeaderTime.setText("最后更新: " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
            }
            mRefreshing = false;
            mHeaderProgress.setVisibility(View.GONE);
            mHeaderText.setText("下拉刷新");
            setVisibleHeight(0);
        }

        void startLoadMore() {
            if (mLoading || mRefreshing) return;
            mLoading = true;
            mFooterText.setText("正在加载...");
            if (mListener != null) mListener.onLoadMore();
        }

        void stopLoadMore() {
            mLoading = false;
            mFooterText.setText("查看更多");
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mScrollListener != null) mScrollListener.onScrollStateChanged(view, scrollState);
            int total = view.getCount();
            if (mAutoLoad && scrollState == SCROLL_STATE_IDLE && mListener != null
                    && total > mList.getHeaderViewsCount() + mList.getFooterViewsCount()
                    && view.getLastVisiblePosition() >= total - 1) {
                mLoadCount = total;
                startLoadMore();
            }
        }

        @Override
        public void onScroll(AbsListView view, int first, int visible, int total) {
            if (mScrollListener != null) mScrollListener.onScroll(view, first, visible, total);
            if (mLoading && mLoadCount != -1 && total != mLoadCount) {
                // 新一页数据已到，允许再次自动加载
                mLoadCount = -1;
                stopLoadMore();
            }
        }
    }
}
