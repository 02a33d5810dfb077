/*
 * Maps a gravity value to a slide animation resource; only bottom gravity has one.
 */
package com.jalvevo.wanna.activity.navigationDrawer.pickerview.utils;

import android.view.Gravity;

import com.jalvevo.wanna.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;


    /**
     * Any other gravity yields -1, so callers must check the result before using it as a resource.
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
            default:
                return INVALID;
        }

    }
}
