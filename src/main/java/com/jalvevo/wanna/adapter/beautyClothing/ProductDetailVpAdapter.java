/*
 * Pages through product images, and a tap on any page opens ImageBrowserActivity at that index. A
 * page shows the bitmap already held in mListBitmaps for its position if there is one. Otherwise
 * it downloads the URL with the thumbnail suffix appended and adds the result to that list only
 * when it lands at the next free index. Subclasses implement setPagerHeight, which receives the
 * first image's height once it loads. The bitmap list is handed out live through getmListBitmaps.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.ImageBrowserActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductDetailVpAdapter extends PagerAdapter {
    private ArrayList<String> mListImage;
    private Context mContext;
    /**
     * A bitmap is appended only when it belongs at the next index, so an index here always matches
     * its page position.
     */
    private List<Bitmap> mListBitmaps = new ArrayList<>();

    /**
     * The context must be an Activity, because the tap handler casts it to set the transition
     * animation.
     */
    public ProductDetailVpAdapter(Context context, ArrayList<String> listImage) {
        mContext = context;
        mListImage = listImage;
    }

    @Override
    public int getCount() {
        return mListImage.size();
    }

    public List<Bitmap> getmListBitmaps() {
        return mListBitmaps;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the whole test.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_detail_pager, null);
        ImageView mIvImage = (ImageView) view.findViewById(R.id.product_detail_vp_item_iv_image);

        // Example: with pages 0 and 1 cached (size 2), page 1 draws from memory while page 2
        // downloads.
        if (mListBitmaps.size() > position) {
            mIvImage.setImageBitmap(mListBitmaps.get(position));
        } else {
            LogUtil.d("image_url = " + mListImage.get(position) + InterfaceConstants.IMAGE_THUMBNAILS_URL);
            ImageDownloader.getInstance(mContext).displayImage(mListImage.get(position) + InterfaceConstants.IMAGE_THUMBNAILS_URL, mIvImage,
                    WannaApp.getInstance().initOptions(R.drawable.icon_image_default), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // A failed load still adds a placeholder, keeping the cached bitmaps
                            // aligned with page positions.
                            if (mListBitmaps.size() == position) {
                                mListBitmaps.add(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_image_default));
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // Only page 0's loaded height is reported; other pages never affect
                            // it.
                            if (position == 0) {
                                setPagerHeight(loadedImage.getHeight());
                            }
                            // Out-of-order results are not cached: if page 3 finishes while the
                            // list holds 2 bitmaps, it is dropped and a later rebuild of page 3
                            // downloads it again. Page 2 arriving afterwards is still appended at
                            // index 2.
                            if (mListBitmaps.size() == position) {
                                mListBitmaps.add(loadedImage);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }
                    });
        }
        mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, ImageBrowserActivity.class);
                // Passes the plain URL list, without the thumbnail suffix, together with the
                // tapped index.
                intent.putExtra("position", position);
                intent.putExtra("urls", mListImage);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.zoom_enter, R.anim.fade_out_animation);
            }
        });
        // The pager needs instantiateItem to add the view to the container itself; destroyItem
        // removes it again.
        container.addView(view);
        return view;
    }

    /**
     * Receives page 0's bitmap height in pixels each time that page finishes a download.
     */
    public abstract void setPagerHeight(int height);
}
