/*
 * Sets up process-wide services once at startup: screen metrics, the xUtils database, the image
 * loader, IM, Firebase and push handling. It then serves as a static access point to them through
 * getInstance. Activities register with addActivity and leave through finishActivity, so exit can
 * close them all at once. The IM connection is made later through connectIM, once a member token
 * is known.
 */
package com.jalvevo.wanna;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.jalvevo.wanna.adapter.firebase.WannaFirebase;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import com.umeng.message.PushAgent;
import com.jalvevo.wanna.activity.chat.utils.PushMessageDispatcher;

/**
 * The application: screen metrics, the database, image options, the IM connection and the stack
 * of open activities.
 */
public class WannaApp extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null for any code that runs before the
     * Application is created.
     */
    private static WannaApp instance;

    /**
     * Filled once in onCreate from the display metrics, in pixels. They are not refreshed when the
     * screen rotates.
     */
    public int mScreenWidth;
    public int mScreenHeight;
    public float mScreenDensity;
    public float mScaledDensity;

    /**
     * Set only after every init step in onCreate has finished without throwing.
     */
    public boolean isUmengStarted;
    /**
     * The factory teaching overlay shows until it is dismissed once in this process.
     */
    public boolean isAppOutFactory = true;

    public DbUtils dbUtils;

    /**
     * Open activities in the order they were added. It is changed only through addActivity,
     * finishActivity and exit.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static WannaApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK inits below, so anything they call back into through getInstance
        // already finds this object.
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        mScreenDensity = metrics.density;
        mScaledDensity = metrics.scaledDensity;

        dbUtils = DbUtils.create(this);
        ImageDownloader.getInstance(this);
        // RongIM.init must run before RongCloudEvent.init and before any connectIM call, because
        // both rely on an initialised IM client.
        RongIM.init(this);
        RongCloudEvent.init(this);
        WannaFirebase.get().initFirebase(this);
        // Umeng analytics needs no start call; push messages go to the app's dispatcher.
        PushAgent.getInstance(this).setMessageHandler(new PushMessageDispatcher());
        isUmengStarted = true;
    }

    /**
     * Connects to the IM server with the member's token and then installs the message listeners.
     * An empty token, or the literal "null", is not connected. RongIM.connect is given no
     * callback (as everywhere in the app), so there is no failure to retry on and retry is unused.
     */
    public void connectIM(String token, int retry) {
        // A token of null, "" or the text "null", which a JSON null can turn into, returns without
        // connecting or installing listeners.
        if (TextUtils.isEmpty(token) || "null".equals(token)) {
            return;
        }
        RongIM.connect(token, null);
        // The listeners are installed only when the IM client and RongCloudEvent both exist.
        // Otherwise the call ends silently after connect.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null
                && RongCloudEvent.getInstance() != null) {
            RongCloudEvent.getInstance().setOtherListener();
        }
    }

    public RongIM getRongInstance() {
        return RongIM.getInstance();
    }

    public DisplayImageOptions initOptions(int resId) {
        // Uses one drawable for the loading, empty-URI and failure states.
        return initOptions(resId, resId);
    }

    public DisplayImageOptions initOptions(int loadingResId, int failResId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingResId)
                .showImageForEmptyUri(failResId)
                .showImageOnFail(failResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no status_bar_height dimen, and the method
        // then reports a height of 0.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice leaves it listed once, so exit finishes it only once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Takes the activity off the stack and finishes it if it is still running.
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        // Calling finish again is skipped for an activity that is already finishing. It is still
        // removed from the list either way.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity.
     */
    public void exit() {
        // Loops over a copy, so the list can change while activities finish without a
        // ConcurrentModificationException. It is cleared afterwards.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
