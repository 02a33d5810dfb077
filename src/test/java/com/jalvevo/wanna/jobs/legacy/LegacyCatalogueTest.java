/*
 * Exercises two older detail screens with a logged-in member. The legacy routes are installed on
 * the shared server once. Before each test a member with a counter-based phone is added if
 * missing, the account store is registered with the dispatcher, and a login is sent; the test then
 * waits until the store reports that phone. The first test opens the product detail with only a
 * goods id and checks the fetched goods, the buy and collect labels, and that collecting writes to
 * the member's collects. The second opens a suit detail with list-row extras and checks the order
 * bean handed to the size choice.
 */
package com.jalvevo.wanna.jobs.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.activity.beautyClothing.ProductDetailActivity;
import com.jalvevo.wanna.activity.struggler.StrugglerCreateSelectSizeActivity;
import com.jalvevo.wanna.activity.struggler.StrugglerDeatailsActivity;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.ProductStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stubserver.RoutesLegacy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** J45 the old "美衣美妆" product detail and J46 the "奋斗者" suit detail (orphan chains), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LegacyCatalogueTest {

    /**
     * Static, so it keeps counting across the tests of the class and each test gets its own phone.
     */
    private static int count;
    private String phone;

    @BeforeClass
    public static void server() {
        RoutesLegacy.install(AppRunner.server());
    }

    @Before
    public void logIn() throws Exception {
        // The counter is padded to four digits after the prefix, so the first test ends in 0001
        // and the second in 0002.
        phone = "1366600" + String.format("%04d", ++count);
        // The server may hold a member from an earlier run, so an existing one is reused rather
        // than added twice.
        if (AppRunner.server().member(phone) == null) {
            AppRunner.server().addMember(phone, "secret12");
        }
        // The store is registered before the login action is sent, so the login result reaches the
        // store that the loop below polls.
        Dispatcher.get().register(UserAccountStore.get());
        UserAccountActionsCreator.get().userLogin(phone, "secret12");
        // Polls in 50 ms steps for at most 60 rounds, about 3 seconds; on timeout the loop just
        // ends and the test fails on its own checks.
        for (int i = 0; i < 60 && !phone.equals(UserAccountStore.get().getMemberPhoneNo()); i++) {
            AppRunner.settle(50);
        }
    }

    /**
     * A wrong id gives null and a NullPointerException here; a view that is not text gives a
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void oldProductDetailShowsTheServersGoodsAndCollectsIt() throws Exception {
        BeautifyNormalBean row = new BeautifyNormalBean(); // a grid row holds the goods id; the screen fetches the rest
        row.setGoodsUid("G1");
        Activity detail = AppRunner.start(new Intent(AppRunner.app(), ProductDetailActivity.class).putExtra("goods", row));
        AppRunner.settle(800);
        // The name comes from the store's detail response, which shows the screen fetched G1 from
        // the server even though the row held only the id.
        assertEquals("商务白衬衫", ProductStore.get().getGetProudctDetailBase().getReturnData().getGoodsName());
        // The buy label is built from the fetched price, with its two-space gap and two decimals.
        assertEquals("直接购买  ¥499.00", text(detail, R.id.product_detail_btn_buy));
        assertEquals("收    藏", text(detail, R.id.product_detail_collect_tv));

        // Collecting flips the label to 取消收藏, and the server records G1 as the first entry of the
        // member's collects.
        detail.findViewById(R.id.product_detail_collect_layout).performClick();
        AppRunner.settle(800);
        assertEquals("取消收藏", text(detail, R.id.product_detail_collect_tv));
        JSONObject collected = new JSONObject(AppRunner.server().member(phone)).getJSONArray("collects").getJSONObject(0);
        assertEquals("G1", collected.getString("id"));
    }

    @Test
    public void striverSuitDetailBuysTheServersSuitGoods() throws Exception {
        // the extras SuitListAdapter passes for a suit row
        Intent open = new Intent(AppRunner.app(), StrugglerDeatailsActivity.class).putExtra("suitId", "SU1")
                .putStringArrayListExtra("suitScrollPictureUrl", new ArrayList<>(Arrays.asList("http://cdn.shop.example/image/goodsFile/su1.jpg")))
                .putExtra("suitNameEn", "Navy Business Suit").putExtra("suitDescription", "上衣 + 西裤")
                .putExtra("suitPrice", "1999").putExtra("suitName", "藏青商务套装").putExtra("memberGoodsCollect", "0");
        Activity detail = AppRunner.start(open);
        AppRunner.settle(800);
        // The shown price comes from the suitPrice extra.
        assertEquals("¥1999", text(detail, R.id.tv_buy_now));

        detail.findViewById(R.id.product_detail_btn_buy).performClick(); // no measure data: straight to the size choice
        AppRunner.settle(800);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(StrugglerCreateSelectSizeActivity.class.getName(), next.getComponent().getClassName());
        // The order bean carries the price and suit id from the extras, plus the two goods the
        // server lists for SU1, in the server's order.
        ProductOrderCommitBean order = (ProductOrderCommitBean) next.getSerializableExtra("order_bean");
        assertEquals("1999", order.getTotalPrice());
        assertEquals("SU1", order.getSuiteInfo().get(0).getSuiteId());
        assertEquals("藏青西装上衣", order.getGoodsInfo().get(0).getGoodsName());
        assertEquals("藏青西裤", order.getGoodsInfo().get(1).getGoodsName());
    }
}
