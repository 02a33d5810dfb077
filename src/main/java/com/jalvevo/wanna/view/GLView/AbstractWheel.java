/*
 * Base for wheel widgets. It holds the adapter, the current index and the visible-item count, and
 * sends change, scroll and click events to its listener lists. Subclasses build item views in
 * rebuild() and position and color them in updateItems(). The setters store the new value and then
 * call one of these, so a subclass has to cope with those calls arriving before it has a size or
 * an adapter. Listeners are only ever added, and one added twice is called twice.
 */
package com.jalvevo.wanna.view.GLView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮基类：保存适配器、当前项、可见项数，并通知改变/拖动/点击监听。
 */
public abstract class AbstractWheel extends FrameLayout {

    protected ArrayWheelAdapter<?> mAdapter;
    /**
     * -1 means no item is current.
     */
    protected int mCurrentItem = -1;
    protected int mVisibleItems = 5;
    protected int mTextColor = 0xFF000000;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<OnWheelClickedListener>();

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibleItems(int count) {
        // Kept at least 1 because subclasses divide the view width by this count to get the item
        // width.
        mVisibleItems = Math.max(1, count);
        rebuild();
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        // The adapter's selectedIndex becomes the starting current item as it is, without clamping
        // and without notifying OnWheelChangedListener.
        mCurrentItem = adapter.mSelectedIndex;
        rebuild();
    }

    public void setDataList(ArrayList<String> dataList) {
        rebuild();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** 设置当前项（-1为不选），改变时通知OnWheelChangedListener */
    public void setCurrentItem(int index) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        // The index is clamped to [-1, count-1]. With 4 items, 9 becomes 3 and -5 becomes -1; with
        // no adapter or no items, every index becomes -1.
        if (index >= count) index = count - 1;
        if (index < -1) index = -1;
        int old = mCurrentItem;
        mCurrentItem = index;
        updateItems();
        // Listeners hear only real changes, and only after the item views have been updated.
        if (old != index) {
            for (OnWheelChangedListener l : mChangingListeners) l.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    protected void notifyScrollingStarted() {
        for (OnWheelScrollListener l : mScrollingListeners) l.onScrollingStarted(this);
    }

    protected void notifyScrollingFinished() {
        for (OnWheelScrollListener l : mScrollingListeners) l.onScrollingFinished(this);
    }

    protected void notifyClicked(int index) {
        for (OnWheelClickedListener l : mClickingListeners) l.onItemClicked(this, index);
    }

    /** 按适配器重建各项View */
    protected abstract void rebuild();

    /** 按当前项更新各项的颜色和位置 */
    protected abstract void updateItems();
}
