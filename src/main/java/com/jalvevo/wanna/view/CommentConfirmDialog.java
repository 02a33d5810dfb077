/*
 * An untitled confirmation dialog sends both its single button and the back key to a listener set
 * from outside. onCreate builds the window and, when the parsed copy keywords contain the
 * measure-evaluation key, replaces the content text with that entry's copy.
 */
package com.jalvevo.wanna.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.utils.APPDocParser;

public class CommentConfirmDialog extends Dialog {
	/**
	 * Must be called before the dialog is first shown, because onCreate attaches the listener to
	 * the button.
	 */
	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	private View.OnClickListener listener;

	private Context mContext;

	public CommentConfirmDialog(Context context) {
		super(context,R.style.loadingdialog_style);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window mWindow = getWindow();
		// Requested before setContentView, as Android rejects feature requests once content is
		// set.
		mWindow.requestFeature(Window.FEATURE_NO_TITLE);
		mWindow.setContentView(R.layout.sample_comment_confirm_dialog);
		setCanceledOnTouchOutside(false);
		mWindow.findViewById(R.id.commentconfirm_btn).setOnClickListener(listener);
		if (APPDocParser.getInstance(mContext).getKeyWord() != null &&
				APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_measure_evaluation_info))) {
			TextView tv = (TextView)mWindow.findViewById(R.id.commentconfirm_content);
			tv.setText(APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_measure_evaluation_info)).getmCopyContent());
		}
	}

	@Override
	public void onBackPressed() {
		// Passes null as the view, so the listener must not rely on its argument.
		listener.onClick(null);
		super.onBackPressed();
	}
}
