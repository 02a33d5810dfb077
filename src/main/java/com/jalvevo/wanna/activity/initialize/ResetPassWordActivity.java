/*
 * Starts a password reset from a phone number or email typed by the user. Tapping the right
 * title-bar button checks the input's format, then asks the server whether that account exists. If
 * it does, VerificationActivity opens with request code 100. When that screen returns result 1,
 * its verification code and the stored phoneNumber go to InputNewPassWordActivity with request
 * code 101. When that screen returns result 1, this activity closes. The phoneNumber field is the
 * state shared by the click handler, the network callbacks and onActivityResult.
 */
package com.jalvevo.wanna.activity.initialize;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码 界面
 */
public class ResetPassWordActivity extends TitleBarActivity {


    /**
     * Filled in by ButterKnife.bind in onCreate, so it is null until that call has run.
     */
    @BindView(R.id.reset_edit_text)
    EditText resetNumber;
    /**
     * Set only by a click that passes the repeat-click check; later callbacks and onActivityResult
     * read it, so a newer click changes what they send.
     */
    private String phoneNumber;

    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up views such
        // as reset_edit_text inside it.
        setContentView(R.layout.activity_reset_pass_word);

        setTitle("忘记密码");

        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setRightText("下一步");

        ButterKnife.bind(this);

        // Caps the input at 30 characters, which leaves room for longer email addresses as well as
        // phone numbers.
        resetNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

        setOnRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // When isFastDoubleClick(1500) returns true, the tap is dropped, so rapid taps do
                // not send duplicate existence requests.
                if (!CommonMethodUtils.isFastDoubleClick(1500)) {
                    // Reads the current text through the VdsAgent wrapper and stores it before
                    // validation, so even rejected input overwrites phoneNumber.
                    phoneNumber = VdsAgent.trackEditTextSilent(resetNumber).toString();
                    // Either format is accepted; the '@' check later decides which URL form and
                    // screen title to use.
                    if (CommonMethodUtils.isPhone(phoneNumber)
                            || CommonMethodUtils.isEmail(phoneNumber)) {
                        phoneExist();
                    } else {
                        VdsAgent.showToast(Toast.makeText(ResetPassWordActivity.this, "输入的手机号或邮箱格式不正确", Toast.LENGTH_SHORT));
                    }
                }
            }
        });

        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The left title-bar button simply closes the screen without touching phoneNumber.
                finish();
            }
        });
    }

    /**
     * 判断要找回密码的手机号或邮箱是否存在
     */
    private void phoneExist() {
        //phoneNumber+"/"  如果是邮箱   到末尾加斜杠  为了不影响手机的
        String url = InterfaceConstants.PHONE_EXISTENCE + phoneNumber + ((phoneNumber.contains("@") ? "/" : ""));
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, new JSONObject
                        ().toString(),
                new HttpRequestCallBack<Object>() {

                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        LogUtils.d("接口 验证手机是否存在 success:" + responseInfo.result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                            // optString returns "" when returnMsg is absent, so only an explicit
                            // "N" stops the flow; any other reply counts as an existing account.
                            String returnMsg = jsonObject.optString("returnMsg");  // N 不存在
                            if ("N".equals(returnMsg)) {
                                showToast("该手机号或邮箱号未注册");
                            } else {
                                Intent verify_intent = new Intent(ResetPassWordActivity
                                        .this, VerificationActivity.class);
                                verify_intent.putExtra("phoneNo", phoneNumber);
                                verify_intent.putExtra("parent", "reset_pass_word");
                                verify_intent.putExtra("verifyCode","");
                                // The screen title depends only on whether the input contains '@'.
                                if(phoneNumber.contains("@")){
                                    verify_intent.putExtra("title","绑定邮箱");
                                }else{
                                    verify_intent.putExtra("title","绑定手机");
                                }
                                // Request code 100 is matched in onActivityResult to continue to
                                // the new-password step.
                                startActivityForResult(verify_intent, 100);
                            }

                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only printed, so the user stays on
                            // this screen with no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception, String msg) {
                        // A server message prefixed "msg:" is shown with the prefix removed, so
                        // "msg:abc" appears as "abc"; anything else gets a generic failure toast.
                        if (msg.contains("msg:")) {
                            showToast(msg.replace("msg:", ""));
                        } else {
                            showToast("用户验证失败");
                        }
                    }
                }, 0L);
    }

    /**
     * 向服务器发送验证码
     */
    private void getVerifyCode() {
        // Builds the URL with the same rule as phoneExist: a trailing '/' is added only when the
        // value contains '@'.
        String url = InterfaceConstants.SEND_VERTIFICATION + phoneNumber + (phoneNumber.contains("@") ? "/" : "");
        LogUtil.d("获取验证码的URL===========" + url);
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, new JSONObject
                        ().toString(),
                new HttpRequestCallBack<Object>() {

                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        LogUtils.d("接口 发送密码 success:" + responseInfo.result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {

                                }
                            }, 1000);

                            // Carries the same extras and request code as the success path in
                            // phoneExist, so onActivityResult handles both the same way.
                            Intent verify_intent = new Intent(ResetPassWordActivity
                                    .this, VerificationActivity.class);
                            verify_intent.putExtra("phoneNo", phoneNumber);
                            verify_intent.putExtra("parent", "reset_pass_word");
                            verify_intent.putExtra("verifyCode", "");
                            if(phoneNumber.contains("@")){
                                verify_intent.putExtra("title","绑定邮箱");
                            }else{
                                verify_intent.putExtra("title","绑定手机");
                            }
                            startActivityForResult(verify_intent, 100);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception, String msg) {
                        // Any failure gets one fixed toast; the server's message is not shown.
                        showToast("发送失败");
                    }
                }, 0L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from the verification screen is the success signal. Its "verify_code" extra is
        // repackaged with phoneNumber in a Bundle stored under the extra key "bundle".
        if (resultCode == 1 && 100 == requestCode) {
            String vertify_code_number = data.getStringExtra("verify_code");
            Bundle bundle = new Bundle();
            bundle.putString("verify_code", vertify_code_number);
            bundle.putString("phoneNo", phoneNumber);
            Intent input_new_pass_word_intent = new Intent(this, InputNewPassWordActivity.class);
            input_new_pass_word_intent.putExtra("bundle", bundle);
            // Request code 101 lets the branch below recognize when the new password has been set.
            startActivityForResult(input_new_pass_word_intent, 101);
        }
        if (resultCode == 1 && 101 == requestCode) {
            // Once the new-password screen reports result 1, this screen closes too, so going back
            // skips the reset form.
            finish();
        }
    }
}
