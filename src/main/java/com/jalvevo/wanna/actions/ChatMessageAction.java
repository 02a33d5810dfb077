/*
 * An Action subtype for the chat message detail page that hands its type and data map to Action
 * and exposes them through public getters.
 */
package com.jalvevo.wanna.actions;

import java.util.HashMap;

/**
 * 消息详情页面的消息对象
 */
public class ChatMessageAction extends Action {
    public ChatMessageAction(int type, HashMap<String, Object> data) {
        super(type, data);
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
