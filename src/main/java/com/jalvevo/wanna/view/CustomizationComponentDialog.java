/*
 * Shows a product's customizable parts in a MaryPopup: a base picture on top and a list of parts
 * below it. Picking a part from the list blends the current material's layer images into the base
 * picture. It then downloads that part's own image, tints it into a one-colour silhouette and
 * flashes it over the base. Both pictures zoom 2x so the part's point sits in the centre. A tap on
 * the picture first undoes that zoom; further taps switch the picture area between half and full
 * height. Confirm closes the popup and calls the select callback 350 ms later, and close() resets
 * all the shared selection and zoom state.
 */
package com.jalvevo.wanna.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meetic.marypopup.MaryPopup;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.beautyClothing.CustomizationComponentDialogAdapter;
import com.jalvevo.wanna.bean.beautyClothing.CustomizationComponentItemData;
import com.jalvevo.wanna.constants.ZhugeConstants;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Desc   : 可定制部件详情页
 */
public class CustomizationComponentDialog {
    /**
     * 定制组件图 1
     */
    private ImageView mComponentImg;

    /**
     * 底板图
     */
    private WannaImageView mWannaImageView;

    /**
     * 蒙层
     */
    private Bitmap mTransBitmap;

    /**
     * Loading overlay shown while part images are blended or downloaded; it swallows taps so the
     * views under it can't be clicked meanwhile.
     */
    private FrameLayout mLoadView;
    /**
     * context
     */
    private BaseActivity mContext;

    /**
     * 全部展示时
     */
    private int GOOD_FULL_IMG_HEIGHT = 446;

    /**
     * 一半展示时
     */
    private int GOOD_HALF_IMG_HEIGHT = 265;

    /**
     * 展示图
     */
    private FrameLayout mShowImgFl;

    /**
     * Zoom target taken from the selected part's point position; setAnimationSet and
     * setAnimationSetBack both read it, and setAnimationSetBack resets it to 0.
     */
    private float mTransX = 0;
    private float mTransY = 0;

    /**
     * Popup that owns the inflated content; show, isShow and close all go through it.
     */
    private MaryPopup mMaryPopup;

    private int SHOW_PIC_WIDTH = 1400;

    /**
     * 上一次选中的定制部件的位置
     */
    private String mPreChoseCustomPosition = "";

    /**
     * 是否需要动画（点击当前已选中的定制部件，不需要动画）
     */
    private boolean mChangeCustomAnimFlag = true;

    /**
     * The whole popup is built here, once; fromView is handed to MaryPopup.from as the view the
     * popup opens from.
     */
    public CustomizationComponentDialog(BaseActivity context, View fromView, LoadingDialog dialog) {
        this.mContext = context;

        initView(fromView);
    }

    /**
     * Replaces the base picture without opening the popup, unlike show(Bitmap).
     */
    public void setShowPicBitmap(Bitmap mShowPicBitmap) {
        mWannaImageView.setImageBitmap(mShowPicBitmap);
    }

