// Stand-in for the Sina Weibo SDK 3.x (Weibo is not served here): a share message.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
}
