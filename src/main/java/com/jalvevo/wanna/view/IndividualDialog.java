/*
 * Builds a floating dialog with a title, content text, confirm and cancel buttons, a bottom text
 * link and, for one member type, a section with a mobile number field and an enter button. Callers
 * set texts and click listeners through the setters and can hide parts. Apart from that, the
 * dialog's only logic is showing or hiding the mobile query section by member type.
 */
package com.jalvevo.wanna.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.stores.UserAccountStore;

/**
 * @desc 个性化定制
 */
@Instrumented
public class IndividualDialog extends Dialog {
    private Button btn_confirm;
    private Button btn_cancel;
    private Context mContext;
    private TextView tv_content;
    private TextView tv_title;
    private TextView tv_measure_again;
    private LinearLayout mLayoutQueryMeasureData;
    private EditText mEtInputMobile;
    private Button mBtnEnter;

    /**
     * Only this constructor sets the content view and looks up the child views. The other two
     * leave every view field null, so the setters and hide methods assume this one was used.
     */
    public IndividualDialog(Context context) {
        super(context, R.style.dialog_style_float);
        setContentView(R.layout.individual_dialog);
        this.mContext = context;
        initView();
    }

    public IndividualDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected IndividualDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    private void initView() {
        tv_measure_again = (TextView) findViewById(R.id.tv_measure_again);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mLayoutQueryMeasureData = (LinearLayout) findViewById(R.id.individual_dialog_query_measure_layout);
        mEtInputMobile = (EditText) findViewById(R.id.individual_dialog_input_mobile_edit_text);
        mBtnEnter = (Button) findViewById(R.id.individual_dialog_enter_btn);
        // Only the member type "内部会员" shows the mobile query section; any other value hides it.
        if (UserAccountStore.get().getMemberType().equals("内部会员")) {
            mLayoutQueryMeasureData.setVisibility(View.VISIBLE);
        } else {
            mLayoutQueryMeasureData.setVisibility(View.GONE);
        }
    }

    public void setConfirmButton(String str, View.OnClickListener linstener) {
        btn_confirm.setText(str);
        btn_confirm.setOnClickListener(linstener);
    }

    public void setCancelButton(String str, View.OnClickListener listener) {
        btn_cancel.setText(str);
        btn_cancel.setOnClickListener(listener);
    }

    public void setBottomText(View.OnClickListener listener) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (listener != null) {
            tv_measure_again.setOnClickListener(listener);
        }
    }

    public void setContent(String str) {
        tv_content.setText(str);
    }

    public String getInputMobile() {
        // Text is read through VdsAgent.trackEditTextSilent and then converted to a String.
        return VdsAgent.trackEditTextSilent(mEtInputMobile).toString();
    }

    public void setEnterMeasureListListener(View.OnClickListener onClickListener) {
        mBtnEnter.setOnClickListener(onClickListener);
    }

    public void hideTitle() {
        // Hides the measure-again link together with the title.
        tv_title.setVisibility(View.GONE);
        tv_measure_again.setVisibility(View.GONE);
    }

    public void hideMobileLayout() {
        // Overrides the visibility that initView chose from the member type.
        mLayoutQueryMeasureData.setVisibility(View.GONE);
    }

    public void hideCancelBtn() {
        btn_cancel.setVisibility(View.GONE);
    }
}
