/*
 * Lets the user change their password on a title-bar screen with three input fields. Tapping the
 * right title action runs saveNewPwd, which first checks connectivity and then validates the
 * inputs locally. Only then does it hand the three strings to UserAccountActionsCreator. The
 * outcome comes back as a UserAccountStore change through onEvent. The Dispatcher registration in
 * onCreate is paired with the unregistration in onDestroy.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;

@Instrumented
public class ModifyPasswordActivity extends TitleBarActivity implements View.OnClickListener{
	/**
	 * Old password, new password and its repeat are assigned in initView and read as plain text in
	 * saveNewPwd.
	 */
	private EditText old_pwd_input_edtTxt;
	private EditText new_pwd_input_edtTxt;
	private EditText new_pwd_repeat_edtTxt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_edit);
		// Registering here lets store events reach onEvent, and this call must stay paired with
		// the unregister in onDestroy.
		Dispatcher.get().register(this);
		initView();
	}

	private void initView() {
		// Both title-bar sides report to onClick, which tells them apart by view id: the left side
		// closes the screen and the right side saves.
		setOnLeftClickListener(this);
		setOnRightClickListener(this);
		setRightText("保存");
		setRightVisibility(View.VISIBLE);
		setRightTextVisibility(View.VISIBLE);
		setTitle("修改密码");
		//初始化密码输入框
		old_pwd_input_edtTxt=(EditText)findViewById(R.id.input_old_pwd_edtTxt);
		new_pwd_input_edtTxt=(EditText)findViewById(R.id.input_new_pwd_edtTxt);
		new_pwd_repeat_edtTxt=(EditText)findViewById(R.id.input_repeat_pwd_edtTxt);
	}

	private void saveNewPwd(){
		String oldPwd=old_pwd_input_edtTxt.getText().toString();
		String newPwd=new_pwd_input_edtTxt.getText().toString();
		String newPwdRepeat=new_pwd_repeat_edtTxt.getText().toString();
		// With no network nothing is cleared or sent; checkNetworkAvailable has already shown its
		// own toast.
		if(checkNetworkAvailable()){
			if(checkPassword(oldPwd,newPwd,newPwdRepeat)){
				UserAccountActionsCreator.get().userModifyPassWord(oldPwd,newPwd,newPwdRepeat);
			} else{
				new_pwd_input_edtTxt.setText("");
				new_pwd_repeat_edtTxt.setText("");
				new_pwd_input_edtTxt.requestFocus();
			}
		}
	}


	/**
	 * Event USER_MODIFY_PASSWORD_SUCCESS means the change succeeded and closes the screen; USER_MODIFY_PASSWORD_FAILED shows the store's error
	 * reason. Any other code is ignored.
	 */
	public void onEvent(UserAccountStore.UserAccountChange event) {
		switch (event.getEvent()) {
			// 修改密码成功
			case UserAccountStore.UserAccountChange.USER_MODIFY_PASSWORD_SUCCESS:
				showToast("修改成功");
				finish();
				break;
			// 修改密码失败
			case UserAccountStore.UserAccountChange.USER_MODIFY_PASSWORD_FAILED:
				// The message is read from the store singleton rather than from the event object.
				showToast(UserAccountStore.get().getModifyPassWordErrReason());
				break;
		}

	}

	private boolean checkNetworkAvailable() {
		ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cwjManager.getActiveNetworkInfo();
		// A null active network and an unavailable one are treated alike.
		if (ni == null || !ni.isAvailable()) {
			Toast.makeText(getApplicationContext(), "当前无网络连接", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Checks run in a fixed order and stop at the first failure, each showing its own toast. For
	 * example, an old password of "a1b2c3" with new and repeat both "a1b2c3" passes the empty and
	 * match checks, then reaches the final test and fails because new equals old.
	 */
	private boolean checkPassword(String oldPwd,String newPwd,String newPwdRepeat){
		if (oldPwd.equals("")) {
			Toast.makeText(getApplicationContext(), "旧密码不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (newPwd.equals("")) {
			Toast.makeText(getApplicationContext(), "新密码不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (newPwdRepeat.equals("")) {
			Toast.makeText(getApplicationContext(), "重复密码不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (!newPwd.equals(newPwdRepeat)) {
			Toast.makeText(getApplicationContext(), "两次新密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
			return false;
		}
		// The format check is given the bounds 6 and 20, and a failure here adds no toast of its
		// own.
		if (!CommonMethodUtils.checkPassword(this,newPwd, 6, 20))
			return false;
		if (oldPwd.equals(newPwd)) {
			Toast.makeText(getApplicationContext(), "新密码不能和旧密码一致，请重新输入", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.actionbar_layout_left:
				finish();
				break;
			case R.id.actionbar_layout_right:
				saveNewPwd();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();	Dispatcher.get().unregister(this);
	}
}
