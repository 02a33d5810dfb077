/*
 * Screen for choosing a measurement address: it shows a city selector, an address box and a list
 * of suggestions from an AMap POI search, then returns the chosen address, city and coordinates as
 * the activity result. onCreate wires the listeners and reads the starting city and address from
 * the intent, falling back to a saved preference for the city. It then registers with the
 * Dispatcher and requests the city list, which onEvent stores in listData when the store reports
 * CITY_DATA_EVENT. Each edit of the address box runs doSearchQuery, whose async callback rebuilds
 * listAddress for MeasureAddressAdapter, and a city change empties that list. Tapping a row or the
 * OK view goes through setOk, which validates the input and finishes.
 */
package com.jalvevo.wanna.activity.measure;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.bean.measure.City;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.ClearEditText;
import com.jalvevo.wanna.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 预约量尺-地址列表
 */
@Instrumented
public class MeasureAddressListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.measure_list_measure_address)
    ListView mListMeasureAddress;
    @BindView(R.id.measure_tv_city)
    TextView mCityTv;
    @BindView(R.id.measure_tv_ok)
    TextView mOkTv;
    @BindView(R.id.measure_et_address)
    ClearEditText mAddressEt;
    @BindView(R.id.measure_rl_city_select)
    RelativeLayout mCitySelectRL;
    @BindView(R.id.measure_titlebar_iv_left)
    ImageView mTitlebarIvLeft;
    @BindView(R.id.measure_line_bottom)
    View mBottomLine;
    @BindView(R.id.measure_line1)
    View mCityLine;
    /**
     * Cities reported by the store; the city selector does nothing while this is empty.
     */
    private ArrayList<City> listData = new ArrayList<City>();
    /**
     * Rows shown by the adapter; each map has "address" and "city" keys, and POI rows also carry
     * "loc".
     */
    private ArrayList<Map<String, String>> listAddress = new ArrayList<Map<String, String>>();
    /**
     * Starts as the address passed in the intent; while non-empty, each search result list begins
     * with a "my address" row showing it, and setOk overwrites it with the composed final address.
     */
    private String mAddr = "";
    private String mLocCity;
    private MeasureAddressAdapter addressListAdapter;
    /**
     * Set only when a POI row whose "loc" contains a comma is tapped; setOk concatenates them with
     * "", so values that were never set are sent as the text "null".
     */
    private String mLat;
    private String mLon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_measure_address_list);
        initView();
        initData();

        // The watchers are attached after initData has filled the address box and the city text,
        // so those initial values neither start a search nor clear the list.
        initTips();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Dispatcher.get().unregister(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view == mCitySelectRL) {

            // The popup opens only after onEvent has filled listData, and the keyboard is hidden
            // first so it does not cover the popup.
            if (listData != null && listData.size() != 0) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mAddressEt.getWindowToken(), 0);

                PopupWindowCityList pwb = new PopupWindowCityList(MeasureAddressListActivity.this, mCityTv, listData, mScreenHeight, mScreenWidth);
                pwb.showPopuwindow(mCityLine);
            }
        } else if (view == mOkTv) {
            setOk();
        } else if (view == mTitlebarIvLeft) {
            finish();
        }
    }

    private void initView() {
        mCitySelectRL.setOnClickListener(this);
        mOkTv.setOnClickListener(this);
        mTitlebarIvLeft.setOnClickListener(this);

        addressListAdapter = new MeasureAddressAdapter();
        mListMeasureAddress.setAdapter(addressListAdapter);
    }


    private void initData() {
        // The dialog shown here is hidden in onEvent once the city list arrives; the instanceof
        // check sends real Dialog instances through VdsAgent.showDialog instead of a direct
        // show().
        LoadingDialog mLoadingDialog = this.mLoadingDialog;
        if (!(mLoadingDialog instanceof Dialog)) {
            mLoadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) mLoadingDialog);
        }
        Intent intent = getIntent();
        mLocCity = intent.getStringExtra(Constants.MEASURE_CITY);
        // A missing or empty city extra falls back to the city saved in shared preferences.
        if (mLocCity == null || "".equals(mLocCity)) {
            mLocCity = SharedPreferenceUtil.getSharedStringData(this, Constants.MEASURE_CITY);
        }
        mCityTv.setText(mLocCity);

        mAddr = intent.getStringExtra(Constants.MEASURE_ADDRESS);
        if (mAddr != null && !"".equals(mAddr)) {
            mAddressEt.setText(mAddr);
        }

        // Registering before the query means the store event that answers queryCityData can reach
        // onEvent even if it is dispatched at once.
        Dispatcher.get().register(this);
        MeasureActionsCreator.get().queryCityData();
    }


    private void initTips() {
        mAddressEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Every change, including one that trims to empty text, starts a new async search;
                // each result callback clears and refills the list.
                String newText = arg0.toString().trim();
                doSearchQuery(newText);
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        mCityTv.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Suggestions were filtered by the old city, so they are dropped as soon as the
                // city text changes.
                listAddress.clear();
                addressListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
    }

    // 表单验证
    private boolean Verification() {
        // Returns true only when both the city text and the address text are non-empty; the city
        // is checked first, so at most one toast is shown.
        boolean b = false;

        if ("".equals(mCityTv.getText().toString())) {
            showToast(getString(R.string.measure_address_prompt));
        } else if ("".equals(VdsAgent.trackEditTextSilent(mAddressEt).toString())) {
            showToast(getString(R.string.measure_city_prompt));
        } else {
            b = true;
        }
        return b;
    }

    private void setOk() {
        if (Verification()) {
            // The tag holds the region string of a tapped POI row; with no tag, or the empty tag
            // set by the "my address" row, the city name is used as the prefix instead, e.g. city
            // "Hangzhou" and typed "West Lake" give "HangzhouWest Lake". Typing after a tap keeps
            // the old tag, because only a row tap changes it.
            if (mAddressEt.getTag() == null || "".equals(mAddressEt.getTag().toString())) {
                mAddr = mCityTv.getText().toString() + VdsAgent.trackEditTextSilent(mAddressEt).toString();
            } else {
                mAddr = mAddressEt.getTag().toString() + VdsAgent.trackEditTextSilent(mAddressEt).toString();
            }

            // This intent only carries the result back to the caller through setResult; it is
            // never started here.
            Intent intent = new Intent(MeasureAddressListActivity.this, MeasureAmapActivity.class);

            Bundle b = new Bundle();
            b.putString(Constants.MEASURE_ADDRESS, mAddr);
            b.putString(Constants.MEASURE_CITY, mCityTv.getText().toString());

            b.putString(Constants.MEASURE_LAT, "" + mLat);
            b.putString(Constants.MEASURE_LON, "" + mLon);
            intent.putExtras(b);

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 检索
     */

    protected void doSearchQuery(String keyWord) {
        // The search is limited to the area named by the current city text and asks for the first
        // page of up to 30 items.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "",
                mCityTv.getText().toString());//第一个参数表示查询关键字，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Only result code 0 rebuilds the list; any other code leaves the current
                // suggestions on screen.
                if (rCode == 0) {
                    listAddress.clear();
                    // The passed-in address is always put first as the "my address" row, ahead of
                    // the POI rows.
                    if (mAddr != null && !"".equals(mAddr)) {
                        Map<String, String> maps = new HashMap<String, String>();
                        maps.put("address", getString(R.string.measure_my_address));
                        maps.put("city", "" + mAddr);
                        listAddress.add(maps);
                    }

                    int size = poiResult.getPois().size();
                    for (int i = 0; i < size; i++) {
                        PoiItem pi = poiResult.getPois().get(i);

                        // A POI is kept only when its joined province, city, district and snippet
                        // text contains the selected city, e.g. city "Hangzhou" matches
                        // "ZhejiangHangzhouXihu...".
                        final String city = pi.getProvinceName() + pi.getCityName() + pi.getAdName() + pi.getSnippet();
                        if (city.contains(mCityTv.getText().toString())) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("address", pi.getTitle());
                            map.put("city", city);
                            // The row click handler reads this text as latitude before the first
                            // comma and longitude after it.
                            map.put("loc", "" + pi.getLatLonPoint());
                            listAddress.add(map);
                        }
                    }

                    // The bottom line is made visible once rows exist, but it is never hidden
                    // again here.
                    if (listAddress.size() > 0) {
                        mBottomLine.setVisibility(View.VISIBLE);
                    }
                    addressListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Store event callback; code CITY_DATA_EVENT means the city list has loaded.
     */
    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {

        switch (event.getEvent()) {
            // 城市列表已加载
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CITY_DATA_EVENT:
                // Rebuilds listData from the store while checking whether the starting city is
                // among the names; if it is not, the first city is selected, e.g. names ["A","B"]
                // with starting city "C" set the text to "A". That change also clears the
                // suggestions through the city watcher.
                if (OrderMeasureStore.get().getCityList() != null) {
                    listData.clear();
                    boolean haveLocate = false;
                    for (String child : OrderMeasureStore.get().getCityList()) {
                        City city = new City();
                        city.setCityName(child);
                        listData.add(city);
                        if (mLocCity.equals(child)) {
                            haveLocate = true;
                        }
                    }

                    if (listData.size() > 0 && !haveLocate) {
                        mCityTv.setText(listData.get(0).getCityName());
                    }
                }
                // Runs for this event even when the city list is null, so the loading dialog shown
                // in initData is always closed.
                mLoadingDialog.hide();
                break;
        }


    }

    /**
     * Renders listAddress rows; each row's map is stored on its item view, so the click handler
     * reads the data of the row that was tapped.
     */
    private class MeasureAddressAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports 0 when listAddress is null, so the list shows no rows.
            return listAddress == null ? 0 : listAddress.size();
        }

        @Override
        public Object getItem(int position) {
            return listAddress.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            // Inflates the row layout only when there is no view to recycle; a recycled view
            // already carries its ViewHolder as its tag.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(MeasureAddressListActivity.this, R.layout.item_address_lt, null);
                holder.address = (TextView) view.findViewById(R.id.tv_address);
                holder.city = (TextView) view.findViewById(R.id.tv_city);
                holder.item = (LinearLayout) view.findViewById(R.id.measure_item);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final Map<String, String> mapo = listAddress.get(i);
            holder.address.setText(mapo.get("address"));
            holder.city.setText(mapo.get("city"));
            holder.item.setTag(mapo);

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Map<String, String> mapp = (Map<String, String>) v.getTag();
                    // The "my address" row is recognised by its label text. A POI row puts its
                    // title in the box and its region in the tag, and the "my address" row puts
                    // the full address in the box with an empty tag, so setOk adds the city as the
                    // prefix.
                    if (!mapp.get("address").equals(getString(R.string.measure_my_address))) {
                        mAddressEt.setText(mapp.get("address"));
                        mAddressEt.setTag(mapp.get("city"));
                    } else {
                        mAddressEt.setText(mapp.get("city"));
                        mAddressEt.setTag("");
                    }
                    // Moves the cursor to the end of the new text; the setText above also fires
                    // the address watcher, which starts another search.
                    mAddressEt.setSelection(VdsAgent.trackEditTextSilent(mAddressEt).toString().length());

                    // Only POI rows carry "loc"; tapping the "my address" row keeps any
                    // coordinates set by an earlier tap.
                    if (mapp.get("loc") != null && mapp.get("loc").contains(",")) {
                        mLat = mapp.get("loc").substring(0, mapp.get("loc").indexOf(","));
                        mLon = mapp.get("loc").substring(mapp.get("loc").indexOf(",") + 1, mapp.get("loc").length());
                    }
                    // A row tap completes the selection at once, with the same validation as the
                    // OK view.
                    setOk();
                }
            });
            return view;
        }
    }

    /**
     * Caches the three views of a row so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        TextView address;
        TextView city;

        LinearLayout item;
    }

}
