/*
 * Runs a two-stage phone sign-up screen: the top panel takes country code, phone, image captcha
 * and an optional referrer phone, and the bottom panel takes the SMS code, a password and
 * agreement consent. Requests go out through UserAccountActionsCreator and HttpUtil, and store
 * results come back as UserAccountStore.UserAccountChange events that Dispatcher hands to onEvent.
 * Those events swap the panels, refresh the captcha, and chain a successful registration into an
 * automatic login before opening the home page. The country list is fetched over HTTP into a list
 * the adapter draws from. A Timer drives the one-minute resend countdown by posting messages to
 * MyHandler, which updates the view on the thread that built the activity.
 */
package com.jalvevo.wanna.activity.initialize;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.umeng.analytics.MobclickAgent;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.WebHelperActivity;
import com.jalvevo.wanna.adapter.initialize.RegisterCountryListAdapter;
import com.jalvevo.wanna.bean.initialize.CountryCodeBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.PhoneNumberFommatter;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.FixedListView;
import com.jalvevo.wanna.view.PhoneEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that collects sign-up data in two panels, mLlTop then mLlBottom; which panel is visible
 * decides what the back button does.
 */
@Instrumented
public class RegisterMagicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.register_magic_layout_back)
    LinearLayout mLyBack;//返回按钮
    @BindView(R.id.register_magic_icon_head)
    ImageView mIvHead;//头像
    @BindView(R.id.register_magic_edit_user_phone)
    PhoneEditText mEtPhone;
    @BindView(R.id.register_magic_tv_send_security_code)
    TextView mTvSendSecurity;//发送验证码
    @BindView(R.id.register_magic_edit_security_code)
    EditText mEtSecurity;//验证码
    @BindView(R.id.register_magic_edit_passowrd)
    EditText mEtPassword;
    @BindView(R.id.register_magic_checkbox_agreement)
    CheckBox mCheckArgeement;
    @BindView(R.id.register_magic_tv_read_agreement)
    TextView mTvArgeement;//阅读协议
    @BindView(R.id.register_magic_btn_register)
    Button mBtnJoin;//加入玩呐按钮
    @BindView(R.id.register_magic_iv_password_isshow)
    ImageView mIvShowPassword;
    @BindView(R.id.register_magic_edit_image_security_code)
    EditText mEditImageSecurity;
    @BindView(R.id.register_magic_tv_send_image_security_code)
    ImageView mIvSecurity;
    @BindView(R.id.register_magic_edit_recommend_phone)
    PhoneEditText mEditRecommendPhone;//推荐人手机号
    @BindView(R.id.register_country_code)
    TextView mTvCountryCode;//区号
    @BindView(R.id.ll_register_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_register_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.list_country)
    FixedListView mListCountry;
    @BindView(R.id.register_chose_country)
    TextView mTvChoseCountry;
    @BindView(R.id.ll_chose_country)
    LinearLayout mLlChoseCountry;
    @BindView(R.id.register_magic_btn_next)
    Button mBtnNextStep;

    /**
     * Filled in place by getCountryCode (clear plus addAll) rather than replaced, so the instance
     * handed to the adapter in initContent is the one that receives the data.
     */
    private List<CountryCodeBean> countryCodeBeans = new ArrayList<>();
    private RegisterCountryListAdapter registerCountryListAdapter;

    private Timer mTimer;
    /**
     * Seconds shown on the send-code button; reset to 60 before each countdown, on send failure,
     * and when the count reaches zero.
     */
    private int verify_code_left_time = 60;
    /**
     * Gender, weight and height arrive as intent extras in initContent and are passed unchanged to
     * userRegister; getStringExtra yields null when an extra is absent, overwriting these empty
     * defaults.
     */
    private String mGender = "";
    private String mWeight = "";
    private String mHeight = "";
    private boolean isShowPassword;

    private String securedPhone = "";
    private boolean hasGetSecureCode = false;
    /**
     * Built during field initialisation, so its messages run on the thread that created the
     * activity; this lets the Timer thread change views only through it.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_magic);

        // Registers this activity so store changes reach onEvent, and the store so it receives the
        // actions started below.
        Dispatcher.get().register(this);
        Dispatcher.get().register(UserAccountStore.get());

        // The first image captcha is requested at once; it shows up through the
        // GET_REGISTER_IMAGE_SECURITY_SUCCESS event.
        UserAccountActionsCreator.get().getImageSecurity();
        initListener();
        initContent();
    }

    private void initListener() {

        mLlChoseCountry.setOnClickListener(this);
        mLyBack.setOnClickListener(this);
        mTvSendSecurity.setOnClickListener(this);
        mBtnJoin.setOnClickListener(this);
        mBtnNextStep.setOnClickListener(this);
        mTvArgeement.setOnClickListener(this);
        mIvShowPassword.setOnClickListener(this);
        mIvSecurity.setOnClickListener(this);

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formatting from PhoneEditText is stripped before validation; the result only
                // recolours the send-code label and does not enable or disable it.
                String mPhone = PhoneNumberFommatter.NumberFommatter(s.toString());

                if (CommonMethodUtils.isPhone(mPhone)) {
                    mTvSendSecurity.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mTvSendSecurity.setTextColor(getResources().getColor(R.color.light_text_gray));
                }
            }
        });
    }

    private void initContent() {
        // Picking a country hides the list and writes the code into mTvCountryCode, which later
        // requests read as IDCode or idCode.
        registerCountryListAdapter = new RegisterCountryListAdapter(countryCodeBeans, RegisterMagicActivity.this) {
            @Override
            public void selectCountry(String shortName, String code) {
                mListCountry.setVisibility(View.GONE);
                mTvChoseCountry.setText(shortName);
                mTvCountryCode.setText(code);
            }
        };
        mListCountry.setAdapter(registerCountryListAdapter);
        getCountryCode();

        Intent intent = getIntent();
        mGender = intent.getStringExtra(Constants.GENDER);
        mWeight = intent.getStringExtra(Constants.WEIGHT);
        mHeight = intent.getStringExtra(Constants.HEIGHT);
        // Comparing on the literal side keeps a null gender extra on the default head image.
        if ("女".equals(mGender)) {
            mIvHead.setImageResource(R.drawable.icon_register_head_woman);
        } else {
            mIvHead.setImageResource(R.drawable.icon_register_head);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
            // Both ids go through onBackPressed, so from the bottom panel they step back to the
            // top panel instead of closing the screen.
            case R.id.register_magic_layout_back:
                onBackPressed();
                break;
            case R.id.register_magic_btn_register:
                // Only the register button has the double-tap guard, so one quick tap pair cannot
                // start two registrations.
                if (CommonMethodUtils.isFastDoubleClick()) {
                    return;
                }
                resigterMagic();
                break;
            case R.id.ll_chose_country:
                if (mListCountry.getVisibility() == View.VISIBLE) {
                    mListCountry.setVisibility(View.GONE);
                } else {
                    mListCountry.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.register_magic_btn_next:
                nextStep();
                break;
            case R.id.register_magic_tv_send_security_code:
                sendSecurity();

                break;
            case R.id.register_magic_iv_password_isshow:
                // isShowPassword and the input type flip together, so the icon always matches
                // whether the password is masked.
                if (isShowPassword) {
                    isShowPassword = false;
                    mIvShowPassword.setImageResource(R.drawable.icon_hide_password);
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isShowPassword = true;
                    mIvShowPassword.setImageResource(R.drawable.icon_show_password);
                    mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.register_magic_tv_read_agreement: {
                // Opening the agreement also ticks the consent box, which resigterMagic requires.
                mCheckArgeement.setChecked(true);
                startActivity(new Intent(mContext, WebHelperActivity.class).putExtra("URL", "https://source.shop.example/html/brand/agreement/index.html").putExtra("TITLE", "用户协议"));
            }
            break;
            // Tapping the captcha image fetches a new one; the bitmap is set when the success
            // event arrives.
            case R.id.register_magic_tv_send_image_security_code:
                UserAccountActionsCreator.get().getImageSecurity();

                break;
        }
    }

    private void getCountryCode() {
        // Loads the country list once; the first entry becomes the default selection, and an empty
        // list leaves the current labels unchanged.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.AREA_LIST, "",
                new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        LogUtil.d("获取地区及地区码Success:" + responseInfo.result);

                        try {
                            JSONObject object = new JSONObject(responseInfo.result.toString());
                            // A missing returnData key throws JSONException, caught below, so the
                            // existing list and labels stay as they were.
                            JSONArray phoneCode = object.getJSONArray("returnData");
                            if (phoneCode != null) {

                                Gson gson = new Gson();
                                List<CountryCodeBean> countryCodeBeanList = gson.fromJson(phoneCode.toString(), new TypeToken<ArrayList<CountryCodeBean>>() {
                                }.getType());
                                countryCodeBeans.clear();
                                countryCodeBeans.addAll(countryCodeBeanList);
                                registerCountryListAdapter.notifyDataSetChanged();
                                if (countryCodeBeans.size() > 0) {
                                    mTvChoseCountry.setText(countryCodeBeans.get(0).getAreaName());
                                    mTvCountryCode.setText(countryCodeBeans.get(0).getIdcode());
                                }
                                LogUtil.d("countryCodeBean.size==========" + countryCodeBeans.size());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(HttpException e, String s) {
                        LogUtil.d("Fail：onFailed() " + s);

                        // Only three message shapes produce a toast: a timeout, a Bad Request, or
                        // text carrying a "msg:" prefix, which is shown with the prefix removed;
                        // any other failure is only logged.
                        if (s.contains("timed out")) {
                            showToast("连接超时，请检查网络是否可用");
                        } else if (s.contains("Bad Request")) {
                            showToast("地区获取失败,请稍后重试");
                        } else if (s.contains("msg:")) {
                            showToast(s.replace("msg:", ""));
                        }
                    }
                }, 0);
    }

    /**
     * 点击发送验证码
     */
    private void sendSecurity() {

        // The phone is validated, then the label is disabled so it cannot resend until the
        // countdown ends or the request fails.
        String phone = PhoneNumberFommatter.NumberFommatter(mEtPhone.getTextString());
        if (CommonMethodUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!CommonMethodUtils.isPhone(phone)) {
            showToast("手机号输入不正确");
        } else {
            securedPhone = phone;
            mTvSendSecurity.setEnabled(false);
            JSONObject object = new JSONObject();
            try {
                object.put("IDCode", mTvCountryCode.getText().toString());
                object.put("emailPhone", phone);
                // The typed image captcha goes along as phoneCode with the country code and phone.
                object.put("phoneCode", mEditImageSecurity.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.REGISTER_VERTIFICATION, object.toString(),
                    new HttpRequestCallBack<Object>() {
                        @Override
                        public void onSuccessed(ResponseInfo<Object> responseInfo) {
                            LogUtil.d("Success：" + responseInfo.result);
                            showToast("手机验证码已成功发送");
                            // A successful send also moves the user to the bottom panel, just as
                            // nextStep does through the store.
                            mLlTop.setVisibility(View.GONE);
                            mLlBottom.setVisibility(View.VISIBLE);
                            mLoadingDialog.dismiss();
                            // Any earlier countdown is cancelled and the count reset, so exactly
                            // one timer ticks from 60.
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            verify_code_left_time = 60;
                            mTimer = new Timer();
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Ticks every second from the start: message 2 while seconds
                                    // remain, 0 once they run out; for example, the first tick
                                    // shows 60 and the sixtieth shows 1, then the next sends 0.
                                    mHandler.sendEmptyMessage(verify_code_left_time > 0 ? 2 : 0);
                                }
                            }, 0, 1000);

                            hasGetSecureCode = true;
                        }

                        @Override
                        public void onFailed(HttpException e, String s) {
                            mLoadingDialog.dismiss();
                            LogUtil.d("Fail：onFailed() " + s);
                            if (s.contains("timed out")) {
                                showToast("连接超时，请检查网络是否可用");
                            } else if (s.contains("Bad Request")) {
                                showToast("验证码获取失败,请稍后重试");
                            } else if (s.contains("msg:")) {
                                showToast(s.replace("msg:", ""));
                            }

                            // On failure the label is restored, re-enabled and the countdown
                            // stopped, so the user can retry at once.
                            verify_code_left_time = 60;
                            mTvSendSecurity.setText("发送验证码");
                            mTvSendSecurity.setEnabled(true);
                            mTvSendSecurity.setClickable(true);
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                        }
                    }, 0);
        }
    }


    /**
     * 点击下一步，预进行注册
     */
    private void nextStep() {

        // Here the security code is the image captcha text; the referrer is checked only when
        // non-empty, so "" passes while a malformed number is rejected.
        String phone = PhoneNumberFommatter.NumberFommatter(mEtPhone.getTextString());
        String mSecurityCode = mEditImageSecurity.getText().toString();
        String recommendPhone = PhoneNumberFommatter.NumberFommatter(mEditRecommendPhone.getTextString());

        if (CommonMethodUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!CommonMethodUtils.isPhone(phone)) {
            showToast("请输入正确的手机号");
        } else if (CommonMethodUtils.isEmpty(mSecurityCode)) {
            showToast("请填写验证码");
        } else if (!CommonMethodUtils.isEmpty(recommendPhone) && !CommonMethodUtils.isPhone(recommendPhone)) {
            showToast("请输入正确的推荐人手机号");
        } else {
            mLoadingDialog.show();

            JSONObject object = new JSONObject();
            try {
                object.put("idCode", mTvCountryCode.getText().toString());
                object.put("emailPhone", phone);
                // The "reg" purpose plus image captcha asks the store to send the SMS code; the
                // outcome returns as GET_REGISTER_TEXT_SECURITY_SUCCESS or _FAILED.
                object.put("codePurpose", "reg");
                object.put("imageCode", mEditImageSecurity.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UserAccountActionsCreator.get().getRegisterTextSecurity(object.toString());
        }
    }

    /**
     * 点击注册
     */
    private void resigterMagic() {
        // Checks run in order and stop at the first failure: phone, SMS code, password present,
        // password rules with bounds 6 and 20, then agreement.
        String phone = PhoneNumberFommatter.NumberFommatter(mEtPhone.getTextString());
        String mSecurityCode = mEtSecurity.getText().toString();
        String mPassword = mEtPassword.getText().toString();

        if (CommonMethodUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!CommonMethodUtils.isPhone(phone)) {
            showToast("请输入正确的手机号");
        } else if (CommonMethodUtils.isEmpty(mSecurityCode)) {
            showToast("请填写验证码");
        } else if (CommonMethodUtils.isEmpty(mPassword)) {
            showToast("请输入登录密码");
        } else if (!CommonMethodUtils.checkPassword(RegisterMagicActivity.this, mPassword, 6, 20)) {

        } else if (!mCheckArgeement.isChecked()) {
            showToast("请同意用户协议");

        } else {
            mLoadingDialog.show();
            // Disabled until USER_REGISTER_SUCCESS or USER_REGISTER_FAILED re-enables it, blocking
            // a second submit while one is pending.
            mBtnJoin.setEnabled(false);
            // The phone, with spaces removed, fills two argument positions; the referrer is passed
            // exactly as typed.
            UserAccountActionsCreator.get().userRegister(mGender, mHeight, mWeight, mEtPhone.getTextString().replace(" ", ""),
                    mEtPhone.getTextString().replace(" ", ""), mEtPassword.getText().toString(), mEtSecurity.getText().toString(), mEditRecommendPhone.getTextString());

            // The registration mark is recorded as soon as the request is dispatched, before its
            // result is known.
            ZhuGeIOAdapterUtil.markRegister();
        }
    }

    /**
     * Receives store events: register success triggers a login, login success or failure both open
     * the home page, and captcha events update the image or the panels.
     */
    public void onEvent(UserAccountStore.UserAccountChange event) {
        switch (event.getEvent()) {
            case UserAccountStore.UserAccountChange.USER_LOGIN_SUCCESS:
                //注册成功
                mLoadingDialog.dismiss();

                // After the login that follows registration, the IM connection and the
                // customer-service SDK are set up before leaving for the home page.
                WannaApp.getInstance().connectIM("token", 0);
                SobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY", "");
                SobotBaseUrl.setApi_Host("https://api.sobot.com");

                showToast("注册成功，欢迎使用");
                // Resets the stored is_getted_red_packet flag to false for the new account.
                SharedPreferenceUtil.setSharedBooleanData(WannaApp.getInstance(), "is_getted_red_packet", false);
                Intent home_intent = new Intent(this, NewHomePageActivity.class);
                // The gift greeting is forwarded only when login info and a gift pack exist and
                // hasGift equals "1".
                if (UserAccountStore.get().getmLoginInfo() != null && UserAccountStore.get().getmLoginInfo().getReturnData().getGiftPack() != null
                        && UserAccountStore.get().getmLoginInfo().getReturnData().getGiftPack().getHasGift().equals("1")) {
                    home_intent.putExtra("gift_msg", UserAccountStore.get().getmLoginInfo().getReturnData().getGiftPack().getGreetMsg());
                }
                startActivity(home_intent);

                finish();
                break;

            case UserAccountStore.UserAccountChange.USER_REGISTER_SUCCESS:
                mLoadingDialog.dismiss();
                mBtnJoin.setEnabled(true);
                String username = "";

                // Logs in with the name saved under user_name, normalised like the typed phone,
                // plus the password still in the field.
                username = PhoneNumberFommatter.NumberFommatter(SharedPreferenceUtil.getSharedStringData(this, "user_name"));
                UserAccountActionsCreator.get().userLogin(username, mEtPassword.getText().toString());

                Map<String, String> map_ekv = new HashMap<>();
                // Reports the register event with an empty attribute map and the value 12000, then
                // once more as a plain event.
                MobclickAgent.onEventValue(mContext, "register", map_ekv, 12000);
                MobclickAgent.onEvent(mContext, "register");
                break;
            case UserAccountStore.UserAccountChange.USER_REGISTER_FAILED:
                //注册失败
                mBtnJoin.setEnabled(true);
                mLoadingDialog.dismiss();
                showToast(UserAccountStore.get().getRegisterErrReason());
                break;

            case UserAccountStore.UserAccountChange.USER_LOGIN_FAILED:
                mLoadingDialog.dismiss();
                // A failed automatic login still opens the home page and closes this screen.
                Intent intent = new Intent(this, NewHomePageActivity.class);
                startActivity(intent);
                finish();
                break;
            case UserAccountStore.UserAccountChange.GET_REGISTER_IMAGE_SECURITY_SUCCESS:
                mIvSecurity.setImageBitmap(UserAccountStore.get().createSecurityBitmap());
                break;
            case UserAccountStore.UserAccountChange.GET_REGISTER_IMAGE_SECURITY_FAILED:
                showToast("验证码获取失败，请点击图片重试");
                break;
            case UserAccountStore.UserAccountChange.GET_REGISTER_TEXT_SECURITY_FAILED:
                mLoadingDialog.dismiss();
                showToast(UserAccountStore.get().getGetTextSecurityResultMsg());
                // A new image captcha is fetched after every failed SMS-code request.
                UserAccountActionsCreator.get().getImageSecurity();
                break;
            case UserAccountStore.UserAccountChange.GET_REGISTER_TEXT_SECURITY_SUCCESS:
                doNext();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the store's result message and switches to the bottom panel where the SMS code and
     * password are entered.
     */
    private void doNext() {
        mLoadingDialog.dismiss();

        showToast(UserAccountStore.get().getGetTextSecurityResultMsg());

        mLlTop.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.VISIBLE);
        mLoadingDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // From the bottom panel, back clears the SMS code and password, returns to the top panel
        // and fetches a new captcha; from the top panel it leaves the screen.
        if (mLlBottom.getVisibility() == View.VISIBLE) {
            mEtSecurity.setText("");
            mEtPassword.setText("");
            mLlBottom.setVisibility(View.GONE);
            mLlTop.setVisibility(View.VISIBLE);
            UserAccountActionsCreator.get().getImageSecurity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Dispatcher.get().unregister(this);
        // Cancelling stops further ticks, so no countdown messages are posted after the activity
        // is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    //自定义内部类继承Handler
    private class MyHandler extends Handler {
        /**
         * Handles the countdown messages posted by the Timer, on the handler's own thread.
         */
        WeakReference<RegisterMagicActivity> mActivity;

        MyHandler(RegisterMagicActivity activity) {
            mActivity = new WeakReference<RegisterMagicActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                // Post-decrement shows the current count and then lowers it, so the label runs
                // from 60 down to 1.
                mTvSendSecurity.setText((verify_code_left_time--) + "秒");
            } else if (msg.what == 0) {
                // At zero the label, count and clickability are restored and the timer stopped,
                // ending the countdown.
                verify_code_left_time = 60;
                mTvSendSecurity.setText("发送验证码");
                mTvSendSecurity.setEnabled(true);
                mTvSendSecurity.setClickable(true);
                mTimer.cancel();
            }
        }
    }
}
