/*
 * Hosts both suit list fragments in one container and keeps exactly one of them visible. mLarge
 * holds the mode. The title bar's right button flips it, and show() swaps visibility, updates the
 * button label and asks the visible fragment to load its suits. Both fragments are added once,
 * before the first show(), which relies on them already being attached.
 */
package com.jalvevo.wanna.activity.struggler;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.fragment.struggler.StrugglerGridSmallerFragment;
import com.jalvevo.wanna.fragment.struggler.StrugglerListLargerFragment;

/**
 * 奋斗者套装：大图列表和小图列表两种显示（标题栏右边切换），点套装进详情
 */
public class StrugglerActivity extends TitleBarActivity {

    private final StrugglerListLargerFragment mLargeFragment = new StrugglerListLargerFragment();
    private final StrugglerGridSmallerFragment mSmallFragment = new StrugglerGridSmallerFragment();
    /**
     * true shows the large-picture list, and the screen starts in that mode.
     */
    private boolean mLarge = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved state keeps the fragment manager from restoring
        // earlier fragments, so the adds below don't stack duplicates after the activity is
        // recreated.
        super.onCreate(null);
        setContentView(R.layout.activity_struggler);
        setTitle("奋斗者");
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setOnRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mLarge = !mLarge;
                show();
            }
        });
        // commitNow adds both fragments synchronously, so show() can hide and show them straight
        // away in the same call.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.struggler_container, mLargeFragment)
                .add(R.id.struggler_container, mSmallFragment)
                .commitNow();
        show();
    }

    private void show() {
        // The label names the other mode. In large mode it reads 小图, the mode a tap switches to.
        setRightText(mLarge ? "小图" : "大图");
        getSupportFragmentManager().beginTransaction()
                .show(mLarge ? mLargeFragment : mSmallFragment)
                .hide(mLarge ? mSmallFragment : mLargeFragment)
                .commitNow();
        // Every switch triggers a fresh load on the fragment just shown, with the same empty
        // argument in either mode.
        if (mLarge) {
            mLargeFragment.getAllsuits("");
        } else {
            mSmallFragment.getAllsuits("");
        }
    }
}
