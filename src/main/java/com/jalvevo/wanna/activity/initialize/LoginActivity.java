/*
 * Runs the login screen: a phone number and password login plus Weibo, WeChat and QQ logins, all
 * of which hand their results to UserAccountActionsCreator. Outcomes come back as
 * UserAccountStore.UserAccountChange events that Dispatcher delivers to onEvent. A successful
 * login triggers an IM token request, and either token result closes the screen. The from_tag
 * extra chooses between two modes: 0 shows the back bar and opens the home page after login, while
 * any other value shows the close icon and the register link. onActivityResult passes the QQ and
 * Weibo authorization results on to their listeners.
 */
package com.jalvevo.wanna.activity.initialize;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.message.PushAgent;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.UnionActionsCreator;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.PhoneNumberFommatter;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.ClearEditText;
import com.jalvevo.wanna.view.PhoneEditText;
import com.jalvevo.wanna.view.SingleToast;

import org.json.JSONObject;

/**
 * @Description 登录界面
 */
@Instrumented
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private PushAgent mPushAgent;
    /**
     * Kept as a field because onActivityResult must pass results to the same handler that started
     * authorization; it stays null until the first Weibo login.
     */
    private SsoHandler sso;
    private IWXAPI api;
    /**
     * Replaced on every QQ login; the QQ listener sets the open id and access token on whichever
     * instance this field holds at that moment.
     */
    private Tencent mTencent;
    @BindView(R.id.login_back_to_wanna) Button login_back_to_wanna;
    private ClearEditText login_pwd_edtTxt;
    @BindView(R.id.login_reset_pass_word_tv) TextView reset_pass_word_tv;
    private PhoneEditText login_user_edtTxt;
    @BindView(R.id.actionbar_layout_left) LinearLayout actionbar_layout_left;
    @BindView(R.id.login_weibo) ImageView mIvWeiBoLogin;
    @BindView(R.id.login_weixin) ImageView mIvWeiXinLogin;
    @BindView(R.id.login_qq) ImageView mIvQQLogin;
    @BindView(R.id.login_title_iv_close) ImageView mIvClose;
    @BindView(R.id.login_to_register_tv) TextView mTvRegister;
    /**
     * Only 0 opens the home page after login, and only 1 adds the exit animation when the screen
     * closes; any other value, such as 2, hides the back bar but closes with no animation.
     */
    private int fromTag = 0;// 0默认启动，登录后进入主页; 1Intent跳转
    private boolean fastClick = false;// 快速点击标志
    /**
     * Milliseconds, used as the postDelayed delay that clears fastClick.
     */
    private static final int INTERVAL = 2000;// 点击时间间隙

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // 向微信注册应用的appId
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        // Both this activity and the account store are registered, so login actions reach the
        // store and its change events reach onEvent.
        Dispatcher.get().register(this);
        Dispatcher.get().register(UserAccountStore.get());
        // initView reads views from the layout, so it must run after setContentView.
        initView();
    }

    private void initView() {
        // Without the extra, fromTag keeps its default of 0.
        if (getIntent().hasExtra("from_tag")) {
            fromTag = getIntent().getIntExtra("from_tag", 0);
        }
        if (fromTag == 0) {
            actionbar_layout_left.setVisibility(View.VISIBLE);
            mIvClose.setVisibility(View.GONE);
            mTvRegister.setVisibility(View.GONE);
        }else{
            actionbar_layout_left.setVisibility(View.GONE);
            mIvClose.setVisibility(View.VISIBLE);
            mTvRegister.setVisibility(View.VISIBLE);
        }
        mIvQQLogin.setOnClickListener(this);
        mIvWeiBoLogin.setOnClickListener(this);
        mIvWeiXinLogin.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        reset_pass_word_tv.setOnClickListener(this);
        actionbar_layout_left.setOnClickListener(this);
        // The button is looked up again even though it is also a bound field; the two edit texts
        // are looked up here only.
        login_back_to_wanna = (Button) findViewById(R.id.login_back_to_wanna);
        login_user_edtTxt = (PhoneEditText) findViewById(R.id.login_user_name_tv);
        login_pwd_edtTxt = (ClearEditText) findViewById(R.id.login_pass_word_tv);
        login_back_to_wanna.setOnClickListener(this);
        // Prefills the saved user name; an empty string is shown when none is stored.
        login_user_edtTxt.setText(SharedPreferenceUtil.getSharedStringData(mContext, "user_name", ""));
        login_pwd_edtTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action hides the keyboard and logs in; other actions return false
                // so the editor handles them normally.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    loginWanna();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.login_reset_pass_word_tv)
    public void resetPassWordClick(View view) {
        Intent reset_intent = new Intent(this, ResetPassWordActivity.class);
        startActivity(reset_intent);
    }

    /**
     * 登录普通账户
     */
    public void loginWanna() {
        // The user name is trimmed, then formatted by PhoneNumberFommatter; the password is read
        // through the VdsAgent wrapper and trimmed.
        String UserName = PhoneNumberFommatter.NumberFommatter(login_user_edtTxt.getTextString().trim());
        String PassWord = VdsAgent.trackEditTextSilent(login_pwd_edtTxt).toString().trim();
        LogUtil.d("登录UserName===========" + UserName);
        // On invalid input nothing is sent; the validation method shows its own message for user
        // name errors.
        if (isInputInfoEffect(UserName, PassWord)) {
            // If mLoadingDialog is a Dialog it is shown through VdsAgent.showDialog; otherwise its
            // own show() is called.
            if (!(mLoadingDialog instanceof Dialog)) {
                mLoadingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) mLoadingDialog);
            }
            // The result arrives later as event USER_LOGIN_SUCCESS or USER_LOGIN_FAILED in onEvent, which dismisses the loading
            // dialog.
            UserAccountActionsCreator.get().userLogin(UserName, PassWord);
            // ZhuGeIO 登录分析
            ZhuGeIOAdapterUtil.markLogin();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to VdsAgent before acting on the view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.login_back_to_wanna:// 点击登录
                loginWanna();
                break;
            case R.id.login_weibo:// 微博登录
                loginWeibo();
                break;
            case R.id.login_weixin:// 微信登录
                // 防止过快点击微信导致服务器接收多个登录请求
                if (!fastClick) {
                    loginWeixin();
                    fastClick = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fastClick = false;
                        }
                    }, INTERVAL);
                }
                break;
            case R.id.login_qq:// QQ登录
                loginQQ();
                break;
            case R.id.login_title_iv_close:// 关闭登录页面
                // Goes through onBackPressed so that mode 1 also gets the exit animation.
                onBackPressed();
                break;
            case R.id.login_to_register_tv:// 注册
                Intent intent = new Intent(mContext, RegisterMagicActivity.class);
                startActivity(intent);
                // ZhuGeIO 进入注册页面分析
                ZhuGeIOAdapterUtil.markEnterRegister();
                break;
            // Same navigation as resetPassWordClick, with an analytics mark added.
            case R.id.login_reset_pass_word_tv:// 忘记密码
                Intent reset_intent = new Intent(this, ResetPassWordActivity.class);
                startActivity(reset_intent);
                // ZhuGeIO 忘记密码界面分析
                ZhuGeIOAdapterUtil.markResetPassword();
                break;
            // Finishes with no exit animation, unlike the close icon.
            case R.id.actionbar_layout_left:// back to wanna
                finish();
                break;

            default:
                break;
        }
    }

    private void loginWeibo() {
        AuthInfo authInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://www.login-redirect.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Stored in the field so onActivityResult can pass the SSO result to this same handler.
        sso = new SsoHandler(this, authInfo);
        sso.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle bundle) {
                // Hands the authorization bundle to the actions creator; this listener does
                // nothing further on success.
                UserAccountActionsCreator.get().getWeiboUserInfo2(mContext, bundle);
            }

            @Override
            public void onWeiboException(WeiboException error) {
                showToast("微博登录授权失败:" + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onCancel() {
                LogUtil.d("weibo sdk onCanceled");
            }
        });
        // ZhuGeIO微博登录分析
        ZhuGeIOAdapterUtil.markWeiboLogin();
    }

    /**
     * 微信登录
     */
    private void loginWeixin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is sent with the request and returned with the response.
        req.state = "wechat_sdk_demo_test";

        // Only sends the authorization request; no response is handled in this activity.
        api.sendReq(req);

        // ZhuGeIO微信登录分析
        ZhuGeIOAdapterUtil.markWeixinLogin();
    }

    /**
     * QQ登录
     */
    private void loginQQ() {
        // A new instance is created on every tap, so a later QQ login replaces the one the
        // listener updates.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // The result comes back through onActivityResult, which passes it to listener via
        // handleResultData.
        mTencent.login(this, "all", listener);
        // ZhuGeIO QQ登录分析
        ZhuGeIOAdapterUtil.markQQLogin();
    }

    /**
     * QQ登录回调
     */
    private IUiListener listener = new IUiListener() {

        @Override
        public void onComplete(Object response) {
            // 登录成功回调
            JSONObject jsonObject = new JSONObject();
            // If parsing or a key lookup fails, the exception is only printed and getQQUserInfo
            // still runs. The object passed on is then either the empty one, if the response is
            // not valid JSON, or the parsed one with the fields set before the failure. For
            // example, with no "openid" key, type and token are present but no open id is set on
            // mTencent.
            try {
                jsonObject = new JSONObject(response.toString());
                jsonObject.put("type", "qq");
                // Copies access_token under the key "token" so the info request finds it there.
                jsonObject.put("token", jsonObject.getString("access_token"));
                mTencent.setOpenId(jsonObject.getString("openid"));
                mTencent.setAccessToken(jsonObject.getString("access_token"), jsonObject.getString("expires_in"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 登录成功之后先发送get用户信息的请求，然后调用登录接口
            UserAccountActionsCreator.get().getQQUserInfo(jsonObject, mTencent, mContext);
            LogUtil.d("response = " + jsonObject.toString());
        }

        @Override
        public void onError(UiError uiError) {
            // 登录异常回调
            showToast("QQ登录授权失败:" + uiError.errorDetail);
            LogUtil.d("error " + uiError);

        }

        @Override
        public void onCancel() {
            // 用户取消授权
            LogUtil.d("qq login cancled");
        }
    };

    /**
     * The loading dialog shown by loginWanna stays up through USER_LOGIN_SUCCESS; it is dismissed
     * only on login failure or on either IM token result.
     */
    public void onEvent(UserAccountStore.UserAccountChange event) {
        LogUtil.d("onEvent UserAccountChange, event = " + event.getEvent());
        switch (event.getEvent()) {
            case UserAccountStore.UserAccountChange.USER_LOGIN_SUCCESS:// 登录获取Token成功
                // ZhuGeIo 注册用户进行分析
                ZhuGeIOAdapterUtil.markUser();
                // Resets this flag to false on every successful login.
                SharedPreferenceUtil.setSharedBooleanData(WannaApp.getInstance(), "is_getted_red_packet", false);
                // A successful login chains to the IM token request, whose result arrives as one
                // of the two token events below.
                UserAccountActionsCreator.get().getIMToken();
                break;
            case UserAccountStore.UserAccountChange.USER_LOGIN_FAILED:// 登陆失败
                mLoadingDialog.dismiss();
                showToast(UserAccountStore.get().getLoginErrReason());
                break;

            case UserAccountStore.UserAccountChange.USER_GET_IM_TOKEN_SUCCESS:// 得到IMToken
                mLoadingDialog.dismiss();
                if (fromTag == 0) {// 需要进入主页
                    Intent home_intent = new Intent(this, NewHomePageActivity.class);
                    startActivity(home_intent);
                }
                // The union refresh runs only when the token is obtained, not when it fails.
                UnionActionsCreator.get().unionRefresh(true);// 刷新联盟页面
                finish();
                if (fromTag == 1) {
                    // Called after finish, with no enter animation and dialog_exit as the exit
                    // animation.
                    overridePendingTransition(0, R.anim.dialog_exit);
                }
                break;
            // A token failure still finishes the login navigation the same way as success, only
            // without the union refresh.
            case UserAccountStore.UserAccountChange.USER_GET_IM_TOKEN_FAILED:// 得到IMToken失败
                mLoadingDialog.dismiss();
                if (fromTag == 0) {// 需要进入主页
                    Intent home_intent = new Intent(this, NewHomePageActivity.class);
                    startActivity(home_intent);
                }
                finish();
                if (fromTag == 1) {
                    overridePendingTransition(0, R.anim.dialog_exit);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 输入校验
     */
    private boolean isInputInfoEffect(String UserName, String PassWord) {
        // ret starts false, so a null user name fails validation without a message, though the
        // password check still runs.
        boolean ret = false;
        if (UserName != null) {
            if (TextUtils.isEmpty(UserName)) {
                SingleToast.showToast(getApplicationContext(), "用户名不能为空", Toast.LENGTH_SHORT);
                return false;
            }
            // The formatted name must have at least 8 characters; for example, a 7-character name
            // is rejected here.
            if (UserName.length() < 8) {
                SingleToast.showToast(getApplicationContext(), "用户名格式不正确，请检查输入", Toast.LENGTH_SHORT);
                return false;
            }
            ret = true;
        }
        // The password check runs only when the user name has passed or is null; 6 and 20 are the
        // length bounds passed to checkPassword.
        if (!CommonMethodUtils.checkPassword(this, PassWord, 6, 20)) {
            ret = false;
        }

        return ret;
    }

    /**
     * 监控返回事件
     */
    @Override
    public void onBackPressed() {
        finish();
        if (fromTag == 1) {
            // Only mode 1 uses the exit animation; it is applied after finish.
            overridePendingTransition(0, R.anim.dialog_exit);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops Dispatcher from delivering account events to this activity once it is destroyed.
        Dispatcher.get().unregister(this);
    }


    /**
     * 在调用Tencent.login登录后，登录结果通过onActivityResult返回，再交给登录时传入的IUiListener处理。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ results are matched by this request code and passed on only with RESULT_OK, so a
        // cancelled result never reaches the listener from here.
        if (requestCode == 11101) {
            if (resultCode == RESULT_OK) {
                Tencent.handleResultData(data, listener);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (sso != null) {
            // sso is null until a Weibo login starts; after that every result, including the QQ
            // one, is also passed to it.
            sso.authorizeCallBack(requestCode, resultCode, data);
        }
    }

}
