/*
 * Builds a rounded-style confirmation dialog from an inflated layout with a message, an image, and
 * confirm and cancel buttons. The constructor inflates the layout and looks up every child view
 * straight away, so the setters can be called before the dialog is shown. The inflated view only
 * becomes the dialog's content when onCreate runs.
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

public class DialogMeasureOrderUnconfirm extends AlertDialog {

    private TextView contentTextView;
    private Button confirmBtn, cancelBtn;
    /**
     * Inflated in the constructor and kept so onCreate can install it as the content view later.
     */
    private View mView;
    private ImageView mIv;

    /**
     * A null or empty Content leaves whatever text the layout itself gives the message view.
     */
    public DialogMeasureOrderUnconfirm(final Context context, String Content) {
        super(context, R.style.dialog_round);

        // The layout is inflated with a null parent; onCreate attaches it to the dialog.
        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_measure_order_unconfirm, null);

        contentTextView = (TextView) mView.findViewById(R.id.customdialog_message);
        confirmBtn = (Button) mView.findViewById(R.id.customdialog_confirm);
        cancelBtn = (Button) mView.findViewById(R.id.customdialog_cancel);
        mIv = (ImageView) mView.findViewById(R.id.customdialog_iv);
        if (Content != null && !"".equals(Content)) {
            contentTextView.setText(Content);
        }
    }

    /**
     * The dialog does not dismiss itself on either button, so the listener passed here decides
     * what happens after a tap.
     */
    public void setConfirmOnClickListener(android.view.View.OnClickListener onClickListener) {
        confirmBtn.setOnClickListener(onClickListener);
    }

    public void setCancelOnClickListener(android.view.View.OnClickListener onClickListener) {
        cancelBtn.setOnClickListener(onClickListener);
    }

    /**
     * Takes a drawable resource id.
     */
    public void setImg(int id) {
        mIv.setImageResource(id);
    }

    /**
     * Unlike the constructor, this sets the text even when it is null or empty.
     */
    public void setMessage(String content) {
        contentTextView.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the view built in the constructor, so every earlier setter call is already
        // applied to it.
        setContentView(mView);
    }

}
