/*
 * Called by AbstractWheel.setCurrentItem whenever the current index actually changes.
 */
package com.jalvevo.wanna.view.GLView;

/**
 * 滚轮监听：当前项改变
 */
public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
