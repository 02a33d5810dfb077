/*
 * Connects the RongIM chat SDK to the app through a single instance that the SDK calls back into.
 * init builds the instance, and the constructor registers it as the user and group info provider
 * and as the listener for conversation and conversation-list UI events. setOtherListener must be
 * called after that, once RongIM's instance and RongContext exist; it adds the receive, send and
 * connection listeners and replaces the input keyboards and message templates. Incoming messages
 * go through onReceived, which caches sender info and branches on content type. Each branch
 * updates RongIMStore, the local database, shared preferences, broadcasts or Dispatcher events.
 * onSend attaches the current member's UserInfo to every outgoing message.
 */
package com.jalvevo.wanna;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.lidroid.xutils.OnDbSucessListener;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.activity.chat.DeAgreedFriendRequestMessage;
import com.jalvevo.wanna.activity.chat.DePersonalDetailActivity;
import com.jalvevo.wanna.activity.chat.DialogActivity;
import com.jalvevo.wanna.activity.chat.RongIMStore;
import com.jalvevo.wanna.activity.chat.message.LocalContactNotificationMessage;
import com.jalvevo.wanna.activity.chat.message.SynergyWorkUriMessage;
import com.jalvevo.wanna.activity.chat.utils.NameCardInputExtendProvider;
import com.jalvevo.wanna.activity.chat.utils.NameCardProvider;
import com.jalvevo.wanna.activity.chat.utils.OrderListInputExtendProvider;
import com.jalvevo.wanna.activity.chat.utils.PushMessageDispatcher;
import com.jalvevo.wanna.activity.chat.utils.SynergyMessageProvider;
import com.jalvevo.wanna.activity.chat.utils.WannaTextInputProvider;
import com.jalvevo.wanna.bean.FriendInfoBean;
import com.jalvevo.wanna.bean.PushMessageBean;
import com.jalvevo.wanna.bean.chat.ContactNotificationBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

/**
 * One object serves all eight SDK callback interfaces, so every callback shares mContext and the
 * same RongIMStore and UserAccountStore lookups.
 */
