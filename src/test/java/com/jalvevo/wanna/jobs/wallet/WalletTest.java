/*
 * Checks that the wallet screens show what the stub server holds, that bank cards are validated in
 * the app and stored on the server, and that withdrawals respect the balance. Each test starts
 * with a new member whose phone is kept for reading and changing that member's record on the
 * server. Top-ups are made directly on the server before the screen under test opens. The static
 * withdraw helper drives a full withdrawal from the verification screen onward, and
 * MarketingCouponTest reuses it.
 */
package com.jalvevo.wanna.jobs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.jobs.Member;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.initialize.VerificationActivity;
import com.jalvevo.wanna.activity.navigationDrawer.AddCardActivity;
import com.jalvevo.wanna.activity.navigationDrawer.MyBillActivity;
import com.jalvevo.wanna.activity.navigationDrawer.MyBankCardActivity;
import com.jalvevo.wanna.activity.navigationDrawer.MywalletActivity;
import com.jalvevo.wanna.activity.navigationDrawer.WithDrawalActivity;
import com.jalvevo.wanna.activity.navigationDrawer.WithdrawalResultActivity;
import com.jalvevo.wanna.bean.navigationDrawer.BankCardBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J38: the wallet shows what the server holds; a bank card is added; a withdrawal is bounded by the balance. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Set by logIn before every test and used to read and change this member's server record.
     */
    private String phone;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void logIn() throws Exception {
        phone = Member.login();
    }

    /**
     * Looks the id up through the window's decor view so the same View-based helper serves whole
     * screens and single list rows.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsBalanceCouponsAndGiftCardFromTheServer() throws Exception {
        Activity wallet = AppRunner.start(new Intent(AppRunner.app(), MywalletActivity.class));
        // The red packet text gets its unit only after the server answered, so waiting for that
        // ending shows all four labels are filled.
        Member.until(() -> text(wallet, R.id.mywallet_red_packet_tv).endsWith("个"), 3000);

        // a new member holds the two welcome coupons (50 + 100) and nothing else
        assertEquals("2个", text(wallet, R.id.mywallet_red_packet_tv));
        // 150.00 is the sum of the two welcome coupons, 50 plus 100.
        assertEquals("¥150.00", text(wallet, R.id.mywallet_voucher_tv));
        assertEquals("¥0.00", text(wallet, R.id.mywallet_balance_tv));
        assertEquals("¥0.00", text(wallet, R.id.mywallet_gift_value_tv));
    }

    @Test
    public void addedBankCardIsKeptByTheServerAndOpensTheWithdrawal() throws Exception {
        Activity add = AppRunner.start(new Intent(AppRunner.app(), AddCardActivity.class));
        ((EditText) add.findViewById(R.id.edt_bankcard_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edt_bankcard_id)).setText("110101199003071234");
        ((EditText) add.findViewById(R.id.edt_bankcard_number)).setText("6222021234567894");
        add.findViewById(R.id.actionbar_layout_right).performClick();
        Member.until(() -> shadowOf(add).peekNextStartedActivity() != null, 3000);

        // The card number in the member's server record proves the server kept the card, not just
        // the screen.
        assertTrue(AppRunner.server().member(phone).contains("6222021234567894"));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertNotNull("the withdrawal screen opens", next);
        assertEquals(WithDrawalActivity.class.getName(), next.getComponent().getClassName());
        // The withdrawal screen receives the new card as a serializable extra, and the number it
        // carries must be the one just entered.
        assertEquals("6222021234567894", ((BankCardBean) next.getSerializableExtra("bank_card_bean")).getBankCardNo());
    }

    @Test
    public void wrongCardNumberIsRefusedBeforeAnyRequest() throws Exception {
        Activity add = AppRunner.start(new Intent(AppRunner.app(), AddCardActivity.class));
        ((EditText) add.findViewById(R.id.edt_bankcard_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edt_bankcard_id)).setText("110101199003071234");
        ((EditText) add.findViewById(R.id.edt_bankcard_number)).setText("6222021234567895");
        // This number differs from the accepted one only in its last digit; the app refuses it and
        // the server never records it.
        add.findViewById(R.id.actionbar_layout_right).performClick();
        AppRunner.settle(300);

        assertEquals("您输入的银行卡号有误，请检查后重新输入！", ShadowToast.getTextOfLatestToast());
        assertTrue(!AppRunner.server().member(phone).contains("6222021234567895"));
    }

    @Test
    public void withdrawalAboveTheBalanceIsCutToItAndRefused() throws Exception {
        BankCardBean card = new BankCardBean();
        card.setBankCardNo("6222021234567894");
        card.setBankName("中国银行");
        card.setOwnerName("张三");
        Activity w = AppRunner.start(new Intent(AppRunner.app(), WithDrawalActivity.class).putExtra("bank_card_bean", card));
        Member.until(() -> text(w, R.id.tv_withdrawal_sum).startsWith("¥"), 3000);
        // A new member's balance is zero, so any sum is above it.
        assertEquals("¥0.00", text(w, R.id.tv_withdrawal_sum));

        ((EditText) w.findViewById(R.id.edt_withdrawal_count)).setText("20");
        w.findViewById(R.id.actionbar_layout_right).performClick();

        // The entered 20 is replaced with the balance, written as "0.0", and the toast gives the
        // allowed range.
        assertEquals("0.0", text(w, R.id.edt_withdrawal_count));
        assertEquals("单次提现金额在10元至50000元之间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allBillsTabShowsATopUpAsDone() throws Exception {
        // The top-up is made on the server before the bill screen opens, so the screen's first
        // load already includes it.
        AppRunner.server().topUp(phone, 100);
        Activity bills = AppRunner.start(new Intent(AppRunner.app(), MyBillActivity.class));
        android.widget.ListView all = (android.widget.ListView) bills.findViewById(R.id.list_my_bill);
        Member.until(() -> all.getAdapter().getCount() > all.getHeaderViewsCount() + all.getFooterViewsCount(), 3000);

        // The first data row sits after any headers and holds the top-up.
        android.view.View row = all.getAdapter().getView(all.getHeaderViewsCount(), null, all);
        assertEquals("充值-普通充值", text(row, R.id.tv_item_fragment_my_bill_name));
        assertEquals("交易成功", text(row, R.id.tv_item_fragment_my_bill_status));
    }

    @Test
    public void withdrawalRightAfterAddingACardIsAcceptedAndTheBalanceFalls() throws Exception {
        AppRunner.server().topUp(phone, 100);
        Member.login(phone);
        Activity w = withdraw(AppRunner.start(new Intent(AppRunner.app(), VerificationActivity.class).putExtra("title", "提现")), phone, "6222021234567803", "30");

        assertEquals(WithdrawalResultActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // 100 topped up minus 30 withdrawn leaves 70 on the server.
        assertEquals(70, new JSONObject(AppRunner.server().member(phone)).getDouble("balance"), 0.001);
        Activity bills = AppRunner.start(new Intent(AppRunner.app(), MyBillActivity.class));
        ListView all = (ListView) bills.findViewById(R.id.list_my_bill);
        Member.until(() -> all.getAdapter().getCount() > all.getHeaderViewsCount() + all.getFooterViewsCount(), 3000);
        // The withdrawal is the newest bill, so it is the first data row, and it is still shown as
        // in progress.
        assertEquals("正在提现中", text(all.getAdapter().getView(all.getHeaderViewsCount(), null, all), R.id.tv_item_fragment_my_bill_status));
    }

    /** From the withdrawal's verification screen: the SMS code, a new bank card (new on the phone too), the sum, confirmed; answers the withdrawal screen. */
    static Activity withdraw(Activity verify, String phone, String card, String sum) throws Exception {
        // The SMS code is read back from the stub server once it has one for this phone.
        verify.findViewById(R.id.verification_retrive_code_btn).performClick();
        Member.until(() -> AppRunner.server().lastCode(phone) != null, 3000);
        ((EditText) verify.findViewById(R.id.verification_code_ev)).setText(AppRunner.server().lastCode(phone));
        verify.findViewById(R.id.actionbar_layout_right).performClick();
        Activity cards = AppRunner.follow(verify, MyBankCardActivity.class, 3000);
        ListView list = cards.findViewById(R.id.list_my_bank_card);
        // The footer is the adapter's last position, which is why count minus one is clicked.
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0); // the footer: add a card
        Activity add = AppRunner.follow(cards, AddCardActivity.class, 3000);
        ((EditText) add.findViewById(R.id.edt_bankcard_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edt_bankcard_id)).setText("110101199003071234");
        ((EditText) add.findViewById(R.id.edt_bankcard_number)).setText(card);
        add.findViewById(R.id.actionbar_layout_right).performClick();
        // Saving the card goes straight on to the withdrawal screen, which follow waits for and
        // starts.
        Activity w = AppRunner.follow(add, WithDrawalActivity.class, 3000);
        ((EditText) w.findViewById(R.id.edt_withdrawal_count)).setText(sum);
        w.findViewById(R.id.actionbar_layout_right).performClick();
        // The withdrawal only happens after the positive button of the confirmation dialog is
        // clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Returns once the withdrawal screen has asked for its next activity, which callers check
        // is the result screen.
        Member.until(() -> shadowOf(w).peekNextStartedActivity() != null, 3000);
        return w;
    }
}
