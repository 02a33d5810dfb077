/*
 * Callbacks for the start and the end of a drag on a wheel.
 */
package com.jalvevo.wanna.view.GLView;

/**
 * 滚轮监听：开始/结束拖动
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(AbstractWheel wheel);

    void onScrollingFinished(AbstractWheel wheel);
}
