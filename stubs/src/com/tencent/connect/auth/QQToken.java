// Stand-in for the QQ Connect SDK (Tencent; QQ sign-in is not served here): the log-in token, kept as set.
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeInSecond;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expireTimeInSecond = System.currentTimeMillis() / 1000 + Long.parseLong(expiresIn);
    }
}
