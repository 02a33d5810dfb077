// Stand-in for the Sobot customer-service chat SDK (service not served here): the chat start
// parameters.
package com.sobot.chat.api.model;

public class Information {

    private String app_key;
    private String params;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
