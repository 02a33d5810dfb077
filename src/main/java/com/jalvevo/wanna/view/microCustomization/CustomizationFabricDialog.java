/*
 * Shows a centered popup where the user previews fabric options for the current customization and
 * then commits one. The constructor builds everything (popup, product image, horizontal fabric
 * list, close and confirm buttons), and show() only opens it with a starting bitmap. Tapping a
 * fabric stores a pending index in mTmpIndex and blends that fabric's component images into the
 * preview while a loading overlay covers the dialog. Confirm copies the pending index into
 * mSelectedIndex and later passes it to MicroCustomizationCreator.changeFabric, while close()
 * drops any pending pick.
 */
package com.jalvevo.wanna.view.microCustomization;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.meetic.marypopup.MaryPopup;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.MicroCustomizationCreator;
import com.jalvevo.wanna.adapter.beautyClothing.CustomizationFabricDialogAdapter;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.constants.ZhugeConstants;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import android.animation.Animator;
import android.animation.ValueAnimator;
import com.jalvevo.wanna.view.LoadingDialog;
import com.jalvevo.wanna.view.WannaImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 同步面料更换
 */
@Instrumented
public class CustomizationFabricDialog {
    private List<SurfaceMaterialBean> mDataList;
    private MaryPopup mMaryPopup;
    private WannaImageView mProIv;
    private TextView mOptionTitleTv;
    private View mBaseView;
    private FrameLayout mLoadView;
    /**
     * mSelectedIndex is the committed fabric and mTmpIndex is the one being previewed; the
     * constructor sets both to selectedIndex.
     */
    private int mSelectedIndex;
    private int mTmpIndex;
    private CustomizationFabricDialogAdapter mAdapter;
    /**
     * Collapsed image height: screen height minus 300 dp, e.g. a 1920 px screen at density 3 gives
     * 1920 − 900 = 1020 px.
     */
    private int mPicHeight;
    /**
     * Holds the bitmap from the most recent successful preview render.
     */
    private Bitmap mCurBitmap;
    private Activity mActivity;
    /**
     * dataList must hold an entry for every position the adapter can report, because changeProPic
     * indexes it directly. The dialog is fully built here but stays hidden until show() is called.
     */
    public CustomizationFabricDialog(Activity activity, View fromView, List<SurfaceMaterialBean> dataList, int selectedIndex,LoadingDialog loadingDialog) {
        mActivity = activity;
        mDataList = dataList;
        mSelectedIndex = selectedIndex;
        mTmpIndex = selectedIndex;
        initView(fromView);
    }

    private void initView(View fromView) {
        mBaseView = LayoutInflater.from(mActivity).inflate(R.layout.customization_fabric_dialog, null);
        // mPicHeight must be set before initImageView runs, because the opening animator targets
        // it.
        mPicHeight = DisplayUtil.getHeight() - DisplayUtil.dip2px(300f);
        // Besides building the popup, initPopup looks up mLoadView, which the preview callbacks
        // show and hide.
        initPopup(mBaseView, fromView);
        initImageView(mBaseView);
        initMaterialList(mBaseView);
        initCloseImageView(mBaseView);
        initConfirmIv(mBaseView);
    }

