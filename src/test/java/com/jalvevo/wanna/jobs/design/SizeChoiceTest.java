/*
 * Drives the size helper of a custom garment. The first test opens CalipersActivity with the
 * extras a size popup passes and clicks its confirm button. It then opens CustomMadeSizeActivity
 * from the intent that click recorded and checks the rendered texts for the goods name and the
 * chart numbers served for design D101. The second test opens the chart with an empty intent and
 * expects a dialog whose positive button finishes the screen. The server starts once for the
 * class, and Design.close runs after each test.
 */
package com.jalvevo.wanna.jobs.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;
import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.CalipersActivity;
import com.jalvevo.wanna.activity.beautyClothing.CustomMadeSizeActivity;
import com.jalvevo.wanna.bean.GoodsBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J24: the size helper of a custom garment: the tips page, then the shop's size chart for its design. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SizeChoiceTest {

    @BeforeClass
    public static void startServer() {
        Design.server();
    }

    @After
    public void close() {
        Design.close();
    }

    @Test
    public void theSizeHelperShowsTheShopsSizeChartOfTheDesign() throws Exception {
        // Gson's fromJson reads leniently, so the unquoted keys and single-quoted values here
        // parse into the GoodsBean.
        GoodsBean shirt = new Gson().fromJson("{goodsId:'G1',goodsName:'商务白衬衫',customization:{categoryId:'101',design:'D101',"
                + "positions:{collar:{code:'collar-0'}}}}", GoodsBean.class);
        // The extras CreateSelectSizePopupWindow puts for "尺码助手".
        Intent intent = new Intent().putExtra("goods_type_id", "G1").putExtra("categoriesID", "101").putExtra("goodsBean", shirt)
                .putExtra("goods_name", "商务白衬衫").putExtra("type", "create");
        CalipersActivity tips = Design.start(CalipersActivity.class, intent);
        tips.findViewById(R.id.btn_select_size_confirm).performClick();
        // Under Robolectric the click only records the next intent, so the chart screen is started
        // by hand from that same intent and gets exactly the extras the tips page forwarded.
        Intent next = shadowOf(tips).getNextStartedActivity();
        assertEquals(CustomMadeSizeActivity.class.getName(), next.getComponent().getClassName());

        CustomMadeSizeActivity chart = Design.start(CustomMadeSizeActivity.class, next);
        // The 600 ms settle lets the chart data arrive before the view tree is laid out and its
        // texts are gathered.
        AppRunner.settle(600);
        Design.layout(chart);
        List<String> texts = AppRunner.texts(chart);
        assertTrue(texts.toString(), texts.contains("商务白衬衫"));
        // Six sizes across two rows of the chart must all appear; if one is missing, the message
        // prints every text found.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("38", "40", "42", "96", "100", "104")));
    }

    @Test
    public void withoutAGoodsTheChartExplainsAndCloses() throws Exception {
        CustomMadeSizeActivity chart = Design.start(CustomMadeSizeActivity.class, new Intent());
        // With no goodsBean extra the screen shows a dialog instead of a chart; the cast fails if
        // a dialog of another kind shows.
        AlertDialog dialog = (AlertDialog) Design.dialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(100);
        // finish() only marks the activity as finishing here, because the test drives no lifecycle
        // step past it.
        assertTrue(chart.isFinishing());
    }
}
