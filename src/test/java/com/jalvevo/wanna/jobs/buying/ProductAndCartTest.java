/*
 * Robolectric tests of the product page, adding to the cart, buying at once, and the cart screen,
 * run against the stub server. Each test logs in a fresh buyer. product() opens
 * MicroCustomizationActivity for a goods id, and cartScreen() opens ShoppingCartActivity, both
 * waiting for their responses. chooseSecondSize drives the size popup that both the add-to-cart
 * and buy keys open. The checks compare what the screens show with the server's member JSON, which
 * cart() reads fresh on each call.
 */
package com.jalvevo.wanna.jobs.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.ChoosePaymentActivity;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.activity.beautyClothing.NewOrderConfirmActivity;
import com.jalvevo.wanna.activity.homePage.ShoppingCartActivity;
import com.jalvevo.wanna.bean.UnifiedPayBean;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.view.GLView.AbstractWheel;
import com.jalvevo.wanna.view.SharePopupWindow;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J15 product detail, J16 add to cart, J17 manage the cart. */
@RunWith(RobolectricTestRunner.class)
public class ProductAndCartTest {

    private String phone;

    @BeforeClass
    public static void server() {
        // The returned server is discarded and no extra routes are installed here, unlike
        // OrderTest.
        AppRunner.server();
    }

    @Before
    public void logIn() throws Exception {
        // A new buyer per test keeps the server cart empty at the start, so cart() index 0 is
        // always this test's first item.
        phone = Buyer.login();
    }

    private JSONArray cart() throws Exception {
        // Re-reads the member from the server on each call, so the array reflects deletions and
        // additions made through the screens.
        return new JSONObject(AppRunner.server().member(phone)).getJSONArray("cart");
    }

    private Activity product(String goodsId) throws Exception {
        // The extra key is "goodId", not "goodsId", because that is the key the product screen is
        // started with here; suitFlag is passed as "0".
        Activity a = AppRunner.start(new Intent(AppRunner.app(), MicroCustomizationActivity.class)
                .putExtra("goodId", goodsId).putExtra("suitFlag", "0"));
        AppRunner.settle(1500);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void productPageShowsTheServersGoodsAndTakesAnotherFabric() throws Exception {
        Activity a = product("G1");
        assertEquals("商务白衬衫", text(a, R.id.micro_customization_name_tv));
        assertEquals("¥499", text(a, R.id.micro_customization_price_tv));
        assertEquals("埃及长绒棉", text(a, R.id.micro_customization_fabric_tv));
        a.findViewById(R.id.micro_customization_fabric_layout).performClick();
        AppRunner.settle(300);
        // The fabric dialog is attached to the activity's window, so its views are found from the
        // decor view, not from the content layout.
        View dialog = a.getWindow().getDecorView();
        RecyclerView fabrics = dialog.findViewById(R.id.customization_fabric_dialog_content_rv);
        // Position 1 is the second fabric. Tapping its image selects it, and the confirm key then
        // applies 亚麻 with manufactory code MC003.
        fabrics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.customization_fabric_iv).performClick();
        dialog.findViewById(R.id.customization_fabric_dialog_confirm_img).performClick();
        AppRunner.settle(800);
        assertEquals("亚麻", text(a, R.id.micro_customization_fabric_tv));
        // The store's current material changes along with the label, so later cart and order
        // requests use MC003.
        assertEquals("MC003", MicroCustomizationStore.get().getmCurMaterial().getManufactoryCode());
    }

