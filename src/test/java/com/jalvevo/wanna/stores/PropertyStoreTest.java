/*
 * Checks that actions dispatched through the shared Dispatcher singleton update PropertyStore and
 * reach a listener as store-change events. The listener only records each change's event code, in
 * the order it arrives. The test registers the store and the listener, dispatches a balance action
 * and then a failure action, and checks the store's two fields and the two codes. It then
 * unregisters the listener.
 */
package com.jalvevo.wanna.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.jalvevo.wanna.actions.PropertyAction;
import com.jalvevo.wanna.bean.navigationDrawer.MiddleBankBalanceBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** What the wallet creator sends as PropertyAction reaches PropertyStore and its listeners. */
@RunWith(RobolectricTestRunner.class)
public class PropertyStoreTest {

    public static class Listener {
        final List<Integer> events = new ArrayList<>();

        public void onEvent(PropertyStore.PropertyStoreChange change) {
            events.add(change.getEvent());
        }
    }

    @Test
    public void propertyActionsReachTheStoreAndItsListeners() {
        Listener listener = new Listener();
        Dispatcher.get().register(PropertyStore.get());
        // The store is registered a second time here. Because exactly two events are asserted
        // below, this repeat must not double what the listener receives.
        Dispatcher.get().register(PropertyStore.get());
        Dispatcher.get().register(listener);
        MiddleBankBalanceBean balance = new MiddleBankBalanceBean();

        Dispatcher.get().dispatch(PropertyAction.type(174).bundle("fetch_balance_key", balance).build());
        Dispatcher.get().dispatch(PropertyAction.type(770000).bundle("fetch_balance_failed_reason", "no").build());

        // assertSame requires the store to keep the dispatched bean instance itself, not an equal
        // copy.
        assertSame(balance, PropertyStore.get().getBalanceBean());
        assertEquals("no", PropertyStore.get().getFetchBalanceFailedReason());
        assertEquals(2, listener.events.size());
        assertEquals(PropertyStore.PropertyStoreChange.STORE_BALANCE_SUCCESS, (int) listener.events.get(0));
        assertEquals(PropertyStore.PropertyStoreChange.STORE_BALANCE_FAILED, (int) listener.events.get(1));
        Dispatcher.get().unregister(listener);
    }
}
