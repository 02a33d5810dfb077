/*
 * Date-and-time picker showing six NumberPicker wheels (year, month, day, hour, minute, second) in
 * one row under the default title bar. Builder.type hides wheels, and the labels are appended to
 * each number through a formatter. Visible wheels start at the current time; hidden wheels sit at
 * their range minimum. Changing the year or month recomputes the number of days, and a confirm
 * builds a Date from all six wheels, including the hidden ones.
 */
package com.jalvevo.wanna.activity.navigationDrawer.pickerview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：按 type 显示 年/月/日/时/分/秒 选择轮，确定后回调所选时间
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private Context context;
        private OnTimeSelectListener listener;
        /**
         * Indexed in the same order as the wheels: year, month, day, hour, minute, second. It must
         * have six entries.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private int contentSize;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * Each label is appended directly after its number, so "5" with the month label "月" shows
         * as "5月".
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * 单位总是跟在每个数字后面
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /**
         * 系统选择轮的分隔线颜色不可设置，沿用系统样式
         */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /**
         * Text size in sp. It is applied only on API 29 and later, where NumberPicker.setTextSize
         * exists.
         */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /**
         * 本实现总是在独立的底部窗口中显示
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    /**
     * FIELDS, RANGES, labels and type all share the wheel index 0 to 5.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * Months run from 1 to 12 on the wheel, while Calendar months start at 0; both the starting
     * value and returnData adjust by one.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private OnTimeSelectListener mListener;
    private NumberPicker[] mWheels = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.context);
        mListener = builder.listener;
        addDefaultTitleBar();
        LinearLayout wheels = new LinearLayout(mContext);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            final String label = builder.labels[i];
            NumberPicker wheel = new NumberPicker(mContext);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(RANGES[i][0]);
            wheel.setMaxValue(RANGES[i][1]);
            // Example: at the current time in March, the month wheel starts at 2 + 1 = 3. A hidden
            // hour wheel starts at 0 and a hidden day wheel at 1.
            wheel.setValue(builder.type[i] ? now.get(FIELDS[i]) + (i == 1 ? 1 : 0) : RANGES[i][0]);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // The label is captured per wheel, so each wheel keeps its own unit.
                    return value + label;
                }
            });
            if (builder.contentSize > 0 && Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(builder.contentSize * mContext.getResources().getDisplayMetrics().scaledDensity);
            }
            // Only year and month affect how many days the month has.
            if (i == 0 || i == 1) {
                wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        updateDays();
                    }
                });
            }
            // Hidden wheels stay in mWheels and still feed their values into returnData.
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Runs once after all six wheels exist, because updateDays reads the year and month
        // wheels.
        updateDays();
        mContentContainer.addView(wheels);
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // Uses day 1 so that the current day of the month cannot roll the date into the next month
        // before the maximum is read. Example: February 2024 gives 29.
        c.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        mWheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void returnData(View clickView) {
        Calendar c = Calendar.getInstance();
        // Cleared so the fields not set below, such as milliseconds, are zero rather than taken
        // from the current time.
        c.clear();
        c.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue(),
                mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
        if (mListener != null) {
            // Passes the click view, the confirm button when the default title bar triggers it.
            mListener.onTimeSelect(c.getTime(), clickView);
        }
    }
}
