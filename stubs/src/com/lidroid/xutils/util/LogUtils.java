// Working replacement for xUtils 2 (not served): LogUtils logs through android.util.Log, tagged with the calling class, method and line.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static boolean allowD = true;

    private LogUtils() { }

    private static String tag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String cls = caller.getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1) + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
    }

    public static void d(String content) {
        if (allowD) Log.d(tag(), content);
    }
}
