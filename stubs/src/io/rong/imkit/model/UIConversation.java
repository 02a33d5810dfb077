// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): a conversation as shown in the conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {
    private final Conversation conversation;
    private final String title;

    private UIConversation(Conversation conversation, String title) {
        this.conversation = conversation;
        this.title = title;
    }

    public static UIConversation obtain(Conversation conversation, String title) {
        return new UIConversation(conversation, title);
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        return title;
    }
}
