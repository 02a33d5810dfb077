/*
 * Shows measurement records under a header row whose image calls MeasureActionsCreator's
 * queryNewCityData. The header is inflated in the constructor and kept in a static field, and
 * MyViewHolder checks that field to choose between finding the reservation image and ButterKnife
 * binding. Data rows sit one position after the header, so getItemCount adds one and
 * getRealPosition subtracts one. A tapped row stores its data index in mSelectIndex, which every
 * later bind compares against to set the selected state, and that index goes to the
 * ItemClickListener.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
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
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;

import java.util.ArrayList;
import java.util.List;

public class MicroMeasureRecordAdapter extends RecyclerView.Adapter<MicroMeasureRecordAdapter.MyViewHolder> {
    public final int HEADER_VIEW = 0;
    public final int NORMAL_VIEW = 1;
    private List<String> mDataList = new ArrayList<String>();
    private Context mContext;
    /**
     * Static, so every instance shares it: each new adapter replaces it, and MyViewHolder compares
     * row views against whichever header was inflated last.
     */
    public static View mHeaderView;
    private ItemClickListener mListener;
    /**
     * Data index of the selected row; starting at 0, the first data row shows as selected before
     * any tap.
     */
    private int mSelectIndex;

    public interface ItemClickListener {
        void ItemClick(int position);
    }

    public MicroMeasureRecordAdapter(Context activity, List<String> data, ItemClickListener listener) {
        this.mDataList = data;
        this.mContext = activity;
        this.mListener = listener;
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.measure_reserve_layout, null);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return HEADER_VIEW;
        }

        return NORMAL_VIEW;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        //区分类别
        if (mHeaderView != null && viewType == HEADER_VIEW) {
            holder = new MyViewHolder(mHeaderView);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.micro_measure_list_layout, null);
            holder = new MyViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (getItemViewType(position) == HEADER_VIEW) {
            holder.reservationIv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    MeasureActionsCreator.get().queryNewCityData();
                }
            });
        } else {
            // Example: with three records getItemCount is 4, and a holder at layout position 2
            // maps to data index 1.
            final int pos = getRealPosition(holder);
            holder.nameTv.setText("");
            holder.timeTv.setText("");
            holder.contentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Only the tapped row is marked at once; other rows pick up the new
                    // mSelectIndex when they are next bound.
                    holder.contentLl.setSelected(true);
                    mSelectIndex = pos;
                    mListener.ItemClick(pos);
                }
            });
            // Both branches are needed because a recycled holder may still carry the selected
            // state from an earlier row.
            if (pos == mSelectIndex) {
                holder.contentLl.setSelected(true);
            } else {
                holder.contentLl.setSelected(false);
            }
        }
    }

    public int getRealPosition(MyViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        if (mHeaderView == null) {
            return mDataList.size();
        } else {
            return mDataList.size() + 1;
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.measure_content_ll)
        LinearLayout contentLl;
        @BindView(R.id.measure_data_name_tv)
        TextView nameTv;
        @BindView(R.id.measure_data_time_tv)
        TextView timeTv;
        @BindView(R.id.measure_data_detail_tv)
        TextView detailTv;
        ImageView reservationIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The identity check against the static header picks the path: the header has no
            // ButterKnife fields to bind, and data rows have no reservation image.
            if (itemView == mHeaderView) {
                reservationIv = (ImageView) mHeaderView.findViewById(R.id.measure_reservation_iv);
            } else {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
