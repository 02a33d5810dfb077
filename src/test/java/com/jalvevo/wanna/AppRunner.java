/*
 * Test helpers that host the app under Robolectric and drive it the way a user would. server()
 * must run before any app code reads its settings: it starts the ShopServer once and writes its
 * addresses into system properties. launch and start build activities through the full lifecycle.
 * settle advances the main looper while giving background threads real time to answer, and follow
 * chains together the activities each screen starts. texts and snapshot record what a window
 * shows.
 */
package com.jalvevo.wanna;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalvevo.wanna.stubserver.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as Android would, with Robolectric as the host: the stand-in shop server, the
 * launcher from the manifest, and every activity the app starts, followed one after the other.
 */
public class AppRunner {

    /**
     * Shared by every caller in this class loader and assigned only on the first call to server().
     */
    private static ShopServer server;

    /** Starts the stand-in shop server once and points the app at it (before the app reads it). */
    public static ShopServer server() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // Android's runtime always has a default handler (the home screen logs it); a JVM has none.
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        if (System.getProperty("wanna.alipay.private_key") == null) {
            // The merchant's Alipay key is a secret not in the source: a key made for this run signs the orders.
            System.setProperty("wanna.alipay.private_key", alipayKey());
        }
        // Port 0 lets the system choose a free port, so separate runs never compete for one.
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("wanna.domain", server.domainUrl());
            System.setProperty("wanna.shortUrl", server.domainUrl() + "short_url/shorten.json?url_long=");
            System.setProperty("wanna.liningImages", server.domainUrl() + "image/custom/01/m/ll/");
        }
        return server;
    }

    private static String alipayKey() {
        try {
            java.security.KeyPairGenerator rsa = java.security.KeyPairGenerator.getInstance("RSA");
            rsa.initialize(1024);
            // A fresh 1024-bit RSA key pair is made, and its encoded private key is returned in
            // Base64, so each run signs with a key it made itself.
            return java.util.Base64.getEncoder().encodeToString(rsa.generateKeyPair().getPrivate().getEncoded());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app makes its RongCloudEvent once per process, on its Application: here each test has its own. */
    public static void chatEventsOnThisApp() throws Exception {
        // Clearing the static instance through reflection makes init build a new one bound to this
        // test's application, instead of reusing one from an earlier test.
        java.lang.reflect.Field made = RongCloudEvent.class.getDeclaredField("mRongCloudInstance");
        made.setAccessible(true);
        made.set(null, null);
        RongCloudEvent.init(app());
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Resolves the MAIN/LAUNCHER activity through the package manager and starts it. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        // Uses the first match; if there is none, get(0) throws.
        main.setClassName(app(), found.get(0).activityInfo.name);
        return start(main);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible before the first settle.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle(300);
        return controller.get();
    }

    /** Lets the main looper run for about the given time, answers from the server included. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            // Each pass advances the looper clock by 50 ms and runs whatever is due, then sleeps
            // 20 ms of real time so network threads can post their answers. The body always runs
            // at least once, so settle(0) still makes one pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Follows the activities the app starts until one of the given class is on top, or time runs out. */
    public static Activity follow(Activity current, Class<?> until, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!until.isInstance(current) && System.currentTimeMillis() < end) {
            // Reading a started intent consumes it; intents started from the application context
            // are checked second.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf((android.app.Application) app()).getNextStartedActivity();
            }
            // An intent without an explicit component is dropped, and the loop waits instead.
            if (next != null && next.getComponent() != null) {
                current = start(next);
            } else {
                settle(100);
            }
        }
        // When time runs out this may return an activity of another class, so callers must check
        // the type.
        return current;
    }

    /** The texts of every shown TextView in the window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree, so none of its children are
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the window into target/NAME.png and writes its texts to target/NAME.txt. */
    public static File snapshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        // Lays the window out at exactly 1080 by 1920 pixels, so every picture has the same size
        // whatever the configuration.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, resolved against the process's working directory.
        File dir = new File("target");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".txt"))) {
            // The first line is the activity class, followed by one shown text per line.
            out.write((activity.getClass().getName() + "\n" + String.join("\n", texts(activity)) + "\n").getBytes("UTF-8"));
        }
        return png;
    }
}
