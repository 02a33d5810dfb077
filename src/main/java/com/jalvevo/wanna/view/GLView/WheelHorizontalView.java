/*
 * Lays all adapter items side by side in one LinearLayout strip, each 1/mVisibleItems of the
 * wheel's width, and slides the strip with translationX so the current item sits in the middle.
 * This view handles every touch itself. Movement past the touch slop drags a fractional offset
 * that snaps to the nearest item on release, and a tap is turned into an item index from its x
 * position.
 */
package com.jalvevo.wanna.view.GLView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 横向滚轮：各项横排，当前项居中；左右拖动后停在最近的一项，点击某项通知OnWheelClickedListener。
 */
public class WheelHorizontalView extends AbstractWheel {

    private final LinearLayout mStrip;
    private final int mTouchSlop;
    private float mDownX, mLastX, mOffset;
    private boolean mDragging;

    public WheelHorizontalView(Context context) {
        this(context, null);
    }

    public WheelHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mStrip = new LinearLayout(context);
        mStrip.setGravity(Gravity.CENTER_VERTICAL);
        addView(mStrip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
    }

    private int itemWidth() {
        // With a width of 500 and 5 visible items, each item is 100 px wide; before the first
        // layout this is 0.
        return getWidth() / mVisibleItems;
    }

    @Override
    protected void rebuild() {
        mStrip.removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        for (int i = 0; i < count; i++) {
            // At least 1 px, so items added before the first layout still have a width;
            // onSizeChanged rebuilds them at the real width.
            mStrip.addView(mAdapter.getItem(i, mStrip), new LinearLayout.LayoutParams(Math.max(1, itemWidth()),
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        updateItems();
    }

    /** 各项横排可超出控件宽度，靠平移显示当前项 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The width is unspecified so the strip can grow past the wheel's width; the height
        // follows the parent only when the parent's height is exact.
        mStrip.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), h);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mStrip.getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding is deferred through the message queue instead of running inside this size
        // callback of the layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
    }

    @Override
    protected void updateItems() {
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            mAdapter.setItemColor(mStrip.getChildAt(i), i == mCurrentItem, mTextColor);
        }
        float center = Math.max(0, mCurrentItem) + mOffset;
        // Moves the centre of item center to the middle of the wheel: width 500, items 100 px,
        // current 0 gives 250 - 50 = 200.
        mStrip.setTranslationX(getWidth() / 2f - (center + 0.5f) * itemWidth());
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch goes to this view, so item views never receive clicks themselves.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = mStrip.getChildCount();
        if (count == 0 || itemWidth() == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement inside the touch slop does not count as a drag, so a slightly shaky
                // touch still ends as a tap.
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    notifyScrollingStarted();
                }
                if (mDragging) {
                    float base = Math.max(0, mCurrentItem);
                    mOffset -= (event.getX() - mLastX) / itemWidth();
                    mOffset = Math.max(-base, Math.min(count - 1 - base, mOffset));
                    updateItems();
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Dragging 150 px left from item 0, with items 100 px wide, leaves an offset
                    // of 1.5, which rounds to item 2.
                    int target = Math.round(Math.max(0, mCurrentItem) + mOffset);
                    mOffset = 0;
                    setCurrentItem(target);
                    notifyScrollingFinished();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    float left = mStrip.getTranslationX();
                    // Converts the tap from wheel to strip coordinates: x 270 with a translation
                    // of 200 falls in item 0.
                    int index = (int) Math.floor((event.getX() - left) / itemWidth());
                    if (index >= 0 && index < count) notifyClicked(index);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
