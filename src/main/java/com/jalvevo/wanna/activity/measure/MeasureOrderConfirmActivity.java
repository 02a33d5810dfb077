/*
 * Shows a confirmed home-measurement order on a map, together with the assigned measurer's name,
 * phone and avatar, and lets the user call, cancel or leave. Control starts in onCreate, which
 * forwards the saved state to the map view and adds an appointment marker at (0,0). When the map
 * reports it has loaded, order data is requested. The reply arrives as an OrderMeasureStore change
 * event, and events are received only between onResume and onPause. For an active order,
 * updateBaseMeasureOrder moves the appointment marker and requests the measurer. updateMeasurer
 * then adds the measurer marker, and both methods grow the shared mMarkBounds that frames the
 * camera.
 */
package com.jalvevo.wanna.activity.measure;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.bean.measure.Measurer;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CircularImageView;
import com.jalvevo.wanna.view.MeasureOrderCancelDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 确认上门
 *
 */

@Instrumented
public class MeasureOrderConfirmActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapLoadedListener {

    @BindView(R.id.measure_tv_name)
    TextView mNameTv;
    @BindView(R.id.measure_tv_phone)
    TextView mPhoneTv;
    @BindView(R.id.measure_tv_contact)
    ImageView mContactTv;
    @BindView(R.id.measure_tv_back)
    TextView mBackTv;
    @BindView(R.id.measure_tv_revocation)
    TextView mRevocationTv;
    @BindView(R.id.measure_titlebar_iv_left)
    ImageView mTitlebarIvLeft;
    @BindView(R.id.measure_iv_avatar)
    CircularImageView mAvatarIv;
    private MeasureOrderCancelDialog mMeasureCancelDialog;

