/*
 * Gives a WheelView the count and display text of an array's items. A null array counts as empty,
 * and an index outside 0..count-1 yields an empty string.
 */
package com.jalvevo.wanna.wheelview;

import android.content.Context;

/**
 * 滚轮的数组适配器
 */
public class ArrayWheelAdapter<T> {

    private final T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        mItems = items;
    }

    public int getItemsCount() {
        return mItems == null ? 0 : mItems.length;
    }

    public CharSequence getItemText(int index) {
        return index >= 0 && index < getItemsCount() ? String.valueOf(mItems[index]) : "";
    }
}
