/*
 * Shows an incoming friend request as a dialog and sends the user's answer through RongIM. The
 * extras "USERID", "USER" (a parcelable UserInfo) and the optional "CONTENT" set the text, and the
 * screen closes at once when USER is absent. Agreeing sends an "AcceptResponse" contact
 * notification. Only if that send succeeds does it call acceptRequest, which posts the new contact
 * to the server, adds the user to RongIMStore and broadcasts "action_demo_agree_request".
 * Rejecting sends a "RejectResponse" notification and removes the private conversation whether or
 * not the send worked. The activity finishes inside the send callbacks, not at the click.
 */
package com.jalvevo.wanna.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;

@Instrumented
public class DialogActivity extends Activity implements View.OnClickListener{

    private Button agree;
    private Button reject;
    private TextView dialogContent;
    private String userID;
    /**
     * Required: attachContent closes the screen when the intent does not carry it.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The order matters: initView finds the buttons that initContent wires up, and initContent
        // reads the UserInfo that attachContent checks.
        initView();
        initContent();
        attachContent();

    }

    private void initView(){
        setContentView(R.layout.activity_dialog);
        dialogContent = (TextView)findViewById(R.id.content);
        agree = (Button)findViewById(R.id.agree);
        reject = (Button)findViewById(R.id.reject);
    }

    private void initContent(){
        userID = getIntent().getStringExtra("USERID");
        userInfo = getIntent().getParcelableExtra("USER");
        agree.setOnClickListener(this);
        reject.setOnClickListener(this);
    }

    private void attachContent(){
        String content = getIntent().getStringExtra("CONTENT");
        if (userInfo == null)
        {
            // finish() does not stop this method, so the return keeps it from reading the name of
            // a null UserInfo.
            finish();
            return;
        }
        if(!TextUtils.isEmpty(content)){
            dialogContent.setText(content);
        }else{
            // When there is no CONTENT extra, the text falls back to the sender's name followed by
            // the fixed request wording.
            dialogContent.setText(userInfo.getName() + "想添加你为好友");
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        switch(v.getId()){
            case R.id.agree:

                // The notification names the operation, the signed-in member as source, the
                // requester as target, and the message text shown in the chat.
                ContactNotificationMessage messageContent = ContactNotificationMessage.obtain("AcceptResponse", UserAccountStore.get().getMemberId(), userID, "你们已经是好友了，现在可以聊天了");
                // The fourth argument is the push text that the requester sees, built from the
                // current member's name.
                RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, userID, messageContent, UserAccountStore.get().getMemberName() + "接受了您的好友请求", null, new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                        LogUtil.d("------DeAgreedFriendRequestMessage----onError--" + e);
                        finish();
                    }

                    @Override
                    public void onSuccess(Integer messageId) {
                        LogUtil.d("------DeAgreedFriendRequestMessage----onSuccess--" + messageId);
                        // The server-side contact is added only after the notification is
                        // delivered; a send error just closes the dialog.
                        acceptRequest(DialogActivity.this, userID, true, userInfo);
                        finish();
                    }
                });

                break;
            case R.id.reject:

                 // This reuses the variable declared in the agree case, since both cases share the
                 // switch's scope; no push text is sent for a rejection.
                 messageContent = ContactNotificationMessage.obtain("RejectResponse", UserAccountStore.get().getMemberId(), userID, "拒绝好友申请");
                RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, userID, messageContent, null, null, new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                        LogUtil.d("------DeAgreedFriendRequestMessage----onError--" + e);
                        // The conversation with the requester is removed on both error and
                        // success, so a rejected request leaves no chat behind.
                        RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,userID);
                        finish();
                    }

                    @Override
                    public void onSuccess(Integer messageId) {
                        LogUtil.d("------DeAgreedFriendRequestMessage----onSuccess--" + messageId);
                        RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,userID);
                        finish();
                    }
                });
                break;
        }

    }

    /**
     * 接受对方请求
     */
    public static void acceptRequest(final Context mContext, String targetID, final boolean isToast, final UserInfo user) {

        // The contact is added under the signed-in member's own contacts collection.
        String request_add_contament = InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() + "/contacts";

        // The body is built by hand with an empty remark, e.g. targetID 42 gives {"memberId":
        // "42","remarks": ""}.
        String content = "{\"memberId\": \"" + targetID + "\"," + "\"remarks\": \"\"}";
        HttpUtil.sendJsonRequest(
                HttpRequest.HttpMethod.POST,
                request_add_contament,
                content,
                new HttpRequestCallBack<String>() {
                    @Override
                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        // isToast only picks between a toast and a log line; the store update and
                        // broadcast below happen either way.
                        if (isToast) {
                            VdsAgent.showToast(Toast.makeText(mContext, "添加成功", Toast.LENGTH_LONG));
                        } else {
                            LogUtil.d("添加成功");
                        }

                        // The local friend cache is updated only when the RongIMStore instance
                        // exists.
                        if (RongIMStore.getInstance() != null) {
                            RongIMStore.getInstance().addFriend(user);
                        }
                        Intent intent = new Intent();
                        // Registered receivers learn that a request was accepted through this
                        // action and the AGREE_REQUEST flag.
                        intent.setAction("action_demo_agree_request");
                        intent.putExtra("AGREE_REQUEST", true);
                        mContext.sendBroadcast(intent);

                    }

                    @Override
                    public void onFailed(HttpException exception, String reason) {

                        // A failure is only logged; the caller gets no toast even when isToast is
                        // true.
                        LogUtil.d("添加失败 exception:" + exception.getExceptionCode() + "," + exception.getMessage() + ",reason:" + reason);

                    }
                }, 0L);


    }

}
