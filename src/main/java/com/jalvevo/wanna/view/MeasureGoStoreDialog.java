/*
 * Builds a rounded one-button notice in the constructor and installs it as the content view in
 * onCreate. The confirm button always dismisses the dialog. If the APPDocParser keyword map has an
 * entry under the no-measurer copywriting key, that entry's content and title replace the layout's
 * texts; otherwise the layout defaults stay.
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

public class MeasureGoStoreDialog extends AlertDialog {

	private Context context;
	private View mView;
	private Button confirmBtn;

	public MeasureGoStoreDialog(Context context) {
		super(context, R.style.dialog_round);
		this.context = context;
		LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent because onCreate attaches it through setContentView.
		mView = mLayoutInflater.inflate(R.layout.dialog_measure_go_store, null);
		confirmBtn = (Button) mView
				.findViewById(R.id.measure_go_store_confirm);
		// The listener is fixed here and no setter replaces it, so callers cannot change what the
		// button does.
		confirmBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// A null keyword map or a missing key keeps the layout's title and content; the same key
		// string is read for the check and for both texts.
		if (APPDocParser.getInstance(context).getKeyWord() != null
				&& APPDocParser
				.getInstance(context)
				.getKeyWord()
				.containsKey(
						context.getResources().getString(
								R.string.copywriting_measure_order_no_measurer))) {
			TextView contentTv = (TextView) mView
					.findViewById(R.id.measure_go_store_content_tv);
			contentTv
					.setText(APPDocParser
							.getInstance(context)
							.getKeyWord()
							.get(context
									.getResources()
									.getString(
											R.string.copywriting_measure_order_no_measurer))
							.getmCopyContent());
			TextView titleTv = (TextView) mView
					.findViewById(R.id.measure_go_store_title_tv);
			titleTv.setText(APPDocParser
					.getInstance(context)
					.getKeyWord()
					.get(context
							.getResources()
							.getString(
									R.string.copywriting_measure_order_no_measurer))
					.getmCopyTitle());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mView was fully built in the constructor, so no lookup happens at creation time.
		setContentView(mView);
	}
}
