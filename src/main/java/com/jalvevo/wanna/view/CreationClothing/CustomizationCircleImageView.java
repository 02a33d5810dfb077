/*
 * A CircleImageView subclass that adds no behaviour of its own, so it clips to a circle with an
 * optional border.
 */
package com.jalvevo.wanna.view.CreationClothing;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvevo.wanna.view.CircleImageView;

/**
 * 圆形图片（头像、面料等）
 */
public class CustomizationCircleImageView extends CircleImageView {

    public CustomizationCircleImageView(Context context) {
        super(context);
    }

    public CustomizationCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
