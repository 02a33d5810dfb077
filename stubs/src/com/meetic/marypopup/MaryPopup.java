// Working replacement for MaryPopup (not served): an overlay (black background + the content view) added to
// the Activity's decor view; show() adds it with a fade/scale-in, close() removes it, cancellable closes it
// on a tap outside the content. Not a Dialog.
package com.meetic.marypopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MaryPopup {
    private final Activity activity;
    private FrameLayout overlay;
    private View content;
    private View from;
    private boolean cancellable = true;
    private boolean center;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int blackOverlayColor = 0x99000000;
    private long openDuration = 200;
    private long closeDuration = 200;
    private boolean opened;

    private MaryPopup(Activity activity) { this.activity = activity; }

    public static MaryPopup with(Activity activity) { return new MaryPopup(activity); }

    public MaryPopup cancellable(boolean cancellable) { this.cancellable = cancellable; return this; }
    public MaryPopup width(int width) { this.width = width; return this; }
    public MaryPopup center(boolean center) { this.center = center; return this; }
    public MaryPopup blackOverlayColor(int color) { this.blackOverlayColor = color; return this; }
    public MaryPopup content(View content) { this.content = content; return this; }
    public MaryPopup from(View from) { this.from = from; return this; }
    public MaryPopup openDuration(long duration) { this.openDuration = duration; return this; }
    public MaryPopup closeDuration(long duration) { this.closeDuration = duration; return this; }

    public boolean isOpened() { return opened; }

    public void show() {
        if (opened || content == null) return;
        opened = true;
        if (overlay == null) {
            overlay = new FrameLayout(activity);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancellable) close(true);
                }
            });
        }
        overlay.setBackgroundColor(blackOverlayColor);
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        // Without center, this stub only places the content at the top-left corner of from in the
        // window and then runs the same fade and 0.8-to-1 scale. MaryPopup itself grows the popup
        // out of the from view.
        if (!center && from != null) {
            int[] at = new int[2];
            from.getLocationInWindow(at);
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            lp.leftMargin = at[0];
            lp.topMargin = at[1];
        }
        overlay.addView(content, lp);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.animate().cancel();
        overlay.setAlpha(0f);
        overlay.animate().alpha(1f).setDuration(openDuration).setListener(null);
        content.setScaleX(0.8f);
        content.setScaleY(0.8f);
        content.animate().scaleX(1f).scaleY(1f).setDuration(openDuration);
    }

    /** Returns true when the popup was open and is now closed. */
    public boolean close(boolean withAnimation) {
        if (!opened) return false;
        opened = false;
        final FrameLayout view = overlay;
        view.animate().cancel();
        if (withAnimation && closeDuration > 0) {
            view.animate().alpha(0f).setDuration(closeDuration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!opened) detach(view);
                }
            });
        } else {
            detach(view);
        }
        return true;
    }

    private void detach(FrameLayout view) {
        view.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
