// Stand-in for the Zhuge analytics SDK (service not served here): events are accepted and dropped.
package com.zhuge.analysis.stat;

import android.content.Context;

import org.json.JSONObject;

public class ZhugeSDK {

    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void openLog() {
    }

    public void init(Context context, String appKey, String channel) {
    }

    public void flush(Context context) {
    }

    public void identify(Context context, String uid, JSONObject info) {
    }

    public void track(Context context, String event) {
    }

    public void track(Context context, String event, JSONObject info) {
    }
}
