/*
 * Gives a view a white rounded-rectangle background with a drop shadow. An anonymous Drawable
 * draws it with one Paint whose shadow layer comes from a ShadowProperty. The rectangle is shrunk
 * from the view's bounds by the room the shadow needs, and the same amount is added to the view's
 * padding, so content stays on the visible card.
 */
package com.jalvevo.wanna.view.shadowviewhelper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 给View加阴影：背景换成带阴影的白色圆角矩形，并留出阴影所占的内边距
 */
public class ShadowViewHelper {

    public static void bindShadowHelper(final ShadowProperty property, View view, final int rx, final int ry) {
        final int r = property.mShadowRadius;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(r, property.mShadowDx, property.mShadowDy, property.mShadowColor);
        // Hardware-accelerated canvases on older Android versions do not draw shadow layers on
        // shapes, so the view renders in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new Drawable() {
            private final RectF mRect = new RectF();

            @Override
            public void draw(Canvas canvas) {
                mRect.set(getBounds());
                // With radius 8, dx 2 and dy 4, the rectangle loses 10 px on each side and 12 px
                // at top and bottom, which matches the padding added below.
                mRect.inset(r + Math.abs(property.mShadowDx), r + Math.abs(property.mShadowDy));
                canvas.drawRoundRect(mRect, rx, ry, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });
        int px = r + Math.abs(property.mShadowDx), py = r + Math.abs(property.mShadowDy);
        view.setPadding(view.getPaddingLeft() + px, view.getPaddingTop() + py,
                view.getPaddingRight() + px, view.getPaddingBottom() + py);
    }
}
