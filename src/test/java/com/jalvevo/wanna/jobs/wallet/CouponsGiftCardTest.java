/*
 * Exercises the wallet's coupon, discount-card and gift-card pages against the server from
 * AppRunner.server(), with a login before each test. List sizes are counted through rows, which
 * skips header and footer wrapping. Gift-card top-ups go through topUp, which fills the card
 * number and password, taps confirm and waits for a toast. The expected counts and amounts are the
 * test server's seeded values for a logged-in member: two welcome coupons of 50 and 100, and one
 * discount card.
 */
package com.jalvevo.wanna.jobs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.jobs.Member;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.CouponsListActivity;
import com.jalvevo.wanna.activity.navigationDrawer.DiscountCardListActivity;
import com.jalvevo.wanna.activity.navigationDrawer.MywalletActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.GiftCardActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J39: the coupon list from the wallet; topping up the gift card with a card number and password. */
@RunWith(RobolectricTestRunner.class)
public class CouponsGiftCardTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void logIn() throws Exception {
        Member.login();
    }

    /**
     * A ListView with headers or footers wraps its adapter in HeaderViewListAdapter, whose count
     * includes them; unwrapping counts data rows only. For example, one header and two coupons
     * give 3 on the wrapper but 2 here.
     */
    private static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        // A null adapter counts as 0, so the polling callers can run before the list is filled.
        return a == null ? 0 : a.getCount();
    }

    @Test
    public void couponListFromTheWalletShowsTheMembersCoupons() throws Exception {
        Activity coupons = AppRunner.start(new Intent(AppRunner.app(), CouponsListActivity.class));
        ListView list = (ListView) coupons.findViewById(R.id.my_coupons_list_listView);
        // Waits for any rows, then requires exactly two.
        Member.until(() -> rows(list) > 0, 3000);

        assertEquals("the two welcome coupons", 2, rows(list));
    }

    @Test
    public void walletVoucherRowOpensTheCouponsItsSumIsMadeOf() throws Exception {
        Activity wallet = AppRunner.start(new Intent(AppRunner.app(), MywalletActivity.class));
        Member.until(() -> "¥150.00".equals(((TextView) wallet.findViewById(R.id.mywallet_voucher_tv)).getText().toString()), 3000);
        wallet.findViewById(R.id.mywallet_voucher).performClick();

        // Follows the activity the voucher row starts from the wallet, waiting up to 3000.
        Activity coupons = AppRunner.follow(wallet, CouponsListActivity.class, 3000);
        assertTrue(coupons instanceof CouponsListActivity);
        ListView list = (ListView) coupons.findViewById(R.id.my_coupons_list_listView);
        Member.until(() -> rows(list) > 0, 3000);
        assertEquals("the welcome coupons of 50 and 100", 2, rows(list));
    }

    private static Activity topUp(String card, String password) throws Exception {
        Activity gift = AppRunner.start(new Intent(AppRunner.app(), GiftCardActivity.class));
        ((EditText) gift.findViewById(R.id.cardNumberEdit)).setText(card);
        ((EditText) gift.findViewById(R.id.cardPasswordEdit)).setText(password);
        gift.findViewById(R.id.confirmButton).performClick();
        // Waits for the top-up's toast, then settles so the screen's value and range can update
        // before they are read.
        Member.until(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        AppRunner.settle(500);
        return gift;
    }

    @Test
    public void giftCardTopUpRaisesTheGiftCardValue() throws Exception {
        Activity gift = topUp("MC100002", "654321");

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("充值成功"));
        // After topping up with card MC100002, the gift card shows 1000.00 in this exact spacing.
        assertEquals("￥ 1000.00", ((TextView) gift.findViewById(R.id.activity_gift_card_value_tv)).getText().toString());
        String range = ((TextView) gift.findViewById(R.id.activity_gift_card_range_tv)).getText().toString();
        // Only the shape is checked: two "yyyy-MM-dd HH:mm:ss" timestamps joined by 至 after 有效期,
        // so any dates pass.
        assertTrue(range, range.matches("有效期\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d至\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void wrongCardPasswordShowsTheServersReasonAndChangesNothing() throws Exception {
        Activity gift = topUp("MC100001", "000000");

        // Checked with endsWith because the toast may put text before the server's reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("卡号或密码错误"));
        // The value stays at 0.00, showing that the refused top-up changed nothing.
        assertEquals("￥ 0.00", ((TextView) gift.findViewById(R.id.activity_gift_card_value_tv)).getText().toString());
    }

    @Test
    public void discountCardListShowsTheMembersWelcomeCard() throws Exception {
        Activity cards = AppRunner.start(new Intent(AppRunner.app(), DiscountCardListActivity.class));
        ListView list = (ListView) cards.findViewById(R.id.my_coupons_list_listView);
        Member.until(() -> rows(list) > 0, 3000);

        // A member is expected to have exactly one welcome discount card.
        assertEquals("the welcome discount card", 1, rows(list));
    }
}
