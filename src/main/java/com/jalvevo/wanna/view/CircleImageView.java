/*
 * Clips an ImageView's picture to a circle, or to a rounded rectangle when mCornerRadius is zero
 * or more, and strokes an optional border around the shape. onDraw builds the path from shapeRect,
 * draws the image and the subclass hook drawOverlay inside the clip, then strokes the border
 * outside it. Subclasses use drawOverlay to add masks.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片：图片裁成圆形（mCornerRadius >= 0 时为圆角矩形），可带边框。其它圆形图片控件都继承它。
 */
public class CircleImageView extends ImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    protected final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A negative value, the default, selects the centered circle; zero or more gives a rounded
     * rectangle filling the whole view.
     */
    protected float mCornerRadius = -1;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(0);
    }

    public void setBorderWidth(int width) {
        // The width is given in dp and converted to pixels; zero means no border is drawn.
        mBorderPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        invalidate();
    }

    /** 当前图片的Bitmap，不是BitmapDrawable时为null */
    public Bitmap getImageBitmap() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** 渐显：step从16递减到1，1时完全显示、原始大小 */
    public void scaleFadeIn(int step) {
        // Out-of-range steps are clamped to 1-16; step 16 gives alpha 1/16 and scale 0.8125, step
        // 1 gives alpha 1 and scale 1.
        float f = (17 - Math.max(1, Math.min(16, step))) / 16f;
        setAlpha(f);
        setScaleX(0.8f + 0.2f * f);
        setScaleY(0.8f + 0.2f * f);
    }

    /** 圆（或圆角矩形）所在区域，留出边框宽度 */
    protected RectF shapeRect() {
        float b = mBorderPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float l = mCornerRadius >= 0 ? 0 : (getWidth() - size) / 2;
        float t = mCornerRadius >= 0 ? 0 : (getHeight() - size) / 2;
        float r = mCornerRadius >= 0 ? getWidth() : l + size;
        float bt = mCornerRadius >= 0 ? getHeight() : t + size;
        // The shape is inset by half the stroke so the border stays inside the view; a 200x100
        // circle view with a 4px border gives the rect 52, 2, 148, 98.
        mRect.set(l + b, t + b, r - b, bt - b);
        return mRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = shapeRect();
        mPath.reset();
        if (mCornerRadius >= 0) {
            mPath.addRoundRect(rect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        } else {
            mPath.addOval(rect, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        drawOverlay(canvas, rect);
        // Restoring the clip before stroking keeps the border from being cut to half its width.
        canvas.restoreToCount(save);
        if (mBorderPaint.getStrokeWidth() > 0) {
            canvas.drawPath(mPath, mBorderPaint);
        }
    }

    /** 子类在裁剪区域内追加绘制 */
    protected void drawOverlay(Canvas canvas, RectF rect) {
    }
}
