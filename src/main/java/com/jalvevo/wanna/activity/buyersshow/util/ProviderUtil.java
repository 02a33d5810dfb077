/*
 * Derives a provider authority from the running app's package name plus the ".provider" suffix.
 */
package com.jalvevo.wanna.activity.buyersshow.util;

import android.content.Context;

public class ProviderUtil {
    /**FileProvider的名称*/
    public static String getFileProviderName(Context context){
        return context.getPackageName()+".provider";
    }
}
