/*
 * Lets the user set a new password after verification. onCreate reads the phone number and
 * verification code from the "bundle" intent extra, then wires the title bar. Tapping the right
 * title text validates both entries through isLegal. If they pass, it posts the new and confirmed
 * password with the code to the reset-password endpoint. Success finishes with result 1 and the
 * left button finishes with result 2. When the bundle is missing, only a toast is shown and no
 * listeners are set.
 */
package com.jalvevo.wanna.activity.initialize;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入新密码
 */
@Instrumented
public class InputNewPassWordActivity extends TitleBarActivity {

    //手机号码
    private String phoneNo = "";
    //验证码
    private String verifyCode;
    //新密码
    private EditText input_new_pwd_ev;
    //重复密码
    private EditText input_repeat_pwd_ev;
    /**
     * Copied from the two fields on each right-button tap, before validation.
     */
    private String new_pwd;
    private String repeat_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_new_pass_word);
        setTitle("输入新密码");
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setRightText("完成");
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            // Values from the bundle are used later to build the reset URL and the phoneCode
            // field.
            phoneNo = bundle.getString("phoneNo");
            verifyCode = bundle.getString("verify_code");
            input_new_pwd_ev = (EditText) findViewById(R.id.input_new_pwd_ev);
            input_repeat_pwd_ev = (EditText) findViewById(R.id.input_repeat_pwd_ev);
            setClickLisenter();
        } else {
            showToast("信息有误");
            return;
        }
    }

    public void setClickLisenter() {
        setOnRightClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                new_pwd = VdsAgent.trackEditTextSilent(input_new_pwd_ev).toString();
                repeat_pwd = VdsAgent.trackEditTextSilent(input_repeat_pwd_ev).toString();

                if (isLegal(new_pwd, repeat_pwd)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("newPassword", new_pwd);
                        jsonObject.put("confirmPassword", repeat_pwd);
                        jsonObject.put("phoneCode", verifyCode);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    String url = InterfaceConstants.RESET_PASSWORD + phoneNo + (phoneNo.contains("@") ? "/" : "");
                    HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, jsonObject.toString(),
                            new HttpRequestCallBack<Object>() {

                                @Override
                                public void onSuccessed(ResponseInfo<Object> responseInfo) {
                                    LogUtil.d("验证接口：" + responseInfo.result);
                                    showToast("密码重置成功！");
                                    // Result code 1 tells the caller the reset succeeded; a
                                    // failure only shows a toast and keeps the screen open for
                                    // another try.
                                    setResult(1);
                                    finish();
                                }

                                @Override
                                public void onFailed(HttpException error, String msg) {
                                    LogUtil.d("验证接口：onFailed()" + msg);
                                    showToast("密码重置失败！");
                                }
                            }, 0L);
                }
            }
        });

        setOnLeftClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Result code 2 marks leaving through the back button without a reset.
                setResult(2);
                finish();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: both fields
     * non-empty, then identical, then CommonMethodUtils.checkPassword with 6 and 20. Emptiness is
     * read from the EditTexts directly, not from the arguments.
     */
    public boolean isLegal(String nPassword, String rPassword) {
        if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(input_new_pwd_ev)) || TextUtils.isEmpty(VdsAgent.trackEditTextSilent(input_repeat_pwd_ev))) {
            VdsAgent.showToast(Toast.makeText(this, "请完整输入两次密码", Toast.LENGTH_SHORT));
            return false;
        } else if (!nPassword.equals(rPassword)) {
            VdsAgent.showToast(Toast.makeText(this, "两次输入不一致！", Toast.LENGTH_SHORT));
            return false;
        } else {
            return CommonMethodUtils.checkPassword(this, rPassword, 6, 20);
        }
    }
}
