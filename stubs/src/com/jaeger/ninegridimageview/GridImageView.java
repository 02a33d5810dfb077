// Working replacement for Jaeger NineGridImageView (not served): the ImageView of one grid cell, dimmed while pressed.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GridImageView extends ImageView {
    public GridImageView(Context context) { super(context); }

    public GridImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        else clearColorFilter();
    }
}
