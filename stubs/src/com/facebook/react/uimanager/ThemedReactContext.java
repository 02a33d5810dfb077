// Compile-only stand-in for React Native (not served usefully: native; nothing uses ReactRingViewManager).
package com.facebook.react.uimanager;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Extends ContextWrapper directly here, while React Native's version extends ReactContext.
 */
public class ThemedReactContext extends ContextWrapper {
    public ThemedReactContext(Context base) { super(base); }
}
