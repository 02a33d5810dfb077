/*
 * Lists button categories, each row a name above a grid of its buttons. Every row gets a new
 * IndividualButtonGridAdapter whose single-tap callback is wrapped to add the row index, so
 * ChooseButtonListener receives (row, column).
 */
package com.jalvevo.wanna.adapter.individualization;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevo.wanna.bean.ButtonBean;

import java.util.List;

/**
 * 纽扣选择：每行是一个纽扣类别（名称 + 纽扣网格），点击网格中的纽扣回调（行, 列）
 */
public class IndividualButtonListAdapter extends BaseAdapter {

    public interface ChooseButtonListener {
        void choseButton(int rowPosition, int columnPosition);
    }

    private Activity mActivity;
    private List<ButtonBean> mList;
    private ChooseButtonListener mListener;

    public IndividualButtonListAdapter(Activity activity, List<ButtonBean> list, ChooseButtonListener listener) {
        mActivity = activity;
        mList = list;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new row, grid and grid adapter.
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (10 * mActivity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, 0);
        TextView name = new TextView(mActivity);
        name.setText(mList.get(position).getEmbroidButtonName());
        layout.addView(name);
        // The shared helper returns a full-height, four-column grid that can sit inside this
        // scrolling list.
        GridView gridView = IndividualLapelListAdapter.createGrid(mActivity);
        gridView.setAdapter(new IndividualButtonGridAdapter(mActivity, mList.get(position).getButtonDetails(),
                new IndividualButtonGridAdapter.ChooseOneButtonListener() {
                    @Override
                    public void choose(int columnPosition) {
                        // position is captured from getView, which pairs the tapped column with
                        // its row. mListener has to be non-null here.
                        mListener.choseButton(position, columnPosition);
                    }
                }));
        layout.addView(gridView);
        return layout;
    }
}
