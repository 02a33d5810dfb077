/*
 * Screen for entering a new phone number or email to bind to the signed-in member. The title extra
 * picks which input row is shown. Tapping the right bar button usually asks the server whether the
 * entered account is already registered and, if not, posts the change. For the status
 * neverRegisEmail it instead sends the email to VerificationActivity and posts the change only
 * after that screen returns. verifyCode, title and status are read once from the launch intent in
 * initView and reused by every later request, while new_phone_number and new_email_number are
 * filled by phoneExist and read by its callbacks.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.initialize.VerificationActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.PhoneNumberFommatter;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class BindNewPhoneActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.ll_new_phone)
    LinearLayout ll_new_phone;//输入新手机号码视图

    @BindView(R.id.ll_new_email)
    LinearLayout ll_new_email;

    @BindView(R.id.bind_new_email_et)
    EditText edt_new_email;

    /**
     * Sent as phoneCode in both change requests; it stays null when the intent carries no
     * verify_code extra, and JSONObject.put then leaves the phoneCode key out.
     */
    private String verifyCode;// 验证码
    private EditText bind_new_info_et = null;
    /**
     * With these empty defaults, the equals checks in showContent, phoneExist and onClick simply
     * find no match when the intent lacks the extras.
     */
    private String title = "";
    private String status = "";

    /**
     * Set by phoneExist from the formatted input; the change-phone success callback stores this
     * field, not its own argument, in UserAccountStore.
     */
    private String new_phone_number;// 输入的新手机
    private String new_email_number;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_new_phone);
        initView();
    }

    private void initView() {
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setRightText("完成");

        setOnLeftClickListener(this);
        setOnRightClickListener(this);

        if (getIntent().hasExtra("verify_code")) {
            // 获取验证码
            verifyCode = getIntent().getStringExtra("verify_code");
        }
        bind_new_info_et = (EditText) findViewById(R.id.bind_new_phone_et);
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }

        if(getIntent().hasExtra("status")) {
            status = getIntent().getStringExtra("status");
        }

        // A title other than 绑定手机 or 绑定邮箱 leaves the visibility of both input rows untouched.
        setTitle(title);
        showContent(title);
    }

    /**
     *
     * @param title 绑定（修改）手机、邮箱
     */
    private void showContent(String title) {

        if (title.equals("绑定手机")) {
            ll_new_phone.setVisibility(View.VISIBLE);
        } else if (title.equals("绑定邮箱")) {
            ll_new_email.setVisibility(View.VISIBLE);
            // 之前从来没有绑定过邮箱，绑定邮箱是两步走，先填写邮箱后，再验证
            if(status.equals("neverRegisEmail")) {
                // The label becomes 下一步 because, for this status, onClick moves on to
                // VerificationActivity instead of submitting.
                setRightText("下一步");
            }
        }

    }


    /**
     * 修改邮箱接口
     */
    private void postEmailNumber(final String emailNumber){
        // 向服务器请求重置邮箱

        JSONObject object = new JSONObject();
        // A JSONException here is only printed, so the request still goes out with whatever keys
        // were added before it.
        try {
            object.put("email", emailNumber);
            object.put("phoneCode", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The member ID from UserAccountStore replaces the MEMBER_ID placeholder in the
        // CHANGE_EMAIL path.
        HttpUtil.sendJsonRequest(
                HttpRequest.HttpMethod.POST,
                InterfaceConstants.CHANGE_EMAIL.replace("MEMBER_ID", UserAccountStore.get().getMemberId()),
                object.toString(),
                new HttpRequestCallBack<Object>() {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {

                        LogUtils.d("reset phoneNo success:" + responseInfo.result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                            // Only returnCode 200 updates the stored email and closes the screen.
                            // Any other code shows the server's returnMsg and keeps the screen
                            // open. A body that fails to parse is only printed, with no toast.
                            if (jsonObject.getInt("returnCode") == 200) {
                                UserAccountStore.get().setMemberEmail(emailNumber);
                                showToast("修改成功");
                                finish();
                            } else {
                                showToast(jsonObject.getString("returnMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(HttpException exception, String reason) {
                        LogUtils.d("reset phoneNo failed:" + reason);
                        showToast("绑定账号失败");
                    }
                },0);

    }


    /**
     * 修改手机号接口
     */
    private void postPhoneNumber(String phoneNumber){
        // When CommonMethodUtils.isPhone rejects the number, no request is sent and a length toast
        // is shown instead.
        if (CommonMethodUtils.isPhone(phoneNumber)) {
            // 向服务器请求重置手机号码

            final JSONObject object = new JSONObject();
            try {
                object.put("phoneNo", phoneNumber);
                object.put("phoneCode", verifyCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpUtil.sendJsonRequest(
                    HttpRequest.HttpMethod.POST,
                    InterfaceConstants.CHANGE_PHONE.replace("MEMBER_ID", UserAccountStore.get().getMemberId()),
                    object.toString(),
                    new HttpRequestCallBack<Object>() {
                        @Override
                        public void onSuccessed(ResponseInfo<Object> responseInfo) {

                            LogUtils.d("reset phoneNo success:" + responseInfo.result.toString());
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                                // On 200 the stored phone becomes new_phone_number, the field
                                // phoneExist set before calling here.
                                if (jsonObject.getInt("returnCode") == 200) {
                                    UserAccountStore.get().setMemberPhoneNo(new_phone_number);

                                    showToast("修改成功！");

                                    finish();
                                } else {
                                    showToast(jsonObject.getString("returnMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailed(HttpException exception, String reason) {
                            LogUtils.d("reset phoneNo failed:" + reason);
                            showToast("绑定账号失败");

                        }
                    },0);
        } else {
            Toast.makeText(getApplicationContext(), "您输入的手机长度不合法", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 验证手机是否已经存在
     */
    private void phoneExist(){
        // 注册手机验证是否已经被注册的接口。已注册返回“Y”，未注册返回“N”
        // 验证邮箱是否存在接口，已注册返回“Y”，未注册返回“N”

        final String url = InterfaceConstants.PHONE_EXISTENCE;

        // Both inputs are read again on every tap, and the phone text goes through
        // PhoneNumberFommatter before any check.
        new_phone_number = PhoneNumberFommatter.NumberFommatter(bind_new_info_et.getText().toString().trim());

        new_email_number = edt_new_email.getText().toString().trim();

        // If both inputs are empty there is nothing to look up, so the method stops with a prompt.
        if (CommonMethodUtils.isEmpty(new_phone_number) && CommonMethodUtils.isEmpty(new_email_number)) {
            showToast("请填写账号");
            return;
        } else {
            String requestUrl = "";
            // A non-empty phone wins even on the email screen, and the URL is PHONE_EXISTENCE plus
            // the number with no trailing slash. Otherwise the email is format-checked, but only
            // when the title is 绑定邮箱, and appended with a trailing slash. For example, an email
            // entry e yields PHONE_EXISTENCE + e + "/".
            if (!CommonMethodUtils.isEmpty(new_phone_number)) {
                requestUrl = url + new_phone_number;
            } else {
                if(title.equals("绑定邮箱")) {
                    if(!CommonMethodUtils.isEmail(new_email_number)) {
                        showToast("邮箱格式不正确！");
                        return;
                    }
                }

                if (!CommonMethodUtils.isEmpty(new_email_number)) {
                    requestUrl = url + new_email_number +"/";
                }
            }


            // The GET request is sent with an empty JSON object as its body.
            JSONObject object = new JSONObject();

            HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, requestUrl, object.toString(), new HttpRequestCallBack<Object>() {
                @Override
                public void onSuccessed(ResponseInfo<Object> responseInfo) {

                    LogUtils.d("接口 验证账号是否存在 success:" + responseInfo.result.toString());

                    try {
                        JSONObject object = new JSONObject(responseInfo.result.toString());

                        String returnMsg = object.optString("returnMsg");

                        // N means the account is unregistered. The title, not which field was
                        // filled, then picks the request: postPhoneNumber on the 绑定手机 screen and
                        // postEmailNumber for any other title.
                        if ("N".equals(returnMsg)) {
                            if (title.equals("绑定手机")) {
                                postPhoneNumber(new_phone_number);
                            } else {
                                postEmailNumber(new_email_number);
                            }
                        } else {
                            // Any reply other than N, including a missing returnMsg, is treated as
                            // already registered.
                            showToast("该号码已注册");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(HttpException exception, String reason) {
                    LogUtils.d("接口 验证账号是否存在 fail:" + exception.getMessage() + "code:" + exception.getExceptionCode());
                    showToast("绑定账号失败");
                }
            },0);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.actionbar_layout_right:
                // Taps that CommonMethodUtils.isFastDoubleClick(1000) flags are ignored.
                if (!CommonMethodUtils.isFastDoubleClick(1000)) {
                    // 完成
                    if(status.equals("neverRegisEmail")) {

                        // For an email that was never bound, only the format is checked here. The
                        // change request waits until VerificationActivity answers with result code
                        // 10, and no existence check is made on this path.
                        String emailStr = edt_new_email.getText().toString().trim();
                        if(!CommonMethodUtils.isEmail(emailStr)) {
                            showToast("请输入正确的邮箱");
                            return;
                        }

                        Intent intent = new Intent(this, VerificationActivity.class);
                        intent.putExtra("title", "绑定邮箱");
                        intent.putExtra("status", status);
                        intent.putExtra("email", edt_new_email.getText().toString().trim());
                        // Request code 10 pairs with the check in onActivityResult.
                        startActivityForResult(intent, 10);

                    } else {
                        phoneExist();
                    }

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must be 10. The email is re-read from the
        // field, so whatever the field holds when verification returns is what gets posted.
        if(requestCode == 10 && resultCode == 10) {
            postEmailNumber(edt_new_email.getText().toString().trim());
        }
    }
}
