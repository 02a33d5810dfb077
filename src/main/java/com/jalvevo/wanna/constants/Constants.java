/*
 * Static keys, paths and node names shared across the app. Everything here is a constant except
 * RY_URI, which is a writable static.
 */
package com.jalvevo.wanna.constants;

import android.os.Environment;

/**
 * App-wide keys, paths and Firebase node names.
 */
public class Constants {

    // "from" extras of CustomMadeDetailActivity
    public static final int BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL = 1;
    /**
     * The three values must stay distinct, because a receiver can tell the senders apart only by
     * this number.
     */
    public static final int CREATE_INTENT_TO_CUSTOM_MADE_DETAIL = 2;
    public static final int DESIGNER_INTENT_TO_CUSTOM_MADE_DETAIL = 3;

    // broadcast sent when the customization resources have been fetched
    public static final String ACTION_GETTED_CREATE_DATA = "com.jalvevo.wanna.ACTION_GETTED_CREATE_DATA";

    // local folders (each ends with "/")
    private static final String APP_DIR = Environment.getExternalStorageDirectory() + "/wannaApp/";
    /**
     * These folders derive from APP_DIR, which is computed once at class load from the external
     * storage directory. They therefore stay fixed for the life of the process even if the storage
     * state changes. Each keeps a trailing slash, so a file name can be appended directly.
     */
    public static final String COPYWRITING_PATH = APP_DIR + "copywriting/";
    public static final String VIEWPAGER_PATH = APP_DIR + "viewpager/";
    public static final String WEBVIEW_SAVE_PATH = APP_DIR + "webview/";
    /**
     * Lies inside WEBVIEW_SAVE_PATH.
     */
    public static final String WEBVIEW_DECOMPRESS_PATH = WEBVIEW_SAVE_PATH + "decompress/";

    // Firebase (measuring flow)
    // placeholder database (the real one is not in the source)
    public static final String FIREBASE_BASE_URL = "https://wanna-example.firebaseio.com/";
    /**
     * The root ends with a slash while the node names below do not, so a node path can be formed
     * by concatenation. For example, "measure/" + "orders" gives "measure/orders".
     */
    public static final String FIREBASE_ROOT_NODE = "measure/";
    public static final String FIREBASE_CITIES_NODE = "cities";
    public static final String FIREBASE_MEASURERS_NODE = "measurers";
    public static final String FIREBASE_ORDERS_NODE = "orders";
    public static final String FIREBASE_USERS_NODE = "users";
    public static final String FIREBASE_LOGS_NODE = "logs";
    public static final String FIREBASE_CITY_LIST_NODE = "cityList";
    public static final String FIREBASE_STORES_NODE = "stores";

    // intent extras and preference keys
    public static final String GENDER = "gender";
    public static final String HEIGHT = "height";
    public static final String WEIGHT = "weight";
    public static final String MEASURE_ADDRESS = "measure_address";
    public static final String MEASURE_CITY = "measure_city";
    public static final String MEASURE_LAT = "measure_lat";
    public static final String MEASURE_LON = "measure_lon";
    public static final String MEASURE_ORDER_ID = "measure_order_id";
    public static final String IS_SPLASHED = "is_splashed";

    // RongIM agreed-request uri, set by RongCloudEvent
    public static String RY_URI;
}
