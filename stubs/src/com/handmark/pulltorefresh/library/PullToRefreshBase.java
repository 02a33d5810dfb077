// Working replacement for Chris Banes' Android-PullToRefresh 2.1.x (not served as a usable artifact):
// a vertical LinearLayout holding a header, the refreshable view (made in code, in a FrameLayout) and a footer. A drag
// past the edge of the refreshable view, or setRefreshing(), shows the header/footer and calls the
// refresh listener; onRefreshComplete() hides it again. No scroll animations.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }

        public boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T mRefreshableView;
    private final FrameLayout mWrapper;
    private final LoadingLayout mHeader, mFooter;
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    /**
     * The ptr* XML attributes, such as ptrMode, are not read here as the library reads them, so
     * the mode stays PULL_FROM_START until setMode is called.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new LoadingLayout(context);
        mFooter = new LoadingLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWrapper = new FrameLayout(context);
        mWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(mWrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its first item from the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its last item to the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /** The FrameLayout around the refreshable view (empty views go in it). */
    protected final FrameLayout getRefreshableViewWrapper() {
        return mWrapper;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
        mCurrentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /** Shows the refreshing state of the current mode and calls the refresh listener, as the library does. */
    public final void setRefreshing(boolean doScroll) {
        // doScroll is ignored and nothing scrolls; the library smooth-scrolls to the header when
        // it is true.
        if (!mRefreshing) {
            startRefreshing();
        }
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeader.reset();
        mFooter.reset();
        if (mMode == Mode.BOTH) {
            mCurrentMode = Mode.PULL_FROM_START;
        }
    }

    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // The mode is not checked here: the header or footer is included whenever asked for, even
        // when the mode never shows it; the library leaves out a layout its mode does not show.
        final LoadingLayout start = includeStart ? mHeader : null;
        final LoadingLayout end = includeEnd ? mFooter : null;
        return new ILoadingLayout() {
            public void setLoadingDrawable(Drawable drawable) {
                if (start != null) start.mImage.setImageDrawable(drawable);
                if (end != null) end.mImage.setImageDrawable(drawable);
            }

            public void setPullLabel(CharSequence label) {
                if (start != null) start.mPull = label;
                if (end != null) end.mPull = label;
            }

            public void setRefreshingLabel(CharSequence label) {
                if (start != null) start.mRefreshingLabel = label;
                if (end != null) end.mRefreshingLabel = label;
            }

            public void setReleaseLabel(CharSequence label) {
                if (start != null) start.mRelease = label;
                if (end != null) end.mRelease = label;
            }
        };
    }

    private void startRefreshing() {
        mRefreshing = true;
        (mCurrentMode == Mode.PULL_FROM_END ? mFooter : mHeader).show(mRefreshingLabelOf(), true);
        if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private CharSequence mRefreshingLabelOf() {
        return (mCurrentMode == Mode.PULL_FROM_END ? mFooter : mHeader).mRefreshingLabel;
    }

    private int threshold() {
        // Release to refresh comes at a fixed 64dp of drag, and onTouchEvent halves the finger
        // travel; at density 2 that is 128 px, so 256 px of finger travel. The library uses the
        // height of the header itself instead.
        return Math.round(getResources().getDisplayMetrics().density * 64);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mMode.permitsPullToRefresh() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                    mCurrentMode = Mode.PULL_FROM_START;
                    mDragging = true;
                } else if (-dy > mTouchSlop && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                    mCurrentMode = Mode.PULL_FROM_END;
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return false;
        }
        float dy = Math.abs(ev.getY() - mDownY) / 2;
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooter : mHeader;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                layout.show(dy >= threshold() ? layout.mRelease : layout.mPull, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (dy >= threshold() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefreshing();
                } else {
                    layout.reset();
                    if (mMode == Mode.BOTH) mCurrentMode = Mode.PULL_FROM_START;
                }
                break;
        }
        return true;
    }

    static class LoadingLayout extends LinearLayout {
        final ImageView mImage;
        final ProgressBar mProgress;
        final TextView mText;
        CharSequence mPull = "Pull to refresh", mRelease = "Release to refresh", mRefreshingLabel = "Loading...";

        LoadingLayout(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = Math.round(context.getResources().getDisplayMetrics().density * 10);
            setPadding(pad, pad, pad, pad);
            mImage = new ImageView(context);
            mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mText = new TextView(context);
            mText.setPadding(pad, 0, 0, 0);
            addView(mImage);
            addView(mProgress);
            addView(mText);
            reset();
        }

        void show(CharSequence label, boolean refreshing) {
            mText.setText(label);
            mProgress.setVisibility(refreshing ? VISIBLE : GONE);
            // With no drawable set, the icon stays hidden; the library shows its own default
            // indicator image.
            mImage.setVisibility(refreshing || mImage.getDrawable() == null ? GONE : VISIBLE);
            setVisibility(VISIBLE);
        }

        void reset() {
            setVisibility(GONE);
        }
    }
}
