/*
 * Lists measurement records as rows, showing the measurer's name and the first ten characters of
 * the measure date. Each record's own isSelected flag drives the selected look, not adapter state,
 * so a caller changes a record and then calls notifyDataSetChanged to redraw it. getSelected
 * returns the first record so flagged, or null when there is none.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;

import java.util.List;

public class MeasureDataAdapter extends BaseAdapter {

    private Context mContext;
    private List<NewMeasureListBean.ReturnData> mListData;
    private int mLastSelectedPosition = -1;

    public MeasureDataAdapter(Context context, List<NewMeasureListBean.ReturnData> list) {
        mContext = context;
        // The list is kept, not copied, so changes the caller makes to it appear after the next
        // redraw.
        mListData = list;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int i) {
        return mListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_measure_data_list, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // A selected row gets the check icon, a black background on mIvSelecter and a light grey
        // row background; other rows get the arrow and white. Both branches are set because rows
        // are reused.
        if (mListData.get(position).isSelected()) {//点击item呈现出选中状态
            viewHolder.mIvSelected.setImageResource(R.drawable.icon_duihao_checked);
            viewHolder.mIvSelecter.setBackgroundColor(Color.BLACK);
            viewHolder.mLlBackground.setBackgroundColor(Color.rgb(252, 252, 252));
        } else {
            viewHolder.mIvSelected.setImageResource(R.drawable.icon_right_arrow);
            viewHolder.mIvSelecter.setBackgroundColor(Color.WHITE);
            viewHolder.mLlBackground.setBackgroundColor(Color.WHITE);
        }

        viewHolder.mTvName.setText(mListData.get(position).getMeasurerName());
        // Keeps characters 0 to 9 of the date string; a null date or one shorter than ten
        // characters makes this throw.
        viewHolder.mTvMeasureDate.setText(mListData.get(position).getMeasureDate().substring(0, 10));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_measure_data_list_layout)
        LinearLayout mLayout;
        @BindView(R.id.item_measure_data_Iv_selecte)
        ImageView mIvSelected;
        @BindView(R.id.item_measure_data_tv_name)
        TextView mTvName;
        @BindView(R.id.item_measure_data_tv_date)
        TextView mTvMeasureDate;
        @BindView(R.id.item_selecter)
        ImageView mIvSelecter;
        @BindView(R.id.item_background)
        LinearLayout mLlBackground;
    }

    /**
     * Scans in list order and returns the first flagged record, so when several are flagged only
     * the earliest counts; null means nothing is selected.
     */
    public NewMeasureListBean.ReturnData getSelected() {
        for (NewMeasureListBean.ReturnData item : mListData) {

            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }
}