    /**
     * 初始化确认按钮
     * @param view
     */
    private void initConfirmIv(View view) {
        View imageView = view.findViewById(R.id.customization_fabric_dialog_confirm_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // mTmpIndex starts at the selected index and changes only when a list item is
                // tapped. When nothing changed, confirm just closes.
                if(mSelectedIndex != mTmpIndex) {
                    mSelectedIndex = mTmpIndex;
                    // The fabric change is posted to run 350 ms later on the current thread, so it
                    // runs after close() below has already hidden the popup.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //更改面料
                            MicroCustomizationCreator.get().changeFabric(mSelectedIndex);
                        }
                    }, 350);
                }
                close();
            }
        });
    }

    /**
     * 初始化关闭按钮
     * @param view
     */
    private void initCloseImageView(View view) {
        View imageView = view.findViewById(R.id.customization_fabric_dialog_close_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                close();
            }
        });
    }

    /**
     * 初始化面料列表
     * @param view
     */
    private void initMaterialList(View view) {
        RecyclerView contentRv = (RecyclerView) view.findViewById(R.id.customization_fabric_dialog_content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
        CustomizationFabricDialogAdapter.ItemClickListener listener = new CustomizationFabricDialogAdapter.ItemClickListener() {

            @Override
            public void ItemClick(int postion) {
                // Rebinding every item lets the list redraw for the new selection before the
                // preview for the tapped position starts loading.
                mAdapter.notifyDataSetChanged();
                changeProPic(postion);
            }
        };
        mAdapter = new CustomizationFabricDialogAdapter(mActivity,mDataList,listener, mSelectedIndex);
        contentRv.setAdapter(mAdapter);
    }

    /**
     * 根据位置改变面料的Bitmap
     * @param pos
     */
    private void changeProPic(int pos) {
        // The pending index is recorded before the URL lookup, so confirm commits this position
        // even if no images are found.
        mTmpIndex = pos;
        SurfaceMaterialBean mBean = mDataList.get(pos);
        HashMap<String, CustomizationInputDetail> mDetailMap = MicroCustomizationStore.get().getmCurCustomization();
        // The URLs come from combining the tapped fabric with the current customization map; the
        // "F" argument is passed through unchanged.
        ArrayList<String> mUrls = MicroCustomizationStore.get().getComponentsUrls(mBean, mDetailMap, "F");
        // With no URLs, a toast is shown and the method returns, keeping the old preview and
        // leaving the overlay hidden.
        if(mUrls.isEmpty()){
            Toast toast = Toast.makeText(mActivity, "抱歉，没拿到图片", Toast.LENGTH_SHORT);
            if(!(toast instanceof Toast)){
                toast.show();
            }else{
                VdsAgent.showToast(toast);
            }
            return;
        }
        // The overlay stays up until onSuccess or onFailure hides it.
        if(null != mLoadView){
            mLoadView.setVisibility(View.VISIBLE);
        }

        mProIv.setSupportWebp(true);
        mProIv.setPicScale(1f);
        // The blended images are rendered at the app's stored screen width.
        mProIv.addPicsBlend(mUrls, new WannaImageView.RenderPicCallback() {
            @Override
            public void onFailure() {
                Toast toast = Toast.makeText(mActivity, "图片加载失败", Toast.LENGTH_SHORT);
                if(!(toast instanceof Toast)){
                    toast.show();
                }else{
                    VdsAgent.showToast(toast);
                }
                if(null != mLoadView){
                    mLoadView.setVisibility(View.GONE);
                }
            }
            @Override
            public void onSuccess(Bitmap bitmap) {
                if(null != mLoadView){
                    mLoadView.setVisibility(View.GONE);
                }
                mCurBitmap = bitmap;
            }
        }, WannaApp.getInstance().mScreenWidth);

    }

    private void initPopup(View mDialogView, View fromView) {
        // The popup is built once and reused on every show(). It is 330 dp wide, centered, and
        // animates from fromView.
        mMaryPopup = MaryPopup.with(mActivity)
                .cancellable(false)
                .width(DisplayUtil.dip2px(330f))
                .center(true)
                .blackOverlayColor(Color.parseColor("#DD444444"))
                .content(mDialogView)
                .from(fromView);
        mLoadView = (FrameLayout) mBaseView.findViewById(R.id.customization_fabric_dialog_load_ly);
        // This click listener does nothing itself, but it makes the overlay take the touches, so
        // the list and buttons underneath can't be tapped while a preview loads.
        mLoadView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

            }
        });
    }

    private void initImageView(View view){
        mOptionTitleTv = (TextView) view.findViewById(R.id.customization_fabric_option_title_tv);
        mProIv = (WannaImageView) view.findViewById(R.id.customization_fabric_dialog_show_img);
        ValueAnimator animator = new ValueAnimator();
        // Opening animation: after a 1000 ms delay, the image shrinks over 700 ms from full screen
        // height to mPicHeight, e.g. from 1920 to 1020 px.
        final ValueAnimator valueAnimator = animator.ofInt(DisplayUtil.getHeight(), mPicHeight);
        valueAnimator.setDuration(700).setStartDelay(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                changePicHeight((Integer) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Each attach replays the shrink animation. Detaching puts the height back to full screen,
        // so the next open starts from the same state.
        mProIv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                valueAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                changePicHeight(DisplayUtil.getHeight());
            }
        });

        mProIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LogUtil.v("customization dialog image is clicked");
                // The tap toggles the size: an image taller than mPicHeight collapses to it, and
                // one at or below it expands to full screen height.
                if(mProIv.getLayoutParams().height > mPicHeight){
                    changePicHeightWithAnim(mPicHeight);
                }else{
                    changePicHeightWithAnim(DisplayUtil.getHeight());
                }
            }
        });
    }

    /**
     * 改变图片的高度
     * @param height
     */
    private void changePicHeight(int height){
        // This cast requires the image's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mProIv.getLayoutParams();
        lp.height = height;
        mProIv.setLayoutParams(lp);
    }

    /**
     * 加动画改变图片高度
     * @param height
     */
    private void changePicHeightWithAnim(int height){
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mProIv.getLayoutParams();
        // The animation starts from the current layout height, e.g. 1020 to 1920 px over 500 ms,
        // so it begins wherever the image is now.
        ValueAnimator picAnim = ValueAnimator.ofInt(lp.height, height);
        picAnim.setDuration(500);
        picAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                changePicHeight((Integer) animation.getAnimatedValue());
            }
        });
        picAnim.start();
    }
    /**
     * Clears the image and closes at once with no animation. Resetting mTmpIndex drops any
     * unconfirmed pick, so the next confirm with no new tap changes nothing. If the popup was
     * never built, this does nothing.
     */
    public void close(){
        if(null != mMaryPopup){
            mProIv.setImageBitmap(null);
            mMaryPopup.closeDuration(0).close(false);
            mTmpIndex = mSelectedIndex;
            if(null != mLoadView){
                mLoadView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the starting image and opens the popup over 500 ms. The enter-fabric event is recorded
     * even when there is no popup.
     */
    public void show(Bitmap curBitmap){
        if(null != mMaryPopup){
            mProIv.setImageBitmap(curBitmap);
            MaryPopup popup = mMaryPopup.openDuration(500);
            if(!((Object) popup instanceof Dialog)){
                popup.show();
            }else{
                VdsAgent.showDialog((Dialog)(Object) popup);
            }
        }
        ZhuGeIOAdapterUtil.markEvent(ZhugeConstants.EVENT_ENTER_CUSTOM_FABRIC);
    }

    /**
     * Reports whether the popup is currently open.
     */
    public boolean isShow(){
        return mMaryPopup.isOpened();
    }
}
