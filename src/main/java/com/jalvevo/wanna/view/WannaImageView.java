/*
 * Downloads a list of image URLs and draws them into one bitmap that becomes this view's image,
 * with an optional spring shrink while pressed. An addPicsBlend overload resets state, builds a
 * sized URL per picture and starts one download each from a posted Handler task. Loader callbacks
 * count finished downloads, and when every picture has finished, completeDownload stacks the
 * bitmaps onto a canvas. A random token taken per request lets callbacks from an earlier request
 * be ignored, and the RenderPicCallback is called once and then dropped.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 下载多张图片并合成显示的视图
 */
@Instrumented
public class WannaImageView extends ImageView {

        // Rebound
        private final BaseSpringSystem mSpringSystem = SpringSystem.create();
        /**
         * Spring whose value runs from 0 to 1; the listener in init maps that range to a view
         * scale of 1 down to 0.9.
         */
        private Spring mScaleSpring;
        private SpringListener mSpringListener;
        private boolean isEnableSpringEffect = false;

        /**
         * Current composed bitmap and the one it replaces. Only weak references are kept here; the
         * strong hold on the current bitmap comes from setting it as the view's image.
         */
        private WeakReference<Bitmap> mBmOverlay,mPreBmOverlay;
        private RenderPicCallback mListener;
        /**
         * One slot per URL. Slots are prefilled with 2x2 placeholders so a download can set its
         * own index in any order.
         */
        private ArrayList<Bitmap> mBitmaps = new ArrayList<>();
        private Context mContext;
        /**
         * Finished downloads, both failed and successful, count toward the total; only successful
         * ones count as valid. completeDownload needs the two to be equal.
         */
        private int mTotalBlendCount = 0, //一共blend结束的次数,不代表结果
                mTotalValidBlendCount = 0; //一共blend成功的次数,代表有效结果
        /**
         * Random token of the latest request; callbacks carrying a different token are from an
         * older request and are ignored.
         */
        private double mInterruptFlag = 0;
        /**
         * Placeholder resource ids; 0 means none is shown.
         */
        private int mLoadingImgId = 0, mFailureImgId = 0;
        /**
         * Size of the composed bitmap: the requested size times mScale.
         */
        private int mViewIndex, mWidth = 0, mHeight = 0;

        /**
         * Scales both the output size and the requested download width, e.g. 0.5 with a 1080 width
         * gives 540.
         */
        private float mScale = 0.5f;

        /**
         * When set, completeDownload shrinks pictures and places the last one lower instead of
         * drawing each at full size from the top left.
         */
        private boolean mUnNormalBlendFlag = false;
        private float mUnNormalScaleUp = 0.75f, mUnNormalScaleDown = 0.75f;

        private String mViewTag;

        // 千图持久项
        private int[] persistence = new int[]{240,360,720,540,1080,480,1440};
        /**
         * Widths that use the thumbnail URL form in downLoadPics. Filled once in init and cleared
         * when a request carries the "notSupportPersistence" marker.
         */
        private ArrayList<Integer> mPersistenceList = new ArrayList<Integer>();

        // 图片合成请求
        public interface RenderPicCallback {
                void onSuccess(Bitmap bitmap);
                void onFailure();
        }

        /**
         * init reads this from the constructor, so the list is always filled at construction;
         * setting it false later does not refill or clear the list.
         */
        private boolean supportPersistence = true; //默认支持，兼容没有返回支持标识的情况
        private boolean isSupportWebp = true;

        public WannaImageView(Context context) {
                super(context);
                init(context);
        }

        public WannaImageView(Context context, AttributeSet attrs) {
                super(context, attrs);
                init(context);
        }

