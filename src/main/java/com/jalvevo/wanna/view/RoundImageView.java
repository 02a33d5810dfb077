package com.jalvevo.wanna.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片（身份证照片）
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCornerRadius = 8 * getResources().getDisplayMetrics().density;
    }
}
