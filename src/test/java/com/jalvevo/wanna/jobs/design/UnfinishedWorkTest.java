/*
 * Checks the unfinished-works list against what the server stores for a member. Before each test a
 * member logs in, walks from the factory step to the fabric step, saves there, and expects the
 * 保存成功! toast. The phone is kept so later checks can read that member's unfinished array from the
 * server. One test opens the list, finds exactly one item, and follows it back to
 * SelectMaterialActivity with the same opusId. The other enters edit mode, deletes the item
 * through the confirm dialog, and expects both the server array and the list to be empty.
 */
package com.jalvevo.wanna.jobs.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.creationClothing.FactoryActivity;
import com.jalvevo.wanna.activity.creationClothing.SelectMaterialActivity;
import com.jalvevo.wanna.activity.navigationDrawer.UnfinishedWorkActivity;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J29: a design saved on the fabric step is listed among unfinished works and can be resumed or dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UnfinishedWorkTest {

    /**
     * Phone of the member that saveADesign logs in, set before every test and used to read that
     * member's server record.
     */
    private String phone;

    @BeforeClass
    public static void startServer() {
        Design.server();
    }

    /** Designs a shirt in the factory and saves it on the fabric step, as a member would. */
    @Before
    public void saveADesign() throws Exception {
        phone = Design.login();
        FactoryActivity factory = Design.start(FactoryActivity.class, new Intent().putExtra("categoryId", "101")
                .putExtra("priceRange", "399").putExtra("type", FactoryActivity.TYPE_NORMAL));
        AppRunner.settle(1500);
        factory.findViewById(R.id.customization_bottom_next_step_bt).performClick();
        AppRunner.settle(500);
        SelectMaterialActivity fabric = Design.start(SelectMaterialActivity.class, shadowOf(factory).getNextStartedActivity());
        fabric.findViewById(R.id.select_material_save).performClick();
        AppRunner.settle(800);
        // The toast confirms the save answered before any test reads the list; a missing toast
        // fails setup rather than the test itself.
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void close() {
        Design.close();
    }

    /**
     * Parses the member's server record each time it is called, so after a delete it already
     * reflects the change made through the app.
     */
    private JSONArray works() throws Exception {
        return new JSONObject(Design.server.member(phone)).getJSONArray("unfinished");
    }

    /**
     * Opens the list, waits 1200 ms for its data and forces a layout, so the rows exist as views
     * before tests look them up by id.
     */
    private UnfinishedWorkActivity list() throws Exception {
        UnfinishedWorkActivity screen = Design.start(UnfinishedWorkActivity.class, new Intent());
        AppRunner.settle(1200);
        Design.layout(screen);
        return screen;
    }

    @Test
    public void aSavedDesignIsListedAndResumesOnTheFabricStep() throws Exception {
        // Read from the server before the screen opens, so it is the id the resumed work must
        // carry.
        String opusId = works().getJSONObject(0).getString("opusId");
        UnfinishedWorkActivity screen = list();

        // Exactly one row is expected, since setup saved a single design.
        assertEquals(1, Design.all(screen.getWindow().getDecorView(), R.id.customization).size());
        assertTrue(AppRunner.texts(screen).contains(works().getJSONObject(0).getString("opusName")));
        Design.all(screen.getWindow().getDecorView(), R.id.customization).get(0).performClick();
        AppRunner.settle(800);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectMaterialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(opusId, ((UnfinishedWorkInfoBean) next.getSerializableExtra("unfinishedData")).getOpusId());
    }

    @Test
    public void aWorkDeletedInEditModeLeavesTheShopAndTheList() throws Exception {
        UnfinishedWorkActivity screen = list();
        // The right action-bar button switches the list to edit mode, which shows a delete button
        // per row; layout runs again so that button can be found.
        screen.findViewById(R.id.actionbar_layout_right).performClick();
        Design.layout(screen);
        View delete = Design.all(screen.getWindow().getDecorView(), R.id.button_cloth_delete).get(0);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(800);
        Design.layout(screen);

        // Both the server record and the on-screen list must be empty, showing that the delete
        // reached the server and that the list was refreshed.
        assertEquals(0, works().length());
        assertEquals(0, Design.all(screen.getWindow().getDecorView(), R.id.customization).size());
    }
}
