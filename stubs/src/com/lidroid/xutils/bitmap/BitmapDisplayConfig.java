// Working replacement for xUtils 2 (not served): display settings of BitmapUtils (bitmap config, loading/failed images, max size).
package com.lidroid.xutils.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapDisplayConfig {
    private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
    private Drawable loadingDrawable;
    private Drawable loadFailedDrawable;
    private int maxWidth;
    private int maxHeight;

    public Bitmap.Config getBitmapConfig() { return bitmapConfig; }
    public void setBitmapConfig(Bitmap.Config bitmapConfig) { this.bitmapConfig = bitmapConfig; }
    public Drawable getLoadingDrawable() { return loadingDrawable; }
    public void setLoadingDrawable(Drawable loadingDrawable) { this.loadingDrawable = loadingDrawable; }
    public Drawable getLoadFailedDrawable() { return loadFailedDrawable; }
    public void setLoadFailedDrawable(Drawable loadFailedDrawable) { this.loadFailedDrawable = loadFailedDrawable; }
    public int getMaxWidth() { return maxWidth; }
    public int getMaxHeight() { return maxHeight; }
    /**
     * This takes two ints, where xUtils 2 takes one BitmapSize object.
     */
    public void setBitmapMaxSize(int maxWidth, int maxHeight) { this.maxWidth = maxWidth; this.maxHeight = maxHeight; }
}
