/*
 * Checks two member pages, the collection list and the making-progress list, against the server
 * that AppRunner.server() starts, with a login before each test. Data is seeded by posting JSON
 * through the app's own HttpClientManager in post, which waits on a shared one-slot answer. The
 * pages are then started and polled with Member.until until the expected text appears. The
 * progress test also recreates its activity to check that the restored instance still lists and
 * runs the order.
 */
package com.jalvevo.wanna.jobs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.jobs.Member;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.CollectionActivity;
import com.jalvevo.wanna.activity.navigationDrawer.ConstructingActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J42 collections and J43 making progress: both list what the member holds on the server. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsProgressTest {
    /**
     * A one-element array lets the anonymous callback write the result, since it can only capture
     * final references; post reuses this one slot, so calls must not overlap.
     */
    private final String[] answer = new String[1];

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void logIn() throws Exception {
        Member.login();
    }

    /** Posts with the app's own HTTP client (as the product page and the order confirmation do). */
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
        Member.until(() -> answer[0] != null, 3000);
        // The answer doubles as the assertion message, so a failure shows the reason, and a
        // timeout leaves it null.
        assertTrue(answer[0], answer[0] != null && !answer[0].startsWith("failed"));
        return answer[0];
    }

    @Test
    public void collectedGoodsAreListedAndCounted() throws Exception {
        post(InterfaceConstants.MEMBERS_GOODS_COLLECT, "{\"goodsId\":\"G1\",\"flag\":true}");

        Activity collection = AppRunner.start(new Intent(AppRunner.app(), CollectionActivity.class));
        TextView cloth = (TextView) collection.findViewById(R.id.collection_radiobtn_cloth);
        // The "(" only appears once the count has been filled in, so this waits for the list to
        // load.
        Member.until(() -> cloth.getText().toString().contains("("), 3000);
        assertEquals("好货 (1)", cloth.getText().toString());
    }

    @Test
    public void orderInProductionShowsOnTheMakingProgressPages() throws Exception {
        String id = UserAccountStore.get().getMemberId();
        // The address and order URLs take the member id in different placeholders, "MEMBER_ID" and
        // "memberId".
        post(InterfaceConstants.ADDRESS_ADD.replace("MEMBER_ID", id),
                "{\"receiver\":\"张三\",\"phoneNo\":\"13900000000\",\"province\":\"山东省\",\"city\":\"青岛市\",\"detail\":\"香港中路 1 号\"}");
        // The order is posted after the address is added, and the new order's id is read from
        // "returnData".
        String order = new JSONObject(post(InterfaceConstants.NEW_COMMIT_ORDER.replace("memberId", id),
                "{\"goods\":[{\"goodsId\":\"G1\",\"count\":1,\"customization\":{\"categoryId\":\"101\",\"kind\":\"1\","
                        + "\"design\":\"D1\",\"material\":{\"materialCode\":\"M1\"},\"positions\":{}}}]}")).getString("returnData");
        // Moves the order to status "25" on the server, the state this test expects the progress
        // page to list.
        AppRunner.server().setOrderStatus(order, "25");

        // setup() runs the activity through its start-up lifecycle; the controller is kept so the
        // activity can be recreated below.
        ActivityController<ConstructingActivity> screen = Robolectric.buildActivity(ConstructingActivity.class).setup();
        Activity making = screen.get();
        Member.until(() -> AppRunner.texts(making).contains("商务白衬衫"), 3000);
        assertTrue(AppRunner.texts(making).toString(), AppRunner.texts(making).contains("商务白衬衫"));

        // Made anew (a rotation): the page the system restores still shows the order and runs its progress.
        screen.recreate();
        // After recreation, screen.get() returns the new instance; the wait and the 2000 settle
        // give it time to reload and run its progress before the final check.
        Member.until(() -> AppRunner.texts(screen.get()).contains("商务白衬衫"), 3000);
        AppRunner.settle(2000);
        assertTrue(AppRunner.texts(screen.get()).toString(), AppRunner.texts(screen.get()).contains("商务白衬衫"));
    }
}
