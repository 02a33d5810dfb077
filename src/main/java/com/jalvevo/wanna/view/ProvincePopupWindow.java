package com.jalvevo.wanna.view;

import android.app.Activity;
import android.util.Xml;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.jalvevo.wanna.activity.navigationDrawer.OrderMeasureActivity;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择，数据来自assets/province_data.xml
 * （province name / city name / district name zipcode）
 */
public class ProvincePopupWindow extends PopupWindow {

    private static class Node {
        String name;
        String zip = "";
        List<Node> children = new ArrayList<>();

        Node(String name) {
            this.name = name;
        }
    }

    private List<Node> mProvinces = new ArrayList<>();
    private NumberPicker mProvince, mCity, mDistrict;
    private String mCurrentProviceName = "";
    private String mCurrentCityName = "";
    private String mCurrentDistrictName = "";
    private String mCurrentZipCode = "";

    public ProvincePopupWindow(Activity context) {
        super(context);
        parseData(context);
        mProvince = PersonalMaterialPopupWindow.createPicker(context, names(mProvinces));
        mCity = PersonalMaterialPopupWindow.createPicker(context, new String[0]);
        mDistrict = PersonalMaterialPopupWindow.createPicker(context, new String[0]);
        updateCities();
        mProvince.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCities();
            }
        });
        mCity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDistricts();
            }
        });
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(mProvince, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mCity, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mDistrict, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        PersonalMaterialPopupWindow.initWindow(this, context, wheels, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Node province = get(mProvinces, mProvince.getValue());
                Node city = province == null ? null : get(province.children, mCity.getValue());
                Node district = city == null ? null : get(city.children, mDistrict.getValue());
                mCurrentProviceName = province == null ? "" : province.name;
                mCurrentCityName = city == null ? "" : city.name;
                mCurrentDistrictName = district == null ? "" : district.name;
                mCurrentZipCode = district == null ? "" : district.zip;
                if (province != null) {
                    OrderMeasureActivity.MY_PROVINCE = mCurrentProviceName;
                    OrderMeasureActivity.MY_CITY = mCurrentCityName;
                    OrderMeasureActivity.MY_DISTRICT = mCurrentDistrictName;
                }
                dismiss();
            }
        });
    }

    private void parseData(Activity context) {
        try {
            InputStream in = context.getAssets().open("province_data.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            Node province = null, city = null;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                Node node = new Node(parser.getAttributeValue(null, "name"));
                if ("province".equals(parser.getName())) {
                    province = node;
                    mProvinces.add(node);
                } else if ("city".equals(parser.getName()) && province != null) {
                    city = node;
                    province.children.add(node);
                } else if ("district".equals(parser.getName()) && city != null) {
                    String zip = parser.getAttributeValue(null, "zipcode");
                    node.zip = zip == null ? "" : zip;
                    city.children.add(node);
                }
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Node get(List<Node> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] names(List<Node> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).name;
        }
        return names;
    }

    private void updateCities() {
        Node province = get(mProvinces, mProvince.getValue());
        PersonalMaterialPopupWindow.setPickerItems(mCity, province == null ? new String[0] : names(province.children));
        mCity.setValue(0);
        updateDistricts();
    }

    private void updateDistricts() {
        Node province = get(mProvinces, mProvince.getValue());
        Node city = province == null ? null : get(province.children, mCity.getValue());
        PersonalMaterialPopupWindow.setPickerItems(mDistrict, city == null ? new String[0] : names(city.children));
        mDistrict.setValue(0);
    }

    /**
     * 按“省 市 区”文字定位选择轮并作为当前结果
     */
    public void setValue(String value) {
        String[] parts = value.trim().split("\\s+");
        for (int p = 0; p < mProvinces.size(); p++) {
            Node province = mProvinces.get(p);
            if (!province.name.equals(parts[0])) {
                continue;
            }
            mProvince.setValue(p);
            updateCities();
            mCurrentProviceName = province.name;
            for (int c = 0; parts.length > 1 && c < province.children.size(); c++) {
                Node city = province.children.get(c);
                if (!city.name.equals(parts[1])) {
                    continue;
                }
                mCity.setValue(c);
                updateDistricts();
                mCurrentCityName = city.name;
                for (int d = 0; parts.length > 2 && d < city.children.size(); d++) {
                    if (city.children.get(d).name.equals(parts[2])) {
                        mDistrict.setValue(d);
                        mCurrentDistrictName = parts[2];
                        mCurrentZipCode = city.children.get(d).zip;
                    }
                }
            }
        }
    }

    public String getmCurrentProviceName() {
        return mCurrentProviceName;
    }

    public String getmCurrentCityName() {
        return mCurrentCityName;
    }

    public String getmCurrentDistrictName() {
        return mCurrentDistrictName;
    }

    public String getmCurrentZipCode() {
        return mCurrentZipCode;
    }

    public String getSelectedResult() {
        return (mCurrentProviceName + " " + mCurrentCityName + " " + mCurrentDistrictName).trim();
    }

    public String getSelectedResultForIdentity() {
        return (mCurrentProviceName + " " + mCurrentCityName).trim();
    }
}
