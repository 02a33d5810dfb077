/*
 * A dialog that collects a phone number and an SMS verification code, and hands them back by
 * writing into a JSONObject supplied by the caller. onCreate sets the layout, finds the inputs and
 * wires two buttons. The send button validates the number and posts it, together with the
 * country-code field's text, to the verification endpoint. The confirm button validates the number
 * and the code, and on success stores both in result and dismisses. All feedback reaches the user
 * as short toasts. On confirm, the number messages use copy from APPDocParser when its keyword map
 * has a matching entry, and fixed text otherwise.
 */
package com.jalvevo.wanna.view.shadowviewhelper;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.APPDocParser;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.PhoneNumberFommatter;
import com.jalvevo.wanna.view.PhoneEditText;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AlertVerifyCodeDialog extends AlertDialog {
    private Context mContext;
    private EditText mTvCountryCode;
    private PhoneEditText phoneNumberEdt;
    private EditText verifyCodeEdt;
    private Button confirmBtn;
    private TextView verifyCodeBtn;
    /**
     * Shared with the caller: nextStep writes the phoneNumber and verifyCode keys into this same
     * object.
     */
    private JSONObject result;

    /**
     * result must be non-null, because a successful confirm calls put on it.
     */
    public AlertVerifyCodeDialog(Context context,JSONObject result) {
        super(context);
        mContext = context;
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alertdialog_verifycode);

        // Views are looked up only after setContentView. The click handlers rely on these fields,
        // which stay null until onCreate runs.
        verifyCodeBtn = (TextView) findViewById(R.id.register_magic_tv_send_security_code);
        verifyCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                sendSecurity();
            }
        });

        confirmBtn = (Button) findViewById(R.id.register_magic_btn_register);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                nextStep(v);
            }
        });

        phoneNumberEdt = (PhoneEditText) findViewById(R.id.register_magic_edit_user_phone);
        verifyCodeEdt = (EditText) findViewById(R.id.register_magic_edit_security_code);
        mTvCountryCode = (EditText) findViewById(R.id.register_country_code);
    }

    /**
     * 获取getCountryCode
     */
    private void getCountryCode(){
        // Posts an empty body to the area list endpoint and only logs the reply or the error;
        // nothing is stored.
        HttpClientManager.postRequest(InterfaceConstants.AREA_LIST, "", new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                LogUtil.d("getCountryCode:" + response);
            }

            @Override
            public void onFailure(Request request, String e) {
                LogUtil.d("getCountryCode:" + e);
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendSecurity() {
        // The raw text passes through PhoneNumberFommatter.NumberFommatter, and both checks and
        // the request use its output.
        String phone = PhoneNumberFommatter.NumberFommatter(phoneNumberEdt.getTextString());
        // Checked in order: empty, then phone format. Only a number that passes both triggers a
        // request.
        if (CommonMethodUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!CommonMethodUtils.isPhone(phone)) {
            showToast("手机号输入不正确");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("IDCode",VdsAgent.trackEditTextSilent(mTvCountryCode).toString());
                jsonObject.put("emailPhone",phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.REGISTER_VERTIFICATION, jsonObject.toString(), new HttpRequestCallBack<Object>() {
                @Override
                public void onSuccessed(ResponseInfo<Object> responseInfo) {
                    LogUtil.d("Success：" + responseInfo.result);
                    showToast("手机验证码已成功发送");
                }

                @Override
                public void onFailed(HttpException error, String msg) {
                    LogUtil.d("Fail：onFailed() " + msg);
                    // Failure text is matched by substring in this order. A message such as
                    // "msg:busy" shows "busy", and one with none of the three markers shows no
                    // toast.
                    if (msg.contains("timed out")) {
                        showToast("连接超时，请检查网络是否可用");
                    } else if (msg.contains("Bad Request")) {
                        showToast("验证码获取失败,请稍后重试");
                    } else if (msg.contains("msg:")) {
                        showToast(msg.replace("msg:", ""));
                    }
                }
            },0L);
        }
    }

    private void nextStep(View v) {
        String phone = PhoneNumberFommatter.NumberFommatter(phoneNumberEdt.getTextString());
        // Read with the same VdsAgent helper used for the country code in sendSecurity.
        String mSecurityCode = VdsAgent.trackEditTextSilent(verifyCodeEdt).toString();
        if (CommonMethodUtils.isEmpty(phone)) {
            // If the copy map has an entry keyed by this string resource, its content is shown;
            // otherwise the fixed message is used.
            if (APPDocParser.getInstance(mContext).getKeyWord() != null && APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_register_phone_empty))) {
                showToast((APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_register_phone_empty))).getmCopyContent());
            } else {
                showToast("请输入手机号");
            }
        } else if (!CommonMethodUtils.isPhone(phone)) {
            if (APPDocParser.getInstance(mContext).getKeyWord() != null && APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_register_phone_error))) {
                showToast((APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_register_phone_error))).getmCopyContent());
            } else {
                showToast("请输入正确的手机号");
            }
        } else if (CommonMethodUtils.isEmpty(mSecurityCode)) {
            showToast("请填写验证码");
        } else {
            // On success the values go into result and the dialog closes, so the caller's dismiss
            // listener reads them; no request follows.
            try {
                // JSONObject.put replaces any earlier values under these keys, so confirming again
                // overwrites them.
                result.put("phoneNumber",phone);
                result.put("verifyCode",mSecurityCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even if a put above threw, so result may then hold only part of the values.
            dismiss();

        }
    }

    /**
     * Every message in this dialog is shown as a short toast, displayed through
     * VdsAgent.showToast.
     */
    private void showToast(String s) {
        Toast toast = Toast.makeText(mContext, s, Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }
}
