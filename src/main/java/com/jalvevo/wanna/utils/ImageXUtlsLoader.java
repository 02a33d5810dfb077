/*
 * Lazily creates one xUtils BitmapUtils with a 50 MB disk cache under the same directory path
 * ImageDownloader uses, memory and disk caching, five threads, ARGB_8888 bitmaps and the screen
 * size as the maximum bitmap size. The display overloads set the loading and failed placeholders
 * as BitmapUtils defaults and then display the URL into the view, so those placeholders stay as
 * defaults for later calls on the shared instance.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.jalvevo.wanna.WannaApp;

public class ImageXUtlsLoader {
	private static volatile ImageXUtlsLoader mDownloader = null;
	private BitmapUtils mBitmapUtils;
	private BitmapDisplayConfig mBitmapDisplayConfig;

	private ImageXUtlsLoader(Context mContext) {
		// This is always true on a new instance, so the configuration runs once per created
		// loader.
		if (mBitmapUtils == null) {
			mBitmapUtils = new BitmapUtils(mContext, "/mnt/sdcard/android/data/com.jalvevo.wanna.cache", 50 * 1024 * 1024);
			mBitmapDisplayConfig = new BitmapDisplayConfig();
			mBitmapDisplayConfig.setBitmapConfig(Bitmap.Config.ARGB_8888);

			mBitmapUtils.configThreadPoolSize(5);
			mBitmapUtils.configMemoryCacheEnabled(true);
			mBitmapUtils.configDiskCacheEnabled(true);
			mBitmapUtils.configDefaultDisplayConfig(mBitmapDisplayConfig);
			// Bitmaps are limited to the screen width and height stored on the application object.
			mBitmapUtils.configDefaultBitmapMaxSize(WannaApp.getInstance().mScreenWidth, WannaApp.getInstance().mScreenHeight);
		}
	}

	// 默认配置
	public static synchronized ImageXUtlsLoader getInstence(Context mContext) {
		// The loader is created on the first call; the context passed to later calls is ignored.
		if (mDownloader == null) {
			mDownloader = new ImageXUtlsLoader(mContext);
		}
		return mDownloader;
	}

	public BitmapUtils getmBitmapUtils() {
		return mBitmapUtils;
	}

	public <T extends View> void display(T contaier, String url, int mLoadingImage, int mFailedImage) {
		mBitmapUtils.configDefaultLoadFailedImage(mFailedImage);
		mBitmapUtils.configDefaultLoadingImage(mLoadingImage);
		mBitmapUtils.display(contaier, url);
	}

	public <T extends View> void display(T contaier, String url, Bitmap mLoadingImage, int mFailedImage) {
		mBitmapUtils.configDefaultLoadFailedImage(mFailedImage);
		mBitmapUtils.configDefaultLoadingImage(mLoadingImage);
		mBitmapUtils.display(contaier, url);
	}

	/**
	 * The callback is passed to BitmapUtils along with the view; the placeholders are still set as
	 * shared defaults first.
	 */
	public <T extends View> void display(T contaier, String url, int mLoadingImage, int mFailedImage, BitmapLoadCallBack<T> mCallback) {
		mBitmapUtils.configDefaultLoadFailedImage(mFailedImage);
		mBitmapUtils.configDefaultLoadingImage(mLoadingImage);
		mBitmapUtils.display(contaier, url, mCallback);
	}

	public <T extends View> void display(T contaier, String url, Bitmap mLoadingImage, int mFailedImage,
			BitmapLoadCallBack<T> mCallback) {
		mBitmapUtils.configDefaultLoadFailedImage(mFailedImage);
		mBitmapUtils.configDefaultLoadingImage(mLoadingImage);
		mBitmapUtils.display(contaier, url, mCallback);
	}

	public void clearCache() {
		// The constructor always sets mBitmapUtils, so on any instance this check passes and the
		// BitmapUtils caches are cleared.
		if (mBitmapUtils != null) {
			mBitmapUtils.clearCache();
		}
	}

}
