// Working replacement for Chris Banes' Android-PullToRefresh 2.1.x (not served as a usable artifact):
// PullToRefreshHeaderGridView, whose refreshable view is a HeadGridView made in code (id kept from XML on this view).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshHeaderGridView extends PullToRefreshAdapterViewBase<HeadGridView> {

    public PullToRefreshHeaderGridView(Context context) {
        super(context);
    }

    public PullToRefreshHeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HeadGridView createRefreshableView(Context context, AttributeSet attrs) {
        HeadGridView view = new HeadGridView(context, attrs);
        view.setId(android.R.id.list);
        return view;
    }
}
