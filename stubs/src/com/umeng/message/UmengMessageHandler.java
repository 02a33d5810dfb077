// Stand-in for the Umeng push SDK (service not served here): the message handler the app extends.
// No messages arrive from a server; the base methods do nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }

    public void handleMessage(Context context, UMessage msg) {
    }
}
