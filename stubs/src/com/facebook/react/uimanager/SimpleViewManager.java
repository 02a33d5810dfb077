// Compile-only stand-in for React Native: a manager creating native views for JavaScript.
package com.facebook.react.uimanager;

import android.view.View;

/**
 * Only these two methods exist here, unlike React Native's fuller class.
 */
public abstract class SimpleViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);
}
