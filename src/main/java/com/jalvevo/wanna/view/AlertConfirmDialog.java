/*
 * Confirmation dialog with a message, an image, and confirm and cancel buttons. The layout is
 * inflated in the constructor, so setMessage, setImg and the listener setters work before show. It
 * only becomes the dialog's content in onCreate.
 */
package com.jalvevo.wanna.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevo.wanna.R;

/**
 * 确认操作对话框
 */
public class AlertConfirmDialog extends AlertDialog {


    private Button confirmBtn;
    private Button cancelBtn;
    private TextView contentTextView;
    private ImageView mIv;
    private View mView;

    public AlertConfirmDialog(Context context, String message) {
        super(context, R.style.dialog_round);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_alert_confirm, null);
        contentTextView = (TextView) mView.findViewById(R.id.alert_confirm_message);
        confirmBtn = (Button) mView.findViewById(R.id.alert_confirm_confirm);
        cancelBtn = (Button) mView.findViewById(R.id.alert_confirm_cancel);
        mIv = (ImageView) mView.findViewById(R.id.customdialog_iv);
        // A null or empty message keeps whatever text the layout defines.
        if (message != null && !"".equals(message)) {
            contentTextView.setText(message);
        }

    }

    /**
     * The listener is the button's only click handling; the dialog does not dismiss itself, so the
     * listener has to.
     */
    public void setConfirmOnClickListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
    }

    public void setCancelOnClickListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }

    public void setImg(int i) {
        mIv.setImageResource(i);
    }
    public void setMessage(String msg)
    {
        contentTextView.setText(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so this view replaces AlertDialog's own content.
        setContentView(mView);
    }
}
