/*
 * A horizontal wheel that also draws a short centred line along its bottom edge, in the wheel's
 * text color, whenever an item is current.
 */
package com.jalvevo.wanna.view.GLView.standardSizeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.jalvevo.wanna.view.GLView.WheelHorizontalView;

/**
 * 标准尺码滚轮：横向滚轮，当前项下方画一条给定宽度的选中线
 */
public class StandardSizeView extends WheelHorizontalView {

    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDividerWidth;

    public StandardSizeView(Context context) {
        this(context, null);
    }

    public StandardSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the no-draw flag that ViewGroups start with, so this view's own drawing pass
        // runs.
        setWillNotDraw(false);
        // A 2 dp stroke, converted to pixels.
        mDividerPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setSelectionDividerWidth(int width) {
        mDividerWidth = width;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDividerWidth > 0 && getCurrentItem() != -1) {
            mDividerPaint.setColor(mTextColor);
            float y = getHeight() - mDividerPaint.getStrokeWidth();
            // Drawn over the children; on a view 300 px wide with a width of 60, the line runs
            // from 120 to 180.
            canvas.drawLine((getWidth() - mDividerWidth) / 2f, y, (getWidth() + mDividerWidth) / 2f, y, mDividerPaint);
        }
    }
}
