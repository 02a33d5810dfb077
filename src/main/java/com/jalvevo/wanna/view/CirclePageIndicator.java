/*
 * Draws one outlined dot per ViewPager page and a filled dot that slides between them as the pager
 * scrolls. setViewPager registers the indicator as a page-change listener; the scroll callbacks
 * update mCurrentPage and mPageOffset, which onDraw turns into the filled dot's position, and
 * every callback is passed on to the optional mListener. The dot count is read from the pager's
 * adapter each time it is needed.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager的圆点指示器：每页一个空心圆点，当前页为实心圆点（随滑动移动）
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private float mPageOffset;
    private boolean mCentered = true;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        // Each page dot is painted twice, a translucent fill and then a grey outline one density
        // unit wide.
        mPaintPage.setColor(0x80FFFFFF);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(0xFFDDDDDD);
        mPaintStroke.setStrokeWidth(density);
        mPaintFill.setColor(0xFF888888);
    }

    public void setCentered(boolean centered) {
        mCentered = centered;
        invalidate();
    }

    private int count() {
        // No pager or no adapter counts as zero pages, so nothing is drawn and the measured width
        // holds only padding.
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) return;
        // Dot centers are three radii apart, leaving one radius of space between neighbours.
        float step = mRadius * 3;
        float left = getPaddingLeft() + mRadius;
        if (mCentered) {
            // left is the first dot's center; with a 6px radius, 5 pages and a 200px unpadded
            // width, step is 18 and left is 100 - 36 = 64, so centers fall at 64, 82, 100, 118 and
            // 136.
            left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f - (count - 1) * step / 2;
        }
        // The extra pixel keeps the top of the outline stroke inside the view.
        float cy = getPaddingTop() + mRadius + 1;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, mRadius, mPaintPage);
            canvas.drawCircle(left + i * step, cy, mRadius, mPaintStroke);
        }
        // The fill moves continuously: page 1 with offset 0.5 in that example sits at 64 + 1.5 *
        // 18 = 91.
        canvas.drawCircle(left + (mCurrentPage + mPageOffset) * step, cy, mRadius, mPaintFill);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is three radii per dot plus padding, and two radii plus two pixels tall;
        // resolveSize lets an exact or at-most spec override it.
        int w = (int) (getPaddingLeft() + getPaddingRight() + count() * mRadius * 3 + 1);
        int h = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 2);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Unregistering from the previous pager stops it from still moving this indicator; the new
        // pager must not be null.
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(this);
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = view.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // setViewPager must have been called before this.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // While a scroll is under way onPageScrolled already drives the position, so a selection
        // only moves the dot when the offset is zero.
        if (mPageOffset == 0) {
            mCurrentPage = position;
            invalidate();
        }
        if (mListener != null) mListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) mListener.onPageScrollStateChanged(state);
    }
}
