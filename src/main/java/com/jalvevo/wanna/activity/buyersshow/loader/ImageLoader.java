/*
 * Contract for showing an image path in an ImageView at a given width and height, normally or as a
 * preview, and for clearing the memory cache.
 */
package com.jalvevo.wanna.activity.buyersshow.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * <p>文件描述：图片加载的接口类<p>
 */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width,
                      int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width,
                             int height);

    void clearMemoryCache();

}
