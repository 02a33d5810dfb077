// Stand-in for the WeChat OpenSDK (WeChat is not served here): the base of requests sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
