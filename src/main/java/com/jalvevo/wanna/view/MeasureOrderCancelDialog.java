/*
 * Shows a floating, title-less dialog that collects a reason for cancelling a measurement order.
 * The reason comes from a radio group and a free-text field, and MeasureActionsCreator sends it.
 * The radio listener turns the picked button into a numeric code and keeps its label. The confirm
 * button forwards that code, the label, the typed text and the order id given through setOrderId,
 * then closes. Call setOrderId before the user can confirm, because orderId is null until then.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.stores.UserAccountStore;

@Instrumented
public class MeasureOrderCancelDialog extends android.app.Dialog {
    private Context mContext;
    private EditText mExtendET;
    /**
     * Reason code sent with the request. It is 0 until a radio button is picked, then 1 to 4 in
     * the order none, request, personal, other. An id outside those four leaves the previous code
     * in place.
     */
    private int checkedId = 0;
    /**
     * Label of the last picked radio button; it stays empty if the user never picks one.
     */
    private String reasonContent = "";
    private String orderId;
    private LoadingDialog mLoadingDialog;

    public MeasureOrderCancelDialog(Context context, LoadingDialog dialog) {
        super(context, R.style.dialog_style_float);
        this.mContext = context;
        mLoadingDialog = dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window mWindow = getWindow();
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(R.layout.dialog_measure_order_cancel);
        mExtendET = (EditText) mWindow.findViewById(R.id.measure_cancel_comfirm_ed);
        RadioGroup radioGroup = (RadioGroup) mWindow.findViewById(R.id.measure_cancel_confirm_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                VdsAgent.onCheckedChanged(this, radioGroup, checkId);
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkId);
                switch (checkId) {
                    case R.id.measure_cancel_confirm_none_rb:
                        checkedId = 1;
                        break;
                    case R.id.measure_cancel_confirm_request_rb:
                        checkedId = 2;
                        break;
                    case R.id.measure_cancel_confirm_personal_rb:
                        checkedId = 3;
                        break;
                    case R.id.measure_cancel_confirm_other_rb:
                        checkedId = 4;
                        break;
                    default:
                        break;
                }
                // The label is read even in the default branch, so reasonContent always follows
                // the checked button while checkedId may not.
                reasonContent = radioButton.getText().toString();
            }
        });
        mWindow.findViewById(R.id.measure_order_cancel_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                confirmCancelRequest();
                MeasureOrderCancelDialog.this.dismiss();
            }
        });
        // The continue button only closes the dialog and sends no request.
        mWindow.findViewById(R.id.measure_order_cancel_continue_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MeasureOrderCancelDialog.this.dismiss();
            }
        });
        this.setCancelable(true);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReason() {
        // Returns the typed text followed directly by the radio label, with no separator; typed
        // "late" and label "X" give "lateX". Before onCreate has run mExtendET is null, and an
        // empty string is returned instead.
        return mExtendET != null ? VdsAgent.trackEditTextSilent(mExtendET).toString() + reasonContent : "";
    }

    private void confirmCancelRequest() {
        // Sends the member id from UserAccountStore, the numeric code, the label and the typed
        // text as separate arguments, unlike getReason, which joins them. It relies on onCreate
        // having set mExtendET.
        MeasureActionsCreator.get().queryCancellation(UserAccountStore.get().getMemberId(), checkedId, reasonContent, VdsAgent.trackEditTextSilent(mExtendET).toString(), orderId, mContext, mLoadingDialog);
    }
}
