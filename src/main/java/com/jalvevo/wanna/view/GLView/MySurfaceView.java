/*
 * Draws a horizontal carousel of bitmaps on a Canvas, with up to two neighbours on each side of
 * the current image drawn smaller and fainter the further they are from the centre. Dragging moves
 * a fractional offset measured in item steps. Lifting the finger rounds the offset to the nearest
 * item, which becomes current and is reported through ICoallBack.onSelected.
 */
package com.jalvevo.wanna.view.GLView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the OpenGL design carousel (a renderer is not rebuilt here): a 2D View with the
 * same calls and callbacks.
 * 设计图轮播：当前图居中，左右两张缩小显示；左右滑动切换，切换后回调onSelected(位置)。
 * 纹理列表设置好后回调onInitDone；onPause期间不响应触摸、不绘制。
 */
public class MySurfaceView extends View {

    private final List<Bitmap> mTextures = new ArrayList<Bitmap>();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ICoallBack mCallBack;
    private boolean mPaused;
    private int mCurrent;
    /**
     * mOffset is the drag in item steps, where positive moves toward higher indices; mLastX is the
     * previous touch x.
     */
    private float mOffset, mLastX;

    public MySurfaceView(Context context) {
        super(context);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonInitDone(ICoallBack callBack) {
        mCallBack = callBack;
    }

    public void onPause() {
        mPaused = true;
        invalidate();
    }

    public void onResume() {
        mPaused = false;
        invalidate();
    }

    public void reinitTextureList(ArrayList<Bitmap> textures) {
        mTextures.clear();
        mTextures.addAll(textures);
        mCurrent = 0;
        mOffset = 0;
        invalidate();
        if (mCallBack != null) mCallBack.onInitDone("texture");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPaused || mTextures.isEmpty()) return;
        float size = Math.min(getWidth(), getHeight());
        for (int i = Math.max(0, mCurrent - 2); i <= Math.min(mTextures.size() - 1, mCurrent + 2); i++) {
            float d = i - mCurrent - mOffset;
            // Items more than 1.5 steps away are skipped, so when no drag is in progress only the
            // current image and its direct neighbours are drawn.
            if (Math.abs(d) > 1.5f) continue;
            // At d = 1 an image is drawn at 65% size, with its centre 0.55 widths to the side and
            // alpha 153.
            float s = size * (1 - 0.35f * Math.abs(d));
            float cx = getWidth() / 2f + d * getWidth() * 0.55f;
            mRect.set(cx - s / 2, (getHeight() - s) / 2, cx + s / 2, (getHeight() + s) / 2);
            mPaint.setAlpha((int) (255 * (1 - 0.4f * Math.min(1, Math.abs(d)))));
            canvas.drawBitmap(mTextures.get(i), null, mRect, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPaused || mTextures.isEmpty() || getWidth() == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // One step is 0.55 of the width, matching the spacing in onDraw; on a 1000 px view
                // a 330 px swipe to the left adds 0.6.
                mOffset -= (event.getX() - mLastX) / (getWidth() * 0.55f);
                // The clamp keeps mCurrent + mOffset within the bitmap list.
                mOffset = Math.max(-mCurrent, Math.min(mTextures.size() - 1 - mCurrent, mOffset));
                mLastX = event.getX();
                invalidate();
                break;
            default:
                // Every other action, including up and cancel, ends the gesture; an offset of 0.6
                // on item 2 rounds to item 3.
                int target = Math.round(mCurrent + mOffset);
                mOffset = 0;
                invalidate();
                if (target != mCurrent) {
                    mCurrent = target;
                    if (mCallBack != null) mCallBack.onSelected(target);
                }
                break;
        }
        return true;
    }

    public interface ICoallBack {
        void onInitDone(String type);

        void onSelected(int position);
    }
}
