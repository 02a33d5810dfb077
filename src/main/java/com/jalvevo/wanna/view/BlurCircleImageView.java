/*
 * Draws the clipped image from CircleImageView and then covers it with semi-transparent white for
 * a faded look; the overlay runs inside the shape's clip, so the area outside the circle stays
 * untouched.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形的朦胧背景图：图片上蒙一层半透明白色
 */
public class BlurCircleImageView extends CircleImageView {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BlurCircleImageView(Context context) {
        this(context, null);
    }

    public BlurCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(0xB3FFFFFF);
    }

    @Override
    protected void drawOverlay(Canvas canvas, RectF rect) {
        canvas.drawRect(rect, mMaskPaint);
    }
}
