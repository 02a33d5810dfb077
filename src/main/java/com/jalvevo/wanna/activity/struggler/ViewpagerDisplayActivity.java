/*
 * Shows a single banner image full screen; tapping the image takes the same path as the back key,
 * which finishes the activity with an exit animation.
 */
package com.jalvevo.wanna.activity.struggler;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;

public class ViewpagerDisplayActivity extends BaseActivity implements View.OnClickListener{
    private ImageView btn_striver_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_display_activity);
        btn_striver_banner=(ImageView)findViewById(R.id.btn_striver_banner);
        btn_striver_banner.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        this.finish();
        // Passing 0 gives the screen underneath no enter animation, while this one leaves with the
        // dialog exit animation.
        overridePendingTransition(0, R.anim.dialog_exit);
    }
}
