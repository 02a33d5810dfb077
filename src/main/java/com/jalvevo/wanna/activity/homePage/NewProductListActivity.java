/*
 * Shows the home page store's new-product list in a vertical list, with a back button that closes
 * the screen. onCreate sets the layout, registers this activity and the store with the dispatcher,
 * and then wires the views. initContent reads mIvBack and mRecyclerView, so they must be bound by
 * the time it runs after setContentView. onDestroy unregisters the activity but leaves the store
 * registered.
 */
package com.jalvevo.wanna.activity.homePage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.homePage.NewProductListAdapter;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;

public class NewProductListActivity extends BaseActivity {

    @BindView(R.id.new_product_list_back_iv)
    ImageView mIvBack;

    @BindView(R.id.new_product_list_recycler)
    RecyclerView mRecyclerView;

    private NewProductListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_list);

        // Both registrations happen before initContent reads the store's list.
        Dispatcher.get().register(this);
        Dispatcher.get().register(HomePageStore.get());

        initContent();
    }

    private void initContent() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to the analytics agent before the activity finishes.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Vertical is already LinearLayoutManager's default; here it is stated explicitly.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built once, from the list the store returns at this moment.
        listAdapter = new NewProductListAdapter(mContext, HomePageStore.get().getNewProductList());
        mRecyclerView.setAdapter(listAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this activity is removed; the store registration made in onCreate stays.
        Dispatcher.get().unregister(this);
    }
}
