/*
 * Lists the chosen personalization items with their cost and a delete link, one row per
 * ChargeBean. Rows are reused through a ViewHolder. Each bind refreshes the texts and reattaches
 * the delete handler with the row's current position, which goes to the subclass's deleteView.
 * Removing the item and refreshing the list are left to that subclass.
 */
package com.jalvevo.wanna.adapter.individualization;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.bean.individualization.ChargeBean;

import java.util.List;

/**
 * 已选的个性化项目及费用，每行可删除（删除由使用者在 deleteView 中处理）
 */
public abstract class IndividualChargeAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<ChargeBean> mList;

    public IndividualChargeAdapter(Activity activity, List<ChargeBean> list) {
        mActivity = activity;
        mList = list;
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
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout layout = new LinearLayout(mActivity);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (10 * mActivity.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            holder = new ViewHolder();
            holder.mTvName = new TextView(mActivity);
            // Zero width with weight 1 lets the name take whatever space the cost and the delete
            // link leave.
            layout.addView(holder.mTvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.mTvCost = new TextView(mActivity);
            holder.mTvCost.setPadding(pad, 0, pad, 0);
            layout.addView(holder.mTvCost);
            holder.mTvDelete = new TextView(mActivity);
            holder.mTvDelete.setText("删除");
            holder.mTvDelete.setTextColor(0xffc8a063);
            layout.addView(holder.mTvDelete);
            convertView = layout;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChargeBean bean = mList.get(position);
        // The displayed name joins the three name parts with no separator.
        holder.mTvName.setText(bean.getFirstName() + bean.getSecondName() + bean.getThirdName());
        holder.mTvCost.setText(bean.getCost());
        // Rebound on every bind because a recycled row would otherwise report the position it was
        // first built for.
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                deleteView(position);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView mTvName;
        TextView mTvCost;
        TextView mTvDelete;
    }

    /**
     * Receives the index of the row whose delete link was tapped.
     */
    public abstract void deleteView(int position);
}
