/*
 * A popup with a wheel that lists stores fetched from the "public/stores" endpoint. The
 * constructor inflates the view, disables Save, registers the wheel listener and starts the
 * request. On success the response is parsed with Gson, and the store names fill mStoresData and
 * the wheel adapter. onChanged records the selected index. Save looks up that index in the parsed
 * list and writes the store's address and id into static fields of OrderMeasureActivity.
 */
package com.jalvevo.wanna.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.OrderMeasureActivity;
import com.jalvevo.wanna.bean.navigationDrawer.MeasureStoreBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.wheelview.ArrayWheelAdapter;
import com.jalvevo.wanna.wheelview.OnWheelChangedListener;
import com.jalvevo.wanna.wheelview.WheelView;

/**
 * 描述：选择地址的时候弹出门店的地址信息
 *
 */

public class StorePopupWindow extends PopupWindow implements OnWheelChangedListener {
    /**
     * This is null until the request succeeds. Its getReturnData list shares indices with
     * mStoresData.
     */
    private MeasureStoreBean bean;
    protected String mCurrentStore;
    protected String[] mStoresData;
    /**
     * This starts at 0, so pressing Save without moving the wheel picks the first store.
     */
    private int mselectedIndex;
    private Activity mContext;

    private View view;
    private WheelView mViewStores;
    private Button btn_save;


    /**
     * The Save button reads bean, which is only set once the store request succeeds, so the button
     * stays disabled until then.
     */
    public StorePopupWindow(Activity context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.popup_store_address, null);
        setContentView(view);

        btn_save = (Button) view.findViewById(R.id.provice_pop_btn);
        btn_save.setEnabled(false);

        mViewStores = (WheelView) view.findViewById(R.id.id_store);

        mViewStores.addChangingListener(this);

        initStoreData();


        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // mStoresData was built from getReturnData in the same order, so the wheel index
                // maps directly to a list entry.
                OrderMeasureActivity.STORE_ADDRESS = bean.getReturnData().get(mselectedIndex).getStoreAddress();
                OrderMeasureActivity.STORE_ID = bean.getReturnData().get(mselectedIndex).getStoreId();

                // These are static fields, so the chosen store stays available after the popup is
                // dismissed.
                OrderMeasureActivity.hasSelectedStore = true;
                dismiss();
            }
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a touch outside the popup close it.
        this.setFocusable(true);

        this.setAnimationStyle(R.style.popupStyle);

        this.setOutsideTouchable(true);
        this.update();
    }

    private void initStoreData() {
        // A GET request with an empty body. The result is handled on the callback below.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.BASE_URL + "public/stores", "", new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                // An empty store list gives a zero-length array and an empty wheel.
                bean = new Gson().fromJson(responseInfo.result.toString(), MeasureStoreBean.class);
                mStoresData = new String[bean.getReturnData().size()];
                for (int i = 0; i < bean.getReturnData().size(); i++) {
                    mStoresData[i] = bean.getReturnData().get(i).getStoreName();
                }
                mViewStores.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mStoresData));
                // The wheel shows five rows at a time.
                mViewStores.setVisibleItems(5);
                LogUtil.d(responseInfo.toString());
                btn_save.setEnabled(true);
            }

            @Override
            public void onFailed(HttpException error, String msg) {


                Toast $toast = Toast.makeText(mContext, "获取门店数据失败，请稍后重试", Toast.LENGTH_SHORT);
                // $toast is always a Toast, so the else branch runs and VdsAgent.showToast
                // displays it.
                if (!($toast instanceof Toast)) {
                    $toast.show();
                } else {
                    VdsAgent.showToast($toast);
                }
                // Save stays disabled because bean may still be null.
                btn_save.setEnabled(false);
                LogUtil.d(msg);
            }
        }, 0);


    }

    /**
     * mCurrentStore holds the name from the last wheel change. Setting it does not move the wheel
     * or change mselectedIndex.
     */
    public String getmCurrentStore() {
        return mCurrentStore;
    }

    public void setmCurrentStore(String mCurrentStore) {
        this.mCurrentStore = mCurrentStore;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the store wheel is handled. newValue indexes mStoresData, which is filled before
        // the adapter is attached, so the array exists before any wheel change.
        if (wheel == mViewStores) {
            mCurrentStore = mStoresData[newValue];
            mselectedIndex = newValue;
        }
    }
}
