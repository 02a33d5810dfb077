// Stand-in for the Umeng push SDK (service not served here): a push message; the app reads its
// custom JSON text.
package com.umeng.message.entity;

public class UMessage {

    public String custom;
}
