/*
 * Robolectric tests at a fixed 360x640dp xxhdpi screen that walk the garment design flow against
 * the Design stub server and exercise the three circle-menu wheels directly. The flow tests open
 * FactoryActivity with a category card's extras and follow each started intent with Design.start
 * or Design.next. They then check CustomizationStore and the server's cart record. The wheel tests
 * place each wheel at 900 by 900 in a bare activity, fill it with bitmaps or drawable ids, and run
 * the main looper for 3 s so the spin-in ends. They then count visible children or send touch
 * events at computed coordinates. The server starts once per class, and Design.close runs after
 * each test.
 */
package com.jalvevo.wanna.jobs.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.activity.beautyClothing.CalipersActivity;
import com.jalvevo.wanna.activity.beautyClothing.CustomMadeSizeActivity;
import com.jalvevo.wanna.activity.creationClothing.DepthCustomizationActivity;
import com.jalvevo.wanna.activity.creationClothing.FactoryActivity;
import com.jalvevo.wanna.activity.individualization.IndividualActivity;
import com.jalvevo.wanna.activity.creationClothing.SelectMaterialActivity;
import com.jalvevo.wanna.bean.creationClothing.CustomItems;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.view.CreationClothing.CircleMenuLayout;
import com.jalvevo.wanna.view.CreationClothing.CircleMenuLayout1;
import com.jalvevo.wanna.view.CreationClothing.CircleMenuLayout2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J27: design a garment in the factory: pick a base style of a category, go on to the fabric. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FactoryTest {

    @BeforeClass
    public static void startServer() {
        Design.server();
    }

    @After
    public void close() {
        Design.close();
    }

    /** The extras CustomMadeListAdapter (tab 2) passes for a category card. */
    private static Intent intent(String categoryId) {
        // Defaults to the 399 price range and the normal type; tests override single extras, as
        // the suit test does with priceRange.
        return new Intent().putExtra("categoryId", categoryId).putExtra("priceRange", "399")
                .putExtra("type", FactoryActivity.TYPE_NORMAL);
    }

    private static FactoryActivity open(String categoryId) throws Exception {
        return open(intent(categoryId));
    }

    private static FactoryActivity open(Intent intent) throws Exception {
        FactoryActivity screen = Design.start(FactoryActivity.class, intent);
        // The 1500 ms settle lets the category's styles load before a test reads the screen.
        AppRunner.settle(1500);
        return screen;
    }

    @Test
    public void theCategorysStylesAreShownAndTheChosenOneGoesOnToTheFabric() throws Exception {
        FactoryActivity screen = open("101");

        assertEquals("商务白衬衫", ((TextView) screen.findViewById(R.id.style_tv)).getText().toString());
        // The step label's exact text, including its spacing, is part of the expectation.
        assertEquals("1 /2", ((TextView) screen.findViewById(R.id.factory_step_views_tv)).getText().toString());
        screen.findViewById(R.id.customization_bottom_next_step_bt).performClick();
        AppRunner.settle(500);

        // The material screen is only recorded as started, not built, so the store is checked for
        // the chosen design and category instead.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectMaterialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D101", CustomizationStore.get().getDesignBean().getDesignId());
        assertEquals("101", CustomizationStore.get().getCategoryId());
    }

    /** The 西服套装 card's "1999元起" shows the suit's styles; a part of the design lists its components. */
    @Test
    public void theSuitCardShowsTheSuitsAndAPartListsItsComponents() throws Exception {
        // Changing only priceRange to 1999 on category 102 is what selects the suit styles.
        FactoryActivity screen = open(intent("102").putExtra("priceRange", "1999"));
        assertEquals("藏青西装上衣", ((TextView) screen.findViewById(R.id.style_tv)).getText().toString());
        screen.findViewById(R.id.customization_bottom_next_step_bt).performClick();
        // Each later screen is built from the intent the previous one recorded, so the flow moves
        // on without a real activity stack.
        Activity material = Design.start(SelectMaterialActivity.class, shadowOf(screen).getNextStartedActivity());
        material.findViewById(R.id.select_material_next).performClick();
        Activity depth = Design.start(DepthCustomizationActivity.class, shadowOf(material).getNextStartedActivity());
        AppRunner.settle(1000);
        ViewGroup positions = (ViewGroup) depth.findViewById(R.id.depth_customization_positions);
        assertEquals("驳头", ((TextView) positions.getChildAt(0)).getText().toString());
        Design.close(); // the wheel's icons are not this test's: ask the parts the way the row's click does
        // The components are queried by the position code "lapel" and read back from the store in
        // the order it holds them.
        CustomizationCreator.get().queryCustomizationComponents("lapel");
        List<String> names = new ArrayList<>();
        for (CustomItems c : CustomizationStore.get().getCustomizationComponents()) names.add(c.getItemName());
        assertEquals(Arrays.asList("平驳头", "戗驳头"), names);
    }

    @Test
    public void aDesignGoesFromItsPartsToPersonalisingAndIntoTheCart() throws Exception {
        String phone = Design.login();
        Dispatcher.get().register(OrderStore.get()); // as the home screen under it does
        FactoryActivity factory = open("101");
        factory.findViewById(R.id.customization_bottom_next_step_bt).performClick();
        Activity material = Design.next(factory);
        material.findViewById(R.id.select_material_next).performClick();
        Activity depth = Design.next(material);
        assertEquals(DepthCustomizationActivity.class, depth.getClass());
        ((ViewGroup) depth.findViewById(R.id.depth_customization_positions)).getChildAt(0).performClick();
        AppRunner.settle(1000);
        // Collects the part wheel's item images by id; index 1 is the second component, which the
        // cart later records as collar-1.
        java.util.List<android.view.View> parts = Design.all(depth.findViewById(R.id.depth_customization_menu), R.id.id_circle_menu_item_image);
        parts.get(1).performClick(); // the collar's second component
        AppRunner.settle(800);
        depth.findViewById(R.id.depth_customization_next).performClick();

        IndividualActivity personalise = (IndividualActivity) Design.next(depth);
        personalise.findViewById(R.id.individual_put_to_cart_tv).performClick();
        AppRunner.settle(800);
        // Putting the design in the cart opens the size chooser as a popup window, taken here from
        // the application's shadow.
        PopupWindow sizes = shadowOf((Application) AppRunner.app()).getLatestPopupWindow();
        sizes.getContentView().findViewById(R.id.create_select_size_tv_check_server).performClick();
        // The sheet is the first child of the dialog's content view, and its first row's first
        // child is the size assistant entry.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) Design.dialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(0).performClick(); // 尺码助手
        Activity calipers = Design.next(personalise);
        assertEquals(CalipersActivity.class, calipers.getClass());
        calipers.findViewById(R.id.btn_select_size_confirm).performClick();
        assertEquals(CustomMadeSizeActivity.class, Design.next(calipers).getClass());
        // The size chooser stays open after the calipers screens, and a size is picked in it.
        android.widget.GridView grid = sizes.getContentView().findViewById(R.id.create_select_size_gridview_size);
        // A cell for position 1 is built straight from the adapter and its size label clicked,
        // choosing the second size.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_custom_made_tv_size).performClick();
        sizes.getContentView().findViewById(R.id.create_select_size_enter_tv).performClick();
        AppRunner.settle(1000);

        // Reads the first goods of the first cart entry in the server's member record.
        JSONObject goods = new JSONObject(Design.server.member(phone)).getJSONArray("cart").getJSONObject(0).getJSONArray("goods").getJSONObject(0);
        // goodsType 2 together with the design and collar code shows the item went in as this
        // customization.
        assertEquals(2, goods.getInt("goodsType"));
        assertEquals("D101", goods.getJSONObject("customization").getString("design"));
        assertEquals("collar-1", goods.getJSONObject("customization").getJSONObject("positions").getJSONObject("collar").getString("code"));
    }

    /**
     * The photo and part wheels, cleared (the photos also while they still spin in) and loaded again, lay out the
     * new items and bring as many into view as at first.
     */
    @Test
    public void aCircleMenuClearedAndLoadedAgainShowsTheNewItems() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The photo wheel first gets eight icons and is cleared at once, so the clearing happens
        // while the spin-in is still pending.
        CircleMenuLayout1 photos = new CircleMenuLayout1(host, null);
        host.setContentView(photos, new ViewGroup.LayoutParams(900, 900));
        photos.setMenuItemIconsAndTexts(new ArrayList<>(Collections.nCopies(8, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888))), null, 0);
        photos.removeAllData();
        shadowOf(Looper.getMainLooper()).idle(); // the spin-in's next step
        List<Integer> shown = new ArrayList<>();
        // Two rounds of clear-and-fill; if each round shows the same count, a reload neither loses
        // nor keeps stale items.
        for (int round = 0; round < 2; round++) {
            photos.removeAllData();
            List<Bitmap> icons = new ArrayList<>();
            // New bitmaps each round, so nothing from the previous round is reused.
            for (int i = 0; i < 8; i++) icons.add(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
            photos.setMenuItemIconsAndTexts(icons, null, 0);
            // Three seconds of looper time let the spin-in finish before visible items are
            // counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the wheel's spin-in
            shown.add(shown(photos));
        }
        CircleMenuLayout2 parts = new CircleMenuLayout2(host, null);
        host.setContentView(parts, new ViewGroup.LayoutParams(900, 900));
        for (int round = 0; round < 2; round++) {
            parts.removeAllData();
            // The part wheel takes drawable resource ids rather than bitmaps; eight copies of the
            // same background are enough.
            parts.setMenuItemIconsAndTexts(new ArrayList<>(Collections.nCopies(8, R.drawable.circle_menu_layout_bg)), null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            shown.add(shown(parts));
        }
        // Eight children after two reloads shows that clearing removes the old items rather than
        // adding to them.
        assertEquals(8, photos.getChildCount());
        assertEquals(8, parts.getChildCount());
        assertTrue(shown.toString(), shown.get(0) > 0 && shown.get(2) > 0);
        // Expected shape [a, a, b, b]: each wheel shows the same count in both rounds, and a and b
        // must be above zero.
        assertEquals(Arrays.asList(shown.get(0), shown.get(0), shown.get(2), shown.get(2)), shown);
    }

    /** A touch on the lower-right part of a fabric on the wheel, with the finger's slight move, picks that fabric. */
    @Test
    public void aTouchOnTheLowerRightOfAFabricOnTheWheelPicksIt() throws Exception {
        // onScreen sizes the wheel to 900 by 900, so its middle is (450, 450) as used below.
        CircleMenuLayout fabrics = onScreen(new CircleMenuLayout(AppRunner.app(), null));
        List<Integer> picked = new ArrayList<>();
        fabrics.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
            // Records the position and returns the result of add, which is true.
            @Override public boolean itemClick(View view, int pos) { return picked.add(pos); }
            @Override public void itemDragDone(int pos) { }
            @Override public void itemCenterClick(View view) { }
        });
        ArrayList<Bitmap> pictures = new ArrayList<>();
        for (int i = 0; i < 8; i++) pictures.add(Bitmap.createBitmap(225, 225, Bitmap.Config.ARGB_8888)); // a whole item
        fabrics.setMenuItemIconsAndTexts(pictures, null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View item = null; // a shown fabric that is not the chosen one, so its picture fills the item
        for (int i = 0; i < fabrics.getChildCount(); i++) {
            View c = fabrics.getChildAt(i);
            // The loop keeps the last match; if no shown item lacks the foreground image, item
            // stays null and the next line fails.
            if (c.getVisibility() == View.VISIBLE && c.findViewById(R.id.id_circle_menu_item_foreground_image).getVisibility() == View.GONE) item = c;
        }
        float x = item.getX() + item.getWidth() * 0.65f, y = item.getY() + item.getHeight() * 0.65f; // right of and below its middle
        // r is the touch point's distance from the wheel's middle.
        double r = Math.hypot(x - 450, y - 450);
        // Rotating the radius vector by 90 degrees gives the tangent. For a point at (600, 450), r
        // = 150, so the move goes to (600, 460), 10 px straight down.
        float mx = x - (float) ((y - 450) / r * 10), my = y + (float) ((x - 450) / r * 10); // 10 px along the wheel
        long t = SystemClock.uptimeMillis();
        fabrics.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move comes 40 ms after the down and the lift 40 ms later, a short press with a small
        // slide.
        fabrics.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, mx, my, 0));
        fabrics.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, mx, my, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one pick shows the small slide still counts as a click on that item.
        assertEquals(1, picked.size());
    }

    /** A fabric dragged from the wheel follows the finger, and dropped on the middle is reported as dragged in and goes back to its place. */
    @Test
    public void aFabricDraggedOntoTheMiddleOfTheWheelFollowsTheFingerAndIsReported() throws Exception {
        CircleMenuLayout fabrics = onScreen(new CircleMenuLayout(AppRunner.app(), null));
        List<Integer> dragged = new ArrayList<>();
        fabrics.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
            @Override public boolean itemClick(View view, int pos) { return true; }
            @Override public void itemDragDone(int pos) { dragged.add(pos); }
            @Override public void itemCenterClick(View view) { }
        });
        ArrayList<Bitmap> pictures = new ArrayList<>();
        for (int i = 0; i < 8; i++) pictures.add(Bitmap.createBitmap(225, 225, Bitmap.Config.ARGB_8888));
        fabrics.setMenuItemIconsAndTexts(pictures, null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View item = null;
        // Takes the last visible child as the item to drag.
        for (int i = 0; i < fabrics.getChildCount(); i++) if (fabrics.getChildAt(i).getVisibility() == View.VISIBLE) item = fabrics.getChildAt(i);
        // The item's starting position is kept to check its return after the drop.
        float x = item.getX(), y = item.getY();
        long t = SystemClock.uptimeMillis();
        // The press starts at the item's centre so that the drag carries the whole item.
        fabrics.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + item.getWidth() / 2f, y + item.getHeight() / 2f, 0));
        fabrics.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 450, 450, 0)); // the wheel's middle
        shadowOf(Looper.getMainLooper()).idle();
        // The item's centre must be within 1 px of the finger at the wheel's middle.
        assertEquals(450f, item.getX() + item.getWidth() / 2f, 1f);
        assertEquals(450f, item.getY() + item.getHeight() / 2f, 1f);
        fabrics.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 450, 450, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dragged.size());
        // After the drop the item must be exactly back at its saved x and y.
        assertEquals(Arrays.asList(x, y), Arrays.asList(item.getX(), item.getY()));
    }

    /** The wheels take texts without pictures, as their argument check allows, and show no items. */
    @Test
    public void aCircleMenuGivenTextsWithoutPicturesShowsNoItems() throws Exception {
        ArrayList<String> texts = new ArrayList<>(Arrays.asList("领", "袖"));
        CircleMenuLayout2 parts = onScreen(new CircleMenuLayout2(AppRunner.app(), null));
        // Each wheel gets null icons with two texts; the count check expects zero visible items
        // from all three.
        parts.setMenuItemIconsAndTexts(null, texts);
        CircleMenuLayout1 photos = onScreen(new CircleMenuLayout1(AppRunner.app(), null));
        photos.setMenuItemIconsAndTexts(null, texts, 0);
        CircleMenuLayout fabrics = onScreen(new CircleMenuLayout(AppRunner.app(), null));
        fabrics.setMenuItemIconsAndTexts(null, texts, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(shown(parts), shown(photos), shown(fabrics)));
    }

    private static <T extends ViewGroup> T onScreen(T menu) {
        // Each call builds a new bare activity and gives the menu a 900 by 900 layout in it.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(menu, new ViewGroup.LayoutParams(900, 900));
        return menu;
    }

    /**
     * Counts only children that are VISIBLE; INVISIBLE and GONE items are not counted.
     */
    private static int shown(ViewGroup menu) {
        int n = 0;
        for (int i = 0; i < menu.getChildCount(); i++) n += menu.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        return n;
    }
}
