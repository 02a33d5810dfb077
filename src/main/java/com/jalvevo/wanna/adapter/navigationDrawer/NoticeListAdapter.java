/*
 * Supplies rows for the notice history list from a list of NoticeInfoBean, showing a date header
 * only where the date changes from the row above. getView reuses rows through a ViewHolder stored
 * as the row view's tag, and ButterKnife binds that holder once when the row is first inflated.
 * The adapter keeps the caller's list as passed, and getCount and getView read it directly on each
 * call.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.navigationDrawer.NoticeInfoBean;

import java.util.List;

/**
 * 通知的历史信息列表适配器
 */
public class NoticeListAdapter extends BaseAdapter {


    /**
     * Rows appear in list order, and the header logic compares each entry only with its neighbour
     * above, so equal dates must be adjacent to share one header.
     */
    private List<NoticeInfoBean> mNoticeInfoList;

    private LayoutInflater inflater;

    public NoticeListAdapter(Context context, List<NoticeInfoBean> noticeInfoList) {
        this.mNoticeInfoList = noticeInfoList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mNoticeInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNoticeInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so ids are not stable if the list is reordered.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A view is inflated and bound only when there is no recycled view to reuse; otherwise the
        // holder saved in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_noticelist_child, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // getNotificationDate must not return null, because equals is called on it below.
        String time = mNoticeInfoList.get(position).getNotificationDate();

        //第一次进来或者时间不同时，显示时间
        if (position == 0 || !(time.equals(mNoticeInfoList.get(position - 1).getNotificationDate()))) {
            // Example with dates [A, A, B]: row 0 shows header A with its top line hidden, row 1
            // hides the header, and row 2 shows header B with the line visible.
            holder.mTimeLinearLayout.setVisibility(View.VISIBLE);
            holder.mTimeTextView.setText(mNoticeInfoList.get(position).getNotificationDate());
            // INVISIBLE keeps the line's space but hides it above the first header, whereas every
            // later header shows the separator.
            holder.mView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        } else {
            // Recycled rows may still have a header visible, so this branch must hide it
            // explicitly; GONE also removes its space.
            holder.mTimeLinearLayout.setVisibility(View.GONE);
        }

        holder.mContentTextView.setText(mNoticeInfoList.get(position).getNotificationTitle());

        return convertView;
    }

    /**
     * As a non-static inner class, each holder carries a reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.NoticeInfoTime)
        LinearLayout mTimeLinearLayout;
        @BindView(R.id.line_head)
        View mView;
        @BindView(R.id.time_textview)
        TextView mTimeTextView;
        @BindView(R.id.content_textview)
        TextView mContentTextView;

    }


}
