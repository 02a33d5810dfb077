/*
 * Runs the app from its launcher activity to the home screen and saves pictures and texts of the
 * splash and home screens. After launch it follows started activities for up to ten seconds. If it
 * stops on the guide instead, it pages through the guide and follows again. It then gives home
 * three seconds to load before taking the snapshot.
 */
package com.jalvevo.wanna;

import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.jalvevo.wanna.activity.initialize.GuideActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the stand-in shop server, the launcher, the app's own path to the
 * home screen, and target/start-home.png with target/start-home.txt of what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void start() throws Exception {
        Activity splash = AppRunner.launch();
        AppRunner.snapshot(splash, "start-splash");
        Activity home = AppRunner.follow(splash, NewHomePageActivity.class, 10000);
        if (home instanceof GuideActivity) {
            // A first run: page through the guide as a person would; its last page opens home.
            ViewPager pager = (ViewPager) home.findViewById(R.id.guid_viewpager);
            // Starts at page 1 because a ViewPager opens on page 0; each page turn gets 100 ms to
            // react.
            for (int i = 1; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                AppRunner.settle(100);
            }
            home = AppRunner.follow(home, NewHomePageActivity.class, 10000);
        }
        AppRunner.settle(3000);
        System.out.println("On screen: " + home.getClass().getName());
        System.out.println("Picture: " + AppRunner.snapshot(home, "start-home").getAbsolutePath());
    }
}
