/*
 * Drives the app's buying and order screens under Robolectric against a stub server, then checks
 * both what the screens show and what the server recorded. Each test starts from a fresh Buyer
 * login, with the order store's chosen address and the account store's address list cleared, so no
 * address carries over from an earlier test. Helpers open the confirm screen from the cart, open
 * the order list and wait for its rows, tap a pay method by its shown name, and read the logged-in
 * member's orders from the server as JSON. A typical test sets up goods, an address or an order
 * status on the server, taps through the screens and dialogs, waits with AppRunner.settle or
 * follow for the async work, and then asserts on texts, started intents, toasts and the server's
 * order status.
 */
package com.jalvevo.wanna.jobs.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.ChoosePaymentActivity;
import com.jalvevo.wanna.activity.beautyClothing.CustomCompleteBuyActivity;
import com.jalvevo.wanna.activity.beautyClothing.NewOrderConfirmActivity;
import com.jalvevo.wanna.activity.homePage.ShoppingCartActivity;
import com.jalvevo.wanna.adapter.beautyClothing.NonPaymentOrderListAdapter;
import com.jalvevo.wanna.activity.navigationDrawer.MyBillActivity;
import com.jalvevo.wanna.activity.navigationDrawer.NewOrderListActivity;
import com.jalvevo.wanna.activity.navigationDrawer.OrderCommentActivity;
import com.jalvevo.wanna.activity.navigationDrawer.OrderSearchActivity;
import com.jalvevo.wanna.activity.navigationDrawer.OderSearchResultsActivity;
import com.jalvevo.wanna.activity.navigationDrawer.RefundDetailActivity;
import com.jalvevo.wanna.activity.navigationDrawer.NewOrderDetailActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MemberQrCodeActivity;
import com.jalvevo.wanna.bean.beautyClothing.CommentsBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.IndividualDialog;
import com.jalvevo.wanna.bean.MasterOrderBean;
import com.jalvevo.wanna.bean.PayInfoBean;
import com.jalvevo.wanna.jobs.Member;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.stubserver.RoutesBuying;
import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J18 confirm and pay, J19 track and manage orders, J20 refund detail, J21 review an order. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Phone of the member logged in before each test; order(i) and the server's member and order
     * lookups are keyed on it.
     */
    private String phone;

    @BeforeClass
    public static void server() {
        // Installs the buying routes on the shared stub server once, before any test of this class
        // runs.
        RoutesBuying.install(AppRunner.server());
    }

    @Before
    public void logIn() throws Exception {
        // A new login for every test, so orders, cart and coupons on the server start out empty
        // for that member.
        phone = Buyer.login();
        OrderStore.get().setmAddressInfoBean(null); // the address chosen for the member before
        // and the address list fetched for them, which a member without addresses never replaces
        java.lang.reflect.Field list = com.jalvevo.wanna.stores.UserAccountStore.class.getDeclaredField("addressInfoBeanList");
        // The field is reached by reflection, so renaming addressInfoBeanList in the store breaks
        // every test here with NoSuchFieldException.
        list.setAccessible(true);
        // Cleared on the instance that UserAccountStore.get() returns; without this,
        // orderCannotBeCommittedWithoutAnAddress could see an address list left by an earlier
        // test's member.
        list.set(com.jalvevo.wanna.stores.UserAccountStore.get(), null);
    }

    /**
     * Parses the server's order list for this phone fresh on each call, so a status read after a
     * tap reflects what the screen sent; i indexes that JSON array as the server returns it.
     */
    private JSONObject order(int i) throws Exception {
        return new org.json.JSONArray(AppRunner.server().orders(phone)).getJSONObject(i);
    }

    /** The order confirm screen as the cart opens it, for everything in the cart. */
    private Activity confirmFromCart() throws Exception {
        // G1 is added on top of anything the test already put in the cart, as the two-shop test
        // does with G3 before calling this.
        Buyer.addToCart("G1");
        Activity cart = AppRunner.start(new Intent(AppRunner.app(), ShoppingCartActivity.class));
        // The cart loads its items asynchronously; the checkbox and buy button only exist after
        // the wait.
        AppRunner.settle(1000);
        ((android.widget.CheckBox) cart.findViewById(R.id.item_no_payment_order_checkbox)).setChecked(true);
        cart.findViewById(R.id.fragment_shopping_cart_buy_tv).performClick();
        // follow waits up to 3000 ms for the cart to start the confirm screen and returns that
        // activity.
        return AppRunner.follow(cart, NewOrderConfirmActivity.class, 3000);
    }

    /** Taps the pay method row showing this name. */
    private static void choose(Activity pay, String method) throws Exception {
        RecyclerView methods = pay.findViewById(R.id.choose_payment_recyclerview);
        // Each position is scrolled into view and given time to bind, since
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        for (int i = 0; i < methods.getAdapter().getItemCount(); i++) {
            methods.scrollToPosition(i);
            AppRunner.settle(100);
            View row = methods.findViewHolderForAdapterPosition(i).itemView;
            // The match is on the row's shown name text, so the method list must be loaded before
            // this is called; the callers wait 800 ms first.
            if (method.equals(((TextView) row.findViewById(R.id.item_pay_method_name)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // Reached when no row's name equals the method, which makes a missing pay method fail the
        // test with a clear message.
        throw new AssertionError("no pay method " + method);
    }

    @Test
    public void orderIsCommittedAndItsUnionPayPaymentCancelledLeavesItUnpaid() throws Exception {
        // An address has to exist before the confirm screen opens, because the screen shows it in
        // order_confirm_address_tv.
        Buyer.addAddress();
        Activity confirm = confirmFromCart();
        AppRunner.settle(800);
        assertTrue(((TextView) confirm.findViewById(R.id.order_confirm_address_tv)).getText().toString().contains("南京西路 1 号"));
        confirm.findViewById(R.id.order_confirm_commit_btn).performClick();
        Activity pay = AppRunner.follow(confirm, ChoosePaymentActivity.class, 3000);
        AppRunner.settle(800);
        // The server holds the committed order with status 11, the same status the list test shows
        // as 待付款.
        assertEquals("11", order(0).getString("orderStatus"));
        // The pay screen receives the new order's master id as a one-element order_list, compared
        // through ArrayList.toString.
        assertEquals("[" + order(0).getString("masterOrderId") + "]", pay.getIntent().getStringArrayListExtra("order_list").toString());
        // G1 alone costs 499, shown as 应付金额：￥499.00.
        assertEquals("应付金额：￥499.00", ((TextView) pay.findViewById(R.id.choose_payment_amount_tv)).getText().toString());
        choose(pay, "银联");
        pay.findViewById(R.id.choose_payment_pay_btn).performClick();
        AppRunner.settle(1000);
        ShadowActivity.IntentForResult plugin;
        // Other activities may be started for a result before the plugin, so started intents are
        // skipped until one targets PayActivity or the queue runs out.
        do {
            plugin = shadowOf(pay).getNextStartedActivityForResult();
        } while (plugin != null && !PayActivity.class.getName().equals(plugin.intent.getComponent().getClassName()));
        assertTrue("the UnionPay plugin was not started", plugin != null);
        // The plugin activity is built and run for real, and its own result code and intent are
        // fed back to the pay screen as its onActivityResult answer.
        Activity answer = Robolectric.buildActivity(PayActivity.class, plugin.intent).setup().get();
        shadowOf(pay).receiveResult(plugin.intent, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        assertEquals("付款取消！", ((TextView) pay.findViewById(R.id.choose_payment_result_tv)).getText().toString());
        // A cancelled payment leaves the server's order at 11.
        assertEquals("11", order(0).getString("orderStatus"));
    }

    @Test
    public void aCartFromTwoShopsMakesTwoOrdersAtTheSumsShown() throws Exception {
        Buyer.addAddress();
        // G3, a 102 jacket of the other shop, earns that shop's 满 999 减 100
        Buyer.post("v2/{memberId}/shoppingCart/trade", Buyer.goods("G3").replace("\"categoryId\":\"101\"", "\"categoryId\":\"102\""));
        Activity confirm = confirmFromCart();
        AppRunner.settle(800);
        // The confirm screen's total 合计：￥1998.00 covers both shops.
        assertEquals("合计：￥1998.00", ((TextView) confirm.findViewById(R.id.order_confirm_total_tv)).getText().toString());
        confirm.findViewById(R.id.order_confirm_commit_btn).performClick();
        AppRunner.follow(confirm, ChoosePaymentActivity.class, 3000);
        ListView shops = confirm.findViewById(R.id.order_confirm_listview);
        // Each shop row's PayInfoBean total is compared with order(i)'s totalPrice by compareTo,
        // so scale differences such as 499 against 499.00 do not fail it.
        for (int i = 0; i < 2; i++) {
            PayInfoBean shop = (PayInfoBean) shops.getAdapter().getItem(i);
            assertEquals(0, shop.getStorePayTotalPrice().compareTo(new java.math.BigDecimal(order(i).getString("totalPrice"))));
        }
        // Only order(0)'s discount is checked here.
        assertEquals(100, order(0).getInt("discount"));
    }

    @Test
    public void orderCannotBeCommittedWithoutAnAddress() throws Exception {
        Activity confirm = confirmFromCart();
        AppRunner.settle(800);
        confirm.findViewById(R.id.order_confirm_commit_btn).performClick();
        // Without an address the commit is stopped on the client with a toast, and the server's
        // order list stays the empty JSON array.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", AppRunner.server().orders(phone));
    }

    private Activity orders() throws Exception {
        // Nulling the customization resources makes the list load them itself, as the existing
        // comment says.
        CustomizationStore.get().setCustomizationAllResource(null); // as after a fresh start: the list first loads them
        Activity a = AppRunner.start(new Intent(AppRunner.app(), NewOrderListActivity.class).putExtra("tag", 0));
        // Polls up to 40 times at 100 ms, about 4 s, until the pull-to-refresh list exists and has
        // a row; it returns even if none appeared, leaving the test's assertions to fail.
        for (int i = 0; i < 40 && (a.findViewById(R.id.order_listview) == null || rows(a).getChildCount() == 0); i++) {
            AppRunner.settle(100);
        }
        return a;
    }

    private static void confirmDialog() {
        // Taps the positive button of the newest AlertDialog, which the list's cancel and
        // confirm-receipt buttons show before they send anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The list's own title-bar keys leave the popup key free: a finger's tap on it opens the popup, its rows once. */
    @Test
    public void titleBarPopupKeyTakesATap() throws Exception {
        Activity list = orders();
        android.view.ViewGroup bar = (android.view.ViewGroup) list.findViewById(R.id.title_bar_title_root_layout);
        // Six children only if the title bar was built once; a second build would add the keys
        // again.
        assertEquals(6, bar.getChildCount()); // back, title, red dot, popup, search and date keys: the bar is built once
        View key = bar.getChildAt(3); // after back, title, red dot
        int[] at = new int[2];
        key.getLocationInWindow(at);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // A real DOWN and UP pair at the key's centre, sent through the root view, checks that
            // touch dispatch reaches the key and that no other view takes the tap; performClick
            // would skip that path.
            key.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + key.getWidth() / 2f, at[1] + key.getHeight() / 2f, 0));
        }
        AppRunner.settle(200);
        android.widget.PopupWindow popup = shadowOf((android.app.Application) AppRunner.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's content has five children, so its rows were added once.
        assertEquals(5, ((android.view.ViewGroup) popup.getContentView().findViewById(R.id.titlebar_popupwindow_ll)).getChildCount()); // home, chat, drawer and the two lines
    }

    @Test
    public void unpaidOrderIsListedAndCancelled() throws Exception {
        // Buyer.order makes an order that the list shows as 待付款.
        Buyer.order("G1");
        Activity list = orders();
        assertTrue(AppRunner.texts(list).contains("待付款"));
        list.findViewById(R.id.order_cancel).performClick();
        confirmDialog();
        AppRunner.settle(1500);
        // Cancelling moves the server's order from 11 to 01, and the list then shows 已取消.
        assertEquals("01", order(0).getString("orderStatus"));
        assertTrue(AppRunner.texts(list).contains("已取消"));
    }

    @Test
    public void signedOrderIsConfirmedAsReceived() throws Exception {
        String id = Buyer.order("G1");
        // Status 41 makes the list show the order_makesure button this test taps.
        AppRunner.server().setOrderStatus(id, "41");
        Activity list = orders();
        list.findViewById(R.id.order_makesure).performClick();
        confirmDialog();
        AppRunner.settle(1500);
        // Confirming receipt moves the order to 51, which the list shows as 待评价.
        assertEquals("51", order(0).getString("orderStatus"));
        assertTrue(AppRunner.texts(list).contains("待评价"));
    }

    @Test
    public void refundedOrderShowsWhatWasPaidAndReturnsItToTheBalance() throws Exception {
        // With a balance of 500, paying 449 leaves 51, and the refund brings it back to the 500
        // checked below.
        AppRunner.server().topUp(phone, 500);
        Buyer.addAddress();
        // G1 (499) with the ¥50 welcome coupon, paid from the balance
        String coupon = new JSONObject(AppRunner.server().member(phone)).getJSONArray("coupons").getJSONObject(0).getString("couponId");
        String id = new JSONObject(Buyer.post("v2/{memberId}/shoppingCart/order",
                Buyer.goods("G1").replace("{\"goods\"", "{\"couponId\":\"" + coupon + "\",\"goods\""))).getString("returnData");
        // Pays the order through the API with pay method id 3, which the comment above calls the
        // balance.
        Buyer.post("v2/tradeOrder/{memberId}/orderPay", "{\"orderId\":\"" + id + "\",\"payMethodId\":\"3\"}");
        // Status 02 is what makes the list show the refund button for this order.
        AppRunner.server().setOrderStatus(id, "02");
        Activity list = orders();
        list.findViewById(R.id.refundBtn).performClick();
        Activity a = AppRunner.follow(list, RefundDetailActivity.class, 3000);
        AppRunner.settle(1000);
        assertEquals("449", ((TextView) a.findViewById(R.id.tv_bill_detail_sum)).getText().toString());
        assertEquals("已退款", ((TextView) a.findViewById(R.id.tv_bill_detail_status)).getText().toString());
        assertEquals(500, new JSONObject(AppRunner.server().member(phone)).getDouble("balance"), 0.001);
        Activity bills = AppRunner.start(new Intent(AppRunner.app(), MyBillActivity.class));
        ListView all = bills.findViewById(R.id.list_my_bill);
        // Waits up to 3 s until the bill list holds at least one row beyond its header and footer
        // views.
        Member.until(() -> all.getAdapter().getCount() > all.getHeaderViewsCount() + all.getFooterViewsCount(), 3000);
        // Rows are read through the adapter with the header offset; the refund row comes first and
        // the 购物- payment row after it.
        View row = all.getAdapter().getView(all.getHeaderViewsCount(), null, all);
        assertEquals("退款", ((TextView) row.findViewById(R.id.tv_item_fragment_my_bill_name)).getText().toString());
        assertEquals("+￥449.00", ((TextView) row.findViewById(R.id.tv_item_fragment_my_bill_price)).getText().toString());
        View paid = all.getAdapter().getView(all.getHeaderViewsCount() + 1, null, all);
        assertTrue(((TextView) paid.findViewById(R.id.tv_item_fragment_my_bill_name)).getText().toString().startsWith("购物-"));
        assertEquals("-￥449.00", ((TextView) paid.findViewById(R.id.tv_item_fragment_my_bill_price)).getText().toString());
    }

    @Test
    public void refundDetailOfAnOrderWithoutRefundShowsTheServersReason() throws Exception {
        Buyer.order("G1");
        // salesId of the first sub-order is passed as orderId, since the refund detail screen
        // looks refunds up by that id.
        String salesId = order(0).getJSONArray("orderList").getJSONObject(0).getString("salesId");
        AppRunner.start(new Intent(AppRunner.app(), RefundDetailActivity.class).putExtra("orderId", salesId));
        AppRunner.settle(1000);
        // The screen shows the server's own message as a toast when the order has no refund.
        assertEquals("该订单没有退款", ShadowToast.getTextOfLatestToast());
    }

    private static ListView rows(Activity list) {
        // The order list is a PullToRefreshListView; its inner ListView holds the rows, with
        // header views before them.
        return ((PullToRefreshListView) list.findViewById(R.id.order_listview)).getRefreshableView();
    }

    @Test
    public void tappingAnOrderOpensItsDetail() throws Exception {
        Buyer.order("G1");
        Activity list = orders();
        ListView rows = rows(list);
        // The first order row sits after the header views, so both the child index and the
        // position start at the header count.
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(first), first, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the whole MasterOrderBean as a Serializable extra, and its id
        // must match the server's order.
        assertEquals(order(0).getString("masterOrderId"), ((MasterOrderBean) next.getSerializableExtra("masterOrderBean")).getMasterOrderId());
    }

    @Test
    public void orderSearchOverASingleDayOpensTheResults() throws Exception {
        Activity search = AppRunner.start(new Intent(AppRunner.app(), OrderSearchActivity.class));
        TextView end = search.findViewById(R.id.tv_end_time);
        ((TextView) search.findViewById(R.id.tv_start_time)).setText(end.getText()); // today to today
        search.findViewById(R.id.btn_search_ok).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(OderSearchResultsActivity.class.getName(), next.getComponent().getClassName());
        // The start time reaches the results screen as the same text the screen showed.
        assertEquals(end.getText().toString(), next.getStringExtra("startTime"));
    }

    @Test
    public void receivedOrderIsReviewed() throws Exception {
        // Grades, texts and expected order indexes line up: pass i makes a new order, grades it
        // grades[i] with words[i] and checks order(i).
        int[] grades = {R.id.orderCommentNiceRadioButton, R.id.orderCommentOrdinaryRadioButton, R.id.orderCommentBadRadioButton};
        String[] words = {"面料很好，合身", "一般，袖子偏长", "做工差，开线了"};
        android.net.Uri photo = android.net.Uri.parse("file:///sdcard/DCIM/shirt.jpg");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 40×30 PNG is needed because the comment screen decodes the picture it is handed.
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        for (int i = 0; i < grades.length; i++) {
            // Each pass creates a new G1 order and sets it to 51, the status that shows the rating
            // button.
            AppRunner.server().setOrderStatus(Buyer.order("G1"), "51");
            Activity list = orders();
            list.findViewById(R.id.orderRatingBtn).performClick();
            Activity a = AppRunner.follow(list, OrderCommentActivity.class, 3000);
            ((EditText) a.findViewById(R.id.orderCommentContent)).setText(words[i]);
            assertTrue(AppRunner.texts(a).containsAll(java.util.Arrays.asList("Bad", "Ordinary", "Nice")));
            a.findViewById(grades[i]).performClick();
            if (i == 1) { // the Ordinary review adds a picture: the add cell, and the photo chooser's answer
                // The content resolver answers the fake photo uri with the PNG bytes, so the
                // screen can read the picture without a real file.
                shadowOf(a.getContentResolver()).registerInputStreamSupplier(photo, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
                android.widget.GridView pictures = a.findViewById(R.id.orderCommentGridView);
                Object shown = pictures.getAdapter();
                // Position 0 of the picture grid is the add cell; tapping it starts the photo
                // chooser, answered here with the uri in EXTRA_RETURN_RESULT.
                pictures.performItemClick(null, 0, 0);
                shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                        new Intent().putParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT, new java.util.ArrayList<>(java.util.Arrays.asList(photo))));
                AppRunner.settle(300);
                // the row shown again takes a new picture grid; the one it replaced takes no more events
                assertTrue(pictures.getAdapter() != shown && !de.greenrobot.event.EventBus.getDefault().isRegistered(shown));
            }
            a.findViewById(R.id.order_comment_commit_btn).performClick();
            AppRunner.settle(1000);
            // A submitted review moves the order to 61, and the screen toasts 评价成功 and finishes.
            assertEquals("61", order(i).getString("orderStatus"));
            assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
        // the product's comments page, as the product page opens it: Nice is 好评, Ordinary 中评 and 有图, Bad 差评
        Activity c = AppRunner.start(new Intent(AppRunner.app(), com.jalvevo.wanna.activity.beautyClothing.ShowCommentsActivity.class).putExtra("goodsId", "G1"));
        // Waits up to 3 s for the tab counts to load before checking them.
        Member.until(() -> AppRunner.texts(c).toString().contains("好评("), 3000);
        assertTrue(AppRunner.texts(c).toString(), AppRunner.texts(c).containsAll(java.util.Arrays.asList("全部评价(3)", "好评(1)", "中评(1)", "差评(1)", "有图(1)")));
        int[] tabs = {R.id.comments_good, R.id.comments_normal, R.id.comments_bad, R.id.comments_withpic, R.id.comments_all};
        // Expected contents per tab, in the same order as tabs: the Ordinary text appears both in
        // 中评 and in 有图, and the 全部 tab lists all three.
        String[][] listed = {{words[0]}, {words[1]}, {words[2]}, {words[1]}, words};
        for (int t = 0; t < tabs.length; t++) {
            AppRunner.settle(1000); // past the screen's guard against a fast second tap
            c.findViewById(tabs[t]).performClick();
            AppRunner.settle(1000);
            android.widget.ListAdapter rows = ((ListView) c.findViewById(R.id.comments_list)).getAdapter();
            java.util.List<String> shown = new java.util.ArrayList<>();
            for (int r = 0; r < rows.getCount(); r++) {
                // Only EvaluationList items are counted, so any other item type in the adapter is
                // skipped.
                if (rows.getItem(r) instanceof CommentsBean.EvaluationList) shown.add(((CommentsBean.EvaluationList) rows.getItem(r)).getEvaluationContent());
            }
            // Both lists are sorted, so the check ignores the order in which the server returns
            // reviews.
            java.util.Collections.sort(shown);
            java.util.List<String> expected = new java.util.ArrayList<>(java.util.Arrays.asList(listed[t]));
            java.util.Collections.sort(expected);
            assertEquals(expected, shown);
        }
    }

    @Test
    public void reviewRowScrolledOntoAnotherGoodsShowsThatGoodsWordsAndGrade() throws Exception {
        String ids = "";
        for (String g : new String[]{"G1", "G2", "G5"}) {
            // Three cart items' ids are joined with a leading comma that substring(1) drops,
            // giving a single order of three goods.
            ids += "," + new JSONObject(Buyer.addToCart(g)).getJSONObject("returnData").getString("shoppingCartItemId");
        }
        Buyer.addAddress();
        AppRunner.server().setOrderStatus(new JSONObject(Buyer.post("v2/{memberId}/shoppingCart/order",
                "{\"shoppingCartItemIds\":\"" + ids.substring(1) + "\"}")).getString("returnData"), "51");
        Activity list = orders();
        list.findViewById(R.id.orderRatingBtn).performClick();
        Activity a = AppRunner.follow(list, OrderCommentActivity.class, 3000);
        ListView rows = a.findViewById(R.id.order_comment_listview);
        ((EditText) rows.getChildAt(0).findViewById(R.id.orderCommentContent)).setText("面料很好，合身");
        rows.getChildAt(0).findViewById(R.id.orderCommentNiceRadioButton).performClick();
        // Scrolling by the list's height moves the first goods out of view, so its row view is
        // reused for a later goods, as the existing comment says.
        rows.scrollListBy(rows.getHeight()); // the first goods scrolls away; its row comes back for the last goods
        AppRunner.settle(100);
        // The third goods' row is found by its position minus the first visible position.
        View last = rows.getChildAt(2 - rows.getFirstVisiblePosition());
        // A reused row must show the third goods' own empty text and unchecked grade, not the
        // first goods' input.
        assertEquals("", ((EditText) last.findViewById(R.id.orderCommentContent)).getText().toString());
        assertTrue(!((android.widget.RadioButton) last.findViewById(R.id.orderCommentNiceRadioButton)).isChecked());
        rows.scrollListBy(-rows.getHeight());
        AppRunner.settle(100);
        // Scrolling back must restore the first goods' text and grade from the adapter's stored
        // state.
        assertEquals("面料很好，合身", ((EditText) rows.getChildAt(0).findViewById(R.id.orderCommentContent)).getText().toString());
        assertTrue(((android.widget.RadioButton) rows.getChildAt(0).findViewById(R.id.orderCommentNiceRadioButton)).isChecked());
    }

    @Test
    public void payingAnUnpaidOrderFromTheListAsksItsSum() throws Exception {
        Buyer.order("G1");
        Activity list = orders();
        list.findViewById(R.id.order_pay).performClick();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(ChoosePaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the order's sum as a BigDecimal extra; compareTo accepts any scale
        // of 499.
        assertEquals(0, new java.math.BigDecimal("499").compareTo((java.math.BigDecimal) pay.getSerializableExtra("payment")));
    }

    @Test
    public void unpaidOrderRowShowsTheUnitPriceOfATotalThatDoesNotDivideEvenly() throws Exception {
        OrderInfoBean order = new com.google.gson.Gson().fromJson("{\"orderId\":\"M1\",\"goodsCount\":3,\"totalPrice\":10,\"payment\":{\"payment\":10},"
                + "\"goods\":[{\"goodsName\":\"衬衫\",\"goodsType\":3,\"preview\":[\"\"],\"size\":{\"sizeType\":2}}]}", OrderInfoBean.class);
        // upDateTotalPrice is overridden to do nothing, so the adapter runs without the screen it
        // would update.
        NonPaymentOrderListAdapter rows = new NonPaymentOrderListAdapter(AppRunner.app(), java.util.Collections.singletonList(order)) {
            @Override
            public void upDateTotalPrice(boolean isChecked, int position) {
            }
        };
        View row = rows.getView(0, null, new android.widget.FrameLayout(AppRunner.app()));
        // A total of 10 over 3 goods shows a unit price of 3.33, written as ¥3.33  x3 with two
        // spaces.
        assertEquals("¥3.33  x3", ((TextView) row.findViewById(R.id.item_no_payment_order_total_price_tv)).getText().toString());
    }

    @Test
    public void shippedOrderShowsItsLogisticsTrace() throws Exception {
        String id = Buyer.order("G1");
        AppRunner.server().setOrderStatus(id, "21");
        // Statuses are set in sequence, 21 and then 31, so the server's trace gains each step.
        AppRunner.server().setOrderStatus(id, "31");
        Activity a = AppRunner.start(new Intent(AppRunner.app(), com.jalvevo.wanna.activity.navigationDrawer.LogisticsActivity.class).putExtra("id", id));
        TextView vendor = (TextView) a.findViewById(R.id.tv_logistics_name);
        // Waits up to 3 s for the carrier name to arrive before reading the rest of the screen.
        Member.until(() -> vendor.getText().length() > 0, 3000);
        assertEquals("顺丰速运", vendor.getText().toString());
        assertEquals("在途中", ((TextView) a.findViewById(R.id.tv_logistics_status)).getText().toString());
        ListView trace = (ListView) a.findViewById(R.id.listview_logistics);
        assertEquals(3, trace.getAdapter().getCount()); // submitted, paid, shipped
    }

    @Test
    public void theCustomGoodsScreenOfTheCartShowsTheGoodsAndMakesItsPayForMeQrFromThem() throws Exception {
        Buyer.addAddress();
        // its parts as the factory's design sends them, without charges
        Buyer.post("v2/{memberId}/shoppingCart/trade", Buyer.goods("").replace("\"count\":1", "\"count\":1,\"goodsType\":2,\"goodsName\":\"商务白衬衫\"")
                .replace("\"design\":\"D101\",", "\"design\":\"D101\",\"positions\":{\"collar\":{\"code\":\"collar-1\",\"name\":\"温莎领\",\"position\":\"1\"}},"));
        Activity cart = AppRunner.start(new Intent(AppRunner.app(), ShoppingCartActivity.class));
        AppRunner.settle(1000);
        android.widget.ExpandableListView list = cart.findViewById(R.id.fragment_shopping_cart_listView);
        // The cart's first child view is built directly through the adapter to reach its detail
        // link.
        list.getExpandableListAdapter().getChildView(0, 0, true, null, new android.widget.FrameLayout(cart))
                .findViewById(R.id.item_shopping_cart_product_check_detail_tv).performClick();
        Activity screen = AppRunner.follow(cart, CustomCompleteBuyActivity.class, 3000);
        AppRunner.settle(1500);

        assertEquals("商务白衬衫", ((TextView) screen.findViewById(R.id.custom_complete_buy_tv_name)).getText().toString());
        assertEquals("面料：埃及长绒棉", ((TextView) screen.findViewById(R.id.custom_complete_buy_fabric)).getText().toString());
        assertTrue(AppRunner.texts(screen).contains("领型——温莎领"));
        // The order_pay view is hidden on this screen.
        assertEquals(View.GONE, screen.findViewById(R.id.order_pay).getVisibility());
        screen.findViewById(R.id.custom_complete_qrcode).performClick();
        AppRunner.settle(1000);
        // Tapping the QR key places the order on the server and starts the member QR screen with
        // it.
        Intent qr = shadowOf(screen).getNextStartedActivity();
        assertEquals(MemberQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(order(0).getString("masterOrderId"), ((OrderInfoBean) qr.getSerializableExtra("orderInfoBean")).getOrderId());
        // The placed order holds one G1.
        assertEquals("G1", order(0).getJSONArray("orderList").getJSONObject(0).getJSONArray("goods").getJSONObject(0).getString("goodsId"));
        assertEquals(1, order(0).getJSONArray("orderList").getJSONObject(0).getJSONArray("goods").getJSONObject(0).getInt("goodsCount"));
        // The screen's total text must equal the order's totalPrice formatted to two decimals.
        assertEquals(((TextView) screen.findViewById(R.id.custom_complete_buy_total_price_tv)).getText().toString(),
                String.format("¥%.2f", order(0).getDouble("totalPrice"))); // the order at the sum shown
    }

    @Test
    public void reviewedOrderShowsItsStatusInItsDetail() throws Exception {
        // An order set to 61 shows 已成交 at the end of its detail text.
        AppRunner.server().setOrderStatus(Buyer.order("G1"), "61");
        Activity list = orders();
        ListView rows = rows(list);
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(first), first, 0);
        Activity detail = AppRunner.follow(list, NewOrderDetailActivity.class, 3000);
        AppRunner.settle(800);
        String info = ((TextView) detail.findViewById(R.id.new_order_detail_info_tv)).getText().toString();
        assertTrue(info, info.endsWith("订单状态：已成交"));
    }

    @Test
    public void alipayPaymentIsCancelledAndTheOrderStaysUnpaidWithTheAppsMessage() throws Exception {
        // the app's texts, as the start screen downloads them
        HomePageActionsCreator.get().downLoadCopyWriting(AppRunner.server().domainUrl() + "c2mwebservice/files/copywritings.json", "1");
        // Polls up to 30 times at 100 ms, until the stored copywriting version is no longer the
        // default 0.
        for (int i = 0; i < 30 && "0".equals(SharedPreferenceUtil.getSharedStringData(AppRunner.app(), "copywriting_version_no", "0")); i++) {
            AppRunner.settle(100);
        }
        Buyer.addAddress();
        Activity confirm = confirmFromCart();
        AppRunner.settle(800);
        confirm.findViewById(R.id.order_confirm_commit_btn).performClick();
        Activity pay = AppRunner.follow(confirm, ChoosePaymentActivity.class, 3000);
        AppRunner.settle(800);
        choose(pay, "支付宝");
        pay.findViewById(R.id.choose_payment_pay_btn).performClick();
        // Waits up to 3 s for an IndividualDialog, the dialog the pay screen shows after the
        // Alipay attempt.
        for (int i = 0; i < 30 && !(ShadowDialog.getLatestDialog() instanceof IndividualDialog); i++) {
            AppRunner.settle(100);
        }
        assertEquals("订单尚未支付，可在我的订单中继续付款",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // After the cancelled payment the pay button stays enabled and the server's order stays at
        // 11.
        assertTrue(pay.findViewById(R.id.choose_payment_pay_btn).isEnabled());
        assertEquals("11", order(0).getString("orderStatus"));
    }
}
