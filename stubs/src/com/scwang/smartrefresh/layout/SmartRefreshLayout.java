// Working replacement for SmartRefreshLayout 1.0.x (scwang90; JitPack-only, not served):
// a FrameLayout around its content view. Dragging down while the content is at its top (or up
// while at its bottom) moves the content and, past a threshold, shows a spinner and calls the
// refresh (or load-more) listener; finishRefresh()/finishLoadmore() put it back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private View mContent;
    private ProgressBar mHeader, mFooter;
    private float mDownY;
    private int mDrag; // 1 pulling down, -1 pulling up, 0 none
    private boolean mBusy;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        mHeader = spinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFooter = spinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar spinner(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Both finishRefresh and finishLoadmore go through finish(). That call puts the content
        // back at once and hides both spinners. The library instead closes only its own header or
        // footer, and it animates the close.
        return finish();
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finish();
    }

    private RefreshLayout finish() {
        mBusy = false;
        if (mContent != null) mContent.setTranslationY(0);
        if (mHeader != null) mHeader.setVisibility(GONE);
        if (mFooter != null) mFooter.setVisibility(GONE);
        return this;
    }

    /** Starts a refresh as if pulled down (the library's autoRefresh; also the trigger for tests). */
    public boolean autoRefresh() {
        return mRefreshListener != null && !mBusy && start(1);
    }

    /** Starts a load-more as if pulled up (the library's autoLoadmore). */
    public boolean autoLoadmore() {
        return mLoadmoreListener != null && !mBusy && start(-1);
    }

    private boolean start(int drag) {
        mBusy = true;
        if (mContent != null) mContent.setTranslationY(drag * threshold());
        if (drag > 0) {
            if (mHeader != null) mHeader.setVisibility(VISIBLE);
            mRefreshListener.onRefresh(this);
        } else {
            if (mFooter != null) mFooter.setVisibility(VISIBLE);
            mLoadmoreListener.onLoadmore(this);
        }
        return true;
    }

    private int threshold() {
        return Math.round(getResources().getDisplayMetrics().density * 60);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || mBusy) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mRefreshListener != null && !mContent.canScrollVertically(-1)) {
                    mDrag = 1;
                } else if (-dy > mTouchSlop && mLoadmoreListener != null && !mContent.canScrollVertically(1)) {
                    mDrag = -1;
                }
                break;
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDrag == 0) {
            return false;
        }
        float offset = (ev.getY() - mDownY) / 2;
        offset = mDrag > 0 ? Math.max(0, offset) : Math.min(0, offset);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mContent.setTranslationY(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int drag = mDrag;
                mDrag = 0;
                if (Math.abs(offset) < threshold() || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    finish();
                } else {
                    start(drag);
                }
                break;
        }
        return true;
    }
}
