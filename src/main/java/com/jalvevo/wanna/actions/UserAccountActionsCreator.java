/*
 * Turns user account operations such as phone login, registration, profile edits and third-party
 * login into HTTP calls, and reports each outcome as an action through the shared Dispatcher. A
 * typical public method builds a JSON body or URL, usually inserting the member id held by
 * UserAccountStore, and passes it to HttpClientManager. Its callback parses the reply and
 * dispatches a success or error action for stores to consume. Third-party login is a chain: a
 * WeChat, QQ or Weibo profile is gathered into one JSON object and posted by LoginByThird, and a
 * successful login then downloads the provider avatar and uploads it again. The SMS code request
 * sends the cookie held by UserAccountStore, and getImageSecurity is the method that dispatches
 * that cookie, so the image code has to be fetched first.
 */
package com.jalvevo.wanna.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.message.PushAgent;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.WeiBoApi.User;
import com.jalvevo.wanna.WeiBoApi.UsersAPI;
import com.jalvevo.wanna.activity.chat.pojo.GetFriendsList;
import com.jalvevo.wanna.activity.initialize.VerifyCodeActivity;
import com.jalvevo.wanna.bean.AddressListBean;
import com.jalvevo.wanna.bean.IMTokenBean;
import com.jalvevo.wanna.bean.PostageBean;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;
import com.jalvevo.wanna.bean.initialize.LoginInfoBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.AccessTokenKeeper;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户账户相关action的生成类。
 */
public class UserAccountActionsCreator {

    /**
     * Single shared instance, created lazily by get(); it stays null until the first call.
     */
    private static UserAccountActionsCreator instance;
    /**
     * Most actions from this class go through this Dispatcher, taken once when the instance is
     * built. The third-party login paths call Dispatcher.get() directly instead.
     */
    final Dispatcher dispatcher = Dispatcher.get();

    /**
     * Returns the shared instance, creating it on first use; every later call returns that same
     * object.
     */
    public static UserAccountActionsCreator get() {
        if (instance == null)
            instance = new UserAccountActionsCreator();
        return instance;
    }

