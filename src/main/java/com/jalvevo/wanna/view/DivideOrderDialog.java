/*
 * A floating dialog showing the divide-order layout whose only button closes it. It can also be
 * closed with back or by touching outside it.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

public class DivideOrderDialog extends Dialog {

    public DivideOrderDialog(Context context) {
        super(context, R.style.dialog_style_float);
        setContentView(R.layout.dialog_divide_order);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Runs after setContentView, because the button is looked up in the layout that was just
        // set.
        initView();
    }

    private void initView() {
        Button confirmBtn = (Button) findViewById(R.id.dialogDivideOrderBtn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The click is passed to VdsAgent before the dialog is closed.
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
    }
}
