/*
 * Shows the chosen pictures in a grid of square cells, three per row, each with a delete button.
 * While fewer than the maximum are chosen, a trailing add cell follows them. Clicks and deletes
 * are only reported to the two listeners. The owner changes its own list and calls setImages again
 * to redraw. Pictures are drawn through the shared ImagePicker loader.
 */
package com.jalvevo.wanna.activity.buyersshow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevo.wanna.activity.buyersshow.bean.ImageItem;

import java.util.ArrayList;

/**
 * 晒图时已选图片的网格：每张图右上角可删除，未满时最后一格是“添加”（位置回调 -1）
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewDeleteItemListener {
        void onItemDeleteClick(int position);
    }

    /**
     * Position handed to the item listener when the add cell is clicked. Picture indexes start at
     * 0, so it stands apart from them.
     */
    private static final int IMAGE_ITEM_ADD = -1;
    private Activity mActivity;
    private ArrayList<ImageItem> mImages = new ArrayList<>();
    private int mMaxImgCount;
    private OnRecyclerViewItemClickListener mItemClickListener;
    private OnRecyclerViewDeleteItemListener mDeleteListener;

    public ImagePickerAdapter(Activity activity, ArrayList<ImageItem> images, int maxImgCount) {
        mActivity = activity;
        mMaxImgCount = maxImgCount;
        // images must not be null. It is copied, so later changes to the caller's list do not show
        // until setImages is called again.
        setImages(images);
    }

    public void setImages(ArrayList<ImageItem> images) {
        mImages = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setDeleteItemListener(OnRecyclerViewDeleteItemListener listener) {
        mDeleteListener = listener;
    }

    @Override
    public int getItemCount() {
        // The add cell appears only below the limit. For example, 3 of 9 pictures gives 4 cells,
        // and 9 of 9 gives 9 cells with no add cell.
        return mImages.size() < mMaxImgCount ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A third of the parent width makes three square cells per row. If the parent has no width
        // yet, the cell falls back to wrap content.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout cell = new FrameLayout(mActivity);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // Converts 4 dp to pixels, for example 12 px at density 3.
        int pad = (int) (4 * mActivity.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        ViewHolder holder = new ViewHolder(cell);
        holder.image = new ImageView(mActivity);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.image.setBackgroundColor(0xfff0f0f0);
        cell.addView(holder.image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        holder.add = new TextView(mActivity);
        holder.add.setText("+");
        holder.add.setTextSize(30);
        holder.add.setGravity(Gravity.CENTER);
        cell.addView(holder.add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        holder.delete = new TextView(mActivity);
        holder.delete.setText("×");
        holder.delete.setTextColor(0xffffffff);
        holder.delete.setBackgroundColor(0x99000000);
        // The delete label gets twice the cell padding on each side, 8 dp, to make it easier to
        // tap.
        holder.delete.setPadding(pad * 2, 0, pad * 2, 0);
        cell.addView(holder.delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any position past the last picture is the add cell, which shows "+" and hides the delete
        // button.
        final boolean isAdd = position >= mImages.size();
        holder.add.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            // Cleared so that a recycled holder does not keep showing an earlier picture.
            holder.image.setImageDrawable(null);
        } else {
            ImagePicker.getInstance().getImageLoader().displayImage(mActivity, mImages.get(position).path, holder.image, 0, 0);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The adapter position is read at click time rather than captured at bind
                    // time, so it stays right after earlier cells have been removed.
                    mItemClickListener.onItemClick(v, isAdd ? IMAGE_ITEM_ADD : holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null) {
                    // Also read at click time. The position is an index into the picture list the
                    // owner passed to setImages.
                    mDeleteListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView add;
        TextView delete;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
