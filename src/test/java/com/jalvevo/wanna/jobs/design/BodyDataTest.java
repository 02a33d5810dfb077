/*
 * Robolectric tests for the body measurement list and the height ruler. The measurement tests
 * share the Design stub server, which starts once per class and is closed after each test. A
 * measurement is made by booking through MeasureActionsCreator and having the server finish it,
 * which returns its measureId. Ticking a checkbox in the list is checked against the server's
 * isDefault flags and then against the redrawn rows. The ruler test feeds touch events to a bare
 * VerticalRuler between frames that it draws by hand.
 */
package com.jalvevo.wanna.jobs.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.activity.initialize.GenderSelectActivity;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.view.VerticalRuler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** J23: view my body data and choose which measurement is the default. */
@RunWith(RobolectricTestRunner.class)
public class BodyDataTest {

    @BeforeClass
    public static void startServer() {
        Design.server();
    }

    @After
    public void close() {
        Design.close();
    }

    /** A booking made through the app, then measured by the tailor at the shop. */
    private static String measured(String phone) throws Exception {
        // The booking uses the logged-in member's id from the store, so Design.login must run
        // first.
        MeasureActionsCreator.get().queryNewOrder("张三", phone, "上海", UserAccountStore.get().getMemberId(), "南京西路1号", "静安区");
        AppRunner.settle(500);
        // The server finishes the pending measurement for this phone and answers with JSON that
        // holds the new measureId.
        return new JSONObject(Design.server.finishMeasurement(phone)).getString("measureId");
    }

    private static List<View> boxes(GenderSelectActivity screen) {
        // Laying the screen out first makes the list rows exist before their checkboxes are
        // collected by id.
        Design.layout(screen);
        return Design.all(screen.getWindow().getDecorView(), R.id.item_measure_default_checkbox);
    }

    @Test
    public void measurementsAreListedAndTickingOneMakesItTheDefaultAtTheShop() throws Exception {
        String phone = Design.login();
        // Only the first measurement's id is kept; the second one exists so the list has two rows.
        String first = measured(phone);
        measured(phone);
        GenderSelectActivity screen = Design.start(GenderSelectActivity.class, new Intent());

        List<View> rows = boxes(screen);
        assertEquals(2, rows.size());
        assertTrue(AppRunner.texts(screen).contains("陈师傅"));
        assertEquals(1, ticked(rows));
        // Picks whichever row is not ticked, so the test does not depend on which measurement
        // starts as the default.
        CheckBox unticked = (CheckBox) (((CheckBox) rows.get(0)).isChecked() ? rows.get(1) : rows.get(0));
        unticked.performClick();
        AppRunner.settle(800);

        JSONArray measures = new JSONObject(Design.server.member(phone)).getJSONArray("measures");
        for (int i = 0; i < measures.length(); i++) {
            JSONObject m = measures.getJSONObject(i);
            // For two measures this expects the first to become "1" and the other "0". It thus
            // also checks that the unticked row was the first measurement.
            assertEquals(m.getString("measureId").equals(first) ? "1" : "0", m.getString("isDefault"));
        }
        // The rows are collected again after a new layout, because the list is redrawn after the
        // change.
        rows = boxes(screen);
        assertEquals(1, ticked(rows));
    }

    /**
     * Counts ticked checkboxes; exactly one default is the rule checked on both sides of the
     * click.
     */
    private static int ticked(List<View> rows) {
        int n = 0;
        for (View v : rows) n += ((CheckBox) v).isChecked() ? 1 : 0;
        return n;
    }

    @Test
    public void aMemberWithoutMeasurementsSeesTheEmptyPage() throws Exception {
        Design.login();
        GenderSelectActivity screen = Design.start(GenderSelectActivity.class, new Intent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fragment_my_ly_empty_list).getVisibility());
        assertFalse(AppRunner.texts(screen).contains("陈师傅"));
    }

    /** A fast swipe up the height ruler glides on after the finger lifts, then stops on a lower height. */
    @Test
    public void theHeightRulerGlidesOnAfterAFastSwipe() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with null attributes, so the ruler runs on its defaults inside a plain 300 by 900
        // host.
        VerticalRuler ruler = new VerticalRuler(host, null);
        host.setContentView(ruler, new ViewGroup.LayoutParams(300, 900));
        // Two frames before touching let the ruler draw at its laid-out size.
        frames(ruler, 2);
        long down = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 150, 800, 0));
        // Five moves from y=740 up to y=500 in 60 px steps, one frame apart, give the swipe an
        // upward speed.
        for (int y = 740; y >= 500; y -= 60) {
            frames(ruler, 1);
            ruler.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 150, y, 0));
        }
        frames(ruler, 1);
        // The position is read just before the finger lifts, so any further change comes from the
        // glide.
        float dragged = ruler.getSelectedPosition();
        ruler.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 150, 500, 0));
        // 120 frames of 16 ms, about 1.9 s, give the glide time to run and stop.
        frames(ruler, 120);
        assertTrue(dragged + " then " + ruler.getSelectedPosition(), ruler.getSelectedPosition() < dragged);
    }

    /** Robolectric draws no frames: here a 16 ms frame draws the window when a view in it has asked for a redraw. */
    private static void frames(View view, int count) {
        // Bitmap.createBitmap rejects a zero width or height, so the root view must already be
        // laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getRootView().getWidth(), view.getRootView().getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Drawing only a dirty window keeps frames in which nothing asked for a redraw from
            // repainting.
            if (view.getRootView().isDirty()) view.getRootView().draw(canvas);
        }
    }
}
