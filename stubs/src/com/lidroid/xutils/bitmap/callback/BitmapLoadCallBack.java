// Working replacement for xUtils 2 (not served): callback of BitmapUtils.display; onLoadCompleted must show the bitmap itself.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public abstract class BitmapLoadCallBack<T extends View> {

    public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from);

    public abstract void onLoadFailed(T container, String uri, Drawable drawable);

    public void setBitmap(T container, Bitmap bitmap) {
        if (container instanceof ImageView) ((ImageView) container).setImageBitmap(bitmap);
        else setDrawable(container, new BitmapDrawable(container.getResources(), bitmap));
    }

    @SuppressWarnings("deprecation")
    public void setDrawable(T container, Drawable drawable) {
        if (container instanceof ImageView) ((ImageView) container).setImageDrawable(drawable);
        else container.setBackgroundDrawable(drawable);
    }
}
