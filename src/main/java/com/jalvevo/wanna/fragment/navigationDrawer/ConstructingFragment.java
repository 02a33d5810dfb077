/*
 * Shows a garment picture in a circular view over a blurred circular backdrop, and animates a
 * progress ring, a percentage number and an orbiting scissors image from 0 up to a target value.
 * onCreate reads the style text, target progress, picture url, page position, goods data and suit
 * flag from the arguments. When the page is shown, the picture is loaded either from the url with
 * a thumbnail size added or by blending component images from MicroCustomizationStore. A Timer
 * thread then posts one step every 20 ms to mHandler, which updates the views on the thread that
 * built it. initHandler must run before onStartAnimation because the timer task sends through
 * mHandler, and hiding the page cancels the Timer.
 */
package com.jalvevo.wanna.fragment.navigationDrawer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.ConstructingActivity;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DensityUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.BlurCircleImageView;
import com.jalvevo.wanna.view.ConstructingCircleImageView;
import com.jalvevo.wanna.view.WannaImageView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@Instrumented
public class ConstructingFragment extends BaseFragment implements View.OnClickListener {

    public ConstructingCircleImageView mClotheCiv;
    private BlurCircleImageView mClotheBciv;
    public ImageView mScissorsIv;
    public ImageView mScissorsBgIv;
    private TextView mClotheStyleTv;
    private ProgressBarCircularIndeterminate mLoadingPb;
    public TextView mProgressTv;
    private ConstructingActivity mActivity;
    private DensityUtil mDensityUtil;

    private String mClotheStyle;
    private String mClotheUrl;
    /**
     * Target the animation counts up to; the handler maps it to degrees by multiplying by 3.6, so
     * 100 reaches a full 360 degree turn.
     */
    private int mProgress = 0;
    private int mPosition;
    public Timer mTimer;
    private TimerTask mTimerTask;
    private Handler mHandler;

    /**
     * Step counter written by the Timer thread on each tick and reset to 0 on the UI thread when
     * an animation starts.
     */
    private int mCount = 0;
    private boolean mFirstLoad = true;
    private GoodsBean goodsBean;

    private String suitFlag;

    /**
     * Values go in the arguments Bundle, so a fragment the system makes anew (rotation, process
     * restore) gets them back in onCreate; the activity is the one it is attached to.
     */
    public static ConstructingFragment getInstance(String style, int progress, String url, GoodsBean goodsBean, ConstructingActivity activity, int position,String suitFlag) {
        ConstructingFragment fragment = new ConstructingFragment();
        Bundle args = new Bundle();
        args.putString("style", style);
        args.putInt("progress", progress);
        args.putString("url", url);
        args.putInt("position", position);
        args.putSerializable("goodsBean", goodsBean);
        args.putString("suitFlag", suitFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a ConstructingActivity; mActivity is later
        // used for DensityUtil, WannaImageView and window lookups.
        mActivity = (ConstructingActivity) getActivity();
        // getArguments is only non-null when the fragment was built through getInstance or
        // restored from those saved arguments.
        mClotheStyle = getArguments().getString("style");
        mProgress = getArguments().getInt("progress");
        mClotheUrl = getArguments().getString("url");
        mPosition = getArguments().getInt("position");
        goodsBean = (GoodsBean) getArguments().getSerializable("goodsBean");
        suitFlag = getArguments().getString("suitFlag");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_constructing, container, false);
        initContent(view);
        // The page at position 0, or a page already visible, starts loading and animating when its
        // view is created; other pages start from setUserVisibleHint once they become visible.
        if (mPosition == 0 || getUserVisibleHint()) {
            fetchClothePic();
            mClotheBciv.setVisibility(View.VISIBLE);
            initHandler();
            onStartAnimation();
        }
        return view;

    }

