/*
 * Exposes RingView to React Native: the framework finds this manager by the name getName returns
 * and calls createViewInstance once for each element it mounts.
 */
package com.jalvevo.wanna.reactview;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.jalvevo.wanna.view.RingView;

public class ReactRingViewManager extends SimpleViewManager<RingView> {

    public static final String REACT_CLASS = "RCTRingView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected RingView createViewInstance(ThemedReactContext reactContext) {
        return new RingView(reactContext);
    }
}
