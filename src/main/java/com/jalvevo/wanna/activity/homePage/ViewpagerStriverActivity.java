/*
 * Shows a single image under a fixed title. Tapping the image opens one of two struggler screens,
 * picked by a saved boolean preference. The title bar's left button closes this screen.
 */
package com.jalvevo.wanna.activity.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.struggler.StriverActivity;
import com.jalvevo.wanna.activity.struggler.StrugglerActivity;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

public class ViewpagerStriverActivity extends TitleBarActivity implements View.OnClickListener {

    @ViewInject(R.id.iv_striver)
    private ImageView iv_striver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_striver);

        initView();
    }

    private void initView() {
        setTitle("致奋斗者");
        setVisible(true);
        iv_striver.setOnClickListener(this);
        // INVISIBLE hides the right title-bar button but keeps its space in the layout, unlike
        // GONE.
        setRightVisibility(View.INVISIBLE);
        setOnLeftClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.iv_striver:
                // The saved flag defaults to false. While it is unset, the tap opens
                // StriverActivity with the zoom_enter and translate_state animations. Once it is
                // true, the tap opens StrugglerActivity directly with the default transition.
                if (!SharedPreferenceUtil.getSharedBooleanData(mContext, "is_struggle_splashed", false)) {
                    Intent mIntent = new Intent(mContext,StriverActivity.class);
                    mContext.startActivity(mIntent);
                    // overridePendingTransition must come right after the startActivity call for
                    // these animations to apply to it.
                    overridePendingTransition(R.anim.zoom_enter,R.anim.translate_state);
                } else {
                    Intent mIntent = new Intent(mContext,StrugglerActivity.class);
                    mContext.startActivity(mIntent);
                }
                break;
        }
    }

}
