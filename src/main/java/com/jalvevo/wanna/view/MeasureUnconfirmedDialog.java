/*
 * Shows a floating dialog that sends the user to MeasureCommentActivity once confirmed. A static
 * flag shared by all instances gates display: show does something only after setIsInit(true) and
 * while a member token exists. Confirming clears the flag, so later show calls do nothing until it
 * is set again.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.measure.MeasureCommentActivity;
import com.jalvevo.wanna.utils.CommonMethodUtils;

public class MeasureUnconfirmedDialog extends android.app.Dialog {
    /**
     * Static, so one setIsInit call affects every instance.
     */
    private static boolean isInit = false;
    private Context mContext;
    private MeasureUnConfirmedDialogListener listener;

    public void setMeasureConfirmListener(MeasureUnConfirmedDialogListener listener) {
        this.listener = listener;
    }

    public interface MeasureUnConfirmedDialogListener {
        void onConfirm();
    }


    public MeasureUnconfirmedDialog(Context context) {
        super(context, R.style.dialog_style_float);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window mWindow = getWindow();
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(R.layout.dialog_measure_unconfirmed);
        mWindow.findViewById(R.id.dialog_measure_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancels and clears the flag first, then notifies the listener, then starts the
                // comment activity from the dialog's context.
                MeasureUnconfirmedDialog.this.cancel();
                isInit = false;
                // The listener is optional; without one, confirming still opens the comment
                // activity.
                if(listener != null){
                    listener.onConfirm();
                }
                mContext.startActivity(new Intent(mContext, MeasureCommentActivity.class));
            }
        });
        this.setCancelable(true);
    }

    @Override
    public void show() {
        // Otherwise display is skipped silently, and the caller gets no signal that nothing was
        // shown.
        if (isInit && !CommonMethodUtils.isMemberTokenEmpty()) {
            super.show();
        }
    }

    public static void setIsInit(boolean isInit) {
        MeasureUnconfirmedDialog.isInit = isInit;
    }
}
