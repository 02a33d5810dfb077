/*
 * Checks that a buyer bound to a sales member shows up in the seller's marketing counts and in the
 * bound-user list. Unlike the other wallet tests, setup installs the RoutesWallet routes onto the
 * stub server. The test logs in the seller, captures its id, logs in a buyer, and binds the buyer
 * to that id. It waits for the server to record the binding, then logs the seller back in before
 * opening the marketing screen. The click on the user detail must start BindUserListActivity,
 * which is then started for real and its rows counted.
 */
package com.jalvevo.wanna.jobs.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.jobs.Member;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.BindUserListActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MarketingMemberActivity;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stubserver.RoutesWallet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J41: a sales member sees the members bound to them, in the counts and in the list. */
@RunWith(RobolectricTestRunner.class)
public class MarketingMemberTest {

    @BeforeClass
    public static void server() {
        RoutesWallet.install(AppRunner.server());
    }

    /**
     * Unwraps a HeaderViewListAdapter so only data rows are counted; the result can be null while
     * the list has no adapter.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    @Test
    public void boundMemberShowsInTheMarketingCountsAndList() throws Exception {
        String seller = Member.login();
        String sellerId = UserAccountStore.get().getMemberId();
        // This second login switches the app to the new buyer, so the binding below is made from
        // the buyer's side with the seller's id captured just before.
        String buyer = Member.login();
        HomePageActionsCreator.get().memberRelation(sellerId);
        Member.until(() -> AppRunner.server().member(seller).contains(buyer), 3000);
        // The marketing screen shows the current account, so the seller must be logged in again
        // before it opens.
        Member.login(seller);

        Activity marketing = AppRunner.start(new Intent(AppRunner.app(), MarketingMemberActivity.class));
        TextView users = (TextView) marketing.findViewById(R.id.marketing_member_user_num_tv);
        Member.until(() -> "1".equals(users.getText().toString()), 3000);
        assertEquals("1", users.getText().toString());
        // No orders were placed, so the bound buyer adds to the user count while the balance stays
        // at zero.
        assertEquals("￥0.00", ((TextView) marketing.findViewById(R.id.marketing_member_balance_num_tv)).getText().toString());

        marketing.findViewById(R.id.marketing_member_user_detail).performClick();
        Intent next = shadowOf(marketing).getNextStartedActivity();
        // The intent is checked before it is started, so a click that opens the wrong screen fails
        // here and not in the list lookup.
        assertEquals(BindUserListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = AppRunner.start(next);
        ListView rows = (ListView) list.findViewById(R.id.bind_user_list_listView);
        Member.until(() -> rows(rows).getCount() > 0, 3000);
        // Exactly one row: the single buyer bound in this test, since the seller is a new member.
        assertEquals(1, rows(rows).getCount());
    }
}
