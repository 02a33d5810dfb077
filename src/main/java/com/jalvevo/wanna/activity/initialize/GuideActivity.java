/*
 * Runs the first-use guide, a ViewPager of guide pages with a circle page indicator. When page
 * index 6 is selected, a Handler posts a task that opens the home page after 2000 ms with a fade
 * and finishes the guide. mIsStart is shared between the page listener and that delayed task:
 * moving off page 6 before the delay ends sets it to false, so the task then does nothing.
 */
package com.jalvevo.wanna.activity.initialize;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.initialize.GuideViewpagerAdapter;
import com.jalvevo.wanna.view.CirclePageIndicator;

/**
 * Description: $新手引导页面$
 */
public class GuideActivity extends BaseActivity {

    @ViewInject(R.id.guid_viewpager)
    private ViewPager mVpGuid;

    @ViewInject(R.id.guid_point_indicator)
    private CirclePageIndicator mIndicator;

    /**
     * True only while page index 6 is the selected page; the delayed task checks it so the user
     * can stay by swiping back.
     */
    public boolean mIsStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initViews();
    }

    private void initViews() {
        mVpGuid.setAdapter(new GuideViewpagerAdapter(mContext));

        mIndicator.setViewPager(mVpGuid);
        // Registered on the indicator, which is bound to mVpGuid just above.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // on the last guide page, open the home page after a short delay
                if (position == 6) {
                    mIsStart = true;
                    // The delay gives the user two seconds on page index 6 before leaving; the
                    // check inside run uses the value at that moment, not the one at posting time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mIsStart) {
                                GuideActivity.this.startActivity(new Intent(mContext, NewHomePageActivity.class));
                                GuideActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                GuideActivity.this.finish();
                            }
                        }
                    }, 2000);
                } else {
                    mIsStart = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
