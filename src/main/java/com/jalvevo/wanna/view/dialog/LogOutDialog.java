/*
 * Shows a cancellable dialog with a message and two buttons. The constructor inflates the layout
 * and binds the views, so the setters can be called right after construction. The confirm button
 * has no default action; callers attach it with setConfirmListener.
 */
package com.jalvevo.wanna.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.Dialog;

public class LogOutDialog extends Dialog {
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private TextView mTvContent;

    public LogOutDialog(Context context) {
        super(context, R.style.dialog_style_float);
        setContentView(R.layout.dialog_log_out);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
    }
    
    private void initViews() {
        mTvCancel = (TextView) findViewById(R.id.dialog_bn_ignore);
        mTvConfirm = (TextView) findViewById(R.id.dialog_bn_confirm);
        mTvContent = (TextView) findViewById(R.id.dialog_log_out_text_content);
        // The default cancel action only dismisses the dialog. setCancelListener replaces this
        // listener, so a custom listener must call dismiss itself if the dialog should close.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContentText(String text) {
        mTvContent.setText(text);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        mTvConfirm.setOnClickListener(listener);
    }
}
