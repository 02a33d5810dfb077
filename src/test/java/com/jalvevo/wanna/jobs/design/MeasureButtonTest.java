/*
 * Runs the measure booking from the floating button on tab 2 of NewHomePageActivity, checked
 * against the stub server. It covers a refused city, a booking in a served one, the booking's info
 * dialog and its cancellation. The button is driven with raw touch events instead of performClick.
 */
package com.jalvevo.wanna.jobs.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.view.MeasureOrderInfoDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J22: the floating measure button of the home's tab 2 books, shows and cancels a measurement. */
@RunWith(RobolectricTestRunner.class)
public class MeasureButtonTest {

    @BeforeClass
    public static void startServer() {
        Design.server();
    }

    @After
    public void close() {
        Design.close();
    }

    /** A tap: the button answers touches itself. */
    private static void tap(View button) {
        long t = SystemClock.uptimeMillis();
        // Both events share one down time and hit (5, 5) inside the button. The up comes 50 later
        // on the uptime clock, making a single short press.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void theButtonBooksInAServedCityShowsTheBookingAndCancelsIt() throws Exception {
        String phone = Design.login();
        Activity home = Design.start(NewHomePageActivity.class, new Intent());
        // The button belongs to the custom-made tab, so that tab is chosen and given time to load
        // before the button is looked up.
        home.findViewById(R.id.main_tab_custom_made).performClick();
        AppRunner.settle(1000);
        View button = home.findViewById(R.id.custom_measure_float_btn);

        tap(button);
        assertEquals("该城市未开通量体服务", Design.fillMeasureAddress("拉萨", ""));
        Design.dialog().dismiss();
        tap(button);
        Design.fillMeasureAddress("上海", "静安区");
        JSONObject order = new JSONObject(Design.server.member(phone)).getJSONArray("measureOrders").getJSONObject(0);
        assertEquals("静安区", order.getString("countyXd"));
        // With a booking held, the same tap shows the info dialog instead of the address form.
        tap(button);
        assertTrue(Design.dialog() instanceof MeasureOrderInfoDialog);
        Design.dialog().findViewById(R.id.dialog_measure_order_info_cancel).performClick();
        AppRunner.settle(800);
        assertEquals("量体订单取消成功", ShadowToast.getTextOfLatestToast());
        order = new JSONObject(Design.server.member(phone)).getJSONArray("measureOrders").getJSONObject(0);
        // After cancelling, the order's status must be none of these three codes.
        assertTrue(!"10002 10003 10004".contains(order.getString("orderStatus")));
    }
}
