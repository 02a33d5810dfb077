/*
 * A popup for picking a product colour. A horizontal list is filled from the given beans, and
 * tapping an item loads that colour's picture into a large preview. The confirm button then
 * applies the last tapped index through MicroCustomizationCreator and closes the popup. The
 * constructor builds everything, but nothing appears until show(). The preview animates from full
 * screen height down to mPicHeight each time it is attached. mTmpIndex holds the tapped but
 * unconfirmed choice, mSelectedIndex holds the applied one, and mCurBitmap holds the loaded
 * preview, which is recycled when a different colour is confirmed.
 */
package com.jalvevo.wanna.view.microCustomization;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meetic.marypopup.MaryPopup;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.MicroCustomizationCreator;
import com.jalvevo.wanna.adapter.beautyClothing.CustomizationColorDialogAdapter;
import com.jalvevo.wanna.bean.beautyClothing.MicroCusColorBean;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;
import android.animation.ValueAnimator;
import com.jalvevo.wanna.view.WannaImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 微定制 主页 换色列表弹窗
 */
public class CustomizationColorDialog {

    private MaryPopup mMaryPopup;
    private ImageView mProIv;//当前正在展示的大产品图

    private List<MicroCusColorBean> mDataList;//数据列表
    private Activity mActivity;
    private CustomizationColorDialogAdapter mAdapter;

    private Bitmap mCurBitmap;//当前展示的大图 的bitmap

    private int mPicHeight;// 弹出之后图像的高度
    /**
     * -1 means no colour has been confirmed yet. Because mTmpIndex starts at 0, confirming without
     * tapping any item applies index 0.
     */
    private int mSelectedIndex = -1;//保存当前选中的 数据的index

    /**
     * Set before the picture loads. Confirm therefore applies the tapped item even if its picture
     * was empty or failed to load.
     */
    private int mTmpIndex;//暂时保存 index

    private ProgressDialog mLoadingDialog;

    public CustomizationColorDialog(final Activity activity, final View view, final List<MicroCusColorBean> list) {
        this.mActivity = activity;
        this.mDataList = list;
        initView(view);
    }

