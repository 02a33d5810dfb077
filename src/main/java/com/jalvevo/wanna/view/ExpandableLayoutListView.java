/*
 * Keeps one open adapter position and applies it to the rows on screen. A click toggles that
 * position, and after the click and after every layout pass each visible row's
 * ExpandableLayoutItem is opened or closed to match.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * 条目为ExpandableLayoutItem的ListView：点击一行展开它的内容（再点收起），同时只展开一行。
 */
public class ExpandableLayoutListView extends ListView {

    /**
     * -1 means no row is open.
     */
    private int mOpenPosition = -1;

    public ExpandableLayoutListView(Context context) {
        super(context);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // Clicking the open row again closes it; clicking row 3 while row 1 is open leaves row 3
        // as the only open row.
        mOpenPosition = mOpenPosition == position ? -1 : position;
        updateItems();
        return super.performItemClick(view, position, id);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Rows are reused while scrolling, so a view that was open for an earlier position is
        // brought back in line here after every layout.
        updateItems();
    }

    private void updateItems() {
        for (int i = 0; i < getChildCount(); i++) {
            ExpandableLayoutItem item = findItem(getChildAt(i));
            // Child index i is only an offset among the visible rows: with first visible position
            // 10, child 2 is position 12.
            boolean open = getFirstVisiblePosition() + i == mOpenPosition;
            if (item != null && item.isOpened() != open) item.setOpened(open);
        }
    }

    private static ExpandableLayoutItem findItem(View view) {
        if (view instanceof ExpandableLayoutItem) return (ExpandableLayoutItem) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ExpandableLayoutItem item = findItem(((ViewGroup) view).getChildAt(i));
                if (item != null) return item;
            }
        }
        return null;
    }
}
