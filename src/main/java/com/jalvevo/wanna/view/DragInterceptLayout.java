/*
 * A FrameLayout that, while the linked DragLayout is dragging or open, takes every touch from its
 * children and closes the drawer when the touch is released. Without setDragLayout it behaves like
 * a plain FrameLayout.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 主界面容器：侧边抽屉打开时拦截触摸，点击主界面即关闭抽屉
 */
public class DragInterceptLayout extends FrameLayout {

    private DragLayout mDragLayout;

    public DragInterceptLayout(Context context) {
        super(context);
    }

    public DragInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragLayout(DragLayout dragLayout) {
        mDragLayout = dragLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDragLayout != null && mDragLayout.getStatus() != DragLayout.Status.Close) {
            // Intercepting here sends the rest of the gesture to onTouchEvent below instead of to
            // the children.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragLayout != null && mDragLayout.getStatus() != DragLayout.Status.Close) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Closing on the release, not the press, lets the whole gesture be consumed first.
                mDragLayout.close();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