    /**
     * 用户登录
     *
     * @param phoneNo
     * @param password
     */
    public void userLogin(final String phoneNo, final String password) {
        //先调用友盟，获取device Token，并在用户登录时一并提交
        final String deviceToken = PushAgent.getInstance(WannaApp.getInstance()).getRegistrationId();
        LogUtil.e("device---->" + deviceToken);
        // The body fields are phoneNo, password and deviceToken. A JSONException only prints its
        // trace, so the request is still sent with whatever fields were put before it.
        JSONObject loginParam = new JSONObject();
        try {
            loginParam.put("phoneNo", phoneNo);
            loginParam.put("password", password);
            loginParam.put("deviceToken", deviceToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback has two exits. A parsed reply dispatches USER_LOGIN_ACTION, and an HTTP
        // failure dispatches USER_LOGIN_ERR_ACTION with a reason.
        HttpClientManager.postRequest(
                InterfaceConstants.USER_LOGIN, loginParam.toString(), new HttpClientManager.HttpCallback() {

                    @Override
                    public void onResponse(String response, Headers headers) {
                        try {
                            LoginInfoBean loginInfoBean = new Gson().fromJson(response, LoginInfoBean.class);
                            // The auth token is read a second time from the raw JSON under
                            // returnData and copied into the bean as the user token. If returnData
                            // or the key is missing, getString throws and the catch blocks end the
                            // callback without dispatching anything.
                            String headerToken = new JSONObject(response).getJSONObject("returnData").getString("X-AUTH-TOKEN");
                            if (headerToken != null) {
                                loginInfoBean.getReturnData().setUserToken(headerToken);
                            }
                            //将devicetoken存在login info中
                            loginInfoBean.getReturnData().setDeviceToken(deviceToken);
                            // The login flag and the phone number are written to SharedPreferences
                            // before the success action is dispatched.
                            SharedPreferenceUtil.setSharedBooleanData(WannaApp.getInstance(), "user_login_status", true);
                            SharedPreferenceUtil.setSharedStringData(WannaApp.getInstance(), "user_name", phoneNo);
                            dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_LOGIN_ACTION)
                                    .bundle("user_login_info_result_key", loginInfoBean).build());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Request request, String errorMsg) {
                        // An empty reason is replaced by a fixed fallback message, so the error
                        // action never carries an empty string.
                        if (errorMsg.isEmpty()) {
                            errorMsg = "\u767b\u5f55\u5931\u8d25\uff01";
                        }
                        LogUtil.d("login_failed = " + errorMsg);
                        dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_LOGIN_ERR_ACTION)
                                .bundle("user_login_info_err_reason", errorMsg).build());
                    }
                }

        );
    }

    /**
     * 功能描述：获取IM token，成功后连接IM服务器；token为空时以“null”连接
     */
    public void getIMToken() {
        // The literal text memberId inside the URL template is replaced with the current member id
        // from UserAccountStore, and the POST body is empty.
        HttpClientManager.postRequest(InterfaceConstants.MEMBER_GET_IM_TOKEN.replace("memberId", UserAccountStore.get().getMemberId()), "", new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(String response, Headers headers) {
                IMTokenBean imTokenBean = new Gson().fromJson(response, IMTokenBean.class);
                String res =imTokenBean.getReturnData().getToken();
                // An empty or missing token becomes the literal string null. That value is still
                // passed to connectIM and dispatched, so listeners get either a real token or the
                // text null, never an empty string.
                if (TextUtils.isEmpty(res)) {
                    res="null";
                }
                //连接IM服务器
                WannaApp.getInstance().connectIM(res, 0);
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_GET_IM_TOKEN_ACTION)
                        .bundle("user_get_im_token_result_key", res).build());
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_GET_IM_TOKEN_ERR_ACTION)
                        .build());
            }
        });
    }

    /**
     * 重新获取IM token
     */
    public void refreshIMToken() {

        // Unlike getIMToken, the member id is appended to the base URL and the request is a GET.
        // No IM connection is made here; only the action is dispatched.
        String url = InterfaceConstants.MEMBER_REFREASH_IM_TOKEN + UserAccountStore.get().getMemberId();
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                IMTokenBean imTokenBean = new Gson().fromJson(response, IMTokenBean.class);
                String res = imTokenBean.getReturnData().getToken();
                if (TextUtils.isEmpty(res)) {
                    res = "null";
                }
                // Success uses its own action type but the same result key as getIMToken.
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_REFREASH_IM_TOKEN_ACTION)
                        .bundle("user_get_im_token_result_key", res).build());
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                // A failed refresh is reported with the same error type as a failed initial fetch,
                // so listeners cannot tell the two apart.
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_GET_IM_TOKEN_ERR_ACTION)
                        .build());
                LogUtil.d("\u91cd\u65b0\u83b7\u53d6token\u5931\u8d25,failReason:" + errorMsg);
            }
        });
    }

    /**
     * 用户注册
     *
     * @param memberGender
     * @param stature
     * @param weight
     * @param phoneNo
     * @param nickName
     * @param password
     * @param verificationCode
     * @param recommendCode
     */
    public void userRegister(String memberGender, String stature, String weight, final String phoneNo, String nickName, final String password, String verificationCode, String recommendCode) {
        // The verification code travels in the URL path, not in the JSON body.
        String url = InterfaceConstants.MEMBER_REGISTER + verificationCode;
        JSONObject object = new JSONObject();
        String recommendOriginType;
        // Signature, icon and recommend origin type are fixed values for every new account.
        // Signature and icon can be changed afterwards through userEditSignature and the avatar
        // methods below.
        String signature = "Welcome!";
        String defaultIcon = "URL";
        recommendOriginType = "XT";
        try {
            object.put("gender", memberGender);
            object.put("height", stature);
            object.put("weight", weight);
            object.put("phoneNo", phoneNo);
            object.put("memberName", nickName);
            object.put("password", password);
            object.put("icon", defaultIcon);
            object.put("recommendPhoneNo", recommendCode);
            object.put("recommendOriginType", recommendOriginType);
            object.put("signature", signature);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(url, object.toString(), new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    LoginInfoBean loginInfoBean = new Gson().fromJson(responseString, LoginInfoBean.class);
                    // As in userLogin, the token is copied from returnData into the bean. No
                    // device token is set here, and the bean goes out under the login result key
                    // with USER_REGISTER_ACTION.
                    String headerToken = new JSONObject(responseString).getJSONObject("returnData").getString("X-AUTH-TOKEN");
                    if (headerToken != null) {
                        loginInfoBean.getReturnData().setUserToken(headerToken);
                    }
                    // A successful registration also marks the user as logged in: the same flag
                    // and user name are saved as in userLogin.
                    SharedPreferenceUtil.setSharedBooleanData(WannaApp.getInstance(), "user_login_status", true);
                    SharedPreferenceUtil.setSharedStringData(WannaApp.getInstance(), "user_name", phoneNo);
                    dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_REGISTER_ACTION)
                            .bundle("user_login_info_result_key", loginInfoBean).build());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                if (errorMsg.isEmpty()) {
                    errorMsg = "\u6ce8\u518c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
                }
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_REGISTER_ERR_ACTION)
                        .bundle("user_register_err_reason", errorMsg).build());
            }
        });
    }

    /**
     * 修改个人信息（性别、身高、体重、生日）
     *
     * @param sex
     * @param height
     * @param weight
     * @param dob
     */
    public void userEditModify(final String sex, final String height, final String weight, final String dob) {
        // height and weight must be non-null, since isEmpty is called on them directly.
        JSONObject param = new JSONObject();
        try {
            param.put("gender", sex);
            // An empty height or weight is sent as the string 0. For example, height "" and weight
            // "60" send height 0 and weight 60.
            if (height.isEmpty()) {
                param.put("height", "0");
            } else {
                param.put("height", height);
            }
            if (weight.isEmpty()) {
                param.put("weight", "0");
            } else {
                param.put("weight", weight);
            }
            param.put("birthday", dob);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = InterfaceConstants.MODIFY_INFO.replace("MEMBER_ID", UserAccountStore.get().getMemberId());

        HttpClientManager.postRequest(url, param.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                // The dispatched map holds the caller's original strings, not the values sent.
                // With height "" the server received 0, but the map still carries the empty
                // string. The response body is not read.
                Map<String, String> editMap = new HashMap<String, String>();
                editMap.put("gender", sex);
                editMap.put("height", height);
                editMap.put("weight", weight);
                editMap.put("birthday", dob);
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_EDIT_MODIFY_ACTION)
                        .bundle("user_edit_modify_result_key", editMap).build());
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                // Failure carries no reason, unlike most other error actions in this class.
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_EDIT_MODIFY_ERR_ACTION).build());
            }
        });
    }

    /**
     * 上传头像图片
     *
     * @param fileName
     * @param headImg
     */
    public void userUpLoadHeadImage(final String fileName, Bitmap headImg) {
        String base64String = CommonMethodUtils.bitmapToBase64(headImg, 100);
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("fileName", fileName);
            headParam.put("base64String", base64String);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to the member's image upload URL. The reply's returnData is dispatched as a string
        // under the head URL result key.
        HttpClientManager.postRequest(InterfaceConstants.UPLOAD_IMAGE.replace("MEMBER_ID", UserAccountStore.get().getMemberId()), headParam.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                LogUtil.d("\u4e0a\u4f20\u5934\u50cf\u56fe\u7247\u8fd4\u56deSuccess:" + response);
                try {
                    JSONObject headObject = new JSONObject(response);
                    // A reply without returnData is treated as a failure and reported with a fixed
                    // message, on the same error action as a network failure. A reply that is not
                    // JSON dispatches nothing.
                    if (headObject.has("returnData")) {
                        String returnData = headObject.getString("returnData");
                        dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_UPLOAD_HEAD_IMAGE_ACTION)
                                .bundle("user_update_head_url_result_key", returnData).build());
                    } else {
                        dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_UPLOADE_HEAD_IMAGE_ERR_ACTION).bundle("user_uploade_head_image_err_reason", "\u5934\u50cf\u4e0a\u4f20\u5931\u8d25").build());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                if (errorMsg.isEmpty()) {
                    errorMsg = "\u5934\u50cf\u4e0a\u4f20\u5931\u8d25";
                }
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_UPLOADE_HEAD_IMAGE_ERR_ACTION).bundle("user_uploade_head_image_err_reason", errorMsg).build());
            }
        });
    }

    /**
     * Saves the avatar address into the member profile. The address is read from UserAccountStore,
     * so this must run only after the store holds the uploaded image's address. The success action
     * carries no payload.
     */
    public void userUpDateHeadUrl() {
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("icon", UserAccountStore.get().getUserUpDateHeadUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(InterfaceConstants.CHANGE_PERSONAL_INFO.replace("MEMBER_ID", UserAccountStore.get().getMemberId()), headParam.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_UPDATE_HEAD_URL_ACTION).build());
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                if (errorMsg.isEmpty()) {
                    errorMsg = "\u5934\u50cf\u4e0a\u4f20\u5931\u8d25";
                }
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_UPDATE_HEAD_URL_ERR_ACTION).bundle("user_update_head_url_err_reason", errorMsg).build());
            }
        });
    }

    /**
     * Uploads Base64 image data under the fixed name avatar.jpg. Unlike userUpLoadHeadImage, it
     * writes the returned address straight into UserAccountStore before dispatching. On failure it
     * only logs and dispatches no error action.
     */
    public void uploadHeadImg(String base64) {
        JSONObject headParam = new JSONObject();
        try {
            headParam.put("fileName", "avatar.jpg");
            headParam.put("base64String", base64);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(InterfaceConstants.UPLOAD_IMAGE.replace("MEMBER_ID", UserAccountStore.get().getMemberId()), headParam.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                LogUtil.d("\u4e0a\u4f20\u5934\u50cf\u56fe\u7247\u8fd4\u56deSuccess:" + response);
                try {
                    JSONObject headObject = new JSONObject(response);
                    if (headObject.has("returnData")) {
                        String returnData = headObject.getString("returnData");
                        UserAccountStore.get().setMemberHeadImage(returnData);
                        dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_UPLOAD_HEAD_IMAGE_ACTION)
                                .bundle("user_update_head_url_result_key", returnData).build());
                    } else {
                        dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_UPLOADE_HEAD_IMAGE_ERR_ACTION).bundle("user_uploade_head_image_err_reason", "\u5934\u50cf\u4e0a\u4f20\u5931\u8d25").build());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                if (errorMsg.isEmpty()) {
                    errorMsg = "\u5934\u50cf\u4e0a\u4f20\u5931\u8d25";
                }
                LogUtil.d(errorMsg);
            }
        });
    }

    /**
     * Fetches an image by URL on an AsyncTask background thread, Base64-encodes the bytes and
     * passes them to uploadHeadImg, so the upload request starts from that background thread.
     * LoginByThird uses this to copy the provider avatar after a successful login.
     */
    public void downLoadHeadImg(final String url) {

        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                InputStream is = null;
                ByteArrayOutputStream baos = null;
                try {
                    URL url1 = new URL(url);
                    URLConnection conn = url1.openConnection();//打开连接
                    is = conn.getInputStream();//通过conn对象发送http请求，并获取服务器返回的是以输入流的形式返回的
                    baos = new ByteArrayOutputStream();
                    // Reads in 1024-byte chunks until read returns -1. A 3000-byte image might
                    // come in three reads of 1024, 1024 and 952 bytes, all appended to baos.
                    byte[] data = new byte[1024];
                    int len;
                    while ((len = is.read(data)) > -1) {
                        baos.write(data, 0, len);
                    }
                    baos.flush();
                    // Base64.DEFAULT wraps the output with line breaks, and the encoded text goes
                    // into the JSON body as it is.
                    final String mString = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    UserAccountActionsCreator.this.uploadHeadImg(mString);

                } catch (IOException e) {
                    // On any IO failure nothing is uploaded and no action is dispatched.
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                            if (baos != null) {
                                baos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }
        };
        asyncTask.execute();
    }

    /**
     * 第三方登录拿到token后，初始化用户信息
     *
     * @param user_info
     * @param context
     */
    public void getWeiXinUserInfo(final HashMap<String, String> user_info, final Context context) {
        // Requests the WeChat profile, sending every entry of user_info as a query parameter.
        HttpClientManager.getSimpleRequest("https://api.weixin.qq.com/sns/userinfo", user_info, new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(String response, Headers headers) {
                LogUtil.d("\u5fae\u4fe1token\u83b7\u53d6\u6210\u529f" + response);
                // If the reply cannot be parsed, result stays the empty object created here and
                // LoginByThird is still called with it. Otherwise the profile fields are kept, and
                // the type, tokens and ids from user_info are added on top.
                JSONObject result = new JSONObject();
                try {
                    result = new JSONObject(response);
                    result.put("type", "weixin");
                    result.put("token", user_info.get("access_token"));
                    result.put("openid", user_info.get("openid"));
                    result.put("unionid", user_info.get("unionid"));
                    result.put("refresh_token", user_info.get("refresh_token"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //第三方登录请求
                LoginByThird(result, context);
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                // Third-party failures use UserAccountStore.LoginAction, with loginStatusCode -1
                // and a message, rather than the UserAccountAction builder used by the phone
                // login.
                Dispatcher.get().dispatch(
                        new UserAccountStore.LoginAction(0)
                                .put("loginStatusCode", -1)
                                .put("returnMsg", "\u4e0e\u5fae\u4fe1\u901a\u4fe1\u5931\u8d25:" + errorMsg));
                LogUtil.d("\u5fae\u4fe1token\u83b7\u53d6\u5931\u8d25" + errorMsg);
            }

        });
    }

    /**
     * 第三方登录，获取到qq用户信息，进行第三方登录请求，更新用户信息
     *
     * @param result
     * @param tencent
     * @param context
     */
    public void getQQUserInfo(final JSONObject result, final Tencent tencent, final Context context) {
        // Fetches the QQ profile with the token already held by the Tencent instance. The profile
        // is merged into the caller's result object, which is changed in place.
        UserInfo userInfo = new UserInfo(context, tencent.getQQToken());
        userInfo.getUserInfo(new IUiListener() {

            @Override
            public void onComplete(Object response) {
                JSONObject user_info = (JSONObject) response;
                LogUtil.d(response.toString());
                try {
                    // Only a ret of "0" leads to login. Any other ret, "10030" included, ends here
                    // with no action and no message.
                    String ret = user_info.getString("ret");
                    if (!"10030".equals(ret)) {
                        if ("0".equals(ret)) {
                            result.put("nickname", user_info.getString("nickname"));
                            // Gender is compared with two fixed strings: the first maps to sex 1
                            // and the second to 2. Any other value leaves sex out of result.
                            if ("\u7537".equals(user_info.getString("gender"))) {
                                result.put("sex", 1);
                            } else if ("\u5973".equals(user_info.get("gender"))) {
                                result.put("sex", 2);
                            }
                            // The QQ avatar is stored under headimgurl, the same key the Weibo
                            // paths fill.
                            result.put("headimgurl", user_info.getString("figureurl_qq_2"));
                            //第三方登录请求
                            LoginByThird(result, context);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                LogUtil.d(uiError.toString());
                Dispatcher.get().dispatch(
                        new UserAccountStore.LoginAction(0)
                                .put("loginStatusCode", -1)
                                .put("returnMsg", "\u83b7\u53d6QQ\u4fe1\u606f\u5931\u8d25:" + uiError.errorDetail));
            }

            @Override
            public void onCancel() {
                // A cancelled QQ request only logs. No action is dispatched, so listeners get
                // neither success nor failure.
                LogUtil.d("QQ login canceled");
            }
        });
    }

    /**
     * 获取新浪微博用户信息
     *
     * @param context
     * @param bundle
     */
    public void getWeiboUserInfo2(final Context context, final Bundle bundle) {

        // Builds the token from the Weibo authorization bundle. Only a valid session goes on to
        // the profile request; otherwise the bundle's code entry is logged, defaulting to an empty
        // string.
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(bundle);
        if (token.isSessionValid()) {
            HashMap<String, String> param = new HashMap<>();
            param.put("uid", token.getUid());
            param.put("access_token", token.getToken());
            // Fetches the profile with a plain GET carrying uid and access_token. getWeiboUserInfo
            // instead uses UsersAPI and also saves the token.
            HttpClientManager.getSimpleRequest("https://api.weibo.com/2/users/show.json", param, new HttpClientManager.HttpCallback() {

                @Override
                public void onResponse(String response, Headers headers) {
                    User user = User.parse(response);
                    JSONObject result = new JSONObject();
                    try {
                        result.put("type", "weibo");
                        // Token, uid and refresh token are read from the original bundle rather
                        // than from the parsed token. Nickname, avatar and gender come from the
                        // profile reply.
                        result.put("token", bundle.getString("access_token"));
                        result.put("openid", bundle.getString("uid"));
                        result.put("refresh_token", bundle.getString("refresh_token"));
                        result.put("nickname", user.name);
                        result.put("headimgurl", user.avatar_large);
                        // Gender m maps to sex 1 and f to 2, the same numbers the QQ path uses;
                        // any other value leaves sex unset.
                        if ("m".equals(user.gender)) {
                            result.put("sex", 1);
                        } else if ("f".equals(user.gender)) {
                            result.put("sex", 2);
                        }
                        LoginByThird(result, context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Request request, String errorMsg) {
                    Dispatcher.get().dispatch(
                            new UserAccountStore.LoginAction(0)
                                    .put("loginStatusCode", -1)
                                    .put("returnMsg", "\u83b7\u53d6\u5fae\u535a\u4fe1\u606f\u5931\u8d25:" + errorMsg));
                }
            });
        } else {
            LogUtil.d(bundle.getString("code", ""));
        }
    }

    /**
     * 获取新浪微博用户信息
     *
     * @param context
     * @param bundle
     */
    public void getWeiboUserInfo(final Context context, final Bundle bundle) {
        // Same flow as getWeiboUserInfo2, except that the token is first written through
        // AccessTokenKeeper and the profile comes from UsersAPI.show.
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
        if (accessToken.isSessionValid()) {
            // 保存accessToken
            AccessTokenKeeper.writeAccessToken(context, accessToken);
            UsersAPI usersAPI = new UsersAPI(context, "YOUR_WEIBO_APP_KEY", accessToken);
            String postString = "uid=" + accessToken.getUid() + "&access_token=" + accessToken.getToken();
            // The uid is parsed as a long for the second argument, so a non-numeric uid throws
            // NumberFormatException here, before any request is made.
            usersAPI.show(postString, Long.parseLong(accessToken.getUid()), new RequestListener() {

                @Override
                public void onComplete(String response) {
                    User user = User.parse(response);
                    JSONObject result = new JSONObject();
                    try {
                        result.put("type", "weibo");
                        result.put("token", bundle.getString("access_token"));
                        result.put("openid", bundle.getString("uid"));
                        result.put("refresh_token", bundle.getString("refresh_token"));
                        result.put("nickname", user.name);
                        result.put("headimgurl", user.avatar_large);
                        if ("m".equals(user.gender)) {
                            result.put("sex", 1);
                        } else if ("f".equals(user.gender)) {
                            result.put("sex", 2);
                        }
                        LoginByThird(result, context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onWeiboException(WeiboException e) {
                    // A Weibo SDK exception is reported like the other third-party failures, with
                    // the exception message appended.
                    Dispatcher.get().dispatch(
                            new UserAccountStore.LoginAction(0)
                                    .put("loginStatusCode", -1)
                                    .put("returnMsg", "\u83b7\u53d6\u5fae\u535a\u4fe1\u606f\u5931\u8d25:" + e.getMessage()));
                }
            });
        } else {
            LogUtil.d(bundle.getString("code", ""));
        }
    }

    /**
     * 第三方登录请求,返回16402或16405则需要短信验证
     */
    public void LoginByThird(final JSONObject result, final Context mContext) {
        // Posts the merged provider profile. result must hold token, openid, type and
        // refresh_token, and may omit unionid. mContext must be an Activity when the reply asks
        // for verification, because it is cast for startActivityForResult.
        HttpClientManager.postSimpleRequest(InterfaceConstants.LOGIN_WEIXIN, result.toString(), new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(String response, Headers headers) {
                // These start empty. If parsing fails, returnStatusCode stays 0, which no case
                // below matches, so a malformed reply shows nothing and dispatches nothing.
                int returnStatusCode = 0;
                String returnMsg = "";
                String token = "";
                String loginToken = "";
                String type = "";
                String open_id = "";
                String refresh_token = "";
                String unionid = "";
                try {
                    JSONObject loginInfo = new JSONObject(response);
                    returnMsg = loginInfo.getString("returnMsg");
                    JSONObject returnData = loginInfo.getJSONObject("returnData");
                    // The status code is read before the token and the fields of result. If a
                    // later read throws, the code is kept and the remaining values stay empty
                    // strings.
                    returnStatusCode = returnData.getInt("loginStatusCode");
                    token = returnData.getString("X-AUTH-TOKEN");
                    loginToken = result.getString("token");
                    open_id = result.getString("openid");
                    type = result.getString("type");
                    // 微博登录没有unionid
                    unionid = result.optString("unionid");
                    refresh_token = result.getString("refresh_token");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Status 200 logs in, and 16402 and 16405 open the verification screen. The listed
                // error codes only show returnMsg, and any other code, including 0, does nothing.
                switch (returnStatusCode) {
                    case 200:
                        //成功
                        Toast.makeText(mContext, "\u6b63\u5728\u4e3a\u60a8\u767b\u5f55", Toast.LENGTH_LONG).show();
                        // The full reply is parsed again into LoginInfoBean. The avatar download
                        // starts before the user token is set on the bean.
                        LoginInfoBean loginInfoBean = new Gson().fromJson(response, LoginInfoBean.class);
                        //下载第三方头像并上传
                        UserAccountActionsCreator.get().downLoadHeadImg(loginInfoBean.getReturnData().getMemberInfo().getIcon());
                        loginInfoBean.getReturnData().setUserToken(token);
                        // The provider token, type, openid, refresh token and unionid are saved
                        // along with the login flag. unionid is an empty string for Weibo, because
                        // optString returns an empty string for a missing key.
                        SharedPreferenceUtil.setSharedStringData(WannaApp.getInstance(), "login_info_token", loginToken);
                        SharedPreferenceUtil.setSharedStringData(WannaApp.getInstance(), "login_type", type);
                        SharedPreferenceUtil.setSharedStringData(WannaApp.getInstance(), "openid", open_id);
                        SharedPreferenceUtil.setSharedStringData(WannaApp.getInstance(), "refresh_token", refresh_token);
                        SharedPreferenceUtil.setSharedStringData(WannaApp.getInstance(), "unionid", unionid);
                        SharedPreferenceUtil.setSharedBooleanData(WannaApp.getInstance(), "user_login_status", true);
                        Dispatcher.get().dispatch(UserAccountAction.type(ActionsConst.USER_LOGIN_ACTION)
                                .bundle("user_login_info_result_key", loginInfoBean).build());
                        break;
                    case 16402://需要去验证码界面
                    case 16405:
                        Toast.makeText(mContext, returnMsg, Toast.LENGTH_LONG).show();
                        // The whole merged profile is passed as a JSON string in the params extra,
                        // and the screen is started with request code 0.
                        Intent intent = new Intent(mContext, VerifyCodeActivity.class);
                        intent.putExtra("params", result.toString());
                        ((Activity) mContext).startActivityForResult(intent, 0);
                        break;
                    case -1:
                    case 16401:
                    case 16403:
                    case 16404:
                    case 16406:
                    case 16407:
                    case 16408:
                        Toast.makeText(mContext, returnMsg, Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                // An HTTP failure of the login request itself is reported with a fixed message;
                // the errorMsg from HttpClientManager is not included.
                Dispatcher.get().dispatch(
                        new UserAccountStore.LoginAction(0)
                                .put("loginStatusCode", -1)
                                .put("returnMsg", "\u7b2c\u4e09\u65b9\u767b\u5f55\u5931\u8d25"));
            }

        });
    }

    /**
     * 微信登录
     *
     * @param params
     * @param context
     */
    public void getWeiXinToken(final HashMap<String, String> params, final Context context) {
        // First step of WeChat login: exchanges the given params at the token endpoint, then
        // passes the four returned values to getWeiXinUserInfo.
        HttpClientManager.getSimpleRequest("https://api.weixin.qq.com/sns/oauth2/access_token", params, new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(String response, Headers headers) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                    // All four keys are required. If unionid or any other one is missing,
                    // getString throws, the chain stops and no action is dispatched.
                    final HashMap<String, String> user_info = new HashMap<>();
                    user_info.put("access_token", json.getString("access_token"));
                    user_info.put("refresh_token", json.getString("refresh_token"));
                    user_info.put("openid", json.getString("openid"));
                    user_info.put("unionid", json.getString("unionid"));
                    UserAccountActionsCreator.this.getWeiXinUserInfo(user_info, context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                LogUtil.d("\u83b7\u53d6\u5fae\u4fe1token\u5931\u8d25");
                Dispatcher.get().dispatch(
                        new UserAccountStore.LoginAction(0)
                                .put("loginStatusCode", -1)
                                .put("returnMsg", "\u5fae\u4fe1\u6388\u6743\u5931\u8d25"));

            }
        });
    }

    /**
     * 获取用户二维码
     */
    public void getUserQrCode() {
        // The QR code URL is the base, then the member id, then /qrCode. The raw reply body is
        // dispatched unparsed.
        String memberId = UserAccountStore.get().getMemberId();
        String url = InterfaceConstants.GET_USER_QRCDE + memberId + "/qrCode";
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(final String response, Headers headers) {
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.MEMBER_GET_QR_CODE_ACTION)
                        .bundle("member_get_qr_code_result_key", response).build());
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                if (errorMsg.isEmpty()) {
                    errorMsg = "\u83b7\u53d6\u6570\u636e\u5931\u8d25";
                }
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.MEMBER_GET_QR_CODE_ERR_ACTION).bundle("member_get_qr_code_error_reason", errorMsg).build());
            }
        });
    }


    /**
     * 用户修改昵称
     */
    public void userEditName(final String name) {
        JSONObject nickParam = new JSONObject();
        try {
            nickParam.put("memberName", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(InterfaceConstants.CHANGE_PERSONAL_INFO.replace("MEMBER_ID", UserAccountStore.get().getMemberId()), nickParam.toString(), new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(String response, Headers headers) {
                // The dispatched value is the name that was sent, not anything read from the
                // reply.
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_EDIT_NAME_ACTION)
                        .bundle("user_edit_name_result_key", name).build());
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                if (errorMsg.isEmpty()) {
                    errorMsg = "\u4fee\u6539\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01";
                }
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_EDIT_NAME_ERR_ACTION).bundle("user_edit_name_error_reason", errorMsg).build());
            }
        });
    }

    /**
     * 用户修改个性签名
     */
    public void userEditSignature(final String signature) {
        JSONObject nickParam = new JSONObject();
        try {
            nickParam.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(InterfaceConstants.CHANGE_PERSONAL_INFO.replace("MEMBER_ID", UserAccountStore.get().getMemberId()), nickParam.toString(), new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(String response, Headers headers) {
                // As with the nickname, the signature passed in is dispatched on success and the
                // reply body is ignored.
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_EDIT_SIGNATURE_ACTION)
                        .bundle("user_edit_signature_result_key", signature).build());
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                if (errorMsg.isEmpty()) {
                    errorMsg = "\u4fee\u6539\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01";
                }
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.USER_EDIT_SIGNATURE_ERR_ACTION).bundle("user_edit_signature_error_reason", errorMsg).build());
            }
        });
    }



    /**
     * 修改密码
     */
    public void userModifyPassWord(final String oldPwd, final String newPwd, final String newPwdRepeat) {
        // Old, new and repeated password go to the server together; this method compares none of
        // them.
        String url = InterfaceConstants.CHANGE_PSW.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        JSONObject object = new JSONObject();
        try {
            object.put("oldPassword", oldPwd);
            object.put("newPassword", newPwd);
            object.put("confirmPassword", newPwdRepeat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(url, object.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                try {
                    // Success carries no payload; listeners only learn that the request succeeded.
                    dispatcher.dispatch(UserAccountAction.type(ActionsConst.MEMBER_MODIFY_PASSWORD_ACTION).build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                if (errorMsg.isEmpty()) {
                    errorMsg = "\u64cd\u4f5c\u5931\u8d25";
                }
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.MEMBER_MODIFY_PASSWORD_ERR_ACTION).bundle("member_modify_password_error_reason", errorMsg).build());
            }
        });
    }

    /**
     * 获取地址列表
     *
     */
    public void fetchAddress() {
        String url = InterfaceConstants.ADDRESS_LIST.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(String response, Headers headers) {
                try {
                    JSONObject object = new JSONObject(response);
                    AddressListBean addressListBean = new Gson().fromJson(object.getString("returnData"), AddressListBean.class);
                    // Only a non-empty list dispatches FETCH_ADDRESS_ACTION. A null or empty list,
                    // or an unparsable reply, dispatches nothing at all.
                    if (addressListBean.getAddressList() != null && addressListBean.getAddressList().size() > 0) {
                        dispatcher.dispatch(UserAccountAction.type(ActionsConst.FETCH_ADDRESS_ACTION)
                                .bundle("fetch_address_key", addressListBean).build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.FETCH_ADDRESS_ERROR_ACTION)
                        .bundle("fetch_address_failed_reason_key", errorMsg).build());
            }
        });
    }

    /**
     * 获取邮费范围
     *
     */
    public void fetchPostageRange() {
        HttpClientManager.getRequest(InterfaceConstants.POSTAGE_RANGE, new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(String response, Headers headers) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The TypeToken subclass keeps the generic list type at runtime, which Gson
                    // needs in order to build PostageBean elements rather than plain maps.
                    List<PostageBean> postageList = new Gson().fromJson(object.getString("returnData"), new TypeToken<ArrayList<PostageBean>>() {
                    }.getType());
                    dispatcher.dispatch(UserAccountAction.type(ActionsConst.FETCH_POSTAGE_RANGE_ACTION)
                            .bundle("postage_range_key", postageList).build());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failMessage) {
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.FETCH_POSTAGE_RANGE_ERROR_ACTION)
                        .bundle("postage_range_falied_reason_key", failMessage).build());
            }
        });
    }

    /**
     * 获取邀请短网址
     */
    public void getShareInviteShortUrl(String url) {
        // The target URL is appended to the short-link base unencoded. The request runs on a new
        // plain thread, so the resulting action is dispatched from that thread rather than the
        // main one.
        final String url_short = InterfaceConstants.GET_SINA_SHORT_URL_BASE + url;
        LogUtil.v("url " + url_short);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(url_short);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Only a 5000 ms connect timeout is set. Any response code other than 200
                    // dispatches the error action without a reason.
                    conn.setConnectTimeout(5000);
                    conn.setDoInput(true);
                    conn.setRequestProperty("Content-type", "application/json");
                    conn.connect();
                    int responseCode = conn.getResponseCode();
                    if (responseCode == 200) {
                        BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = rd.readLine()) != null) {
                            sb.append(line);
                        }
                        String str = sb.toString();
                        LogUtil.v(sb.toString());
                        // 只取第一个字段并补全为JSON数组
                        str = str.split(",")[0];
                        // Keeps the text before the first comma and closes it as a one-element
                        // array. For example, [{"url_short":"S","url_long":"L"}] is cut to
                        // [{"url_short":"S" and becomes [{"url_short":"S"}], which parses to one
                        // object.
                        str = str + "}]";
                        // A reply without url_short still dispatches the success action, carrying
                        // an empty string.
                        String url_short = "";
                        JSONArray jsonArray = new JSONArray(str);
                        JSONObject jsonObj = jsonArray.getJSONObject(0);
                        if (jsonObj.has("url_short")) {
                            url_short = jsonObj.getString("url_short");
                            LogUtil.v(jsonObj.getString("url_short"));
                        }
                        rd.close();
                        dispatcher.dispatch(UserAccountAction.type(ActionsConst.GET_SHARE_INVITE_SHORT_URL_ACTION)
                                .bundle("get_share_invite_short_url_result_key", url_short).build());
                    } else {
                        dispatcher.dispatch(UserAccountAction.type(ActionsConst.GET_SHARE_INVITE_SHORT_URL_ERR_ACTION)
                                .build());
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(UserAccountAction.type(ActionsConst.GET_SHARE_INVITE_SHORT_URL_ERR_ACTION)
                            .build());
                } catch (IOException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(UserAccountAction.type(ActionsConst.GET_SHARE_INVITE_SHORT_URL_ERR_ACTION)
                            .build());
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(UserAccountAction.type(ActionsConst.GET_SHARE_INVITE_SHORT_URL_ERR_ACTION)
                            .build());
                }
            }
        }).start();
    }

    /***
     * 从服务器获取当前用户的好友列表
     *
     */
    public void getMemberContacts() {
        String memberId = UserAccountStore.get().getMemberId();
        // The literal text memberId in the URL template is replaced by the current member id. The
        // whole reply is parsed into GetFriendsList and dispatched.
        String url = InterfaceConstants.GET_MEMBER_CONTACTS.replace("memberId", memberId);
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                GetFriendsList friendsList = new Gson().fromJson(response, GetFriendsList.class);
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.GET_MEMBER_CONTACTS_ACTION)
                        .bundle("member_contacts_result_key", friendsList).build());
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
            }
        });
    }

    /**
     * 登录注册页面中 输入手机号获取图片验证码
     */
    public void getImageSecurity() {
        String url = InterfaceConstants.GET_IMAGE_SECURITY;
        //取出response header中的Set-Cookie拼接起来，供短信验证码接口使用
        HttpClientManager.getOriginRequest(url, new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(final String response2, Headers header2) {
                LogUtil.d("\u63a5\u53e3  response:" + response2);

                // All Set-Cookie values are appended with no separator, and with no such header
                // the cookie string is empty. The reply body is dispatched together with that
                // string in one action.
                List<String> cookies = header2.values("Set-Cookie");
                StringBuilder sb = new StringBuilder();
                if (cookies != null) {
                    for (int j = 0; j < cookies.size(); j++) {
                        sb.append(cookies.get(j));
                    }
                }
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.GET_REGISTER_IMAGE_SECURITY_ACTION)
                        .bundle("get_register_image_security_result_key", response2)
                        .bundle("get_register_image_security_cookie", sb.toString()).build());
            }

            @Override
            public void onFailure(Request request, String failMessage) {
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.GET_REGISTER_IMAGE_SECURITY_ERROR_ACTION)
                        .build());
            }
        });
    }

    /**
     * 登录注册页面中 点击获取短信按钮
     */
    public void getRegisterTextSecurity(final String json) {
        // Sends the cookie that UserAccountStore holds, so getImageSecurity's result must reach
        // the store first; otherwise the header carries whatever the store returns.
        final String imageSecurityCookie = UserAccountStore.get().getImageSecurityCookie();
        Map<String, String> header = new HashMap<>();
        header.put("Cookie", imageSecurityCookie);
        final String url = InterfaceConstants.REGISTER_VERTIFICATION;
        LogUtil.d("\u63a5\u53e3 \uff1ajson = " + json);
        HttpClientManager.getSimpleHeaderRequest(url, json, header, new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("\u63a5\u53e3 \uff1aresponseString = " + responseString);
                RequestBaseBean requestBaseBean = new Gson().fromJson(responseString, RequestBaseBean.class);
                // Gson returns null for an empty reply, which falls into the error branch with a
                // fixed message. Any parsed reply dispatches the server's returnMsg as the result,
                // whatever its content.
                if (requestBaseBean != null) {
                    dispatcher.dispatch(UserAccountAction.type(ActionsConst.GET_REGISTER_TEXT_SECURITY_ACTION)
                            .bundle("get_register_text_security_result_key", requestBaseBean.getReturnMsg())
                            .build());
                } else {
                    dispatcher.dispatch(UserAccountAction.type(ActionsConst.GET_REGISTER_TEXT_SECURITY_ERROR_ACTION)
                            .bundle("get_register_text_security_err_reason", "\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                            .build());
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.d("\u63a5\u53e3 \uff1afailReason = " + failReason);
                // A null or empty failure reason gets a fixed fallback before dispatch.
                if (CommonMethodUtils.isEmpty(failReason)) {
                    failReason = "\u9a8c\u8bc1\u7801\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
                }
                dispatcher.dispatch(UserAccountAction.type(ActionsConst.GET_REGISTER_TEXT_SECURITY_ERROR_ACTION)
                        .bundle("get_register_text_security_err_reason", failReason)
                        .build());
            }
        });
    }

}
