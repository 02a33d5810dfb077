/*
 * Feeds a RecyclerView with one row per SurfaceMaterialBean, each showing the material name with
 * its code, a position counter and a round thumbnail cropped from the item's picture. Tapping the
 * row's content layout opens FabricDetailActiity with the item's detail URL and the bean itself.
 * Tapping the thumbnail marks its mask selected, stores the position in mSelectedIdx and reports
 * it to the ItemClickListener. mSelectedIdx starts from the index passed to the constructor and
 * decides which row's mask is drawn selected on each bind. The list is kept by reference, so
 * counting and binding read whatever it holds at call time.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.content.Intent;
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
import com.jalvevo.wanna.activity.creationClothing.FabricDetailActiity;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 量身定制 选个面料
 */
public class CustomizationFabricDialogAdapter extends RecyclerView.Adapter<CustomizationFabricDialogAdapter.CustomizationFabricViewHolder> {
    private List<SurfaceMaterialBean> mDataList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Thumbnail edge in pixels, converted once from 55 dp; it sizes both the crop appended to the
     * picture URL and the round crop of the loaded bitmap.
     */
    private int mMenuSize;
    private ItemClickListener mListener;
    /**
     * Index of the selected row; a value outside 0..size-1, such as -1, leaves every row drawn
     * unselected.
     */
    private int mSelectedIdx;

    public CustomizationFabricDialogAdapter(Context mContext, List<SurfaceMaterialBean> mDataList, ItemClickListener mListener, int selidx) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mDataList = mDataList;
        this.mListener = mListener;
        mMenuSize = DisplayUtil.dip2px(55);
        mSelectedIdx = selidx;
    }

    @Override
    public CustomizationFabricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomizationFabricViewHolder holder = new CustomizationFabricViewHolder(mLayoutInflater.inflate(R.layout.customization_fabric_dialog_item, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(final CustomizationFabricViewHolder holder, final int position) {

        // Shows the one-based position over the list size, e.g. position 2 in a list of 10 gives
        // "3/10".
        holder.mCntTv.setText((position + 1) + "/" + mDataList.size());
        // Name and code are joined as name(code); a null code appears as the text "null" through
        // string concatenation.
        holder.mNameTv.setText(mDataList.get(position).getMaterialName() + "(" + mDataList.get(position).getManufactoryCode() + ")");
        holder.mContentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The position captured when this row was bound is used at click time, so the
                // intent carries that row's item; the bean must be Serializable to go into the
                // intent as an extra.
                Intent intent = new Intent(mContext, FabricDetailActiity.class);
                intent.putExtra("detailurl", mDataList.get(position).getDetailHtmlUrl());
                intent.putExtra("fabric_bean", (Serializable) mDataList.get(position));
                mContext.startActivity(intent);
            }
        });
        String imgurl = mDataList.get(position).getPictureDefault();
        // The image view is tagged with the row it now shows, so a load started for an earlier
        // row does not land here. With an empty picture URL nothing is loaded, and the image
        // view keeps whatever it already shows.
        holder.mFabricIv.setTag(position);
        if (!CommonMethodUtils.isEmpty(imgurl)) {
            // Appends a crop directive sized by mMenuSize to the picture URL; if mMenuSize were
            // 165, the suffix would be "?imageMogr2/crop/!165x165a50a50".
            imgurl = imgurl + "?imageMogr2/crop/!" + mMenuSize + "x" + mMenuSize + "a50a50";

            LogUtil.v("fabric url is " + imgurl);

            // The listener ignores its view argument and writes to the holder captured here, so
            // the tag check is what ties a result to the right row; started, failed and cancelled
            // loads do nothing and leave the previous image in place.
            ImageDownloader.getInstance(mContext).loadImage(imgurl, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    // This callback runs after the load finishes, so the holder may have been
                    // rebound to another row by then; the bitmap is then skipped, as is a null one.
                    if (holder.mFabricIv != null && loadedImage != null && Integer.valueOf(position).equals(holder.mFabricIv.getTag()))
                        holder.mFabricIv.setImageBitmap(CustomizationCreator.get().getCroppedRoundBitmap(loadedImage, mMenuSize));
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }

        // Each bind sets the mask state both ways, because a recycled holder may still carry the
        // selection of the row it showed before.
        if (position == mSelectedIdx) {
            holder.mFabricMaskIv.setSelected(true);
        } else {
            holder.mFabricMaskIv.setSelected(false);
        }

        holder.mFabricIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // This sets only the tapped row's mask; other rows take their mask state from
                // mSelectedIdx when they are next bound.
                holder.mFabricMaskIv.setSelected(true);
                mSelectedIdx = position;
                // mListener is called without a null check, so the constructor must be given a
                // listener before any thumbnail is tapped.
                mListener.ItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the six views of a row; the constructor has ButterKnife fill the public fields from
     * itemView.
     */
    public static class CustomizationFabricViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customization_fabric_name_tv)
        public TextView mNameTv;

        @BindView(R.id.customization_fabric_cnt_tv)
        public TextView mCntTv;

        @BindView(R.id.customization_fabric_detail_iv)
        public ImageView mDetailIv;

        @BindView(R.id.customization_fabric_content_ll)
        public LinearLayout mContentLl;

        @BindView(R.id.customization_fabric_mask_iv)
        public ImageView mFabricMaskIv;

        @BindView(R.id.customization_fabric_iv)
        public ImageView mFabricIv;

        public CustomizationFabricViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the position of the thumbnail that was tapped.
     */
    public interface ItemClickListener {
        public void ItemClick(int position);

    }
}
