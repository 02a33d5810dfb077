/*
 * Turns a list of values into wheel item views. Each item is inflated from a layout resource or
 * created as a plain TextView and shows String.valueOf of its value, centred; the wheel later
 * recolors it through setItemColor.
 */
package com.jalvevo.wanna.view.GLView;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 滚轮的数据适配器：每项用setItemResource给出的布局（或一个TextView）显示文字；
 * selectedIndex项和滚轮当前项用滚轮的文字颜色，其余用setTextColor的颜色。
 */
public class ArrayWheelAdapter<T> {

    protected final Context mContext;
    private final List<T> mItems;
    /**
     * Package-private so AbstractWheel.setViewAdapter can read it as the wheel's initial current
     * item.
     */
    int mSelectedIndex;
    /**
     * 0 means unset. With no item layout a bare TextView is created; with a layout but no text id,
     * the layout's root must itself be a TextView.
     */
    private int mItemResource, mItemTextResource;
    private int mTextColor = 0xFF888888;
    /**
     * Size in pixels; 0 or less keeps the TextView's default size.
     */
    protected int mTextSize;

    public ArrayWheelAdapter(Context context, List<T> items, int selectedIndex) {
        mContext = context;
        mItems = items;
        mSelectedIndex = selectedIndex;
    }

    public void setItemResource(int itemResource) {
        mItemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        mItemTextResource = itemTextResource;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /** 新建第index项的View */
    View getItem(int index, ViewGroup parent) {
        View view;
        TextView text;
        if (mItemResource != 0) {
            view = LayoutInflater.from(mContext).inflate(mItemResource, parent, false);
            text = (TextView) (mItemTextResource != 0 ? view.findViewById(mItemTextResource) : view);
        } else {
            view = text = new TextView(mContext);
        }
        text.setGravity(Gravity.CENTER);
        text.setText(String.valueOf(mItems.get(index)));
        if (mTextSize > 0) text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        return view;
    }

    /** 设置第index项的文字颜色 */
    void setItemColor(View item, boolean current, int currentColor) {
        // Finds the TextView the same way getItem did, so the text id is used only when an item
        // layout is also set.
        TextView text = (TextView) (mItemTextResource != 0 && mItemResource != 0 ? item.findViewById(mItemTextResource) : item);
        text.setTextColor(current ? currentColor : mTextColor);
    }
}