    /**
     * createWindow must run first because it creates the popup that the later steps' views are
     * shown in.
     */
    private void initView(View fromView) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.customization_component_dialog, null);

        createWindow(fromView, rootView);

        initClose(rootView);

        initShowImg(rootView);

        initComponentList(rootView);

        initConfirm(rootView);
    }

    /**
     * 选中部件展示
     *
     * @param rootView
     */
    private void initShowImg(View rootView) {
        mWannaImageView = rootView.findViewById(R.id.customization_component_dialog_show_img);

        mComponentImg = rootView.findViewById(R.id.customization_component_dialog_component_img);

        mShowImgFl = rootView.findViewById(R.id.customization_component_dialog_show_img_fl);

        // Intro animation from full screen height (px) down to the half height, 700 ms after a 1 s
        // delay, so the picture first fills the screen and then shrinks to make room for the list.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(WannaApp.getInstance().mScreenHeight, DisplayUtil.dip2px(GOOD_HALF_IMG_HEIGHT));
        valueAnimator.setDuration(700).setStartDelay(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                changeShowImgLayoutHeight((Integer) animation.getAnimatedValue());
            }
        });

        // The intro plays on each attach, i.e. each time the popup opens. On detach the height
        // goes back to screen height so the next opening starts from the same full-height frame.
        mShowImgFl.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                valueAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                changeShowImgLayoutHeight(WannaApp.getInstance().mScreenHeight);
            }
        });

        mShowImgFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a part is zoomed, the tap only undoes the zoom and the height stays as it
                // is.
                if (!resumeShowImg()){
                    return;
                }
                // Toggle: anything taller than the half height (e.g. 446 dp after an earlier tap)
                // shrinks to 265 dp; otherwise it grows to 446 dp.
                if (mShowImgFl.getLayoutParams().height > DisplayUtil.dip2px(GOOD_HALF_IMG_HEIGHT)) {
                    changeShowImgHeightWithAnim(GOOD_HALF_IMG_HEIGHT);
                } else {
                    changeShowImgHeightWithAnim(GOOD_FULL_IMG_HEIGHT);
                }
            }
        });
    }

    /**
     * 图片复原
     */
    private boolean resumeShowImg(){
        // Returns false when a zoom was undone, which tells the caller to consume the tap; returns
        // true when nothing was zoomed.
        if (!CommonMethodUtils.isEmpty(mPreChoseCustomPosition)){
            setAnimationSetBack(mWannaImageView);
            setAnimationSetBack(mComponentImg);
            mPreChoseCustomPosition = "";
            return false;
        }
        return true;
    }

    private void initConfirm(View rootView) {
        final View confirmImg = rootView.findViewById(R.id.customization_component_dialog_confirm_img);
        confirmImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Handler is created on the UI thread inside onClick, so select() runs there
                // 350 ms after the popup has started closing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.select();
                        }
                    }
                }, 350);

                CustomizationComponentDialog.this.close();
            }
        });

    }

    /**
     * 初始化定制部件列表
     *
     * @param rootView
     */
    private void initComponentList(View rootView) {
        RecyclerView mRecyclerView = rootView.findViewById(R.id.customization_component_dialog_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reads its parts from MicroCustomizationStore when the popup is built, so the
        // list reflects the store at construction time.
        CustomizationComponentDialogAdapter adapter = new CustomizationComponentDialogAdapter(mContext, MicroCustomizationStore.get().getCustomizationComponent());
        adapter.setListener(new CustomizationComponentDialogAdapter.CustomizationComponentImgUpdateCallback() {
            @Override
            public void updateImg(CustomizationComponentItemData customizationComponentItemData, String position) {
                // Tapping the already selected part sets the flag to false, so the picture reloads
                // but does not zoom again (e.g. tapping the same position twice in a row).
                mChangeCustomAnimFlag = !mPreChoseCustomPosition.equals(position);
                mPreChoseCustomPosition = position;
                showPicImg(customizationComponentItemData);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 关闭
     *
     * @param rootView
     */
    private void initClose(View rootView) {
        rootView.findViewById(R.id.customization_component_dialog_close_img)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                    }
                });
    }

    private void createWindow(View fromView, View rootView) {
        // Not cancellable, so the popup closes only through the close or confirm buttons; width is
        // a fixed 330 dp.
        mMaryPopup = MaryPopup.with(mContext)
                .cancellable(false)
                .width(DisplayUtil.dip2px(330.0f))
                .center(true)
                .blackOverlayColor(Color.parseColor("#DD444444"))
                .content(rootView)
                .from(fromView);

        mLoadView = rootView.findViewById(R.id.customization_component_dialog_load_ly);
        // 忽略点击事件，防止穿透
        mLoadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void show() {
        // The popup opens over 500 ms; close() uses 0, so closing is immediate.
        mMaryPopup.openDuration(500).show();
    }

    public void show(Bitmap bitmap) {
        mWannaImageView.setImageBitmap(bitmap);
        show();

        // Records an analytics event each time the popup is opened with a picture.
        ZhuGeIOAdapterUtil.markEvent(ZhugeConstants.EVENT_ENTER_CUSTOM_COMPONENT);
    }

    public boolean isShow() {
        return mMaryPopup.isOpened();
    }

    public void close() {
        // Resets everything a selection left behind, so the next opening starts with no part
        // zoomed and no picture from the previous session.
        mComponentImg.setVisibility(View.INVISIBLE);

        mPreChoseCustomPosition = "";
        mChangeCustomAnimFlag = true;
        mWannaImageView.clearAnimation();
        mComponentImg.clearAnimation();

        mWannaImageView.setImageBitmap(null);
        mComponentImg.setImageBitmap(null);
        mMaryPopup.closeDuration(0).close(false);
        mLoadView.setVisibility(View.GONE);
    }

    /**
     * 改变展示图高度（全屏）
     */
    private void changeShowImgLayoutHeight(int height) {
        // The cast requires mShowImgFl's parent to be a RelativeLayout; height here is in pixels,
        // not dp.
        RelativeLayout.LayoutParams wlp = (RelativeLayout.LayoutParams) mShowImgFl.getLayoutParams();
        wlp.height = height;
        mShowImgFl.setLayoutParams(wlp);
    }

    /**
     * 动画改变展示图高度
     *
     * @param height
     */
    private void changeShowImgHeightWithAnim(int height) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mShowImgFl.getLayoutParams();
        // Target is in dp and start is the current pixel height, e.g. going from full to half
        // animates px(446 dp) down to px(265 dp) over 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(lp.height, DisplayUtil.dip2px(height));
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                changeShowImgLayoutHeight((Integer) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * 展示选中的图片
     *
     * @param customizationComponentItemData
     */
    private void showPicImg(CustomizationComponentItemData customizationComponentItemData) {

        // Layer URLs for the current material and part selection; the list is blended into the
        // base picture as a whole.
        final ArrayList<String> list = MicroCustomizationStore.get().getComponentsUrls(MicroCustomizationStore.get().getmCurMaterial(),
                MicroCustomizationStore.get().getLittleCustomComponentHashData(), "F");
        // An empty list shows a toast and returns before the loading overlay appears, so there is
        // nothing to hide afterwards.
        if (list.isEmpty()) {
            Toast toast = Toast.makeText(mContext, "抱歉,没拿到图片", Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        LogUtil.e("CustomizationComponentDialog微定制" + list.toString());
        mLoadView.setVisibility(View.VISIBLE);

        String url = "";
        // The part's own image is the first URL containing its code. With a null item, or position
        // "16", no part image is looked up, the zoom point stays as it was, and the zoom is turned
        // off.
        if (customizationComponentItemData != null && !"16".equals(mPreChoseCustomPosition)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains(customizationComponentItemData.getCode())) {
                    url = list.get(i);
                    break;
                }

            }

            mTransX = customizationComponentItemData.getPointPosition().getX();
            mTransY = customizationComponentItemData.getPointPosition().getY();

        } else {
            mChangeCustomAnimFlag = false;
        }
        mWannaImageView.setSupportWebp(true);
        mWannaImageView.setPicScale(1);

        final String finalUrl = url;
        // The part image is fetched only after the blend succeeds; on failure the loading overlay
        // is hidden and a toast is shown.
        mWannaImageView.addPicsBlend(list, new WannaImageView.RenderPicCallback() {
            @Override
            public void onFailure() {
                mLoadView.setVisibility(View.GONE);
                Toast toast = Toast.makeText(mContext, "抱歉,没拿到图片", Toast.LENGTH_SHORT);
                toast.show();
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                downloadComponentImg(finalUrl);
            }
        });
    }

    /**
     * 选中组件处理
     *
     * @param url
     */
    private void downloadComponentImg(String url) {
        // With no part URL, only the zoom runs; it stays idle when mChangeCustomAnimFlag is false.
        if (CommonMethodUtils.isEmpty(url)) {
            mLoadView.setVisibility(View.GONE);

            picAnimationPlay();

            return;
        }

        ImageDownloader.getInstance(mContext).displayImage(url, mComponentImg, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                mLoadView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mLoadView.setVisibility(View.GONE);
                transComponentImg(loadedImage);

                switchAnim();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                mLoadView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 图片蒙层处理
     *
     * @param loadedImage
     */
    private void transComponentImg(Bitmap loadedImage) {
        // The view lets go of the old silhouette before it is recycled, so it never draws a
        // recycled bitmap.
        if (mTransBitmap != null) {
            mComponentImg.setImageBitmap(null);
            mTransBitmap.recycle();
            mTransBitmap = null;
        }

        mTransBitmap = Bitmap.createBitmap(loadedImage.getWidth(), loadedImage.getHeight(), Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setColor(0xFFAFA275);
        // SRC_IN keeps the paint colour only where the loaded image already has pixels, weighted
        // by their alpha, so the part becomes a single-coloured silhouette of its own shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Canvas canvas = new Canvas(mTransBitmap);
        canvas.drawBitmap(loadedImage, 0, 0, null);
        canvas.drawRect(0, 0, mTransBitmap.getWidth(), mTransBitmap.getHeight(), paint);

        mComponentImg.setImageBitmap(mTransBitmap);
    }

    /**
     * 部件切换动画
     */
    private void switchAnim() {
        // Alpha goes 0 → 0.2 → 0 over 1.2 s, a faint flash of the silhouette; the view is visible
        // only while this runs.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 0.2f, 0);
        valueAnimator.setDuration(1200).setStartDelay(100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LogUtil.i(animation.getAnimatedValue() + "");
                mComponentImg.setAlpha((float) animation.getAnimatedValue());
            }
        });

        valueAnimator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                mComponentImg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                mComponentImg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                mComponentImg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                mComponentImg.setVisibility(View.VISIBLE);
            }
        });

        valueAnimator.start();

        // Starts at the same time as the flash, so the silhouette fades while zooming with the
        // base picture.
        picAnimationPlay();
    }

    private void picAnimationPlay() {
        // Both views get the same animation so the silhouette stays lined up with the base
        // picture.
        if (mChangeCustomAnimFlag) {
            setAnimationSet(mWannaImageView);
            setAnimationSet(mComponentImg);
        }
    }

    /**
     * 图片动画
     */
    private void setAnimationSet(View iv) {
        float scale_x = 2;
        float scale_y = 2;
        // Translation is a fraction of the view's own size. With mTransX = 0.25 and mTransY =
        // 0.75, trans_x = 0.5 and trans_y = -0.5, which moves right by half the width and up by
        // half the height. After the 2x scale about the centre, this puts the point at fractions
        // (0.25, 0.75) of the image at the view's centre.
        float trans_x = (0.5f - mTransX) * scale_x;
        float trans_y = (0.5f - mTransY) * scale_y;

        // 创建一个AnimationSet对象，参数为Boolean型，true表示子动画共用AnimationSet的interpolator，false则是使用各自的
        AnimationSet mAnimationSet = new AnimationSet(false);
        // 创建一个ScaleAnimation对象，参数从左到右依次为：起始缩放倍数，结束缩放倍数，起始缩放倍数，结束缩放倍数，确定中心点缩放方式，缩放中心点X坐标，确定中心点缩放方式，缩放中心点Y坐标（该方式相对于自身，改为Animation.RELATIVE_TO_PARENT则相对于父控件）
        Animation mScaleAnimation = new ScaleAnimation(1, scale_x, 1, scale_y, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(1000);
        // 调用该方法后，动画完成时会保持最后一帧不回到初始状态
        mScaleAnimation.setFillAfter(true);

        // 创建一个TranslateAnimation对象,参数从左到右依次是起始点X轴方式，起始点X坐标，结束点X轴方式，结束点X坐标， 后四个为y轴方向
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, trans_x, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, trans_y);
        mTranslateAnimation.setDuration(1000);
        mTranslateAnimation.setFillAfter(true);

        // 把两个Animation对象添加进AnimationSet中
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mTranslateAnimation);
        // Without fill-after on the set, the view would jump back to 1x when the second finishes.
        mAnimationSet.setFillAfter(true);
        // 启动该AnimationSet
        iv.startAnimation(mAnimationSet);
    }

    /**
     * 图片复原动画
     */
    private void setAnimationSetBack(View iv) {
        float scale_x = 2;
        float scale_y = 2;
        // Same offsets as setAnimationSet but run backwards, from 2x and shifted back to 1x and no
        // shift.
        float trans_x = (0.5f - mTransX) * scale_x;
        float trans_y = (0.5f - mTransY) * scale_y;

        // 创建一个AnimationSet对象，参数为Boolean型，true表示子动画共用AnimationSet的interpolator，false则是使用各自的
        AnimationSet mAnimationSet = new AnimationSet(false);
        // 创建一个ScaleAnimation对象，参数从左到右依次为：起始缩放倍数，结束缩放倍数，起始缩放倍数，结束缩放倍数，确定中心点缩放方式，缩放中心点X坐标，确定中心点缩放方式，缩放中心点Y坐标（该方式相对于自身，改为Animation.RELATIVE_TO_PARENT则相对于父控件）
        Animation mScaleAnimation = new ScaleAnimation(scale_x, 1, scale_y, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(1000);
        // 调用该方法后，动画完成时会保持最后一帧不回到初始状态
        mScaleAnimation.setFillAfter(true);

        // 创建一个TranslateAnimation对象,参数从左到右依次是起始点X轴方式，起始点X坐标，结束点X轴方式，结束点X坐标， 后四个为y轴方向
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, trans_x,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, trans_y, Animation.RELATIVE_TO_SELF, 0);
        mTranslateAnimation.setDuration(1000);
        mTranslateAnimation.setFillAfter(true);

        // 把两个Animation对象添加进AnimationSet中
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mTranslateAnimation);
        mAnimationSet.setFillAfter(true);

        // 启动该AnimationSet
        iv.startAnimation(mAnimationSet);

        // 恢复默认值
        mTransX = 0;
        // Clears the zoom point so a later selection without a point position zooms about the
        // centre.
        mTransY = 0;
    }

    public void setListener(CustomComponentSelectCallback listener) {
        this.listener = listener;
    }

    private CustomComponentSelectCallback listener;

    /**
     * Called on the UI thread after confirm, 350 ms after the popup begins closing.
     */
    public interface CustomComponentSelectCallback {
        public void select();
    }
}
