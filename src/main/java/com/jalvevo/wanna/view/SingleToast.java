package com.jalvevo.wanna.view;

import android.content.Context;
import android.widget.Toast;

/**
 * 只保留一个Toast：新的提示替换正在显示的提示
 */
public class SingleToast {
    private static Toast mToast;

    public static void showToast(Context context, String text, int duration) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        mToast.show();
    }

    // 预约量体成功的提示
    public static void showMeasureSuccessToast(Context context) {
        showToast(context, "预约量体成功", Toast.LENGTH_LONG);
    }
}
