/*
 * Pages through fabric detail images given by URL. Each page is an ImageView. When a load
 * completes, the adapter copies the bitmap, shows the copy and keeps it in mListBitmaps, which the
 * caller reads through getmListBitmaps to recycle.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvevo.wanna.utils.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 面料详情图片翻页；页面显示的位图是本适配器自己的副本，关闭对话框时由使用者回收
 */
public class FabricDeatilVpAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mUrls;
    /**
     * Filled in completion order, not page order. A page built again after destroyItem appends
     * another copy.
     */
    private List<Bitmap> mListBitmaps = new ArrayList<>();

    public FabricDeatilVpAdapter(Context context, List<String> urls) {
        mContext = context;
        mUrls = urls;
    }

    public List<Bitmap> getmListBitmaps() {
        return mListBitmaps;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageDownloader.getInstance(mContext).getImageLoader().loadImage(mUrls.get(position), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Makes an immutable ARGB_8888 copy, so recycling it leaves the loader's original
                // bitmap untouched.
                Bitmap copy = loadedImage.copy(Bitmap.Config.ARGB_8888, false);
                mListBitmaps.add(copy);
                imageView.setImageBitmap(copy);
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; its bitmap stays in mListBitmaps.
        container.removeView((View) object);
    }
}
