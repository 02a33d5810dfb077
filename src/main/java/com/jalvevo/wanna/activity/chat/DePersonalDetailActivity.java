/*
 * Shows one user's profile with the action that fits the relation: no button for the current
 * member, send message for a friend, add friend otherwise. onCreate resolves the UserInfo from the
 * intent, then from RongIMStore, then from the server. showUser binds it, running at once and
 * again when a server answer arrives, and each run rebinds the name, portrait, button and title
 * bar. Friend status is read from RongIMStore at bind time. The public static getUserFromServer
 * pair wraps fetch, which loads a FriendInfoBean over HTTP.
 */
package com.jalvevo.wanna.activity.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.bean.FriendInfoBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;

/**
 * 用户资料：头像、昵称；好友可发消息、进入详细设置，非好友可申请加为好友（结果 1003）
 */
public class DePersonalDetailActivity extends TitleBarActivity {

    /**
     * Id of the profile shown; the friend and self checks and all actions use it, even while user
     * is null.
     */
    private String userId;
    /**
     * Resolved in onCreate. It may stay null until the server answers, or for good if it never
     * does.
     */
    private UserInfo user;
    private ImageView portrait;
    private TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de_personal_detail);
        setTitle("详细资料");
        portrait = (ImageView) findViewById(R.id.de_personal_portrait);
        name = (TextView) findViewById(R.id.de_personal_name);
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        userId = getIntent().getStringExtra("USERID");
        user = getIntent().getParcelableExtra("USER");
        // A search hit supplies only an id and a name, so the portrait starts out null.
        if (user == null && getIntent().hasExtra("SEARCH_USERNAME")) {
            user = new UserInfo(userId, getIntent().getStringExtra("SEARCH_USERNAME"), null);
        }
        if (user == null) {
            user = RongIMStore.getInstance().getUserInfoById(userId);
        }
        // Only a user unknown to both the intent and the cache is fetched. The Handler is created
        // on the main thread, so its callback runs there and may touch views.
        if (user == null) {
            getUserFromServer(userId, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(android.os.Message msg) {
                    FriendInfoBean friend = (FriendInfoBean) msg.obj;
                    // A failed fetch delivers null and leaves the screen as first bound.
                    if (friend != null) {
                        user = toUserInfo(friend);
                        RongIMStore.getInstance().addUserInfo(user);
                        showUser();
                    }
                    return true;
                }
            }), UserAccountStore.get().getMemberId());
        }
        // Binds right away with whatever is known, possibly no user at all, so the buttons work
        // before any fetch returns.
        showUser();
    }

    private void showUser() {
        // Computed on every bind from the friend cache; the listeners below capture the state at
        // that moment.
        final boolean isFriend = RongIMStore.getInstance().getFriendById(userId) != null;
        final boolean isMe = userId != null && userId.equals(UserAccountStore.get().getMemberId());
        if (user != null) {
            name.setText(user.getName());
            if (user.getPortraitUri() != null) {
                ImageDownloader.getInstance(this).getImageLoader().displayImage(user.getPortraitUri().toString(), portrait);
            }
        }
        Button action = (Button) findViewById(R.id.de_personal_action);
        // The current member's own profile gets no action button.
        action.setVisibility(isMe ? View.GONE : View.VISIBLE);
        action.setText(isFriend ? "发送消息" : "加为好友");
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (isFriend) {
                    RongIM.getInstance().startPrivateChat(DePersonalDetailActivity.this, userId, user == null ? null : user.getName());
                    finish();
                } else {
                    requestFriend();
                }
            }
        });
        setRightText("设置");
        // The settings entry in the title bar is shown only for friends.
        setRightVisibility(isFriend ? View.VISIBLE : View.GONE);
        setRightTextVisibility(isFriend ? View.VISIBLE : View.GONE);
        setOnRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(DePersonalDetailActivity.this, PersonalDetailSettingActivity.class);
                intent.putExtra("USER", user);
                intent.putExtra("USERID", userId);
                intent.putExtra("REMARK", user == null ? null : user.getName());
                // Uses request code 0; onActivityResult below acts on the result code alone.
                startActivityForResult(intent, 0);
            }
        });
    }

    private void requestFriend() {
        if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            showToast("申请发送失败");
            return;
        }
        // The sender's own UserInfo. When the member has no head image, the literal string URL is
        // parsed as the portrait.
        UserInfo me = new UserInfo(UserAccountStore.get().getMemberId(), UserAccountStore.get().getMemberName(),
                Uri.parse(TextUtils.isEmpty(UserAccountStore.get().getMemberHeadImage()) ? "URL" : UserAccountStore.get().getMemberHeadImage()));
        RongIMStore.getInstance().addUserInfo(me); // RongCloudEvent.onSend puts the sender's UserInfo from the store on the message
        // A Request contact notification from the current member to userId, with the text 我是
        // followed by the member's name.
        ContactNotificationMessage message = ContactNotificationMessage.obtain("Request",
                UserAccountStore.get().getMemberId(), userId, "我是" + UserAccountStore.get().getMemberName());
        message.setUserInfo(me);
        // The fourth argument is the push text shown to the recipient: the member's name followed
        // by 请求添加您为好友.
        RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, userId, message,
                UserAccountStore.get().getMemberName() + "请求添加您为好友", null, new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onSuccess(Integer messageId) {
                        showToast("好友申请已发送");
                        setResult(1003);
                        finish();
                    }

                    @Override
                    public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                        // On failure the page stays open, so the request can be sent again.
                        showToast("申请发送失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: 名片已转发；2: 好友已删除
        if (resultCode == 1 || resultCode == 2) {
            finish();
        }
    }

    private static UserInfo toUserInfo(FriendInfoBean friend) {
        // A remark wins over the member name: remark Boss with member name m01 gives Boss. An
        // empty remark falls back to the member name.
        String name = !TextUtils.isEmpty(friend.getRemark()) ? friend.getRemark() : friend.getMemberName();
        // An empty icon becomes the parsed literal URL instead of a null Uri.
        return new UserInfo(friend.getMemberId(), name, Uri.parse(TextUtils.isEmpty(friend.getIcon()) ? "URL" : friend.getIcon()));
    }

    private static FriendInfoBean fetch(String userId, String memberId) {
        try {
            // The request path is members/{memberId}/id/{userId}/ under BASE_URL, with the
            // viewer's id first and the profile's id second.
            String result = HttpUtil.getUrl(InterfaceConstants.BASE_URL + "members/" + memberId + "/id/" + userId + "/");
            // Cuts out the inner object. For {"code":0,"data":{"memberId":"7"}}, the start is the
            // brace after the first :{ and the end excludes the last brace, leaving
            // {"memberId":"7"}.
            result = result.substring(result.indexOf(":{") + 1, result.lastIndexOf("}"));
            return new Gson().fromJson(result, FriendInfoBean.class);
        } catch (Exception e) {
            LogUtil.d("DePersonalDetailActivity --- getUserFromServer: " + e);
            return null;
        }
    }

    /**
     * 同步取用户资料（在主线程调用时放到工作线程上等它）；取不到时给出"未知用户"
     */
    public static UserInfo getUserFromServer(final String userId, final String memberId) {
        final FriendInfoBean[] friend = new FriendInfoBean[1];
        // On the main thread the network call runs on a worker, and the caller blocks for at most
        // 15 seconds. After a timeout the result is still empty, and the unknown-user entry is
        // returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    friend[0] = fetch(userId, memberId);
                }
            });
            thread.start();
            try {
                thread.join(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // Off the main thread the fetch simply runs inline.
            friend[0] = fetch(userId, memberId);
        }
        UserInfo userInfo = friend[0] == null ? new UserInfo(userId, "未知用户", Uri.parse("URL")) : toUserInfo(friend[0]);
        // Whatever is returned, including the unknown-user fallback, is put into RongIMStore.
        RongIMStore.getInstance().addUserInfo(userInfo);
        return userInfo;
    }

    /**
     * 异步取用户资料，结果以 what=0、obj=FriendInfoBean（失败为 null）发给 handler
     */
    public static void getUserFromServer(final String userId, final Handler handler, final String memberId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // fetch runs on this new thread; only its result crosses to the handler's thread
                // through sendToTarget.
                handler.obtainMessage(0, fetch(userId, memberId)).sendToTarget();
            }
        }).start();
    }
}
