// Working replacement for Chris Banes' Android-PullToRefresh 2.1.x (not served as a usable artifact):
// PullToRefreshListView, whose refreshable view is a ListView made in code (id kept from XML on this view).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView view = new ListView(context, attrs);
        view.setId(android.R.id.list);
        // The library's header loading view sits in this frame; here it stays empty.
        view.addHeaderView(new android.widget.FrameLayout(context), null, false);
        return view;
    }
}
