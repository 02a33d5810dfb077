/*
 * Cancelable dialog with a start button and a close view. Closing is handled here, while the host
 * supplies the start action through setLeftOnClick. It extends a Dialog type from its own package,
 * not android.app.Dialog.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;

public class StartUnionDialog extends Dialog {

    private Button mBtnStart;
    private View mClose;


    public StartUnionDialog(Context context) {
        super(context, R.style.dialog_brother_union);
        setContentView(R.layout.dialog_start_union);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        mBtnStart = (Button) findViewById(R.id.dialog_start_union_left_btn);
        mClose = findViewById(R.id.dialog_start_union_close_view);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                dismiss();
            }
        });

    }

    /**
     * Replaces any listener already on the start button; it doesn't dismiss the dialog, so the
     * listener must do so if needed.
     */
    public void setLeftOnClick(View.OnClickListener listener){
        mBtnStart.setOnClickListener(listener);
    }

}
