/*
 * Draws a vertical ruler of tick marks and two-decimal labels that the user drags or flings up and
 * down, and reports a value for the current offset. Touch moves and Scroller fling steps both go
 * through moveCurve, which shifts the image matrix and the shared totalDistance offset that onDraw
 * uses to place every tick and label. When a slow drag ends, a fling finishes or a drag
 * overshoots, reBound snaps the offset to a whole division, clamps it inside the range set in
 * onDraw, and sends selectedPosition to the listener. onDraw must run once before scrolling works,
 * because the division size and limits are computed there.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.Scroller;

import java.text.DecimalFormat;

public class VerticalRuler extends ImageView {
    /**
     * 总刻度线 （大刻度和小刻度总数）
     */
    private int divCount = 30;
    /**
     * 当前的刻度位置
     */
    private float selectedPosition;
    /**
     * Accumulated scroll offset in pixels, positive when the content has moved down; each tick and
     * label is drawn at its base y plus this value.
     */
    private float totalDistance;
    private Scroller mScroller;
    private Paint mPaint;
    private TextPaint curvePaint;
    private VelocityTracker mVelocityTracker;
    private int wheelHeight;
    private int wheelWidth;
    /**
     * Last y used to compute movement deltas: the finger's y during a drag and the scroller's y
     * during a fling, which is why it is reset to 0 when the finger lifts.
     */
    private double startY;
    private int top;
    private int mMinVelocity;
    private Matrix matrix;
    private ChangeListener wheelChangeListener;
    private float divDistance;
    private double minDistance;
    private double maxDistance;
    /**
     * Base value: selectedPosition is this plus the number of whole divisions scrolled, and onDraw
     * derives the labels from it.
     */
    private float pointCurve = 175;
    int longLineB_H = 3;//长刻度线宽度
    int shortLineS_H = 2;//短刻度线宽度
    int longLineB_W = 40;//长刻度线长度
    int shortLineS_W = 20;//短刻度线长度

    public VerticalRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setPointCurve(float pointCurve) {
        this.pointCurve = pointCurve;
    }

    private void init(Context context) {
        mScroller = new Scroller(getContext());
        setScaleType(ScaleType.MATRIX);
        selectedPosition = top = 0;
        mMinVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }
        mPaint = new Paint();
        curvePaint = new TextPaint();
        setOnTouchListener(new WheelTouchListener());

    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            Log.d("computeScroll", "computeScroll init to reBound" + mScroller.getFinalY());
            // A fling step that lands on the final y, or has not moved since the previous step,
            // ends the fling by snapping.
            if (mScroller.getCurrY() == mScroller.getFinalY()) { // over
                reBound();
            } else {
                int yPosition = mScroller.getCurrY();
                if ((int) startY == yPosition) { // over
                    reBound();
                } else {
                    // Moves by the change since the previous step; the fling starts at 0, which
                    // matches the startY reset on ACTION_UP.
                    moveCurve((float) (yPosition - startY));
                    startY = yPosition;
                }
            }
        }
    }

    public void setChangeListener(ChangeListener wheelChangeListener) {
        this.wheelChangeListener = wheelChangeListener;
    }

    public float getSelectedPosition() {
        return selectedPosition;
    }

    public void setDivCount(int divCount) {
        this.divCount = divCount;
    }

    public void setSnapToCenterFlag(boolean snapToCenterFlag) {
    }

    /**
     * Out-of-range values are ignored; this sets only top and selectedPosition and leaves the
     * drawn offset unchanged.
     */
    public void setAlternateTopDiv(int newTopDiv) {
        if ((newTopDiv >= 0) && (newTopDiv < divCount)) {
            top = newTopDiv;
            selectedPosition = top;
        }
    }


    public interface ChangeListener {
        void onSelectionChange(float selectPosition);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Records the size only while either dimension is still zero, so later size changes keep
        // the first non-zero values.
        if (wheelHeight == 0 || wheelWidth == 0) {
            wheelHeight = h;
            wheelWidth = w;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a 600 px height, divDistance is 20, so minDistance is -1000 and maxDistance is
        // 1300; the drag check and reBound use these limits.
        divDistance = wheelHeight / 30f;//刻度间距
        minDistance = -50 * divDistance;//最小下拉的距离
        maxDistance = 65 * divDistance;//最大下拉的距离
        // Draws 31 major ticks five divisions apart; labels step by 0.05, so with pointCurve 175,
        // i = 0 shows 1.80, i = 1 shows 1.75 and i = -16 shows 2.60.
        for (int i = -16; i <= 14; i++) {
            drawLine(canvas, i * 5 * divDistance);
            drawCurve(canvas, i * divDistance * 5, (pointCurve + 5 - i * 5) / 100);
        }

    }

    /**
     * 滑动曲线
     */
    private void moveCurve(float deltaY) {
        // The negative translation and the subtraction from totalDistance move the image matrix
        // and the drawn ticks the same way by the same amount.
        matrix.postTranslate(0, -deltaY);
        setImageMatrix(matrix);
        totalDistance -= deltaY;
    }

    /**
     * 画数字
     *
     * @param coordinateY 刻度线Y坐标
     * @param value       值
     */
    private void drawCurve(Canvas canvas, float coordinateY, float value) {
        // Labels within three divisions of the bottom edge are drawn in translucent black and the
        // rest in solid black.
        if (totalDistance + coordinateY >= wheelHeight - 3 * divDistance) {
            curvePaint.setColor(Color.parseColor("#33000000"));
        } else {
            curvePaint.setColor(Color.parseColor("#000000"));
        }
        curvePaint.setStrokeWidth(2);
        curvePaint.setTextSize(26);
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        String p = decimalFormat.format(value);
        // The text baseline sits half a division below its major tick, a little left of the
        // horizontal centre.
        canvas.drawText(p, wheelWidth / 2 - 20, totalDistance + divDistance / 2 + coordinateY, curvePaint);

    }

    /**
     * 画刻度线
     *
     * @param coordinateY 刻度线Y坐标
     */
    private void drawLine(Canvas canvas, float coordinateY) {
        if (totalDistance + coordinateY >= wheelHeight - divDistance * 3) {
            mPaint.setColor(Color.parseColor("#33000000"));
        } else {
            mPaint.setColor(Color.parseColor("#000000"));
        }
        mPaint.setStrokeWidth(longLineB_H);
        // The major tick ends 20 px from the right edge; the four minor ticks below it fill the
        // gap to the next major tick, and each one is faded on its own.
        canvas.drawLine(wheelWidth - 20 - longLineB_W, totalDistance + coordinateY, wheelWidth - 20, totalDistance + coordinateY, mPaint);
        mPaint.setStrokeWidth(shortLineS_H);
        for (int i = 1; i <= 4; i++) {
            if (totalDistance + coordinateY + i * divDistance >= wheelHeight - divDistance * 3) {
                mPaint.setColor(Color.parseColor("#33000000"));
            } else {
                mPaint.setColor(Color.parseColor("#000000"));
            }
            canvas.drawLine(wheelWidth - 20 - shortLineS_W, totalDistance + coordinateY + i * divDistance, wheelWidth - 20, totalDistance + coordinateY + i * divDistance, mPaint);
        }
    }

    private class WheelTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.d("onTouch", "x:" + event.getX() + ",y:" + event.getY());
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            mVelocityTracker.addMovement(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //取消之前的惯性滑行
                    mScroller.forceFinished(true);
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = event.getY();
                    // A move that would push the offset more than one view height past minDistance
                    // or maxDistance is dropped, and the offset is snapped back instead.
                    if ((totalDistance - (startY - y) < minDistance - wheelHeight) ||
                            (totalDistance - (startY - y) > maxDistance + wheelHeight)) {
                        reBound();
                    } else {
                        // A finger moving down gives a negative delta, which raises totalDistance
                        // and moves the ruler down.
                        moveCurve((float) (startY - y));
                        startY = y;
                        // Counts whole divisions only: with divDistance 20 and totalDistance 45,
                        // this gives pointCurve + 2.
                        selectedPosition = pointCurve + (int) (totalDistance / divDistance);
                        if (null != wheelChangeListener) {
                            wheelChangeListener.onSelectionChange(selectedPosition);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Resets the reference so the next fling's deltas are measured from the
                    // scroller's origin of 0.
                    startY = 0;
                    countVelocityTracker(event);
                    break;
            }
            return true;
        }
    }

    /**
     * 惯性滑行
     */
    private void countVelocityTracker(MotionEvent event) {
        //1000 为时间范围单位ms， 2500为最大速率,每个1s，最大滚动2500个像素
        mVelocityTracker.computeCurrentVelocity(1000, 2500f);
        float yVelocity = mVelocityTracker.getYVelocity();
        // Slow releases snap at once; faster ones start an unbounded fling from y 0 that runs
        // opposite to the finger's velocity, and computeScroll drives it after invalidate.
        if (Math.abs(yVelocity) > mMinVelocity) {
            mScroller.fling(
                    0,
                    0,
                    0,
                    (int) -yVelocity,
                    0,
                    0,
                    Integer.MIN_VALUE,
                    Integer.MAX_VALUE);
            invalidate();
        } else {
            reBound();
        }
    }

    private void reBound() {
        // Java's remainder keeps the sign of totalDistance; with divDistance 20, 47 gives 7 and
        // snaps to 40, 55 gives 15 and snaps to 60, and -47 snaps to -40.
        float over = totalDistance % divDistance;
        float overDis;
        Log.d("reBound", "reBound over" + over);
        if (over >= divDistance / 2) {
            overDis = over - divDistance;
        } else if (over <= -divDistance / 2) {
            overDis = over + divDistance;
        } else {
            overDis = over;
        }
        moveCurve(overDis);
        // Then clamps to five divisions inside each limit; in the 600 px example the offset stays
        // between -900 and 1200.
        if (totalDistance < minDistance + divDistance * 5) {
            moveCurve((float) (totalDistance - minDistance - divDistance * 5));
        } else if (totalDistance > maxDistance - divDistance * 5) {
            moveCurve((float) (totalDistance - maxDistance + divDistance * 5));
        }
        selectedPosition = pointCurve + (int) (totalDistance / divDistance);
        if (null != wheelChangeListener) {
            wheelChangeListener.onSelectionChange(selectedPosition);
        }
    }
}
