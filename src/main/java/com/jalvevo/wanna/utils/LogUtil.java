/*
 * Sends every message to Logcat under one tag through a single log method, which does nothing when
 * DEBUG is false; json first reformats object or array text with two-space indentation.
 */
package com.jalvevo.wanna.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One-argument logger with a fixed tag. Accepts null and splits messages longer than Logcat's
 * line limit into chunks.
 */
public class LogUtil {

    private static final String TAG = "Wanna";
    private static final int CHUNK = 4000;

    private static final boolean DEBUG = true;

    public static void v(String msg) {
        log(Log.VERBOSE, msg);
    }

    public static void d(String msg) {
        log(Log.DEBUG, msg);
    }

    public static void i(String msg) {
        log(Log.INFO, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, msg);
    }

    /**
     * Pretty-prints a JSON object or array; anything else is logged as it is.
     */
    public static void json(String json) {
        String text = json;
        try {
            // Null input becomes an empty string here so trim cannot fail; text stays null and is
            // later logged as "null".
            String s = json == null ? "" : json.trim();
            if (s.startsWith("{")) {
                text = new JSONObject(s).toString(2);
            } else if (s.startsWith("[")) {
                text = new JSONArray(s).toString(2);
            }
        } catch (Exception e) {
            // Malformed JSON falls back to the raw input instead of throwing.
            text = json;
        }
        log(Log.DEBUG, text);
    }

    private static void log(int priority, String msg) {
        if (!DEBUG) {
            return;
        }
        String text = String.valueOf(msg);
        // The i == 0 test makes an empty message still print one line; a 9000-character message
        // prints three lines, covering 0-4000, 4000-8000 and 8000-9000.
        for (int i = 0; i < text.length() || i == 0; i += CHUNK) {
            Log.println(priority, TAG, text.substring(i, Math.min(text.length(), i + CHUNK)));
        }
    }
}
