/*
 * Collects a measurement booking (name, phone, city, district, street address), checks the city
 * and district against the list of cities passed in, and submits the order through
 * MeasureActionsCreator. Typing in the address field runs an asynchronous AMap POI search scoped
 * to the chosen city, and the matching results feed listAddress, which the inner adapter shows as
 * tappable suggestions that fill the address field. Editing the city text shows the district
 * selector only when that city has suburbs. Views exist only after onCreate, and the allowChanged
 * flag keeps text set by show(...) from starting a search.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.activity.measure.PopupWindowCityList;
import com.jalvevo.wanna.activity.measure.PopupWindowDistrictList;
import com.jalvevo.wanna.bean.measure.City;
import com.jalvevo.wanna.constants.ZhugeConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class MeasureAddressInputDialog extends Dialog implements
		android.view.View.OnClickListener {
	/** 收货人姓名,电话 */
	private EditText dialogMicroMeasureAddressNameEt;
	private PhoneEditText dialogMicroMeasureAddressPhoneEt;
	/** 城市 */
	private TextView dialogMicroMeasureAddressCityTv;
	/** 城市下拉按钮 */
	private ImageView dialogMicroMeasureAddressCityArrowImg;
	/** 区域 */
	private TextView dialogMicroMeasureAddressDistrictTv;
	/** 区域下拉按钮 */
	private ImageView dialogMicroMeasureAddressDistrictArrowImg;
	/** 地址 */
	private EditText dialogMicroMeasureAddressDetailEt;
	/** 推荐地址列表 */
	private ListView dialogMicroMeasureAddressTipsList;
	/** 确认按钮 */
	private ImageView dialogMicroMeasureAddressConfirmImg;
	/** 选择的城市是否符合规则 */
	private TextView dialogMicroMeasureAddressConfirmErrTv;
	/** 解析开通城市列表 */
	private List<City> cityList;
	/**
	 * Reads listAddress directly, so it must be notified after every change to that list.
	 */
	private MicroMeasureAddressAdapter searchAddressAdapter;
	/** 高德提示的地址集合 */
	private ArrayList<Map<String, String>> listAddress = new ArrayList<>();
	/** 是否允许高德检索输入框 */
	private boolean allowChanged = false;

	public MeasureAddressInputDialog(Context context, List<City> cityList) {
		super(context, R.style.dialog_round);
		setCityList(cityList);
	}

	/**
	 * Builds a new list holding only cities whose name is not empty; a null argument keeps the
	 * previous list, which is null if no non-null list was ever given.
	 */
	public void setCityList(List<City> cityList) {
		if (cityList != null) {
			this.cityList = new ArrayList<>();
			for (int i = 0; i < cityList.size(); i++) {
				if (!CommonMethodUtils
						.isEmpty(cityList.get(i).getCityName()))
					this.cityList.add(cityList.get(i));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_micro_measure_address_input);
		initView();
		initListener();
	}

	/**
	 * 首次弹出初始化赋值
	 */
	public void show(String cityName, String address, String suburbName) {
		// The view fields below are set by initView in onCreate, so they must already exist when
		// super.show() returns.
		super.show();
		dialogMicroMeasureAddressCityTv.setText(cityName);
		dialogMicroMeasureAddressDistrictTv.setText(suburbName);
		// The address is set while allowChanged is still false, so this prefill starts no POI
		// search; the city setText above does fire the city watcher, which shows or hides the
		// district selector.
		dialogMicroMeasureAddressDetailEt.setText(address);
		allowChanged = true;
		ZhuGeIOAdapterUtil.markEvent(ZhugeConstants.EVENT_MEASURE);
	}

	@Override
	public void show() {
		super.show();
		// Enables address searching without touching the fields or logging the measure event.
		allowChanged = true;
	}

	/**
	 * 事件响应
	 */
	private void initListener() {
		dialogMicroMeasureAddressCityArrowImg.setOnClickListener(this);
		dialogMicroMeasureAddressCityTv.setOnClickListener(this);
		dialogMicroMeasureAddressDistrictTv.setOnClickListener(this);
		dialogMicroMeasureAddressDetailEt
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						// Runs a new asynchronous search on every change, so several searches can
						// be in flight at once, and any earlier error message is cleared.
						if (allowChanged) {
							String newText = s.toString().trim();
							doSearchQuery(newText);
							dialogMicroMeasureAddressConfirmErrTv.setText("");
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
		dialogMicroMeasureAddressConfirmImg.setOnClickListener(this);
		// 识别城市是否有区域,并显示
		dialogMicroMeasureAddressCityTv
				.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						LogUtil.i("onTextChanged");
					}

					@Override
					public void afterTextChanged(Editable s) {
						LogUtil.i("afterTextChanged");
						// getCityIndex returns -1 when the typed city is not in cityList; a city
						// with an empty suburb list also hides the district views.
						try {
							if (getCityIndex() != -1
									&& cityList.get(getCityIndex())
											.getSuburbList().size() != 0) {
								dialogMicroMeasureAddressDistrictTv
										.setVisibility(View.VISIBLE);
								dialogMicroMeasureAddressDistrictArrowImg
										.setVisibility(View.VISIBLE);
							} else {
								dialogMicroMeasureAddressDistrictTv
										.setVisibility(View.GONE);
								dialogMicroMeasureAddressDistrictArrowImg
										.setVisibility(View.GONE);
							}
						} catch (NullPointerException e) {
							// Reached when cityList or a suburb list is null; the district
							// selector is hidden so no district can be chosen.
							dialogMicroMeasureAddressDistrictTv
									.setVisibility(View.GONE);
							dialogMicroMeasureAddressDistrictArrowImg
									.setVisibility(View.GONE);
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * 初始化所有的视图
	 */
	private void initView() {
		dialogMicroMeasureAddressNameEt = (EditText) findViewById(R.id.dialog_micro_measure_address_name_et);
		dialogMicroMeasureAddressPhoneEt = (PhoneEditText) findViewById(R.id.dialog_micro_measure_address_phone_et);
		dialogMicroMeasureAddressCityTv = (TextView) findViewById(R.id.dialog_micro_measure_address_city_tv);
		dialogMicroMeasureAddressCityArrowImg = (ImageView) findViewById(R.id.dialog_micro_measure_address_city_arrow_img);
		dialogMicroMeasureAddressDistrictTv = (TextView) findViewById(R.id.dialog_micro_measure_address_district_tv);
		dialogMicroMeasureAddressDistrictArrowImg = (ImageView) findViewById(R.id.dialog_micro_measure_address_district_arrow_img);
		dialogMicroMeasureAddressDetailEt = (EditText) findViewById(R.id.dialog_micro_measure_address_detail_tv);
		dialogMicroMeasureAddressTipsList = (ListView) findViewById(R.id.dialog_micro_measure_address_tips_list);
		dialogMicroMeasureAddressConfirmImg = (ImageView) findViewById(R.id.dialog_micro_measure_address_confirm_img);
		dialogMicroMeasureAddressConfirmErrTv = (TextView) findViewById(R.id.dialog_micro_measure_address_confirm_err_tv);
		searchAddressAdapter = new MicroMeasureAddressAdapter();
		dialogMicroMeasureAddressTipsList.setAdapter(searchAddressAdapter);
		// Name and phone are prefilled only when the stored account has a phone number, and in
		// that case the name is copied even if it is empty.
		if (!CommonMethodUtils.isEmpty(UserAccountStore.get()
				.getMemberPhoneNo())) {
			dialogMicroMeasureAddressNameEt.setText(UserAccountStore.get()
					.getMemberName());
			dialogMicroMeasureAddressPhoneEt.setText(UserAccountStore.get()
					.getMemberPhoneNo());
		}
	}

	/**
	 * 界面跳转以及确认
	 */
	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Clears the error line on every click before the branch-specific checks can set it again.
		dialogMicroMeasureAddressConfirmErrTv.setText("");
		switch (v.getId()) {
		case R.id.dialog_micro_measure_address_city_tv:
		case R.id.dialog_micro_measure_address_city_arrow_img:
			// With no cities there is nothing to choose, so the click is ignored.
			if (cityList == null || cityList.size() == 0)
				return;
			// Hides the suggestion list and the soft keyboard so they do not overlap the popup.
			dialogMicroMeasureAddressTipsList.setVisibility(View.GONE);
			imm.hideSoftInputFromWindow(
					dialogMicroMeasureAddressDetailEt.getWindowToken(), 0);
			PopupWindowCityList pwb = new PopupWindowCityList(getContext(),
					dialogMicroMeasureAddressCityTv, cityList,
					DisplayUtil.dip2px(180), DisplayUtil.dip2px(100));
			// 字体大小
			pwb.setTextSize(12);
			pwb.showPopuwindow(dialogMicroMeasureAddressCityTv);
			break;
		case R.id.dialog_micro_measure_address_district_tv:
		case R.id.dialog_micro_measure_address_district_arrow_img:
			if (cityList == null || cityList.size() == 0)
				return;
			dialogMicroMeasureAddressTipsList.setVisibility(View.GONE);
			int cityPosition = getCityIndex();
			// The district list belongs to the selected city, so a city text that matches no entry
			// ignores the click.
			if (cityPosition == -1)
				return;
			imm.hideSoftInputFromWindow(
					dialogMicroMeasureAddressDetailEt.getWindowToken(), 0);
			PopupWindowDistrictList pwdl = new PopupWindowDistrictList(
					getContext(), dialogMicroMeasureAddressDistrictTv,
					cityList.get(cityPosition).getSuburbList(),
					DisplayUtil.dip2px(180), DisplayUtil.dip2px(100));
			// 字体大小
			pwdl.setTextSize(12);
			pwdl.showPopuwindow(dialogMicroMeasureAddressDistrictTv);
			break;
		case R.id.dialog_micro_measure_address_confirm_img: {
			// 相关地址是否正确
			int position = getCityIndex();
			if (checkCity()) {
				// A district is required only when the city has suburbs. For example, with suburbs
				// ["A", "B"] and district text "C" the district error is shown; with an empty
				// suburb list any district text, even blank, passes.
				if (cityList.get(position).getSuburbList().size() > 0
						&& !cityList.get(position).getSuburbList()
								.contains(dialogMicroMeasureAddressDistrictTv.getText().toString())) {
					dialogMicroMeasureAddressConfirmErrTv
							.setText("该区域未开通量体服务");
					return;
				}
			} else {
				dialogMicroMeasureAddressConfirmErrTv.setText("该城市未开通量体服务");
				return;
			}
			if (CommonMethodUtils
					.isEmpty(dialogMicroMeasureAddressNameEt.getText()
							.toString())) {
				Toast.makeText(getContext(), "请输入姓名", Toast.LENGTH_SHORT).show();
				return;
			}
			if (CommonMethodUtils.isEmpty(dialogMicroMeasureAddressPhoneEt
					.getTextString())) {
				Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (CommonMethodUtils
					.isEmpty(dialogMicroMeasureAddressCityTv.getText()
							.toString())) {
				Toast.makeText(getContext(), "请选择城市", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (CommonMethodUtils
					.isEmpty(dialogMicroMeasureAddressDetailEt.getText()
							.toString())) {
				Toast.makeText(getContext(), "请输入地址", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// 提交数据，进行下单
			MeasureActionsCreator.get().queryNewOrder(
					dialogMicroMeasureAddressNameEt.getText().toString(),
					dialogMicroMeasureAddressPhoneEt.getTextString(),
					dialogMicroMeasureAddressCityTv.getText().toString(),
					UserAccountStore.get().getMemberId(),
					dialogMicroMeasureAddressDetailEt.getText().toString(),
					dialogMicroMeasureAddressDistrictTv.getText().toString());
			// 加入诸葛埋点
			ZhuGeIOAdapterUtil.markMeasureComfirm(dialogMicroMeasureAddressNameEt.getText()
					.toString(),dialogMicroMeasureAddressPhoneEt.getTextString());
		// 需要的输入项都已输入
		dismiss();
		} break;
		default:
			break;
		}
	}

	/**
	 * 检查城市是否开通量体下单功能
	 */
	private boolean checkCity() {
		for (int i = 0; i < cityList.size(); i++) {
			if (dialogMicroMeasureAddressCityTv.getText().toString()
					.equals(cityList.get(i).getCityName()))
				return true;
		}
		return false;
	}

	/**
	 * Linear scan returning the first city whose name equals the current city text, or -1 when
	 * none does.
	 */
	private int getCityIndex() {
		for (int i = 0; i < cityList.size(); i++) {
			if (dialogMicroMeasureAddressCityTv.getText().toString()
					.equals(cityList.get(i).getCityName()))
				return i;
		}
		return -1;
	}

	/**
	 * 检索地址提示信息
	 */
	protected void doSearchQuery(String keyWord) {
		// The district text is prefixed to the keyword, and the city text is the search scope. For
		// district "D" and input "road 5" the query text is "Droad 5".
		PoiSearch.Query query = new PoiSearch.Query(
				(dialogMicroMeasureAddressDistrictTv.getText().toString() + keyWord), "",
				dialogMicroMeasureAddressCityTv.getText().toString());
		query.setPageSize(30);// 设置每页最多返回多少条poiitem
		query.setPageNum(0);// 设置查第一页
		PoiSearch poiSearch = new PoiSearch(getContext(), query);
		poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
			@Override
			public void onPoiSearched(PoiResult result, int rCode) {
				// rCode 0 is the only case treated as success; on any other code the list is
				// hidden but listAddress keeps its old entries.
				if (rCode == 0) {
					listAddress.clear();
					ArrayList<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					int len = poiItems.size();
					for (int i = 0; i < len; i++) {
						PoiItem item = poiItems.get(i);
						// Province, city, district and snippet are joined into one display line,
						// and a POI is dropped when this line does not contain the current city
						// text. For city "X", a POI whose joined line lacks "X" is skipped even
						// though the search returned it.
						String city = item.getProvinceName()
								+ item.getCityName() + item.getAdName()
								+ item.getSnippet();
						if(!city.contains(dialogMicroMeasureAddressCityTv.getText().toString())){
							continue;
						}
						Map<String, String> map = new HashMap<String, String>();
						map.put("address", item.getTitle());
						map.put("city", city);
						// The coordinate is stored as the string form of the LatLonPoint; the
						// adapter never reads this key.
						map.put("loc", item.getLatLonPoint() + "");
						listAddress.add(map);
					}
					// The list is shown only when at least one POI survived the city filter.
					if (listAddress.size() > 0) {// 如果有推荐地址则显示
						dialogMicroMeasureAddressTipsList
								.setVisibility(View.VISIBLE);
					} else {
						dialogMicroMeasureAddressTipsList
								.setVisibility(View.GONE);
					}
					searchAddressAdapter.notifyDataSetChanged();
				} else {
					// 检索失败则隐藏
					dialogMicroMeasureAddressTipsList.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {
			}
		});
		poiSearch.searchPOIAsyn();
	}

	private class MicroMeasureAddressAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The null check is defensive only, since listAddress is assigned when it is declared.
			return listAddress == null ? 0 : listAddress.size();
		}

		@Override
		public Object getItem(int arg0) {
			return listAddress.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View v, ViewGroup arg2) {
			ViewHolder holder = null;
			// Reuses the recycled row and its ViewHolder when one is passed in; otherwise it
			// inflates a new row and stores the holder in its tag.
			if (v == null) {
				holder = new ViewHolder();
				v = View.inflate(getContext(), R.layout.item_address_lt, null);
				holder.address = (TextView) v.findViewById(R.id.tv_address);
				holder.city = (TextView) v.findViewById(R.id.tv_city);
				holder.item = (LinearLayout) v.findViewById(R.id.measure_item);
				v.setTag(holder);
			} else
				holder = (ViewHolder) v.getTag();
			Map<String, String> mapo = listAddress.get(position);
			holder.address.setText(mapo.get("address"));
			holder.city.setText(mapo.get("city"));
			holder.item.setTag(mapo);
			// A new listener is attached on every bind, so a reused row always acts on its current
			// position.
			holder.item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Because allowChanged is true once the dialog is shown, this setText fires
					// the address watcher and starts a new POI search for the chosen title.
					dialogMicroMeasureAddressDetailEt
							.setText(listAddress.get(position).get(
									"address"));
					dialogMicroMeasureAddressDetailEt.setTag("");
					// Moves the cursor to the end of the inserted address.
					dialogMicroMeasureAddressDetailEt
							.setSelection(dialogMicroMeasureAddressDetailEt
									.getText().toString().length());
				}
			});
			return v;
		}
	}

	/**
	 * Caches a row's child views so getView does not repeat findViewById for reused rows.
	 */
	static class ViewHolder {
		TextView address;
		TextView city;
		LinearLayout item;
	}
}
