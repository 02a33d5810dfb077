/*
 * Adds spring-driven effects to views using one shared SpringSystem: a press-to-shrink scale for
 * touch feedback and a one-off slide-in from the left. Each call creates its own spring and a
 * listener that maps the spring's value onto the view.
 */
package com.jalvevo.wanna.utils;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.jalvevo.wanna.WannaApp;

public class WannaAnimationUtil {
    /**
     * Shared by every spring created here, so all of them are stepped by one system.
     */
    final static BaseSpringSystem mSpringSystem = SpringSystem.create();

    public static void setViewScaleRebound(final View view) {
        final Spring mScaleSpring = mSpringSystem.createSpring();
        final SpringListener mSpringListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // Maps spring value 0..1 to scale 1..0.90, e.g. 0.5 gives 0.95.
                float mappedValue = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 1, 0.90);
                view.setScaleX(mappedValue);
                view.setScaleY(mappedValue);
            }
        };
        // The listener is added only on an attach event after this call and removed on detach, so
        // an already attached view does not scale until it attaches again.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mScaleSpring.addListener(mSpringListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mScaleSpring.removeListener(mSpringListener);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mScaleSpring.setEndValue(1);
                        break;
                    case MotionEvent.ACTION_UP://由于view依次执行down和up，所以需要执行动画
                    case MotionEvent.ACTION_CANCEL:
                        mScaleSpring.setEndValue(0);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
    }

    public static void setViewMoveRebound(final View view) {//弹簧动画
        final Spring mScaleSpring = mSpringSystem.createSpring();
        final SpringListener mSpringListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // 0到1的动画过程，和translate的屏幕尺寸相关
                float mappedValue = (float) spring.getCurrentValue();
                // Spring value 0 gives -1.42 screen widths and 1 gives 0, e.g. 0.5 gives -0.71
                // widths, so the view slides in from the left to its own place.
                float value = mappedValue * 1.42f - 1.42f;
                view.setTranslationX(WannaApp.getInstance().mScreenWidth * value);
            }
        };
        mScaleSpring.addListener(mSpringListener);
        // A new spring starts at 0, so setting the end value to 1 starts the slide at once.
        mScaleSpring.setEndValue(1);
    }
}
