/*
 * Exercises the home page and the shopping screens reached from it under Robolectric. The tests
 * read rows straight from list adapters and check the Intents that taps start. Helpers unwrap
 * header adapters, draw every row, find a TextView by exact text anywhere in a view tree, start
 * home and wait, and fetch a fragment's view by tag. Web pages named in detail Intents are fetched
 * over HTTP by page. JavaScript bridge methods run on a thread of their own through onPageThread.
 * Expected ids, counts and texts are what the server from AppRunner serves.
 */
package com.jalvevo.wanna.jobs.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshHeaderGridView;
import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.activity.homePage.CotteStyleActivity;
import com.jalvevo.wanna.activity.homePage.ExchangeActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.homePage.NewProductListActivity;
import com.jalvevo.wanna.activity.homePage.ScrollInfoDetailActivity;
import com.jalvevo.wanna.activity.homePage.SuitStyleActivity;
import com.jalvevo.wanna.activity.initialize.GuideActivity;
import com.jalvevo.wanna.bean.beautyClothing.SuitStyleBean;
import com.jalvevo.wanna.view.MeasureOrderInfoDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J10 home page, J11 category tab and drawer, J13 suit styles, J14 style articles and new products. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static Adapter unwrap(Adapter a) {
        // Peels off every WrapperListAdapter layer, such as the HeaderViewListAdapter a ListView
        // adds for headers, so counts and positions are those of the data adapter.
        while (a instanceof WrapperListAdapter) {
            a = ((WrapperListAdapter) a).getWrappedAdapter();
        }
        return a;
    }

    /** The views of every row of a list, drawn by its adapter. */
    private static List<View> rows(AdapterView<?> list) {
        List<View> out = new ArrayList<>();
        Adapter a = unwrap(list.getAdapter());
        for (int i = 0; i < a.getCount(); i++) {
            // With a null convertView, each position gets a freshly built view, so rows that are
            // off screen are included too.
            out.add(a.getView(i, null, list));
        }
        return out;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null. A null view also returns null.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        // The instanceof test in the loop condition stops the search at leaves, which have no
        // children to visit.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static Activity home() throws Exception {
        Activity a = AppRunner.start(new Intent(AppRunner.app(), NewHomePageActivity.class));
        // The 1500 ms settle gives home's requests time to be answered before tests read its
        // lists.
        AppRunner.settle(1500);
        return a;
    }

    private static View fragment(Activity home, String tag) {
        // Throws NullPointerException if no fragment with that tag has been added.
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void homeTabShowsTheServersRecommendationsAndOpensAGoods() throws Exception {
        Activity home = home();
        View shirts = null;
        for (View row : rows((ListView) fragment(home, "MainTabCreateFragment").findViewById(R.id.fragment_main_tab_create_list))) {
            // Keeps the last row that has the 衬衫推荐 heading. If none has it, shirts stays null,
            // find returns null, and the assertion below fails instead of throwing.
            shirts = find(row, "衬衫推荐") != null ? row : shirts;
        }
        assertTrue(find(shirts, "¥499") != null);
        TextView goods = find(shirts, "商务白衬衫");
        View tile = goods;
        // The goods name itself has no click listener, so the loop climbs parents until it reaches
        // the view that handles the tap.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MicroCustomizationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G1", next.getStringExtra("goodId"));
    }

    /** The page the app's web screen is given, as the stand-in serves it. */
    private static String page(Intent detail) throws Exception {
        assertEquals(ScrollInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opens the URL from the detail_url extra and requires HTTP 200 before reading the body.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(detail.getStringExtra("detail_url")).openConnection();
        assertEquals(200, c.getResponseCode());
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            // With \A as the delimiter, next() returns the whole body as one token. It throws
            // NoSuchElementException if the body is empty.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void bannerPromotionIconsAndMrCotteOpenTheirPages() throws Exception {
        Activity home = home();
        ListView list = (ListView) fragment(home, "MainTabCreateFragment").findViewById(R.id.fragment_main_tab_create_list);
        List<String> pages = new ArrayList<>();
        // The banner, the list image, three shortcut layouts and the Mr Cotte picture, each of
        // which opens a web page.
        int[] ids = {R.id.fragment_main_tab_create_body_front_new_style_img, R.id.item_fragment_main_tab_create_body_front_list_img,
                R.id.fragment_main_tab_create_click_recommend_layout, R.id.fragment_main_tab_create_click_measure_layout,
                R.id.fragment_main_tab_create_click_address_layout, R.id.fragment_main_tab_create_mr_cotte_img};
        for (View row : rows(list)) {
            for (int id : ids) {
                // Each row is searched for each id, and an id counts only if performClick returns
                // true, meaning a click listener ran. The page of the Intent that click started is
                // then collected.
                if (row.findViewById(id) != null && row.findViewById(id).performClick()) pages.add(page(shadowOf(home).getNextStartedActivity()));
            }
        }
        String all = pages.toString();
        assertTrue(all, all.contains("定制衬衫新面料上线") && all.contains("满 999 减 100") && all.contains("推荐有礼") && all.contains("测量")
                && all.contains("一件合身的西装，从量体开始"));
    }

    /** The promotion page's script closes it through the bridge, which the page calls on its own thread. */
    @Test
    public void promotionPageClosesItselfFromItsScript() throws Exception {
        // The launch flow is followed until it reaches GuideActivity. Home is then started, and
        // its promotion layout must be visible.
        AppRunner.follow(AppRunner.launch(), GuideActivity.class, 15000);
        Activity home = home();
        View promotion = home.findViewById(R.id.main_promotion_layout);
        assertEquals(View.VISIBLE, promotion.getVisibility());
        // Robolectric keeps the object the screen added under the name "jsObj", which is what the
        // page's script would call.
        Object bridge = shadowOf((WebView) home.findViewById(R.id.main_promotion_webview)).getJavascriptInterface("jsObj");
        Throwable thrown = onPageThread(bridge, bridge.getClass().getMethod("sendMessage", String.class), "{}");
        AppRunner.settle(300);
        // Null means the bridge call threw nothing on its thread.
        assertNull(thrown);
        assertEquals(View.GONE, promotion.getVisibility());
    }

    /** The points mall's page calls its login bridge on its own thread, before the mall's login address has come. */
    @Test
    public void pointsMallLoginBridgeOpensTheMallOnANewScreen() throws Exception {
        Buyer.login();
        String mall = AppRunner.server().domainUrl() + "c2mwebservice/files/duiba";
        Activity exchange;
        Throwable thrown;
        synchronized (AppRunner.server()) { // the server answers one request at a time: this one waits
            exchange = Robolectric.buildActivity(ExchangeActivity.class,
                    new Intent(AppRunner.app(), ExchangeActivity.class).putExtra("url", mall)).setup().get();
            Object bridge = shadowOf((WebView) exchange.findViewById(R.id.wb_exchange)).getJavascriptInterface("jsObj");
            // The bridge is called while the server is held, so it runs before the mall's login
            // answer exists.
            thrown = onPageThread(bridge, bridge.getClass().getMethod("DuibaLogin"));
        }
        AppRunner.settle(300);
        assertNull(thrown);
        // The Intent the exchange screen started is itself started, and its WebView must load an
        // address under the mall URL.
        Activity next = AppRunner.start(shadowOf(exchange).getNextStartedActivity());
        AppRunner.settle(300);
        assertTrue(shadowOf((WebView) next.findViewById(R.id.wb_exchange)).getLastLoadedUrl().startsWith(mall));
    }

    /** In the points mall a phone link goes to the dialer only, and a picture that fails to load leaves the page and the screen open. */
    @Test
    public void pointsMallPhoneLinkAndAFailedPictureKeepTheMallOpen() throws Exception {
        String mall = AppRunner.server().domainUrl() + "c2mwebservice/files/duiba";
        Activity exchange = Robolectric.buildActivity(ExchangeActivity.class,
                new Intent(AppRunner.app(), ExchangeActivity.class).putExtra("url", mall)).setup().get();
        WebView web = (WebView) exchange.findViewById(R.id.wb_exchange);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means the WebView itself never loads the tel: link. The link is started
        // as an Intent with the same data instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
        assertEquals("tel:4000000000", shadowOf(exchange).getNextStartedActivity().getDataString());
        String page = shadowOf(web).getLastLoadedUrl();
        final Uri picture = Uri.parse(mall + "/logo.png");
        // A request for a picture, not the main frame, with a null error, reported to the screen's
        // WebViewClient.
        client.onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() { return picture; }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        }, null);
        // The page must stay on the same URL, and no alert dialog may appear.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Calls a page script's bridge method on a thread of its own, as a WebView does; returns what it threw. */
    private static Throwable onPageThread(Object bridge, java.lang.reflect.Method method, Object... args) throws InterruptedException {
        // setAccessible lets non-public bridge methods be invoked as well.
        method.setAccessible(true);
        Throwable[] thrown = new Throwable[1];
        Thread page = new Thread(() -> {
            try {
                method.invoke(bridge, args);
            } catch (ReflectiveOperationException e) {
                // invoke wraps what the method throws in an InvocationTargetException, so its
                // cause is returned. Any other reflection failure is returned as it is.
                thrown[0] = e.getCause() != null ? e.getCause() : e;
            }
        });
        page.start();
        // join makes the thread's write to thrown[0] visible here before it is read.
        page.join();
        return thrown[0];
    }

    @Test
    public void drawerAndCategoryTabShowTheServersCategories() throws Exception {
        Activity home = home();
        ListView drawer = (ListView) home.findViewById(R.id.fragment_navigation_list_listView);
        assertEquals(3, unwrap(drawer.getAdapter()).getCount());
        home.findViewById(R.id.main_tab_worth_buy).performClick();
        AppRunner.settle(1500);
        View tab = fragment(home, "ShowByClassesFragment");
        assertEquals(2, ((RecyclerView) tab.findViewById(R.id.recycleView1)).getAdapter().getItemCount());
        RecyclerView goods = (RecyclerView) tab.findViewById(R.id.recycleView2);
        // The adapter holds one item beyond the two goods, and the item at position 2 must open
        // G2.
        assertEquals(1 + 2, goods.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so the
        // item must be laid out after the settle.
        goods.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("G2", shadowOf(home).getNextStartedActivity().getStringExtra("goodId"));
    }

    /** Made anew with its saved state (a rotation), home shows one tab page, not the restored ones under fresh ones; the cart's page is restored too. */
    @Test
    public void recreatedHomeShowsOneTabPage() throws Exception {
        Buyer.login();
        org.robolectric.android.controller.ActivityController<NewHomePageActivity> home =
                Robolectric.buildActivity(NewHomePageActivity.class, new Intent(AppRunner.app(), NewHomePageActivity.class)).setup();
        AppRunner.settle(1500);
        home.get().findViewById(R.id.main_tab_shopping_cart).performClick();
        AppRunner.settle(1500);
        home.get().findViewById(R.id.main_tab_worth_buy).performClick();
        AppRunner.settle(1500);
        // recreate destroys the activity and builds a new one from the saved state, as a rotation
        // would.
        home.recreate();
        AppRunner.settle(1500);
        ViewGroup pages = (ViewGroup) home.get().findViewById(R.id.fragment_layout);
        int shown = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Counts the visible children of the page container; exactly one is allowed after the
            // restore.
            shown += pages.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void drawerTagShowsTabOneWithThatCategorysGoods() throws Exception {
        Activity home = home();
        ListView drawer = (ListView) home.findViewById(R.id.fragment_navigation_list_listView);
        // The second drawer row holds the 婚礼 tag, and the loop climbs to the view that handles its
        // tap.
        View tag = find(rows(drawer).get(1), "婚礼");
        while (!tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        tag.performClick();
        AppRunner.settle(1500);
        assertTrue(fragment(home, "ShowByClassesFragment").isShown());
        RecyclerView goods = (RecyclerView) fragment(home, "ShowByClassesFragment").findViewById(R.id.recycleView2);
        // With this category, the adapter holds three goods plus the same one extra item, and
        // position 2 opens G3.
        assertEquals(1 + 3, goods.getAdapter().getItemCount());
        goods.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("G3", shadowOf(home).getNextStartedActivity().getStringExtra("goodId"));
    }

    private static List<String> suitNames(Activity a) {
        // getRefreshableView returns the grid inside the pull-to-refresh wrapper. Only
        // SuitStyleBean.Rows items are goods, so any other item is skipped by the check below.
        Adapter adapter = unwrap(((PullToRefreshHeaderGridView) a.findViewById(R.id.suitStyleGridView)).getRefreshableView().getAdapter());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof SuitStyleBean.Rows) {
                out.add(((SuitStyleBean.Rows) adapter.getItem(i)).getGoodsName());
            }
        }
        return out;
    }

    @Test
    public void suitStyleListsTheGoodsOfThatStyle() throws Exception {
        Activity a = AppRunner.start(new Intent(AppRunner.app(), SuitStyleActivity.class)
                .putExtra("styleId", "S1").putExtra("categoryId", "102").putExtra("title", "商务精英"));
        AppRunner.settle(1500);
        assertTrue(suitNames(a).contains("藏青西装上衣"));
        // Style S1 lists the jacket but not the shirt, so the list is filtered by style and not
        // just by category.
        assertTrue(!suitNames(a).contains("商务白衬衫"));
    }

    /** A member who has booked a measurement taps the suit style screen's measure button and sees the booking. */
    @Test
    public void suitStyleMeasureButtonShowsTheMembersBooking() throws Exception {
        Buyer.login();
        // A measurement booking is posted for the logged-in member first, so the measure button
        // has a booking to show.
        Buyer.post("v2/members/measure/newOrder/{memberId}", "{\"cityXd\":\"上海\",\"countyXd\":\"静安区\",\"orderName\":\"张三\","
                + "\"phoneNo\":\"13800000000\",\"addressDetailed\":\"南京西路 1 号\"}");
        Activity a = AppRunner.start(new Intent(AppRunner.app(), SuitStyleActivity.class).putExtra("styleId", "S1").putExtra("categoryId", "102"));
        AppRunner.settle(1500);
        a.findViewById(R.id.style_measure_float_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MeasureOrderInfoDialog);
    }

    @Test
    public void unknownSuitStyleShowsTheServersReason() throws Exception {
        AppRunner.start(new Intent(AppRunner.app(), SuitStyleActivity.class).putExtra("styleId", "S9").putExtra("categoryId", "102"));
        AppRunner.settle(1500);
        // String.valueOf turns a missing toast into "null", so the check fails cleanly instead of
        // throwing.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("风格不存在"));
    }

    @Test
    public void styleArticlesAndNewProductsComeFromTheServer() throws Exception {
        Activity cotte = AppRunner.start(new Intent(AppRunner.app(), CotteStyleActivity.class).putExtra("title", "型男风尚"));
        AppRunner.settle(1500);
        assertEquals(2, unwrap(((ListView) cotte.findViewById(R.id.worth_buy_recommend_list)).getAdapter()).getCount());
        // Tapping the first article's image opens its detail page, whose body must contain the
        // article text.
        rows((ListView) cotte.findViewById(R.id.worth_buy_recommend_list)).get(0).findViewById(R.id.item_worth_buy_title_image).performClick();
        assertTrue(page(shadowOf(cotte).getNextStartedActivity()).contains("正式场合的得体之选"));
        home();
        Activity news = AppRunner.start(new Intent(AppRunner.app(), NewProductListActivity.class));
        // The new products screen must list the two products the server serves.
        assertEquals(2, ((RecyclerView) news.findViewById(R.id.new_product_list_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void bannerPagerMadeOfPicturesShowsThem() throws Exception {
        Activity home = home();
        // The pager is built by hand from two drawable ids and added to the content view at 1080
        // by 400 so that it lays out its pages.
        android.support.v4.view.ViewPager banner = new android.support.v4.view.ViewPager(home);
        banner.setAdapter(new com.jalvevo.wanna.adapter.homePage.MainInformationViewpagerAdapter(home, new int[]{R.drawable.icon_image_default, R.drawable.ic_action_nothing}, "home"));
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(banner, 1080, 400);
        AppRunner.settle(300);
        assertTrue(banner.getChildCount() > 0);
        assertTrue(((android.widget.ImageView) banner.getChildAt(0).findViewById(R.id.guide_item_gif_image)).getDrawable() != null);
        // performClick returns true only if the first page has a click listener.
        assertTrue(banner.getChildAt(0).performClick());
    }
}
