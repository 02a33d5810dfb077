/*
 * WheelView calls this after a drag settles on a different item, passing the old and new indexes.
 */
package com.jalvevo.wanna.wheelview;

/**
 * 滚轮当前项改变的监听
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
