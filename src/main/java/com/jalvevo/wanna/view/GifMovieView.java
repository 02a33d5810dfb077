/*
 * Draws an animated GIF decoded into a Movie, scaled to fit and centred, and optionally three
 * looping ripple circles behind it that grow and fade. onDraw reads the uptime clock and schedules
 * the next frame, which drives both animations. Without a Movie, the ImageView's own drawable is
 * drawn instead.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * 可播放GIF（setMovieResource）的ImageView；start()后在图片外围画向外扩散、渐隐的波纹圈。
 */
public class GifMovieView extends ImageView {

    private static final long RIPPLE_DURATION = 2000;
    private static final int RIPPLE_COUNT = 3;

    private Movie mMovie;
    private long mMovieStart;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Interpolator mInterpolator = new LinearInterpolator();
    private int mWidth;
    private long mRippleStart = -1;

    public GifMovieView(Context context) {
        super(context);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieResource(InputStream is) {
        mMovie = Movie.decodeStream(is);
        mMovieStart = 0;
        // Switches this view to a software layer for Movie drawing; resetting mMovieStart to 0
        // makes the next frame restart the GIF.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        invalidate();
    }

    /** 波纹圈的最大直径（px），默认取控件宽高的较小者 */
    public void setSetWidth(int width) {
        mWidth = width;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void start() {
        mRippleStart = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        if (mRippleStart >= 0) {
            // The ripple radius runs from half of this value to all of it; this is half the set
            // width, or else half of the view's smaller side.
            float max = (mWidth > 0 ? mWidth : Math.min(getWidth(), getHeight())) / 2f;
            int alpha = mPaint.getAlpha();
            for (int i = 0; i < RIPPLE_COUNT; i++) {
                // Circles are staggered by 2000 / 3 ms (0, 666 and 1333 with integer division), so
                // 1000 ms after start they are at phases 1000, 1666 and 333.
                long t = (now - mRippleStart + i * RIPPLE_DURATION / RIPPLE_COUNT) % RIPPLE_DURATION;
                float f = t / (float) RIPPLE_DURATION;
                // Phase f = 0.5 gives half the paint's alpha and, with the linear interpolator, a
                // radius of 0.75 of max; the alpha is restored afterwards for the next frame.
                mPaint.setAlpha((int) (alpha * (1 - f)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * (0.5f + 0.5f * mInterpolator.getInterpolation(f)), mPaint);
            }
            mPaint.setAlpha(alpha);
        }
        if (mMovie != null && mMovie.width() > 0 && mMovie.height() > 0) {
            if (mMovieStart == 0) mMovieStart = now;
            // A duration of 0 is looped as if it were 1000 ms.
            int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
            mMovie.setTime((int) ((now - mMovieStart) % duration));
            float scale = Math.min(getWidth() / (float) mMovie.width(), getHeight() / (float) mMovie.height());
            canvas.save();
            canvas.translate((getWidth() - mMovie.width() * scale) / 2, (getHeight() - mMovie.height() * scale) / 2);
            canvas.scale(scale, scale);
            mMovie.draw(canvas, 0, 0);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
        // Redraws on every animation frame while a movie is set or ripples have started; nothing
        // in this class clears mRippleStart.
        if (mMovie != null || mRippleStart >= 0) {
            postInvalidateOnAnimation();
        }
    }
}
