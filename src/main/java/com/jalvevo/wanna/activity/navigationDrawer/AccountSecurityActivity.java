/*
 * Shows the signed-in member's phone and email from UserAccountStore and routes taps to a password
 * change or to the phone and email binding screens. onCreate sets the layout, then initView fills
 * the two labels and registers this activity as click listener for the three rows, and initTitle
 * builds the title bar and its popup menu. onResume reloads the labels, which also refreshes the
 * phoneNo and emailNo fields that onClick reads to choose between the new-binding and
 * existing-binding screens. The unread-count hook writes into the chat entry created in initTitle.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

@Instrumented
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {
	//账号安全/修改密码
	@BindView(R.id.pss_edit_rl)
	RelativeLayout mPssEditRl;
	//账号安全/绑定手机号码
	@BindView(R.id.bind_mobile_rl)
	RelativeLayout mBindMobileRl;
	//账号安全/绑定邮箱
	@BindView(R.id.bind_email_rl)
	RelativeLayout mBindEmailRl;
	//账号安全/绑定手机号码
	@BindView(R.id.tv_account_security_phone)
	TextView  mBindMobileTv;
	//账号安全/绑定邮箱
	@BindView(R.id.tv_account_security_email)
	TextView  mBindEmailTv;
	/**
	 * Copies of the store values taken by the last showPhoneAndEmail call; click handling reads
	 * these, not the store.
	 */
	private String phoneNo,emailNo;
	@BindView(R.id.order_size_titlebar)
	TitleBarWithAnim titleBarWithAnim;
	MySessionTextView mTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView and initTitle dereference the bound view fields, so they run only after the
		// layout is set.
		setContentView(R.layout.activity_account_security);
		initView();
		initTitle();
	}

	private void initView() {
		setTitle("账号安全");
		showPhoneAndEmail();
		mPssEditRl.setOnClickListener(this);
		mBindMobileRl.setOnClickListener(this);
		mBindEmailRl.setOnClickListener(this);
	}
	private void showPhoneAndEmail() {
		phoneNo = UserAccountStore.get().getMemberPhoneNo();
		emailNo = UserAccountStore.get().getMemberEmail();
		// Null and empty both show the unbound label. A non-empty phone number goes through
		// phoneNumChange before display, while the email is shown as stored.
		if(phoneNo != null && !phoneNo.equals("")){
			mBindMobileTv.setText(phoneNumChange(phoneNo));
		}else{
			mBindMobileTv.setText("未绑定");
		}
		if(emailNo != null && !emailNo.equals("")){
			mBindEmailTv.setText(emailNo);
		}else{
			mBindEmailTv.setText("未绑定");
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here means that after returning from a binding screen, the labels and cached
		// values reflect the store's current state.
		showPhoneAndEmail();
	}
	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		Intent reset_intent = new Intent();
		switch (view.getId()) {
			case R.id.actionbar_layout_left:
				finish();
				break;
			case R.id.pss_edit_rl:
				//跳转到修改密码界面
				reset_intent.setClass(this, ModifyPasswordActivity.class);
				startActivity(reset_intent);
				break;
			case R.id.bind_mobile_rl:
				//点击绑定手机号码
				reset_intent.putExtra("title", "绑定手机");
				// TextUtils.isEmpty treats null and empty alike, matching showPhoneAndEmail. A row
				// showing the unbound label opens BindNewPhoneActivity, and one showing a number
				// opens BindPhoneActivity with that number as the info extra.
				if (TextUtils.isEmpty(phoneNo)) {
					reset_intent.setClass(this, BindNewPhoneActivity.class);
				} else {
					reset_intent.putExtra("info", phoneNo);
					reset_intent.setClass(this,BindPhoneActivity.class);
				}
				startActivity(reset_intent);
				break;
			case R.id.bind_email_rl:
				//跳转到绑定邮箱界面
				reset_intent.putExtra("title", "绑定邮箱");
				// Both email branches reuse the phone screens. The status extra neverRegisEmail
				// marks a first-time email binding, and an already bound email is passed as info.
				if (TextUtils.isEmpty(emailNo)) {
					//未绑定过邮箱
					reset_intent.putExtra("status", "neverRegisEmail");
					reset_intent.setClass(this, BindNewPhoneActivity.class);
				} else {
					reset_intent.putExtra("info", emailNo);
					reset_intent.setClass(this,BindPhoneActivity.class);
				}
				startActivity(reset_intent);
				break;
			default:
				break;
		}
	}

	@OnClick(R.id.pss_edit_rl)
	public void goModifyPassWord(View view){
		//跳转到修改密码界面
		Intent reset_intent = new Intent(this, ModifyPasswordActivity.class);
		startActivity(reset_intent);
	}

	@OnClick(R.id.bind_mobile_rl)
	public void goBindMobile(View view){
		//点击绑定手机号码
		Intent reset_intent = new Intent();
		reset_intent.putExtra("title", "绑定手机");
		if (TextUtils.isEmpty(phoneNo)) {
			reset_intent.setClass(this, BindNewPhoneActivity.class);
		} else {
			reset_intent.putExtra("info", phoneNo);
			reset_intent.setClass(this,BindPhoneActivity.class);
		}
		startActivity(reset_intent);
	}

	@OnClick(R.id.bind_email_rl)
	private void goBindEmail(View view) {
		//跳转到绑定邮箱界面
		Intent reset_intent = new Intent();
		reset_intent.putExtra("title", "绑定邮箱");
		if (TextUtils.isEmpty(emailNo)) {
			//未绑定过邮箱
			reset_intent.putExtra("status", "neverRegisEmail");
			reset_intent.setClass(this, BindNewPhoneActivity.class);
		} else {
			reset_intent.putExtra("info", emailNo);
			reset_intent.setClass(this,BindPhoneActivity.class);
		}
		startActivity(reset_intent);
	}

	private void initTitle() {
		titleBarWithAnim.setTitle("账号安全");
		titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Result code 0, equal to Activity.RESULT_CANCELED, is set before finishing so
				// that the caller receives it.
				AccountSecurityActivity.this.setResult(0);
				AccountSecurityActivity.this.finish();
			}
		});
		titleBarWithAnim.addPopupWindowView(com.jalvevo.wanna.R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				startActivity(new Intent(mContext, NewHomePageActivity.class));
				finish();
			}
		});
		titleBarWithAnim.addPopupWindowButtomView();
		mTextView = new MySessionTextView(this);
		// mTextView is kept in a field so onUnreadChanged can update the count shown on this chat
		// entry. The chat list opens only when CommonMethodUtils.isLogined reports a login.
		titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (CommonMethodUtils.isLogined(mContext)) {
					startChatList();
				}
			}
		});
		titleBarWithAnim.addPopupWindowButtomView();
		titleBarWithAnim.addPopupWindowView(com.jalvevo.wanna.R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Goes back to the home screen with ShowDrawerLayout set to true and closes this
				// screen.
				startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
				finish();
			}
		});

		titleBarWithAnim.addMoreFuncView(com.jalvevo.wanna.R.drawable.more_func_icon_black, 20);
	}

	@Override
	protected boolean onUnreadChanged(int unreadMessageCount, int unreadPersonCount) {
		// Relies on initTitle having created mTextView before any unread change arrives.
		mTextView.setSessionText(unreadMessageCount);
		return super.onUnreadChanged(unreadMessageCount, unreadPersonCount);
	}
}
