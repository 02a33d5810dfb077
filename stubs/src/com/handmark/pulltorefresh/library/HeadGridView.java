// Working replacement for the HeadGridView of the Android-PullToRefresh fork the app used (not served):
// a GridView with full-width header rows, after the AOSP HeaderGridView idea. Each header takes one
// row: its first cell holds the header at the grid's full width, the other cells are invisible.
// Item positions given to listeners include the header cells, as in that class.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeadGridView extends GridView {

    private final List<View> mHeaders = new ArrayList<View>();
    private HeaderAdapter mAdapter;

    public HeadGridView(Context context) {
        super(context);
    }

    public HeadGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        mHeaders.add(v);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(mAdapter);
    }

    private int mColumns = 1;

    private int columns() {
        return mColumns;
    }

    /** The column count is known only after measuring; header rows are re-laid when it changes. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int n = Math.max(1, getNumColumns());
        if (n != mColumns) {
            mColumns = n;
            if (mAdapter != null && !mHeaders.isEmpty()) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private class HeaderAdapter extends BaseAdapter {
        final ListAdapter mInner;

        HeaderAdapter(ListAdapter inner) {
            mInner = inner;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            mInner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            mInner.unregisterDataSetObserver(observer);
        }

        private int headerCells() {
            return mHeaders.size() * columns();
        }

        public int getCount() {
            return headerCells() + mInner.getCount();
        }

        public Object getItem(int position) {
            int p = position - headerCells();
            return p < 0 ? null : mInner.getItem(p);
        }

        public long getItemId(int position) {
            int p = position - headerCells();
            return p < 0 ? -1 : mInner.getItemId(p);
        }

        @Override
        public boolean isEnabled(int position) {
            int p = position - headerCells();
            return p >= 0 && mInner.isEnabled(p);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public int getViewTypeCount() {
            return mInner.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int p = position - headerCells();
            return p < 0 ? IGNORE_ITEM_VIEW_TYPE : mInner.getItemViewType(p);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            int p = position - headerCells();
            if (p >= 0) {
                return mInner.getView(p, convertView, parent);
            }
            if (position % columns() != 0) {
                View spacer = new View(getContext());
                spacer.setVisibility(INVISIBLE);
                return spacer;
            }
            FullWidthLayout cell = new FullWidthLayout(getContext());
            View header = mHeaders.get(position / columns());
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            cell.addView(header);
            return cell;
        }
    }

    /** Measured at the grid's full content width, so the header spans the row. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int full = HeadGridView.this.getMeasuredWidth() - HeadGridView.this.getPaddingLeft()
                    - HeadGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(full, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
        }
    }
}
