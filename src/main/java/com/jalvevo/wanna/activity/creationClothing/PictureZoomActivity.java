/*
 * Shows one product side's components blended into a single zoomable image. onCreate inflates the
 * layout and then runs initContent, which reads the "productSide" extra, asks CustomizationStore
 * for that side's component image URLs and has a WannaImageView blend them at screen width,
 * showing the spinner until the callback arrives. initListener makes a tap close the screen and
 * drops the bitmap when the view detaches; onDestroy drops it as well.
 */
package com.jalvevo.wanna.activity.creationClothing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.view.CreationClothing.PhotoView;
import com.jalvevo.wanna.view.CreationClothing.PhotoViewAttacher;
import com.jalvevo.wanna.view.WannaImageView;

import java.util.ArrayList;

/**
 * @description: 深度定制 选中商品放大查看页
 */
public class PictureZoomActivity
		extends BaseActivity
{
	@BindView(R.id.depth_customization_zoom_photoview)
	PhotoView            mZoomPhotoView;
	@BindView(R.id.picture_zoom_loading_progress)
	ProgressBarCircularIndeterminate mPicLoading;  // 效果图进度

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_zoom);
		initContent();
		initListener();
	}

	private void initContent() {
		// Without this extra nothing is loaded and no message is shown, so the photo view stays
		// empty.
		if(getIntent().hasExtra("productSide")){

			String productSide = getIntent().getStringExtra("productSide");
			ArrayList<String> componentsList = CustomizationStore.get().getProductComponentsUrls(productSide, CustomizationStore.get().getDepthCustomization());  // 获取部位列表
			// An empty list returns before the spinner is made visible, so the user sees only the
			// toast.
			if(componentsList.isEmpty()){
				showToast("列表数据为空！");
				return;
			}
			mPicLoading.setVisibility(View.VISIBLE);  // 显示图片加载进度显示
			// This WannaImageView is never added to the layout. It only renders the blend, and the
			// bitmap is handed to mZoomPhotoView in onSuccess.
			WannaImageView imageView=new WannaImageView(this);
			imageView.addPicsBlend(componentsList,new WannaImageView.RenderPicCallback() {
				@Override
				public void onSuccess(Bitmap bitmap) {
					// The check covers a callback that arrives after the fields were cleared.
					// mZoomPhotoView is not checked separately because the unbinder nulls both
					// fields together.
					if (mPicLoading != null) {
						mPicLoading.setVisibility(View.GONE);  // 取消加载状态显示
						mZoomPhotoView.setImageBitmap(bitmap);
					}
				}

				@Override
				public void onFailure() {
					if (mPicLoading != null) {
						mPicLoading.setVisibility(View.GONE);  // 取消加载状态显示
					}
				}
			},WannaApp.getInstance().mScreenWidth);  // 按照屏幕宽度生成确定大小的图片
		}
	}

	private void initListener() {

		mZoomPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				// Routing the tap through onBackPressed means closing by tap gets the same exit
				// animation as the back key.
				onBackPressed();
			}
		});

		mZoomPhotoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View view) {

			}

			@Override
			public void onViewDetachedFromWindow(View view) {
				// Clearing the image on detach lets the view give up its reference to the blended
				// bitmap as soon as it leaves the window.
				mZoomPhotoView.setImageBitmap(null);
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Called right after super.onBackPressed so the custom animation replaces the default
		// transition of the finishing activity.
		overridePendingTransition(R.anim.translate_state, R.anim.zoom_exit);
	}

	@Override
	protected void onDestroy() {
		// The bitmap is cleared before super.onDestroy, while the field is still set.
		mZoomPhotoView.setImageBitmap(null);
		super.onDestroy();
	}
}
