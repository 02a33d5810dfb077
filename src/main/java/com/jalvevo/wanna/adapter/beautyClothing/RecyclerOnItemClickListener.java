/*
 * Row callbacks, by position: a tap, and a popup shown and hidden.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

/**
 * 监听某条item的点击事件
 */
public interface RecyclerOnItemClickListener {
    void onItemClick(int position);

    void onShowPopup(int layoutPosition);

    void onHidePopup(int layoutPosition);
}
