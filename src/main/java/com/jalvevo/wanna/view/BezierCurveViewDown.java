/*
 * Draws a fixed stroke outline from two cubic Bézier segments given in unscaled coordinates,
 * multiplied by SCALE and shifted by CENTER_X and CENTER_Y. Its start (19.22, 2.65) and end
 * (73.79, 1.5) match the gap left in BezierCurveViewTop's path. Drawn at the same size and
 * position, the two views complete one outline.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.jalvevo.wanna.utils.DensityUtil;

public class BezierCurveViewDown extends View {

    private static final String TAG = "com.example.propertyanimsecdemo.BezierCurveView";

    private Paint paint;
    // SCALE 绘制SVG的缩放比率
    private int SCALE = 6;

    // 标准SVG的Path 偏移
    private int CENTER_X = this.getMeasuredWidth() / 2;
    // 标准SVG的Path 偏移
    private int CENTER_Y = this.getMeasuredHeight() / 2;
    private Path path;
    private DensityUtil density;

    public BezierCurveViewDown(Context context) {
        super(context);
        init(context);
    }

    public BezierCurveViewDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        density = new DensityUtil(context);
        // SCALE and the offsets are truncated to whole pixels; with getScale() returning 3.0,
        // SCALE is 9, CENTER_X 90 and CENTER_Y 240. The field initializers read the measured size
        // before layout, and these lines overwrite them.
        SCALE = (int) (3 * density.getScale());

        // Only this Build.MODEL uses 50 instead of 30 for the x offset; the y offset is the same
        // for all models.
        if ("HUAWEI P8max".equals(Build.MODEL)) {
            CENTER_X = (int) (50 * density.getScale());
            CENTER_Y = (int) (80 * density.getScale());
        } else {
            CENTER_X = (int) (30 * density.getScale());
            CENTER_Y = (int) (80 * density.getScale());
        }

        this.paint = new Paint();
        paint.setColor(Color.parseColor("#606264"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);

        path = new Path();
    }

    public void setObjCenter(int x, int y) {
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 显示这个View.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //清空画布
        canvas.drawColor(Color.TRANSPARENT);

        // The Path is reused across draws, so it is cleared first or each draw would add to the
        // previous segments. With SCALE 9 and offsets 90 and 240, the start point is (262.98,
        // 263.85).
        path.reset();
        //下半
        path.moveTo(19.22F * SCALE + CENTER_X, 2.65F * SCALE + CENTER_Y);
        path.cubicTo(22.00F * SCALE + CENTER_X, 2.1F * SCALE + CENTER_Y,
                22.00F * SCALE + CENTER_X, 2.1F * SCALE + CENTER_Y,
                28.05F * SCALE + CENTER_X, 1.27F * SCALE + CENTER_Y);

        // A moveTo to the point just reached starts a new contour at the same spot, so the two
        // segments look continuous.
        path.moveTo(28.05F * SCALE + CENTER_X, 1.27F * SCALE + CENTER_Y);
        path.cubicTo(42.48F * SCALE + CENTER_X, -0.5F * SCALE + CENTER_Y,
                59.6F * SCALE + CENTER_X, -0.42F * SCALE + CENTER_Y,
                73.79F * SCALE + CENTER_X, 1.5F * SCALE + CENTER_Y);

        canvas.drawPath(path, paint);
    }

}
