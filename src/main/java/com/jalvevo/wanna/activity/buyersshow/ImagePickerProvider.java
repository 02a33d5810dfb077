/*
 * Subclasses the support-library FileProvider without adding anything, so all its behaviour is
 * inherited.
 */
package com.jalvevo.wanna.activity.buyersshow;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
