/*
 * Opens the comment screen for an order picked from a list. The order arrives as the Serializable
 * "order" extra, which makes the base onCreate skip its own order query. The order is passed to
 * updateBaseMeasureOrder so its status branch still runs. The measurer comes from
 * queryAssignMeasurerData, whose ASSIGN_MEASURER_DATA_EVENT is the only event this onEvent
 * handles.
 */
package com.jalvevo.wanna.activity.measure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;

public class MeasureCommentFromListActivity extends MeasureCommentActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MeasureOrderFirebase mMeasureOrder = (MeasureOrderFirebase) getIntent().getSerializableExtra("order");
        String measurerId = mMeasureOrder.getMeasurerId();
        String city = mMeasureOrder.getCity();
        if(TextUtils.isEmpty(measurerId) || TextUtils.isEmpty(city)){
            showToast("量体师数据异常！");
            finish();
        }
        // updateBaseMeasureOrder stores the order in the inherited mMeasureOrder field, which
        // callEvaluationActivity and the detail link read. The local variable above has the same
        // name but is not that field.
        updateBaseMeasureOrder(mMeasureOrder);
        MeasureActionsCreator.get().queryAssignMeasurerData(mMeasureOrder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Dispatcher.get().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Dispatcher.get().unregister(this);
    }

    @Override
    public void callEvaluationActivity() {
        Intent intent = new Intent(this, MeasureComConfirmActivity.class);
        intent.putExtra("order", mMeasureOrder);
        intent.putExtra("measurer", mMeasurer);
        // Setting "from" to 1 is the only difference from the base version.
        intent.putExtra("from",
                1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        // Only event ASSIGN_MEASURER_DATA_EVENT (assigned measurer ready) is handled; the base class's order and measurer
        // events are ignored here.
        switch (event.getEvent()) {
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ASSIGN_MEASURER_DATA_EVENT:
                updateMeasurer(OrderMeasureStore.get().getmAssignMeasurer());
                break;
        }
    }
}
