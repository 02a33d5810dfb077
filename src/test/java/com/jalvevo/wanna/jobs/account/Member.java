/*
 * Gives the account tests their shared steps: a real log-in through the app's action creator,
 * starting screens through AppRunner while remembering them, typing and clicking by view id, and
 * polling. Every wait goes through waitFor, which settles the app 50 ms at a time until a Check
 * passes or the time runs out, and then fails the test. opened is static state filled by start and
 * emptied by releaseAll, so each test class calls releaseAll after every test.
 */
package com.jalvevo.wanna.jobs.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the account tests: the app's own log-in, opening screens, typing, waiting. */
final class Member {

    /**
     * The password every added member gets; tests compare what the server stores against it.
     */
    static final String PASSWORD = "abc12345";

    /**
     * A condition polled by waitFor; an exception it throws ends the wait and fails the test.
     */
    interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Every activity started through start, kept until releaseAll unregisters and forgets them;
     * being static, it spans tests until then.
     */
    private static final List<Activity> opened = new ArrayList<>();

    private Member() {
    }

    /** Adds the member on the shop server if new and logs in through UserAccountActionsCreator.userLogin. */
    static String logIn(String phone) throws Exception {
        // The member is added only when the server has no entry for the phone, so logging in the
        // same phone twice reuses its account.
        if (AppRunner.server().member(phone) == null) {
            AppRunner.server().addMember(phone, PASSWORD);
        }
        // Clearing first means the wait below can only end on a token from this log-in, not one
        // left over.
        UserAccountStore.get().clearUserInfo();
        // The store is registered so it receives the log-in result the action creator dispatches.
        Dispatcher.get().register(UserAccountStore.get());
        UserAccountActionsCreator.get().userLogin(phone, PASSWORD);
        waitFor(() -> !CommonMethodUtils.isMemberTokenEmpty(), 10000);
        return UserAccountStore.get().getMemberId();
    }

    /** Starts a screen as its callers do (the intent's extras) and keeps it to let it go later. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // setClass points the caller's intent at the given type while keeping the extras it
        // already carries.
        return (T) start(intent.setClass(AppRunner.app(), type));
    }

    static Activity start(Intent intent) throws Exception {
        Activity a = AppRunner.start(intent);
        opened.add(a);
        return a;
    }

    /**
     * Takes the screens of the finished test off the Dispatcher, so they don't answer later events,
     * and lets the app's double-tap guard forget this test's taps (each test's clock starts anew).
     */
    static void releaseAll() throws Exception {
        for (Activity a : opened) {
            Dispatcher.get().unregister(a);
        }
        opened.clear();
        // Resets the static lastClickTime through reflection; without it, the first tap of the
        // next test could fall inside the guard's window and be ignored.
        Field lastClick = CommonMethodUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    /**
     * Replaces the whole text at once; the view must be a TextView, EditText included, or the cast
     * fails.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // performClick runs the view's click handling directly, without touch events.
        a.findViewById(id).performClick();
    }

    /** Clicks the first shown view under root whose text is the given one. */
    static boolean clickText(View root, String text) {
        // Depth-first: the first TextView whose text matches is clicked and the search stops, the
        // result being what performClick returned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        // The loop only runs for a ViewGroup; for any other view the search ends here with false.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static String toast() {
        // The text of the most recent toast of the run, or null when none was shown, so it may be
        // an older toast than the one awaited.
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitFor(Check check, long millis) throws Exception {
        // The deadline is wall-clock time; with 10000 ms that is about 200 rounds of 50 ms
        // settling, and the check always runs at least once.
        long end = System.currentTimeMillis() + millis;
        boolean ok;
        while (!(ok = check.ok()) && System.currentTimeMillis() < end) {
            AppRunner.settle(50);
        }
        // ok holds the last result, so a check that turns true on the final round still passes.
        assertTrue("timed out waiting", ok);
    }

    /** The next activity the screen starts, waiting for the server's answer if needed. */
    static Intent next(Activity a, long millis) throws Exception {
        // The one-element array lets the lambda keep the intent it saw; getNextStartedActivity
        // takes that intent off Robolectric's queue, so a second call waits for a later start.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, millis);
        return next[0];
    }
}
