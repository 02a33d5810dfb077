/*
 * Binds recommended goods to cells built entirely in code: an image, a one-line name and a gold
 * price. onCreateViewHolder sizes the image once per holder from the parent's width.
 * onBindViewHolder fills the texts and starts an image load through the shared loader.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevo.wanna.bean.beautyClothing.RecommendBean;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

/**
 * 购物车下方的推荐商品网格：图片、名称、售价（点击由列表上的 OnRecyclerItemClickListener 处理）
 */
public class ShoppingCartRecommendAdapter extends RecyclerView.Adapter<ShoppingCartRecommendAdapter.ViewHolder> {

    private List<RecommendBean> mData;
    private Context mContext;

    public ShoppingCartRecommendAdapter(List<RecommendBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (5 * mContext.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(layout);
        holder.mIvImage = new ImageView(mContext);
        holder.mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Image height is half the parent width minus both side paddings. A 1080 px parent at
        // density 3 gives 540 − 30 = 510 px. Before the parent is laid out its width is 0, so the
        // image falls back to wrap_content.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 2 - 2 * pad : ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.addView(holder.mIvImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        holder.mTvName = new TextView(mContext);
        // A single line keeps cells the same height when names run long.
        holder.mTvName.setSingleLine(true);
        layout.addView(holder.mTvName);
        holder.mTvPrice = new TextView(mContext);
        holder.mTvPrice.setTextColor(0xffc8a063);
        layout.addView(holder.mTvPrice);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecommendBean bean = mData.get(position);
        holder.mTvName.setText(String.valueOf(bean.getGoodsName()));
        // The price is shown as stored, after a yuan sign, with no formatting.
        holder.mTvPrice.setText("¥" + bean.getGoodsSellPrice());
        ImageDownloader.getInstance(mContext).getImageLoader().displayImage(bean.getGoodsImage(), holder.mIvImage);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    /**
     * The fields are filled in by onCreateViewHolder, not by this constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImage;
        TextView mTvName;
        TextView mTvPrice;

        ViewHolder(LinearLayout itemView) {
            super(itemView);
        }
    }
}
