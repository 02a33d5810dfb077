/*
 * Draws the rest of BezierCurveViewDown's outline: a left loop, a short rise, then from (73.79,
 * 1.5) round the right end and along the bottom back to the start. It skips the top span the other
 * view draws. Scale and offsets come from the same init rules, so the views line up only at equal
 * size and position.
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

public class BezierCurveViewTop extends View {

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

    public BezierCurveViewTop(Context context) {
        super(context);
        init(context);
    }

    public BezierCurveViewTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        density = new DensityUtil(context);

        // With getScale() returning 3.0, SCALE is 9 and the offsets are 90 (150 on the listed
        // model) and 240.
        SCALE = (int) (3 * density.getScale());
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

        path.reset();

        //上半
        path.moveTo(14.63F * SCALE + CENTER_X, 21.33F * SCALE + CENTER_Y);
        path.cubicTo(-4.88F * SCALE + CENTER_X, 16.46F * SCALE + CENTER_Y,
                -4.88F * SCALE + CENTER_X, 8.54F * SCALE + CENTER_Y,
                14.64F * SCALE + CENTER_X, 3.66F * SCALE + CENTER_Y);

        path.moveTo(14.64F * SCALE + CENTER_X, 3.66F * SCALE + CENTER_Y);
        // A straight 0.16-unit step joining the two left-side curves.
        path.lineTo(14.80F * SCALE + CENTER_X, 3.62F * SCALE + CENTER_Y);
        path.moveTo(14.80F * SCALE + CENTER_X, 3.62F * SCALE + CENTER_Y);
        path.cubicTo(16.22F * SCALE + CENTER_X, 3.27F * SCALE + CENTER_Y,
                17.69F * SCALE + CENTER_X, 2.95F * SCALE + CENTER_Y,
                19.22F * SCALE + CENTER_X, 2.65F * SCALE + CENTER_Y);

        // Jumps over the top span from (19.22, 2.65) to (73.79, 1.5), which BezierCurveViewDown
        // draws.
        path.moveTo(73.79F * SCALE + CENTER_X, 1.5F * SCALE + CENTER_Y);
        path.cubicTo(77.95F * SCALE + CENTER_X, 2.06F * SCALE + CENTER_Y,
                81.85F * SCALE + CENTER_X, 2.78F * SCALE + CENTER_Y,
                85.36F * SCALE + CENTER_X, 3.66F * SCALE + CENTER_Y);
        path.moveTo(85.36F * SCALE + CENTER_X, 3.66F * SCALE + CENTER_Y);
        // The rightmost point, at t = 0.5, is x = (85.36 + 6 × 104.88 + 85.36) / 8 = 100 units. At
        // SCALE 9 with offset 90 that is 990 px, so a narrower view clips the right end.
        path.cubicTo(104.88F * SCALE + CENTER_X, 8.54F * SCALE + CENTER_Y,
                104.88F * SCALE + CENTER_X, 16.46F * SCALE + CENTER_Y,
                85.36F * SCALE + CENTER_X, 21.34F * SCALE + CENTER_Y);

        path.moveTo(85.36F * SCALE + CENTER_X, 21.34F * SCALE + CENTER_Y);
        path.cubicTo(84.06F * SCALE + CENTER_X, 21.66F * SCALE + CENTER_Y,
                82.72F * SCALE + CENTER_X, 21.96F * SCALE + CENTER_Y,
                81.33F * SCALE + CENTER_X, 22.24F * SCALE + CENTER_Y);

        path.moveTo(81.33F * SCALE + CENTER_X, 22.24F * SCALE + CENTER_Y);
        // The bottom reaches about y 25 units, which is 465 px at SCALE 9 with offset 240. It ends
        // at (14.64, 21.34), 0.01 units from the start (14.63, 21.33), and no close() is called.
        path.cubicTo(61.69F * SCALE + CENTER_X, 26.2F * SCALE + CENTER_Y,
                32.88F * SCALE + CENTER_X, 25.9F * SCALE + CENTER_Y,
                14.64F * SCALE + CENTER_X, 21.34F * SCALE + CENTER_Y);

        canvas.drawPath(path, paint);
    }

}
