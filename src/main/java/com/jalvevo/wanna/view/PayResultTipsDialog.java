/*
 * Builds a small payment-result dialog in code: a white, padded column with a centred message and
 * two equal buttons whose click handlers the caller supplies.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevo.wanna.R;

/**
 * 支付结果提示：左边查看订单，右边回到首页
 */
public class PayResultTipsDialog extends android.app.Dialog {

    private Button mBtnLeft, mBtnRight;

    public PayResultTipsDialog(Context context) {
        super(context, R.style.dialog_style_float);
        // 16 dp in pixels, for example 32 px at density 2.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        root.setPadding(pad, pad, pad, pad);
        TextView tips = new TextView(context);
        tips.setText("支付成功");
        tips.setGravity(Gravity.CENTER);
        tips.setPadding(0, pad, 0, pad);
        root.addView(tips);
        LinearLayout buttons = new LinearLayout(context);
        mBtnLeft = new Button(context);
        mBtnLeft.setText("查看订单");
        mBtnRight = new Button(context);
        mBtnRight.setText("返回首页");
        // A width of 0 with weight 1 makes both buttons share the row equally.
        buttons.addView(mBtnLeft, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mBtnRight, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        setCancelable(true);
        // The back key dismisses the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returns this so calls can be chained; nothing here dismisses the dialog, so the listener has
     * to do it.
     */
    public PayResultTipsDialog setLeftClickListener(View.OnClickListener listener) {
        mBtnLeft.setOnClickListener(listener);
        return this;
    }

    public PayResultTipsDialog setRightClickListener(View.OnClickListener listener) {
        mBtnRight.setOnClickListener(listener);
        return this;
    }
}
