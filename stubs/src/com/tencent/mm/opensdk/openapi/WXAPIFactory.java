// Stand-in for the WeChat OpenSDK (WeChat is not served here): there is no WeChat app to talk to, so
// isWXAppInstalled() is false and sendReq() sends nothing and returns false: no log-in, share or
// payment ever completes, and no response reaches a handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
