/*
 * Landing screen that offers registering, logging in, or entering the app straight away. onCreate
 * injects the views, registers this activity with WannaApp and reads an optional "from_tag" extra
 * into fromTag. Each choice is an @OnClick method that starts its screen. Only the direct entry
 * finishes this screen; register and login leave it on the back stack, so pressing back from them
 * returns here.
 */
package com.jalvevo.wanna.activity.initialize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;

/**
 * Description: $初始化页面$
 */
public class InitializeActivity extends BaseActivity {

	@ViewInject(R.id.initialize_reg_btn)
	private Button mRegisterBtn;
	@ViewInject(R.id.initialize_login_rl)
	private RelativeLayout mLoginRl;
	@ViewInject(R.id.initialize_demo_tv)
	private TextView mDemoTv;
	@ViewInject(R.id.initialize_ll)
	private LinearLayout mLinearLayout;
	private static final int INTERVAL = 2000;
	private long mExitTime;
	/**
	 * Stays 0 when the launching intent has no "from_tag" extra.
	 */
	private int fromTag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_initialize);
		// Binds the @ViewInject fields and the @OnClick methods below to the views in the layout
		// just set, so it must follow setContentView.
		ViewUtils.inject(this);
		// Adds this activity to the app-wide list held by WannaApp.
		WannaApp.getInstance().addActivity(this);
		initContent();
	}

	/**
	 * @Title: initContent
	 * @Description: 初始化参数
	 * @return void
	 */
	private void initContent() {
		// hasExtra guards the read, so a missing key leaves the default 0 in place.
		if (getIntent().hasExtra("from_tag")) {
			fromTag = getIntent().getIntExtra("from_tag", 0);

		}
	}

	/**
	 * @Title: regBtnClick
	 * @Description: 注册点击事件
	 * @param v
	 * @return void
	 */
	@OnClick(R.id.initialize_reg_btn)
	public void regBtnClick(View v) {
		Intent reg_intent = new Intent(InitializeActivity.this,
				RegisterMagicActivity.class);
		startActivity(reg_intent);
	}

	/**
	 * @Title: loginBtnClick
	 * @Description: 登录点击事件
	 * @param v
	 * @return void
	 */
	@OnClick(R.id.initialize_login_rl)
	public void loginBtnClick(View v) {
		Intent login_intent = new Intent(InitializeActivity.this,
				LoginActivity.class);
		startActivity(login_intent);
	}

	/**
	 * @Title: mDemoBtnClick
	 * @Description: 直接进入
	 * @param v
	 * @return void
	 */
	@OnClick(R.id.initialize_demo_tv)
	public void mDemoBtnClick(View v) {
		Intent home_intent = new Intent(InitializeActivity.this,
				NewHomePageActivity.class);
		startActivity(home_intent);
		// Finishing here keeps this screen off the back stack, so back from the home page does not
		// return to it.
		finish();

	}

	@Override
	public void onBackPressed() {
		// Keeps the default back behaviour, which closes this screen.
		super.onBackPressed();
	}

}
