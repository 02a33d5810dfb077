/*
 * Floating dialog that offers personal recommendation choices: a standard size, ordering a
 * measurement and, for members of the internal-member type, a lookup of measurement data by mobile
 * number. It handles only its own close icon. The host attaches listeners to the other rows and
 * the enter button, and reads the typed number through getInputMobile.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.initialize.LoginInfo;

/**
 * @description 个人推荐
 */
public class IndividualRecommendDialog extends android.app.Dialog implements View.OnClickListener{

    private Context mContext;
    private LinearLayout ll_standard_size,ll_order_measure;
    private ImageView img_close;
    private EditText mEtInputMobile;
    private Button mBtnEnter;
    private LinearLayout mLayoutQueryMeasureData;

    /**
     * Only this constructor sets the layout and calls initView; the other two leave every view
     * field null, so the listener setters and getInputMobile throw on such an instance.
     */
    public IndividualRecommendDialog(Context context) {
        super(context, R.style.dialog_style_float);
        this.mContext = context;
        setContentView(R.layout.individual_recommend_dialog);
        initView();
    }

    public IndividualRecommendDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    protected IndividualRecommendDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    private void initView() {
        ll_standard_size = (LinearLayout) findViewById(R.id.ll_standard_size);
        ll_order_measure= (LinearLayout) findViewById(R.id.ll_order_measure);
        img_close = (ImageView) findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        mLayoutQueryMeasureData = (LinearLayout)findViewById(R.id.individual_recommend_dialog_query_measure_layout);
        mEtInputMobile = (EditText) findViewById(R.id.individual_recommend_dialog_input_mobile_edit_text);
        mBtnEnter = (Button) findViewById(R.id.individual_recommend_dialog_enter_btn);
        setCanceledOnTouchOutside(true);

        // The query section shows only when the logged-in member type equals "内部会员"; getMemberType
        // must not return null, or equals throws.
        if(LoginInfo.getInstance(mContext).getMemberType().equals("内部会员")){
            mLayoutQueryMeasureData.setVisibility(View.VISIBLE);
        }else{
            mLayoutQueryMeasureData.setVisibility(View.GONE);
        }
    }
    /**
     * Each setter replaces any listener already on that view; none of them dismisses the dialog,
     * so the host's listener must do so if needed.
     */
    public void setOrderMeasureListener(View.OnClickListener onClickListener) {
        ll_order_measure.setOnClickListener(onClickListener);
    }
    public void setStandardListener(View.OnClickListener onClickListener) {
        ll_standard_size.setOnClickListener(onClickListener);
    }

    /**
     * Returns the raw text, neither trimmed nor validated; callers check it themselves.
     */
    public String getInputMobile() {
        return mEtInputMobile.getText().toString();
    }
    public void setEnterMeasureListListener(View.OnClickListener onClickListener) {
        mBtnEnter.setOnClickListener(onClickListener);
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
