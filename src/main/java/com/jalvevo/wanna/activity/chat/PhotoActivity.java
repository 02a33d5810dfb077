/*
 * Full-screen image viewer that shows either a photo URI through an embedded photo fragment or a
 * bitmap in its own image view. The title bar's right button saves the shown picture to a
 * MagicManufactory folder on external storage. initData picks the path from intent extras: a
 * comment-screen source loads a URI with a bitmap thumbnail, a customization bean is rendered from
 * product component layers, and otherwise the fragment downloads the URI. The customization field
 * and mBitmap are shared between the loaders and the save button: a non-null customization saves
 * mBitmap as a new JPEG, otherwise the fragment's downloaded file is copied. When opened from
 * chat, the screen also redraws itself on type 1 dispatcher events until onDestroy.
 */
package com.jalvevo.wanna.activity.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.ShowCommentsActivity;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.WannaImageView;

import io.rong.imkit.tools.PhotoFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings({ "deprecation", "unused" })
public class PhotoActivity extends TitleBarActivity{

	private ImageView view;
	private TextView extra;
	private Uri mDownloaded;
	private Bitmap mBitmap;

	private PhotoFragment mPhotoFragment;

	private String side;

	private CustomizationBean customization;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.de_ac_photo);

		initView();
		initData();
	}

	// A null uri means the fragment has not finished downloading, so only a wait hint shows.
	// Otherwise the target is the downloaded file's name plus .jpg in the app folder; a cached
	// file named abc becomes MagicManufactory/abc.jpg. If that file already exists, a success
	// toast shows without copying. The returned flag is true only in those two early cases.
	private boolean savePicture(Uri uri) {
		boolean flag = false;
		if (uri == null) {
			Toast.makeText(this, "正在下载，请稍后保存！", Toast.LENGTH_SHORT).show();
			flag = true;
		} else {
			File file = Environment.getExternalStorageDirectory();
			File appDir = new File(file, "MagicManufactory");
			if (!appDir.isDirectory()) {
				if (appDir.mkdirs()) {
					LogUtil.i("");
				}
			}
			File downloadFile = new File(uri.getPath());

			String fileName = downloadFile.getName() + ".jpg";

			File destFile = new File(appDir.getAbsolutePath(), fileName);
			if (destFile.exists()) {
				Toast.makeText(this, "文件保存成功！", Toast.LENGTH_SHORT).show();
				flag = true;
			} else {
				copyFile(downloadFile.getAbsolutePath(), destFile.getAbsolutePath());
			}
		}
		return flag;
	}

	// Copies the file and then registers it in the gallery; on any exception an error toast shows,
	// and no success toast follows it.
	public void copyFile(String oldPath, String newPath) {
		 
		int bytesum = 0;
		int byteread = 0;
		InputStream inStream = null;
		FileOutputStream fs = null;
		try {
			File oldfile = new File(oldPath);
			if (oldfile.exists()) { 
				inStream = new FileInputStream(oldPath); 
				fs = new FileOutputStream(newPath);
				byte[] buffer = new byte[1444];
				while ((byteread = inStream.read(buffer)) != -1) {
					bytesum += byteread; 
					System.out.println(bytesum);
					fs.write(buffer, 0, byteread);
				}
				inStream.close();
				fs.close();
			}  
				// The timestamp is only the title given to the gallery entry; the file itself
				// keeps the name in newPath.
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy_MM_dd__HH:mm:ss");
				String str = sdf.format(new Date());
				MediaStore.Images.Media.insertImage(getContentResolver(),newPath,str,null);
				// The scan broadcast asks the media scanner to index the new path so gallery apps
				// list the file.
				sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
						Uri.parse("file://" + newPath)));
				Toast.makeText(this, "文件保存成功", Toast.LENGTH_SHORT).show();
			
		} catch (Exception e) {
			Toast.makeText(this, "文件保存出错！", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} finally {
			if(inStream != null){
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(fs != null){
				try {
					fs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	 

	// Writes the bitmap as a quality-100 JPEG named by the current time as
	// year_month_day-hour_minute_second, so each save makes a new file. It then adds the file to
	// the gallery and requests a media scan. The gallery title formats the time a second time, so
	// it can be one second later than the file name.
	private  void save(Bitmap bitmap) {

		File file = Environment.getExternalStorageDirectory();
		File appDir = new File(file, "MagicManufactory");
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss");
		String fileName = sdf.format(new Date()) + ".jpg";
		if (!appDir.isDirectory()) {
			if (appDir.mkdirs()) {
				LogUtil.i("");
			}
		}
		File destFile = new File(appDir.getAbsolutePath(), fileName);

		try {
			FileOutputStream fout = new FileOutputStream(destFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG,100,fout);
			fout.flush();
			fout.close();
			Toast.makeText(this, "文件保存成功", Toast.LENGTH_SHORT).show();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}

		try {   MediaStore.Images.Media.insertImage(getContentResolver(), destFile.getAbsolutePath(), sdf.format(new Date()), null);
		} catch (FileNotFoundException e) { e.printStackTrace(); }

		sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + destFile.getAbsolutePath())));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initView, which happens only when the source extra is
		// chat.
		Dispatcher.get().unregister(this);
	}
	protected void initView(){
		setTitle("查看");
		setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setRightVisibility(View.VISIBLE);
		setRightTextVisibility(View.VISIBLE);
		setRightText("保存");
		setOnRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Order matters: any non-null customization, including the empty bean set after a
				// comment-screen image loads, saves mBitmap. Only photos shown by the fragment
				// fall through to copying the downloaded file.
				if (customization != null) {
					save(mBitmap);
				} else if(mDownloaded != null) {
					savePicture(mDownloaded);
				}
			}
		});
		view = (ImageView) findViewById(R.id.image_view);
		FrameLayout rootView = (FrameLayout) findViewById(R.id.root_view);
		extra = (TextView) findViewById(R.id.extra);
		// The first fragment in the layout is taken as the photo fragment; the loaders show or
		// hide it depending on which view displays the image.
		mPhotoFragment = (PhotoFragment) getSupportFragmentManager().getFragments().get(0);

		String sourceActivity = getIntent().getStringExtra("source");
		// Chat sources get a drawable background, a visible image view and a subscription to
		// dispatcher events. Other sources get a translucent light grey background and start with
		// the image view hidden.
		if(!TextUtils.isEmpty(sourceActivity) && sourceActivity.equals("chat")){
			Dispatcher.get().register(this);
			rootView.setBackgroundResource(R.drawable.bg_create_made);
			view.setVisibility(View.VISIBLE);
		}else{
			rootView.setBackgroundColor(Color.argb(0x77,0xee,0xee,0xee));
			view.setVisibility(View.GONE);
		}

		// The dialog stays up until a loader hides it; for the fragment path initData hides it at
		// once, because that path gives no load-complete callback here.
		mLoadingDialog.show();
	}

	protected void initData(){
		Uri url = getIntent().getParcelableExtra("photo");
		Parcelable thumbnail = getIntent().getParcelableExtra("thumbnail");
		customization = (CustomizationBean)getIntent().getSerializableExtra("customization");
		// This key differs from the source key read in initView: it selects the loader, while
		// source only sets the look and event registration.
		String sourceActivity = getIntent().getStringExtra("SourceActivity");
		if(sourceActivity.equals(ShowCommentsActivity.class.getSimpleName())){
			view.setVisibility(View.VISIBLE);
			// Here the thumbnail extra must be a Bitmap, whereas the fragment path below casts the
			// same extra to a Uri.
			downloadAndDisplay(url, (Bitmap) thumbnail);
		}else{
			if(customization != null){
				downloadAndDisplay(customization);
			}else if(url != null){
				mLoadingDialog.hide();
				downloadAndDisplay(url, (Uri) thumbnail);
			}
		}

	}

	/**
	 * 加载并显示图片，加载完成后保存到 mBitmap 供保存按钮使用
	 * @param url
	 */
	private void downloadAndDisplay(Uri url,Bitmap bitmap) {
		ImageXUtlsLoader.getInstence(mContext).display(view, url.toString(), bitmap, R.drawable.icon_image_default, new BitmapLoadCallBack<ImageView>() {
			@Override
			public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
				mLoadingDialog.hide();
				mBitmap = bitmap;
				// An empty bean is set only so the save button takes the bitmap branch for this
				// image.
				customization = new CustomizationBean();
				view.setImageBitmap(bitmap);
			}
			@Override
			public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
				mLoadingDialog.hide();
				showToast("图片加载失败");
			}
		});
	}

	/**
	 * Renders the customization with WannaImageView and keeps the result in mBitmap,
	 * so the save button in TitleBar can store it
	 * @param customization
	 */
	private void downloadAndDisplay(CustomizationBean customization) {
		view.setVisibility(View.VISIBLE);
		// Hiding the fragment leaves the rendered bitmap in the local view as the only image on
		// screen.
		getSupportFragmentManager().beginTransaction().hide(mPhotoFragment).commit();

		WannaImageView pic = new WannaImageView(this);
		// Components are requested for the side stored by a chat event, or F when none is set. The
		// blend is rendered at screen width, and its bitmap is both displayed and kept as what
		// save writes.
		pic.addPicsBlend(
				CustomizationStore.get().getProductComponentsUrls(TextUtils.isEmpty(side)?"F":side, customization),
				new WannaImageView.RenderPicCallback() {
					@Override
					public void onFailure() {
						mLoadingDialog.hide();
						showToast("图片加载失败");
					}

					@Override
					public void onSuccess(Bitmap bitmap) {
						mLoadingDialog.hide();
						mBitmap = bitmap;
						view.setImageBitmap(bitmap);
					}
				},
				WannaApp.getInstance().mScreenWidth);
	}

	// Shows the photo in the fragment instead of the local image view; the file it downloads is
	// what the save button copies.
	private void downloadAndDisplay(Uri uri, Uri url) {
		view.setVisibility(View.GONE);
		getSupportFragmentManager().beginTransaction().show(mPhotoFragment).commit();
		// mDownloaded stays null until onDownloaded fires, so a save before then only shows the
		// wait hint; a download error leaves it unchanged.
		mPhotoFragment.initPhoto(uri, url, new PhotoFragment.PhotoDownloadListener() {
			@Override
			public void onDownloaded(Uri file) {
				mDownloaded = file;
			}

			@Override
			public void onDownloadError() {
			}
		});
	}

	// Only type 1 events are handled. A customization in the event takes precedence and records
	// its side for rendering. Otherwise a URI is shown in the fragment with no thumbnail, and with
	// neither the dialog just closes. The event overwrites customization, so a null one makes save
	// fall back to the downloaded file.
	public void onEventMainThread(RongIMStore.SynergyMessage event){
		if(event.getType() == 1){
			String uri = event.getUri();
			customization = event.getCustomization();
			mLoadingDialog.show();
			if(customization != null){
				side = customization.getSide();
				downloadAndDisplay(customization);
			}else if(uri != null){
				mLoadingDialog.hide();
				downloadAndDisplay(Uri.parse(uri), (Uri) null);
			}else{
				mLoadingDialog.hide();
			}
		}
	}

}