    @Test
    public void aFabricTappedThenClosedIsNotTakenByTheNextConfirm() throws Exception {
        Activity a = product("G1");
        a.findViewById(R.id.micro_customization_fabric_layout).performClick();
        AppRunner.settle(300);
        RecyclerView fabrics = a.getWindow().getDecorView().findViewById(R.id.customization_fabric_dialog_content_rv);
        fabrics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.customization_fabric_iv).performClick();
        // Closing the dialog after a tap must drop the tapped fabric; the reopened dialog's
        // confirm keeps the page's fabric, 埃及长绒棉.
        a.getWindow().getDecorView().findViewById(R.id.customization_fabric_dialog_close_img).performClick();
        AppRunner.settle(300);
        a.findViewById(R.id.micro_customization_fabric_layout).performClick();
        AppRunner.settle(300);
        a.getWindow().getDecorView().findViewById(R.id.customization_fabric_dialog_confirm_img).performClick();
        AppRunner.settle(800);
        assertEquals("埃及长绒棉", text(a, R.id.micro_customization_fabric_tv));
    }

    @Test
    public void productPageShowsTheGoodsColoursAndItsPartsChoices() throws Exception {
        Activity a = product("G1");
        assertEquals(View.VISIBLE, a.findViewById(R.id.micro_customization_color_layout).getVisibility());
        assertEquals("白色", text(a, R.id.micro_customization_color_tv));
        a.findViewById(R.id.micro_customization_component_layout).performClick();
        AppRunner.settle(500);
        List<String> shown = AppRunner.texts(a);
        // indexOf returns -1 if 领型 is not shown, and get(-3) would then throw instead of failing
        // the assertion.
        int collar = shown.indexOf("领型");
        // The text two entries before the collar's name must read "/3".
        assertEquals("/3", shown.get(collar - 2));
    }

    @Test
    public void shareKeyOpensTheSharePopupWithTheServersShortLink() throws Exception {
        Activity a = product("G1");
        a.findViewById(R.id.actionbar_layout_right).performClick();
        AppRunner.settle(1000);
        SharePopupWindow share = (SharePopupWindow) shadowOf((Application) AppRunner.app()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        java.net.HttpURLConnection link = (java.net.HttpURLConnection) new java.net.URL(share.getHtml()).openConnection();
        // Redirects are turned off so the 302 and its Location header can be read, instead of
        // being followed to the share page.
        link.setInstanceFollowRedirects(false);
        assertEquals(302, link.getResponseCode());
        // The short link from the popup must redirect to the share page with its param query.
        assertTrue(link.getHeaderField("Location").startsWith("http://share.example/web?param="));
    }

    @Test
    public void addToCartSendsTheChosenSizeToTheServersCart() throws Exception {
        Activity a = product("G2");
        // The add-to-cart key opens the size popup; confirming the second size sends the item to
        // the server cart.
        chooseSecondSize(a, R.id.micro_customization_cart_tv);
        AppRunner.settle(800);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        JSONObject goods = cart().getJSONObject(0).getJSONArray("goods").getJSONObject(0);
        assertEquals("G2", goods.getString("goodsId"));
        // The second wheel entry is stored as sizeType 1, and G2's material as MC003.
        assertEquals(1, goods.getJSONObject("size").getInt("sizeType"));
        assertEquals("MC003", goods.getJSONObject("customization").getJSONObject("material").getString("materialCode"));
    }

    @Test
    public void buyingAtOnceMakesTheOrderAtThePriceShownAndOpensThePayment() throws Exception {
        Buyer.addAddress();
        OrderStore.get().setmAddressInfoBean(null); // another member's, from an earlier test
        Activity a = product("G2");
        chooseSecondSize(a, R.id.micro_customization_buy_tv);
        Activity confirm = AppRunner.follow(a, NewOrderConfirmActivity.class, 3000);
        AppRunner.settle(1000);
        // The confirm screen's paid sum for G2 at this size is 429.00; the server order must carry
        // the same 429.
        assertTrue(AppRunner.texts(confirm).contains("实付：￥429.00"));
        confirm.findViewById(R.id.order_confirm_commit_btn).performClick();
        Activity pay = AppRunner.follow(confirm, ChoosePaymentActivity.class, 3000);
        assertTrue(pay instanceof ChoosePaymentActivity);
        assertEquals(429, new JSONArray(AppRunner.server().orders(phone)).getJSONObject(0).getInt("totalPrice"));
    }

    private Activity cartScreen() throws Exception {
        Activity a = AppRunner.start(new Intent(AppRunner.app(), ShoppingCartActivity.class));
        // Waits 1000 ms for the cart response before the screen's texts are read.
        AppRunner.settle(1000);
        return a;
    }

    @Test
    public void cartListsTheServersItemsAndChecksOutToOrderConfirm() throws Exception {
        Buyer.addToCart("G1");
        Buyer.addToCart("G5");
        Activity a = cartScreen();
        assertEquals("购物车(2)", text(a, R.id.fragment_shopping_cart_title_tv));
        ((CheckBox) a.findViewById(R.id.item_no_payment_order_checkbox)).setChecked(true);
        assertEquals("结算（2）", text(a, R.id.fragment_shopping_cart_buy_tv));
        assertEquals("合计:898.00", text(a, R.id.fragment_shopping_cart_total_price));
        a.findViewById(R.id.fragment_shopping_cart_buy_tv).performClick();
        AppRunner.settle(800);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        UnifiedPayBean pay = (UnifiedPayBean) next.getSerializableExtra("unifiedPayBean");
        // Checkout sends one pay item whose cart-item id joins both cart items' ids with a comma,
        // in server cart order.
        assertEquals(cart().getJSONObject(0).getString("shoppingCartItemId") + "," + cart().getJSONObject(1).getString("shoppingCartItemId"),
                pay.getPayInfoItem().get(0).getShoppingCartItemId());
    }

    @Test
    public void cartListsAnItemWhoseSizeIsNotChosenYet() throws Exception {
        // Removing the size object from the goods JSON stores a cart item with no size.
        Buyer.post("v2/{memberId}/shoppingCart/trade", Buyer.goods("G1").replace(",\"size\":{\"size\":\"40\",\"bodyShape\":\"标准\",\"sizeType\":1}", ""));
        Activity a = cartScreen();
        android.widget.ExpandableListView list = a.findViewById(R.id.fragment_shopping_cart_listView);
        // The row is built straight from the adapter against a throwaway parent, so its views can
        // be inspected without scrolling.
        View item = list.getExpandableListAdapter().getChildView(0, 0, true, null, new FrameLayout(a));
        // With no size chosen, the row hides its size arrow instead of failing to list the item.
        assertEquals(View.GONE, item.findViewById(R.id.shopping_cart_size_arrow_iv).getVisibility());
    }

    @Test
    public void checkoutWithNothingChosenIsRefused() throws Exception {
        Buyer.addToCart("G1");
        Activity a = cartScreen();
        a.findViewById(R.id.fragment_shopping_cart_buy_tv).performClick();
        AppRunner.settle(300);
        assertEquals("您还没有选择商品", ShadowToast.getTextOfLatestToast());
        // The refused checkout starts no activity: the shadow's queue of started activities is
        // empty.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void deletingAnItemRemovesItFromTheServerAndTheList() throws Exception {
        Buyer.addToCart("G1");
        Activity a = cartScreen();
        android.widget.ExpandableListView list = a.findViewById(R.id.fragment_shopping_cart_listView);
        View item = list.getExpandableListAdapter().getChildView(0, 0, true, null, new FrameLayout(a));
        item.findViewById(R.id.shopping_cart_tv_delete).performClick();
        // The delete key opens a custom Dialog, not an AlertDialog, so its confirm key is looked
        // up by id.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_shopping_cart_delete_btn).performClick();
        AppRunner.settle(1000);
        assertEquals(0, cart().length());
        // Both the server cart and the screen's title count drop to zero after the delete
        // response.
        assertEquals("购物车(0)", text(a, R.id.fragment_shopping_cart_title_tv));
    }

    /** Taps the product page's key and picks the second standard size in the popup it opens. */
    private static void chooseSecondSize(Activity a, int key) throws Exception {
        a.findViewById(key).performClick();
        // Waits 800 ms for the popup to open before it is read from the application shadow.
        AppRunner.settle(800);
        PopupWindow sizes = shadowOf((Application) AppRunner.app()).getLatestPopupWindow();
        ((AbstractWheel) sizes.getContentView().findViewById(R.id.select_cloth_size_standard_size_wheelView)).setCurrentItem(1);
        // The enter key confirms the size. It then either adds to the cart or goes on to the order
        // confirm screen, depending on which key opened the popup.
        sizes.getContentView().findViewById(R.id.create_select_size_enter_tv).performClick();
    }
}
