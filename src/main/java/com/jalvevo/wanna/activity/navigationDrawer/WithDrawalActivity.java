/*
 * Screen for withdrawing wallet cash to the bank card passed in by the launching intent. onCreate
 * binds the title bar, reads the card and verify code, takes the stored wallet string as the
 * amount cap, and asks the server for the current balance to show and cache. A text watcher keeps
 * the typed amount a plain decimal with at most two fraction digits and no more than the cap. The
 * right title action checks the 10–50000 range and opens a confirm dialog. Its confirm button
 * posts the withdrawal, and a 200 reply opens WithdrawalResultActivity.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.bean.navigationDrawer.BankCardBean;
import com.jalvevo.wanna.bean.navigationDrawer.BaseBankBalanceBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the left and right title-bar clicks itself; both listeners are registered in iniView.
 */
@Instrumented
public class WithDrawalActivity extends TitleBarActivity implements View.OnClickListener {

	@BindView(R.id.img_bank_logo)
	ImageView img_bank_logo;
	@BindView(R.id.tv_withdrawal_bank_name)
	TextView tv_bank_name;
	@BindView(R.id.tv_withdrawal_bank_num)
	TextView tv_bank_num;
	@BindView(R.id.tv_withdrawal_time)
	TextView tv_time;
	@BindView(R.id.tv_withdrawal_sum)
	TextView tv_sum;
	@BindView(R.id.edt_withdrawal_count)
	EditText edt_count;
	private int mDot = 0;
	private BankCardBean mBankCardBean;
	private AlertDialog.Builder mBuilder;
	/**
	 * withdrawCount is the last amount parsed by the text watcher and is what withDraw sends.
	 * balance is set once in iniView; refreshBalance declares its own local balance and leaves
	 * this field unchanged.
	 */
	private double withdrawCount, balance;
	/**
	 * Filled from the "verify_code" extra when present, otherwise stays null.
	 */
	private String verifyCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_with_drawals);

		iniView();

	}

	private void iniView() {
		setTitle("现金提现");
		setRightVisibility(View.VISIBLE);
		setRightTextVisibility(View.VISIBLE);
		setRightText("提现");
		setOnRightClickListener(this);
		setOnLeftClickListener(this);
		// The extra is optional; without it verifyCode stays null.
		if (getIntent().hasExtra("verify_code")) {
			verifyCode = getIntent().getStringExtra("verify_code");
		}
		// An empty or non-numeric stored wallet string makes parseDouble throw here, inside
		// onCreate.
		balance = Double.parseDouble(UserAccountStore.get().getMemberWallet());

		// Without a card extra, mBankCardBean stays null and the card views keep their layout
		// text, while withDraw reads the card's fields unconditionally.
		if (getIntent().getSerializableExtra("bank_card_bean") != null) {
			mBankCardBean = (BankCardBean) getIntent().getSerializableExtra("bank_card_bean");
			tv_bank_name.setText(mBankCardBean.getBankName());
			tv_bank_num.setText(CommonMethodUtils.formatBankCardNumber(mBankCardBean.getBankCardNo()));
		}

		// Asynchronous: tv_sum is only filled when the callback returns.
		refreshBalance();
		edt_count.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// Each change made to s below fires this method again on the new text, so the steps
			// also run on their own output.
			@Override
			public void afterTextChanged(Editable s) {

				// Empty text skips every step and leaves withdrawCount at its previous value.
				if (s.length() != 0) {
						// A leading zero is dropped unless a dot follows it, e.g. "05" becomes "5"
						// while "0." is kept.
						if (s.toString().substring(0, 1).equals("0")) {

							if (s.length() > 1) {
								if(!s.toString().substring(1, 2).equals(".")){
									s.delete(0, 1);
								}

							}
						}


					// A lone "." becomes "0.".
					if (s.length() == 1) {

						if (s.toString().equals(".")) {
							s.insert(0, "0");
						}

					}


					// When a dot already appears before the last character, a trailing second dot
					// is removed, e.g. "1.5." becomes "1.5". Text starting with a dot gains a
					// leading zero, e.g. ".5" becomes "0.5".
					if (s.toString().substring(0, s.length() - 1).contains(".")) {

						if (s.toString().substring(s.length() - 1, s.length()).equals(".")) {

							s.delete(s.length() - 1, s.length());
						}
						if (s.toString().substring(0, 1).equals(".")) {

							s.insert(0, "0");
						}
					}


					if (s.toString().indexOf(".") != -1) {
							// Allows at most two digits after the dot: for "1.234", length 5 minus
							// dot index 1 is 4 > 3, so the last digit goes, giving "1.23".
							if ((s.length() - s.toString().indexOf(".")) > 3) {

								s.delete(s.length() - 1, s.length());
							}
					}



					if (s.toString().contains("..")) {

						// Collapses the first ".." into one dot, keeping what followed, e.g.
						// "1..5" becomes "1.5".
						s.replace(s.toString().indexOf(".."), s.length(), "."
								+ s.toString().substring(s.toString().indexOf("..") + 2, s.length()));
					}




						if (!TextUtils.isEmpty(s.toString())) {
							withdrawCount = Double.parseDouble(s.toString());
							// Caps the amount at balance and writes it back in Double's format,
							// e.g. typing "600" with balance 500 shows "500.0".
							if (withdrawCount > balance) {
								withdrawCount = balance;
								edt_count.setText(""+withdrawCount);
							}
						}

				}
			}
		});
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// Reports the click to the analytics agent before handling it.
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.actionbar_layout_right:

			// isFastDoubleClick drops repeated taps so a second dialog is not opened.
			if (!CommonMethodUtils.isFastDoubleClick()) {
				if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_count).toString().trim())) {
					showToast("请输入提现金额");
				} else {
					// Both bounds are inclusive: 10 and 50000 pass, 9.99 fails. The check parses
					// the current text, not withdrawCount.
					if (Double.parseDouble(VdsAgent.trackEditTextSilent(edt_count).toString())<10 ||
							Double.parseDouble(VdsAgent.trackEditTextSilent(edt_count).toString())>50000) {
						showToast("单次提现金额在10元至50000元之间");
					} else {
					    	showDialog();

					}
				}

			}
			break;
		case R.id.actionbar_layout_left:
			finish();
			break;

		default:
			break;
		}
	}

	private void showDialog() {
		// One builder is reused across taps; each call overwrites its title, message and both
		// buttons.
		if (mBuilder == null) {
			mBuilder = new AlertDialog.Builder(this);
		}
		// The message shows the typed amount at two decimals, rounded half up, e.g. "12.5" shows
		// "12.50".
		AlertDialog.Builder builder = mBuilder.setTitle("提示").setMessage("您确定要提现" + new BigDecimal(VdsAgent.trackEditTextSilent(edt_count).toString().trim()).setScale(2,RoundingMode.HALF_UP) + "元吗？\r\n")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(DialogInterface dialog, int which) {
				VdsAgent.onClick(this, dialog, which);
				withDraw();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(DialogInterface dialog, int which) {
				VdsAgent.onClick(this, dialog, which);

			}
		});
		// builder is a non-null AlertDialog.Builder, so it is shown through the analytics agent's
		// showAlertDialogBuilder.
		if (!(builder instanceof AlertDialog.Builder)) {
			builder.show();
		} else {
			VdsAgent.showAlertDialogBuilder(builder);
		}
	}

	/**
	 * Builds the JSON body from the card, withdrawCount and verifyCode, then posts it to the
	 * member's withdraw URL.
	 */
	private void withDraw() {
		JSONObject object = new JSONObject();
		// 将银行卡账号中间的空格去除
		String bankCradNo = mBankCardBean.getBankCardNo();
		// Card numbers may hold spaces from formatting, e.g. "6222 0200" is sent as "62220200".
		if (bankCradNo.contains(" ")) {
			bankCradNo = bankCradNo.replace(" ", "");
		}
		try {
			object.put("realName", mBankCardBean.getOwnerName());
			object.put("certifId", mBankCardBean.getIdNo());
			object.put("accNo", bankCradNo);
			// The amount is sent in fen as a whole number, for example 12.5 yuan gives
			// "1250".
			object.put("txnAmt", BigDecimal.valueOf(withdrawCount).multiply(BigDecimal.valueOf(100))
					.setScale(0, RoundingMode.HALF_UP).toPlainString());
			// When verifyCode is null, put removes the key, so the body has no phoneCode.
			object.put("phoneCode", verifyCode);
		} catch (JSONException e) {
			// A JSON error is only printed; the request is still sent with the keys added so far.
			e.printStackTrace();
		}
		// The member id replaces the MEMBER_ID placeholder in the endpoint constant.
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST,
				InterfaceConstants.WITHDRAW.replace("MEMBER_ID", UserAccountStore.get().getMemberId()),
				object.toString(), new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {

					@Override
					public void onSuccessed(ResponseInfo<Object> responseInfo) {
						LogUtil.d("提现接口Success:" + responseInfo.result);
						try {
							JSONObject jsonObject = new JSONObject(responseInfo.result.toString());

							if (jsonObject.getInt("returnCode") == 200) {
								Intent mIntent = new Intent();
								mIntent.setClass(mContext, WithdrawalResultActivity.class);
								startActivity(mIntent);

							} else {
								showToast(jsonObject.getString("returnMsg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// Runs after any successful HTTP response: a 200 reply, an error code
						// shown as a toast, or an unparseable body. In each case the screen
						// closes.
						finish();
					}

					@Override
					public void onFailed(HttpException exception, String errMsg) {
						LogUtil.e("提现接口Fail" + errMsg);
						// The screen stays open on transport failure so the user can retry; a
						// "msg:" prefix is stripped from the shown text.
						showToast(errMsg.replace("msg:", ""));
						LogUtil.d(object.toString());
					}
				}, 0l);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * GETs the member's card and balance data, then shows, caches and rounds the cash balance.
	 */
	private void refreshBalance() {
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET,
				InterfaceConstants.BANK_BALANCE.replace("MEMBER_ID", UserAccountStore.get().getMemberId()), "",
				new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {

					@Override
					public void onSuccessed(ResponseInfo<Object> responseInfo) {
						LogUtil.d("银行卡、余额数据Successed：" + responseInfo.result);

						try {
							JSONObject resultObject = new JSONObject(responseInfo.result.toString());
							if (resultObject.getInt("returnCode") == 200) {
								BaseBankBalanceBean baseBankBalanceBean = new Gson().fromJson(
										responseInfo.result.toString(), BaseBankBalanceBean.class);
								// A missing or empty cash balance is treated as "0" so the
								// BigDecimal below can be built.
								if (TextUtils.isEmpty(baseBankBalanceBean.getReturnData().getCashBalance())) {
									baseBankBalanceBean.getReturnData().setCashBalance("0");
								}
								BigDecimal balance = new BigDecimal(baseBankBalanceBean.getReturnData()
										.getCashBalance());

								// 缓存余额和虚拟币数据
								SharedPreferenceUtil.setSharedStringData(mContext, "login_info_vitualCurrency",
										baseBankBalanceBean.getReturnData().getVirtualCurrency());
								// Cached and displayed at two decimals, rounded half up, e.g.
								// "123.456" becomes "123.46".
								SharedPreferenceUtil.setSharedStringData(mContext, "login_info_myWallet",
										balance.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

								tv_sum.setText("¥" + balance.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
							} else {
								showToast(resultObject.getString("returnMsg"));
							}



						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onFailed(HttpException exception, String errMsg) {
						// Failure is only logged; tv_sum keeps its previous text.
						LogUtil.e("银行卡、余额数据onFailed：" + errMsg);
					}

				}, 0l);
	}
}
