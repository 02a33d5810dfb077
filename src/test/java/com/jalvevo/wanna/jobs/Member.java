/*
 * Creates members and logs them in for tests through the app's own login action, waiting on the
 * user account store rather than on an event.
 */
package com.jalvevo.wanna.jobs;

import static org.junit.Assert.assertEquals;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;

/** A fresh member on the shop server, logged in through the app's own login call. */
public final class Member {
    /**
     * Seeded from the clock so that repeated runs pick different numbers; next 123456 gives phone
     * 13900123456.
     */
    private static int next = (int) (System.nanoTime() % 1000000);

    public static String login() throws Exception {
        String phone = "139" + String.format("%08d", next++ % 100000000);
        AppRunner.server().addMember(phone, "pw123456");
        return login(phone);
    }

    public static String login(String phone) throws Exception {
        Dispatcher.get().register(UserAccountStore.get());
        UserAccountActionsCreator.get().userLogin(phone, "pw123456");
        // Waits up to three seconds for the store to show this phone, then asserts that it does.
        until(() -> phone.equals(UserAccountStore.get().getMemberPhoneNo()), 3000);
        assertEquals(phone, UserAccountStore.get().getMemberPhoneNo());
        return phone;
    }

    /** Runs the main looper until the condition holds or the time is up. */
    public static void until(java.util.function.BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // Checks the condition before each 100 ms settle, so a condition that already holds costs
        // no waiting.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            AppRunner.settle(100);
        }
    }
}
