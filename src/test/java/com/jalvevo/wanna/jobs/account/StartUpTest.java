/*
 * Follows the launcher path from the splash through the guide to home, on a first launch and on a
 * later one. The first test checks what the splash left behind before handing over: the update
 * answer in HomePageStore, the promotion address, the splash flag and the recorded version in
 * shared preferences. It then pages the guide to its end and expects home. The second test
 * performs its own first launch before launching again, so the stored flags exist whatever order
 * the tests run in.
 */
package com.jalvevo.wanna.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.initialize.GuideActivity;
import com.jalvevo.wanna.activity.initialize.SplashActivity;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01: the launcher checks for an update, fetches the start-up data, shows the guide once, then home. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @After
    public void release() throws Exception {
        Member.releaseAll();
    }

    @Test
    public void firstLaunchChecksForUpdateThenGuideLeadsHome() throws Exception {
        Activity splash = AppRunner.launch();
        assertTrue(splash instanceof SplashActivity);
        // follow waits up to 15 s for the splash to finish its server calls and hand over to a
        // GuideActivity, which it returns.
        Activity guide = AppRunner.follow(splash, GuideActivity.class, 15000);

        assertTrue(guide instanceof GuideActivity);
        assertTrue(splash.isFinishing());
        // the server's version answer reached the store; the promotion address was kept for home
        assertEquals("1.0", HomePageStore.get().getUpDateInfoBean().getReturnData().getNewVersion());
        assertTrue(SharedPreferenceUtil.getSharedStringData(guide, "promotion_urls_org").endsWith("promotion.zip"));
        assertTrue(SharedPreferenceUtil.getSharedBooleanData(guide, Constants.IS_SPLASHED, false));
        // The version recorded as app_old_version must equal the version the app reports for
        // itself.
        assertEquals(CommonMethodUtils.getVersion(), SharedPreferenceUtil.getSharedStringData(guide, "app_old_version"));

        // the last of the seven guide pages opens home after a pause
        ((ViewPager) guide.findViewById(R.id.guid_viewpager)).setCurrentItem(6);
        // Page index 6 is the seventh and last page; the 8 s limit covers the pause before home is
        // opened.
        Intent home = Member.next(guide, 8000);
        assertEquals(NewHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightHome() throws Exception {
        // A full first launch inside this test writes the splash flag, so the relaunch below takes
        // the returning path.
        AppRunner.follow(AppRunner.launch(), GuideActivity.class, 15000);

        Activity again = AppRunner.launch();
        // No guide comes in between this time: the first intent the relaunched splash starts must
        // already be home.
        Intent next = Member.next(again, 15000);

        assertEquals(NewHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
