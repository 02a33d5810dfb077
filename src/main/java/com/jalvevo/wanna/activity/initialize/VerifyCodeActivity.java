/*
 * Screen that links a phone number to a login. It shows the nickname and avatar from the "params"
 * extra, loads a picture captcha and an area-code list, asks the server to text a code, and then
 * submits the login. The captcha response's Set-Cookie values are stored in imgRequestId and sent
 * back as the Cookie header of the SMS-code request, so the image has to load before a code is
 * requested. A Timer ticks once a second into MyHandler, which counts verify_code_left_time down
 * on the send link and restores the link at zero. While the screen is resumed, a broadcast
 * receiver copies the code from incoming texts that begin with REGISTER_HEADER.
 */
package com.jalvevo.wanna.activity.initialize;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.adapter.initialize.RegisterCountryListAdapter;
import com.jalvevo.wanna.bean.initialize.CountryCodeBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.APPDocParser;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageFactory;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.PhoneNumberFommatter;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;
import com.jalvevo.wanna.view.PhoneEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class VerifyCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.login_third_icon_head)CustomizationCircleImageView mIvHead;

    @BindView(R.id.login_third_edit_user_phone)
    PhoneEditText mEtPhone;

    @BindView(R.id.login_third_tv_send_security_code)
    TextView mTvSendSecurity;

    @BindView(R.id.login_third_edit_security_code)
    EditText mEtSecurity;

    @BindView(R.id.login_third_btn_register)
    Button mBtnJoin;

    @BindView(R.id.fragment_person_center_tv_user_name)
    TextView userNameTv;

    @BindView(R.id.login_third_send_img_verify_code)
    ImageView mImgVerifyCode;
    @BindView(R.id.login_third_img_edit_verify_code) EditText mEtImageSecurity;

    /**
     * Holds all Set-Cookie values from the latest captcha response, joined into one string. Each
     * reload of the image replaces it.
     */
    private String imgRequestId;//获取图片验证码请求的Requestid
    /**
     * getCountryCode refills this list in place. The adapter was built on this same list object,
     * so it sees the new rows.
     */
    private List<CountryCodeBean> countryCodeBeans = new ArrayList<CountryCodeBean>();
    @BindView(R.id.register_country_code)
    TextView mTvCountryCode;//手机区号
    /**
     * Created in initContent. Choosing a country writes its idCode into mTvCountryCode, and
     * sendSecurity sends that text as idCode.
     */
    private RegisterCountryListAdapter registerCountryListAdapter;
    /**
     * Parsed from the launching Intent in initContent. resigterMagic adds phoneNo and verifyCode
     * to it before passing it to LoginByThird.
     */
    private JSONObject params;
    /**验证码剩余时间，初始为60S*/
    private int verify_code_left_time=60;
    /**
     * sendSecurity builds a new Timer for each attempt. MyHandler cancels it when the count ends,
     * and the failure callback cancels it too.
     */
    private Timer mTimer;
    /**
     * An SMS must start with this prefix for its code to be read. The prefix is seven characters
     * long, which is why onReceive starts the code at index 7.
     */
    public static final String REGISTER_HEADER="【魔幻工厂】 ";
    /**缓存已经请求验证码的手机号码,当手机号码已经变动时，应该重新请求验证码*/
    private String securedPhone = "";
    /**是否请求过验证码*/
    private boolean hasGetSecureCode = false;
    /**
     * A no-argument Handler uses the Looper of the thread that creates it. Here that is the thread
     * constructing the activity, so its messages change views on that thread.
     */
    private MyHandler mHandler = new MyHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        Dispatcher.get().register(this);
        Dispatcher.get().register(UserAccountStore.get());
        // Listeners are attached before initContent sends the first captcha and area-code
        // requests.
        initListener();
        initContent();
    }

    private void initListener() {
        mTvSendSecurity.setOnClickListener(this);
        mBtnJoin.setOnClickListener(this);
        mImgVerifyCode.setOnClickListener(this);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the colour changes: black when the normalized number passes isPhone, grey
                // otherwise. The link stays clickable, and sendSecurity checks the number again.
                if(CommonMethodUtils.isPhone(PhoneNumberFommatter.NumberFommatter(s.toString()))){
                    mTvSendSecurity.setTextColor(getResources().getColor(R.color.black));
                }else {
                    mTvSendSecurity.setTextColor(getResources().getColor(R.color.light_text_gray));
                }
            }
        });
    }

    private void initContent() {
        // Only idCode is written to the view when a country is selected; countryName is ignored.
        registerCountryListAdapter = new RegisterCountryListAdapter(countryCodeBeans,this) {
            @Override
            public void selectCountry(String countryName, String idCode) {
                mTvCountryCode.setText(idCode);
            }
        };
        // The request is asynchronous. Its result reaches the screen later through the adapter.
        getCountryCode();
        String jsonString = getIntent().getStringExtra("params");

        try {
            // params is assigned before the two getString calls. If nickname or headimgurl is
            // missing, params is still set but the avatar is not loaded.
            params = new JSONObject(jsonString);
            userNameTv.setText(params.getString("nickname"));
            // The same default drawable serves both as the placeholder and as the error image.
            ImageXUtlsLoader.getInstence(mContext).display(mIvHead, params.getString("headimgurl"),
                    R.drawable.icon_user_head_default, R.drawable.icon_user_head_default);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getImgVerifyCode();

    }

    /**
     * 获取验证码图片
     */
    public void getImgVerifyCode() {
        HttpClientManager.getOriginRequest(InterfaceConstants.GET_LOGIN_THIRD_IMG_SECURITY, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                // ImageFactory.convertStringToIcon turns the response body straight into the image
                // shown to the user.
                Bitmap bitmap = ImageFactory.convertStringToIcon(responseString);
                mImgVerifyCode.setImageBitmap(bitmap);
                List<String> cookies = headers.values("Set-Cookie");
                // The cookies are joined with no separator. For example, headers "a=1; Path=/" and
                // "b=2" become "a=1; Path=/b=2", and that string is replayed as-is.
                StringBuilder sb = new StringBuilder();
                if (cookies != null) {
                    for (int i = 0; i < cookies.size(); i++) {
                        sb.append(cookies.get(i));
                    }
                }
                imgRequestId = sb.toString();
            }

            @Override
            public void onFailure(Request request, String failReason) {
                // A failure is only logged. The old image and the old imgRequestId stay in place.
                LogUtil.d("获取图片验证码失败:" + failReason);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // initListener sets this listener on three views only: the send link, the join button and
        // the captcha image. Tapping the image loads a new captcha and new cookies.
        switch (view.getId()){
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.register_magic_btn_next:
                nextStep();
                break;
            case R.id.login_third_btn_register:
                // registered becomes true once a login is submitted, so later taps on the join
                // button do nothing.
                if(!registered)
                    resigterMagic();
                break;
            case R.id.login_third_send_img_verify_code:
                getImgVerifyCode();
                break;
            case R.id.login_third_tv_send_security_code:
                sendSecurity();
                break;
            default:
                break;
        }
    }

    private void getCountryCode(){
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.AREA_LIST, "",
                new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        LogUtil.d("获取地区及地区码Success:"+responseInfo.result);
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                            // A response with no returnData array throws JSONException. The catch
                            // logs it and the current list is left unchanged.
                            JSONArray jsonArray = jsonObject.getJSONArray("returnData");
                            if(jsonArray != null) {
                                List<CountryCodeBean> countryCodeBeanList = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<CountryCodeBean>>() {}.getType());
                                // clear followed by addAll keeps the list object the adapter
                                // holds, so notifyDataSetChanged is enough to refresh it.
                                countryCodeBeans.clear();
                                countryCodeBeans.addAll(countryCodeBeanList);
                                registerCountryListAdapter.notifyDataSetChanged();
                                if(countryCodeBeans.size()>0){
                                }
                                LogUtil.d("countryCodeBean.size=========="+countryCodeBeans.size());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // 网络请求失败的回调
                    @Override
                    public void onFailed(HttpException exception, String reason)  {
                        LogUtil.d("Fail：onFailed() " + reason);
                        // Reasons are matched by substring, and the first match wins. For example,
                        // "msg:Server busy" is shown as "Server busy". A reason that matches none
                        // of the three is only logged.
                        if(reason.contains("timed out")){
                            showToast("连接超时，请检查网络是否可用");
                        }else if(reason.contains("Bad Request")){
                            showToast("地区获取失败,请稍后重试");
                        }else if(reason.contains("msg:")){
                            showToast(reason.replace("msg:",""));
                        }
                    }
                }, 0L);
    }

    /**
     * 获取验证码
     */
    private void sendSecurity() {
        // The number is normalized with NumberFommatter before it is checked, so the check and the
        // request body use the same form.
        String phone = PhoneNumberFommatter.NumberFommatter(mEtPhone.getTextString());
        String mImgSecurityCode = mEtImageSecurity.getText().toString();
        // The checks run in order: empty number, invalid number, empty image code. The first one
        // that fails shows a toast, and nothing is sent.
        if(CommonMethodUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        }else if(!CommonMethodUtils.isPhone(phone)) {
            showToast("手机号输入不正确");
        }else if(CommonMethodUtils.isEmpty(mImgSecurityCode)){
            showToast("请填写图片验证码");
        }else{
            // Recorded before the request completes, even if it later fails. nextStep and
            // resigterMagic compare the current number with this value.
            securedPhone = phone;
            // Disabled at once so that a second tap cannot start another request while this one is
            // in flight. onFailure enables it again.
            mTvSendSecurity.setEnabled(false);
            // The task changes no views itself, because it runs on the Timer's thread. It posts
            // what=2 while time remains and what=0 once the count reaches zero, and MyHandler
            // makes the view changes. Each tick creates a new Message.
            final TimerTask task = new TimerTask() {
                public void run() {
                    Message message = new Message();
                    if(verify_code_left_time>0){
                        message.what = 2;
                    }else {
                        message.what = 0;
                    }
                    mHandler.sendMessage(message);
                }
            };
            // Timer(true) runs its thread as a daemon, so the countdown does not keep the process
            // alive.
            mTimer = new Timer(true);
            JSONObject jsonObject = new JSONObject();
            try {
                // idCode is whatever text the area-code view shows right now. codePurpose is
                // always "log".
                jsonObject.put("idCode",mTvCountryCode.getText().toString());
                jsonObject.put("emailPhone",phone);
                jsonObject.put("codePurpose","log");
                jsonObject.put("imageCode", mEtImageSecurity.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HashMap<String,String> params = new HashMap<String, String>();
            // Sends back the joined Set-Cookie string from the latest captcha response as the
            // Cookie header.
            params.put("Cookie", imgRequestId);
            HttpClientManager.getSimpleHeaderRequest(InterfaceConstants.REGISTER_VERTIFICATION, jsonObject.toString(), params, new HttpClientManager.HttpCallback() {
                @Override
                public void onResponse(String responseString, Headers headers) {
                    LogUtil.d("Success：" + responseString);
                    // The countdown starts only after the server accepts the request; a failed
                    // send gives the button back. A Timer cannot be scheduled again once
                    // cancelled, which is why sendSecurity builds a new one for every attempt.
                    mTimer.schedule(task, 0, 1000);
                    mTvSendSecurity.setEnabled(false);
                    showToast("手机验证码已成功发送");
                    // This flag is never cleared again. After the first successful send, the
                    // securedPhone comparison is the only check that catches a changed number.
                    hasGetSecureCode = true;
                }

                @Override
                public void onFailure(Request request, String reason) {
                    LogUtil.d("Fail：onFailed() " + reason);
                    if(reason.contains("timed out")){
                        showToast("连接超时，请检查网络是否可用");
                    }else if(reason.contains("Bad Request")){
                        showToast("验证码获取失败,请稍后重试");
                    }else if(reason.contains("msg:")){
                        showToast(reason.replace("msg:",""));
                    }else{
                        showToast(reason);
                    }
                    // Returns the link to the same idle state MyHandler sets at zero, and cancels
                    // this attempt's Timer, whose task was never scheduled on this path.
                    verify_code_left_time = 60;
                    mTvSendSecurity.setText("发送验证码");
                    mTvSendSecurity.setEnabled(true);
                    mTvSendSecurity.setClickable(true);
                    mTimer.cancel();
                }
            });
        }
    }

    /**
     * 第二步“下一步”按钮点击
     */
    private void nextStep() {
        // Applies the phone and code checks of resigterMagic, without the image-code check, and
        // submits nothing. Its only effect is a toast for the first check that fails.
        String phone = PhoneNumberFommatter.NumberFommatter(mEtPhone.getTextString());
        String mSecurityCode = mEtSecurity.getText().toString();
        if (CommonMethodUtils.isEmpty(phone)) {
            // Prefers the configurable text that APPDocParser holds under the
            // copywriting_register_phone_empty key. It falls back to the built-in message when
            // that map is null or lacks the key.
            if (APPDocParser.getInstance(mContext).getKeyWord() != null
                    && APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_register_phone_empty))){
                showToast((APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_register_phone_empty))).getmCopyContent());
            }else{
                showToast("请输入手机号");
            }
        } else if (!CommonMethodUtils.isPhone(phone)) {
            if (APPDocParser.getInstance(mContext).getKeyWord()!=null&&APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_register_phone_error))){
                showToast((APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_register_phone_error))).getmCopyContent());
            }else{
                showToast("请输入正确的手机号");
            }
        } else if (!hasGetSecureCode) {
            showToast("请先获取验证码");
        } else if (CommonMethodUtils.isEmpty(mSecurityCode)) {
            showToast("请填写验证码");
        } else if (!phone.equals(securedPhone)) {
            showToast("手机号已变更，请重新获取验证码");
        }
    }
    private boolean registered= false;
    /**
     * 提交数据后注册Magic
     */
    private void resigterMagic() {
        String phone = PhoneNumberFommatter.NumberFommatter(mEtPhone.getTextString());
        String mSecurityCode = mEtSecurity.getText().toString();
        String mImgSecurityCode = mEtImageSecurity.getText().toString();
        if (CommonMethodUtils.isEmpty(phone)) {
            if (APPDocParser.getInstance(mContext).getKeyWord() != null
                    && APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_register_phone_empty))){
                showToast((APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_register_phone_empty))).getmCopyContent());
            }else{
                showToast("请输入手机号");
            }
        } else if (!CommonMethodUtils.isPhone(phone)) {
            if (APPDocParser.getInstance(mContext).getKeyWord()!=null&&APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_register_phone_error))){
                showToast((APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_register_phone_error))).getmCopyContent());
            }else{
                showToast("请输入正确的手机号");
            }
        } else if (!hasGetSecureCode) {
            showToast("请先获取验证码");
        } else if(CommonMethodUtils.isEmpty(mImgSecurityCode)){
            showToast("请填写图片验证码");
        } else if (CommonMethodUtils.isEmpty(mSecurityCode)) {
            showToast("请填写验证码");
        } else if (!phone.equals(securedPhone)) {
            showToast("手机号已变更，请重新获取验证码");
        } else{
            // registered is set only after both puts succeed. If a put throws, the flag stays
            // false and execution still continues to the LoginByThird call.
            try {
                params.put("phoneNo",phone);
                params.put("verifyCode",mSecurityCode);
                registered =true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Dispatches the login, then reports RESULT_OK and finishes without waiting for the
            // login's outcome.
            UserAccountActionsCreator.get().LoginByThird(params,mContext);
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * Holds the activity through a WeakReference, so a pending tick does not keep a finished
     * activity reachable. get() returns null once the activity has been collected.
     */
    private static class MyHandler extends Handler {

        WeakReference<VerifyCodeActivity> mActivity;

        MyHandler(VerifyCodeActivity activity){
            mActivity=new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VerifyCodeActivity verifyActivity=mActivity.get();
            if(msg.what ==2){
                // The post-decrement shows the value before lowering it. The first tick shows
                // "60秒" and leaves 59, the sixtieth shows "1秒" and leaves 0, and the next task run
                // sends what=0.
                verifyActivity.mTvSendSecurity.setText(verifyActivity.verify_code_left_time-- + "秒");
            }else if(msg.what ==0){
                // The count is reset to 60 for the next send. Cancelling the Timer also stops the
                // scheduled task.
                verifyActivity.verify_code_left_time = 60;
                verifyActivity.mTvSendSecurity.setText("发送验证码");
                verifyActivity.mTvSendSecurity.setEnabled(true);
                verifyActivity.mTvSendSecurity.setClickable(true);
                verifyActivity.mTimer.cancel();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is registered only between onResume and onPause. Texts that arrive while
        // the screen is in the background are not read.
        unregisterReceiver(smsBroadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(smsBroadcastReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    /**
     * An inner, non-static class, so onReceive can reach mEtSecurity and showToast on this
     * activity directly.
     */
    public SMSBroadcastReceiver smsBroadcastReceiver = new SMSBroadcastReceiver();
    /**
     * 短信监测广播
     */
    public class SMSBroadcastReceiver extends BroadcastReceiver {
        public static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

        @Override
        public void onReceive(Context context, Intent intent) {

            if (ACTION.equals(intent.getAction())) {
                // 获取信息内容
                String message = getMessageFromIntent(intent)[0].getMessageBody();
                if (message.startsWith(REGISTER_HEADER)) {
                    // Takes the six characters at indexes 7 to 12, directly after the
                    // seven-character prefix. This requires a body at least 13 characters long.
                    String verifyCode = message.substring(7, 13);
                    showToast( "验证码是:" + verifyCode);
                    mEtSecurity.setText(verifyCode);
                }
            }
        }

        /**
         * Builds one SmsMessage for each raw PDU in the "pdus" extra, in order. A message split
         * into parts gives several entries, and onReceive reads only the first.
         */
        public SmsMessage[] getMessageFromIntent(Intent intent) {
            SmsMessage retmeMessage[]=null;
            Bundle bundle = intent.getExtras();
            Object pdus[] = (Object[]) bundle.get("pdus");
            retmeMessage = new SmsMessage[pdus.length];
            for (int i = 0; i < pdus.length; i++) {
                byte bytedata[] = (byte[]) pdus[i];
                retmeMessage[i] = SmsMessage.createFromPdu(bytedata);
            }
            return retmeMessage;
        }

        /**
         * 获得接收到的短信内容
         */
        @TargetApi(Build.VERSION_CODES.KITKAT)
        public String getMessage(Intent intent) {
            String message = null;
            SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);

            SmsMessage smsMessage = messages[0];
            message = smsMessage.getMessageBody();
            return message;
        }
    }
}
