/*
 * Callback for a tap on a wheel item, given the item's index.
 */
package com.jalvevo.wanna.view.GLView;

/**
 * 滚轮监听：点击了某一项
 */
public interface OnWheelClickedListener {
    void onItemClicked(AbstractWheel wheel, int itemIndex);
}
