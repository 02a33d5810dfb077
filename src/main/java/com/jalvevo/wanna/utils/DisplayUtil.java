/*
 * Converts between dp, sp and pixels, reads screen heights and builds text with a resized range.
 * Each conversion rounds to nearest by adding 0.5 before the int cast.
 */
package com.jalvevo.wanna.utils;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;

import com.jalvevo.wanna.WannaApp;

/**
 * Dimension helpers on the application's screen metrics.
 */
public class DisplayUtil {

    public static int dip2px(float dpValue) {
        // Uses the application's own display density, so callers need no Context.
        return dip2px(dpValue, WannaApp.getInstance().getResources().getDisplayMetrics().density);
    }

    public static int dip2px(float dpValue, float density) {
        // Example: 7dp at density 1.5 gives 10.5 + 0.5 = 11.0, so 11 px.
        return (int) (dpValue * density + 0.5f);
    }

    public static int px2dip(float pxValue, float density) {
        // Inverse of dip2px. Example: 11px at density 1.5 gives 7.33 + 0.5, which truncates to 7.
        return (int) (pxValue / density + 0.5f);
    }

    public static int sp2px(float spValue, float scaledDensity) {
        return (int) (spValue * scaledDensity + 0.5f);
    }

    /**
     * Screen height in pixels.
     */
    public static int getHeight() {
        return WannaApp.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the on-screen navigation keys: the real display height minus the usable height.
     */
    public static int getBottomKeyHeight(Activity activity) {
        DisplayMetrics usable = new DisplayMetrics();
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        // getRealMetrics covers the whole display including system decorations, while getMetrics
        // covers only the area apps may use. Math.max keeps the result from going below 0.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    /**
     * Text whose characters in [start, end) take the given size (dp when dip is true, else px).
     */
    public static CharSequence changeTextSize(String text, int size, boolean dip, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // start and end must lie within the text or setSpan throws. With EXCLUSIVE_EXCLUSIVE, text
        // later inserted at either edge is not resized.
        spannable.setSpan(new AbsoluteSizeSpan(size, dip), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
