/*
 * Confirmation dialog for deleting a shopping-cart entry, with a delete and a cancel button; it
 * closes on back press or outside touch, and by default cancel just dismisses. The delete button
 * does nothing until setDeleteBtnListener is called.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

public class ShoppingCartDeleteDialog extends Dialog {
    private Button mDeleteBtn;
    private Button mCancelBtn;

    public ShoppingCartDeleteDialog(Context context) {
        super(context, R.style.dialog_style_float);
        setContentView(R.layout.dialog_shopping_cart_delete);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mCancelBtn = (Button) findViewById(R.id.dialog_shopping_cart_delete_cancel_btn);
        mDeleteBtn = (Button) findViewById(R.id.dialog_shopping_cart_delete_btn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }

    public void setDeleteBtnListener(View.OnClickListener listener) {
        mDeleteBtn.setOnClickListener(listener);
    }

    public void setCancelBtnListener(View.OnClickListener listener) {
        // Replaces the default dismiss listener, so a custom listener must close the dialog itself
        // if it should close.
        mCancelBtn.setOnClickListener(listener);
    }
}
