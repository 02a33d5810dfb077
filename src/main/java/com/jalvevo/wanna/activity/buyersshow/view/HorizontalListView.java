/*
 * Lays out every view of a ListAdapter side by side in one horizontal LinearLayout inside a scroll
 * view, without recycling. A data-set observer rebuilds the whole row on any change, so the
 * adapter is the only source of the children.
 */
package com.jalvevo.wanna.activity.buyersshow.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表：把适配器的全部条目横排在可横向滚动的容器里，数据变化时重建
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout mContainer;
    private ListAdapter mAdapter;
    /**
     * Both a change and an invalidation rebuild the full row.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its later changes no longer rebuild this view.
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    private void rebuild() {
        // Every rebuild passes a null convertView, so the adapter creates all views anew. A null
        // adapter leaves the row empty.
        mContainer.removeAllViews();
        for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++) {
            mContainer.addView(mAdapter.getView(i, null, mContainer));
        }
    }
}
