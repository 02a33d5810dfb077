/*
 * Dialog with a title, content text, and confirm and cancel buttons. The layout is set and its
 * views looked up in the constructor, so the setters can be used right after construction.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvevo.wanna.R;

/**
 * 全额付款对话框
 */
public class AllBalancePayDialog extends android.app.Dialog {

    private TextView mBtnSure;
    private TextView mTvContent, mTvTitle;
    private Button mBtnCanael;

    public AllBalancePayDialog(Context context) {
        super(context, R.style.dialog_style_float);
        this.setContentView(R.layout.dialog_all_balance_pay);
        // A back press and a tap outside both cancel the dialog without calling either button
        // listener.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        mBtnSure = (TextView) findViewById(R.id.btn_dialog_confirm);
        mBtnCanael = (Button) findViewById(R.id.btn_dialog_cancel);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_dialog_content);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setCancelBtnClickListener(View.OnClickListener listener) {
        // The cancel button is made visible only here; unless this is called, it keeps the
        // visibility the layout gives it.
        mBtnCanael.setVisibility(View.VISIBLE);
        mBtnCanael.setOnClickListener(listener);
    }

    public void setConfirmBtnClickListener(View.OnClickListener listener) {
        mBtnSure.setOnClickListener(listener);
    }

}
