/*
 * Typed getters and setters over one private SharedPreferences file; every call looks the file up
 * again by name, and every write goes through apply(). Missing booleans read as false unless a
 * default is passed, while int and long reads always take a caller default. isFirstActive keeps a
 * one-time flag in the same file.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's single preferences file. A missing string reads as "".
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "wanna_preferences";
    private static final String FIRST_ACTIVE_KEY = "is_first_active";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(Context context, String key) {
        return getSharedStringData(context, key, "");
    }

    public static String getSharedStringData(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this already returns the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return getSharedBooleanData(context, key, false);
    }

    public static boolean getSharedBooleanData(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getSharedlongData(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void setSharedlongData(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * True on the first call ever, false afterwards.
     */
    public static boolean isFirstActive(Context context) {
        // The default of true is what makes the very first call report true, since the key does
        // not exist yet.
        boolean first = getSharedBooleanData(context, FIRST_ACTIVE_KEY, true);
        if (first) {
            // Once false is stored, every later call returns false, including after a restart,
            // until the file is cleared.
            setSharedBooleanData(context, FIRST_ACTIVE_KEY, false);
        }
        return first;
    }
}
