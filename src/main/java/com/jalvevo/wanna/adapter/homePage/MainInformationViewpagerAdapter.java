/*
 * Supplies the home-page banner ViewPager with one page per banner, taken either from server
 * ScrollInfosBean entries or from local drawable resources. Both constructors pad lists of two or
 * more with a copy of the last item in front and a copy of the first item behind. A pager can then
 * jump from a padded end to its twin, so the banners appear to loop. instantiateItem inflates a
 * page, picks a GIF view or a plain image view by URL, downloads the image, and attaches a click
 * that opens ScrollInfoDetailActivity with the banner's fields. Resource pages show only the
 * drawable and ignore clicks. Each image view instantiated for a banner is also appended to
 * mListViews, which getmListViews returns.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.ScrollInfoDetailActivity;
import com.jalvevo.wanna.bean.homePage.HomePageBean.ReturnDataBean.ScrollInfosBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.GifMovieView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MainInformationViewpagerAdapter extends PagerAdapter {

    /**
     * Grows by one view for each banner page instantiated; destroyItem does not remove entries
     * from it.
     */
    private List<ImageView> mListViews = new ArrayList<>();
    private Context mContext;
    /**
     * Set only by the resource constructor; it stays null when pages come from banners.
     */
    private int[] mImageRes;
    /**
     * Padded copy of the caller's list, so later changes to the caller's list do not reach the
     * pager; null marks resource mode.
     */
    private List<ScrollInfosBean> scrollInfos = new ArrayList<>();
    
    /**
     * scrollInfos为所有轮播图的列表，
     * 多于一张时在首尾各补一张，用于循环滑动
     *  
     * @param scrollInfos
     */
    public MainInformationViewpagerAdapter(Context context, List<ScrollInfosBean> scrollInfos) {
        this.mContext = context;
        this.scrollInfos.addAll(scrollInfos);
        
        
        // Lists of zero or one item are left unpadded, so a single banner shows as exactly one
        // page.
        if(this.scrollInfos.size() > 1){
            // Both copies are read from the caller's list, not the padded field, so the order of
            // these two calls does not change the result: banners A, B, C end up as C, A, B, C, A.
            this.scrollInfos.add(scrollInfos.get(0));
            this.scrollInfos.add(0,scrollInfos.get(scrollInfos.size() - 1));
        }
    }

    /**
     * The from argument is ignored. Resources are padded in the same way: {1,2,3} becomes
     * {3,1,2,3,1}. scrollInfos is null here, so the pages come from the resources.
     */
    public MainInformationViewpagerAdapter(Context context, int[] imageRes, String from) {
        this.mContext = context;
        this.scrollInfos = null;
        if(imageRes.length > 1){
            mImageRes = new int[imageRes.length + 2];
            mImageRes[0] = imageRes[imageRes.length - 1];
            mImageRes[mImageRes.length -1] = imageRes[0];
            for (int i = 0; i< imageRes.length;i ++){
                mImageRes[i + 1] = imageRes[i];
            }
        }else {
            // Cloning keeps the adapter's array independent of later writes to the caller's array.
            mImageRes = imageRes.clone();
        }
    }
    
    public List<ImageView> getmListViews() {
        return mListViews;
    }
    
    public List<ScrollInfosBean> getScrollInfos() {
        return scrollInfos;
    }
    
    @Override
    public int getCount() {
        // Only the resource constructor leaves scrollInfos null.
        return scrollInfos == null ? mImageRes.length : scrollInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A resource page has no banner bean.
        final ScrollInfosBean scrollInfosBean = scrollInfos == null ? null : scrollInfos.get(position);
        //添加guideview
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_pager, null);
        final GifMovieView mIvGifImage = (GifMovieView) view.findViewById(R.id.guide_item_gif_image);
        final ImageView mImage = (ImageView) view.findViewById(R.id.guide_item_image);
        if (null != scrollInfos) {
            // Encoded slashes are turned back into "/" and a thumbnail query with the screen width
            // is appended, so ".../a.png" on a 1080-px screen becomes
            // ".../a.png?imageMogr2/thumbnail/1080".
            String url = scrollInfos.get(position).getNewsImage().replace("%2F","/");
            url = url + "?imageMogr2/thumbnail/" + WannaApp.getInstance().mScreenWidth;
            // The test looks for "gif" anywhere in the full URL, query included, not only in the
            // extension.
            if (url.contains("gif")) {
                //GIF File
                mIvGifImage.setVisibility(View.VISIBLE);
                mImage.setVisibility(View.GONE);
                mListViews.add(mIvGifImage);
                // The GIF is saved under Constants.VIEWPAGER_PATH with a name made from
                // "viewpager" plus the file name of the decoded image path, so the thumbnail query
                // is not part of the file name. The callback's response string is then opened as
                // that file's path.
                HttpClientManager.downloadAsyn(url, Constants.VIEWPAGER_PATH, "viewpager" + HttpClientManager.getFileName(scrollInfos.get(position).getNewsImage().replace("%2F","/")), new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String response, Headers headers) {
                        try {
                            // If the file cannot be opened, only a stack trace is printed and the
                            // GIF view stays blank.
                            mIvGifImage.setMovieResource(new FileInputStream(response));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Request request, String response) {
                        // A failed download is only logged, and the page stays without an image.
                        LogUtil.i(response);
                    }
                });
            } else {
                // Not GIF File
                mIvGifImage.setVisibility(View.GONE);
                mImage.setVisibility(View.VISIBLE);
                LogUtil.e("banner_url ======> " + url);
                mListViews.add(mImage);
                ImageDownloader.getInstance(mContext).displayImage(url, mImage);
            }
        } else {
            // Resource pages draw into the GIF view; the plain image view keeps whatever
            // visibility the layout gives it.
            mIvGifImage.setImageResource(mImageRes[position]);
        }
        container.addView(view);
        // This listener and the next drop the bitmap when their view leaves the window, which
        // releases the image memory of pages the pager has removed.
        mIvGifImage.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                //release the image when detached
                mIvGifImage.setImageBitmap(null);
            }
        });
        mImage.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                //release the image when detached
                mImage.setImageBitmap(null);
            }
        });
        //添加点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A resource page has no detail to open.
                if (scrollInfos == null) {
                    return;
                }
                // position is the padded index, so a padded end page opens the same banner as the
                // real page it copies.
                Intent intent = new Intent(mContext, ScrollInfoDetailActivity.class);
                intent.putExtra("detail_url",scrollInfos.get(position).getNewsDesc());
                intent.putExtra("from","banner");
                intent.putExtra("title",scrollInfos.get(position).getNewsTitle());
                intent.putExtra("bannerId",scrollInfos.get(position).getNewsId());
                intent.putExtra("bannerContent",scrollInfos.get(position).getShareDescription());
                intent.putExtra("bannerShareImg",scrollInfos.get(position).getShareImageUrl());
                intent.putExtra("bannerShare","首页轮播");
                Bundle bundle = new Bundle();
                // The bean itself also goes in as a Serializable extra under "bannerLy", alongside
                // the separate string extras.
                bundle.putSerializable("bannerLy", scrollInfosBean);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

                // Logs the banner entry with its id after the detail screen is started.
                ZhuGeIOAdapterUtil.markEnterBanner(scrollInfos.get(position).getNewsId());
            }
        });
        return view;
    }
    
}
