/*
 * Starts every activity declared in the manifest with an empty intent and collects those whose
 * startup error comes from a layout or resource problem. Each error's cause chain is searched for
 * a missing resource, an inflate error, a missing bound view, or a wrong-class cast or null call
 * on a view; all other failures are ignored. Offenders are reported together, each with its first
 * app stack frame, so one run lists them all.
 */
package com.jalvevo.wanna.core;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.InflateException;
import android.view.View;

import com.jalvevo.wanna.AppRunner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every activity of the manifest, started with no extras, inflates its layouts: no missing
 * resource, no inflate error, no view (or drawable) of another class than the one the screen casts
 * it to, no view the screen uses that its layout or binding left out.
 * Other errors (a screen that needs its callers' extras) are the screen's own business here.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Matches the JDK's ClassCastException message and captures the class of the object that was
     * actually found.
     */
    private static final Pattern CAST = Pattern.compile("class (\\S+) cannot be cast to class");
    /**
     * Matches the JDK's detailed NullPointerException message and captures the declared type of
     * the null receiver.
     */
    private static final Pattern CALL = Pattern.compile("Cannot invoke \"([\\w.$]+)\\.\\w+\\(");
    /**
     * An empty negative lookahead that never matches, used for errors of any other type.
     */
    private static final Pattern NONE = Pattern.compile("(?!)");

    @BeforeClass
    public static void startServer() {
        AppRunner.server();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenInflatesWithTheViewsItsCodeExpects() throws Exception {
        ActivityInfo[] activities = AppRunner.app().getPackageManager()
                .getPackageInfo(AppRunner.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> offenders = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<? extends Activity> type;
            try {
                type = (Class<? extends Activity>) Class.forName(info.name);
            } catch (ClassNotFoundException e) {
                continue; // an SDK's activity routed through the manifest (stand-in without a screen)
            }
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, new Intent(AppRunner.app(), type));
            try {
                controller.setup();
            } catch (Throwable error) {
                Throwable gap = resourceGap(error);
                if (gap != null) {
                    offenders.add(type.getSimpleName() + ": " + gap + " at " + appFrame(gap));
                }
            }
            try {
                // Each screen is torn down before the next manifest entry is tried.
                controller.pause().stop().destroy();
            } catch (Throwable ignored) {
                // a screen that failed to start may not stop cleanly
            }
        }
        assertTrue(offenders.size() + " screens:\n" + String.join("\n", offenders), offenders.isEmpty());
    }

    /**
     * The error or cause that is a missing resource, an inflate error, a view or drawable of another
     * class than the code casts it to, or a call on a view the layout or the binding left null.
     */
    private static Throwable resourceGap(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof Resources.NotFoundException || t instanceof InflateException
                    || String.valueOf(t.getMessage()).startsWith("Required view '")) { // ButterKnife: id missing
                return t;
            }
            // For example, Cannot invoke "android.widget.TextView.setText(...)" yields
            // android.widget.TextView, which is a View, so the error is reported.
            Matcher m = (t instanceof ClassCastException ? CAST : t instanceof NullPointerException ? CALL : NONE)
                    .matcher(String.valueOf(t.getMessage()));
            // Drawables count only for casts; a null call on a Drawable is left to the screen.
            if (m.find() && (isA(m.group(1), View.class) || t instanceof ClassCastException && isA(m.group(1), Drawable.class))) {
                return t;
            }
        }
        return null;
    }

    private static StackTraceElement appFrame(Throwable t) {
        for (StackTraceElement e : t.getStackTrace()) {
            // Returns null when no frame is in the app's package, which then prints as "at null".
            if (e.getClassName().startsWith("com.jalvevo.wanna")) {
                return e;
            }
        }
        return null;
    }

    private static boolean isA(String name, Class<?> type) {
        try {
            return type.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            // A name that does not load as a class counts as no match.
            return false;
        }
    }
}
