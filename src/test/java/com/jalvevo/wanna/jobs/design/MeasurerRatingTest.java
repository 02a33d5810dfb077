/*
 * Drives the post-measurement rating flow under Robolectric against the test server that
 * Design.server() starts once per class, with Design.close() run after each test. The helper rate
 * logs a member in and books a measurement through MeasureActionsCreator, and can mark it measured
 * on the server. It then opens MeasureComConfirmActivity on an order bean and a tailor bean passed
 * as intent extras. Tests tap that screen's controls and read the member's record back from the
 * server through order(), so the assertions check what was stored and not only what the screen
 * shows. The last test instead feeds OrderMeasureStore through the Dispatcher and opens
 * MeasureCommentActivity.
 */
package com.jalvevo.wanna.jobs.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.MeasureAction;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.activity.measure.MeasureComConfirmActivity;
import com.jalvevo.wanna.activity.measure.MeasureCommentActivity;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.bean.measure.Measurer;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.view.CommentConfirmDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J25, the part that runs without the Firebase cloud: rating the tailor after the measurement
 * (MeasureComConfirmActivity, reached from MeasureCommentActivity with the order and the tailor).
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurerRatingTest {

    /**
     * Set by rate or by the last test's login and read by order(), so each test must assign it
     * before calling order().
     */
    private String phone;

    @BeforeClass
    public static void startServer() {
        Design.server();
    }

    @After
    public void close() {
        Design.close();
    }

    /** A member's booking, measured (or not yet) by the tailor; the rating screen opened on it. */
    private MeasureComConfirmActivity rate(boolean measured) throws Exception {
        phone = Design.login();
        // Uses the member id that UserAccountStore holds after the login on the line above, so the
        // login has to come first.
        MeasureActionsCreator.get().queryNewOrder("张三", phone, "上海", UserAccountStore.get().getMemberId(), "南京西路1号", "静安区");
        AppRunner.settle(500);
        // Left out when measured is false; the second test relies on the unfinished measurement to
        // get its submission refused.
        if (measured) Design.server.finishMeasurement(phone);
        JSONObject booked = new JSONObject(Design.server.member(phone)).getJSONArray("measureOrders").getJSONObject(0);
        // Only orderId comes from the server; the other fields are fixed, including orderStatus,
        // so the screen sees the same order in both tests and only the server's state differs.
        MeasureOrderFirebase order = new Gson().fromJson(new JSONObject().put("orderId", booked.getString("orderId"))
                .put("memberId", UserAccountStore.get().getMemberId()).put("city", "上海").put("orderStatus", 10006).toString(), MeasureOrderFirebase.class);
        // Gson's fromJson reads leniently, which accepts this single-quoted JSON with unquoted
        // keys.
        Measurer tailor = new Gson().fromJson("{measurerName:'陈师傅',phoneNo:'13700000001',gender:1}", Measurer.class);
        // The extras go under "order" and "measurer", the keys the rating screen is opened with.
        return Design.start(MeasureComConfirmActivity.class, new Intent().putExtra("order", order).putExtra("measurer", tailor));
    }

    /**
     * Re-reads the member from the server on each call, so it reflects any evaluation stored since
     * rate.
     */
    private JSONObject order() throws Exception {
        return new JSONObject(Design.server.member(phone)).getJSONArray("measureOrders").getJSONObject(0);
    }

    @Test
    public void theStarsTagsAndWordsReachTheShop() throws Exception {
        MeasureComConfirmActivity screen = rate(true);
        ((RatingBar) screen.findViewById(R.id.activity_measure_com_confirm_ratingBar)).setRating(5);
        TextView tag = (TextView) screen.findViewById(R.id.activity_measure_com_confirm_select_item1_tv);
        assertEquals("准时", tag.getText().toString());
        tag.performClick();
        ((TextView) screen.findViewById(R.id.measure_com_comfirm_ed)).setText("量得很仔细");
        screen.findViewById(R.id.measure_comconfirm_btn).performClick();
        // Waits for the submission to reach the server before the stored evaluation is read back.
        AppRunner.settle(600);

        // The stored evaluation holds the star count as mark, the chosen tag texts in the contents
        // array and the typed words as remark.
        JSONObject rated = order().getJSONObject("evaluation");
        assertEquals(5, rated.getInt("mark"));
        assertEquals("准时", rated.getJSONArray("contents").getString(0));
        assertEquals("量得很仔细", rated.getString("remark"));
        assertTrue(Design.dialog() instanceof CommentConfirmDialog);
    }

    @Test
    public void withoutStarsOrBeforeTheMeasurementNothingIsRated() throws Exception {
        MeasureComConfirmActivity screen = rate(false);
        screen.findViewById(R.id.measure_comconfirm_btn).performClick();
        AppRunner.settle(300);
        assertEquals("请至少评价星级", ShadowToast.getTextOfLatestToast());
        ((RatingBar) screen.findViewById(R.id.activity_measure_com_confirm_ratingBar)).setRating(4);
        screen.findViewById(R.id.measure_comconfirm_btn).performClick();
        AppRunner.settle(600);

        assertEquals("操作失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(order().has("evaluation"));
    }

    /** The page after the measurement, opened on an order already marked done, shows its tailor and leads to the rating. */
    @Test
    public void aDoneOrdersPageShowsTheTailorAndLeadsToTheRating() throws Exception {
        phone = Design.login();
        MeasureOrderFirebase order = new Gson().fromJson(new JSONObject().put("orderId", "m1").put("memberId", UserAccountStore.get().getMemberId())
                .put("city", "上海").put("orderStatus", 10006).toString(), MeasureOrderFirebase.class);
        Measurer tailor = new Gson().fromJson("{measurerName:'陈师傅',phoneNo:'13700000001',gender:1}", Measurer.class);
        // what the order's and the tailor's Firebase listeners hand the store
        Dispatcher.get().register(OrderMeasureStore.get());
        Dispatcher.get().dispatch(MeasureAction.type(ActionsConst.MEASURE_ORDER_INFO_UPDATE_ACTION).bundle("key_update_order_data", order).build());
        Dispatcher.get().dispatch(MeasureAction.type(ActionsConst.MEASURE_MEASURER_INFO_UPDATE_ACTION).bundle("key_update_measurer_data", tailor).build());
        // Opened with an empty Intent, so the page can only get the order and the tailor from the
        // store filled above.
        MeasureCommentActivity page = Design.start(MeasureCommentActivity.class, new Intent());

        // Expects the tailor's name with a "Mr." prefix.
        assertEquals("Mr.陈师傅", ((TextView) page.findViewById(R.id.measure_comment_name)).getText().toString());
        page.findViewById(R.id.measure_comment_btn1).performClick();
        assertTrue(Design.next(page) instanceof MeasureComConfirmActivity);
        // Resets the store's measurement data at the end so the order and tailor set above do not
        // carry into later tests.
        Dispatcher.get().dispatch(MeasureAction.type(ActionsConst.MEASURE_REINIT_DATA_ACTION).build());
    }
}
