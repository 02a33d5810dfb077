/*
 * A drawer in which the second child slides right over the first, driven by a ViewDragHelper for
 * both finger drags and animated open and close. The main child's left edge is kept in mMainLeft,
 * limited to 0 through mRange, which is 60% of the width; every change goes through dispatchDrag,
 * which derives the Status and reports percent, open and close to the listener. onLayout
 * re-applies mMainLeft so layout passes do not snap the main view back.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑抽屉：第一个子View为侧边菜单，第二个为主界面；主界面向右拖开（或open/close）露出菜单。
 */
public class DragLayout extends FrameLayout {

    public enum Status {
        Drag, Open, Close
    }

    public interface OnLayoutDragingListener {
        void onOpen();

        void onClose();

        void onDraging(float percent);
    }

    private final ViewDragHelper mDragHelper;
    private OnLayoutDragingListener mListener;
    private Status mStatus = Status.Close;
    private boolean mDragEnabled = true;
    private int mRange;
    private int mMainLeft;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the second child can be dragged, and only while dragging is enabled.
                return mDragEnabled && child == getMain();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return mRange;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the main view between fully closed at 0 and fully open at mRange.
                return Math.max(0, Math.min(mRange, left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mMainLeft = left;
                dispatchDrag();
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any rightward fling opens and any leftward fling closes; a release without speed
                // opens past 30% of the range, about 194px when the range is 648.
                if (xvel > 0 || (xvel == 0 && mMainLeft > mRange * 0.3f)) open();
                else close();
            }
        });
    }

    private View getMain() {
        // Returns null with fewer than two children; slideTo then does nothing.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // On a 1080px-wide layout the drawer opens to 648px.
        mRange = (int) (w * 0.6f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View main = getMain();
        if (main != null) {
            // FrameLayout's own layout puts the main view back at its default position, so the
            // recorded offset is applied again.
            main.layout(mMainLeft, main.getTop(), mMainLeft + main.getWidth(), main.getBottom());
        }
    }

    private void dispatchDrag() {
        // A zero range, before the first size change, reports 0 instead of dividing by zero.
        float percent = mRange == 0 ? 0 : mMainLeft / (float) mRange;
        Status last = mStatus;
        mStatus = mMainLeft == 0 ? Status.Close : mMainLeft == mRange ? Status.Open : Status.Drag;
        // The status is updated even without a listener, so getStatus stays correct.
        if (mListener == null) return;
        mListener.onDraging(percent);
        // onClose and onOpen fire only on a change into that state, not on every drag step.
        if (last != mStatus && mStatus == Status.Close) mListener.onClose();
        if (last != mStatus && mStatus == Status.Open) mListener.onOpen();
    }

    @Override
    public void computeScroll() {
        // Keeps the settle animation started by open, close or a release running frame by frame.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragEnabled ? mDragHelper.shouldInterceptTouchEvent(ev) : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragEnabled) return super.onTouchEvent(event);
        mDragHelper.processTouchEvent(event);
        // Every touch is consumed while dragging is enabled so the helper sees the whole gesture.
        return true;
    }

    public void open() {
        slideTo(mRange);
    }

    public void close() {
        slideTo(0);
    }

    private void slideTo(int left) {
        View main = getMain();
        if (main == null) return;
        // smoothSlideViewTo returns false when the view is already at the target, so the state is
        // updated directly instead of through onViewPositionChanged.
        if (mDragHelper.smoothSlideViewTo(main, left, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            mMainLeft = left;
            dispatchDrag();
        }
    }

    public Status getStatus() {
        return mStatus;
    }

    /** 是否允许手指拖动抽屉（open/close始终可用） */
    public void setDrag(boolean enable) {
        mDragEnabled = enable;
    }

    public void setOnLayoutDragingListener(OnLayoutDragingListener listener) {
        mListener = listener;
    }
}
