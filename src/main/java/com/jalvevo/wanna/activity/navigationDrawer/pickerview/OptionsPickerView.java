/*
 * Single-column picker built through Builder. The container gets either a custom layout or the
 * default title bar, followed by one NumberPicker wheel. With a custom layout, the CustomListener
 * receives the inflated view and wires its own buttons, which call returnData() to report the
 * selection. setPicker turns the items into wheel texts, and a confirm reports the selected index.
 */
package com.jalvevo.wanna.activity.navigationDrawer.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.jalvevo.wanna.activity.navigationDrawer.pickerview.listener.CustomListener;
import com.jalvevo.wanna.activity.navigationDrawer.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 条件选择器（单列）：从列表中选一项，确定后回调选中位置
 */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        /**
         * Only options1, the selected index, is meaningful; options2 and options3 are always 0.
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private Context context;
        private OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /**
         * 本实现总是从底部弹出
         */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private OnOptionsSelectListener mListener;
    private NumberPicker mWheel;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        mListener = builder.listener;
        // A layoutRes of 0, the default, means no custom layout, so the default title bar is used
        // instead.
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(mContext).inflate(builder.layoutRes, mContentContainer, false);
            mContentContainer.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            addDefaultTitleBar();
        }
        mWheel = new NumberPicker(mContext);
        // Keeps the wheel's inner text field from taking focus and opening the keyboard.
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mContentContainer.addView(mWheel);
    }

    public void setPicker(List<?> options) {
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = options.get(i);
            // Items that are not IPickerViewData are shown using String.valueOf.
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // Cleared first because NumberPicker rejects a range larger than the current
        // displayed-values array; this lets a longer list replace a shorter one.
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        // Example: three items give the range 0 to 2. An empty list gives the range 0 to 0 with
        // one blank entry, and a confirm then reports 0.
        mWheel.setMaxValue(Math.max(texts.length - 1, 0));
        mWheel.setDisplayedValues(texts.length > 0 ? texts : new String[]{""});
        mWheel.setWrapSelectorWheel(false);
    }

    /**
     * 把当前选中项回调给使用者（自定义布局的确定按钮调用）
     */
    public void returnData() {
        returnData(null);
    }

    @Override
    protected void returnData(View clickView) {
        if (mListener != null) {
            // The index refers to the list last passed to setPicker.
            mListener.onOptionsSelect(mWheel.getValue(), 0, 0, clickView);
        }
    }
}
