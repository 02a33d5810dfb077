/*
 * Feeds a RecyclerView of color choices for a customization dialog. Each row shows an "n/total"
 * counter, the color name, a picture downloaded from the color's URL, and a mask view whose
 * selected state marks the chosen color. A tap on the picture records its position in mSelectedIdx
 * and tells the ItemClickListener given at construction. Later binds read mSelectedIdx to decide
 * which row's mask is selected.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.bean.beautyClothing.MicroCusColorBean;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

public class CustomizationColorDialogAdapter extends RecyclerView.Adapter<CustomizationColorDialogAdapter.CustomizationColorViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MicroCusColorBean> mDataList;
    private ItemClickListener mListener;
    /**
     * Size in pixels for the picture bitmap, converted once from 55 dp in the constructor.
     */
    private int mMenuSize;
    /**
     * Stays -1 until a color is tapped; only the click handler sets it.
     */
    private int mSelectedIdx = -1;

    public CustomizationColorDialogAdapter(Context mContext, List<MicroCusColorBean> data, ItemClickListener jianPanListener) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mDataList = data;
        this.mListener = jianPanListener;
        mMenuSize = DisplayUtil.dip2px(55f);
    }

    @Override
    public CustomizationColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the root of the item layout are not
        // applied.
        return new CustomizationColorViewHolder(mLayoutInflater.inflate(R.layout.customization_color_dialog_item, null));
    }

    @Override
    public void onBindViewHolder(final CustomizationColorViewHolder holder, final int position) {
        // The counter is one-based: the third of eight colors shows "3/8".
        holder.mCntTv.setText((position + 1) + "/" + mDataList.size());
        holder.mNameTv.setText((mDataList.get(position).getColorName()));
        String url = mDataList.get(position).getColorPictureurl();
        // The image view is tagged with the position it now shows, so a load started for an
        // earlier position does not land here. With an empty url no load is started and a
        // recycled row keeps the image it held before.
        holder.mcolorIv.setTag(position);
        if (!CommonMethodUtils.isEmpty(url)) {
            ImageDownloader.getInstance(mContext).loadImage(url, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    // The load ends later; by then the holder may be bound to another position,
                    // and the bitmap is then dropped.
                    if (holder.mcolorIv != null && bitmap != null && Integer.valueOf(position).equals(holder.mcolorIv.getTag())) {
                        // The loaded bitmap is passed with mMenuSize to CustomizationCreator's
                        // getCroppedRoundBitmap, and the result is shown.
                        holder.mcolorIv.setImageBitmap(CustomizationCreator.get().getCroppedRoundBitmap(bitmap, mMenuSize));
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }


        // The mask state is set on every bind, so a recycled holder does not keep the mark of the
        // row it showed before.
        if (position == mSelectedIdx) {
            holder.mcolorMaskIv.setSelected(true);
        } else {
            holder.mcolorMaskIv.setSelected(false);
        }

        // The tap listener sits on the color picture, not on the mask or the whole row.
        holder.mcolorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only this holder's mask is marked here and no refresh is requested. Another row
                // whose mask was selected changes only when it is bound again.
                holder.mcolorMaskIv.setSelected(true);
                mSelectedIdx = position;
                // mListener is called without a null check, so the adapter needs a non-null
                // listener.
                mListener.ItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public static class CustomizationColorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customization_color_name_tv)
        public TextView mNameTv;
        @BindView(R.id.customization_color_cnt_tv)
        public TextView mCntTv;
        @BindView(R.id.customization_color_content_ll)
        public LinearLayout mContentLl;
        @BindView(R.id.customization_color_mask_iv)
        public ImageView mcolorMaskIv;
        @BindView(R.id.customization_color_iv)
        public ImageView mcolorIv;


        public CustomizationColorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row's zero-based position.
     */
    public interface ItemClickListener {
        void ItemClick(int postion);
    }
}
