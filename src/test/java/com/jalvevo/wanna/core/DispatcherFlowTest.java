/*
 * Checks the path from request to screen end to end against the ShopServer: a creator's call, its
 * store's update, and the change event reaching a registered listener. Each test registers the
 * stores and a fresh Screen, triggers one or more creator calls, then waits for the event codes
 * the Screen collects. It then checks the state of the store and the server.
 */
package com.jalvevo.wanna.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.bean.NavigationCategoryBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.stores.HomePageStore.HomePageStoreChange;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore.OrderMeasureStoreChangeEvent;
import com.jalvevo.wanna.stubserver.ShopServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The spine the jobs rest on: an ActionsCreator's request to the shop server (HttpClientManager or
 * HttpUtil), the action through the Dispatcher to its Store, and the Store's change to a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatcherFlowTest {

    /** Stands for a screen registered with the Dispatcher. */
    public static class Screen {
        /**
         * Event codes in the order they arrive; JUnit makes a new test object, and so a new list,
         * for every test.
         */
        final List<Integer> events = new ArrayList<>();

        public void onEvent(HomePageStoreChange change) {
            events.add(change.getEvent());
        }

        public void onEvent(OrderMeasureStoreChangeEvent change) {
            events.add(change.getEvent());
        }
    }

    private static ShopServer server;
    private final Screen screen = new Screen();

    @BeforeClass
    public static void startServer() {
        server = AppRunner.server();
    }

    @Before
    public void register() {
        Dispatcher.get().register(HomePageStore.get());
        Dispatcher.get().register(OrderMeasureStore.get());
        Dispatcher.get().register(screen);
    }

    @After
    public void unregister() {
        // The stores stay registered between tests; only this test's screen is removed.
        Dispatcher.get().unregister(screen);
    }

    private void waitFor(int event) throws Exception {
        // Up to 50 settles of 100 ms, roughly five seconds, stopping as soon as the code arrives.
        for (int i = 0; i < 50 && !screen.events.contains(event); i++) {
            AppRunner.settle(100);
        }
        // The message lists every code received, which shows when a failure code came in place of
        // a success code.
        assertTrue("event " + event + " not received, got " + screen.events, screen.events.contains(event));
    }

    @Test
    public void aCreatorsAnswerReachesItsStoreAndTheScreen() throws Exception {
        HomePageActionsCreator.get().getNavigationList();
        waitFor(HomePageStoreChange.GET_NAVIGATION_LIST_SUCCESS);

        List<NavigationCategoryBean.DrawerItemsBean> items = HomePageStore.get().getNavigationCategoryBean()
                .getReturnData().getDrawerItems();
        assertFalse(items.isEmpty());
        // The first drawer category the server returns must come through unchanged, Chinese text
        // included.
        assertEquals("衬衫", items.get(0).getCategoryName());
    }

    @Test
    public void theServersRefusalReachesTheScreenWithItsReason() throws Exception {
        HomePageActionsCreator.get().memberRelation("NO-SUCH-MEMBER");
        waitFor(HomePageStoreChange.MEMBER_RELATION_FAILED);

        // The store keeps the server's reason with a msg: prefix, and no success event may arrive
        // alongside it.
        assertEquals("msg:推荐人不存在", HomePageStore.get().getMemberRelationFailedReason());
        assertFalse(screen.events.contains(HomePageStoreChange.MEMBER_RELATION_SUCCESS));
    }

    /** HttpUtil (xUtils) requests: a measurement booking cancelled, then refused a second time. */
    @Test
    public void httpUtilRequestsReachTheirStore() throws Exception {
        String phone = "13712340001";
        server.addMember(phone, "pw123456");
        Dispatcher.get().register(UserAccountStore.get());
        UserAccountActionsCreator.get().userLogin(phone, "pw123456");
        // This test waits for no login event; the store's phone number changing is the sign that
        // login finished.
        for (int i = 0; i < 50 && !phone.equals(UserAccountStore.get().getMemberPhoneNo()); i++) {
            AppRunner.settle(100);
        }
        String memberId = UserAccountStore.get().getMemberId();
        MeasureActionsCreator.get().queryNewOrder("张三", phone, "上海", memberId, "南京西路1号", "静安区");
        waitFor(OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_SUCCESS_ACTION);
        // The order id is read from the server's own record of the member.
        String orderId = new JSONObject(server.member(phone)).getJSONArray("measureOrders").getJSONObject(0).getString("orderId");

        MeasureActionsCreator.get().queryCancellation(memberId, 1, "时间不合适", "", orderId, null, null);
        waitFor(OrderMeasureStoreChangeEvent.CANCEL_OK_EVENT);
        // After the cancel, the server's record must hold status 10005.
        assertEquals("10005", new JSONObject(server.member(phone)).getJSONArray("measureOrders").getJSONObject(0).getString("orderStatus"));

        // Cancelling the same order a second time must be refused.
        MeasureActionsCreator.get().queryCancellation(memberId, 1, "时间不合适", "", orderId, null, null);
        waitFor(OrderMeasureStoreChangeEvent.CANCEL_NG_EVENT);
    }
}
