/*
 * Collects a cardholder name, ID number and bank card number, validates them, and registers the
 * card with the server and a local database before moving on to withdrawal. As the card number is
 * typed, a watcher fills the bank name label from the digits, and the ID watcher lowercases a
 * trailing X. The title bar's right button runs addBankCards. It fills the shared bankCardBean
 * field by field and rejects a number already stored locally. It then posts the bean as JSON and,
 * once the server returns an id and the local save succeeds, opens WithDrawalActivity with the
 * bean.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.OnDbSucessListener;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.navigationDrawer.BankCardBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.BankCardCheck;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.ChooseBankPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AddCardActivity extends TitleBarActivity implements View.OnClickListener {
	// 自定义的弹出框类
	private ChooseBankPopupWindow mPopupWindow;
	//根据卡号显示银行名称
	@BindView(R.id.tv_add_card_bank)
	TextView tv_bank;
	//增加银行卡界面选择银行
	@BindView(R.id.rela_add_card_choose_bank)
	RelativeLayout rela_choose_bank;
	//增加银行卡界面姓名输入框
	@BindView(R.id.edt_bankcard_name)
	EditText edt_bankcard_name;
	//增加银行卡界面身份证号输入框
	@BindView(R.id.edt_bankcard_id)
	EditText edt_bankcard_id;
	//增加银行卡界面银行卡号输入框
	@BindView(R.id.edt_bankcard_number)
	EditText edt_bankcard_number;

	private List<String> mDatas = new ArrayList<String>();
	private BankCardBean bankCardBean;
	/**
	 * Scratch list refilled from the local database on each add attempt, used for the duplicate
	 * check.
	 */
	private List<BankCardBean> mBeans = new ArrayList<BankCardBean>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_card);
		initView();
	}

	private void initView() {
		setTitle("新增银行卡");
		setRightVisibility(View.VISIBLE);
		setRightTextVisibility(View.VISIBLE);
		setRightText("添加");
		setOnRightClickListener(this);
		setOnLeftClickListener(this);
		//将要上传到服务端的银行卡对象
		bankCardBean = new BankCardBean();

		rela_choose_bank.setOnClickListener(this);
		// Selections from the popup are written straight into the bank name label, the same label
		// the card number watcher sets.
		mPopupWindow = new ChooseBankPopupWindow(this, mDatas) {
			@Override
			public void setSelect(String title) {
				tv_bank.setText(title);
			}
		};

		edt_bankcard_number.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Below six trimmed characters the label is blanked to a single space, so 6222
				// gives a space. From six characters on, afterTextChanged looks up the bank name
				// from the whole trimmed number.
				if (charSequence.toString().trim().length() < 6){
					tv_bank.setText(" ");
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (editable.toString().trim().length() >= 6){
					tv_bank.setText(BankCardCheck.checkBankName(editable.toString().trim()));
				}
			}
		});
		//判断身份证的最后一个字母输入框输入的是不是大小写，输入的是大写的话，改成小写
		edt_bankcard_id.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The empty check keeps substring from running on an empty Editable. Replacing the
				// last X with x fires this watcher again, but the last character is then x, so the
				// edit does not repeat; 12345X becomes 12345x.
				if (editable.length() == 0){

				}else if (editable.toString().substring(editable.length()-1,editable.length()).equals("X")){
					editable.replace(editable.length()-1,editable.length(),"x");
				}
			}
		});
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.actionbar_layout_right:
				addBankCards();
				break;
			case R.id.actionbar_layout_left:
				finish();
				break;
		}
	}

	//添加银行卡
	private void addBankCards() {
		// Checks run in the order name, ID, card number. Each failure shows a toast and returns,
		// but fields already set on bankCardBean stay set for the next attempt.
		if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_bankcard_name).toString().trim())){
			showToast("请输入您的名字！");
			return;
		}else {
			bankCardBean.setOwnerName(VdsAgent.trackEditTextSilent(edt_bankcard_name).toString().trim());
		}
		if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_bankcard_id).toString().trim())){
			showToast("请输入您的身份证号！");
			return;
		}else if (CommonMethodUtils.isIdCard(VdsAgent.trackEditTextSilent(edt_bankcard_id).toString().trim())){
			bankCardBean.setIdNo(VdsAgent.trackEditTextSilent(edt_bankcard_id).toString().trim());
		}else {
			showToast("您输入的身份证号有误，请检查后重新输入！");
			return;
		}
		if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_bankcard_number).toString().trim())){
			showToast("请输入您的银行卡号！");
			return;
		}else {
			// The number must pass CommonMethodUtils.checkBankCard and be at least 16 trimmed
			// characters long, so a 15-digit number is rejected even if the check passes.
			if (CommonMethodUtils.checkBankCard(VdsAgent.trackEditTextSilent(edt_bankcard_number).toString().trim())&&VdsAgent.trackEditTextSilent(edt_bankcard_number).toString().trim().length() >= 16){
				bankCardBean.setBankCardNo(VdsAgent.trackEditTextSilent(edt_bankcard_number).toString().trim());
			}else {
				showToast("您输入的银行卡号有误，请检查后重新输入！");
				return;
			}
		}
		// The bank name comes from the label as displayed: the watcher's lookup result, or a later
		// popup choice.
		bankCardBean.setBankName(tv_bank.getText().toString());
		try {
			// The list is cleared only when findAll returns non-null, and a DbException is only
			// logged. In either case the duplicate check runs against whatever mBeans already
			// held.
			if (WannaApp.getInstance().dbUtils.findAll(BankCardBean.class) != null){
				mBeans.clear();
				mBeans.addAll(WannaApp.getInstance().dbUtils.findAll(BankCardBean.class));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		for (BankCardBean mBean : mBeans){
			// Compares by exact trimmed card number, against locally stored cards only.
			if (mBean.getBankCardNo().equals(VdsAgent.trackEditTextSilent(edt_bankcard_number).toString().trim())){
				showToast("该银行卡已经存在，添加失败");
				return;
			}
		}

		String jsonStr = new Gson().toJson(bankCardBean);
		// MEMBER_ID in the endpoint path is replaced with the current member id before the JSON
		// body is posted.
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.ADD_BANK_CARDS
				.replace("MEMBER_ID", UserAccountStore.get().getMemberId()), jsonStr, new HttpRequestCallBack<Object>(mContext,mLoadingDialog) {

			@Override
			public void onSuccessed(ResponseInfo<Object> responseInfo) {
				LogUtil.d("添加银行卡Success:" + responseInfo.result);
				// {"returnCode":200,"returnMsg":...,"returnData":{"bankCardId":...}}
				try {
					JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
					// Only returnCode 200 stores the card. The server's bankCardId becomes the
					// bean's id before saveOrUpdate, and any other code just shows returnMsg.
					if (jsonObject.getInt("returnCode") == 200) {
						showToast(jsonObject.getString("returnMsg"));
						JSONObject returnData = jsonObject.getJSONObject("returnData");
						bankCardBean.setId(returnData.getString("bankCardId"));
						try {
							WannaApp.getInstance().dbUtils.saveOrUpdate(bankCardBean, new OnDbSucessListener() {
								@Override
								public void onSucess() {
									LogUtil.d("银行卡信息存储成功！");
									Intent mIntent = new Intent();
									mIntent.putExtra("bank_card_bean", bankCardBean);
									// The verify_code extra received by this activity is passed on
									// to the withdrawal screen.
									mIntent.putExtra("verify_code", getIntent().getStringExtra("verify_code"));
									mIntent.setClass(AddCardActivity.this, WithDrawalActivity.class);
									startActivity(mIntent);
									finish();
								}

								@Override
								public void onFailde() {
									showToast("银行卡信息存储失败！");
								}
							});
						} catch (DbException e) {
							e.printStackTrace();
						}
					} else {
						showToast(jsonObject.getString("returnMsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailed(HttpException exception, String msg) {
				LogUtil.e("添加银行卡Fail：" + msg);
			}

		}, 0L);
	}

}