    @BindView(R.id.act_lt_order_comfirm_mapView)
    MapView mMapView;
    private AMap aMap;
    private LatLngBounds mMarkBounds;
    private Marker mAppointMarker, mMeasurerMarker;
    @BindView(R.id.measure_tv_appoint)
    TextView mAppointTV;
    private MeasureOrderFirebase mMeasureOrder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lt_order_confirm);
        // The map view is given the saved state so that it can restore its own state.
        mMapView.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Store events are received only while the activity is resumed; events fired while it is
        // paused are not handled here.
        Dispatcher.get().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        Dispatcher.get().unregister(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its state into the same bundle that onCreate later hands back to it.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // The clicked view is matched by object identity against the bound fields.
        if (v == mTitlebarIvLeft) {
            finish();
        } else if (v == mContactTv) {
            // The dialer opens only when the phone label has text; it is filled by updateMeasurer.
            // ACTION_DIAL pre-fills the number without placing the call.
            if (!"".equals(mPhoneTv.getText().toString())) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneTv.getText().toString()));
                startActivity(intent);
            }
        } else if (v == mBackTv) {
            //返回首页
            Intent intent = new Intent(MeasureOrderConfirmActivity.this, NewHomePageActivity.class);
            startActivity(intent);
        } else if (v == mRevocationTv) {
            // mMeasureOrder stays null until the first ORDER_DATA_EVENT, so the cancel dialog
            // cannot open before the order has loaded.
            if (mMeasureOrder != null) {
                mMeasureCancelDialog.setOrderId(mMeasureOrder.getOrderId());
                mMeasureCancelDialog.show();
            }
        }
    }

    private void initView() {
        // Shown here and dismissed in updateBaseMeasureOrder when the order data event arrives.
        mLoadingDialog.show();
        if (aMap == null) {
            aMap = mMapView.getMap();
            // The appointment marker is created at (0,0) and moved to the order's appointment
            // coordinates in updateBaseMeasureOrder.
            mAppointMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(0, 0)).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.measure_amap_loc_icon)));
            // The data request waits for this map-loaded callback, so markers and camera moves
            // happen only after the map is ready.
            aMap.setOnMapLoadedListener(this);
        }
        mContactTv.setOnClickListener(this);
        mBackTv.setOnClickListener(this);
        mRevocationTv.setOnClickListener(this);
        mTitlebarIvLeft.setOnClickListener(this);
    }

    private void initData() {
        // The cancel dialog receives the same loading dialog this activity shows and dismisses.
        mMeasureCancelDialog = new MeasureOrderCancelDialog(this, mLoadingDialog);
    }


    @Override
    public void onMapLoaded() {
        //请求数据
        MeasureActionsCreator.get().queryOrderData();
    }

    /**
     * OrderMeasureStore  通知
     */
    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        // Event ORDER_DATA_EVENT loads the order, MEASURER_DATA_EVENT the measurer, CANCEL_OK_EVENT confirms cancellation, CANCEL_NG_EVENT is logged only.
        switch (event.getEvent()) {
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_EVENT:
                updateBaseMeasureOrder();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.MEASURER_DATA_EVENT:
                updateMeasurer();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_OK_EVENT:
                mMeasureCancelDialog.dismiss();
                //取消订单
                MeasureActionsCreator.get().queryCancelMeasureOrder(mMeasureOrder, mMeasureCancelDialog.getReason());
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_NG_EVENT:
                LogUtil.d("反馈失败");
                break;
        }
    }


    /**
     * update Measurer  information
     */
    private void updateMeasurer() {
        // The measurer is read from the store, not from the event itself.
        Measurer measurer = OrderMeasureStore.get().getMeasurer();
        if (measurer != null) {
            // After the first measurer event only the marker position changes; the name, icon and
            // camera bounds are set just once.
            if (mMeasurerMarker != null) { // 添加或者更新
                mMeasurerMarker.setPosition(new LatLng(measurer.getLatitude(), measurer.getLongitude()));
            } else {
                // Gender 1 selects the "Mr." prefix and the man icon; any other value selects
                // "Ms." and the woman icon.
                if (measurer.getGender() == 1) {
                    mNameTv.setText("Mr." + measurer.getMeasurerName());
                    mMeasurerMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.measure_amap_measurer_man)).position(new LatLng(measurer.getLatitude(), measurer.getLongitude())));
                } else {
                    mNameTv.setText("Ms." + measurer.getMeasurerName());
                    mMeasurerMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.measure_amap_measurer_woman)).position(new LatLng(measurer.getLatitude(), measurer.getLongitude())));
                }
                // If the appointment has already set the bounds, the measurer point is added and
                // the camera is fitted. Example: appointment at A and measurer at B give bounds
                // covering A and B, with 150 padding. Otherwise the bounds start from the measurer
                // alone and the camera stays where it is.
                if (mMarkBounds == null) {
                    mMarkBounds = new LatLngBounds.Builder().include(new LatLng(measurer.getLatitude(), measurer.getLongitude())).build();
                } else {
                    mMarkBounds = mMarkBounds.including(new LatLng(measurer.getLatitude(), measurer.getLongitude()));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mMarkBounds, 150));
                }
            }
            // The phone and avatar are refreshed on every measurer event, not only the first.
            mPhoneTv.setText(measurer.getPhoneNo());
            // The avatar loads only for a non-null, non-empty icon, so the layout's image stays in
            // place otherwise.
            if (measurer.getIcon() != null && !"".equals(measurer.getIcon())) {
                ImageXUtlsLoader.getInstence(this).display(mAvatarIv, measurer.getIcon(), R.drawable.measure_avatar, R.drawable.measure_avatar);
            }
        }
    }

    /**
     * 更新数据
     */
    private void updateBaseMeasureOrder() {
        // The loading dialog is dismissed whether or not the order loaded.
        mLoadingDialog.dismiss();
        mMeasureOrder = OrderMeasureStore.get().getMeasureOrderFirebase();
        if (mMeasureOrder == null) {
            showToast("量体订单数据获取失败");
        } else {
            // Statuses other than the four listed leave the screen unchanged.
            switch (mMeasureOrder.getOrderStatus()) {
                case 10001://订单完成
                    showToast(getString(R.string.measure_operating_prompt_success));
                    // Status 10001 shows a success toast and closes the screen.
                    finish();
                    break;
                case 10004:  //订单已被领取
                case 10007:  //量体师开始量体
                case 10008:  // 设置暂停量体
                    //设置预约时间
                    if (mMeasureOrder.getAppointmentTime() == 0) {
                        mAppointTV.setVisibility(View.GONE);
                    } else {
                        mAppointTV.setVisibility(View.VISIBLE);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // The stored time is in seconds and is scaled by 1000 to the milliseconds
                        // that Date expects. Example: 1500000000 becomes 1500000000000 ms.
                        mAppointTV.setText("上门时间: " + sdf.format(new Date(mMeasureOrder.getAppointmentTime() * 1000)));
                    }
                    //设置预约地址marker
                    if (mAppointMarker != null) {
                        mAppointMarker.setPosition(new LatLng(mMeasureOrder.getAppointLat(), mMeasureOrder.getAppointLon()));
                        //请求量体师数据
                        MeasureActionsCreator.get().queryMeasurerData();
                        // Bounds are only ever extended, never reset, so repeated order events
                        // keep earlier points in view.
                        if (mMarkBounds == null) {
                            mMarkBounds = new LatLngBounds.Builder().include(mAppointMarker.getPosition()).build();
                        } else {
                            mMarkBounds = mMarkBounds.including(mAppointMarker.getPosition());
                        }

                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mMarkBounds, 150));
                    }
                    break;
            }
        }
    }


}
