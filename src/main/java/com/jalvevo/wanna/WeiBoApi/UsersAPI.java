/*
 * Calls Weibo's users/show over HTTP GET and passes the raw answer or the failure to the SDK's
 * RequestListener.
 */
package com.jalvevo.wanna.WeiBoApi;

import android.content.Context;

import com.jalvevo.wanna.utils.HttpClientManager;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;

/**
 * Weibo open API users/show.
 */
public class UsersAPI {

    private static final String SHOW_URL = "https://api.weibo.com/2/users/show.json";

    private final Oauth2AccessToken accessToken;

    /**
     * Only the access token is kept. The context and the app key are not stored.
     */
    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Fetches the user; postParams is the query ("uid=...&access_token=..."), built from uid and
     * the token when empty.
     */
    public void show(String postParams, long uid, final RequestListener listener) {
        // With an empty or null postParams and uid 123, the query becomes
        // "uid=123&access_token=<token>". A non-empty postParams is used unchanged and uid is
        // ignored.
        String query = postParams == null || postParams.isEmpty()
                ? "uid=" + uid + "&access_token=" + accessToken.getToken() : postParams;
        HttpClientManager.getSimpleRequest(SHOW_URL + "?" + query, null, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                // The body is passed on untouched as a string. User.parse can turn it into a User.
                listener.onComplete(response);
            }

            @Override
            public void onFailure(Request request, String failReason) {
                // The failure reason is wrapped in a WeiboException so the listener gets the SDK's
                // usual error type.
                listener.onWeiboException(new WeiboException(failReason));
            }
        });
    }
}
