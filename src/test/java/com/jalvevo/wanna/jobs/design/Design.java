/*
 * Shared helpers for the job tests: one ShopServer held in a static field, member login through
 * the app's own store, and starting, chaining and destroying Robolectric screens. Each test class
 * calls server() once before its tests, login() for a fresh phone number, start() or next() to
 * open screens, and close() after each test. Every started controller stays in a static list until
 * close() tears it down. The remaining helpers find views by id across a whole window and lay a
 * window out at 1080x1920 pixels.
 */
package com.jalvevo.wanna.jobs.design;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stubserver.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the design-and-measure job tests: the server, a logged-in member, screens. */
final class Design {

    static ShopServer server;
    /**
     * Starts at a clock-derived value below 1000000, so different runs begin at different numbers.
     * login() increments it once per member.
     */
    private static int seq = (int) (System.nanoTime() % 1000000);
    /**
     * Controllers started by start(), in start order, until close() destroys and clears them.
     */
    private static final List<ActivityController<?>> open = new ArrayList<>();

    private Design() {
    }

    static ShopServer server() {
        server = AppRunner.server();
        return server;
    }

    /** Registers a new member on the server and logs in through the app's own login call. */
    static String login() throws Exception {
        // Example: seq 41 becomes 42 and gives 13900000042. The modulo and the zero padding keep
        // the suffix at exactly eight digits.
        String phone = "139" + String.format("%08d", ++seq % 100000000);
        server.addMember(phone, "pw123456");
        // The store must be registered with the Dispatcher before the login call so that it
        // receives the result the loop below waits for.
        Dispatcher.get().register(UserAccountStore.get());
        UserAccountActionsCreator.get().userLogin(phone, "pw123456");
        // Polls up to 40 times, calling settle(100) between checks, until the store reports this
        // phone. The assertion then fails the test if it never did.
        for (int i = 0; i < 40 && !phone.equals(UserAccountStore.get().getMemberPhoneNo()); i++) AppRunner.settle(100);
        assertEquals("login failed", phone, UserAccountStore.get().getMemberPhoneNo());
        return phone;
    }

    /** Starts a screen with its callers' extras, keeping it so that close() can destroy it. */
    static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        // setClass overwrites the caller's intent component with type. setup() then drives the
        // screen from creation through to resumed.
        ActivityController<T> c = Robolectric.buildActivity(type, intent.setClass(AppRunner.app(), type)).setup();
        open.add(c);
        AppRunner.settle(600);
        return c.get();
    }

    /** Starts the screen the last one asked for. */
    static Activity next(Activity from) throws Exception {
        // Takes the intent from the shadow's queue of activities started by from. If from started
        // none, next is null and the following line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity a = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        AppRunner.settle(1000);
        return a;
    }

    /** Destroys the screens a test opened, so that they leave the Dispatcher. */
    static void close() {
        // Screens are torn down in the order they were opened, each step running the app's own
        // pause, stop and destroy callbacks.
        for (ActivityController<?> c : open) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        open.clear();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Fills the address form the measure button opened and confirms it; answers the form's error line. */
    static String fillMeasureAddress(String city, String district) throws Exception {
        Dialog form = dialog();
        ((TextView) form.findViewById(R.id.dialog_micro_measure_address_city_tv)).setText(city);
        ((TextView) form.findViewById(R.id.dialog_micro_measure_address_district_tv)).setText(district);
        ((TextView) form.findViewById(R.id.dialog_micro_measure_address_detail_tv)).setText("南京西路1号");
        form.findViewById(R.id.dialog_micro_measure_address_confirm_img).performClick();
        AppRunner.settle(800);
        // The error line is read after the settle, so the caller sees the form's answer to the
        // confirm.
        return ((TextView) form.findViewById(R.id.dialog_micro_measure_address_confirm_err_tv)).getText().toString();
    }

    /** Every view with this id under the root, in layout order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        // Preorder walk: the root itself can match, and a parent comes before its children, which
        // are visited in index order.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Lays the window out at phone size so that list rows exist. */
    static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        // EXACTLY specs force the window to 1080x1920 pixels whatever it asks for. The layout that
        // follows places it at the origin, and that pass is what makes adapter-backed lists create
        // their row views.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
