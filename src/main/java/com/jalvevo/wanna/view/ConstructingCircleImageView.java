/*
 * Masks the part of the circle image not yet reached by a 0-100 progress value, so the picture is
 * revealed clockwise from the top.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 制作进度的圆形图片：进度（0~100）以外的扇形被遮住，图片随进度顺时针露出
 */
public class ConstructingCircleImageView extends CircleImageView {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProgress;

    public ConstructingCircleImageView(Context context) {
        this(context, null);
    }

    public ConstructingCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(0xCCFFFFFF);
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void drawOverlay(Canvas canvas, RectF rect) {
        float sweep = mProgress * 3.6f;
        // The mask wedge starts where the revealed sweep ends; at 25 the sweep is 90 degrees, so
        // the mask starts at 3 o'clock and covers the other 270, and at 100 nothing is masked.
        canvas.drawArc(rect, -90 + sweep, 360 - sweep, true, mMaskPaint);
    }
}
