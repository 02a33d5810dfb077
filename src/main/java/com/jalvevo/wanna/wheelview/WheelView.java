/*
 * Shows an adapter's items as a vertical wheel, with the current item centred between two grey
 * lines, and moves them with a finger drag. During a drag, mOffset holds how many items, as a
 * fraction, the wheel has scrolled away from mCurrentItem. On release the offset is rounded into a
 * new current item and reset to zero, and listeners are told of the change. Item height comes from
 * the text size, so measuring, drawing and drag distance all share one unit.
 */
package com.jalvevo.wanna.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮：当前项居中显示，上下拖动后停在最近的一项并通知OnWheelChangedListener。
 */
public class WheelView extends View {

    private ArrayWheelAdapter<?> mAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem;
    /**
     * A positive offset shows later items; it is clamped so the centre never passes item 0 or the
     * last item.
     */
    private float mOffset;
    private float mLastY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setColor(0xFFCCCCCC);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        // This reset notifies no listener, even when the current item was not zero.
        mOffset = 0;
        mCurrentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = Math.max(1, count);
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private void setCurrentItem(int index) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        if (count == 0) return;
        // Indexes outside the range are clamped: with 4 items, 7 becomes 3 and -2 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        int old = mCurrentItem;
        mCurrentItem = index;
        invalidate();
        if (old != index) {
            for (OnWheelChangedListener l : mChangingListeners) l.onChanged(this, old, index);
        }
    }

    private float itemHeight() {
        // With 16 sp text at scaled density 3 the text is 48 px, so an item is 105.6 px tall.
        return mPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for mVisibleItems rows plus padding, so five 105.6 px rows give 528 px; resolveSize
        // then applies the parent's limit.
        int h = (int) (itemHeight() * mVisibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        float ih = itemHeight();
        float cy = getHeight() / 2f;
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, mLinePaint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, mLinePaint);
        for (int i = 0; i < count; i++) {
            // With current item 2 and offset 0.5, item 3 sits half an item below the centre and
            // item 2 half an item above it.
            float y = cy + (i - mCurrentItem - mOffset) * ih;
            if (y < -ih || y > getHeight() + ih) continue;
            mPaint.setColor(i == mCurrentItem && mOffset == 0 ? 0xFF000000 : 0xFF999999);
            canvas.drawText(mAdapter.getItemText(i).toString(), getWidth() / 2f, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        if (count == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down (a positive change in y) lowers the offset, which brings earlier
                // items toward the centre.
                mOffset -= (event.getY() - mLastY) / itemHeight();
                mOffset = Math.max(-mCurrentItem, Math.min(count - 1 - mCurrentItem, mOffset));
                mLastY = event.getY();
                invalidate();
                break;
            default:
                // Any action other than down or move ends the drag; from item 2 with offset 0.6,
                // the wheel rounds to item 3.
                int target = Math.round(mCurrentItem + mOffset);
                mOffset = 0;
                setCurrentItem(target);
                invalidate();
                break;
        }
        return true;
    }
}
