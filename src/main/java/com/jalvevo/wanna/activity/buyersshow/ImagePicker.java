/*
 * Holds one process-wide settings object, created on first use. It stores how many pictures may be
 * picked (9 unless changed) and the loader used to draw them. ImagePickerAdapter asks this object
 * for the loader each time it binds a picture cell.
 */
package com.jalvevo.wanna.activity.buyersshow;

import android.app.Activity;
import android.widget.ImageView;

import com.jalvevo.wanna.activity.buyersshow.loader.ImageLoader;
import com.jalvevo.wanna.utils.ImageDownloader;

/**
 * 选图的全局设置：本次最多可选的张数，以及显示本地图片用的加载器
 */
public class ImagePicker {

    private static ImagePicker mInstance;
    private int mSelectLimit = 9;
    private ImageLoader mImageLoader = new UilImageLoader();

    /**
     * Synchronized so that two threads calling it first at the same moment cannot create two
     * instances.
     */
    public static synchronized ImagePicker getInstance() {
        if (mInstance == null) {
            mInstance = new ImagePicker();
        }
        return mInstance;
    }

    public void setSelectLimit(int selectLimit) {
        mSelectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return mSelectLimit;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * 用 universal-image-loader 显示图片，本地路径转成 file:// 地址
     */
    private static class UilImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            String uri = path != null && path.startsWith("/") ? "file://" + path : path;
            ImageDownloader.getInstance(activity).getImageLoader().displayImage(uri, imageView);
        }

        @Override
        public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
            // Preview uses the same loading path as the grid, so both show a picture the same way.
            displayImage(activity, path, imageView, width, height);
        }

        @Override
        public void clearMemoryCache() {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        }
    }
}
