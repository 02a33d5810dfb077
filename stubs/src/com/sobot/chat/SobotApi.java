// Stand-in for the Sobot customer-service chat SDK (service not served here): there is no chat
// service to open, so starting a chat does nothing.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    public static void initSobotSDK(Context context, String appKey, String partnerId) {
    }

    public static void startSobotChat(Context context, Information info) {
    }
}
