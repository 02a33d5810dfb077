/*
 * Turns a fling into a back press, so a swipe from left to right closes the screen through its
 * activity's normal back handling.
 */
package com.jalvevo.wanna;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Goes back when the user flings from left to right, mostly horizontally.
 */
public class BackGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Both thresholds are raw screen pixels, not dp, so the same swipe covers a larger share of a
     * low-density screen.
     */
    private static final int MIN_DISTANCE = 150;
    private static final int MIN_VELOCITY = 200;

    private final BaseActivity activity;

    public BackGestureListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The detector can report a fling without its start event, and with no start point there
        // is nothing to measure, so the fling is left unhandled.
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // dx must be positive, so only rightward swipes count. Example: dx 200, dy 60 and velocity
        // 300 goes back; dx 200 with dy 120 fails the 200 > 240 test and is ignored.
        if (dx > MIN_DISTANCE && Math.abs(dx) > 2 * Math.abs(dy) && velocityX > MIN_VELOCITY) {
            activity.onBackPressed();
            return true;
        }
        return false;
    }
}