public final class RongCloudEvent implements RongIMClient.OnReceiveMessageListener,
        RongIM.OnSendMessageListener,
        RongIM.UserInfoProvider,
        RongIM.GroupInfoProvider,
        RongIM.ConversationBehaviorListener,
        RongIMClient.ConnectionStatusListener,
        RongIM.LocationProvider,
        RongIM.ConversationListBehaviorListener {

    private static final String TAG = RongCloudEvent.class.getSimpleName();
    /**
     * Held for as long as the static instance lives and used for broadcasts, shared preferences
     * and starting DialogActivity; the NEW_TASK flag set there lets it be a non-Activity context.
     */
    private Context mContext;
    /**
     * Assigned only by init and never replaced afterwards; it stays null until init has run.
     */
    private static RongCloudEvent mRongCloudInstance;

    public static void init(Context context) {
        // Locking on the class means concurrent init calls create at most one instance; every
        // later call is ignored along with the context it passes.
        synchronized (RongCloudEvent.class) {
            if (mRongCloudInstance == null) {
                mRongCloudInstance = new RongCloudEvent(context);
            }
        }
    }

    private RongCloudEvent(Context context) {
        mContext = context;
        // Registration happens in the constructor, so the providers are active as soon as init
        // returns, before setOtherListener is called.
        initDefaultListener();
    }

    private void initDefaultListener() {
        // The second argument tells the SDK whether to cache what the provider returns: false for
        // user info, so getUserInfo keeps being asked, and true for group info.
        RongIM.setUserInfoProvider(this, false);
        RongIM.setGroupInfoProvider(this, true);
        RongIM.setConversationBehaviorListener(this);
        RongIM.setConversationListBehaviorListener(this);
    }

    public void setOtherListener() {
        // These listeners go through RongIM.getInstance() and its RongIMClient, so this method has
        // to run after the SDK instance exists. Each call registers everything again with new
        // provider objects.
        RongIM.getInstance().getRongIMClient().setOnReceiveMessageListener(this);
        RongIM.getInstance().setSendMessageListener(this);
        RongIM.getInstance().getRongIMClient().setConnectionStatusListener(this);

        // 重写融云键盘，应用需求：文字,图片,名片
        RongIM.setPrimaryInputProvider(new WannaTextInputProvider(RongContext.getInstance()));

        // 重写融云图片以及拍照键盘，应用需求：文字,图片,名片
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()),//相机
                new NameCardInputExtendProvider(RongContext.getInstance()),
        };
        //客服会话键盘：图片,相机,订单列表
        InputProvider.ExtendProvider[] providerForCustomService = {
                new ImageInputProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()),//相机
                new OrderListInputExtendProvider(RongContext.getInstance()),
        };
        // Private and discussion chats share one array of extensions (image, camera, name card).
        // Public-service chats get image, camera and order list, and system chats get only image
        // and camera.
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.DISCUSSION, provider);
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.APP_PUBLIC_SERVICE, providerForCustomService);
        // 系统信息对话框
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.SYSTEM,
                new InputProvider.ExtendProvider[]{
                        new ImageInputProvider(RongContext.getInstance()),//图片
                        new CameraInputProvider(RongContext.getInstance())//相机
                });

        //注册名片消息类型
        RongIM.registerMessageTemplate(new NameCardProvider());
        //注册系协消息样式
        RongIM.registerMessageTemplate(new SynergyMessageProvider());
    }

    private Bitmap getAppIcon() {
        // Loads the application's icon through RongContext's package manager and returns its
        // bitmap. The cast throws ClassCastException if the loaded drawable is not a
        // BitmapDrawable.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) RongContext.getInstance()
                .getApplicationInfo()
                .loadIcon(
                        RongContext.getInstance().getPackageManager());
        Bitmap appIcon = bitmapDrawable.getBitmap();
        return appIcon;
    }

    /**
     * 获取RongCloud 实例。
     *
     * @return RongCloud。
     */
    public static RongCloudEvent getInstance() {
        // Returns null until init has been called.
        return mRongCloudInstance;
    }

    /**
     * 接收消息的监听器。
     *
     * @param message 接收到的消息的实体信息。
     * @param left    剩余未拉取消息数目。
     * @return 收到消息是否处理完成，true 表示自己处理铃声和后台通知，false 走融云默认处理方式。
     */
    @Override
    public boolean onReceived(Message message, int left) {
        // Every path through this method, including the early return in the worker-thread branch,
        // returns false. Ringtone and background notification are therefore always left to the
        // SDK's default handling.
        LogUtil.d("OnReceive Message");
        MessageContent messageContent = message.getContent();

        //消息中携带了 userinfo 时缓存下来
        UserInfo userInfo = messageContent.getUserInfo();
        // Sender info carried in a message is added to RongIMStore only when the store has no
        // entry for that id, so a stored friend entry is never overwritten. It is always pushed
        // into RongUserInfoManager, so the SDK's display cache shows the newest name and portrait.
        if (userInfo != null) {
            if (RongIMStore.getInstance().getUserInfoById(userInfo.getUserId()) == null) {
                //如果本地为没有存储好友的 UserInfo 缓存起来，那么在接收到消息后，缓存下消息的 userInfo
                RongIMStore.getInstance().addUserInfo(userInfo);
            }
            RongUserInfoManager.getInstance().setUserInfo(userInfo);
        }

        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;
            // Only text from the sender id "00001" is read as a push payload. Its extra field is
            // parsed by Gson into PushMessageBean and passed to PushMessageDispatcher. A null or
            // empty extra skips dispatch, and other text messages need no handling here.
            if (message.getSenderUserId().equals("00001")) {
                String pushData = textMessage.getExtra();
                if (!TextUtils.isEmpty(pushData)) {
                    Gson gson = new Gson();
                    PushMessageBean pushMessageBean = gson.fromJson(pushData, PushMessageBean.class);
                    PushMessageDispatcher.dispatchPushMessage(WannaApp.getInstance(), pushMessageBean, true);
                }
            }
        } else if (messageContent instanceof DeAgreedFriendRequestMessage) {
            DeAgreedFriendRequestMessage deAgreedRequestMessage = (DeAgreedFriendRequestMessage)messageContent;
            // Writes the message text into the global Constants.RY_URI before the friend is added
            // and the broadcast goes out, so receivers of that broadcast see the new value.
            Constants.RY_URI = deAgreedRequestMessage.getMessage();

            receiveAgreeSuccess(deAgreedRequestMessage);
        } else if (messageContent instanceof LocalContactNotificationMessage) {
            LocalContactNotificationMessage temp = (LocalContactNotificationMessage) messageContent;
            //申请好友消息
            if (messageContent.getUserInfo() == null && Looper.myLooper() == Looper.getMainLooper()) {
                // 发送者资料要向服务器取：在工作线程取到后，带着它在主线程重新处理这条消息
                final Message received = message;
                final int remaining = left;
                // The sender lookup is moved off the main thread. The worker fetches the UserInfo
                // from the server, then posts a runnable that attaches it to the content and calls
                // onReceived again on the main thread. When the lookup returns a UserInfo, the
                // second pass skips this block and continues below.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final UserInfo local = DePersonalDetailActivity.getUserFromServer(received.getSenderUserId(), UserAccountStore.get().getMemberId());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                received.getContent().setUserInfo(local);
                                onReceived(received, remaining);
                            }
                        });
                    }
                }).start();
                // The first pass stops here, so the steps below, including the counter at the end,
                // run during the re-entrant call rather than twice.
                return false;
            }
            UserInfo user;
            // Off the main thread, a missing UserInfo is fetched synchronously here instead of
            // through the thread hop above.
            if (messageContent.getUserInfo() == null) {
                UserInfo local = DePersonalDetailActivity.getUserFromServer(message.getSenderUserId(),UserAccountStore.get().getMemberId());

                user = local;
            } else {
                user = messageContent.getUserInfo();
            }
            // Operation strings are compared case-sensitively. "Request" stores a notification row
            // and posts an event, "AcceptResponse" adds the sender as a friend, and any other
            // value does nothing.
            if (temp.getOperation().equals("Request")) {
                // A null portrait Uri becomes an empty string. The literal "0" and the received
                // time as a decimal string fill the remaining positional arguments of obtain.
                ContactNotificationBean bean = ContactNotificationBean.obtain(
                        user.getUserId(),user.getPortraitUri() == null ? "" : user.getPortraitUri().toString()
                , user.getName(), temp.getMessage(), "0", message.getReceivedTime() + "");
                try {
                    // Creating the table if needed on every request means saveOrUpdate never runs
                    // against a missing table. A DbException from either call also skips the
                    // event-bus post.
                    WannaApp.getInstance().dbUtils.createTableIfNotExist(ContactNotificationBean.class);
                    WannaApp.getInstance().dbUtils.saveOrUpdate(bean, new OnDbSucessListener() {
                        @Override
                        public void onSucess() {
                        }

                        @Override
                        public void onFailde() {
                        }
                    });
                    // Posts the original content object on RongContext's event bus for any
                    // subscribers to that type.
                    RongContext.getInstance().getEventBus().post(messageContent);
                } catch (DbException e) {
                    e.printStackTrace();
                }

            } else if (temp.getOperation().equals("AcceptResponse")) {
                //收到接受消息
                RongIMStore.getInstance().addFriend(user);
            }

        } else if (messageContent instanceof ContactNotificationMessage) {
            // ContactNotificationMessage handling may need an HTTP lookup, so it is kept in its
            // own method.
            receiveContactNotificationMessage(message);
        } else if (messageContent instanceof SynergyWorkUriMessage) {
            SynergyWorkUriMessage synergyWorkMessage = (SynergyWorkUriMessage)messageContent;
            String url = synergyWorkMessage.getContent();

            // SynergyMessage(1) carries the URI and customization. The shared step at the end of
            // onReceived dispatches SynergyMessage(0), which has no payload.
            RongIMStore.SynergyMessage synergyMessage = new RongIMStore.SynergyMessage(1);
            synergyMessage.setUri(url);
            synergyMessage.setCustomization(synergyWorkMessage.getCustomization());
            // Keyed by target id, shared preferences keep the customization when present and
            // otherwise the URL. If both are null, the previously stored value stays.
            if (synergyWorkMessage.getCustomization() != null) {
                SharedPreferenceUtil.setSharedStringData(mContext, message.getTargetId(), synergyWorkMessage.getCustomization());
            } else if (url != null) {
                SharedPreferenceUtil.setSharedStringData(mContext, message.getTargetId(), url);
            }
            Dispatcher.get().dispatch(synergyMessage);
        } else if (messageContent instanceof DiscussionNotificationMessage) {
            DiscussionNotificationMessage discussionNotificationMessage = (DiscussionNotificationMessage)messageContent;
            // Only type 3 is handled. It sends a broadcast with the target id, FROM=2 and the new
            // title from getExtension, then posts a Discussion with that id and title on the event
            // bus. Other types fall through with no action.
            if (discussionNotificationMessage.getType() == 3) {
                //重命名
                //send broadcast to drawer
                Intent intent = new Intent();
                intent.setAction("action_synergy_work_uri");
                intent.putExtra("ID", message.getTargetId());
                intent.putExtra("FROM", 2);
                intent.putExtra("TITLE", discussionNotificationMessage.getExtension());
                mContext.sendBroadcast(intent);
                RongContext.getInstance().getEventBus().post(new Discussion(message.getTargetId(), discussionNotificationMessage.getExtension()));
            }
        } else {
            LogUtil.d("onReceived-其他消息，自己来判断处理"+message.getContent());
        }

        //为系协加的特殊处理
        String discussionId = SharedPreferenceUtil.getSharedStringData(mContext, "discussion_id", null);
        // Counts messages for the discussion id saved under "discussion_id", excluding discussion
        // notifications. The int stored under the target id starts at 0 and goes 0→1→2 as messages
        // arrive, and each increment dispatches SynergyMessage(0). If no id is saved, this step is
        // skipped.
        if (!TextUtils.isEmpty(discussionId) && message.getTargetId().equals(discussionId) && !(messageContent instanceof DiscussionNotificationMessage)) {
            SharedPreferenceUtil.setSharedIntData(mContext, message.getTargetId(), SharedPreferenceUtil.getSharedIntData(mContext, message.getTargetId(), 0)+1);
            Dispatcher.get().dispatch(new RongIMStore.SynergyMessage(0));
        }
        return false;
    }

    private void receiveAgreeSuccess(DeAgreedFriendRequestMessage deAgreedFriendRequestMessage) {
        // Adds the agreeing user only when RongIMStore exists. The action_demo_agree_request
        // broadcast with AGREE_REQUEST=true is sent even when the store is null.
        LogUtil.d("对方同意添加你为好友后，会向你发送添加成功的消息，这条消息是自定义消息，当前设置的这条消息不会在会话列表展示");

        if (RongIMStore.getInstance() != null) {
            RongIMStore.getInstance().addFriend(deAgreedFriendRequestMessage.getUserInfo());
        }
        Intent intent = new Intent();
        intent.setAction("action_demo_agree_request");
        intent.putExtra("AGREE_REQUEST", true);
        mContext.sendBroadcast(intent);
    }

    /**
     * 收到 ContactNotificationMessage
     * @param msg
     */
    private void receiveContactNotificationMessage(final Message msg) {
        // There are two paths for the same three operations. With both UserInfo and a source id
        // present, it refreshes the SDK cache and acts at once; otherwise it fetches the member
        // over HTTP and runs the same branching in the callback.
        final ContactNotificationMessage message = (ContactNotificationMessage) msg.getContent();

        final String userId = message.getSourceUserId();

        if(message.getUserInfo() != null && userId != null){
            final UserInfo userInfo = message.getUserInfo();

            RongIM.getInstance().refreshUserInfoCache(userInfo);
            // In this path, a source user already in the friend list ends handling here, so
            // existing friends trigger no dialog, no friend add and no reject cleanup.
            if(RongIMStore.getInstance().getFriendById(userId) != null){
                return;
            }
            if(message.getOperation().equals("Request")){//这条消息发给接收者，表示有人请求加你为好友
                //收到了请求
                RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,message.getSourceUserId());
                // The private conversation with the requester is removed first. DialogActivity
                // then gets both the id and the UserInfo, and FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                // keeps it out of the recent-apps list.
                Intent intent = new Intent(mContext, DialogActivity.class);
                intent.putExtra("USERID", userInfo.getUserId());
                intent.putExtra("USER", userInfo);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                mContext.startActivity(intent);

            }else if(message.getOperation().equals("AcceptResponse")){//这条消息发给发送者，表示别人接受了你的好友请求
                if (RongIMStore.getInstance() != null) {
                    RongIMStore.getInstance().addFriend(userInfo);
                }
                Intent intent = new Intent();
                intent.setAction("action_demo_agree_request");
                mContext.sendBroadcast(intent);

            }else {//这条消息发给发送者，表示别人拒绝了你的好友请求
                // Any operation other than Request or AcceptResponse deletes the private
                // conversation and this notification message. Listeners then get
                // action_demo_reject_request with the conversation type and the source user id.
                RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,message.getSourceUserId());
                RongIM.getInstance().getRongIMClient().deleteMessages(new int[]{msg.getMessageId()});
                Intent intent = new Intent();
                intent.putExtra("CONVERSATION", Conversation.ConversationType.PRIVATE);
                intent.putExtra("TARGET_ID", message.getSourceUserId());
                intent.setAction("action_demo_reject_request");
                mContext.sendBroadcast(intent);

            }
        }else {
            // The URL is BASE_URL + members/<own member id>/id/<source user id>/. This path is
            // also taken when only the source id is missing, in which case the text null appears
            // in the path.
            String url = InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() + "/id/" + userId + "/";
            HttpUtil.sendRequest(HttpRequest.HttpMethod.GET, url, null, new HttpRequestCallBack<String>() {
                @Override
                public void onSuccessed(ResponseInfo<String> responseInfo) {

                    String result = responseInfo.result;
                    LogUtil.d("RongCLoudEvent --- result:" + result);
                    // Strips the outer wrapper by keeping text from the '{' after the first ":{"
                    // up to the last '}'. For example, {"data":{"a":1}} gives indexOf 7, a start
                    // of 8 and an end of 15, which yields {"a":1} for Gson.
                    result = result.substring(result.indexOf(":{")+1,result.lastIndexOf("}"));
                    Gson gson = new Gson();
                    FriendInfoBean friend = gson.fromJson(result, FriendInfoBean.class);
                    // A null or empty icon is replaced by the literal "URL" before Uri.parse, so
                    // the portrait Uri is never null.
                    final UserInfo userInfo = new UserInfo(
                            friend.getMemberId(), friend.getMemberName(),
                            Uri.parse(TextUtils.isEmpty(friend.getIcon()) ? "URL" : friend.getIcon()));

                    RongIM.getInstance().refreshUserInfoCache(userInfo);

                    // The branching is the same as on the cached path, but without the
                    // existing-friend check, so a Request from someone already a friend still
                    // opens the dialog.
                    if(message.getOperation().equals("Request")){//这条消息发给接收者，表示有人请求加你为好友
                        //收到了请求
                        RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,message.getSourceUserId());
                        Intent intent = new Intent(mContext, DialogActivity.class);
                        intent.putExtra("USERID", userInfo.getUserId());
                        intent.putExtra("USER", userInfo);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                        mContext.startActivity(intent);

                    }else if(message.getOperation().equals("AcceptResponse")){//这条消息发给发送者，表示别人接受了你的好友请求
                        if (RongIMStore.getInstance() != null) {
                            RongIMStore.getInstance().addFriend(userInfo);
                        }
                        Intent intent = new Intent();
                        intent.setAction("action_demo_agree_request");
                        mContext.sendBroadcast(intent);

                    }else {//这条消息发给发送者，表示别人拒绝了你的好友请求
                        RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE,message.getSourceUserId());

                        //删除收到的请求通知
                        RongIM.getInstance().getRongIMClient().deleteMessages(new int[]{msg.getMessageId()});

                        Intent intent = new Intent();
                        intent.putExtra("CONVERSATION", Conversation.ConversationType.PRIVATE);
                        intent.putExtra("TARGET_ID", message.getSourceUserId());
                        intent.setAction("action_demo_reject_request");
                        mContext.sendBroadcast(intent);


                    }
                }

                @Override
                public void onFailed(HttpException exception, String reason) {
                    // Failures are only logged, so the notification is dropped without any dialog,
                    // friend change or broadcast.
                    LogUtil.d("RongCloudEvent --- Exception :" + exception.getExceptionCode() + ", reason " + reason);
                }
            }, 0L);

        }

    }

    @Override
    public Message onSend(Message message) {
        if(RongIMStore.getInstance().getUserInfoById(message.getTargetId()) == null){
        }
        // Switches the SDK's user-info-attached state on if it was off, before the UserInfo is
        // attached to the content below.
        boolean isUserInfoAttached = RongContext.getInstance().getUserInfoAttachedState();

        if(!isUserInfoAttached) {
            RongContext.getInstance().setUserInfoAttachedState(true);
        }
        //设置自己的 userinfo 在 message 发出去，这样对方能收到用户的 userinfo
        UserInfo userInfo = RongIMStore.getInstance().getUserInfoById(UserAccountStore.get().getMemberId());
        // Attaches the current member's RongIMStore entry, looked up by member id. If the store
        // has no entry for that id, null is set.
        message.getContent().setUserInfo(userInfo);
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        // return true 会在会话界面聊天列表中不显示, false 显示
        MessageContent messageContent = message.getContent();
        // Sent ContactNotificationMessage items return true and are kept out of the chat list.
        // Every other message returns false whatever the error code is.
        if (messageContent instanceof ContactNotificationMessage) {
            return true;
        }
        return false;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        LogUtil.d("CloudEvent" + "  ---getUserInfo called ---");
        UserInfo userInfo = RongIMStore.getInstance().getUserInfoById(userId);
        // Unknown ids get a placeholder UserInfo named "未知用户" with no portrait instead of null, so
        // the SDK always has something to display.
        if (userInfo == null) {
            return new UserInfo(userId, "未知用户", null);
        } else {
            return userInfo;
        }
    }

    @Override
    public Group getGroupInfo(String groupId) {
        // Returns null both when the store has no group map and when the id is not in it.
        if (RongIMStore.getInstance().getGroupMap() == null) return null;
        return RongIMStore.getInstance().getGroupMap().get(groupId);
    }

    /**
     * 用户头像点击事件。
     *
     * @param context          上下文。
     * @param conversationType 会话类型
     * @param user             被点击的用户的信息。
     * @return 如果用户自己处理了点击后的逻辑处理，则返回 true, 否则返回 false, false 走融云默认处理方式。
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
        // This id returns before any navigation. Every other user opens DePersonalDetailActivity,
        // and false is still returned, so the SDK's default handling also runs.
        if (user.getUserId().equals("KEFU_ID_PLACEHOLDER")) {//客服功能
            return false;
        }
        Intent intent = new Intent(context, DePersonalDetailActivity.class);
        intent.putExtra("USER", user);
        intent.putExtra("USERID", user.getUserId());
        context.startActivity(intent);
        return false;
    }

    /**
     * 用户头像长按事件。
     *
     * @param context          上下文。
     * @param conversationType 会话类型
     * @param userInfo         被点击的用户的信息。
     * @return 如果用户自己处理了点击后的逻辑处理，则返回 true, 否则返回 false, false 走融云默认处理方式。
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // No long-press handling of its own, so the SDK's default applies.
        return false;
    }

    /**
     * 消息被点击时的回调
     *
     * @param context 上下文。
     * @param view    触发点击的View。
     * @param message 被点击的消息的实体信息。
     * @return 如果用户自己处理了点击后的逻辑处理，则返回 true, 否则返回 false, false 走融云默认处理方式。
     */
    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        Log.d(TAG, "onMessageClick");
        // Location messages get no extra action. For a RichContentMessage, its extra is passed as
        // USERID to the detail page. False is returned in both cases, so the SDK's default click
        // handling still runs.
        if (message.getContent() instanceof LocationMessage) {
            // 位置消息不做处理
        } else if (message.getContent() instanceof RichContentMessage) {
            //名片信息内容，跳转至名片详情页
            RichContentMessage mRichContentMessage = (RichContentMessage) message.getContent();
            Intent intent = new Intent(context, DePersonalDetailActivity.class);
            intent.putExtra("USERID", mRichContentMessage.getExtra());
            context.startActivity(intent);
            LogUtil.d("extra:"+mRichContentMessage.getExtra());
        }

        return false;
    }

    /**
     * 消息中的链接被点击时的回调。
     *
     * @param context 上下文。
     * @param message 被点击的链接。
     * @return true 如果用户想要自己处理点击后的逻辑处理，则返回 true，否则返回 false 走融云默认处理方式。
     */
    @Override
    public boolean onMessageLinkClick(Context context, String message) {
        // Links in messages are left entirely to the SDK.
        return false;
    }

    /**
     * 消息被长按时的回调
     *
     * @param context 上下文。
     * @param view    触发点击的View。
     * @param message 触发点击的消息的实体信息。
     * @return 如果用户自己处理了点击后的逻辑处理，则返回 true, 否则返回 false, false 走融云默认处理方式。
     */
    @Override
    public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
        // Long-pressing a message is left to the SDK's default menu.
        return false;
    }

    /**
     * 网络状态监听类。
     *
     * @param connectionStatus 网络状态。
     */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        // Connection changes are only logged; nothing reconnects or updates the UI here.
        Log.d(TAG, "onChanged:"+connectionStatus);
    }


    @Override
    public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback locationCallback) {
    }

    /**
     * 会话列表页面的 UI 点击事件
     */

    @Override
    public boolean onConversationClick(Context context, View view, UIConversation conversation) {
        // This and the other conversation-list callbacks all return false, keeping the SDK's
        // default handling of taps and long presses on conversations and their portraits.
        return false;
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation conversation) {
        return false;
    }

}
