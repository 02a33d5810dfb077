/*
 * Wraps a vertical LinearLayout whose second child is hidden or shown to collapse and expand it;
 * ExpandableLayoutListView searches each row for this item and calls setOpened to match its own
 * click state.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可展开的条目：第一个子View为标题，第二个为内容；内容默认收起，由ExpandableLayoutListView点击展开/收起。
 */
public class ExpandableLayoutItem extends LinearLayout {

    public ExpandableLayoutItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only after XML inflation, so children added in code stay visible until
        // setOpened(false) is called.
        if (getChildCount() > 1) getChildAt(1).setVisibility(GONE);
    }

    /** 标题；没有两个子View时为整个条目 */
    public View getHeaderLayout() {
        return getChildCount() > 1 ? getChildAt(0) : getRootView();
    }

    /** 内容；没有两个子View时为整个条目 */
    public View getContentLayout() {
        return getChildCount() > 1 ? getChildAt(1) : getRootView();
    }

    public boolean isOpened() {
        // With fewer than two children the item always reports closed, and setOpened does nothing.
        return getChildCount() > 1 && getChildAt(1).getVisibility() == VISIBLE;
    }

    public void setOpened(boolean opened) {
        if (getChildCount() > 1) getChildAt(1).setVisibility(opened ? VISIBLE : GONE);
    }
}
