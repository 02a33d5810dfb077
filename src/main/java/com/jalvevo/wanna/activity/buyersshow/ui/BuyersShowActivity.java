/*
 * Builds the buyer-show home screen: it sets up the title bar, then fetches the home list once in
 * onCreate. When the answer has rows, they go into BuyersShowListAdapter and the list is attached.
 * An empty or failed answer shows the empty view instead, with a network toast on failure. The
 * "我的" button opens BuyerShowMineActivity only when CommonMethodUtils.isLogined returns true.
 */
package com.jalvevo.wanna.activity.buyersshow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.buyersshow.adapter.BuyersShowListAdapter;
import com.jalvevo.wanna.activity.buyersshow.bean.BuyersShowHomeBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;

/**
 * 买家秀首页：最新、最热、周榜、月榜四个入口（BuyersShowListAdapter），右上角进入"我的买家秀"
 */
public class BuyersShowActivity extends TitleBarActivity {

    private ListView mListView;
    private BuyersShowListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyers_show);
        setTitle("买家秀");
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to VdsAgent before the handler does its own work.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        setRightText("我的");
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setOnRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Nothing happens in this handler when the user is not logged in.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startActivity(new Intent(BuyersShowActivity.this, BuyerShowMineActivity.class));
                }
            }
        });
        mListView = (ListView) findViewById(R.id.buyers_show_list);
        // The adapter is created now but attached only after data arrives, so the list stays blank
        // while loading.
        mAdapter = new BuyersShowListAdapter(this);
        HttpClientManager.getRequest(InterfaceConstants.BUYERS_SHOW_HOME, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                BuyersShowHomeBean bean = new Gson().fromJson(response, BuyersShowHomeBean.class);
                // A null bean, a null list and an empty list are all treated as empty.
                if (bean == null || bean.getReturnData() == null || bean.getReturnData().isEmpty()) {
                    findViewById(R.id.buyers_show_empty).setVisibility(View.VISIBLE);
                    return;
                }
                mAdapter.setBuyersData(bean);
                // Attached after setBuyersData so that the list reads filled data the first time
                // it lays out.
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(Request request, String failReason) {
                findViewById(R.id.buyers_show_empty).setVisibility(View.VISIBLE);
                showToast("网络未连接，请检查网络设置");
            }
        });
    }
}
