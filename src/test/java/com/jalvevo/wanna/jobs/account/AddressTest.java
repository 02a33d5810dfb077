/*
 * Exercises address management through the app's screens and checks each result against the
 * ShopServer's stored member record. Each test uses its own fixed phone number, so addresses saved
 * by one test never appear in another test's server list. Addresses are either entered through the
 * edit screen or posted straight to the server's address route by addOnServer. Server state is
 * read back as JSON through serverAddresses.
 */
package com.jalvevo.wanna.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.NewOrderConfirmActivity;
import com.jalvevo.wanna.activity.manageAddress.EditAddressActivity;
import com.jalvevo.wanna.bean.AddressInfoBean;
import com.jalvevo.wanna.activity.manageAddress.ManageAddressActivity;
import com.jalvevo.wanna.activity.navigationDrawer.PersonCenterActivity;
import com.jalvevo.wanna.bean.UnifiedPayBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J08: manage delivery addresses (add, default, delete). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @After
    public void release() throws Exception {
        // Runs after every test, whether it passed or failed.
        Member.releaseAll();
    }

    private static JSONArray serverAddresses(String phone) throws Exception {
        // Parses the server's current record afresh on every call, so waits see each update.
        return new JSONObject(AppRunner.server().member(phone)).getJSONArray("addresses");
    }

    private static ListAdapter rows(ManageAddressActivity list) {
        // The rows live in the GridView inside the pull-to-refresh wrapper; its adapter is looked
        // up on every call, so waits see the current count.
        return ((PullToRefreshGridView) list.findViewById(R.id.address_list)).getRefreshableView().getAdapter();
    }

    @Test
    public void anAddedAddressIsSavedAsDefaultAndListed() throws Exception {
        Member.logIn("13800006001");
        ManageAddressActivity list = Member.open(ManageAddressActivity.class, new Intent());
        Member.click(list, R.id.actionbar_layout_right);
        Intent toEdit = Member.next(list, 2000);
        EditAddressActivity edit = (EditAddressActivity) Member.start(toEdit);

        Member.click(edit, R.id.address_address);
        PopupWindow picker = shadowOf((Application) AppRunner.app()).getLatestPopupWindow();
        // The popup opened by the address field is confirmed by finding its button through the
        // button's text.
        assertTrue(Member.clickText(picker.getContentView(), "确定"));
        Member.type(edit, R.id.address_name, "王先生");
        Member.type(edit, R.id.address_phone, "13900001111");
        Member.type(edit, R.id.address_zip, "100000");
        Member.type(edit, R.id.address_detail, "人民路 1 号");
        Member.click(edit, R.id.actionbar_layout_right);
        Member.waitFor(edit::isFinishing, 10000);

        // A member's first address must be saved with the typed receiver, a non-empty province and
        // the default flag set.
        JSONObject saved = serverAddresses("13800006001").getJSONObject(0);
        assertEquals("王先生", saved.getString("receiver"));
        assertFalse(saved.getString("province").isEmpty());
        assertTrue(saved.getBoolean("isDefault"));
        // the screen hands the saved address, with the shop's id, back to its caller (order confirm keeps it)
        AddressInfoBean back = (AddressInfoBean) shadowOf(edit).getResultIntent().getSerializableExtra("address");
        assertEquals(saved.getString("addressId"), back.getId());
        // Hands the edit screen's result back to the list as if the edit screen had finished in
        // front of it; the list must then show exactly the new row.
        shadowOf(list).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Member.waitFor(() -> rows(list).getCount() == 1, 10000);
        assertEquals("王先生", ((TextView) rows(list).getView(0, null, null).findViewById(R.id.address_name)).getText().toString());
    }

    @Test
    public void theDefaultMovesAndADeletedAddressGoes() throws Exception {
        Member.logIn("13800006002");
        for (String receiver : new String[]{"甲", "乙"}) {
            // Two addresses, 甲 then 乙, in a known order.
            addOnServer(receiver);
        }
        ManageAddressActivity list = Member.open(ManageAddressActivity.class, new Intent());
        Member.waitFor(() -> rows(list).getCount() == 2, 10000);
        GridView grid = ((PullToRefreshGridView) list.findViewById(R.id.address_list)).getRefreshableView();

        // Assumes row i shows the server's address i: marking row 1 as default must move the flag
        // from address 0 to address 1.
        rows(list).getView(1, null, grid).findViewById(R.id.address_default).performClick();
        Member.waitFor(() -> serverAddresses("13800006002").getJSONObject(1).getBoolean("isDefault"), 10000);
        assertFalse(serverAddresses("13800006002").getJSONObject(0).getBoolean("isDefault"));

        rows(list).getView(0, null, grid).findViewById(R.id.address_delete).performClick();
        // Deleting asks for confirmation, and the positive button of the newest dialog gives it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Member.waitFor(() -> serverAddresses("13800006002").length() == 1, 10000);

        // Only the second address, 乙, may remain on the server, and the list must shrink to one
        // row.
        assertEquals("乙", serverAddresses("13800006002").getJSONObject(0).getString("receiver"));
        Member.waitFor(() -> rows(list).getCount() == 1, 10000);
    }

    @Test
    public void aMemberWithoutAddressesIsNotOfferedTheLastMembersAtTheOrderConfirm() throws Exception {
        // The first member's address must appear on the confirm screen; the second member, who has
        // no addresses, must not be offered it.
        Member.logIn("13800006003");
        addOnServer("甲");
        UnifiedPayBean pay = new UnifiedPayBean();
        pay.setPayInfoItem(new ArrayList<>());
        // Both members use the same confirm intent, so the only difference between the two screens
        // is who is logged in.
        Intent confirm = new Intent().putExtra("unifiedPayBean", pay);
        Activity first = Member.open(NewOrderConfirmActivity.class, confirm);
        Member.waitFor(() -> ((TextView) first.findViewById(R.id.order_confirm_address_tv)).getText().toString().startsWith("甲"), 10000);
        // Logs the first member out through the person centre and its confirmation dialog.
        Member.click(Member.open(PersonCenterActivity.class, new Intent()), R.id.person_center_logout_btn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Member.logIn("13800006004");
        Activity second = Member.open(NewOrderConfirmActivity.class, confirm);
        // There is no condition to wait on here, so a fixed 1.5 seconds lets any address request
        // answer before the check.
        AppRunner.settle(1500);
        assertFalse(((TextView) second.findViewById(R.id.order_confirm_address_tv)).getText().toString().contains("甲"));
    }

    /** Sets up an address through the shop server's own address route, as the logged-in member. */
    private void addOnServer(String receiver) throws Exception {
        // A one-element array lets the anonymous callback set a flag that the wait can read.
        final boolean[] done = new boolean[1];
        JSONObject a = new JSONObject().put("receiver", receiver).put("phoneNo", "13900002222").put("postal", "100000")
                .put("province", "北京市").put("city", "北京市").put("suburb", "东城区").put("detail", "长安街 1 号");
        // MEMBER_ID in the route is replaced with the logged-in member's id, so a member must be
        // logged in first.
        String url = InterfaceConstants.ADDRESS_ADD.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        HttpClientManager.postRequest(url, a.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                done[0] = true;
            }

            @Override
            public void onFailure(Request request, String failReason) {
                // A failed post raises an assertion error inside the callback.
                throw new AssertionError(failReason);
            }
        });
        Member.waitFor(() -> done[0], 10000);
    }
}
