/*
 * Confirmation screen shown after a withdrawal request returns code 200. It binds three clicks to
 * itself: the back title button and two buttons that open the bill list or the wallet. Every path
 * closes this screen, so it never stays under the screen it opens.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;

@Instrumented
public class WithdrawalResultActivity extends TitleBarActivity implements View.OnClickListener {

	@BindView(R.id.btn_withdrawal_result_wallet)
	Button btn_wallet;
	@BindView(R.id.btn_withdrawal_result_bill)
	Button btn_bill;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawal_result);
		iniView();
	}

	private void iniView() {
		setTitle("申请提现成功");

		setOnLeftClickListener(this);
		btn_bill.setOnClickListener(this);
		btn_wallet.setOnClickListener(this);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// One empty intent is made per click and only gets a target class for the two button
		// cases.
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.actionbar_layout_left:
			finish();
			break;
		case R.id.btn_withdrawal_result_bill:
			// This screen is finished right after starting the next one, so back from the bill
			// list skips it.
			mIntent.setClass(this, MyBillActivity.class);
			startActivity(mIntent);
			finish();
			break;
		case R.id.btn_withdrawal_result_wallet:
			mIntent.setClass(this, MywalletActivity.class);
			startActivity(mIntent);
			finish();
			break;
		default:
			break;
		}
	}
}
