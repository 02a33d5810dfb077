/*
 * Builds each suit row in code (a wide image over the English name, the Chinese name and a gray
 * description) and fills it from a LargeBeautifyBean. Rows are created once and reused through a
 * ViewHolder kept in the view's tag. Each bind only swaps the texts and starts an image load
 * through the shared ImageDownloader loader.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevo.wanna.bean.beautyClothing.LargeBeautifyBean;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

/**
 * 美衣 大装束（套装）条目适配器：套装图片、英文名、中文名和描述
 */
public class BeautifyLargeAdapter extends BaseAdapter {

    private Context mContext;
    private List<LargeBeautifyBean> mListData;

    public BeautifyLargeAdapter(Context context, List<LargeBeautifyBean> listData) {
        mContext = context;
        mListData = listData;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no row is ever requested from it.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row builds its views. Recycled rows reuse the holder saved by setTag below.
        if (convertView == null) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            holder = new ViewHolder();
            holder.mImageView = new ImageView(mContext);
            holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            // Image height is two thirds of the screen width, not the list's width. A 1080 px wide
            // screen gives 720 px.
            layout.addView(holder.mImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width * 2 / 3));
            holder.mTvNameEn = new TextView(mContext);
            holder.mTvNameEn.setTextSize(16);
            layout.addView(holder.mTvNameEn);
            holder.mTvName = new TextView(mContext);
            layout.addView(holder.mTvName);
            holder.mTvDescription = new TextView(mContext);
            holder.mTvDescription.setTextColor(0xff999999);
            layout.addView(holder.mTvDescription);
            convertView = layout;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LargeBeautifyBean bean = mListData.get(position);
        holder.mTvNameEn.setText(bean.getSuitNameEn());
        holder.mTvName.setText(bean.getSuitName());
        holder.mTvDescription.setText(bean.getSuitDescription());
        // Loads asynchronously into the holder's view, so the row is returned before the picture
        // appears.
        ImageDownloader.getInstance(mContext).getImageLoader().displayImage(bean.getSuitPictureUrl(), holder.mImageView);
        return convertView;
    }

    /**
     * Holds the row's child views so binding a recycled row skips rebuilding them.
     */
    private static class ViewHolder {
        private ImageView mImageView;
        private TextView mTvNameEn;
        private TextView mTvName;
        private TextView mTvDescription;
    }
}
