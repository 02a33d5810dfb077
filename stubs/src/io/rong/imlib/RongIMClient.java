// Working replacement for RongCloud IMLib 2.x (the chat server is not available here, so the client keeps
// conversations and messages in the process): the client made by RongIM.connect. The signed-in user
// is the one named by the token. Sending stores the message in the conversation and answers on the
// main thread; a private message is also received by its target (stored as received, counted unread,
// passed to the receive listener): at once when the target is the signed-in user, else held for the
// target until that user connects, as a server delivers held messages at sign-in. Discussions live in
// the process too; a discussion's message is held so for each of its other members.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN, RC_NET_CHANNEL_INVALID /* not connected */, NOT_IN_DISCUSSION, PARAMETER_ERROR
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class CreateDiscussionCallback extends ResultCallback<String> {
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode e);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    // Process-wide store: conversations per signed-in user, all messages, all discussions, and the
    // messages held for users not signed in when they were sent.
    private static final Map<String, Conversation> sConversations = new LinkedHashMap<String, Conversation>();
    private static final Map<String, List<Message>> sMessages = new LinkedHashMap<String, List<Message>>();
    private static final Map<String, Discussion> sDiscussions = new LinkedHashMap<String, Discussion>();
    private static final Map<String, List<Message>> sHeld = new LinkedHashMap<String, List<Message>>();
    private static int sNextMessageId = 1;
    private static int sNextDiscussionId = 1;
    private static OnReceiveMessageListener sReceiveListener;
    private static ConnectionStatusListener sStatusListener;
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    private final String userId;
    private boolean connected;

    protected RongIMClient(String userId) {
        this.userId = userId;
        this.connected = !TextUtils.isEmpty(userId);
        List<Message> held;
        synchronized (sHeld) {
            held = connected ? sHeld.remove(userId) : null;
        }
        for (int i = 0; held != null && i < held.size(); i++) {
            receive(held.get(i));
        }
    }

    /** Runs r on the main thread, after the current call returns (as the real client answers). */
    protected static void post(Runnable r) {
        sMain.post(r);
    }

    private static <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(new Runnable() {
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    private static void fail(final ResultCallback<?> callback, final ErrorCode e) {
        if (callback != null) {
            post(new Runnable() {
                public void run() {
                    callback.onError(e);
                }
            });
        }
    }

    private static void answer(final OperationCallback callback, final ErrorCode e) {
        if (callback != null) {
            post(new Runnable() {
                public void run() {
                    if (e == null) callback.onSuccess();
                    else callback.onError(e);
                }
            });
        }
    }

    public String getCurrentUserId() {
        return userId;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sStatusListener = listener;
    }

    public void logout() {
        connected = false;
        statusChanged(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Tells the connection status listener, on the main thread. */
    protected static void statusChanged(final ConnectionStatusListener.ConnectionStatus status) {
        post(new Runnable() {
            public void run() {
                if (sStatusListener != null) sStatusListener.onChanged(status);
            }
        });
    }

    private static String key(String owner, Conversation.ConversationType type, String targetId) {
        return owner + "\n" + type + "\n" + targetId;
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        String k = key(userId, type, targetId);
        Conversation c = sConversations.get(k);
        if (c == null) {
            Discussion d = type == Conversation.ConversationType.DISCUSSION ? sDiscussions.get(targetId) : null;
            c = new Conversation(type, targetId, d == null ? null : d.getName());
            sConversations.put(k, c);
        }
        return c;
    }

    private static boolean flag(MessageContent content, int bits) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null || (tag.flag() & bits) == bits;
    }

    /** Stores a message in the signed-in user's conversation (when its tag says it is persisted). */
    protected synchronized Message store(Message message, boolean countUnread) {
        message.setMessageId(sNextMessageId++);
        if (flag(message.getContent(), MessageTag.ISPERSISTED)) {
            messages().add(message);
            Conversation c = conversation(message.getConversationType(), message.getTargetId());
            c.setLatestMessage(message);
            if (countUnread && flag(message.getContent(), MessageTag.ISCOUNTED)) {
                c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
            }
        }
        onStored(message);
        return message;
    }

    private List<Message> messages() {
        List<Message> list = sMessages.get(userId);
        if (list == null) {
            list = new ArrayList<Message>();
            sMessages.put(userId, list);
        }
        return list;
    }

    /** Called after a message is stored (sent, received or inserted). */
    protected void onStored(Message message) {
    }

    /** Hands a received message to the receive listener. */
    protected void onReceived(Message message) {
        if (sReceiveListener != null) {
            // left is always 0 in this stub, even when several held messages are replayed one
            // after another at connect, whereas the library passes the number of messages from the
            // same batch still to come.
            sReceiveListener.onReceived(message, 0);
        }
    }

    public void sendMessage(final Conversation.ConversationType type, final String targetId, MessageContent content,
                            String pushContent, String pushData, final SendMessageCallback callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        sendMessage(message, callback);
    }

    protected void sendMessage(final Message message, final SendMessageCallback callback) {
        final ErrorCode error;
        if (!connected) {
            error = ErrorCode.RC_NET_CHANNEL_INVALID;
        } else if (message.getContent() == null || TextUtils.isEmpty(message.getTargetId())) {
            error = ErrorCode.PARAMETER_ERROR;
        } else if (message.getConversationType() == Conversation.ConversationType.DISCUSSION
                && !isMember(message.getTargetId())) {
            error = ErrorCode.NOT_IN_DISCUSSION;
        } else {
            error = null;
        }
        if (error == null) {
            store(message, false);
        }
        if (callback != null) {
            post(new Runnable() {
                public void run() {
                    if (error == null) callback.onSuccess(message.getMessageId());
                    else callback.onError(message.getMessageId(), error);
                }
            });
        }
        if (error == null && message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            Message received = received(message, userId);
            if (userId.equals(message.getTargetId())) {
                receive(received);
            } else {
                hold(message.getTargetId(), received);
            }
        } else if (error == null && message.getConversationType() == Conversation.ConversationType.DISCUSSION) {
            List<String> members;
            synchronized (this) {
                members = new ArrayList<String>(sDiscussions.get(message.getTargetId()).getMemberIdList());
            }
            for (String member : members) {
                if (!member.equals(userId)) {
                    hold(member, received(message, message.getTargetId()));
                }
            }
        }
    }

    /** The copy of a sent message its receiver gets, in the receiver's conversation with targetId. */
    private Message received(Message sent, String targetId) {
        Message received = Message.obtain(targetId, sent.getConversationType(), sent.getContent());
        received.setSenderUserId(userId);
        received.setMessageDirection(Message.MessageDirection.RECEIVE);
        received.setSentTime(sent.getSentTime());
        return received;
    }

    /** Holds a received message for a user who is not signed in, until that user connects. */
    private static void hold(String receiver, Message received) {
        synchronized (sHeld) {
            List<Message> held = sHeld.get(receiver);
            if (held == null) {
                held = new ArrayList<Message>();
                sHeld.put(receiver, held);
            }
            held.add(received);
        }
    }

    /** Stores a message sent to the signed-in user as received (unread) and passes it to the receive listener. */
    private void receive(final Message received) {
        received.setReceivedTime(System.currentTimeMillis());
        store(received, true);
        post(new Runnable() {
            public void run() {
                onReceived(received);
            }
        });
    }

    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, final ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(senderUserId != null && senderUserId.equals(userId) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentTime(System.currentTimeMillis());
        message.setReceivedTime(message.getSentTime());
        store(message, false);
        succeed(callback, message);
    }

    /** The newest messages of a conversation, newest first. */
    public synchronized void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                               final ResultCallback<List<Message>> callback) {
        final List<Message> result = new ArrayList<Message>();
        List<Message> all = messages();
        for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
            Message m = all.get(i);
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                result.add(m);
            }
        }
        succeed(callback, result);
    }

    public synchronized void getConversationList(final ResultCallback<List<Conversation>> callback,
                                                 Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        final List<Conversation> result = new ArrayList<Conversation>();
        for (Map.Entry<String, Conversation> e : sConversations.entrySet()) {
            if (e.getKey().startsWith(userId + "\n")
                    && (wanted.isEmpty() || wanted.contains(e.getValue().getConversationType()))) {
                result.add(e.getValue());
            }
        }
        Collections.sort(result, new Comparator<Conversation>() {
            public int compare(Conversation a, Conversation b) {
                return Long.valueOf(b.getSentTime()).compareTo(a.getSentTime());
            }
        });
        succeed(callback, result);
    }

    /** Whether the signed-in user has this conversation. */
    protected synchronized boolean hasConversation(Conversation.ConversationType type, String targetId) {
        return sConversations.containsKey(key(userId, type, targetId));
    }

    public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        return sConversations.remove(key(userId, type, targetId)) != null;
    }

    public synchronized boolean deleteMessages(int[] messageIds) {
        boolean any = false;
        for (Iterator<Message> it = messages().iterator(); it.hasNext(); ) {
            Message m = it.next();
            for (int id : messageIds) {
                if (m.getMessageId() == id) {
                    it.remove();
                    any = true;
                    Conversation c = sConversations.get(key(userId, m.getConversationType(), m.getTargetId()));
                    if (c != null && c.getLatestMessage() == m) {
                        c.setLatestMessage(latest(m.getConversationType(), m.getTargetId()));
                    }
                    break;
                }
            }
        }
        return any;
    }

    private Message latest(Conversation.ConversationType type, String targetId) {
        List<Message> all = messages();
        for (int i = all.size() - 1; i >= 0; i--) {
            Message m = all.get(i);
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                return m;
            }
        }
        return null;
    }

    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (Map.Entry<String, Conversation> e : sConversations.entrySet()) {
            if (e.getKey().startsWith(userId + "\n")) {
                total += e.getValue().getUnreadMessageCount();
            }
        }
        return total;
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        succeed(callback, getTotalUnreadCount());
    }

    public synchronized void getUnreadCount(Conversation.ConversationType type, String targetId,
                                            final ResultCallback<Integer> callback) {
        Conversation c = sConversations.get(key(userId, type, targetId));
        succeed(callback, c == null ? 0 : c.getUnreadMessageCount());
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                                       final ResultCallback<Boolean> callback) {
        Conversation c = sConversations.get(key(userId, type, targetId));
        if (c != null) {
            c.setUnreadMessageCount(0);
        }
        succeed(callback, true);
    }

    private synchronized boolean isMember(String discussionId) {
        Discussion d = sDiscussions.get(discussionId);
        return d != null && d.getMemberIdList().contains(userId);
    }

    private ErrorCode discussionError(String discussionId) {
        return !connected ? ErrorCode.RC_NET_CHANNEL_INVALID : !isMember(discussionId) ? ErrorCode.NOT_IN_DISCUSSION : null;
    }

    public void createDiscussion(String name, List<String> userIdList, CreateDiscussionCallback callback) {
        if (!connected) {
            fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        String id;
        synchronized (this) {
            List<String> members = new ArrayList<String>();
            members.add(userId);
            for (String member : userIdList) {
                if (!members.contains(member)) members.add(member);
            }
            id = "discussion_" + sNextDiscussionId++;
            sDiscussions.put(id, new Discussion(id, name, userId, members));
            conversation(Conversation.ConversationType.DISCUSSION, id);
        }
        succeed(callback, id);
    }

    public void addMemberToDiscussion(String discussionId, List<String> userIdList, OperationCallback callback) {
        ErrorCode error = discussionError(discussionId);
        if (error == null) {
            synchronized (this) {
                List<String> members = sDiscussions.get(discussionId).getMemberIdList();
                for (String member : userIdList) {
                    if (!members.contains(member)) members.add(member);
                }
            }
        }
        answer(callback, error);
    }

    public void quitDiscussion(String discussionId, OperationCallback callback) {
        ErrorCode error = discussionError(discussionId);
        if (error == null) {
            synchronized (this) {
                sDiscussions.get(discussionId).getMemberIdList().remove(userId);
            }
        }
        answer(callback, error);
    }

    public void getDiscussion(String discussionId, ResultCallback<Discussion> callback) {
        ErrorCode error = discussionError(discussionId);
        if (error == null) succeed(callback, sDiscussions.get(discussionId));
        else fail(callback, error);
    }
}
