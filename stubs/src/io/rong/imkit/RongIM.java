// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): the kit's entry point. connect(token, cb) signs in the user named by the token (the token up to
// its first ';' or '@'); an empty token leaves a disconnected client and answers onTokenIncorrect. Sending
// through getRongIMClient() runs the OnSendMessageListener; a sent message its onSent answers true for is not
// kept in the sender's conversation. The start* methods open
// rong://<package>/conversation/<type>?targetId=..&title=.. and rong://<package>/conversationlist (ACTION_VIEW).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.TextInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

public class RongIM {

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_DISCUSSION
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
            void onSuccess(LocationMessage message);

            void onFailure(String msg);
        }
    }

    private static RongIM sInstance;
    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;
    private static GroupInfoProvider sGroupInfoProvider;
    private static ConversationBehaviorListener sConversationBehaviorListener;
    private static ConversationListBehaviorListener sConversationListBehaviorListener;
    private static InputProvider.MainInputProvider sPrimaryInputProvider;
    private static final Map<Conversation.ConversationType, InputProvider.ExtendProvider[]> sExtendProviders =
            new HashMap<Conversation.ConversationType, InputProvider.ExtendProvider[]>();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> sTemplates =
            new HashMap<Class<?>, IContainerItemProvider.MessageProvider>();

    private RongIMClient mClient;
    private OnSendMessageListener mSendMessageListener;

    private RongIM() {
    }

    public static void init(Context context) {
        RongContext.init(context);
        if (sInstance == null) {
            sInstance = new RongIM();
        }
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public static RongIM connect(String token, final RongIMClient.ConnectCallback callback) {
        if (sInstance == null) {
            sInstance = new RongIM();
        }
        final String userId = userIdOf(token);
        sInstance.mClient = new KitClient(userId);
        KitClient.status(TextUtils.isEmpty(userId) ? RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT
                : RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            KitClient.answer(new Runnable() {
                public void run() {
                    if (TextUtils.isEmpty(userId)) {
                        callback.onTokenIncorrect();
                    } else {
                        callback.onSuccess(userId);
                    }
                }
            });
        }
        return sInstance;
    }

    /**
     * The real kit sends the token to the server, but here the user id is cut from the token
     * itself: "alice;x@y" gives "alice". A ';' or '@' at index 0 cuts nothing, because only i > 0
     * counts, so ";abc" stays whole.
     */
    private static String userIdOf(String token) {
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        int end = token.length();
        for (char c : new char[]{';', '@'}) {
            int i = token.indexOf(c);
            if (i > 0 && i < end) end = i;
        }
        return token.substring(0, end);
    }

    /** The client made by connect, or null before connect (and after logout). */
    public RongIMClient getRongIMClient() {
        return mClient;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        mSendMessageListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
        sCacheUserInfo = isCacheUserInfo;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return sUserInfoProvider;
    }

    public static boolean isCacheUserInfo() {
        return sCacheUserInfo;
    }

    /**
     * isCacheGroupInfo is ignored here, unlike the kit, which uses it to decide whether group info
     * from the provider is cached.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        sGroupInfoProvider = provider;
    }

    public static GroupInfoProvider getGroupInfoProvider() {
        return sGroupInfoProvider;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        sConversationBehaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return sConversationBehaviorListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        sConversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return sConversationListBehaviorListener;
    }

    public static void setPrimaryInputProvider(InputProvider.MainInputProvider provider) {
        sPrimaryInputProvider = provider;
    }

    /** The registered main input provider, else a plain TextInputProvider. */
    public static InputProvider.MainInputProvider getPrimaryInputProvider() {
        return sPrimaryInputProvider != null ? sPrimaryInputProvider : new TextInputProvider(RongContext.getInstance());
    }

    public static void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
        sExtendProviders.put(type, providers);
    }

    public static InputProvider.ExtendProvider[] getInputExtensionProviders(Conversation.ConversationType type) {
        InputProvider.ExtendProvider[] providers = sExtendProviders.get(type);
        return providers != null ? providers : new InputProvider.ExtendProvider[0];
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException("ProviderTag not found on " + provider.getClass().getName());
        }
        sTemplates.put(tag.messageContent(), provider);
    }

    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return sTemplates.get(type);
    }

    public void startConversationList(Context context) {
        start(context, Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist").build());
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            builder.appendQueryParameter("title", title);
        }
        start(context, builder.build());
    }

    private static void start(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The client with the kit's parts: the send listener, and events on RongContext's bus. */
    private static class KitClient extends RongIMClient {
        KitClient(String userId) {
            super(userId);
        }

        static void answer(Runnable r) {
            post(r);
        }

        static void status(ConnectionStatusListener.ConnectionStatus status) {
            statusChanged(status);
        }

        @Override
        public void logout() {
            super.logout();
            if (sInstance != null && sInstance.mClient == this) {
                sInstance.mClient = null;
            }
        }

        @Override
        protected void sendMessage(Message message, final SendMessageCallback callback) {
            final OnSendMessageListener listener = sInstance == null ? null : sInstance.mSendMessageListener;
            if (listener != null) {
                message = listener.onSend(message);
                if (message == null) {
                    return;
                }
            }
            final Message sent = message;
            final boolean had = hasConversation(sent.getConversationType(), sent.getTargetId()); // before this message
            super.sendMessage(sent, new SendMessageCallback() {
                @Override
                public void onSuccess(Integer messageId) {
                    if (listener != null && listener.onSent(sent, null)) {
                        forget(sent, had);
                    }
                    if (callback != null) callback.onSuccess(messageId);
                }

                @Override
                public void onError(Integer messageId, ErrorCode e) {
                    if (listener != null) listener.onSent(sent, e == ErrorCode.NOT_IN_DISCUSSION
                            ? SentMessageErrorCode.NOT_IN_DISCUSSION : SentMessageErrorCode.UNKNOWN);
                    if (callback != null) callback.onError(messageId, e);
                }
            });
        }

        /** onSent answered true: the sent message is not kept, nor its conversation when made for it. */
        private void forget(Message sent, boolean hadConversation) {
            deleteMessages(new int[]{sent.getMessageId()});
            if (!hadConversation && removeConversation(sent.getConversationType(), sent.getTargetId())
                    && RongContext.getInstance() != null) {
                RongContext.getInstance().getEventBus().post(
                        new Event.ConversationRemoveEvent(sent.getConversationType(), sent.getTargetId()));
            }
        }

        @Override
        protected void onStored(Message message) {
            if (RongContext.getInstance() != null) {
                RongContext.getInstance().getEventBus().post(new Event.MessageStoredEvent(message));
            }
        }

        @Override
        protected void onReceived(Message message) {
            super.onReceived(message);
            if (RongContext.getInstance() != null) {
                // left is always 0 here, unlike the kit, where it counts the messages still to
                // arrive in the same batch.
                RongContext.getInstance().getEventBus().post(new Event.OnReceiveMessageEvent(message, 0));
            }
        }
    }
}
