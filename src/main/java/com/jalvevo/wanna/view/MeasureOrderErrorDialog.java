/*
 * Builds a rounded error dialog that shows the given reason text and has a retry button. The retry
 * button asks MeasureActionsCreator to retry creating a new order, then closes the dialog. The
 * layout is inflated and wired in the constructor, and only attached as content in onCreate.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;

public class MeasureOrderErrorDialog extends Dialog {
    private View mView;

    public MeasureOrderErrorDialog(Context context, String reason) {
        super(context, R.style.dialog_round);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent so the view can be handed to setContentView later, in onCreate.
        mView = inflater.inflate(R.layout.measure_address_order_fail_toast_ly, null);
        TextView errorTv = (TextView) mView.findViewById(R.id.measure_address_order_fail_toast_tv);
        errorTv.setText(reason);
        mView.findViewById(R.id.measure_address_order_fail_toast_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The new-order request is triggered first, then the dialog dismisses.
                MeasureActionsCreator.get().queryRetryNewOrder();
                MeasureOrderErrorDialog.this.dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
    }
}
