/*
 * Supplies a ViewPager with one full-page image per guide drawable, in array order.
 * instantiateItem inflates each page and adds it to the container. It returns the page view itself
 * as the key, and isViewFromObject and destroyItem both rely on that. Tapping the last page clears
 * the hosting GuideActivity's mIsStart flag, opens NewHomePageActivity with a fade and finishes
 * the guide.
 */
package com.jalvevo.wanna.adapter.initialize;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.initialize.GuideActivity;

public class GuideViewpagerAdapter extends PagerAdapter {

    /**
     * 上下文
     */
    private Context mContext;

    private GuideActivity mActivity;

    /**
     * 引导页图片
     */
    private int mImageRes[] = {R.drawable.image_guide1, R.drawable.image_guide2, R.drawable.image_guide3, R.drawable.image_guide4, R.drawable.image_guide5, R.drawable.image_guide6, R.drawable.image_guide7};

    public GuideViewpagerAdapter(Context context) {
        this.mContext = context;
        // The cast ties this adapter to GuideActivity; any other context type throws
        // ClassCastException.
        mActivity = (GuideActivity) context;
    }

    @Override
    public int getCount() {
        return mImageRes.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Matches because instantiateItem returns the inflated page view as its key object.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guide_image, null);
        ImageView mIvImage = (ImageView) view.findViewById(R.id.item_guide_iv_image);

        mIvImage.setImageResource(mImageRes[position]);
        mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Only the last page, index 6 of the 7 images, leaves the guide; taps on earlier
                // pages do nothing.
                if (position == (mImageRes.length - 1)) {

                    mActivity.mIsStart = false;

                    mContext.startActivity(new Intent(mContext, NewHomePageActivity.class));
                    mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mActivity.finish();
                }
            }
        });

        container.addView(view);
        return view;
    }


}
