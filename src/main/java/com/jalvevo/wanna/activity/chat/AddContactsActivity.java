/*
 * A screen with three rows, each of which opens another activity, plus a title bar whose left
 * button closes it. One row opens MipcaActivityCapture, one opens ContactActivity for a result,
 * and one opens DeSearchFriendActivity.
 */
package com.jalvevo.wanna.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.chat.qrcodescan.MipcaActivityCapture;
import com.jalvevo.wanna.activity.chat.readcontacts.ContactActivity;

public class AddContactsActivity extends TitleBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_contacts);
		setTitle("添加好友");
		setOnLeftClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				// VdsAgent.onClick passes the click to the GrowingIO analytics SDK before the
				// handler does its own work. The other click handlers follow the same pattern.
				VdsAgent.onClick(this, v);
				finish();
			}
		});
		RelativeLayout qrCodeScan = (RelativeLayout) findViewById(R.id.qr_code_scan);
		qrCodeScan.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Uses the application context and expects no result, so the scan screen reports
				// nothing back here.
				startActivity(new Intent(getApplicationContext(), MipcaActivityCapture.class));
			}
		});
		RelativeLayout phone_contact_rl = (RelativeLayout) findViewById(R.id.phone_contact_rl);
		phone_contact_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Started for a result with request code 0, but this class declares no
				// onActivityResult of its own.
				startActivityForResult(new Intent(AddContactsActivity.this, ContactActivity.class), 0);
			}
		});
		RelativeLayout searchNumber = (RelativeLayout) findViewById(R.id.search_text);
		searchNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				Intent intent = new Intent(AddContactsActivity.this, DeSearchFriendActivity.class);
				startActivity(intent);
			}
		});
	}

}
