/*
 * Adds nothing to CircleImageView, so it draws a circle-clipped image with the default settings.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像
 */
public class CircularImageView extends CircleImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
