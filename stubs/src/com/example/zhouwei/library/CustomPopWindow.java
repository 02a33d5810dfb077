// Working replacement for zhouwei CustomPopWindow (not served): a builder over a real PopupWindow
// (focusable, dismissed by a tap outside).
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindowBuilder b) {
        int w = b.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : b.width;
        int h = b.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : b.height;
        popupWindow = new PopupWindow(b.contentView, w, h);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (b.onDismissListener != null) popupWindow.setOnDismissListener(b.onDismissListener);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View contentView;
        private int width;
        private int height;
        private PopupWindow.OnDismissListener onDismissListener;

        /**
         * The context is dropped in this stub; the library's builder keeps it, for example to
         * inflate a view given by layout id.
         */
        public PopupWindowBuilder(Context context) { }

        public PopupWindowBuilder setView(View view) { this.contentView = view; return this; }

        public PopupWindowBuilder size(int width, int height) { this.width = width; this.height = height; return this; }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() { return new CustomPopWindow(this); }
    }
}
