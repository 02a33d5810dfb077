/*
 * Supplies tag views and change notification for a tag layout. getView builds one tag for each
 * item, and onSelect and onUnSelect are optional hooks. notifyDataSetChanged passes the change to
 * the single registered listener.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * view.TagFlowLayout 的标签适配器：每个数据项生成一个标签，数据变化后通知布局重建
 */
public abstract class TagAdapter<T> {

    public interface OnDataChangedListener {
        void onChanged();
    }

    protected List<T> mDatas;
    /**
     * Holds one listener only, so setting another replaces it. While it is null, notifications go
     * nowhere.
     */
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public TagAdapter(T[] datas) {
        // Copying into an ArrayList makes the list resizable, which the list from Arrays.asList
        // alone is not.
        mDatas = new ArrayList<T>(Arrays.asList(datas));
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        // Swaps the list without notifying. Call notifyDataSetChanged afterward to rebuild the
        // tags.
        mDatas = datas;
    }

    public void notifyDataSetChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(ViewGroup parent, int position, T t);

    public void onSelect(ViewGroup parent, View view, int position) {
    }

    public void onUnSelect(ViewGroup parent, View view, int position) {
    }
}
