/*
 * Drives the goods search flow under Robolectric. The search screen hands a keyword to
 * ShowByLabelActivity, and the tests read that screen's grid adapter back through results and
 * names to check which goods arrived and in what order. Each test starts its activity with
 * AppRunner.start and then calls AppRunner.settle, so the list request can answer before the
 * adapter is inspected. The sort tests rely on the price button reversing direction on each tap.
 */
package com.jalvevo.wanna.jobs.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.BeautyClothingSearchActivity;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.activity.beautyClothing.ShowByLabelActivity;
import com.jalvevo.wanna.bean.beautyClothing.SearchResultBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J12: search goods by keyword and list them by label (category), sorted. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /**
     * The id names the PullToRefreshGridView wrapper, and getRefreshableView returns the inner
     * grid whose adapter holds the rows. The cast throws ClassCastException if the grid ever holds
     * another adapter type.
     */
    private static ShowByLabelActivity.SearchResultAdapter results(Activity a) {
        return (ShowByLabelActivity.SearchResultAdapter) ((PullToRefreshGridView) a.findViewById(R.id.show_by_label_list))
                .getRefreshableView().getAdapter();
    }

    /**
     * Copies the goods names in adapter order, so a test can check membership and sort order at
     * once as a list string like [a, b, c]. An empty result gives [].
     */
    private static List<String> names(Activity a) {
        List<String> out = new ArrayList<>();
        for (SearchResultBean.Rows row : results(a).getDatas()) {
            out.add(row.getGoodsName());
        }
        return out;
    }

    @Test
    public void keywordSearchListsTheMatchingGoodsAndOpensOne() throws Exception {
        Activity search = AppRunner.start(new Intent(AppRunner.app(), BeautyClothingSearchActivity.class));
        // Gives the search screen time to load the words it shows before the text check.
        AppRunner.settle(800);
        // This word must already be on the search screen before anything is typed.
        assertTrue(AppRunner.texts(search).contains("亚麻"));
        EditText input = search.findViewById(R.id.search_text);
        input.setText("衬衫");
        // Fires the keyboard's search action directly, the path a user takes by pressing search on
        // the soft keyboard. The screen must react to IME_ACTION_SEARCH for the list to open.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits, with 3000 as the limit, for the search screen to start ShowByLabelActivity.
        Activity list = AppRunner.follow(search, ShowByLabelActivity.class, 3000);
        // The keyword travels as the "keyword" extra, the same extra the sort and filter tests
        // pass directly.
        assertEquals("衬衫", list.getIntent().getStringExtra("keyword"));
        AppRunner.settle(800);
        // Three goods match the keyword, and the grid must hold all of them.
        assertEquals(3, names(list).size());
        assertTrue(names(list).contains("休闲亚麻衬衫"));
        // Asks the adapter for row 0 with no recycled view and a throwaway FrameLayout parent,
        // giving a fresh item view. Clicking that view must start the next activity.
        results(list).getView(0, null, new FrameLayout(list)).performClick();
        // getNextStartedActivity returns the intent Robolectric recorded for the start.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MicroCustomizationActivity.class.getName(), next.getComponent().getClassName());
        // The item passes its goods uid as the goodId extra, so it must match the first row's uid.
        assertEquals(results(list).getDatas().get(0).getGoodsUid(), next.getStringExtra("goodId"));
    }

    @Test
    public void categoryTileListsOnlyThatCategory() throws Exception {
        // A category tile opens the same list with categoryId and isSuit instead of a keyword.
        Activity list = AppRunner.start(new Intent(AppRunner.app(), ShowByLabelActivity.class)
                .putExtra("categoryId", "103").putExtra("isSuit", "0"));
        AppRunner.settle(800);
        // Only the one item in category 103 may come back.
        assertEquals("[通勤女士衬衫]", names(list).toString());
    }

    @Test
    public void priceOrderTogglesBetweenDescendingAndAscending() throws Exception {
        Activity list = AppRunner.start(new Intent(AppRunner.app(), ShowByLabelActivity.class).putExtra("keyword", "衬衫"));
        AppRunner.settle(800);
        // The first tap on the price sort gives this order.
        list.findViewById(R.id.order_by_price).performClick();
        AppRunner.settle(800);
        assertEquals("[商务白衬衫, 休闲亚麻衬衫, 通勤女士衬衫]", names(list).toString());
        // A second tap reverses the direction, so the same three names come back in the opposite
        // order.
        list.findViewById(R.id.order_by_price).performClick();
        AppRunner.settle(800);
        assertEquals("[通勤女士衬衫, 休闲亚麻衬衫, 商务白衬衫]", names(list).toString());
    }

    @Test
    public void aSecondSortTapBeforeTheFirstAnswerShowsOnlyTheLastOrder() throws Exception {
        Activity list = AppRunner.start(new Intent(AppRunner.app(), ShowByLabelActivity.class).putExtra("keyword", "衬衫"));
        AppRunner.settle(800);
        // Two taps with no settle in between leave both requests unanswered. Only the answer for
        // the last tap may reach the adapter, so the result must equal the second order of the
        // previous test, even if the first request answers later.
        list.findViewById(R.id.order_by_price).performClick();
        list.findViewById(R.id.order_by_price).performClick();
        AppRunner.settle(800);
        assertEquals("[通勤女士衬衫, 休闲亚麻衬衫, 商务白衬衫]", names(list).toString());
    }

    /**
     * Searches the tree depth-first for the TextView whose text equals text and returns its
     * parent, which is the view the filter test clicks. contentEquals compares characters, so
     * styled text still matches. Returns null when nothing matches, so a missing label ends in a
     * NullPointerException at the caller.
     */
    private static View tag(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (View) v.getParent();
        }
        // The loop condition checks instanceof on every pass, so a leaf view skips the loop and
        // falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = tag(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void filterTagsNarrowTheResults() throws Exception {
        Activity list = AppRunner.start(new Intent(AppRunner.app(), ShowByLabelActivity.class).putExtra("keyword", "衬衫"));
        AppRunner.settle(800);
        // The action bar's right button opens the filter popup.
        list.findViewById(R.id.actionbar_layout_right).performClick();
        // The application shadow returns the latest PopupWindow shown anywhere in the app.
        PopupWindow filter = shadowOf((Application) AppRunner.app()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        tag(filter.getContentView(), "休闲").performClick();
        // The chosen tag only narrows the list after confirm is pressed.
        filter.getContentView().findViewById(R.id.popwindow_confirm_btn).performClick();
        AppRunner.settle(800);
        // Exactly one item carries the chosen tag.
        assertEquals("[休闲亚麻衬衫]", names(list).toString());
    }
}
