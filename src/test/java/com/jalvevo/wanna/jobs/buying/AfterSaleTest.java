/*
 * Covers after-sale actions on an order. A received order's detail leads to a repair page, whose
 * UnionPay button is driven through the page's JavaScript bridge; an unreceived order shows
 * neither repair nor remake; a return notice opened from the message centre leads to the refund
 * confirmation form, which accepts a submission only once; a wrong card number is refused. logIn
 * gives every test a fresh buyer, so phone names a member whose only order is the one that test
 * placed, and sub() reads that order back from the server. Server state such as order status and
 * an agreed return is set directly to reach the states the screens need.
 */
package com.jalvevo.wanna.jobs.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.MessageCenterActivity;
import com.jalvevo.wanna.activity.navigationDrawer.ConfirmRefundActivity;
import com.jalvevo.wanna.activity.navigationDrawer.NewOrderDetailActivity;
import com.jalvevo.wanna.activity.navigationDrawer.NoticeItemDetailActivity;
import com.jalvevo.wanna.activity.navigationDrawer.OrderRepariActivity;
import com.jalvevo.wanna.bean.navigationDrawer.NoticeInfoBean;
import com.jalvevo.wanna.stubserver.RoutesBuying;
import com.unionpay.uppay.PayActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J20: repair or remake a received order through its page, and confirm the return of goods for a refund from its notice. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /**
     * Phone of the buyer logged in before the current test; sub() uses it to fetch only that
     * member's orders.
     */
    private String phone;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void logIn() throws Exception {
        phone = Buyer.login();
    }

    private JSONObject sub() throws Exception {
        // The first sub-order of the first order group; this is correct because each test's buyer
        // places a single order.
        return new JSONArray(AppRunner.server().orders(phone)).getJSONObject(0).getJSONArray("orderList").getJSONObject(0);
    }

    /** The detail of a received order, as the pay result opens it. */
    private Activity receivedOrderDetail() throws Exception {
        String id = Buyer.order("G1");
        // Setting status 51 on the server is what makes this order count as received for the
        // screens below.
        AppRunner.server().setOrderStatus(id, "51");
        // The pay_result tag together with the id opens the detail the same way the pay result
        // screen does.
        Activity a = AppRunner.start(new Intent(AppRunner.app(), NewOrderDetailActivity.class).putExtra("tag", "pay_result").putExtra("id", id));
        // Gives the detail screen time to load the order before its buttons are checked.
        AppRunner.settle(1000);
        return a;
    }

    @Test
    public void receivedOrderIsSentForRepairThroughItsPage() throws Exception {
        Activity detail = receivedOrderDetail();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.redoBtn).getVisibility());
        detail.findViewById(R.id.repairBtn).performClick();
        Activity repair = AppRunner.follow(detail, OrderRepariActivity.class, 3000);
        assertTrue(AppRunner.texts(repair).contains("订单返修"));
        WebView web = repair.findViewById(R.id.web_real_store);
        // The WebView does not render pages in tests, so the URL it last loaded is fetched over
        // HTTP; the \A delimiter makes next() return the whole stream at once.
        String page = new Scanner(new URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("返修费用：￥49.90") && page.contains("状态：未申请"));
        // the page's UnionPay button: jsObj.postPayMessage("{...}")
        Matcher button = Pattern.compile("jsObj\\.postPayMessage\\((\"(?:[^\"\\\\]|\\\\.)*\")\\)'>银联支付").matcher(page);
        assertTrue(page, button.find());
        // Invoking the method registered under jsObj does exactly what the page's button would do
        // when clicked.
        Object bridge = shadowOf(web).getJavascriptInterface("jsObj");
        java.lang.reflect.Method post = bridge.getClass().getMethod("postPayMessage", String.class);
        post.setAccessible(true);
        // Wrapping the captured literal in brackets and parsing it as a JSON array unescapes it
        // into the raw string the page would pass.
        post.invoke(bridge, new JSONArray("[" + button.group(1) + "]").getString(0));
        AppRunner.settle(1000);
        // The pay plugin is started for a result; an intent naming PayActivity shows the payment
        // was handed on.
        ShadowActivity.IntentForResult plugin = shadowOf(repair).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), plugin.intent.getComponent().getClassName());
        JSONObject filed = sub().getJSONObject("repairOrder");
        // The server stores the repair request with status 11 and the fee shown on the page, while
        // reDo stays 0 because no remake was asked for.
        assertEquals("11", filed.getString("status"));
        assertEquals(49.9, filed.getDouble("fee"), 0.001);
        assertEquals("0", sub().getString("reDo"));
    }

    @Test
    public void unreceivedOrderOffersNoRepairOrRemake() throws Exception {
        String id = Buyer.order("G1");
        Activity detail = AppRunner.start(new Intent(AppRunner.app(), NewOrderDetailActivity.class).putExtra("tag", "pay_result").putExtra("id", id));
        AppRunner.settle(1000);
        // Seeing the goods name first shows the order has loaded, so the hidden buttons below are
        // not just a screen that is still empty.
        assertTrue(AppRunner.texts(detail).toString(), AppRunner.texts(detail).contains("商务白衬衫"));
        assertEquals(View.GONE, detail.findViewById(R.id.repairBtn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.redoBtn).getVisibility());
    }

    /** The return notice, opened from the message centre. */
    private Activity returnNotice() throws Exception {
        Activity messages = AppRunner.start(new Intent(AppRunner.app(), MessageCenterActivity.class));
        AppRunner.settle(800);
        // An entry ending in the status text shows the message centre has loaded before the notice
        // is searched for.
        assertTrue(AppRunner.texts(messages).toString(), AppRunner.texts(messages).stream().anyMatch(s -> s.endsWith(" 状态：待评价")));
        ListView list = messages.findViewById(R.id.message_center_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Notices are matched by the title in their NoticeInfoBean, not by position, and every
            // matching item is clicked.
            if ("退货通知".equals(((NoticeInfoBean) list.getAdapter().getItem(i)).getNotificationTitle())) {
                list.performItemClick(null, i, i);
            }
        }
        Activity a = AppRunner.follow(messages, NoticeItemDetailActivity.class, 3000);
        AppRunner.settle(800);
        return a;
    }

    @Test
    public void agreedReturnIsConfirmedWithBankAndCourierOnce() throws Exception {
        receivedOrderDetail();
        // Marking the return as agreed on the server for this order's salesId is what produces the
        // return notice read below.
        RoutesBuying.agreeReturn(AppRunner.server(), sub().getString("salesId"));
        Activity a = returnNotice();
        a.findViewById(R.id.tv_refund).performClick();
        Activity confirm = AppRunner.follow(a, ConfirmRefundActivity.class, 3000);
        ((EditText) confirm.findViewById(R.id.bank_card_number_et)).setText("6222020200112233446");
        ((EditText) confirm.findViewById(R.id.bank_address_et)).setText("工商银行上海分行");
        ((EditText) confirm.findViewById(R.id.account_person_et)).setText("张三");
        ((EditText) confirm.findViewById(R.id.courier_name_et)).setText("顺丰速运");
        ((EditText) confirm.findViewById(R.id.courier_number_et)).setText("SF1001");
        // Submitting first opens an AlertDialog, and the form is sent only when its positive
        // button is clicked.
        confirm.findViewById(R.id.tv_submit).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(1000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        JSONObject back = sub().getJSONObject("backGoods");
        // The server's backGoods record must carry confirm status 1 and exactly the bank, card and
        // courier values typed into the form.
        assertEquals("1", back.getString("memberConfirmStatus"));
        assertEquals("SF1001", back.getString("logisticsNum"));
        assertEquals("工商银行上海分行", back.getString("accountBank"));
        assertEquals("6222020200112233446", back.getString("account"));
        // Opening the notice again after confirming and pressing refund once more is refused with
        // a toast rather than a second form.
        returnNotice().findViewById(R.id.tv_refund).performClick();
        assertEquals("不能重复提交!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongBankCardNumberIsRefused() throws Exception {
        // Started directly with a backGoodsId and no other setup; only the card number is filled
        // in, and it differs from the number accepted above only in its last digit.
        Activity confirm = AppRunner.start(new Intent(AppRunner.app(), ConfirmRefundActivity.class).putExtra("backGoodsId", "BG1"));
        ((EditText) confirm.findViewById(R.id.bank_card_number_et)).setText("6222020200112233445");
        confirm.findViewById(R.id.tv_submit).performClick();
        assertEquals("您输入的银行卡号有误，请检查后重新输入！", ShadowToast.getTextOfLatestToast());
    }
}
