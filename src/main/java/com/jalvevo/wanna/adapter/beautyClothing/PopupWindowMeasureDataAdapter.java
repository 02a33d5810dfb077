/*
 * Lists measurement records, one row per NewMeasureListBean.ReturnData, showing the measurer's
 * name and the measure date, using the given MicroCustomizationActivity as the inflation context.
 * A click on a row sends its current adapter position to the
 * CustomizationFabricDialogAdapter.ItemClickListener passed to the constructor.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;

import java.util.List;

public class PopupWindowMeasureDataAdapter extends RecyclerView.Adapter<PopupWindowMeasureDataAdapter.MyViewHolder> {
    private MicroCustomizationActivity mActivity;
    private List<NewMeasureListBean.ReturnData> mDataList;
    /**
     * May be null, in which case row clicks are ignored.
     */
    private CustomizationFabricDialogAdapter.ItemClickListener mListener;
    private LayoutInflater mLayoutInflater;


    public interface ItemClickListener {
        void itemClick(int position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.measure_data_name_tv)
        TextView mNameTv;
        @BindView(R.id.measure_data_time_tv)
        TextView mTimeTv;
        @BindView(R.id.measure_data_detail_tv)
        TextView mDetailTv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    PopupWindowMeasureDataAdapter(MicroCustomizationActivity activity, List<NewMeasureListBean.ReturnData> list, CustomizationFabricDialogAdapter.ItemClickListener listener) {
        mActivity = activity;
        mDataList = list;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater.from is static, so the call goes through the class and does not depend on
        // mLayoutInflater's value. Passing parent with attachToRoot false gives the row its layout
        // params without adding it yet.
        View view = mLayoutInflater.from(mActivity).inflate(R.layout.measure_size_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.mNameTv.setText(mDataList.get(position).getMeasurerName());
        holder.mTimeTv.setText(mDataList.get(position).getMeasureDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so a row
                // shifted by later inserts or removals reports where it is now. NO_POSITION means
                // the row is leaving the list.
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.ItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mDataList must be non-null; the constructor stores the list exactly as given.
        return mDataList.size();
    }
}
