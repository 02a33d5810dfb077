/*
 * Draws a white rounded rectangle behind its children, with a small upward triangle on its top
 * edge, as a speech-bubble container. The constructor sizes the arrow and corners from screen
 * density and moves the top padding down by the arrow height, so children sit inside the
 * rectangle. setArrowPosition moves the triangle sideways and asks for a redraw. onDraw rebuilds
 * one path that holds both shapes on every pass.
 */
package com.jalvevo.wanna.view.bubbleLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 气泡容器：白色圆角背景，顶部有一个朝上的小箭头，箭头左边缘在setArrowPosition给出的x处（px）
 */
public class BubbleLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mArrowWidth, mArrowHeight, mCorner;
    private float mArrowPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mArrowWidth = 12 * density;
        mArrowHeight = 6 * density;
        mCorner = 4 * density;
        mPaint.setColor(0xFFFFFFFF);
        // ViewGroups skip onDraw by default, so without this the bubble would never be painted.
        setWillNotDraw(false);
        // The arrow occupies a band at the top; adding its height to the padding keeps children
        // below that band.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) mArrowHeight, getPaddingRight(), getPaddingBottom());
    }

    public void setArrowPosition(float position) {
        mArrowPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, mArrowHeight, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mCorner, mCorner, Path.Direction.CW);
        // At density 3 with position 100, the base runs from x 100 to 136 at y 18 and the tip sits
        // at x 118, y 0, on the rectangle's top edge.
        mPath.moveTo(mArrowPosition, mArrowHeight);
        mPath.lineTo(mArrowPosition + mArrowWidth / 2, 0);
        mPath.lineTo(mArrowPosition + mArrowWidth, mArrowHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
