/*
 * Wraps a View.OnClickListener as a ClickableSpan, so tapping a stretch of text passes the tapped
 * view straight to that listener.
 */
package com.jalvevo.wanna.utils;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable text span that hands the click to a listener.
 */
public class IntentSpan extends ClickableSpan {

    private final View.OnClickListener listener;

    public IntentSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
