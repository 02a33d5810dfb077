// Stand-in for the Sina Weibo SDK 3.x (Weibo is not served here): a share answer (errCode 0 done,
// 1 cancelled, 2 failed).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;
    public String errMsg;
}
