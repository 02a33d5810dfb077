/*
 * Shows a rounded dialog that describes a measurement order, with actions that depend on its
 * status string. Only the first entry of the order's return data is read, and its status picks one
 * of three layouts. One code shows the tailor's name, phone and appointment time with a call
 * button. Two other codes show name and phone with cancel and call buttons. Any other status shows
 * a booking-success message with cancel and confirm buttons. Cancel sends a cancel request through
 * MeasureActionsCreator, call opens the dialer, and every action dismisses the dialog.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.bean.measure.MeasureOrder;
import com.jalvevo.wanna.stores.UserAccountStore;

public class MeasureOrderInfoDialog extends Dialog {
    private View mView;

    public MeasureOrderInfoDialog(final Context context, MeasureOrder order) {
        super(context, R.style.dialog_round);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_measure_order_info, null);
        TextView content = (TextView) mView.findViewById(R.id.dialog_measure_order_info_content);
        ImageView cancel = (ImageView) mView.findViewById(R.id.dialog_measure_order_info_cancel);
        ImageView confirm = (ImageView) mView.findViewById(R.id.dialog_measure_order_info_confirm);
        ImageView call = (ImageView) mView.findViewById(R.id.dialog_measure_order_info_call);
        // Assumes getReturnData holds at least one entry; later entries are ignored. The bean is
        // final so the click handlers below can capture it.
        final MeasureOrder.ReturnDataBean bean = order.getReturnData().get(0);
        // The literal is on the left, so a null status falls through to the final branch instead
        // of throwing.
        if ("10008".equals(bean.getOrderStatus())) {
            // The newline characters inside the literals put name, phone and appointment time on
            // separate lines.
            content.setText("量体师——" + bean.getTailor().getPersonName() + "即将为您服务\n联系电话" + bean.getTailor().getPhoneNo() + "\n预约量体时间" + bean.getAppointTime());
            // Only the buttons made visible in a branch get listeners here; the others keep
            // whatever visibility the layout gives them.
            call.setVisibility(View.VISIBLE);
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // ACTION_DIAL opens the dialer with the number filled in, for example phone
                    // 123 becomes the URI tel:123. The user still places the call, so no call
                    // permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getTailor().getPhoneNo()));
                    context.startActivity(intent);
                    MeasureOrderInfoDialog.this.dismiss();
                }
            });
        } else if ("10004".equals(bean.getOrderStatus()) || "10007".equals(bean.getOrderStatus())) {
            content.setText("量体师——" + bean.getTailor().getPersonName() + "即将为您服务\n联系电话" + bean.getTailor().getPhoneNo());
            cancel.setVisibility(View.VISIBLE);
            call.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Uses the member id from UserAccountStore and the order id of the first
                    // return-data entry.
                    MeasureActionsCreator.get().queryCancelMeasureOrder(UserAccountStore.get().getMemberId(), bean.getOrderId());
                    MeasureOrderInfoDialog.this.dismiss();
                }
            });
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getTailor().getPhoneNo()));
                    context.startActivity(intent);
                    MeasureOrderInfoDialog.this.dismiss();
                }
            });
        } else {
            // Any status not matched above, including null, lands here and shows a message without
            // tailor details.
            content.setText("已成功预约!\n请等待量体师与您联系");
            cancel.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    MeasureActionsCreator.get().queryCancelMeasureOrder(UserAccountStore.get().getMemberId(), bean.getOrderId());
                    MeasureOrderInfoDialog.this.dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Confirm only closes the dialog.
                    MeasureOrderInfoDialog.this.dismiss();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
    }
}
