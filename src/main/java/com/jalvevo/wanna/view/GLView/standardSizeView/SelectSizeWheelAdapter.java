/*
 * Wheel adapter for string items whose text size can be set.
 */
package com.jalvevo.wanna.view.GLView.standardSizeView;

import android.content.Context;

import com.jalvevo.wanna.view.GLView.ArrayWheelAdapter;

import java.util.List;

/**
 * 标准尺码滚轮的适配器（可设文字大小，单位px）
 */
public class SelectSizeWheelAdapter extends ArrayWheelAdapter<String> {

    public SelectSizeWheelAdapter(Context context, List<String> items, int selectedIndex) {
        super(context, items, selectedIndex);
    }

    /**
     * Applied only when item views are built, so the wheel must rebuild afterwards for it to show.
     */
    public void setTextSize(int px) {
        mTextSize = px;
    }
}
