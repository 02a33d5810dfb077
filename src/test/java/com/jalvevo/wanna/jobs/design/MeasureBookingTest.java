/*
 * Tests the at-home measurement booking behind the measure button of GenderSelectActivity,
 * checking both the screen and what the stub server stored. Each test logs in a new member and
 * opens the screen in open(), so the server's measureOrders list starts empty. Bookings go through
 * the address dialog that Design.fillMeasureAddress fills. Beside a booking and its cancellation,
 * the tests check that unserved cities or districts are refused before anything is sent. They also
 * check that the server's reason for refusing a second booking reaches the store and a dialog.
 */
package com.jalvevo.wanna.jobs.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.activity.initialize.GenderSelectActivity;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.view.MeasureOrderInfoDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J22: book an at-home measurement with the floating measure button (the REST flow). */
@RunWith(RobolectricTestRunner.class)
public class MeasureBookingTest {

    /**
     * The member logged in by open(); orders() looks up the server's record by this phone.
     */
    private String phone;
    private GenderSelectActivity screen;

    @BeforeClass
    public static void startServer() {
        Design.server();
    }

    @Before
    public void open() throws Exception {
        phone = Design.login();
        screen = Design.start(GenderSelectActivity.class, new Intent());
    }

    @After
    public void close() {
        Design.close();
    }

    /** Fills the address form the measure button opens and confirms it. */
    private void book(String city, String district) throws Exception {
        // The click and the fill run without a settle between them, so the fill reads the dialog
        // this click showed as the latest one.
        screen.findViewById(R.id.fragment_my_btn_measure).performClick();
        Design.fillMeasureAddress(city, district);
    }

    private JSONArray orders() throws Exception {
        return new JSONObject(Design.server.member(phone)).getJSONArray("measureOrders");
    }

    @Test
    public void bookingReachesTheShopAndTheButtonThenShowsTheBooking() throws Exception {
        book("上海", "静安区");

        // The first order carries the city, district and detail line typed into the form, along
        // with the member's phone.
        JSONObject order = orders().getJSONObject(0);
        assertEquals("上海", order.getString("cityXd"));
        assertEquals("静安区", order.getString("countyXd"));
        assertEquals("南京西路1号", order.getString("addressDetailed"));
        assertEquals(phone, order.getString("phoneNo"));
        // With a booking held, a second click on the same button shows the booking's info dialog
        // instead of the form.
        screen.findViewById(R.id.fragment_my_btn_measure).performClick();
        Dialog info = Design.dialog();
        assertTrue(info instanceof MeasureOrderInfoDialog);
        assertEquals("已成功预约!\n请等待量体师与您联系",
                ((TextView) info.findViewById(R.id.dialog_measure_order_info_content)).getText().toString());
    }

    @Test
    public void cancellingTheBookingFromItsDialogCancelsItAtTheShop() throws Exception {
        book("上海", "静安区");
        screen.findViewById(R.id.fragment_my_btn_measure).performClick();
        Design.dialog().findViewById(R.id.dialog_measure_order_info_cancel).performClick();
        AppRunner.settle(800);

        assertEquals("量体订单取消成功", ShadowToast.getTextOfLatestToast());
        // The status must no longer be any of these three codes. After cancelling, the button
        // offers the address form again.
        assertTrue(!"10002 10003 10004".contains(orders().getJSONObject(0).getString("orderStatus")));
        screen.findViewById(R.id.fragment_my_btn_measure).performClick();
        assertTrue(Design.dialog().findViewById(R.id.dialog_micro_measure_address_confirm_img) != null);
    }

    @Test
    public void aCityOrDistrictWithoutTheServiceIsRefusedBeforeSending() throws Exception {
        // An unserved city with an empty district gets the city error. A served city with an
        // unserved district gets the district error, and neither reaches the server.
        book("拉萨", "");
        assertEquals("该城市未开通量体服务", ((TextView) Design.dialog()
                .findViewById(R.id.dialog_micro_measure_address_confirm_err_tv)).getText().toString());
        // The refused form stays open, so it is dismissed before the button opens a new one.
        Design.dialog().dismiss();
        book("上海", "朝阳区");
        assertEquals("该区域未开通量体服务", ((TextView) Design.dialog()
                .findViewById(R.id.dialog_micro_measure_address_confirm_err_tv)).getText().toString());
        assertEquals(0, orders().length());
    }

    @Test
    public void aSecondBookingIsRefusedWithTheShopsReason() throws Exception {
        // Both bookings go straight through the action creator for the same member. The server
        // keeps only the first, and its refusal text must end up both in the store and in a
        // failure dialog.
        MeasureActionsCreator.get().queryNewOrder("张三", phone, "上海", UserAccountStore.get().getMemberId(), "南京西路1号", "静安区");
        AppRunner.settle(600);
        MeasureActionsCreator.get().queryNewOrder("张三", phone, "上海", UserAccountStore.get().getMemberId(), "南京西路2号", "静安区");
        AppRunner.settle(600);

        assertEquals(1, orders().length());
        assertEquals("已存在预约, 不能重复预约", OrderMeasureStore.get().getMeasureOrderErrMsg());
        assertEquals("已存在预约, 不能重复预约", ((TextView) Design.dialog()
                .findViewById(R.id.measure_address_order_fail_toast_tv)).getText().toString());
    }
}
