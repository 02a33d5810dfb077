package com.jalvevo.wanna.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择生日（年-月-日），确定后回传 yyyy-MM-dd
 */
public class PopupWindowBirthday extends PopupWindow {

    public interface Callback {
        void setValue(String value);
    }

    private static final int MIN_YEAR = 1930;
    private NumberPicker mYear, mMonth, mDay;
    private Callback mCallback;

    public PopupWindowBirthday(Activity context, int viewLenth) {
        super(context);
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        mYear = numbers(context, MIN_YEAR, maxYear);
        mYear.setValue(1990);
        mMonth = numbers(context, 1, 12);
        mDay = numbers(context, 1, 31);
        NumberPicker.OnValueChangeListener dayFix = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mYear.setOnValueChangedListener(dayFix);
        mMonth.setOnValueChangedListener(dayFix);
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(mYear, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mMonth, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mDay, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        PersonalMaterialPopupWindow.initWindow(this, context, wheels, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.setValue(String.format(Locale.US, "%04d-%02d-%02d", mYear.getValue(), mMonth.getValue(), mDay.getValue()));
                }
                dismiss();
            }
        });
    }

    private static NumberPicker numbers(Activity context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * 按已有的生日（yyyy-MM-dd）定位选择轮
     */
    public void setValue(String value) {
        try {
            String[] parts = value.trim().split("-");
            mYear.setValue(Integer.parseInt(parts[0]));
            mMonth.setValue(Integer.parseInt(parts[1]));
            updateDays();
            mDay.setValue(Integer.parseInt(parts[2].substring(0, Math.min(2, parts[2].length()))));
        } catch (Exception e) {
            // 没有生日或格式不对时保持默认
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
