/*
 * Supplies a ViewPager with one page per suit-style entry. Each page is a newly inflated image
 * loaded from the entry's style URL, with a thumbnail query sized to the screen width. Tapping a
 * page opens SuitStyleActivity with that entry's ids and title and records the press. setSuitList
 * swaps the list and calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE,
 * the pager then destroys and rebuilds every page. isViewFromObject and destroyItem depend on
 * instantiateItem returning the page view itself as the page key.
 */
package com.jalvevo.wanna.adapter.homePage.styleview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.SuitStyleActivity;
import com.jalvevo.wanna.bean.homePage.HomePageBean;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

import java.util.List;

public class HorizontalPagerAdapter extends PagerAdapter {

    private Context mContext;
    private boolean mIsTwoWay;
    private LayoutInflater mLayoutInflater;
    List<HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean> suitList;

    /**
     * The refresh runs before the size is logged. With POSITION_NONE, this refresh rebuilds every
     * page from the new list.
     */
    public void setSuitList(List<HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean> suitList) {
        this.suitList = suitList;
        this.notifyDataSetChanged();
        LogUtil.e("HorizontalPagerAdapter---->" + suitList.size());
    }

    public HorizontalPagerAdapter(Context context, boolean isTwoWay) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mIsTwoWay = isTwoWay;
    }

    /**
     * Outside two-way mode the full list size is returned, so setSuitList must be called before
     * the pager first asks for a count.
     */
    @Override
    public int getCount() {
        // In two-way mode the count is at most 6, limited by the list size, and 0 before a list is
        // set.
        if (mIsTwoWay) {
            return suitList == null ? 0 : Math.min(6, suitList.size());
        }
        return suitList.size();
    }

    /**
     * Marks every existing page as stale, so after any data change the pager removes all pages and
     * calls instantiateItem again instead of keeping old ones.
     */
    @Override
    public int getItemPosition(Object object){
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_horizontal_viewpager_layout, container, false);
        final HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean bean = suitList.get(position);
        ImageView mImg = (ImageView) itemView.findViewById(R.id.img_item);

        // With a screen width of 1080, a style URL U becomes "U?imageMogr2/thumbnail/1080/q/100".
        String imgUrl = bean.getStyleUrl() + "?imageMogr2/thumbnail/"+ WannaApp.getInstance().mScreenWidth+"/q/100";
        // The "/format/webp" suffix is appended only on API level 17 and above, giving for example
        // "U?imageMogr2/thumbnail/1080/q/100/format/webp".
        if (Build.VERSION.SDK_INT >= 17) {
            imgUrl += "/format/webp";
        }
        LogUtil.e("url--------->"+ imgUrl);
        ImageDownloader.getInstance(mContext)
                .displayImage(imgUrl, mImg);
        // The pager expects instantiateItem to attach the page to the container itself before
        // returning its key.
        container.addView(itemView);

        // The listener captures the bean for this position, so a tap always uses the entry the
        // page was built from.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before the click is handled.
                VdsAgent.onClick(this, view);
                Intent intent = new Intent();
                intent.putExtra("styleId", bean.getStyleId());
                intent.putExtra("categoryId", bean.getCategoryId());
                intent.putExtra("title", bean.getStyle());
                intent.setClass(mContext, SuitStyleActivity.class);
                mContext.startActivity(intent);
                // The press is recorded with the same style and category ids that were passed to
                // the activity.
                ZhuGeIOAdapterUtil.markPressHomeSuit(bean.getStyleId(), bean.getCategoryId());
            }
        });
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so equality identifies the page.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem always returns the inflated View as the key.
        container.removeView((View) object);
    }
}
