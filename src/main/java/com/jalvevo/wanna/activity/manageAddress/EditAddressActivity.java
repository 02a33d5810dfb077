/*
 * Form screen that creates or edits one shipping address and posts it to the server. onCreate
 * takes an existing AddressInfoBean from the ADDRESS_ID extra, with no extra meaning a new
 * address, and remembers the order's current address. initView fills the fields or starts a blank
 * bean and wires a ProvincePopupWindow whose dismissal writes the region and postal code into the
 * form. Save runs checkInfo, and if that passes, SaveInfo copies the form into the bean and posts
 * it as JSON. On success it returns the bean to the caller with RESULT_OK, updating OrderStore
 * when the address is the order's or the screen came from order confirmation.
 */
package com.jalvevo.wanna.activity.manageAddress;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.bean.AddressInfoBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.APPDocParser;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.PhoneNumberFommatter;
import com.jalvevo.wanna.view.ProvincePopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 地址编辑 ，从管理地址，点击管理，添加按钮跳转
 */
@Instrumented
public class EditAddressActivity extends TitleBarActivity implements
		View.OnClickListener {
	/**
	 * Package-private so the generated ViewBinder can assign these views.
	 */
	@BindView(R.id.address_name)
	EditText name;
	@BindView(R.id.address_phone)
	EditText phone;
	@BindView(R.id.address_zip)
	EditText zip;
	@BindView(R.id.address_address)
	TextView addressInfo;
	@BindView(R.id.address_detail)
	EditText detail;
	private ProvincePopupWindow popupWindow;
	/**
	 * The bean being edited, either from the intent or created new in initView; SaveInfo
	 * overwrites its fields and, on success, its id.
	 */
	private AddressInfoBean address;
	private String phoneStr;
	/**
	 * When present, this extra's boolean (defaulting to true) sets a new address's default flag;
	 * when absent, a new address is not default.
	 */
	public static final String IS_DEFAULT = "is_default";
	/**
	 * 传递地址
	 */
	public static final String GET_ADDRESS_ID = "ADDRESS_ID";
	/**
	 * 选择的默认地址
	 */
	private AddressInfoBean originBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);
		Intent intent = getIntent();
		if (getIntent().hasExtra("ADDRESS_ID")) {
			address = (AddressInfoBean) intent.getSerializableExtra("ADDRESS_ID");
		}
		originBean = OrderStore.get().getmAddressInfoBean();

		initView();
	}

	@SuppressWarnings("deprecation")
	void initView() {
		addressInfo.setOnClickListener(this);
		popupWindow = new ProvincePopupWindow(this);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Runs on every dismissal, so closing the popup overwrites any typed postal code with the
		// popup's current one.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				zip.setText(popupWindow.getmCurrentZipCode());
				addressInfo.setText(popupWindow.getSelectedResult());
			}
		});
		if (address != null) {
			name.setText(address.getReceiver());
			phoneStr = address.getPhoneNo();
			phone.setText(phoneStr);
			zip.setText(address.getPostal());
			detail.setText(address.getDetail());
			// The region text joins province, city and suburb with spaces and ends with a trailing
			// space; the same text is handed to the popup below.
			addressInfo.setText(address.getProvince() + " "
					+ address.getCity() + " " + address.getSuburb() + " ");
			setTitle("编辑地址");
		} else {
			setTitle("添加地址");
			address = new AddressInfoBean();
			if (getIntent().hasExtra(IS_DEFAULT)) {
				address.setIsDefault(getIntent().getBooleanExtra(IS_DEFAULT,
						true));
			} else {
				address.setIsDefault(false);
			}
			addressInfo.setText("");
			zip.setText("");
		}
		popupWindow.setValue(addressInfo.getText().toString());
		setRightText("保存");
		setRightTextVisibility(View.VISIBLE);
		setRightVisibility(View.VISIBLE);
		setOnRightClickListener(this);
		setOnLeftClickListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.actionbar_layout_left:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.actionbar_layout_right:
			// Clicks within 1000 ms of the last one are ignored, and the save button stays
			// disabled while a save is in flight. It is re-enabled when validation fails or the
			// request fails; a successful save finishes the screen instead.
			if (!CommonMethodUtils.isFastDoubleClick(1000)) {
				setOnRightEnable(false);
				if (checkInfo()) {
					SaveInfo();
				} else {
					setOnRightEnable(true);
				}
			}
			break;
		case R.id.address_address:
			// Hides the soft keyboard before the region popup opens at the bottom of the screen.
			View v1 = getWindow().peekDecorView();// 先获取已获得焦点的View
			if (null != v1) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputmanger
						.hideSoftInputFromWindow(v1.getWindowToken(), 0);
			}
			ProvincePopupWindow popup = popupWindow;
			View anchor = findViewById(R.id.selectior);
			if (!(popup instanceof PopupWindow)) {
				popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
			} else {
				VdsAgent.showAtLocation((PopupWindow) popup, anchor, Gravity.BOTTOM, 0, 0);
			}
			break;
		default:
			break;
		}
	}

	// 判断输入框内容
	private boolean checkInfo() {
		// Checks run in a fixed order: name, phone, formatted phone validity, postal code, region
		// and detail. The first failure shows its toast and returns false.
		if (CommonMethodUtils.isEmpty(VdsAgent.trackEditTextSilent(name).toString())) {
			showToast("请您填写收货人姓名");
		} else if (CommonMethodUtils.isEmpty(VdsAgent.trackEditTextSilent(phone).toString())) {
			showToast("请您填写手机号码");
		} else if (!CommonMethodUtils.isPhone(PhoneNumberFommatter.NumberFommatter(VdsAgent.trackEditTextSilent(phone).toString()))) {
			showToast("手机号码错误");
		} else if (CommonMethodUtils.isEmpty(VdsAgent.trackEditTextSilent(zip).toString())) {
			showToast("请您填写邮政编码");
		} else if (CommonMethodUtils.isEmpty(addressInfo.getText().toString().trim())) {
			showToast("请您选择所在地区");
		} else if (CommonMethodUtils.isEmpty(VdsAgent.trackEditTextSilent(detail).toString())) {
			showToast("请您填写详细地址");
		} else {
			return true;
		}
		return false;
	}

	private void SaveInfo() {

		address.setReceiver(VdsAgent.trackEditTextSilent(name).toString());
		// Stores the phone in the same formatted form that checkInfo validated.
		address.setPhoneNo(PhoneNumberFommatter.NumberFommatter(VdsAgent.trackEditTextSilent(phone).toString()));
		address.setPostal(VdsAgent.trackEditTextSilent(zip).toString());
		address.setDetail(VdsAgent.trackEditTextSilent(detail).toString());
		// Province, city and district come from the popup's current selection, not from the
		// addressInfo text.
		address.setProvince(popupWindow.getmCurrentProviceName());
		address.setCity(popupWindow.getmCurrentCityName());
		address.setSuburb(popupWindow.getmCurrentDistrictName());
		String addressJson = new Gson().toJson(address, AddressInfoBean.class);

		String eurl = InterfaceConstants.ADDRESS_ADD.replace("MEMBER_ID",
				UserAccountStore.get().getMemberId());
		// An empty id marks a new address posted to the base URL; an existing address has its id
		// appended as a path segment.
		if (!address.getId().equals("")) {
			eurl = eurl + "/" + address.getId();
		}
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, eurl, addressJson,
				new HttpRequestCallBack<Object>() {

					@Override
					public void onSuccessed(ResponseInfo<Object> responseInfo) {
						LogUtil.d("接口 编辑地址 success:" + responseInfo.result);
						String resultInfo = (String) responseInfo.result;
						try {
							// Copies returnData.addressId into the bean so a new address carries
							// its server id. A parse failure is only printed, the bean keeps its
							// old id, and the success flow continues.
							JSONObject jsonObject = new JSONObject(resultInfo);
							JSONObject object = jsonObject
									.getJSONObject("returnData");
							address.setId(object.getString("addressId"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Intent intent = new Intent();
						intent.putExtra("address", address);
						// Uses the configurable copy text for this key when APPDocParser has it,
						// otherwise a fixed success message.
						if (APPDocParser.getInstance(mContext).getKeyWord() != null && APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_save_address))) {
							showToast((APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_save_address))).getmCopyContent());
						}else {
							showToast("操作成功");
						}
						setResult(RESULT_OK, intent);
						// The order's address is replaced when the edited address is the one the
						// order already uses, or when the screen was opened with from_tag
						// "orderConfirm".
						if (originBean != null
								&& address.getId().equals(originBean.getId())) {
							OrderStore.get().setmAddressInfoBean(address);
						}
						if (getIntent().hasExtra("from_tag")
								&& getIntent()
										.getStringExtra("from_tag")
										.equals("orderConfirm")) {
							OrderStore.get().setmAddressInfoBean(address);
						}
						finish();
					}

					@Override
					public void onFailed(HttpException exception,
							String reason) {
						LogUtil.d("接口 编辑地址 fail HttpResponse:" + exception.getExceptionCode()
								+ ", reason: " + reason);
						// Code 500 gets a fixed busy message. Other failures show the reason with
						// every "msg:" removed, so "msg:invalid" is shown as "invalid".
						if (exception.getExceptionCode() == 500) {
							showToast("系统繁忙，请联系客服或稍后重试！");
						}else {
							if (reason.contains("msg:")) {
								String string = reason.replace("msg:","");
								showToast(string);
							}else {
								showToast(reason);
							}
						}
						// Re-enables save so the user can retry after a failed request.
						setOnRightEnable(true);
					}
				}, 0);

	}

}
