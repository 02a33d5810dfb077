/*
 * A cancelable two-button tip dialog whose title, body, button labels and handlers are filled in
 * after construction through chained setters that each return the same instance. The layout is set
 * and views are looked up in the constructor, so the setters work before show().
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

/**
 * @ClassName: CommonTipDialog
 * @Description: 公用提示dialog
 */
public class CommonTipDialog extends android.app.Dialog {

	private Button mBtnCancel, mBtnEnter;
	private TextView mTvTitle ,mTvContent;

	public CommonTipDialog(Context context) {
		super(context, R.style.dialog_style_float);

		setContentView(R.layout.dialog_common_tip);
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		initView();
	}

	/**
	 * Cancel gets a dismissing listener by default, while Enter has no listener until setEnterBtn
	 * supplies one.
	 */
	private void initView() {
		mTvTitle = (TextView) findViewById(R.id.dialog_common__tv_title);
		mTvContent = (TextView) findViewById(R.id.dialog_common__tv_content);
		mBtnCancel = (Button) findViewById(R.id.dialog_common_btn_cancel);
		mBtnEnter = (Button) findViewById(R.id.dialog_common_btn_enter);
		// 点击cancel 的处理
		mBtnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				CommonTipDialog.this.dismiss();
			}
		});
	}

	// 设置title
	public CommonTipDialog setTitle(String title) {
		// With a String argument this overload is chosen, so the text goes into the layout's title
		// TextView and not the window title that Dialog.setTitle(CharSequence) sets.
		mTvTitle.setText(title);
		return this;
	}

	// 设置提示的内容
	public CommonTipDialog setContent(String content){
		mTvContent.setText(content);
		return this;
	}

	// 设置确认按钮
	public CommonTipDialog setEnterBtn(String text, View.OnClickListener clickListner){
		// Null or empty text keeps the label from the layout, but the listener is set either way,
		// so passing null removes any click handling.
		if(!TextUtils.isEmpty(text)){
			mBtnEnter.setText(text);
		}
		mBtnEnter.setOnClickListener(clickListner);

		return this;
	}

	// 设置取消按钮
	public CommonTipDialog setCancelBtn(String text, View.OnClickListener clickListner){
		if(!TextUtils.isEmpty(text)){
			mBtnCancel.setText(text);
		}
		// This replaces the default dismissing listener, so a supplied handler must call dismiss()
		// itself if the dialog should close.
		mBtnCancel.setOnClickListener(clickListner);

		return this;
	}

}
