// Stand-in for the Sobot customer-service chat SDK (service not served here): the API host setting.
package com.sobot.chat.api.apiUtils;

public class SobotBaseUrl {

    private static String api_Host;

    public static void setApi_Host(String host) {
        api_Host = host;
    }
}
