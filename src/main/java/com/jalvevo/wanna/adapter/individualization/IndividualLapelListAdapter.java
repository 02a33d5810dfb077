/*
 * Lists lapel eyelet groups, each row a grid of choices. Every row builds a new grid and
 * IndividualLapelGridAdapter whose tap callback adds the row index for ChooseLapelListener. The
 * button list also uses createGrid, so both lists share the same grid shape and id.
 */
package com.jalvevo.wanna.adapter.individualization;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.struggler.LapelBean;

import java.util.List;

/**
 * 驳头花眼选择：每行是一组花眼网格，点击花眼回调（行, 列）
 */
public class IndividualLapelListAdapter extends BaseAdapter {

    public interface ChooseLapelListener {
        void choseLapel(int position, int posClick);
    }

    private Activity mActivity;
    private List<LapelBean> mList;
    private ChooseLapelListener mListener;

    public IndividualLapelListAdapter(Activity activity, List<LapelBean> list, ChooseLapelListener listener) {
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
        // convertView is ignored, so every bind builds a new grid.
        GridView gridView = createGrid(mActivity);
        gridView.setAdapter(new IndividualLapelGridAdapter(mActivity, mList.get(position).getLapelEyelist(),
                new IndividualLapelGridAdapter.ChooseOneLapelListener() {
                    @Override
                    public void choose(int posClick) {
                        mListener.choseLapel(position, posClick);
                    }
                }));
        return gridView;
    }

    /**
     * 放在列表行里的网格：高度展开为全部内容，id 供对话框按行找到网格刷新
     */
    static GridView createGrid(Context context) {
        GridView gridView = new GridView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Replaces the height limit with AT_MOST and a very large size, so the grid
                // measures all its rows instead of scrolling inside the list. The value is shifted
                // right by two because MeasureSpec keeps its mode in the top two bits.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        gridView.setId(R.id.individualButtonGridView);
        // Four items per grid row.
        gridView.setNumColumns(4);
        return gridView;
    }
}
