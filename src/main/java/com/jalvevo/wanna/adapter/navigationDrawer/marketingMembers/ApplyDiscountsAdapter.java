/*
 * Shows one row per discount bean and lets the user tick it and pick a quantity. getView reuses or
 * inflates a row, sets its background and discount value image, then addCountRadio rebuilds the
 * quantity radio group from the bean. A radio-group listener and a checkbox listener keep each
 * other in step and write the apply count, checked position and checked flag into the bean. The
 * beans in the caller's list therefore carry the selection, which getmListData returns.
 */
package com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCoupon;
import com.jalvevo.wanna.utils.CouponValueNumberUtil;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 折扣券适配器
 */

public class ApplyDiscountsAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * This is the caller's list; the listeners change its beans in place.
     */
    private List<ExtremeMemberCoupon> mListData;

    public ApplyDiscountsAdapter(Context mContext, List<ExtremeMemberCoupon> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * An inflated row stores its ViewHolder in the view tag, so a recycled convertView skips
     * inflation and binding and only has its contents reset.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_apply_discounts, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mBackGround.setBackgroundResource(R.drawable.discount_card_item_available);

        final ExtremeMemberCoupon bean = mListData.get(position);

        //折扣券面值
        String discountsValue = bean.getCouponValue();
        // The value string is passed on as is, without trimming a trailing ".0".
        CouponValueNumberUtil.addDiscountUsualNumberImage(discountsValue, viewHolder.mDiscountsValue, mContext);
        //折扣券的有效截止日期
        viewHolder.mValidTo.setText("");
        //折扣券描述字号大小
        viewHolder.mAppliedValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // This must run before the checkbox is set, because it installs the checkbox listener that
        // the next line can trigger.
        addCountRadio(bean, viewHolder);
        // When a recycled checkbox differs from the bean, this fires the new listener. Unticking
        // clears the group and stores position -1, and ticking with no restored radio selection
        // picks the first count.
        viewHolder.mDiscountsType.setChecked(bean.getIsChecked());
        return convertView;
    }

    /**
     * Rebuilds the quantity buttons for one bean and rewires both listeners so that they update
     * this bean and not the one the recycled row showed earlier.
     */
    private void addCountRadio(final ExtremeMemberCoupon bean, final ViewHolder holder) {
        // Replaces the previous row's listener with one that only reports to VdsAgent, so clearing
        // and rebuilding the group below cannot change the old bean.
        holder.mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
            }
        });
        holder.mRadioGroup.check(-1);
        holder.mRadioGroup.removeAllViews();
        final List<String> listCounts = new ArrayList<>();
        final String[] counts;
        // Counts are slash-separated, so "2/4" yields the buttons "2张" and "4张". A value without a
        // slash yields one button, and empty pieces are skipped by the loop below.
        if (bean.getCouponCount().contains("/")) {
            counts = bean.getCouponCount().split("/");
        } else {
            counts = new String[]{bean.getCouponCount()};
        }

        for (int i = 0; i < counts.length; i++) {
            if (!counts[i].isEmpty()) {
                listCounts.add(counts[i]);
            }
        }
        //radio  width
        int radioWidth = (WannaApp.getInstance().mScreenWidth - DisplayUtil.dip2px(80, WannaApp.getInstance().mScreenDensity)) / counts.length;
        //one radio button per count
        for (int i = 0; i < listCounts.size(); i++) {
            RadioButton radioButton = new RadioButton(mContext);
            // Ids run from 1 upward, so id minus one indexes listCounts and -1 stays free to mean
            // no choice.
            radioButton.setId(i + 1);
            radioButton.setButtonDrawable(R.drawable.radio_btn_black_white);
            radioButton.setText(listCounts.get(i) + "张");
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setPadding(DisplayUtil.dip2px(5, WannaApp.getInstance().mScreenDensity), 0, 0, 0);
            radioButton.setTextColor(mContext.getResources().getColor(R.color.black));
            // Restores the saved choice; the group adopts this checked button when it is added,
            // before the real listener is attached.
            if (i + 1 == bean.getCheckedCountPosition()) {
                radioButton.setChecked(true);
            }
            // Each button gets an equal weight and a width equal to the screen width minus 80dp,
            // split evenly across the number of split pieces.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(radioWidth, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            layoutParams.weight = 1.0f;
            holder.mRadioGroup.addView(radioButton, layoutParams);
        }
        LogUtil.d("check_position = " + bean.getCheckedCountPosition());
        // Choosing a count saves its text and position, marks the bean checked and ticks the
        // checkbox; any other id, such as -1 after clearing, unmarks the bean and unticks the box.
        holder.mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                if (checkedId > 0 && checkedId <= listCounts.size()) {
                    bean.setApplyCount(listCounts.get(checkedId - 1));
                    bean.setCheckedCountPosition(checkedId);
                    bean.setIsChecked(true);
                    holder.mDiscountsType.setChecked(true);
                    LogUtil.d("ischecked---group_chekceId = " + checkedId);
                } else {
                    bean.setIsChecked(false);
                    holder.mDiscountsType.setChecked(false);
                }
            }
        });
        // Ticking with no count chosen checks button 1, which also makes the group listener store
        // that count. Unticking clears the group and resets the position to -1.
        holder.mDiscountsType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    if (holder.mRadioGroup.getCheckedRadioButtonId() == -1) {
                        holder.mRadioGroup.check(1);
                        bean.setCheckedCountPosition(1);
                    }
                } else {
                    holder.mRadioGroup.check(-1);
                    bean.setCheckedCountPosition(-1);
                }
            }
        });
    }


    /**
     * Gives the caller the same list so it can read the ticked beans and their chosen counts.
     */
    public List<ExtremeMemberCoupon> getmListData() {
        return mListData;
    }

    /**
     * Holds one row's bound views; the checkbox marks the discount as applied and the radio group
     * holds its quantity buttons.
     */
    static class ViewHolder {
        @BindView(R.id.item_discounts_list_layout_background)
        RelativeLayout mBackGround;
        @BindView(R.id.validToText)
        TextView mValidTo; //有效截止日期
        @BindView(R.id.discountsValue)
        LinearLayout mDiscountsValue; //折扣值
        @BindView(R.id.appliedValueText)
        TextView mAppliedValue; //满足条件后能使用
        @BindView(R.id.item_apply_discounts_checkbox)
        CheckBox mDiscountsType;
        @BindView(R.id.apply_discounts_radiogroup)
        RadioGroup mRadioGroup;
    }
}