    private void initContent(View view) {
        mClotheCiv = (ConstructingCircleImageView) view.findViewById(R.id.constructing_circleView_iv);
        mClotheBciv = (BlurCircleImageView) view.findViewById(R.id.constructing_circleBack_iv);
        mScissorsIv = (ImageView) view.findViewById(R.id.constructing_scissors_iv);
        mScissorsBgIv = (ImageView) view.findViewById(R.id.constructing_scissors_bg_iv);
        mClotheStyleTv = (TextView) view.findViewById(R.id.constructing_clothe_style_tv);
        mClotheStyleTv.setText(mClotheStyle);
        mLoadingPb = (ProgressBarCircularIndeterminate) view.findViewById(R.id.constring_loading_clothe_progress);
        mProgressTv = (TextView) view.findViewById(R.id.constructing_progress);
        // Both circles get the same border so the sharp and blurred images line up.
        mClotheCiv.setBorderWidth(2);
        mClotheBciv.setBorderWidth(2);
        mScissorsIv.setVisibility(View.INVISIBLE);
        mScissorsBgIv.setVisibility(View.INVISIBLE);
        mLoadingPb.setVisibility(View.INVISIBLE);
        mDensityUtil = new DensityUtil(mActivity);
        // The blurred circle is made square and as wide as the screen minus 100 dp; on a 1080 px
        // screen at density 3 that is 1080 - 300 = 780 px.
        ViewGroup.LayoutParams lp = mClotheBciv.getLayoutParams();
        lp.width = (int) (DensityUtil.getwidth() - DensityUtil.dip2px(100));
        lp.height = lp.width;
        mClotheBciv.setLayoutParams(lp);

        ViewGroup.LayoutParams lp2 = mClotheCiv.getLayoutParams();
        lp2.width = (int) (DensityUtil.getwidth() - DensityUtil.dip2px(100));
        lp2.height = lp.width;
        mClotheCiv.setLayoutParams(lp);
        // The ring and the number start at zero until an animation runs.
        mClotheCiv.setProgress(0);
        setProgressTextView(0);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    private void fetchClothePic()
    {
        // The spinner stays visible until one of the load callbacks below hides it.
        mLoadingPb.setVisibility(View.VISIBLE);

        if (!CommonMethodUtils.isEmpty(mClotheUrl)) {
            // Any thumbnail query already on the url is cut off so that only one suffix is sent;
            // for example, "a.jpg?imageMogr2/thumbnail/300" becomes "a.jpg".
            if (mClotheUrl.contains("?imageMogr2/thumbnail/")) {
                int idx = mClotheUrl.indexOf("?imageMogr2/thumbnail/");
                if (idx != -1) {
                    mClotheUrl = mClotheUrl.substring(0, idx);
                }
            }
            // The requested size is 199 dp in pixels; at density 3 the url becomes
            // "a.jpg?imageMogr2/thumbnail/597".
            String url = new StringBuilder(mClotheUrl).append("?imageMogr2/thumbnail/")
                    .append(DensityUtil.dip2px(199f)).toString();
            LogUtil.v("my position is " + mPosition + "   ---The mClotheUrl is " + mClotheUrl
                    + "  ----The clothe url is " + url);
            ImageDownloader.getInstance(mContext).loadImage(url, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view,
                                            FailReason failReason) {
                    LogUtil.v("Download clothe fail");
                    // On failure only the spinner is hidden, so both circles keep whatever image
                    // they had.
                    mLoadingPb.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    LogUtil.v("Download clothe success: ");
                    mLoadingPb.setVisibility(View.INVISIBLE);
                    // The same bitmap feeds the sharp circle and the blurred backdrop.
                    mClotheCiv.setImageBitmap(loadedImage);
                    mClotheBciv.setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    LogUtil.v("Download clothe cancelled: ");

                }
            });
        }else
        {
            // No direct picture url: blend the component images instead
            ArrayList<String> list =  MicroCustomizationStore.get().getComponentUrls(goodsBean, suitFlag);

            // An empty component list gives no picture: a toast is shown and the spinner is
            // removed from layout.
            if(list.isEmpty()){
                showToast("抱歉，没拿到图片！");
                if (mLoadingPb != null) {
                    mLoadingPb.setVisibility(View.GONE);
                }
            }else {
                WannaImageView wannaImageView = new WannaImageView(mActivity);
                // A suit flag of exactly "1" selects the other blend mode; any other value, null
                // included, uses the normal one.
                if ("1".equals(suitFlag)) {
                    wannaImageView.setUnNormalBlendFlag(true);
                }else{
                    wannaImageView.setUnNormalBlendFlag(false);
                }
                wannaImageView.setSupportWebp(true);

                // The blended bitmap is rendered at the same 199 dp size as the url thumbnail.
                wannaImageView.addPicsBlend(list, new WannaImageView.RenderPicCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (mLoadingPb != null) {
                            LogUtil.v("Load image success");
                            mLoadingPb.setVisibility(View.GONE);
                            mClotheCiv.setImageBitmap(bitmap);
                            mClotheBciv.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (mLoadingPb != null) {
                            mLoadingPb.setVisibility(View.GONE);
                            showToast("图片加载失败");
                        }
                    }
                }, DensityUtil.dip2px(199f));
            }
        }


    }


    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The value is mCount as sent by the timer task, read back as a float.
                float position = msg.getData().getFloat("progress");
                // Steps outside 0..mProgress are ignored, so the ring never passes the target.
                if (position >= 0 && position <= mProgress) {
                    mClotheCiv.setProgress(position);
                    // The percentage is turned into degrees, so 25 puts the scissors at 90
                    // degrees, the right side of the circle.
                    setItemPosition(position * 3.6f);
                    setProgressTextView(position);
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Places the scissors image on a circle around the blurred picture, using the picture's window
     * position, with angle 0 at the top and angles growing clockwise.
     */
    public void setItemPosition(float angle) {
        if (mScissorsBgIv.getVisibility() != View.VISIBLE) {
            mScissorsBgIv.setVisibility(View.VISIBLE);
        }
        if (mScissorsIv.getVisibility() != View.VISIBLE) {
            mScissorsIv.setVisibility(View.VISIBLE);
        }

        int[] location = new int[2];
        mClotheBciv.getLocationInWindow(location);
        ViewGroup.LayoutParams params = mScissorsBgIv.getLayoutParams();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(params);
        ViewGroup.LayoutParams scissorparams = mScissorsIv.getLayoutParams();
        RelativeLayout.LayoutParams scissorLp = new RelativeLayout.LayoutParams(scissorparams);
        int height = mClotheBciv.getHeight();
        int width = mClotheBciv.getWidth();

        int imgH = mScissorsBgIv.getHeight();
        int imgW = mScissorsBgIv.getWidth();
        if (mActivity.getWindow() != null) {
            int contentTop = mActivity.getWindow().findViewById(android.R.id.content)
                    .getTop();

            // The orbit radius is half the circle plus half the scissors image, which puts the
            // image centre just outside the ring; a 780 px circle and a 60 px image give 390 + 30
            // = 420.
            int radius = (height / 2) + (imgH / 2);
            // oX centres the image horizontally over the circle, and oY is the circle's top moved
            // up by the image height, the content area's offset and 65 dp, giving the top of the
            // orbit.
            int oX = location[0] + (width - imgW) / 2;
            int oY = location[1] - imgH - contentTop - mDensityUtil.dip2px(65);
            // Every range uses left = oX + r·sin(a) and top = oY + r − r·cos(a): angle 0 gives
            // (oX, oY), 90 gives (oX + r, oY + r) and 180 gives (oX, oY + 2r). Angles above 360
            // match no branch and keep the copied margins.
            if (angle < 90) {
                lp.leftMargin = (int) (Math.sin(angle / 180 * Math.PI) * radius) + oX;
                scissorLp.leftMargin = (int) (Math.sin(angle / 180 * Math.PI) * radius) + oX;
                lp.topMargin = oY + radius - (int) (Math.cos(angle / 180 * Math.PI) * radius);
                scissorLp.topMargin = oY + radius - (int) (Math.cos(angle / 180 * Math.PI) * radius);
            } else if (angle >= 90 && angle < 270) {
                lp.leftMargin = (int) (Math.sin(angle / 180 * Math.PI) * radius) + oX;
                scissorLp.leftMargin = (int) (Math.sin(angle / 180 * Math.PI) * radius) + oX;
                lp.topMargin = oY - (int) (Math.cos(angle / 180 * Math.PI) * radius) + radius;
                scissorLp.topMargin = oY - (int) (Math.cos(angle / 180 * Math.PI) * radius) + radius;
            } else if (angle >= 270 && angle <= 360) {
                lp.leftMargin = (int) (Math.sin(angle / 180 * Math.PI) * radius) + oX;
                scissorLp.leftMargin = (int) (Math.sin(angle / 180 * Math.PI) * radius) + oX;
                lp.topMargin = oY + radius - (int) (Math.cos(angle / 180 * Math.PI) * radius);
                scissorLp.topMargin = oY + radius - (int) (Math.cos(angle / 180 * Math.PI) * radius);
            }
            mScissorsBgIv.setLayoutParams(lp);
            mScissorsIv.setLayoutParams(lp);
            mScissorsBgIv.getLocationInWindow(location);
            // Rotating by the same angle turns the image to follow its path around the circle.
            mScissorsBgIv.setRotation(angle);
        }
    }

    public void setProgressTextView(float progress) {
        if (mProgressTv.getVisibility() != View.VISIBLE) {
            mProgressTv.setVisibility(View.VISIBLE);
        }
        // The number is truncated, so 42.7 shows as "42".
        mProgressTv.setText("" + (int) progress);
    }

    /**
     * A new Timer and task are built for each run because a cancelled java.util.Timer cannot
     * schedule again.
     */
    private void initTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread; once mCount reaches the target the timer is
                // cancelled, but the current step is still sent, so the last value posted equals
                // mProgress.
                if (mCount >= mProgress) {
                    mTimer.cancel();
                }
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putFloat("progress", mCount);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                mCount++;
            }
        };
    }

    public void onStartAnimation() {
        initTimer();
        // The count is reset so that each start replays from 0.
        mCount = 0;
        fetchClothePic();
        if (mClotheCiv.getVisibility() == View.INVISIBLE) {
            mClotheCiv.setVisibility(View.VISIBLE);
        }
        // After a 1 s delay a step runs every 20 ms; for a target of 100 the 101 steps take about
        // 2 s more.
        mTimer.schedule(mTimerTask, 1000, 20);
        mFirstLoad = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtil.d("i can see" + mPosition);
            // Both branches reset the sizes, the ring and the number to zero, reload the picture
            // and restart the animation from 0 each time the page becomes visible.
            if (mPosition != 0 && mClotheBciv != null) {
                ViewGroup.LayoutParams lp = mClotheBciv.getLayoutParams();
                lp.width = (int) (DensityUtil.getwidth() - DensityUtil.dip2px(100));
                lp.height = lp.width;
                mClotheBciv.setLayoutParams(lp);

                ViewGroup.LayoutParams lp2 = mClotheCiv.getLayoutParams();
                lp2.width = (int) (DensityUtil.getwidth() - DensityUtil.dip2px(100));
                lp2.height = lp.width;
                mClotheCiv.setLayoutParams(lp);

                mClotheCiv.setProgress(0);
                setProgressTextView(0);
                fetchClothePic();
                mClotheBciv.setVisibility(View.VISIBLE);
                initHandler();
                onStartAnimation();
            } else {
                if (mClotheBciv != null) {
                    ViewGroup.LayoutParams lp = mClotheBciv.getLayoutParams();
                    lp.width = (int) (DensityUtil.getwidth() - DensityUtil.dip2px(100));
                    lp.height = lp.width;
                    mClotheBciv.setLayoutParams(lp);

                    ViewGroup.LayoutParams lp2 = mClotheCiv.getLayoutParams();
                    lp2.width = (int) (DensityUtil.getwidth() - DensityUtil.dip2px(100));
                    lp2.height = lp.width;
                    mClotheCiv.setLayoutParams(lp);

                    mClotheCiv.setProgress(0);
                    setProgressTextView(0);
                    fetchClothePic();
                    mClotheBciv.setVisibility(View.VISIBLE);
                    initHandler();
                    onStartAnimation();
                }
            }
        } else {
            // mTimer is null if no animation ever started, and cancelling stops further steps
            // while the page is hidden.
            if (mTimer != null) {
                mTimer.cancel();
            }
        }
    }

}
