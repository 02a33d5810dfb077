/*
 * Fills one list row per coupon bean. getView reuses or inflates a row and sets its background,
 * face value and threshold text, then addCountRadio rebuilds a radio group with one button per
 * allowed quantity. The radio group and the row's checkbox are linked by two listeners that write
 * the user's choice back into the bean: the apply count, the checked position and the checked
 * flag. The beans in the shared list therefore hold the selection, and getmListData hands that
 * list back. Because rows are recycled, every call rebuilds the buttons and listeners from the
 * bean instead of trusting the row's earlier state.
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
 * 优惠券适配器
 */

public class ApplyCouponsAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * This is the caller's own list; the selection listeners change its beans in place.
     */
    private List<ExtremeMemberCoupon> mListData;

    public ApplyCouponsAdapter(Context mContext, List<ExtremeMemberCoupon> mListData) {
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
     * A newly inflated row keeps its ViewHolder in the view tag, so a recycled convertView skips
     * inflation and binding and only has its contents reset below.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_apply_coupons, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder,convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ExtremeMemberCoupon bean = mListData.get(position);
        viewHolder.mBackGround.setBackgroundResource(R.drawable.coupon_bg);

        //优惠券面值
        String couponValue = bean.getCouponValue();
        // Drops a trailing ".0", so "50.0" is shown as "50", while "50.5" is left unchanged.
        if (couponValue.endsWith(".0")) {
            couponValue = couponValue.replace(".0", "");
        }
        CouponValueNumberUtil.addCouponUsualNumberImage(couponValue, viewHolder.mCouponValue, mContext);
        //实收金额满多少元可用
        viewHolder.mAppliedValue.setText("全场满" + bean.getAppliedValue() + "元使用");
        //优惠券的有效截止日期
        viewHolder.mValidTo.setText("");
        //优惠券标题字体颜色色
        viewHolder.mTitle.setTextColor(-65536);
        //优惠券描述字号大小
        viewHolder.mAppliedValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // This must run before the checkbox is set, because it installs the checkbox listener that
        // reacts to the next line.
        addCountRadio(bean, viewHolder);
        // If a recycled checkbox holds a different state from the bean, this fires the new
        // listener. Unticking clears the group and stores position -1, and ticking with no
        // restored radio selection picks the first count.
        viewHolder.mCouponsType.setChecked(bean.getIsChecked());
        return convertView;
    }

    /**
     * Rebuilds the quantity choices for one bean and rewires the group and checkbox listeners so
     * they update this bean, not the bean the recycled row showed before.
     */
    private void addCountRadio(final ExtremeMemberCoupon bean, final ViewHolder holder) {
        // Detaching the old listener first keeps the clearing and rebuilding below from writing
        // into the previous row's bean.
        holder.mRadioGroup.setOnCheckedChangeListener(null);
        holder.mRadioGroup.check(-1);
        holder.mRadioGroup.removeAllViews();
        final List<String> listCounts = new ArrayList<>();
        final String[] counts;
        // The count string is a slash-separated list, so "1/2/5" gives the buttons "1张", "2张" and
        // "5张". A string without a slash gives a single button, and empty pieces are dropped by
        // the loop below.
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
            // Ids start at 1, so id minus one indexes listCounts and -1 can stand for no choice.
            radioButton.setId(i + 1);
            radioButton.setButtonDrawable(R.drawable.radio_btn_black_white);
            radioButton.setText(listCounts.get(i) + "张");
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setPadding(DisplayUtil.dip2px(5, WannaApp.getInstance().mScreenDensity), 0, 0, 0);
            radioButton.setTextColor(mContext.getResources().getColor(R.color.black));
            // Restores the stored choice. The group records this checked button when it is added,
            // and no listener is attached at that moment, so the bean is not modified.
            if (i + 1 == bean.getCheckedCountPosition()) {
                radioButton.setChecked(true);
            }
            // Each button gets an equal weight and a width equal to the screen width minus 80dp,
            // divided by the number of split pieces; for example, if 80dp is 240px on a 1080px
            // screen, three pieces give 280px each.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(radioWidth, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            layoutParams.weight = 1.0f;
            holder.mRadioGroup.addView(radioButton, layoutParams);
        }
        LogUtil.d("check_position = " + bean.getCheckedCountPosition());
        // Choosing a count stores its text and position, marks the bean checked and ticks the
        // checkbox. A cleared group, with id -1, marks the bean unchecked and unticks the box.
        holder.mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                if (checkedId > 0 && checkedId <= listCounts.size()) {
                    bean.setApplyCount(listCounts.get(checkedId - 1));
                    bean.setCheckedCountPosition(checkedId);
                    bean.setIsChecked(true);
                    holder.mCouponsType.setChecked(true);
                    LogUtil.d("ischecked---group_chekceId = " + checkedId);
                } else {
                    // This branch is reached when the group is cleared, for example when the
                    // checkbox listener below calls check(-1).
                    bean.setIsChecked(false);
                    holder.mCouponsType.setChecked(false);
                }
            }
        });
        // Ticking the checkbox with nothing chosen selects the first count, and the group listener
        // then also records that count. Unticking clears the group and resets the stored position
        // to -1.
        holder.mCouponsType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
     * Lets the caller read back which beans were ticked and with what count.
     */
    public List<ExtremeMemberCoupon> getmListData() {
        return mListData;
    }

    /**
     * Holds one row's bound views: the checkbox marks the coupon as applied, and the radio group
     * holds its quantity buttons.
     */
    static
    class ViewHolder {
        @BindView(R.id.item_coupon_list_layout_background)
        RelativeLayout mBackGround;
        @BindView(R.id.item_coupon_validToText)
        TextView mValidTo; //有效截止日期
        @BindView(R.id.RMB_icon)
        TextView mIcon; //货币标志
        @BindView(R.id.item_coupon_couponValue)
        LinearLayout mCouponValue; //优惠券面值
        @BindView(R.id.item_coupon_title_text)
        TextView mTitle; //优惠券标题
        @BindView(R.id.item_coupon_appliedValueText)
        TextView mAppliedValue; //满足条件后能使用
        @BindView(R.id.item_apply_coupons_checkbox)
        CheckBox mCouponsType;
        @BindView(R.id.apply_coupons_radiogroup)
        RadioGroup mRadioGroup;
    }
}
