// Working replacement for xUtils 2 (not served): BitmapUtils loads images through universal-image-loader
// (initialised with its default configuration when the app has not done so), shows the loading image, then
// the bitmap (ImageView image or other View background) or hands it to the BitmapLoadCallBack.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BitmapUtils {
    private final Context context;
    private BitmapDisplayConfig defaultDisplayConfig = new BitmapDisplayConfig();
    private boolean memoryCacheEnabled = true;
    private boolean diskCacheEnabled = true;

    /** The cache path and size are left to universal-image-loader's own configuration. */
    public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize) {
        this.context = context.getApplicationContext();
    }

    /**
     * The size is ignored; xUtils uses it for its loading thread pool.
     */
    public BitmapUtils configThreadPoolSize(int threadPoolSize) { return this; }

    public BitmapUtils configMemoryCacheEnabled(boolean enabled) { memoryCacheEnabled = enabled; return this; }

    public BitmapUtils configDiskCacheEnabled(boolean enabled) { diskCacheEnabled = enabled; return this; }

    public BitmapUtils configDefaultDisplayConfig(BitmapDisplayConfig config) { defaultDisplayConfig = config; return this; }

    public BitmapUtils configDefaultBitmapMaxSize(int maxWidth, int maxHeight) {
        // The max size is stored, but display() never reads it, so unlike xUtils it does not limit
        // decoding.
        defaultDisplayConfig.setBitmapMaxSize(maxWidth, maxHeight);
        return this;
    }

    @SuppressWarnings("deprecation")
    public BitmapUtils configDefaultLoadingImage(int resId) {
        defaultDisplayConfig.setLoadingDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public BitmapUtils configDefaultLoadingImage(Bitmap bitmap) {
        defaultDisplayConfig.setLoadingDrawable(bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap));
        return this;
    }

    @SuppressWarnings("deprecation")
    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        defaultDisplayConfig.setLoadFailedDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public <T extends View> void display(T container, String uri) { display(container, uri, null); }

    public <T extends View> void display(final T container, final String uri, BitmapLoadCallBack<T> callBack) {
        if (container == null) return;
        final BitmapLoadCallBack<T> cb = callBack != null ? callBack : new BitmapLoadCallBack<T>() {
            @Override
            public void onLoadCompleted(T c, String u, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
                setBitmap(c, bitmap);
            }

            @Override
            public void onLoadFailed(T c, String u, Drawable drawable) {
                if (drawable != null) setDrawable(c, drawable);
            }
        };
        final BitmapDisplayConfig config = defaultDisplayConfig;
        if (TextUtils.isEmpty(uri)) {
            cb.onLoadFailed(container, uri, config.getLoadFailedDrawable());
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) loader.init(ImageLoaderConfiguration.createDefault(context));
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
                .cacheInMemory(memoryCacheEnabled).cacheOnDisk(diskCacheEnabled)
                .bitmapConfig(config.getBitmapConfig()).considerExifParams(true);
        if (config.getLoadingDrawable() != null) options.showImageOnLoading(config.getLoadingDrawable());
        // pending stays true only while displayImage runs, so only a synchronous completion (a
        // memory-cache hit) reports MEMORY_CACHE. A later one reports URI even when it came from
        // the disk cache, which xUtils reports as DISK_CACHE.
        final boolean[] pending = {true};
        loader.displayImage(uri, new ViewAware(container) {
            @Override
            @SuppressWarnings("unchecked")
            protected void setImageDrawableInto(Drawable drawable, View view) {
                cb.setDrawable((T) view, drawable);
            }

            @Override
            protected void setImageBitmapInto(Bitmap bitmap, View view) {
                // shown by the callback in onLoadingComplete
            }
        }, options.build(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage == null) cb.onLoadFailed(container, uri, config.getLoadFailedDrawable());
                else cb.onLoadCompleted(container, uri, loadedImage, config,
                        pending[0] ? BitmapLoadFrom.MEMORY_CACHE : BitmapLoadFrom.URI);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                cb.onLoadFailed(container, uri, config.getLoadFailedDrawable());
            }
        });
        pending[0] = false;
    }

    public void clearCache() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) return;
        loader.clearMemoryCache();
        loader.clearDiskCache();
    }
}
