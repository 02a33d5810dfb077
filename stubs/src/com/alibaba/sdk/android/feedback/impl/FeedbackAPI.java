// Stand-in for the Alibaba (Bailian) feedback SDK (service not served here): there is no feedback
// service, so opening it does nothing.
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

public class FeedbackAPI {

    public static void openFeedbackActivity(Context context) {
    }
}
