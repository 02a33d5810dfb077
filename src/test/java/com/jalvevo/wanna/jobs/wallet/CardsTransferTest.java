/*
 * Tops up a gift card and gives part of it to another member, checking both balances on the
 * server. Two members log in in turn, so the app acts as the later one, the giver. The giver
 * redeems a card, passes the SMS code check using the code the server last issued, and is sent to
 * the present screen. There the receiver's phone is entered, the name is looked up when focus
 * leaves that field, and 200 of the 500 is given. The test then checks the balances, the sent tip
 * dialog, and the refreshed record list on the first gift card screen.
 */
package com.jalvevo.wanna.jobs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.jobs.Member;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.GiftCardActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.PresentGiftCardActivity;
import com.jalvevo.wanna.view.CouponsCommonTipDialog;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J39: a gift card is topped up and part of it given to another member, through the SMS code check; the record shows. */
@RunWith(RobolectricTestRunner.class)
public class CardsTransferTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /**
     * Reads the giftCard balance from the member's server record; a member without that field
     * counts as 0.
     */
    private static double giftCard(String phone) throws Exception {
        return new JSONObject(AppRunner.server().member(phone)).optDouble("giftCard", 0);
    }

    @Test
    public void giftCardTransferMovesTheValueToTheOtherMember() throws Exception {
        // The second login replaces the first, so the app acts as the giver, and the receiver is
        // needed only as a phone number.
        String receiver = Member.login();
        String giver = Member.login();
        Activity gift = AppRunner.start(new Intent(AppRunner.app(), GiftCardActivity.class));
        ((EditText) gift.findViewById(R.id.cardNumberEdit)).setText("MC100001");
        ((EditText) gift.findViewById(R.id.cardPasswordEdit)).setText("123456");
        gift.findViewById(R.id.confirmButton).performClick();
        TextView total = (TextView) gift.findViewById(R.id.activity_gift_card_value_tv);
        // Waits up to 3000 ms for 500.00 to show in the total, meaning the redeem reached the
        // server and its answer came back.
        Member.until(() -> "￥ 500.00".equals(total.getText().toString()), 3000);
        AppRunner.settle(1000); // the split button drops taps within a second of the last one
        gift.findViewById(R.id.activity_gift_card_split_btn).performClick();

        // The split button leads to a verification step first, not straight to the present screen.
        Intent toVerify = shadowOf(gift).getNextStartedActivity();
        Activity verify = AppRunner.start(toVerify);
        verify.findViewById(R.id.verification_retrive_code_btn).performClick();
        // The code the server issued to the giver is read back from it and typed in, as a user
        // would type it from the SMS.
        Member.until(() -> AppRunner.server().lastCode(giver) != null, 3000);
        ((EditText) verify.findViewById(R.id.verification_code_ev)).setText(AppRunner.server().lastCode(giver));
        verify.findViewById(R.id.actionbar_layout_right).performClick();
        // peek leaves the intent queued, so the get on the next line still returns it.
        Member.until(() -> shadowOf(verify).peekNextStartedActivity() != null, 3000);
        Intent toPresent = shadowOf(verify).getNextStartedActivity();
        assertEquals(PresentGiftCardActivity.class.getName(), toPresent.getComponent().getClassName());

        Activity present = AppRunner.start(toPresent);
        // The maximum offered equals the full 500.00 balance.
        assertEquals("最多500.00", ((TextView) present.findViewById(R.id.present_gift_card_max_value_tv)).getText().toString());
        EditText mobile = (EditText) present.findViewById(R.id.present_gift_card_mobile_edit);
        EditText value = (EditText) present.findViewById(R.id.present_gift_card_value_edit);
        // Focusing the phone field and then moving focus off it is what starts the receiver
        // lookup.
        mobile.requestFocus();
        mobile.setText(receiver);
        value.requestFocus(); // leaving the phone field looks the receiver up
        value.setText("200");
        TextView name = (TextView) present.findViewById(R.id.present_gift_card_user_name_tv);
        Member.until(() -> name.getText().length() > 0, 3000);
        assertEquals("用户名：" + new JSONObject(AppRunner.server().member(receiver)).getString("memberName"), name.getText().toString());
        // Another second passes before the give button is pressed, as before the split button
        // above.
        AppRunner.settle(1000);
        present.findViewById(R.id.present_gift_card_btn).performClick();
        Member.until(() -> ShadowDialog.getLatestDialog() instanceof CouponsCommonTipDialog, 3000);

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowDialog.getLatestDialog() instanceof CouponsCommonTipDialog);
        assertTrue("the 已发送 tip shows", ShadowDialog.getLatestDialog().isShowing());
        // 500 redeemed minus 200 given leaves 300 with the giver; the receiver starts at 0 and
        // gets 200.
        assertEquals(300, giftCard(giver), 0.001);
        assertEquals(200, giftCard(receiver), 0.001);
        assertTrue("the received gift card has its validity", new JSONObject(AppRunner.server().member(receiver)).optString("giftCardOverdueTime").length() > 0);

        // the tip closes itself, the records are asked again and the gift card screen shows the transfer
        ListView records = (ListView) gift.findViewById(R.id.activity_gift_card_list_detail);
        // The wait is 6000 ms because the tip must first close on its own before the records are
        // fetched again.
        Member.until(() -> records.getAdapter().getCount() > 0, 6000);
        assertEquals(1, records.getAdapter().getCount());
        assertTrue(AppRunner.texts(gift).toString(), AppRunner.texts(gift).contains("¥200"));
        // One record and a total of 300.00 show that the screen itself reloaded after the
        // transfer.
        assertEquals("￥ 300.00", total.getText().toString());
    }
}
