/*
 * Shows a voucher detail screen. onCreate inflates the layout, sets up the title bar and then
 * fills three text views with fixed strings. The bound fields must already be in place when
 * setData runs, because it dereferences them. The title bar's left button is routed to onClick,
 * which closes the screen.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.utils.DisplayUtil;

/**
 * @description 兑换券详情页
 */
@Instrumented
public class KuteVoucherActivity extends TitleBarActivity implements View.OnClickListener {
	
	@BindView(R.id.voucher_name) TextView tv_name;
	@BindView(R.id.voucher_desc) TextView tv_desc;
	@BindView(R.id.voucher_range) TextView tv_range;
	@BindView(R.id.voucher_valid) TextView tv_valid;
	@BindView(R.id.voucher_exchange_btn) Button btn_exchange;
	@BindView(R.id.voucher_price_tv) TextView tv_price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voucher);
		initView();
		setData();
	}

	private void initView() {
		setTitle("兑换券详情");
		// Registering this activity as the left-button listener is what lets the
		// actionbar_layout_left case in onClick receive the click.
		setOnLeftClickListener(this);
		setRightVisibility(View.INVISIBLE);
		setNeedBackGesture(true);
	}

	/**
	 * @MethodName : setData
	 * @Description : 设置兑换券说明文字
	 * @Return : void
	 */
	private void setData() {
		String tvDesc = "活动介绍：本活动最终解释权归本公司所有本活动最终解释权归本公司所有本活动最终解释权归本公司所有";
		tv_desc.setText(DisplayUtil.changeTextSize(tvDesc, 20, true, 0, 4));
		String tvRange = "活动范围：所有购买青松西服的顾客！";
		tv_range.setText(DisplayUtil.changeTextSize(tvRange, 20, true, 0, 4));
		String tvValid = "活动有效期：兑换之日起至2015年6月30日有效";
		tv_valid.setText(DisplayUtil.changeTextSize(tvValid, 20, true, 0, 5));
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// The click is reported to VdsAgent before the switch runs, and any id other than the left
		// button falls through to default and does nothing.
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.actionbar_layout_left:
			finish();
			break;

		default:
			break;
		}
	}

}
