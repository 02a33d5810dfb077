// Stand-in for the Sina Weibo SDK 3.x (Weibo is not served here): the share answer handler the app implements.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {

        void onResponse(BaseResponse response);
    }
}
