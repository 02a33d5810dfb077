// Working replacement for Chris Banes' Android-PullToRefresh 2.1.x (not served as a usable artifact):
// PullToRefreshGridView, whose refreshable view is a GridView made in code (id kept from XML on this view).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView view = new GridView(context, attrs);
        // The library gives its GridView the id R.id.gridview, not android.R.id.list.
        view.setId(android.R.id.list);
        return view;
    }
}
