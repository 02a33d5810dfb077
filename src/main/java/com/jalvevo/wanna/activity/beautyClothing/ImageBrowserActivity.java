/*
 * Shows a list of image URLs full screen, one per page, starting at a given position and closing
 * on a single tap.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.CreationClothing.PhotoView;
import com.jalvevo.wanna.view.CreationClothing.PhotoViewAttacher;

import java.util.ArrayList;

/**
 * 大图浏览：extras urls（图片地址列表）、position（起始位置），单击返回
 */
public class ImageBrowserActivity extends BaseActivity {

    private ArrayList<String> mUrls;
    private TextView mTvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        mUrls = getIntent().getStringArrayListExtra("urls");
        // A missing "urls" extra gives an empty pager instead of a NullPointerException in
        // getCount.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        ViewPager pager = (ViewPager) findViewById(R.id.image_browser_vp);
        mTvIndex = (TextView) findViewById(R.id.image_browser_index_tv);
        pager.setAdapter(new PagerAdapter() {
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
                // A new PhotoView is made for each page as the pager asks. destroyItem removes it
                // again once the page leaves the pager's kept range.
                PhotoView photoView = new PhotoView(ImageBrowserActivity.this);
                ImageDownloader.getInstance(mContext).displayImage(mUrls.get(position), photoView);
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                // instantiateItem must add the view to the container and return it as the key,
                // because isViewFromObject compares the two by identity.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The label is set by hand for the start page, because setCurrentItem may not fire
        // onPageSelected when it lands on page 0.
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Positions are 0-based, so page 2 of 5 shows "3/5". With no images the label is blank.
        mTvIndex.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }
}
