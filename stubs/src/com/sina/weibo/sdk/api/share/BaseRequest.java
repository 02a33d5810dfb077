// Stand-in for the Sina Weibo SDK 3.x (Weibo is not served here): the base of requests sent to Weibo.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {

    public String transaction;
}
