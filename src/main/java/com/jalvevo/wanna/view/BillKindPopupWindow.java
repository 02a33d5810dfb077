/*
 * A full-screen popup offers three bill kinds and reports the tapped one to the subclass. The
 * constructor inflates the layout, sends clicks from the three option views and the body view to
 * onClick, and sets up the window. onClick then passes a fixed label string to setSelected and
 * dismisses, while a tap on the body view only dismisses.
 */
package com.jalvevo.wanna.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

@Instrumented
public abstract class BillKindPopupWindow extends PopupWindow implements View.OnClickListener {

    private View view;
    private TextView tv_cash;
    private TextView tv_cost;
    private TextView tv_income;
    private View mBody;

    /**
     * Called from onClick with the chosen label, just before the popup is dismissed.
     */
    public abstract void setSelected(String select);

    public BillKindPopupWindow(Activity context) {
        // Inflated with no parent, so the window size comes from setWidth and setHeight below
        // rather than from the layout root.
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_bill_kind, null);

        tv_cash = (TextView) view.findViewById(R.id.tv_popup_bill_kind_cash);
        tv_cost = (TextView) view.findViewById(R.id.tv_popup_bill_kind_cost);
        tv_income = (TextView) view.findViewById(R.id.tv_popup_bill_kind_income);
        mBody = view.findViewById(R.id.view_popup_body);
        mBody.setOnClickListener(this);
        tv_cost.setOnClickListener(this);
        tv_income.setOnClickListener(this);
        tv_cash.setOnClickListener(this);

        // 设置View
        this.setContentView(view);
        // 设置宽高  -1 表示 match_parent
        this.setWidth(-1);
        this.setHeight(-1);
        // 设置PopupWindow可获得焦点
        this.setFocusable(true);

        // 设置背景
        ColorDrawable dw = new ColorDrawable(0xB0FFFFFF);
        // ARGB value with alpha 0xB0 over white, so the screen behind shows through dimly.
        this.setBackgroundDrawable(dw);
        // 外面是否可以处理
        this.setOutsideTouchable(true);

        // 刷新状态
        this.update();

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Tapping the body area closes the popup without any selection.
            case R.id.view_popup_body:
                dismiss();
                break;
            case R.id.tv_popup_bill_kind_cost:
                setSelected("支出");
                dismiss();
                break;
            case R.id.tv_popup_bill_kind_income:
                setSelected("收入");
                dismiss();
                break;
            case R.id.tv_popup_bill_kind_cash:
                setSelected("提现");
                dismiss();
                break;
        }
    }
}
