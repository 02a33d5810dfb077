/*
 * Keeps one shared ViewServer that activities register their windows with, so screens can call it
 * whatever the build.
 */
package com.jalvevo.wanna;

import android.app.Activity;
import android.content.Context;

/**
 * HierarchyViewer's view server hooks. The server is a debugging aid that an app build does not
 * run, so the window calls do nothing.
 */
public class ViewServer {

    private static ViewServer instance;

    /**
     * Created on the first call and reused after. The lock stops two first callers from making two
     * instances. The context argument is never read.
     */
    public static synchronized ViewServer get(Context context) {
        if (instance == null) {
            instance = new ViewServer();
        }
        return instance;
    }

    public void addWindow(Activity activity) {
    }

    public void removeWindow(Activity activity) {
    }

    public void setFocusedWindow(Activity activity) {
    }
}
