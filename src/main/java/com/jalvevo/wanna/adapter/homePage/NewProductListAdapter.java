/*
 * Shows the new-product series as a RecyclerView list of images, each loaded from a resized image
 * URL. Tapping an item opens ScrollInfoDetailActivity with that item's detail link, title, id and
 * share fields. The click listener is attached once per holder when the holder is created, and it
 * reads the holder's current adapter position at click time, so it stays correct after the holder
 * is rebound to another item. mListData is held by reference, not copied.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.ScrollInfoDetailActivity;
import com.jalvevo.wanna.bean.homePage.HomePageBean;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

import java.util.List;

/**
 * 新品系列adapter
 */
public class NewProductListAdapter extends RecyclerView.Adapter<NewProductListAdapter.ViewHolder> {
    
    private Context mContext;
    /**
     * Shared with the caller and may be null, in which case the list shows no items.
     */
    private List<HomePageBean.ReturnDataBean.NewProductSeriesBean.NewProductSeriesListBean> mListData;

    public NewProductListAdapter(Context mContext, List<HomePageBean.ReturnDataBean.NewProductSeriesBean.NewProductSeriesListBean> mListData) {
        super();
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @Override
    public NewProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_product_list, parent, false);
        final NewProductListAdapter.ViewHolder viewholder = new NewProductListAdapter.ViewHolder(v);
        // One listener per holder rather than one per bind, because the position is looked up on
        // every click.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(mContext, ScrollInfoDetailActivity.class);
                // getAdapterPosition returns NO_POSITION (-1) while an update is pending; a click
                // at that moment is ignored.
                if (viewholder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The position is read again for each extra; the NO_POSITION check above covers
                // every one of these lookups.
                intent.putExtra("detail_url",mListData.get(viewholder.getAdapterPosition()).getNewsDesc());
                // Uses the same "from" value as the home banner pager.
                intent.putExtra("from","banner");
                intent.putExtra("title",mListData.get(viewholder.getAdapterPosition()).getNewsTitle());
                intent.putExtra("bannerId",mListData.get(viewholder.getAdapterPosition()).getNewsId());
                intent.putExtra("bannerContent",mListData.get(viewholder.getAdapterPosition()).getShareDescription());
                intent.putExtra("bannerShareImg",mListData.get(viewholder.getAdapterPosition()).getShareImageUrl());
                mContext.startActivity(intent);
                //事件统计
                ZhuGeIOAdapterUtil.markPressHomeNewStyle(mListData.get(viewholder.getAdapterPosition()).getNewsId());
            }
        });
        return viewholder;
    }

    @Override
    public void onBindViewHolder(NewProductListAdapter.ViewHolder holder, int position) {
        final HomePageBean.ReturnDataBean.NewProductSeriesBean.NewProductSeriesListBean bean = mListData.get(position);
        // Requests a thumbnail as wide as the screen at quality 100. On a 1080-px screen with API
        // 17 or later, the URL ends "?imageMogr2/thumbnail/1080/q/100/format/webp".
        String url = bean.getNewsImage()+"?imageMogr2/thumbnail/"+ WannaApp.getInstance().mScreenWidth+"/q/100";
        // Devices below API 17 get no format parameter, so they receive the default format instead
        // of WebP.
        if (Build.VERSION.SDK_INT >= 17) {
            url = url + "/format/webp";
        }
        ImageDownloader.getInstance(mContext).displayImage(url,holder.mImg);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder is never called to read it.
        return mListData!=null?mListData.size():0;
    }

    /**
     * Holds the single image view so that binding does not have to look it up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg;//图片

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.item_new_product_list_img);
        }
    }
}
