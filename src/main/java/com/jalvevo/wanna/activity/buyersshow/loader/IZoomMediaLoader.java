/*
 * Callback contract for loading a thumbnail into a fragment's target, clearing loader memory for a
 * context, and stopping loads when a fragment stops.
 */
package com.jalvevo.wanna.activity.buyersshow.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

public interface IZoomMediaLoader {

    void displayImage(@NonNull Fragment fragment, @NonNull String thumbnailUrl, @NonNull MySimpleTarget<Bitmap> target);

    void clearMemory(@NonNull Context context);

    void onStop(@NonNull Fragment fragment);
}
