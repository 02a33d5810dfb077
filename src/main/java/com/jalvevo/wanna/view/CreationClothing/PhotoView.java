/*
 * An ImageView that hands zoom, pan and tap handling to a PhotoViewAttacher and asks it to refit
 * whenever the picture or the view size changes.
 */
package com.jalvevo.wanna.view.CreationClothing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放的图片（见PhotoViewAttacher）
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's own constructor can call this for an XML src before mAttacher is assigned,
        // hence the null check.
        if (mAttacher != null) mAttacher.update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size resets any zoom, since update refits the image from scratch.
        mAttacher.update();
    }
}
