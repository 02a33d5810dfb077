/*
 * Shows a fixed palette of embroidery thread colors as a grid of colored circles with names.
 * Tapping a cell reports that color's code through the abstract setColor and moves the highlight.
 * mLastSelectedPosition is the only selection state, and callers can also set it from outside.
 * Subclasses supply just setColor.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 设计自己 选刺绣线颜色；选中的颜色编号通过setColor交给使用者
 */
public abstract class DesginColorAdapter extends BaseAdapter {

    // 颜色编号、名称、色值（编号与 icon_design_color_1xx 图片的编号一致）
    private static final String[][] COLORS = {
            {"101", "白色", "#FFFFFF"}, {"102", "黑色", "#000000"}, {"103", "红色", "#C8102E"},
            {"104", "藏青", "#1F2A44"}, {"105", "金色", "#C8A063"}, {"106", "银灰", "#A7A8AA"},
            {"107", "天蓝", "#4A90D9"}, {"108", "粉色", "#F4A6C0"}};

    private Context mContext;
    /**
     * Defaults to 0, so the first color is highlighted until another is chosen.
     */
    private int mLastSelectedPosition;

    public DesginColorAdapter(Context context) {
        mContext = context;
    }

    /**
     * Setting it from outside redraws right away, whatever the old value was.
     */
    public void setmLastSelectedPosition(int position) {
        mLastSelectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return COLORS.length;
    }

    @Override
    public Object getItem(int i) {
        return COLORS[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout layout = (LinearLayout) convertView;
        // New cells get a fixed pair of children: the circle view at index 0 and the name text at
        // index 1. The lookups by index below rely on this order.
        if (layout == null) {
            layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setPadding(0, (int) (6 * density), 0, (int) (6 * density));
            int size = (int) (30 * density);
            layout.addView(new View(mContext), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(mContext);
            name.setTextSize(12);
            layout.addView(name);
        }
        // A new drawable is made on every bind to carry this cell's color and border.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(android.graphics.Color.parseColor(COLORS[position][2]));
        boolean selected = position == mLastSelectedPosition;
        // Selected circles get a 3dp gold ring and the others a 1dp gray one; on a density-2
        // screen that is 6 px against 2 px.
        circle.setStroke((int) ((selected ? 3 : 1) * density), selected ? 0xffc8a063 : 0xffcccccc);
        layout.getChildAt(0).setBackgroundDrawable(circle);
        TextView name = (TextView) layout.getChildAt(1);
        name.setText(COLORS[position][1]);
        name.setTextColor(selected ? 0xffc8a063 : 0xff666666);
        // The listener is replaced on every bind so that a recycled cell captures its current
        // position.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The code is reported even when the tapped color is already selected. Only the
                // redraw is skipped in that case.
                setColor(COLORS[position][0]);
                if (position != mLastSelectedPosition) {
                    mLastSelectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
        return layout;
    }

    public abstract void setColor(String colorID);
}
