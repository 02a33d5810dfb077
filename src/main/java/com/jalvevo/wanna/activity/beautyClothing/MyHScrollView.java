/*
 * Lets any number of listeners follow this horizontal scroll view's position by passing every
 * scroll change on to them after the view has handled it.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可把自己的横向滚动同步给其它控件的HorizontalScrollView（尺码表的表头与各行一起滚动）
 */
public class MyHScrollView extends HorizontalScrollView {

    /**
     * Listeners are called in the order they were added. Adding one twice calls it twice, and none
     * is ever removed.
     */
    private final List<OnScrollChangedListener> mListeners = new ArrayList<OnScrollChangedListener>();

    public MyHScrollView(Context context) {
        super(context);
    }

    public MyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void AddOnScrollChangedListener(OnScrollChangedListener listener) {
        mListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the view's own scroll state is updated before the listeners react.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : mListeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
