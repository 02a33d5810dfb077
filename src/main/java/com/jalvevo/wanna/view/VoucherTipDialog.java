/*
 * Shows a voucher result dialog with no title bar, holding a title, a message and a confirm
 * button. The layout is built in the constructor, so the setters can be called before show(). A
 * tap on the confirm button or anywhere else on the root layout reports the click to VdsAgent and
 * dismisses the dialog.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

/**
 * description:自定义弹窗
 */

public class VoucherTipDialog extends android.app.Dialog {
    private Context mContext;
    private String mVoucherValue;
    private TextView mTitleTv;
    private TextView mContentTv;
    private Button mConfirmBtn;
    public VoucherTipDialog(Context context) {
        super(context,R.style.coupon_dialog_style);
        mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setContent(String value){
        mVoucherValue = value;
        // "0" selects the message that an unused voucher already exists; any other value is
        // inserted as the amount in the congratulation text.
        if ("0".equals(mVoucherValue)) {
            mTitleTv.setText("十 分 抱 歉");
            mContentTv.setText("您有未使用的代金券，不能再次获取");
        }else {
            mTitleTv.setText("恭 喜 您");
            mContentTv.setText("获得"+value+"元代金券");
        }
    }

    private void initView(){
        Window mWindow = getWindow();
        // Feature requests must come before the content view is set, so this call precedes
        // setContentView below.
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_get_voucher_tip, null);
        mTitleTv = rootView.findViewById(R.id.get_voucher_tip_title_tv);
        mContentTv = rootView.findViewById(R.id.get_voucher_tip_content_tv);
        mConfirmBtn = rootView.findViewById(R.id.get_voucher_tip_confirm_btn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // Clicks on the root layout's background also close the dialog, while the button's own
        // listener handles clicks on the button.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        mWindow.setContentView(rootView);
    }

    public void setTitleString(String titleString){
        mTitleTv.setText(titleString);
    }

    public void setContetnString(String contentString){
        mContentTv.setText(contentString);
    }

    /**
     * Expects a View visibility constant such as View.GONE.
     */
    public void setTitleVisible(int visible){
        mTitleTv.setVisibility(visible);
    }

}
