/*
 * A FrameLayout with the three standard view constructors. It stores a DragLayout given through
 * setSlidingMenu and adds no layout or touch handling of its own.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 描述：侧边栏
 *
 */

public class SlidingInterceptLayout extends FrameLayout {
    /**
     * Null until setSlidingMenu assigns it.
     */
    private DragLayout mSlidingMenu;
    public SlidingInterceptLayout(Context context) {
        super(context);
    }

    public SlidingInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingInterceptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSlidingMenu(DragLayout slidingMenu) {
        this.mSlidingMenu = slidingMenu;
    }
}
