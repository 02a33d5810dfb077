/*
 * Screen that sends a verification code to a phone number or email address and then checks the
 * code the user types. onCreate runs initView, which reads the "status" extra, and then getInfo,
 * which uses status and the "title" extra to choose the target stored in vertificationNo. Tapping
 * the retrieve button refreshes the target through setInfo, posts a send-code request, and
 * disables the button for a 60 second countdown. Tapping the right title-bar button posts the
 * typed code. On success, the screen routes by status, then parent, then title, either returning a
 * result or opening the next screen with the code.
 */
package com.jalvevo.wanna.activity.initialize;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.navigationDrawer.BindNewPhoneActivity;
import com.jalvevo.wanna.activity.navigationDrawer.MyBankCardActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.IdentityAuthenticationActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.PresentGiftCardActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份认证验证码界面
 *
 */
@Instrumented
public class VerificationActivity extends TitleBarActivity implements
        View.OnClickListener {
    /**
     * Filled from the "phoneNo" extra, or from UserAccountStore when that extra is empty. It is
     * shown masked through phoneNumChange.
     */
    private String phoneNo = "";
    /**
     * Starts as a copy of phoneNo, so a "phoneNo" extra also serves as the email target.
     */
    private String emailNo = "";
	/**
	 * The address sent as emailPhone in both the send and the check request. It is reassigned by
	 * getInfo, setInfo and getVerificationCode.
	 */
	private String vertificationNo = "";

    private String title;
    private String bundle_verify_code;
    /**
     * Only set and forwarded for the 实名认证 title.
     */
    private String mIdentityStatus;

    private String message_verify_code = "";
    @BindView(R.id.verification_retrive_code_btn)
    Button verificationCodeBtn;
    @BindView(R.id.verification_desc_tv)
    TextView tv_desc;
    @BindView(R.id.verification_phone_tv)
    TextView phone_tv;
    @BindView(R.id.verification_code_ev)
    EditText verifyCode_ev;
    /**
     * A new instance is created on every retrieve tap.
     */
    private MyCount myCount;

    // 判断注册时，邮箱注册未注册
    private String status = "";
    // 来自重置密码
    private String parent = "reset_pass_word";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        initView();
        getInfo();

    }

    private void initView() {
        setTitle("身份验证");
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setRightText("下一步");
        setOnLeftClickListener(this);
        setOnRightClickListener(this);
        verificationCodeBtn.setOnClickListener(this);
        // 60000 ms in total with a tick every 1000 ms, so the button label updates about once a
        // second.
        myCount = new MyCount(60000, 1000);
        // status must be read here, before getInfo and the click handlers compare it.
        if (getIntent().hasExtra("status")) {
            status = getIntent()
                    .getStringExtra("status");
        }
    }

    private void getInfo() {

        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("verifyCode")) {
            bundle_verify_code = getIntent().getStringExtra(
                    "verifyCode");
        }
        if (getIntent().hasExtra("phoneNo")) {
            phoneNo = getIntent().getStringExtra("phoneNo");
        }

        // If no phone number was passed, both the phone and email values come from the stored
        // account instead.
        emailNo = phoneNo;
        if (CommonMethodUtils.isEmpty(phoneNo)) {
            phoneNo = UserAccountStore.get()
                    .getMemberPhoneNo();
            emailNo = UserAccountStore.get()
                    .getMemberEmail();
        }

        // For neverRegisEmail, the "email" extra becomes the target. A matching title branch below
        // can still overwrite vertificationNo.
        if ((status.equals("neverRegisEmail"))) {
            emailNo = getIntent().getStringExtra("email");
			vertificationNo=emailNo;
            LogUtil.d("取值时" + vertificationNo);
        }

        // Replaces the default with the "parent" extra, which may be null. Later it is only
        // compared using "reset_pass_word".equals, so null simply fails that match.
        parent = getIntent().getStringExtra("parent");
        // The title decides what is displayed and targeted. A title outside these groups leaves
        // vertificationNo as set above.
        if (title.equals("绑定手机") || title.equals("提现")) {
            phone_tv.setText(phoneNumChange(phoneNo));
			vertificationNo=phoneNo;
        } else if (title.equals("绑定邮箱")) {
			phone_tv.setText(emailNo);
			vertificationNo=emailNo;
        } else if (title.equals("转赠礼品卡") || title.equals("实名认证")) {
            phone_tv.setText(phoneNumChange(phoneNo));
			vertificationNo=phoneNo;
            if (title.equals("实名认证")) {
                mIdentityStatus = getIntent().getStringExtra(
                        "last_intent_status");
            }
        }
    }
	
	/**
	 * Repeats getInfo's title grouping and also sets the description text. It runs before each
	 * send so the target and message match the title.
	 */
	private void setInfo(){
		if (title.equals("绑定手机") || title.equals("提现")||title.equals("转赠礼品卡") || title.equals("实名认证")) {
            phone_tv.setText(phoneNumChange(phoneNo));
			tv_desc.setText("我们已经将验证码发送至您的手机！");
			vertificationNo=phoneNo;
        } else if (title.equals("绑定邮箱")) {
            phone_tv.setText(emailNo);
			tv_desc.setText("我们已经将验证码发送至您的邮箱！");
			vertificationNo=emailNo;
			LogUtil.d("绑定时"+vertificationNo);
        }
	}

    private void getVerificationCode() {
        // For neverRegisEmail, the email extra is re-read and overrides whatever setInfo just
        // chose.
        if ((status.equals("neverRegisEmail"))) {
			emailNo = getIntent().getStringExtra("email");
			vertificationNo=emailNo;
			LogUtil.d("取值时" + vertificationNo);
		}
		LogUtil.d("地址是"+vertificationNo);
        JSONObject jsonObject = new JSONObject();
        try {
            // IDCode is always sent empty; only emailPhone carries the target.
            jsonObject.put("IDCode", "");
            jsonObject.put("emailPhone", vertificationNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST,
                InterfaceConstants.VERIFICATION_CODE, jsonObject.toString(),
                new HttpRequestCallBack<Object>() {

                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        LogUtil.d("接口 获取验证码Success：" + responseInfo.result);

                        try {
                            JSONObject responseObject = new JSONObject(
                                    responseInfo.result.toString());
                            // A 200 reply shows nothing; any other returnCode shows the server's
                            // returnMsg. Network failure is only logged, and the countdown keeps
                            // running either way.
                            if (responseObject.getInt("returnCode") == 200) {

                            } else {
                                showToast(responseObject
                                        .getString("returnMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        LogUtil.d("获取验证码Fail：" + msg);
                    }
                }, 0L);


    }

    /**
     * Posts the target and the typed code. On returnCode 200, the first matching rule wins in this
     * order: status neverRegisEmail, parent reset_pass_word, and then the title.
     */
    private void checkVerifyCode(final String verifyCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("emailPhone", vertificationNo);
            json.put("phoneCode", verifyCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClientManager.postRequest(InterfaceConstants.CHECK_VERIFY_CODE,
                json.toString(), new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String result, Headers headers) {
                        try {
                            JSONObject resultJson = new JSONObject(result);
                            if (resultJson.getInt("returnCode") == 200) {
                                if (status.equals("neverRegisEmail")) {
                                    // Returns result code 10 with no data to the caller.
                                    setResult(10);
                                    finish();
                                } else if ("reset_pass_word"
                                        .equals(parent)) {
                                    Intent mIntent = new Intent();
                                    mIntent.putExtra(
                                            "verify_code",
                                            verifyCode);
                                    // Returns result code 1, with the accepted code under
                                    // "verify_code".
                                    setResult(1,
                                            mIntent);
                                    finish();
                                } else if (title.equals("转赠礼品卡")) {
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(
                                            VerificationActivity.this,
                                            PresentGiftCardActivity.class);
                                    mIntent.putExtra(
                                            "verify_code",
                                            verifyCode);
                                    // gift_card_total is passed on only if this screen received
                                    // it.
                                    if (getIntent().hasExtra(
                                            "gift_card_total")) {
                                        mIntent.putExtra(
                                                "gift_card_total",
                                                getIntent()
                                                        .getSerializableExtra(
                                                                "gift_card_total"));
                                    }
                                    startActivity(mIntent);
                                    finish();
                                } else if (title.equals("提现")) {
                                    Intent mIntent = new Intent();
                                    mIntent.putExtra(
                                            "verify_code",
                                            verifyCode);
                                    mIntent.setClass(
                                            VerificationActivity.this,
                                            MyBankCardActivity.class);
                                    startActivity(mIntent);
                                    finish();

                                } else if (title.equals("实名认证")) {
                                    Intent mIntent = new Intent();
                                    mIntent.putExtra(
                                            "verify_code",
                                            verifyCode);
                                    mIntent.setClass(
                                            VerificationActivity.this,
                                            IdentityAuthenticationActivity.class);
                                    // Flags to IdentityAuthenticationActivity that the code check
                                    // passed, and forwards the earlier status.
                                    mIntent.putExtra(
                                            IdentityAuthenticationActivity.mCheckReaultKey,
                                            true);
                                    mIntent.putExtra(
                                            "last_intent_status",
                                            mIdentityStatus);
                                    startActivity(mIntent);
                                    finish();
                                } else {
                                    // Any other title, including 绑定手机 and 绑定邮箱, goes to
                                    // BindNewPhoneActivity, with the title passed along.
                                    Intent mIntent = new Intent();
                                    mIntent.putExtra(
                                            "verify_code",
                                            verifyCode);
                                    mIntent.setClass(VerificationActivity.this, BindNewPhoneActivity.class);
                                    mIntent.putExtra(
                                            "title",
                                            title);
                                    startActivity(mIntent);
                                    finish();
                                }
                            } else if (resultJson.getInt("returnCode") == 3103) {
                                showToast("验证码已过期");
                            } else if (resultJson.getInt("returnCode") == 3104) {
                                showToast("验证码错误");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Request request, String errorMsg) {
                        // Shows the error message, or a generic retry text when it is empty.
                        String result = TextUtils.isEmpty(errorMsg) ? "验证失败，请稍后重试" : errorMsg;

                        showToast(result);

                    }

                });
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.actionbar_layout_right:
                // Reads the typed text through VdsAgent.trackEditTextSilent. An empty entry only
                // shows a prompt and sends nothing.
                message_verify_code = VdsAgent.trackEditTextSilent(verifyCode_ev).toString();
                if (TextUtils.isEmpty(message_verify_code)) {
                    showToast("请输入验证码！");
                } else {
                    // 校验验证码
                    checkVerifyCode(message_verify_code);
                }
                break;
            case R.id.verification_retrive_code_btn:
                // The button stays unclickable until MyCount.onFinish re-enables it.
                verificationCodeBtn.setClickable(false);
				setInfo();
                getVerificationCode();
                // A fresh timer is needed because a CountDownTimer runs only once per start. The
                // instance built in initView is never started.
                myCount = new MyCount(60000, 1000);
                myCount.start();
                break;
            default:

        }
    }

    // 按钮60s不可点击的CountDownTimer
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            cancel();

            verificationCodeBtn.setText("重新获取验证码");
            verificationCodeBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The seconds come from integer division. For example, 59000 ms shows 59, and 999 ms
            // shows 0.
            verificationCodeBtn.setText("重新获取验证码("
                    + millisUntilFinished / 1000 + "秒)");
        }

    }
}
