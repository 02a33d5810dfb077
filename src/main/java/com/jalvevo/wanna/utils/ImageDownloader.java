/*
 * Wraps the Universal Image Loader in a lazily created singleton that checks each image's HTTP
 * ETag before every displayImage or loadImage call, except the last three loadImage overloads. The
 * checked overloads route to checkETag, which sends a HEAD request on a new thread and hands the
 * header to compareETag. That method compares the header with an ETag saved in a file named from
 * the URI hash, evicts the URI from both caches when they differ, and posts the real load to the
 * main handler. The lifecycle methods forward to the loader, and onDestroy drops the singleton so
 * the next getInstance rebuilds it.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {

	/**
	 * Single shared instance; it is volatile, and it is created only inside the synchronized
	 * getInstance methods.
	 */
	private static volatile ImageDownloader mDownloader = null;
	private ImageLoaderConfiguration mConfiguration;
	private ImageLoader mImageLoader;
	private ImageLoaderConfiguration.Builder mConfigurationBuilder;
	private DisplayImageOptions mOptions;
	private DisplayImageOptions.Builder mOptionsBuilder;
	private Context mContext;
	/**
	 * Field initializers run before the constructor body, so this directory exists by the time
	 * createDefaultConfiguration hands it to the disk cache. It is resolved from the application
	 * instance, not from the context passed to getInstance.
	 */
	private File cacheDir = StorageUtils.getOwnCacheDirectory(WannaApp.getInstance(),
			"/mnt/sdcard/android/data/com.jalvevo.wanna.cache");
	/**
	 * Created with no Looper argument, so it posts to the looper of the thread that first builds
	 * the instance; loads posted by compareETag reach the UI thread only if that first getInstance
	 * call happens there.
	 */
	private Handler mMainHandler = new Handler();

	private ImageDownloader(Context context, ImageLoaderConfiguration configuration) {
		mContext = context;

		// A null configuration selects the default one, and building it also sets mConfiguration.
		if (configuration == null) {
			createDefaultConfiguration();
		} else {
			mConfiguration = configuration;
		}
		// On a fresh instance mImageLoader and mOptions are still null, so the loader init and the
		// default options both always run here.
		if (mImageLoader == null) {
			initImageLoader(mConfiguration);
		}
		if (mOptions == null) {
			createDefaultOptions();
		}
	}

	// 可以获取imageLoader来实现更多功能，需要增加初始化检查
	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	// 默认配置
	public static synchronized ImageDownloader getInstance(Context context) {
		// Once an instance exists, later calls return it unchanged, whatever context is passed.
		if (mDownloader == null) {
			mDownloader = new ImageDownloader(context, null);
		}
		return mDownloader;
	}

	// 可传入自定义配置
	public static synchronized ImageDownloader getInstance(Context context, ImageLoaderConfiguration configuration) {
		// The configuration argument takes effect only on the first call; after that it is ignored
		// and the existing instance is returned.
		if (mDownloader == null) {
			mDownloader = new ImageDownloader(context, configuration);
		}
		return mDownloader;
	}

	public ImageLoaderConfiguration createDefaultConfiguration() {
		mConfigurationBuilder = new ImageLoaderConfiguration.Builder(mContext);
		try {
			// Eighteen loader threads and an LRU disk cache in cacheDir capped at 524288000 bytes
			// (500 MB) and 150 files, with MD5 file names. If the disk cache cannot be created,
			// the IOException is printed and the configuration is built without this disk cache.
			mConfigurationBuilder.imageDecoder(new NativeHeapImageDecoder(false)).threadPoolSize(18)
					.diskCache(new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 524288000, 150));
		} catch (IOException e) {
			e.printStackTrace();
		}
		mConfiguration = mConfigurationBuilder.build();

		return mConfiguration;
	}

	public DisplayImageOptions createDefaultOptions() {
		BitmapFactory.Options decodingOptions = new BitmapFactory.Options();

		mOptionsBuilder = new DisplayImageOptions.Builder();
		// Images are cached on disk but not in memory, downsampled by powers of two and decoded as
		// ARGB_4444; an empty URI shows the ic_action_nothing drawable.
		mOptionsBuilder
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(new FadeInBitmapDisplayer(300))
				.showImageForEmptyUri(R.drawable.ic_action_nothing).bitmapConfig(Bitmap.Config.ARGB_4444)
				.decodingOptions(decodingOptions).displayer(DefaultConfigurationFactory.createBitmapDisplayer());

		mOptions = mOptionsBuilder.build();
		return mOptions;
	}

	/**
	 * Builds the builder and delegates to the configuration overload; a null builder is ignored
	 * and leaves the current loader untouched.
	 */
	public void initImageLoader(ImageLoaderConfiguration.Builder builder) {
		if (builder != null) {
			mConfigurationBuilder = builder;
			initImageLoader(builder.build());
		}
	}

	public void initImageLoader(ImageLoaderConfiguration configuration) {
		if (configuration != null) {
			mConfiguration = configuration;
			// The loader comes from the library's own singleton, so this configuration applies to
			// the process-wide ImageLoader.
			mImageLoader = ImageLoader.getInstance();
			mImageLoader.init(configuration);
		}
	}

	public DiskCache getImageCahe() {
		return mImageLoader.getDiskCache();
	}

	public MemoryCache getMemoryCahe() {
		return mImageLoader.getMemoryCache();
	}

	public void displayImage(String uri, ImageView imageView) {
		// Uses the default options; the ETag check runs before the library displays the image.
		checkETag(uri, imageView, null, mOptions, null, null, "displayImage");
	}

	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
		checkETag(uri, imageView, null, options, null, null, "displayImage");
	}

	public void displayImage(String uri, ImageView imageView, ImageLoadingListener listener) {
		checkETag(uri, imageView, null, mOptions, listener, null, "displayImage");
	}

	public void displayImage(String uri, ImageView imageView, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		checkETag(uri, imageView, null, mOptions, listener, progressListener, "displayImage");
	}

	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options,
			ImageLoadingListener listener) {
		checkETag(uri, imageView, null, options, listener, null, "displayImage");
	}

	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options,
			ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
		checkETag(uri, imageView, null, options, listener, progressListener, "displayImage");
	}

	public void loadImage(String uri, ImageLoadingListener listener) {
		checkETag(uri, null, null, mOptions, listener, null, "loadImage");
	}

	public void loadImage(String uri, ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
		checkETag(uri, null, null, mOptions, listener, progressListener, "loadImage");
	}

	public void loadImage(String uri, DisplayImageOptions options, ImageLoadingListener listener) {
		checkETag(uri, null, null, options, listener, null, "loadImage");
	}

	public void loadImage(String uri, DisplayImageOptions options, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		checkETag(uri, null, null, options, listener, progressListener, "loadImage");
	}

	public void loadImage(String uri, ImageSize minImageSize, ImageLoadingListener listener) {
		checkETag(uri, null, minImageSize, mOptions, listener, null, "loadImage");
	}

	/**
	 * Unlike the overloads above, this method and the two after it call the loader directly, with
	 * no ETag check.
	 */
	public void loadImage(String uri, ImageSize minImageSize, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		mImageLoader.loadImage(uri, minImageSize, mOptions, listener, progressListener);
	}

	public void loadImage(String uri, ImageSize targetImageSize, DisplayImageOptions options,
			ImageLoadingListener listener) {
		mImageLoader.loadImage(uri, targetImageSize, options, listener);
	}

	public void loadImage(String uri, ImageSize targetImageSize, DisplayImageOptions options,
			ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {

		mImageLoader.loadImage(uri, targetImageSize, options, listener, progressListener);
	}

	public void onResume() {
		mImageLoader.resume();
	}

	public void onPause() {
		mImageLoader.pause();
	}

	public void onStop() {
		mImageLoader.stop();
	}

	/**
	 * Clearing the field lets the next getInstance build a fresh wrapper and initialize the
	 * library loader again.
	 */
	public void onDestroy() {
		mImageLoader.destroy();
		mDownloader = null;
	}

	// 清理相关缓存
	public void clearMemoryCache() {
		mImageLoader.clearMemoryCache();
	}

	public void clearDiscCache() {
		mImageLoader.clearDiskCache();
	}

	// String functionTag区分是loadImage还是displayImage
	private void checkETag(final String uri, final ImageView imageView, final ImageSize targetImageSize,
			final DisplayImageOptions options, final ImageLoadingListener listener,
			final ImageLoadingProgressListener progressListener, final String functionTag) {
		LogUtil.v("ImageDownloader" + " start to get remote Etag: " + uri);
		// Each call starts its own thread, so the blocking HEAD request stays off the caller's
		// thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					URL url1 = new URL(uri);
					HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
					// HEAD returns only headers, which is enough to read the ETag without
					// downloading the image; the connect timeout is one second.
					connection.setRequestMethod("HEAD");
					connection.setConnectTimeout(1000);
					connection.setDoInput(true);
					connection.setRequestProperty("Content-type", "application/json");
					System.currentTimeMillis();
					connection.connect();
					// This may be null when the server sends no ETag header.
					String remoteETag = connection.getHeaderField("ETag");
					compareETag(uri, imageView, targetImageSize, options, listener, progressListener, remoteETag,
							functionTag);
				} catch (Exception e) {
					e.printStackTrace();
					// On any failure, compareETag still runs with an empty ETag, so the image is
					// loaded anyway.
					compareETag(uri, imageView, targetImageSize, options, listener, progressListener, "", functionTag);
				}
			}
		}).start();
	}

	private void compareETag(final String uri, final ImageView imageView, final ImageSize targetImageSize,
			final DisplayImageOptions options, final ImageLoadingListener listener,
			final ImageLoadingProgressListener progressListener, String remoteETag, final String functionTag) {
		String eTagDir = "/mnt/sdcard/android/data/com.jalvevo.wanna.cache";
		// Each URI gets one ETag file, named by the URI's disk hash key, under the same directory
		// path as the image cache.
		String eTagFileName = eTagDir + File.separator
				+ HttpClientManager.hashKeyForDisk(uri);
		if (!CommonMethodUtils.isEmpty(remoteETag)) {
			try {
				if(FileUtil.isFileExist(eTagFileName)){
					String localETag = FileUtil.readFile(eTagFileName);
					LogUtil.v("ImageDownloader" + " local etag: " + localETag + " remoteETag: " + remoteETag);
					// A changed ETag evicts the URI from both caches before the load below, so the
					// library fetches it again, and the stored ETag is then replaced. Example:
					// stored "a1", server "b2" gives cleared caches and a file that now holds
					// "b2".
					if (!remoteETag.equals(localETag)) {
						mImageLoader.getMemoryCache().remove(uri);
						mImageLoader.getDiskCache().remove(uri);
						FileUtil.deleteFile(eTagFileName);
						FileUtil.writeFile(eTagFileName, remoteETag);
					}

				}else{
					// The first time a URI is seen, its ETag is only recorded and nothing is
					// evicted, because there was nothing to compare.
					if (!FileUtil.isFileExist(eTagDir)) {
						FileUtil.createDirFile(WannaApp.getInstance(), eTagDir);
					}
					FileUtil.writeFile(eTagFileName, remoteETag);
					String eTag = FileUtil.readFile(eTagFileName);
					LogUtil.v("ImageDownloader" + " write success + " + eTag + " path: " + eTagFileName);
				}

			} catch (Exception e) {
				// File errors are printed, and the load below still proceeds.
				e.printStackTrace();
			}
		}
		// The load is posted to the handler's thread because the library's display call works on
		// the ImageView.
		mMainHandler.post(new Runnable() {

			@Override
			public void run() {
				// After onDestroy the loader is no longer initialized, so requests still in flight
				// are dropped silently.
				if (!mImageLoader.isInited()) {
					return;
				}
				// functionTag picks the library call; any value other than displayImage loads the
				// image without a view.
				if (functionTag.equals("displayImage")) {
					mImageLoader.displayImage(uri, imageView, options, listener, progressListener);
				} else {
					mImageLoader.loadImage(uri, targetImageSize, options, listener, progressListener);

				}

			}
		});
	}

	/**
	 * Decoder installed by the default configuration: it takes the base class's decoding options
	 * and also sets the purgeable and input-shareable BitmapFactory flags on each.
	 */
	class NativeHeapImageDecoder extends BaseImageDecoder {

		public NativeHeapImageDecoder(boolean loggingEnabled) {
			super(loggingEnabled);
		}

		@Override
		protected BitmapFactory.Options prepareDecodingOptions(ImageSize targetImageSize, ImageDecodingInfo decodingInfo) {
			BitmapFactory.Options decodingOptions = super.prepareDecodingOptions(targetImageSize, decodingInfo);
			decodingOptions.inPurgeable = true;
			decodingOptions.inInputShareable = true;
			return decodingOptions;
		}
	}

}
