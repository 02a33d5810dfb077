/*
 * A WebView that passes each new vertical scroll offset to one optional listener.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可监听滚动位置的WebView
 */
public class MyWebView extends WebView {

    private OnScrollListener mOnScrollListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // Called after the platform update and passes only the new top offset t, so a
            // horizontal-only scroll still makes a call with the same t.
            mOnScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int top);
    }
}
