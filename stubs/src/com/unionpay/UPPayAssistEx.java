// Stand-in for the UnionPay payment plugin (service not served here): startPayByJAR opens the
// plugin's PayActivity for result (request code 10, as the plugin does); the stand-in PayActivity
// answers pay_result "cancel" at once, so nothing is ever paid. Returns -1 if it can't be opened.
package com.unionpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public class UPPayAssistEx {

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                    String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("paydata", orderInfo);
        intent.putExtra("mode", mode);
        try {
            activity.startActivityForResult(intent, 10);
        } catch (ActivityNotFoundException e) {
            return -1;
        }
        return 0;
    }
}
