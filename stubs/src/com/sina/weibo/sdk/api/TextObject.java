// Stand-in for the Sina Weibo SDK 3.x (Weibo is not served here): shared text.
package com.sina.weibo.sdk.api;

public class TextObject {

    public String text;
}
