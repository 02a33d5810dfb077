/*
 * Lets a logged-in user type a suggestion and post it to the server. onCreate binds the send
 * button and builds a title bar with a home, chat and drawer popup. onClick sends users who are
 * not logged in to LoginActivity, rejects empty text and otherwise calls sendSuggestion.
 * sendSuggestion posts {"comments": text} as JSON to SEND_SUGGESTION with MEMBER_ID replaced, and
 * closes the screen only when the response's returnCode is 200. The send button is made
 * unfocusable while the request runs and focusable again when it returns.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.initialize.LoginActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:用户反馈
 */
@Instrumented
public class FeedbackActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.activity_feedback_title_layout)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.edt_suggestion)
    EditText edt_suggestion;
    @BindView(R.id.btn_feedback)
    Button btn_feedback;
    /**
     * Chat entry of the popup menu. onUnreadChanged writes the combined unread count into it.
     */
    MySessionTextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        initTitle();
    }

    private void initView(){
        btn_feedback.setOnClickListener(this);
    }

    private void initTitle(){
        titleBarWithAnim.setTitle("意见与反馈");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                FeedbackActivity.this.finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页",
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        startActivity(new Intent(mContext, NewHomePageActivity.class));
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航",
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        startActivity(new Intent(mContext, NewHomePageActivity.class)
                                .putExtra("ShowDrawerLayout", true));
                        finish();
                    }
                });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.btn_feedback:
                // An empty member token counts as logged out. The user is then sent to
                // LoginActivity and nothing is posted.
                if (CommonMethodUtils.isMemberTokenEmpty()){
                    showToast("请先登录您的帐号！");
                    Intent mIntent = new Intent();
                    mIntent.setClass(FeedbackActivity.this, LoginActivity.class);
                    startActivity(mIntent);
                } else {
                    if (!isSuggestionNull(VdsAgent.trackEditTextSilent(edt_suggestion).toString())) {
                        btn_feedback.setFocusable(false);
                        sendSuggestion(VdsAgent.trackEditTextSilent(edt_suggestion).toString());
                    } else {
                        showToast("评论内容不能为空！");
                    }
                }
                break;
        }

    }

    /**
     * Returns true for null or zero-length text, as TextUtils.isEmpty decides. Text made only of
     * spaces counts as non-empty and is sent.
     */
    private boolean isSuggestionNull(String comment){
        if (TextUtils.isEmpty(comment)){
            return true;
        }else{
            return false;
        }
    }

    private void sendSuggestion(String comment){
        JSONObject mJsonObject = new JSONObject();
        // If put throws, the stack trace is printed and an empty JSON object is still posted.
        try {
            mJsonObject.put("comments", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The member id is read when the request is sent and substituted for MEMBER_ID in the
        // endpoint. The base activity's mLoadingDialog is handed to the callback.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.SEND_SUGGESTION.replace("MEMBER_ID", UserAccountStore.get().getMemberId()),
                mJsonObject.toString(), new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("提交用户意见：" + responseInfo.result);
                try {
                    JSONObject mJsonObject = new JSONObject(responseInfo.result.toString());
                    // Only returnCode 200 shows returnMsg and closes the screen. Any other code,
                    // or a body that is not valid JSON, leaves the screen open with no message.
                    if (mJsonObject.getInt("returnCode") == 200) {
                        FeedbackActivity.this.showToast(mJsonObject.getString("returnMsg"));
                        FeedbackActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached on every success path, including after finish, so the send button can be
                // used again after a non-200 reply.
                btn_feedback.setFocusable(true);

            }

            @Override
            public void onFailed(HttpException e, String error) {
                LogUtil.e("提交用户意见："+ error);
                // A failed request is only logged, and this callback shows no toast.
                btn_feedback.setFocusable(true);
            }
        },0L);
}
    @Override
    protected boolean onUnreadChanged(int unread, int customServiceUnread) {
        // Shows the sum of the chat and customer-service unread counts; for example, 2 and 3 show
        // 5.
        mTextView.setSessionText(unread + customServiceUnread);
        return super.onUnreadChanged(unread, customServiceUnread);
    }

}
