/*
 * Makes an ImageView zoomable by switching it to matrix scaling and taking all of its touch
 * events. Three matrices work together: mBaseMatrix fits the drawable centered in the view,
 * mSuppMatrix holds the user's zoom and pan, and apply combines them into mDrawMatrix, corrects
 * the pan so the image stays in bounds and sets the result on the view. update must run again
 * whenever the drawable or the view size changes.
 */
package com.jalvevo.wanna.view.CreationClothing;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给ImageView加缩放：图片先居中适应控件，双指缩放（1~4倍）、拖动、双击在1倍和2倍间切换，单击回调OnViewTapListener。
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnViewTapListener mTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is clamped to 1-4 and applied as a step relative to the current
                // scale; at 3.5 with a factor of 1.5 the target is 4 and the step 4/3.5, about
                // 1.14.
                float target = Math.max(1f, Math.min(4f, getScale() * detector.getScaleFactor()));
                float f = target / getScale();
                mSuppMatrix.postScale(f, f, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are positive when the finger moves left or up, so they are
                // negated to move the image with the finger.
                mSuppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1.01 goes back to 1, otherwise it goes to 2; the small margin
                // absorbs rounding left after pinching back to 1.
                float f = (getScale() > 1.01f ? 1f : 2f) / getScale();
                mSuppMatrix.postScale(f, f, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only confirmed single taps are reported, so the first tap of a double tap does
                // not reach the listener.
                if (mTapListener != null) mTapListener.onViewTap(mImageView, e.getX(), e.getY());
                return true;
            }
        });
    }

    void setOnViewTapListener(OnViewTapListener listener) {
        mTapListener = listener;
    }

    private float getScale() {
        float[] v = new float[9];
        mSuppMatrix.getValues(v);
        // Only uniform scales and translations are posted to mSuppMatrix, so its X scale is the
        // zoom relative to the fitted size.
        return v[Matrix.MSCALE_X];
    }

    /** 图片或控件大小变化后重新居中适应，缩放复位 */
    void update() {
        Drawable d = mImageView.getDrawable();
        int w = mImageView.getWidth(), h = mImageView.getHeight();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // With no drawable, a zero-size view or a drawable without an intrinsic size, the base
        // stays the identity.
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** 限制拖动范围：图片比控件小时居中，否则不露出空白 */
    private void apply() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        Drawable d = mImageView.getDrawable();
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(r);
            int w = mImageView.getWidth(), h = mImageView.getHeight();
            // An image narrower than the view is centered; otherwise an edge showing a gap is
            // pulled back, so in a 1000px view an 800px image at left 50 moves by 50 and a 2000px
            // image at left 30 moves by -30.
            float dx = r.width() <= w ? (w - r.width()) / 2 - r.left : r.left > 0 ? -r.left : r.right < w ? w - r.right : 0;
            float dy = r.height() <= h ? (h - r.height()) / 2 - r.top : r.top > 0 ? -r.top : r.bottom < h ? h - r.bottom : 0;
            // The correction is also added to mSuppMatrix so the next gesture starts from the
            // corrected position.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.postTranslate(dx, dy);
        }
        mImageView.setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // The gesture detector is skipped during a pinch so scaling does not also pan; returning
        // true keeps the rest of each gesture coming to this listener.
        if (!mScaleDetector.isInProgress()) mGestureDetector.onTouchEvent(event);
        return true;
    }
}
