package com.jalvevo.wanna.jobs.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.creationClothing.FactoryActivity;
import com.jalvevo.wanna.activity.homePage.ShoppingCartActivity;
import com.jalvevo.wanna.activity.individualization.IndividualActivity;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J30: personalise a designed shirt with a name label (text, lettering, thread colour). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PersonaliseTest {

    private String phone;
    private IndividualActivity screen;

    @BeforeClass
    public static void startServer() {
        Design.server();
    }

    /** The screen as the design flow opens it: the designed goods in "orderInfoBean". */
    @Before
    public void open() throws Exception {
        phone = Design.login();
        Dispatcher.get().register(OrderStore.get()); // as the home screen under it does
        OrderInfoBean shirt = new Gson().fromJson("{goods:[{goodsId:'G1',goodsName:'商务白衬衫',goodsType:2,goodsCount:1,price:499,"
                + "customization:{categoryId:'101',categoryName:'CS',design:'D101',material:{materialId:'F1'}}}]}", OrderInfoBean.class);
        screen = Design.start(IndividualActivity.class, new Intent().putExtra("orderInfoBean", shirt));
        AppRunner.settle(600);
        assertTrue(screen.findViewById(R.id.mainNameBrandTv).isEnabled());
        screen.findViewById(R.id.mainNameBrandTv).performClick();
        Design.layout(screen);
    }

    @After
    public void close() {
        Design.close();
    }

    private View in(int id) {
        return Design.all(screen.getWindow().getDecorView(), id).get(0);
    }

    @Test
    public void aNameLabelIsListedAndKeptWithTheUnfinishedWork() throws Exception {
        ((TextView) in(R.id.namrBrandInputEdt)).setText("WANNA");
        in(R.id.microIndividualFontImg).performClick();
        in(R.id.frame_color).performClick();
        in(R.id.nameBrandConfirm).performClick();
        AppRunner.settle(800);

        Design.layout(screen);
        assertTrue(AppRunner.texts(screen).toString(), AppRunner.texts(screen).toString().contains("名牌"));
        JSONObject label = new JSONObject(Design.server.member(phone)).getJSONArray("unfinished").getJSONObject(0)
                .getJSONArray("chargeBeans").getJSONObject(0);
        assertEquals("名牌", label.getString("firstName"));
        assertEquals("WANNA", label.getJSONObject("ORNameTag").getString("text"));
        assertEquals("FT1", label.getJSONObject("ORNameTag").getString("fontCode"));
        assertEquals("CO1", label.getJSONObject("ORNameTag").getString("colorCode"));
    }

    @Test
    public void aNameLabelNeedsTextThenAThreadColour() throws Exception {
        in(R.id.nameBrandConfirm).performClick();
        assertEquals("请先输入名牌文字", ShadowToast.getTextOfLatestToast());
        ((TextView) in(R.id.namrBrandInputEdt)).setText("WANNA");
        in(R.id.microIndividualFontImg).performClick();
        in(R.id.nameBrandConfirm).performClick();
        assertEquals("请先选择颜色", ShadowToast.getTextOfLatestToast());
    }

    /** 刺绣 > 图案: the first category's first picture, a place and a thread colour are listed with the picture's name. */
    @Test
    public void aPictureEmbroideryIsChosenAndListed() throws Exception {
        openThePictures();
        Design.all(in(R.id.embroideryPicGrid), R.id.frame_position).get(0).performClick();
        placeAndColourThePicture();
        assertTrue(AppRunner.texts(screen).toString(), AppRunner.texts(screen).contains("刺绣-图案-白羊座"));
    }

    /** 线下专用: a fabric number typed in the store previews the fabric, priced as the category in it, and prices the goods bought or put in the cart. */
    @Test
    public void anInStoreFabricNumberShowsItsPreviewAndPricesTheGoods() throws Exception {
        fromTheFactory("101", "399"); // 衬衫, ¥429 in its designed fabric
        screen.findViewById(R.id.mainInputTv).performClick();
        assertFalse(in(R.id.edt_input_after_the_lenght).isShown()); // a shirt has no back length
        ((TextView) in(R.id.edt_input_number)).setText("MC003");
        in(R.id.inputConfirm).performClick(); // not previewed yet
        assertEquals("没有可提交的码数", ShadowToast.getTextOfLatestToast());
        in(R.id.btn_input_preview).performClick();
        AppRunner.settle(800);

        assertEquals(View.VISIBLE, in(R.id.ll_input_preview).getVisibility());
        assertEquals("法国亚麻", ((TextView) in(R.id.tv_input_introduction)).getText().toString());
        assertEquals("¥479", ((TextView) in(R.id.tv_input_price)).getText().toString());
        in(R.id.inputConfirm).performClick();
        AppRunner.settle(800);

        takeTheFirstSize(R.id.individualBuy);
        assertEquals(479, new JSONArray(Design.server.orders(phone)).getJSONObject(0).getDouble("totalPrice"), 0);
        takeTheFirstSize(R.id.individual_put_to_cart_tv);
        assertEquals(479, new JSONObject(Design.server.member(phone)).getJSONArray("cart").getJSONObject(0).getJSONArray("goods")
                .getJSONObject(0).getDouble("price"), 0);
    }

    /** 线下专用 of a jacket (a category ending in MJ or DY) offers its back length. */
    @Test
    public void anInStoreJacketOffersItsBackLength() throws Exception {
        Design.close();
        OrderInfoBean jacket = new Gson().fromJson("{goods:[{goodsId:'G2',goodsName:'西服上衣',goodsType:2,goodsCount:1,price:1999,"
                + "customization:{categoryId:'102',categoryName:'MJ',design:'D102',material:{materialId:'F1'}}}]}", OrderInfoBean.class);
        screen = Design.start(IndividualActivity.class, new Intent().putExtra("orderInfoBean", jacket));
        screen.findViewById(R.id.mainInputTv).performClick();
        assertTrue(in(R.id.edt_input_after_the_lenght).isShown());
        assertTrue(in(R.id.houyichang).isShown());
    }

    /** A suit's button and a priced lapel eyelet raise the total and reach the cart line with the charge, whose detail names the eyelet's position. */
    @Test
    public void aSuitsButtonAndPricedEyeletReachTheCartLine() throws Exception {
        chooseASuitsButtonAndPricedEyelet();
        takeTheFirstSize(R.id.individual_put_to_cart_tv);

        JSONObject positions = new JSONObject(Design.server.member(phone)).getJSONArray("cart").getJSONObject(0).getJSONArray("goods")
                .getJSONObject(0).getJSONObject("customization").getJSONObject("positions");
        assertEquals("NJ2", positions.getJSONObject("99").getString("code"));
        assertEquals("LE2", positions.getJSONObject("lapelEye").getString("code"));
        assertEquals(50, positions.getJSONObject("lapelEye").getDouble("charge"), 0);
        Activity cart = Design.start(ShoppingCartActivity.class, new Intent()); // the line's 查看详情 names the eyelet's position as allResources lists it
        ((ExpandableListView) cart.findViewById(R.id.fragment_shopping_cart_listView)).getExpandableListAdapter().getChildView(0, 0, true, null, new FrameLayout(cart))
                .findViewById(R.id.item_shopping_cart_product_check_detail_tv).performClick();
        assertTrue(AppRunner.texts(Design.next(cart)).contains("驳头花眼——撞色米兰眼￥50"));
    }

    /** Bought at once (not through the cart), the order confirmation adds the free button, the parts and the eyelet to the price. */
    @Test
    public void aSuitWithAButtonAndAnEyeletIsBoughtAtItsTotal() throws Exception {
        chooseASuitsButtonAndPricedEyelet();
        takeTheFirstSize(R.id.individualBuy);

        assertTrue(AppRunner.texts(Design.next(screen)).contains("实付：￥949.00"));
    }

    /** The design's personalising as the factory opens it (tab 2 > category > fabric > part > 下一步). */
    private void fromTheFactory(String categoryId, String priceRange) throws Exception {
        Design.close();
        FactoryActivity factory = Design.start(FactoryActivity.class, new Intent().putExtra("categoryId", categoryId).putExtra("priceRange", priceRange)
                .putExtra("type", FactoryActivity.TYPE_NORMAL));
        AppRunner.settle(1500);
        factory.findViewById(R.id.customization_bottom_next_step_bt).performClick();
        Activity material = Design.next(factory);
        material.findViewById(R.id.select_material_next).performClick();
        Activity depth = Design.next(material);
        depth.findViewById(R.id.depth_customization_next).performClick();
        screen = (IndividualActivity) Design.next(depth);
    }

    /** A button cell the grid hands back for another button shows that button's picture. */
    @Test
    public void aRecycledButtonCellShowsItsOwnButton() throws Exception {
        fromTheFactory("102", "1999"); // 西服套装
        screen.findViewById(R.id.mainHandworkTv).performClick();
        Design.layout(screen);
        AppRunner.settle(800);
        GridView grid = (GridView) in(R.id.individualButtonGridView); // 牛角扣
        assertARecycledCellShowsItsOwnPicture(grid, R.id.buttonImg, "NJ2"); // 深棕's cell, reused for 黑色
    }

    /** A lapel eyelet cell the grid hands back for another eyelet shows that eyelet's picture. */
    @Test
    public void aRecycledEyeletCellShowsItsOwnEyelet() throws Exception {
        fromTheFactory("102", "1999"); // 西服套装
        screen.findViewById(R.id.mainLapelTv).performClick();
        Design.layout(screen);
        AppRunner.settle(800);
        GridView grid = (GridView) Design.all(in(R.id.individualLapelList), R.id.individualButtonGridView).get(0); // 米兰眼
        assertARecycledCellShowsItsOwnPicture(grid, R.id.lapelImg, "LE2"); // 同色米兰眼's cell, reused for 撞色米兰眼
    }

    /** The grid's first cell handed back for the second item loads that item's picture (its tile's colour). */
    private static void assertARecycledCellShowsItsOwnPicture(GridView grid, int imageId, String code) throws Exception {
        ImageView img = grid.getAdapter().getView(1, grid.getChildAt(0), grid).findViewById(imageId);
        AppRunner.settle(800);
        Bitmap shown = ((BitmapDrawable) img.getDrawable()).getBitmap();
        assertEquals(code.hashCode() & 0xFFFFFF, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) & 0xFFFFFF);
    }

    private void chooseASuitsButtonAndPricedEyelet() throws Exception {
        fromTheFactory("102", "1999"); // 西服套装
        screen.findViewById(R.id.mainHandworkTv).performClick();
        Design.layout(screen);
        Design.all(in(R.id.individualButtonList), R.id.frame_position).get(1).performClick(); // 牛角扣 黑色
        in(R.id.individualButtonConfirm).performClick();
        AppRunner.settle(800);
        screen.findViewById(R.id.mainLapelTv).performClick();
        Design.layout(screen);
        Design.all(in(R.id.individualLapelList), R.id.frame_position).get(1).performClick(); // 撞色米兰眼 ￥50
        in(R.id.individualLapelConfirm).performClick();
        AppRunner.settle(800);
        assertEquals("¥949.00", ((TextView) screen.findViewById(R.id.individualTotalPrice)).getText().toString());
    }

    private void takeTheFirstSize(int button) throws Exception {
        screen.findViewById(button).performClick();
        AppRunner.settle(800);
        PopupWindow sizes = shadowOf((Application) AppRunner.app()).getLatestPopupWindow();
        GridView grid = sizes.getContentView().findViewById(R.id.create_select_size_gridview_size);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_custom_made_tv_size).performClick();
        sizes.getContentView().findViewById(R.id.create_select_size_enter_tv).performClick();
        AppRunner.settle(1000);
    }

    /** A picture row the grid hands back for another picture shows that picture's name and chooses it when tapped. */
    @Test
    public void aRecycledPictureRowShowsAndChoosesItsOwnPicture() throws Exception {
        openThePictures();
        GridView grid = (GridView) in(R.id.embroideryPicGrid);
        View row = grid.getAdapter().getView(1, grid.getChildAt(0), grid); // 白羊座's row, reused for 金牛座
        assertEquals("金牛座", ((TextView) row.findViewById(R.id.tv_position)).getText().toString());
        row.findViewById(R.id.frame_position).performClick();
        placeAndColourThePicture();
        assertTrue(AppRunner.texts(screen).toString(), AppRunner.texts(screen).contains("刺绣-图案-金牛座"));
    }

    private void openThePictures() throws Exception {
        screen.findViewById(R.id.mainEmbroideryTv).performClick();
        in(R.id.embroideryPicTitle).performClick();
        AppRunner.settle(1200); // the dialog opens its first picture category after a second
        Design.layout(screen);
    }

    /** The first place and thread colour for the chosen picture, confirmed. */
    private void placeAndColourThePicture() throws Exception {
        Design.layout(screen);
        Design.all(in(R.id.embroideryPicPositionGrid), R.id.frame_position).get(0).performClick();
        Design.all(in(R.id.embroideryPicColorGrid), R.id.frame_color).get(0).performClick();
        in(R.id.embroideryPicConfirm).performClick();
        AppRunner.settle(800);
        Design.layout(screen);
    }
}
