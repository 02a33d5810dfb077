/*
 * Covers a sales member's two earning paths: applying for discount cards, and earning commission
 * on the paid orders of members bound to them. The second test builds the whole chain on the stub
 * server. It binds a buyer to the seller, posts an address and an order as the buyer with the
 * app's own HTTP client, marks the order paid as the seller, and then reads the cash detail, the
 * balance screen, a withdrawal and a refund. Commission is checked as 5% of the order's
 * totalPrice, formatted to two places, on every screen. The bill-list helper reads name and amount
 * pairs from a chosen pager page.
 */
package com.jalvevo.wanna.jobs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.jobs.Member;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.activity.initialize.VerificationActivity;
import com.jalvevo.wanna.activity.navigationDrawer.BalanceActivity;
import com.jalvevo.wanna.activity.navigationDrawer.MyBillActivity;
import com.jalvevo.wanna.activity.navigationDrawer.WithdrawalResultActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.CashDetailActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MarketingMemberActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.view.CouponsCommonTipDialog;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J41: a sales member applies for discount cards and earns on the paid orders of the members bound to them, into their cash balance. */
@RunWith(RobolectricTestRunner.class)
public class MarketingCouponTest {
    /**
     * Shared between post and its callback, which writes either the response or a failure text;
     * post resets it to null first so an earlier answer is never taken as this one.
     */
    private final String[] answer = new String[1];

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /** Posts with the app's own HTTP client (as the order confirmation does). */
    private String post(String url, String json) throws Exception {
        answer[0] = null;
        HttpClientManager.postRequest(url, json, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                answer[0] = response;
            }

            @Override
            public void onFailure(Request request, String reason) {
                answer[0] = "failed: " + reason;
            }
        });
        // A failure is stored as text starting with "failed", so the assertion after the wait
        // fails with the reason as its message.
        Member.until(() -> answer[0] != null, 3000);
        assertTrue(answer[0], answer[0] != null && !answer[0].startsWith("failed"));
        return answer[0];
    }

    private static String discounts(Activity marketing) {
        return ((TextView) marketing.findViewById(R.id.marketing_member_discounts_num_tv)).getText().toString();
    }

    @Test
    public void appliedDiscountCardsAreKeptAndCounted() throws Exception {
        String phone = Member.login();
        Activity marketing = AppRunner.start(new Intent(AppRunner.app(), MarketingMemberActivity.class));
        // A new member starts with 0 cards, and waiting for that text shows the counts have loaded
        // before the apply button is clicked.
        Member.until(() -> "0张".equals(discounts(marketing)), 3000);
        marketing.findViewById(R.id.marketing_member_apply_discounts).performClick();
        Activity apply = AppRunner.start(shadowOf(marketing).getNextStartedActivity());
        ListView list = (ListView) apply.findViewById(R.id.apply_discounts_list);
        Member.until(() -> list.getAdapter().getCount() > 0, 3000);
        ListAdapter rows = list.getAdapter();
        // The row is built with getView and its checkbox clicked directly, as the row's own
        // listener would do.
        assertEquals("the kinds the shop offers", 2, rows.getCount());

        // ticking a kind chooses its first count (10 sheets)
        rows.getView(0, null, list).findViewById(R.id.item_apply_discounts_checkbox).performClick();
        ((EditText) apply.findViewById(R.id.apply_discounts_reason_edit)).setText("门店活动");
        AppRunner.settle(1000); // the button drops taps within 800 ms of the last one
        apply.findViewById(R.id.marketing_apply_discounts_btn).performClick();
        // The tip dialog is the only sign of success, so if it never appears the assertion below
        // reports the latest toast instead.
        Member.until(() -> ShadowDialog.getLatestDialog() instanceof CouponsCommonTipDialog, 3000);

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowDialog.getLatestDialog() instanceof CouponsCommonTipDialog);
        JSONArray applied = new JSONObject(AppRunner.server().member(phone)).getJSONArray("appliedDiscounts");
        assertEquals(1, applied.length());
        // The server keeps the count as a string, which is why "10" is compared as text.
        assertEquals("10", applied.getJSONObject(0).getString("applyCount"));
        assertEquals("门店活动", applied.getJSONObject(0).getString("applyReason"));
        Activity again = AppRunner.start(new Intent(AppRunner.app(), MarketingMemberActivity.class));
        Member.until(() -> "10张".equals(discounts(again)), 3000);
        assertEquals("10张", discounts(again));
    }

    @Test
    public void paidOrderOfABoundMemberIsTheSellersIncome() throws Exception {
        // Each login makes a new member and switches the app's account to it. The seller's id must
        // be read here, before the buyer's login replaces it.
        String seller = Member.login();
        String sellerId = UserAccountStore.get().getMemberId();
        String buyer = Member.login();
        HomePageActionsCreator.get().memberRelation(sellerId);
        // Binding is asynchronous, so the test waits until the seller's server record lists the
        // buyer's phone.
        Member.until(() -> AppRunner.server().member(seller).contains(buyer), 3000);
        String id = UserAccountStore.get().getMemberId();
        // The id read here is the buyer's, because the buyer is still logged in; both the address
        // and the order below are posted for the buyer.
        post(InterfaceConstants.ADDRESS_ADD.replace("MEMBER_ID", id),
                "{\"receiver\":\"张三\",\"phoneNo\":\"13900000000\",\"province\":\"山东省\",\"city\":\"青岛市\",\"detail\":\"香港中路 1 号\"}");
        String order = new JSONObject(post(InterfaceConstants.NEW_COMMIT_ORDER.replace("memberId", id),
                "{\"goods\":[{\"goodsId\":\"G1\",\"count\":1,\"customization\":{\"categoryId\":\"101\",\"kind\":\"1\","
                        + "\"design\":\"D1\",\"material\":{\"materialCode\":\"M1\"},\"positions\":{}}}]}")).getString("returnData");
        // Switching back to the seller before the status change means the commission arrives after
        // the seller's login, which the balance screen later relies on.
        Member.login(seller);
        AppRunner.server().setOrderStatus(order, "21"); // paid while the seller is logged in
        // The commission base is the server's totalPrice for the buyer's first order; for example
        // a total of 199.00 gives a commission of 9.95.
        double paid = new JSONArray(AppRunner.server().orders(buyer)).getJSONObject(0).getDouble("totalPrice");

        Activity cash = AppRunner.start(new Intent(AppRunner.app(), CashDetailActivity.class).putExtra("cash_num", "0"));
        TextView total = (TextView) cash.findViewById(R.id.cash_detail_tv_total);
        Member.until(() -> total.getText().toString().startsWith("税前合计"), 3000);
        assertEquals("税前合计：￥" + String.format("%.2f", paid * 0.05), total.getText().toString());
        ListView rows = (ListView) cash.findViewById(R.id.marketing_cash_detail_list_listView);
        // getView at getHeaderViewsCount() builds the first data row past any header.
        android.view.View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("金额总计:" + String.format("%.2f", paid), ((TextView) row.findViewById(R.id.item_cash_detail_cash_total)).getText().toString());

        // the balance screen of the sales member keeps the commission, and part of it is withdrawn (it came after the log-in)
        Activity marketing = AppRunner.start(new Intent(AppRunner.app(), MarketingMemberActivity.class));
        // The balance label may carry a currency prefix, so only its ending is matched against the
        // commission.
        Member.until(() -> ((TextView) marketing.findViewById(R.id.marketing_member_balance_num_tv)).getText().toString().endsWith(String.format("%.2f", paid * 0.05)), 3000);
        marketing.findViewById(R.id.marketing_member_cash_balance).performClick();
        Activity balance = AppRunner.follow(marketing, BalanceActivity.class, 3000);
        TextView shown = (TextView) balance.findViewById(R.id.tv_balance);
        Member.until(() -> shown.getText().toString().startsWith("¥"), 3000);
        assertEquals("¥" + String.format("%.2f", paid * 0.05), shown.getText().toString());
        balance.findViewById(R.id.cbox_balance).performClick();
        balance.findViewById(R.id.btn_balance_withdraw).performClick();
        // Reuses WalletTest.withdraw to verify, add a new card and withdraw 20 from the
        // commission.
        Activity w = WalletTest.withdraw(AppRunner.follow(balance, VerificationActivity.class, 3000), seller, "6222021234567811", "20");
        assertEquals(WithdrawalResultActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // After the withdrawal the seller holds the commission minus 20; with the 9.95 example
        // that is -10.05.
        assertEquals(paid * 0.05 - 20, new JSONObject(AppRunner.server().member(seller)).getDouble("balance"), 0.001);
        AppRunner.server().setOrderStatus(order, "02"); // refunded: the commission is taken back
        // The refund removes the whole commission but not the withdrawal, so only the -20 is left.
        assertEquals(-20, new JSONObject(AppRunner.server().member(seller)).getDouble("balance"), 0.001);

        // 钱包流水: the credit and its take-back are rows next to the withdrawal; 收入 holds the credit
        String c = String.format("%.2f", paid * 0.05);
        Activity bills = AppRunner.start(new Intent(AppRunner.app(), MyBillActivity.class));
        // Page 0 lists the newest first: the take-back, then the withdrawal, then the original
        // credit.
        assertEquals(java.util.Arrays.asList("奖励 -￥" + c, "提现-提现到其他银行 -￥20.00", "奖励 +￥" + c), rows(bills, 0));
        bills.findViewById(R.id.rela_bill_kind).performClick();
        assertEquals(java.util.Collections.singletonList("奖励 +￥" + c), rows(bills, 2));
    }

    /** The rows the bill list shows on the page (0 all, 2 the kind, 收入 at first): name and amount. */
    private static java.util.List<String> rows(Activity bills, int page) throws Exception {
        // The pager's fragments create their views late, so 500 ms passes before the page's list
        // is looked up.
        ViewPager pager = bills.findViewById(R.id.viewpager_my_bill);
        AppRunner.settle(500);
        ListView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.list_my_bill);
        // The adapter count includes headers and footers, so the wait needs more rows than those
        // before any data is there.
        Member.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount(), 3000);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.tv_item_fragment_my_bill_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_item_fragment_my_bill_price)).getText());
        }
        return out;
    }
}
