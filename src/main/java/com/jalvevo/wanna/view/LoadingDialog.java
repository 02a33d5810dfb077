/*
 * A title-less dialog that shows the dialog_loading layout in the loadingdialog_style theme and
 * stays open when the user taps outside it.
 */
package com.jalvevo.wanna.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.jalvevo.wanna.R;

public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context, R.style.loadingdialog_style);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window mWindow = getWindow();
		// Must come before setContentView, because the platform rejects window features requested
		// after the content is set.
		mWindow.requestFeature(Window.FEATURE_NO_TITLE);
		mWindow.setContentView(R.layout.dialog_loading);
		setCanceledOnTouchOutside(false);
	}
}
