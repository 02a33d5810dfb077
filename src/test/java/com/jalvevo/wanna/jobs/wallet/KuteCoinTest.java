/*
 * Exchanges a member's Kute coins for a red packet and checks that the screen, the toast and the
 * stub server agree afterwards. The coupon count is read from the server before the exchange so
 * the test can demand exactly one more afterwards. The screen must have loaded its packet list and
 * the starting total of 100 before a packet is chosen, confirmed, and accepted in the dialog.
 */
package com.jalvevo.wanna.jobs.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.jobs.Member;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.MywalletKuteActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J40: Kute coins are exchanged for a red packet; screen and server agree on the coins left. */
@RunWith(RobolectricTestRunner.class)
public class KuteCoinTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /**
     * Returns the wrapped adapter, or null while the list has none, so callers must check for null
     * before counting.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    @Test
    public void exchangingCoinsForARedPacketLowersTheCoinsAndAddsTheCoupon() throws Exception {
        String phone = Member.login();
        int coupons = new JSONObject(AppRunner.server().member(phone)).getJSONArray("coupons").length();
        Activity kute = AppRunner.start(new Intent(AppRunner.app(), MywalletKuteActivity.class));
        ListView list = (ListView) kute.findViewById(R.id.lv_convertible_red_list);
        TextView total = (TextView) kute.findViewById(R.id.tv_my_kute_total);
        // Both the list and the total come from the server, so the test waits for rows before
        // reading the starting total of 100.
        Member.until(() -> rows(list) != null && rows(list).getCount() > 0, 3000);
        assertEquals("100", total.getText().toString());

        // choose the first packet as its row does, then confirm the exchange
        rows(list).getView(0, null, list).findViewById(R.id.item_coupon_list_layout_background).performClick();
        // The confirm button opens a dialog; nothing is exchanged until its positive button,
        // clicked next, is pressed.
        kute.findViewById(R.id.my_coupon_confirm_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Member.until(() -> ShadowToast.getTextOfLatestToast() != null, 3000);

        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        JSONObject member = new JSONObject(AppRunner.server().member(phone));
        assertEquals(coupons + 1, member.getJSONArray("coupons").length());
        // The screen's total must match the server's remaining coins after the exchange, whatever
        // the packet cost was.
        assertEquals(String.valueOf(member.getInt("coins")), total.getText().toString());
    }
}
