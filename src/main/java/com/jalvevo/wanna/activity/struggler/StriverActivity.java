/*
 * Shows the striver intro screen once and leads on to the suit list. The shown flag is written as
 * soon as the screen is created, so leaving without tapping still counts as seen. Tapping enter
 * starts StrugglerActivity, closes this screen and plays a fade/zoom transition.
 */
package com.jalvevo.wanna.activity.struggler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

/**
 * 奋斗者引导页：只显示一次（记下 "is_struggle_splashed"），点"进入"到奋斗者套装列表
 */
public class StriverActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_striver);
        // The flag is stored before any tap, so the screen is marked as seen even if the user
        // never presses enter.
        SharedPreferenceUtil.setSharedBooleanData(this, "is_struggle_splashed", true);
        findViewById(R.id.striver_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(StriverActivity.this, StrugglerActivity.class));
                finish();
                // Placed right after startActivity and finish so the fade-in and zoom-exit pair
                // replaces the default transition for this switch.
                overridePendingTransition(R.anim.fade_in, R.anim.zoom_exit);
            }
        });
    }
}
