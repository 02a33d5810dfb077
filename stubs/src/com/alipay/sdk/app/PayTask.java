// Stand-in for the Alipay payment SDK (service not served here): no payment can be made, so every
// payment answers "not paid" with resultStatus 6001 (the user cancelled), never 9000.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
