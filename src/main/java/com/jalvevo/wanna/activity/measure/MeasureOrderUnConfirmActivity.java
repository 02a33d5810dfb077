/*
 * Unconfirmed-order screen: onCreate sets the layout and then calls initView and initData, and
 * onClick dispatches on which view was clicked. Tapping the left title-bar image finishes the
 * activity. The car, browse, man and woman branches hold no statements, and Verification returns
 * true unconditionally.
 */
package com.jalvevo.wanna.activity.measure;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.measure.City;

import java.util.ArrayList;
import java.util.Map;

public class MeasureOrderUnConfirmActivity extends BaseActivity implements
        View.OnClickListener {

    @ViewInject(R.id.iv_avatar)
    private ImageView mAvatarIv;

    @ViewInject(R.id.tv_name)
    private TextView mNameTv;

    @ViewInject(R.id.tv_go_browse)
    private TextView mGoBrowseTv;

    @ViewInject(R.id.img_man)
    private ImageView mManIv;
    @ViewInject(R.id.img_woman)
    private ImageView mWomanIv;

    @ViewInject(R.id.iv_car)
    private ImageView mCarIv;


    @ViewInject(R.id.titlebar_iv_left)
    private ImageView mTitlebarIvLeft;



    private ArrayList<City> listData = new ArrayList<City>();
    private ArrayList<Map<String, String>> listAddress = new ArrayList<Map<String, String>>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lt_order_unconfirm);

        getWindowManager().getDefaultDisplay();
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Views are matched by object identity against the injected fields, not by id, so these
        // fields must already be set when a click arrives.
        if (v == mTitlebarIvLeft) {
            finish();
        } else if (v == mCarIv || v == mGoBrowseTv) {
        } else if (v == mManIv) {
            if (Verification()) {
            }
        } else if (v == mWomanIv) {
        }
    }

    /**
     * Registers this activity as the click listener on the left title-bar image only, so it is the
     * one view here wired to onClick.
     */
    private void initView() {
        mTitlebarIvLeft.setOnClickListener(this);
    }

    private void initData() {

    }


    private boolean Verification() {
        return true;
    }

}