        public WannaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
                init(context);
        }

        public void setViewIndex(int index) {
                mViewIndex = index;
        }
        public int getViewIndex() {
                return mViewIndex;
        }

        public String getmViewTag() {
                return mViewTag;
        }

        public void setmViewTag(String mViewTag) {
                this.mViewTag = mViewTag;
        }

        /**
         * 设置图片合成标识
         * @param mUnNormalBlendFlag
         */
        public void setUnNormalBlendFlag(boolean mUnNormalBlendFlag) {
                this.mUnNormalBlendFlag = mUnNormalBlendFlag;
        }

        public void setPicScale(float scale) {
                mScale = scale;
        }

        public void setSupportWebp(boolean supportWebp) {
                isSupportWebp = supportWebp;
        }

        /**
         * Runs from every constructor: builds the scale spring listener and fills the width list.
         */
        private void init(Context context) {
                mContext = context;

                mScaleSpring = mSpringSystem.createSpring();
                mSpringListener = new SimpleSpringListener() {

                        @Override
                        public void onSpringUpdate(Spring spring) {
                                LogUtil.i("onSpringUpdate");
                                // Maps spring value 0 to scale 1 and value 1 to 0.9, e.g. 0.5
                                // gives 0.95.
                                float mappedValue = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(),
                                        0, 1, 1, 0.9);
                                setScaleX(mappedValue);
                                setScaleY(mappedValue);
                        }
                };
                if(supportPersistence){
                        for(int temp:persistence) {
                                mPersistenceList.add(temp);
                        }
                }
        }

        @Override
        protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // The listener is attached only while the view is in a window and removed on
                // detach.
                mScaleSpring.addListener(mSpringListener);
        }

        @Override
        protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                mScaleSpring.removeListener(mSpringListener);
                // The view's image is cleared before the composed bitmaps are recycled, so a
                // recycled bitmap is not left as the view's image.
                setImageBitmap(null);
                if (mBmOverlay != null) {
                        if (mBmOverlay.get() != null) {
                                mBmOverlay.get().recycle();
                        }
                }
                if (mPreBmOverlay != null) {
                        if (mPreBmOverlay.get() != null) {
                                mPreBmOverlay.get().recycle();
                                mPreBmOverlay = null;
                        }
                }
                // clearData also recycles every bitmap still held in the slot list.
                clearData();
        }

        @Override
        public boolean onTouchEvent(final MotionEvent ev) {
                switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                                if (isEnableSpringEffect) {
                                        // Press drives the spring toward 1, shrinking the view
                                        // toward 0.9; release or cancel drives it back to 0,
                                        // returning to full size.
                                        mScaleSpring.setEndValue(1.0);
                                }
                                break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                                if (isEnableSpringEffect) {
                                        mScaleSpring.setEndValue(0.0);
                                }
                                break;
                }
                // The event is still handed to ImageView, so click handling is unchanged.
                return super.onTouchEvent(ev);
        }

        public void setEnableSpringEffect(boolean isEnableSpringEffect) {
                this.isEnableSpringEffect = isEnableSpringEffect;
        }

        /**
         * Resets everything a request uses. It runs at the start of each request and on detach, so
         * counters start at zero and old slot bitmaps are recycled before new placeholders are
         * added.
         */
        private void clearData() {
                for (int i = 0; i < mBitmaps.size(); i++) {
                        mBitmaps.get(i).recycle();
                }
                mBitmaps.clear();
                mTotalBlendCount = 0;
                mTotalValidBlendCount = 0;
                mLoadingImgId = 0;
                mFailureImgId = 0;
                mWidth = 0;
                mHeight = 0;
                if (mPreBmOverlay != null) {
                        if (mPreBmOverlay.get() != null) {
                                mPreBmOverlay.get().recycle();
                                mPreBmOverlay = null;
                        }
                }
        }


        /**
         * 图片合成接口
         *
         * @param pics       pics参数约定：string[0]标识是否支持持久化，不支持则不需要验证persistence标识
         * @param listener   回调
         * @param picWidth   指定的目标宽度
         * @param force      是否套用picWidth，否则会采用屏幕宽度
         */
        public void addPicsBlend(final ArrayList<String> pics, RenderPicCallback listener, int picWidth, int picHeight, boolean force) {
                // Clearing first also zeroes the placeholder ids, which is why the id overload
                // assigns them after this call.
                clearData();
                mListener = listener;
                // A leading "notSupportPersistence" marker is removed from the caller's own list,
                // and the width list is emptied. That list stays empty for later requests on this
                // view, so every URL then uses the imageView2 form.
                if(pics!=null && pics.size()>0 && "notSupportPersistence".equals(pics.get(0))){
                        pics.remove(0);
                        setSupportPersistence(false);
                        mPersistenceList.clear();
                }
                // The network check comes before the empty-list check; either case reports failure
                // through the callback at once.
                if (!HttpUtil.isNetworkConnected(mContext)) {
                        Toast toast = Toast.makeText(mContext, "网络未连接，请检查网络设置", Toast.LENGTH_SHORT);
                        if(!(toast instanceof Toast)){
                                toast.show();
                        }else{
                                VdsAgent.showToast(toast);
                        }
                        failureDownload();
                } else if (pics == null || pics.size() == 0) {
                        failureDownload();
                } else {
                        LogUtil.i("start download and blend");
                        // E.g. picWidth 1080, picHeight 720 and scale 0.5 give a 540x360 canvas.
                        mWidth = (int) (picWidth * mScale);
                        mHeight = (int) (picHeight * mScale);
                        //force为true代表图片宽度根据配置，强制不延展
                        //因此，实际宽度可能超过屏幕宽度
                        final int targetWidth = force ? picWidth : WannaApp.getInstance().mScreenWidth;
                        final double interruptFlag;
                        // Each request gets a new token and each callback captures its own copy,
                        // so results from a superseded request are dropped.
                        mInterruptFlag = Math.random(); //生成一个随机数，防止线程覆盖
                        interruptFlag = mInterruptFlag;
                        mListener = listener;
                        for (int i = 0; i < pics.size(); i++) {
                                // Placeholders make the slot count equal to pics.size(), which
                                // onLoadingComplete checks before storing a result.
                                mBitmaps.add(Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565));
                        }
                        // Downloads start from a task posted to this thread's Handler, so they
                        // begin after this method returns; the id overload relies on this so its
                        // ids are set before any loader callback runs.
                        new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                        for (int i = 0; i < pics.size(); i++) {
                                                // The download width is the target width times
                                                // mScale, not picWidth, so the fetched image width
                                                // can differ from the canvas width.
                                                downLoadPics(pics, i, (int) (targetWidth * mScale),
                                                        interruptFlag);
                                        }
                                }
                        });
                }
        }

        /**
         * 以屏幕宽度合成
         * 使用例子如下:
         * WannaImageView wannaImageView;
         * ......
         * wannaImageView.addPicsBlend(mData.picUrlList, listener, WannaApp.getInstance().mScreenWidth, WannaApp.getInstance().mScreenWidth, true);
         * @param pics
         * @param listener
         */
        public void addPicsBlend(final ArrayList<String> pics, RenderPicCallback listener) {
                // Uses the screen width for both sides, giving a square canvas.
                addPicsBlend(pics, listener, WannaApp.getInstance().mScreenWidth, WannaApp.getInstance().mScreenWidth, true);
        }

        /**
         * 加入指定宽度，非指定长度
         * 使用例子如下:
         * WannaImageView wannaImageView;
         * ......
         * wannaImageView.addPicsBlend(mData.picUrlList, listener, WannaApp.getInstance().mScreenWidth, true);
         * @param pics
         * @param listener
         * @param picWidth 指定宽度
         * @param force 是否套用指定宽度
         */
        public void addPicsBlend(final ArrayList<String> pics, RenderPicCallback listener, int picWidth, boolean force) {
                addPicsBlend(pics, listener, picWidth, picWidth, force);
        }

        /**
         * 加入指定宽度，非指定长度
         * 使用例子如下:
         * WannaImageView wannaImageView;
         * ......
         * wannaImageView.addPicsBlend(mData.picUrlList, listener, WannaApp.getInstance().mScreenWidth);
         * @param pics
         * @param listener
         * @param picWidth 指定宽度
         */
        public void addPicsBlend(final ArrayList<String> pics, RenderPicCallback listener, int picWidth) {
                addPicsBlend(pics, listener, picWidth, picWidth, true);
        }

        /**
         * 加入指定宽度，非指定长度
         * 使用例子如下:
         * WannaImageView wannaImageView;
         * ......
         * wannaImageView.addPicsBlend(mData.picUrlList, listener, R.mipmap.detail_download_loading_img, R.mipmap.detail_download_failure_img, WannaApp.getInstance().mScreenWidth);
         * @param pics
         * @param loadingImgId 下载中占位图id
         * @param failureImgId 失败占位图id
         * @param listener
         * @param picWidth 指定宽度
         */
        public void addPicsBlend(final ArrayList<String> pics, int loadingImgId, int failureImgId, RenderPicCallback listener, int picWidth) {
                // force is false here, so downloads are sized from the screen width. The ids are
                // set after the call because clearData inside it resets them; if the request fails
                // at once, such as with no network, the failure image is not shown.
                addPicsBlend(pics, listener, picWidth, picWidth, false);
                mLoadingImgId = loadingImgId;
                mFailureImgId = failureImgId;
        }

        private void downLoadPics(final ArrayList<String> pics, final int index, final int width, final double interruptFlag) {

                String url = pics.get(index);
                // E.g. width 540 is in the list, so the URL gets "/thumbnail/540"; width 500 is
                // not, so it gets "?imageView2/2/w/500/q/100", plus "/format/webp" on API 17 and
                // up when webp is enabled.
                if(mPersistenceList.contains(width)){
                        if(Build.VERSION.SDK_INT >= 17 && isSupportWebp) {
                                // String.replace swaps every "png" occurrence in the URL, not only
                                // the extension.
                                url = url.replace("png","webp");
                        }
                        url += "/thumbnail"+"/"+width; //千图持久项
                }else {
                        url += "?imageView2"+"/2"+"/w"+"/"+width+"/q"+"/100";
                        if(Build.VERSION.SDK_INT >= 17 && isSupportWebp) {
                                url += "/format"+"/webp";
                        }
                }

                LogUtil.i(url);
                onceDown(pics, index, interruptFlag, url);
        }

        private void onceDown(final ArrayList<String> pics, final int index, final double interruptFlag, final String url) {
                ImageDownloader.getInstance(mContext).loadImage(url, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {
                                // Shows the loading placeholder, if set, while a download runs.
                                if (mLoadingImgId != 0) {
                                        setImageResource(mLoadingImgId);
                                }
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                                LogUtil.i("onLoadingFailed");
                                // Stale callbacks are logged and dropped without touching the
                                // counters.
                                if (Double.compare(interruptFlag, mInterruptFlag) != 0) {
                                        LogUtil.v("new thread override, stop this");
                                } else {
                                        // A failure counts as finished but not valid, so the
                                        // request will report failure once every download ends.
                                        mTotalBlendCount++;
                                        if (mTotalBlendCount == pics.size()) {
                                                completeDownload();
                                        }
                                }
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                LogUtil.i(s + " onLoadingComplete " + interruptFlag);
                                if (Double.compare(interruptFlag, mInterruptFlag) != 0) {
                                        LogUtil.v("new thread override, stop this");
                                } else {
                                        // Stores only while the slot list still has this request's
                                        // size.
                                        if (mBitmaps.size() == pics.size()) {
                                                mBitmaps.set(index, bitmap);
                                                mTotalValidBlendCount++;
                                        }
                                        mTotalBlendCount++;
                                        // Whichever callback finishes last triggers composition;
                                        // with 3 URLs that is the third finished download.
                                        if (mTotalBlendCount == pics.size()) {
                                                completeDownload();
                                        }
                                }
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {
                                if (Double.compare(interruptFlag, mInterruptFlag) != 0) {
                                        LogUtil.v("new thread override, stop this");
                                } else {
                                        //下载取消时，追加随机后缀重新尝试
                                        onceDown(pics, index, interruptFlag, url + "/"+ Math.random());
                                }
                        }
                });
        }

        /**
         * Notifies the callback at most once by clearing it, then shows the failure placeholder if
         * one is set.
         */
        private void failureDownload() {
                if (mListener != null) {
                        mListener.onFailure();
                        mListener = null;
                }
                if (mFailureImgId != 0) {
                        setImageResource(mFailureImgId);
                }
        }

        /**
         * 合成指定的图片
         */
        private void completeDownload() {
                LogUtil.e("mTotalValidBlendCount" + mTotalValidBlendCount);
                LogUtil.e("mTotalBlendCount" + mTotalBlendCount);
                // Valid never exceeds total, so this holds only when every download succeeded;
                // e.g. 3 URLs with 2 successes fails the whole request.
                if (mTotalValidBlendCount >= mTotalBlendCount) {
                        if (mBmOverlay != null) {
                                // The old overlay is kept so it can be recycled only after the new
                                // one is on screen.
                                mPreBmOverlay = mBmOverlay;
                        }

                        LogUtil.i("start blend");
                        // The canvas takes the first picture's bitmap config.
                        Bitmap overlay = Bitmap.createBitmap(mWidth, mHeight, mBitmaps.get(0).getConfig());
                        mBmOverlay = new WeakReference<>(overlay);
                        Canvas mCanvas = new Canvas(overlay);

                        for (int i = 0; i < mBitmaps.size(); i++) {
                                int width = mWidth,height = mHeight;
                                float x = 0,y = 0;
                                // With scale 0.75 and a 540x360 canvas, every picture but the last
                                // is drawn at 405x270, centred at x 67.5 and top 0; the last is
                                // the same size at y 162.
                                if (mUnNormalBlendFlag) {
                                        if (i != mBitmaps.size() -1) {
                                                width = (int) (mWidth * mUnNormalScaleUp);
                                                height = (int) (mHeight * mUnNormalScaleUp);
                                                x = mWidth * (1-mUnNormalScaleUp) * 0.5f;
                                                y = 0;
                                        } else {
                                                width = (int) (mWidth * mUnNormalScaleDown);
                                                height = (int) (mHeight * mUnNormalScaleDown);
                                                x = mWidth * (1-mUnNormalScaleDown) * 0.5f;
                                                y = mHeight * 0.45f;
                                        }
                                }
                                // Each picture is scaled to its draw size as a temporary copy,
                                // recycled once drawn.
                                Bitmap tempBitmap = Bitmap.createScaledBitmap(mBitmaps.get(i), width, height, false);
                                if (tempBitmap == null) {
                                        failureDownload();
                                        return;
                                }
                                mCanvas.drawBitmap(tempBitmap, x, y, null);
                                tempBitmap.recycle();
                        }
                        setImageBitmap(overlay);
                        // Recycling the previous overlay after the new one is set avoids showing a
                        // recycled bitmap.
                        if (mPreBmOverlay != null) {
                                if (mPreBmOverlay.get() != null) {
                                        mPreBmOverlay.get().recycle();
                                        mPreBmOverlay = null;
                                }
                        }
                        if (mListener != null) {
                                // The callback receives the same bitmap shown in the view, then is
                                // cleared so it fires only once.
                                mListener.onSuccess(mBmOverlay.get());
                                mListener = null;
                        }
                        LogUtil.i("success download and blend");
                } else {
                        failureDownload();
                }
        }

        public boolean isSupportPersistence() {
                return supportPersistence;
        }

        /**
         * Setting false here does not change the width list; only the marker in addPicsBlend
         * clears it.
         */
        public void setSupportPersistence(boolean supportPersistence) {
                this.supportPersistence = supportPersistence;
        }
}
