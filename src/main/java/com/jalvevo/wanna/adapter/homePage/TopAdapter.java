/*
 * Shows category names as a horizontal strip of text cells. The current category is an index
 * compared at bind time. A tap reports the holder's position to the single OnItemClickListener.
 * setData replaces the list and redraws, but setCurrentPosition does not.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvevo.wanna.bean.CategoryTranslateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按分类浏览：顶部横向的分类名称，当前分类高亮，点击回调位置
 */
public class TopAdapter extends RecyclerView.Adapter<TopAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context mContext;
    /**
     * Starts empty, so the strip shows nothing before setData.
     */
    private List<CategoryTranslateBean> mData = new ArrayList<>();
    private int mCurrentPosition;
    private OnItemClickListener mListener;

    public TopAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CategoryTranslateBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int position) {
        // Only stores the index. The new highlight shows after the next redraw.
        mCurrentPosition = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        int pad = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        // Vertical padding is half the horizontal: 15dp on the sides and 7.5dp top and bottom,
        // which is 45 and 22 px at density 3.
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mTvName.setText(mData.get(position).getName());
        holder.mTvName.setTextColor(position == mCurrentPosition ? 0xff000000 : 0xff999999);
        holder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // getAdapterPosition reads the position at tap time, so it stays correct after
                    // items move. It is -1 (NO_POSITION) while the item is being removed.
                    mListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        ViewHolder(TextView itemView) {
            super(itemView);
            mTvName = itemView;
        }
    }
}
