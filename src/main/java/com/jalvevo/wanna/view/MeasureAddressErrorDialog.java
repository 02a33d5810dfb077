/*
 * Shows a rounded two-button alert whose content view is inflated and wired in the constructor, so
 * the button setters work before the dialog is shown. When the APPDocParser keyword map holds an
 * entry under the measure-address-error copywriting key, that entry's content and title replace
 * the layout's texts; otherwise the layout's own texts stay. onCreate only installs the prepared
 * view. Neither button gets a listener here, so what each does, including whether it dismisses,
 * depends entirely on the listeners the caller passes in.
 */
package com.jalvevo.wanna.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.utils.APPDocParser;

public class MeasureAddressErrorDialog extends AlertDialog{

	private Context context;
	private View mView;
	private Button confirmBtn;
	private Button cancelBtn;
	public MeasureAddressErrorDialog(Context context) {
		super(context, R.style.dialog_round);
		this.context=context;
		LayoutInflater mLayoutInflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent because the view is attached later by setContentView in
		// onCreate.
		mView = mLayoutInflater.inflate(R.layout.dialog_measure_address_error,null);		
		confirmBtn = (Button)mView.findViewById(R.id.measure_address_error_confirm);
		cancelBtn = (Button)mView.findViewById(R.id.measure_address_error_cancel);
		// A null keyword map or a missing key leaves the layout's default title and content
		// untouched; the same key string is used for the check and for both lookups.
		if(APPDocParser.getInstance(context).getKeyWord()!=null&&APPDocParser.getInstance(context).getKeyWord().
				containsKey(context.getResources().getString(R.string.copywriting_measure_address_error))){
			TextView contentTv = (TextView)mView.findViewById(R.id.measure_address_error_content_tv);
			contentTv.setText(APPDocParser.getInstance(context).getKeyWord().
					get(context.getResources().getString(R.string.copywriting_measure_address_error)).getmCopyContent());
			TextView titleTv = (TextView)mView.findViewById(R.id.measure_address_error_title_tv);
			titleTv.setText(APPDocParser.getInstance(context).getKeyWord().
					get(context.getResources().getString(R.string.copywriting_measure_address_error)).getmCopyTitle());
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mView was fully built in the constructor, so no views are looked up here.
		setContentView(mView);
	}

	/**
	 * Replaces any earlier listener; the button does nothing, not even dismiss, until one is set.
	 */
	public void setConfirmOnClickListener(View.OnClickListener listener) {
		this.confirmBtn.setOnClickListener(listener);
	}
	
	public void setCancelOnClickListener(View.OnClickListener listener) {
		this.cancelBtn.setOnClickListener(listener);
	}
}
