/*
 * Receives load progress: a start signal, then either a failure drawable or the loaded resource.
 */
package com.jalvevo.wanna.activity.buyersshow.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget<T> {

    void onLoadStarted();

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(T resource);
}
