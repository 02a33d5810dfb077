package com.jalvevo.wanna.jobs.design;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.CustomizationCreator;
import com.jalvevo.wanna.activity.creationClothing.DepthCustomizationActivity;
import com.jalvevo.wanna.activity.creationClothing.FactoryActivity;
import com.jalvevo.wanna.activity.creationClothing.SelectMaterialActivity;
import com.jalvevo.wanna.bean.creationClothing.CustomItems;
import com.jalvevo.wanna.stores.customization.CustomizationStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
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
        return new Intent().putExtra("categoryId", categoryId).putExtra("priceRange", "399")
                .putExtra("type", FactoryActivity.TYPE_NORMAL);
    }

    private static FactoryActivity open(String categoryId) throws Exception {
        return open(intent(categoryId));
    }

    private static FactoryActivity open(Intent intent) throws Exception {
        FactoryActivity screen = Design.start(FactoryActivity.class, intent);
        AppRunner.settle(1500);
        return screen;
    }

    @Test
    public void theCategorysStylesAreShownAndTheChosenOneGoesOnToTheFabric() throws Exception {
        FactoryActivity screen = open("101");

        assertEquals("商务白衬衫", ((TextView) screen.findViewById(R.id.style_tv)).getText().toString());
        assertEquals("1 /2", ((TextView) screen.findViewById(R.id.factory_step_views_tv)).getText().toString());
        screen.findViewById(R.id.customization_bottom_next_step_bt).performClick();
        AppRunner.settle(500);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectMaterialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D101", CustomizationStore.get().getDesignBean().getDesignId());
        assertEquals("101", CustomizationStore.get().getCategoryId());
    }

    /** The 西服套装 card's "1999元起" shows the suit's styles; a part of the design lists its components. */
    @Test
    public void theSuitCardShowsTheSuitsAndAPartListsItsComponents() throws Exception {
        FactoryActivity screen = open(intent("102").putExtra("priceRange", "1999"));
        assertEquals("藏青西装上衣", ((TextView) screen.findViewById(R.id.style_tv)).getText().toString());
        screen.findViewById(R.id.customization_bottom_next_step_bt).performClick();
        Activity material = Design.start(SelectMaterialActivity.class, shadowOf(screen).getNextStartedActivity());
        material.findViewById(R.id.select_material_next).performClick();
        Activity depth = Design.start(DepthCustomizationActivity.class, shadowOf(material).getNextStartedActivity());
        AppRunner.settle(1000);
        ViewGroup positions = (ViewGroup) depth.findViewById(R.id.depth_customization_positions);
        assertEquals("驳头", ((TextView) positions.getChildAt(0)).getText().toString());
        Design.close(); // the wheel's icons are not this test's: ask the parts the way the row's click does
        CustomizationCreator.get().queryCustomizationComponents("lapel");
        List<String> names = new ArrayList<>();
        for (CustomItems c : CustomizationStore.get().getCustomizationComponents()) names.add(c.getItemName());
        assertEquals(Arrays.asList("平驳头", "戗驳头"), names);
    }
}
