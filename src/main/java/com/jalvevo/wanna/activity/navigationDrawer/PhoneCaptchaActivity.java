/*
 * Shows the user's stored phone number with its middle digits masked, requests an SMS verification
 * code as soon as the screen opens, and lets the user type the code and send it on to
 * MyBankCardActivity. Creating the screen sets up the views and starts a 60-second countdown on
 * the resend button, then sends the first request. The countdown is shared state: a Timer thread
 * decrements recLen and posts messages to a main-thread Handler. The Handler updates the button
 * text and, at zero, stops the timer, re-enables the button and resets recLen.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @ClassName PhoneCaptchaActivity
 * @Description 手机短信验证码登录
 */
@Instrumented
public class PhoneCaptchaActivity extends TitleBarActivity implements View.OnClickListener {


    /**
     * 验证码再次获取
     */
    @BindView(R.id.btn_captcha_again)
    Button btn_captcha_again;

    /**
     * 手机号
     */
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    /**
     * 验证码
     */
    @BindView(R.id.edt_captcha)
    EditText edt_captcha;

    /**
     * 记录倒计时
     */
    private int recLen = 60;

    /**
     * Replaced each time the countdown starts and cancelled by the Handler once recLen reaches
     * zero.
     */
    private Timer timer;

    /**
     * Filled from UserAccountStore in initView; both the request URL and the masked display depend
     * on it.
     */
    private String phoneNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_captcha);

        // initView must run first because it loads phoneNum, which the request URL is built from.
        initView();

        getVerificationCode();
    }

    /**
     * <method>initView</method>
     * <p>初始化视图</p>
     */
    private void initView() {
        setTitle("验证码登录");
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setRightText("下一步");
        setOnRightClickListener(this);
        setOnLeftClickListener(this);

        phoneNum = UserAccountStore.get().getMemberPhoneNo();
        btn_captcha_again.setOnClickListener(this);
        buttonOnClickTime();
        interceptPhoneNum(phoneNum, tv_phone_num);
    }

    /**
     * <method>getVerificationCode</method>
     * <p>获取验证码</p>
     */
    private void getVerificationCode() {
        // The phone number is appended directly to the endpoint path and sent as a GET with an
        // empty body. Both callbacks only log, so a failed request gives the user no feedback.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.VERIFICATION_CODE + phoneNum, "",
                new HttpRequestCallBack<Objects>() {

                    @Override
                    public void onSuccessed(ResponseInfo responseInfo) {
                        LogUtil.d("获取验证码：");
                    }

                    @Override
                    public void onFailed(HttpException e, String s) {
                        LogUtil.e("获取验证码：" + s);
                    }
                }, 0L);
    }

    /**
     * <method>interceptPhoneNum</method>
     * <p>手机号中间四位脱敏处理</p>
     *
     * @param phone 手机号
     * @param tv    用来展示的控件
     */
    private void interceptPhoneNum(String phone, TextView tv) {
        // Takes the first three of the last 11 characters, so any prefix is ignored and the phone
        // must have at least 11 characters. For example, "8613812345678" gives begin "138" and end
        // "5678", shown as "138****5678".
        String begin = phone.substring(phone.length() - 11, phone.length() - 8);

        String end = phone.substring(phone.length() - 4);

        String middle = "****";

        tv.setText(begin + middle + end);
    }

    /**
     * <method>checkCodeFormat</method>
     * <p>验证码格式检查，验证码由服务端在提现时校验</p>
     * @param code 验证码
     * @return 验证码格式正确为true，否则为false
     */
    private boolean checkCodeFormat(String code) {
        // Checks only presence and length: null or "" and "12" fail, while "1234" passes. The code
        // is not compared with anything here.
        return !TextUtils.isEmpty(code) && code.length() >= 4;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO analytics agent before any handling.
        VdsAgent.onClick(this, v);
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                PhoneCaptchaActivity.this.finish();
                break;
            case R.id.actionbar_layout_right:
                // On success the entered code is passed as the "verify_code" extra, and this
                // screen finishes so Back does not return to it.
                if (checkCodeFormat(VdsAgent.trackEditTextSilent(edt_captcha).toString())) {
                    mIntent.setClass(this, MyBankCardActivity.class);
                    mIntent.putExtra("verify_code", VdsAgent.trackEditTextSilent(edt_captcha).toString());
                    startActivity(mIntent);
                    finish();
                } else {
                    showToast("请仔细检查后重新输入！");
                }
                break;
            case R.id.btn_captcha_again:
                // The countdown starts before the new request, and the button stays unclickable
                // until the countdown ends.
                buttonOnClickTime();
                getVerificationCode();
                break;
            default:
                break;
        }
    }

    /**
     * <method>buttonOnClickTime</method>
     * <p>验证码第二次请求时按钮的显示和倒计时的处理</p>
     */
    private void buttonOnClickTime() {
        //按钮从按一次后等待60秒再次显示，灰色
        btn_captcha_again.setClickable(false);
        Resources resource = getBaseContext().getResources();
        btn_captcha_again.setBackgroundColor(resource.getColor(R.color.dark_gray));
        // Created without an explicit Looper, so it binds to the thread running this method. That
        // is the main thread here, which lets it update the button.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 1:
                        btn_captcha_again.setText("重新获取验证码(" + recLen + "秒)");
                        // After the final tick the button is restored, and recLen goes back to 60
                        // so the next countdown starts fresh.
                        if (recLen == 0) {
                            timer.cancel();
                            btn_captcha_again.setBackgroundColor(getResources().getColor(R.color.black));
                            btn_captcha_again.setText("重新获取验证码");
                            btn_captcha_again.setClickable(true);
                            recLen = 60;
                        }
                        break;
                }
            }
        };
        // Runs on the Timer's background thread and only posts a message. All view changes happen
        // inside the Handler.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                recLen--;
            }
        };
        timer = new Timer();
        // The first tick fires one second after starting, then one each second.
        timer.schedule(task, 1000, 1000);
    }
}
