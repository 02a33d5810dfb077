// Stand-in for the Sina Weibo SDK 3.x (Weibo is not served here): the listener of an open-API request.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
