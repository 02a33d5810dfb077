/*
 * Red-packet dialog showing a coupon amount. The amount is stored in the constructor and written
 * into the layout in onCreate, and a touch on the background closes the dialog.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalvevo.wanna.R;

/**
 * 分享红包弹窗
 */
public class BannerShareRedPacketDialog extends android.app.Dialog {

    private String value;

    public BannerShareRedPacketDialog(Context context, String couponValuetext) {
        super(context, R.style.loadingdialog_style);
        value = couponValuetext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window mWindow = getWindow();
        // requestFeature has to come before setContentView on the window, which throws otherwise.
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(R.layout.banner_share_red_packet_dialog);
        TextView textView = (TextView) mWindow.findViewById(R.id.banner_share_red_packet_dialog_value);
        // The value is shown after a yen sign, so "20" shows as "¥20".
        textView.setText("¥" + value);

        mWindow.findViewById(R.id.banner_share_red_packet_dialog_bg).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning false leaves the touch unconsumed, so it still reaches other handlers
                // after dismiss.
                return false;
            }
        });
    }


}
