/*
 * Pages through finished customizations, one page for each list of part-image URLs in mPics. Each
 * page is a WannaImageView that blends its parts into one picture the width of the screen. A
 * successful render also stores the bitmap in the shared CustomizationStore at the page's index.
 * Live page views are tracked in mListViews from creation until the pager destroys them.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.view.WannaImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制完成页的图片翻页：每页把一组部件图合成为一张效果图
 */
public class CustomMadeDetailVpAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * One inner list per page; the outer size sets the page count.
     */
    private ArrayList<ArrayList<String>> mPics;
    private String mIsSuit = "0";
    /**
     * Views currently instantiated, kept in creation order rather than page order.
     */
    private List<WannaImageView> mListViews = new ArrayList<>();

    public CustomMadeDetailVpAdapter(Context context, ArrayList<ArrayList<String>> pics) {
        mContext = context;
        mPics = pics;
    }

    public void setIsSuit(String isSuit) {
        mIsSuit = isSuit;
    }

    public List<WannaImageView> getmListViews() {
        return mListViews;
    }

    /**
     * 图片是正方形，页面高度取屏幕宽度；由使用者设置翻页控件的高度
     */
    public void setPagerHeight(int height) {
    }

    @Override
    public int getCount() {
        return mPics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        if (position == 0) {
            setPagerHeight(width);
        }
        WannaImageView imageView = new WannaImageView(mContext);
        // The page's URL list is copied, so the view never shares the adapter's list. The screen
        // width is passed as the render size.
        imageView.addPicsBlend(new ArrayList<>(mPics.get(position)), new WannaImageView.RenderPicCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The store's list has to hold a slot for each page already. A result whose index
                // is past its end is dropped, for example page 3 against a two-element list.
                List<Bitmap> bitmaps = CustomizationStore.get().getmListCustomCompleteBitmaps();
                if (position < bitmaps.size()) {
                    bitmaps.set(position, bitmap);
                }
            }

            @Override
            public void onFailure() {
            }
        }, width);
        mListViews.add(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Removing the view here keeps mListViews limited to pages the pager still holds.
        mListViews.remove(object);
    }
}
