// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): the events posted on RongContext.getEventBus().
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class Event {

    public static class ConversationRemoveEvent {
        private final Conversation.ConversationType type;
        private final String targetId;

        public ConversationRemoveEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    public static class OnReceiveMessageEvent {
        private final Message message;

        /**
         * The left argument is dropped and this stub has no getLeft(), unlike IMKit, whose event
         * keeps the count of messages still to arrive that RongIMClient's receive listener reports
         * and returns it from getLeft().
         */
        public OnReceiveMessageEvent(Message message, int left) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    /** A message was stored (sent, received or inserted); the kit's screens reload on it. */
    public static class MessageStoredEvent {
        private final Message message;

        public MessageStoredEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }
}
