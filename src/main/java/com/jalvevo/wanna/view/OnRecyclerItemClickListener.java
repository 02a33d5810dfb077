/*
 * Feeds every RecyclerView touch into a GestureDetector. On a single tap it finds the child view
 * under the finger and passes that child's ViewHolder to onItemClick.
 */
package com.jalvevo.wanna.view;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView条目点击：轻点某个条目时回调onItemClick(该条目的ViewHolder)
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector mGestureDetector;

    public OnRecyclerItemClickListener(final RecyclerView recyclerView) {
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on empty space finds no child and is ignored.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(recyclerView.getChildViewHolder(child));
                }
                return true;
            }
        });
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false leaves the events to the RecyclerView and its items, so scrolling and
        // item clicks keep working while the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    /**
     * Left empty; disallow requests do not change this listener.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
