/*
 * A one-message status dialog that shows an image and a line of text, and is closed by tapping its
 * layout. Views are created in the constructor, so setmImageResource and setvContent can be called
 * before show().
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

/**
 * @ClassName: CouponsCommonTipDialog
 * @Description: 优惠券提示框
 */
public class CouponsCommonTipDialog extends android.app.Dialog{

	private TextView mTvContent ;
	private ImageView mIvStatus ;

	public CouponsCommonTipDialog(Context context) {
		super(context, R.style.dialog_style_float);
		initViews();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * 初始化控件
	 * */
	private void initViews() {
        Window mWindow = getWindow() ;
        // The window feature is requested before the content view is set, since Android rejects
        // feature requests once content has been added.
        mWindow.requestFeature(1);
        mWindow.setContentView(R.layout.dialog_coupons_common_tip);

		mIvStatus = (ImageView) findViewById(R.id.dialog_tip_image);
		mTvContent = (TextView) findViewById(R.id.dialog_tip_text_tv) ;
		
		setCancelable(true);

		// The listener sits on the root layout, so taps anywhere within it dismiss the dialog.
		findViewById(R.id.dialog_tip_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});
	}
	
	public void setmImageResource (int resourceId){
		mIvStatus.setImageResource(resourceId);
	}
	public void setvContent(String content){
		mTvContent.setText(content);
	}


}
