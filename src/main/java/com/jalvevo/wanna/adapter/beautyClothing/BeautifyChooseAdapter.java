/*
 * Lists category names for the drawer as centered text rows built in code, and colors one chosen
 * row. The selection is only an index compared at bind time, so a change shows after the list
 * redraws.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevo.wanna.bean.beautyClothing.CategoryBean;

import java.util.List;

/**
 * 美衣侧抽屉的分类列表，选中的分类高亮
 */
public class BeautifyChooseAdapter extends BaseAdapter {

    private Context mContext;
    private List<CategoryBean> mListData;
    /**
     * -1 matches no row, so nothing is highlighted until setSelected is called.
     */
    private int mSelected = -1;

    public BeautifyChooseAdapter(Context context, List<CategoryBean> listData) {
        mContext = context;
        mListData = listData;
    }

    public void setSelected(int position) {
        // Only stores the index and doesn't notify. The new highlight appears on the next redraw
        // of the list.
        mSelected = position;
    }

    @Override
    public int getCount() {
        return mListData.size();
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
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            // The padding is 14dp on every side; on a density-3 screen that is 42 px.
            int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
        }
        textView.setText(mListData.get(position).getCategoryName());
        // The selected row is gold and the others dark gray. Recycled views are recolored on every
        // bind, so an old highlight never carries over.
        textView.setTextColor(position == mSelected ? 0xffc8a063 : 0xff333333);
        return textView;
    }
}