    private void initView(final View from) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.customization_color_dialog, null);

        //加载圈
        mLoadingDialog = new ProgressDialog(mActivity);

        //外框
        initPopup(view, from);

        // The compact preview height used while the popup is open. The image click handler toggles
        // between this and full screen height.
        mPicHeight = DisplayUtil.getHeight() - DisplayUtil.dip2px(230);

        //大产品图
        initImageView(view);

        //色彩列表
        initColorList(view);

        //关闭按钮
        initCloseImageView(view);

        //确认更换 按钮
        initConfirmIv(view);

    }

    private void initPopup(View view, View from) {
        // 使用 MaryPopup 框架
        mMaryPopup = MaryPopup.with(mActivity)
                .cancellable(false)
                .width(DisplayUtil.dip2px(330))
                .center(true)
                .blackOverlayColor(Color.parseColor("#DD444444"))
                .content(view)
                .from(from);

    }

    private void initImageView(final View view) {
        mProIv = (ImageView) view.findViewById(R.id.customization_color_dialog_show_img);

        //开启弹窗就调用动画
        ValueAnimator valueAnimator = new ValueAnimator();
        // Shrinks the preview from full screen height to mPicHeight over 500ms, after a 1000ms
        // delay.
        valueAnimator = ValueAnimator.ofInt(DisplayUtil.getHeight(), mPicHeight);
        //开启效果为 高度由全屏变成 mPicHeight
        valueAnimator.setDuration(500).setStartDelay(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                changePicHeight((int) animation.getAnimatedValue());
            }
        });

        final ValueAnimator finalValueAnimator = valueAnimator;
        // Starting the animator on attach, not here, makes the shrink replay each time the image
        // is attached to a window. Resetting to full height on detach makes the next opening start
        // from the same point.
        mProIv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                finalValueAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                //恢复为全屏高度
                changePicHeight(DisplayUtil.getHeight());
            }
        });

        //图像监听
        mProIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.v("customization dialog image is clicked");

                // Each tap toggles the height, with animation. A preview taller than mPicHeight
                // shrinks back to it; otherwise it grows to full screen height.
                if (mProIv.getLayoutParams().height > mPicHeight) {
                    changePicHeightWithAnim(mPicHeight);
                } else {
                    int height = DisplayUtil.getHeight();
                    changePicHeightWithAnim(height);
                }
            }
        });


    }

    /**
     * 确认更换按钮
     */
    private void initConfirmIv(View view) {
        view.findViewById(R.id.customization_color_dialog_confirm_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 1  清空当前图像
                mProIv.setImageBitmap(null);

                // 2 选中项有变化时切换颜色
                if (mSelectedIndex != mTmpIndex) {
                    mSelectedIndex = mTmpIndex;

                    //回收原Bitmap
                    if (mCurBitmap != null) {
                        mCurBitmap.recycle();
                        mCurBitmap = null;
                    }

                    //延迟 350ms 再切换颜色
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //切换色彩
                            MicroCustomizationCreator.get().changeColor(mSelectedIndex);
                        }
                    }, 350);

                }

                // 3 收起大图
                close();

            }
        });
    }

    private void initCloseImageView(View view) {
        view.findViewById(R.id.customization_color_dialog_close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void initColorList(View view) {

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.customization_color_dialog_content_rv);

        //水平横向展示 layoutManager
        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        //rv 的点击事件 接口回调
        CustomizationColorDialogAdapter.ItemClickListener listener = new CustomizationColorDialogAdapter.ItemClickListener() {
            @Override
            public void ItemClick(int position) {
                //刷新数据集
                mAdapter.notifyDataSetChanged();
                //改变下方 大产品图的展示
                changeProPic(position);
            }
        };

        mAdapter = new CustomizationColorDialogAdapter(mActivity, mDataList, listener);

        //绑定适配器
        rv.setAdapter(mAdapter);

    }

    /**
     * 改变下面大产品图的展示
     *
     * @param position 点中item的index
     */
    private void changeProPic(int position) {
        mTmpIndex = position;
        ArrayList<String> urlList = new ArrayList<>();

        //图片地址为空弹出提示
        if (CommonMethodUtils.isEmpty(mDataList.get(position).getGoodsPicture())) {
            Toast.makeText(mActivity, "抱歉，没拿到图片", Toast.LENGTH_SHORT).show();
        } else {

            // addPicsBlend receives a fixed marker string at index 0, followed by the picture
            // address.
            urlList.add(0, "notSupportPersistence");
            urlList.add(mDataList.get(position).getGoodsPicture());

            //显示加载圈
            mLoadingDialog.show();

            //用于加载合成图片
            WannaImageView wannaImageView = new WannaImageView(mActivity);

            wannaImageView.setSupportWebp(true);
            wannaImageView.setPicScale((float) 1);
            wannaImageView.setSupportPersistence(false);
            // The loading dialog is dismissed on both outcomes. On success, the bitmap becomes the
            // preview and mCurBitmap, so the next confirmed colour change recycles it.
            wannaImageView.addPicsBlend(urlList, new WannaImageView.RenderPicCallback() {
                @Override
                public void onFailure() {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        Toast.makeText(mActivity, "图片加载失败", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mProIv.setImageBitmap(bitmap);
                        mCurBitmap = bitmap;
                    }
                }
            }, WannaApp.getInstance().mScreenWidth);

        }
    }

    private void changePicHeight(int toHeight) {
        // The cast requires the preview's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mProIv.getLayoutParams();
        params.height = toHeight;
        mProIv.setLayoutParams(params);
    }

    private void changePicHeightWithAnim(int toHeight) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mProIv.getLayoutParams();
        // Starts from the current layout height, so a tap during an earlier animation continues
        // from wherever that animation has reached.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.height, toHeight);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                changePicHeight((int) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    public void close() {
        if (mMaryPopup != null) {
            // Closes with zero duration and also hides the loading dialog, so a pending load's
            // spinner does not outlive the popup. The load callback can still set the preview
            // afterwards.
            mMaryPopup.closeDuration(0).close(false);
            mLoadingDialog.dismiss();
        }
    }

    /**
     * originalBitmap is shown but not stored in mCurBitmap, so a confirmed colour change does not
     * recycle it.
     */
    public void show(final Bitmap originalBitmap) {
        if (mMaryPopup != null) {
            mProIv.setImageBitmap(originalBitmap);
            mMaryPopup.openDuration(500).show();
        }
    }

    public boolean isShow() {
        return mMaryPopup.isOpened();
    }
}
