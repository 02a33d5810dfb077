/*
 * Shows coupons in an Android ListView and lets the user pick how many of each to send with minus
 * and plus controls. getView fills each recycled row from an ExtremeMemberCouponForAdapter: the
 * minimum spend, the expiry date, the total count, the chosen send count, and the coupon value
 * drawn by CouponValueNumberUtil. The adapter never changes the send count itself. The buttons
 * only check the bounds of 0 and the coupon count, then report the new count and position to the
 * CouponButtonClickListener. The shown number therefore changes only if the listener updates the
 * data and refreshes the list.
 */
package com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponForAdapter;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.CouponValueNumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 调用说明：优惠券适配器
 */

public class ExtremeMemberCouponAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExtremeMemberCouponForAdapter> mDataList;
    /**
     * Must be set through setmButtonClickSelector before any button is tapped, because the click
     * handlers call it without a null check.
     */
    private CouponButtonClickListener mButtonClickSelector;

    /**
     * Receives the proposed new send count, already kept between 0 and the coupon count, together
     * with the row position.
     */
    public interface CouponButtonClickListener {
        public void reduceButton(int selectedCount, int position);

        public void plusButton(int selectedCount, int position);
    }

    public List<ExtremeMemberCouponForAdapter> getmDataList() {
        return mDataList;
    }

    /**
     * Replaces the list without redrawing. Call notifyDataSetChanged afterwards so that getCount
     * and getView use the new list.
     */
    public void setmDataList(List<ExtremeMemberCouponForAdapter> mDataList) {
        this.mDataList = mDataList;
    }

    public CouponButtonClickListener getmButtonClickSelector() {
        return mButtonClickSelector;
    }

    public void setmButtonClickSelector(CouponButtonClickListener mButtonClickSelector) {
        this.mButtonClickSelector = mButtonClickSelector;
    }

    public ExtremeMemberCouponAdapter(Context mContext, List<ExtremeMemberCouponForAdapter> data) {
        this.mContext = mContext;
        this.mDataList = data;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the item at the given position, and throws for an index outside the list.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.extreme_member_coupons_list_item, null);
            mViewHolder = new ViewHolder();
            ButterKnife.bind(mViewHolder, convertView);
            convertView.setTag(mViewHolder);

        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.mAppliedValue.setText("全场满" + mDataList.get(position).getmExtremeMemberCoupon().getAppliedValue() + "使用");

        //设置有效期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The validTo string is read as epoch milliseconds and formatted as year-month-day.
        // Long.parseLong throws for non-numeric text. A new SimpleDateFormat is created on each
        // call, so no formatter is shared between rows.
        if (!CommonMethodUtils.isEmpty(mDataList.get(position).getmExtremeMemberCoupon().getValidTo())
                && mDataList.get(position).getmExtremeMemberCoupon().getValidTo() != null) {
            String mValid = sdf.format(new Date(Long.parseLong(mDataList.get(position).getmExtremeMemberCoupon().getValidTo())));
            mViewHolder.mValidTo.setText("有效期至 " + mValid);
            mViewHolder.mValidTo.setVisibility(View.INVISIBLE);
        } else {
            mViewHolder.mValidTo.setText("有效期至 ");
            mViewHolder.mValidTo.setVisibility(View.INVISIBLE);
        }
        mViewHolder.mCouponsCount.setText("共" + mDataList.get(position).getmExtremeMemberCoupon().getCouponCount() + "张");
        // Shows the count chosen for sending, not the total. Appending "" turns the int into text,
        // because setText with an int argument would be read as a resource id.
        mViewHolder.mSelectedCouont.setText(mDataList.get(position).getmSendCount() + "");
        // Listeners are replaced on every call, so the captured position matches the row's current
        // record.
        mViewHolder.mReduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Nothing is reported at a count of 0, so the proposed count never goes below
                // zero.
                if (mDataList.get(position).getmSendCount() > 0) {
                    mButtonClickSelector.reduceButton(mDataList.get(position).getmSendCount() - 1, position);
                }
            }
        });
        mViewHolder.mPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Example: with a send count of 2 and a coupon count of "3", 2 < 3, so
                // plusButton(3, position) is called; at a send count of 3 nothing is reported.
                // Integer.parseInt throws if the coupon count is not an integer.
                if (mDataList.get(position).getmSendCount() < Integer.parseInt(mDataList.get(position).getmExtremeMemberCoupon().getCouponCount())) {
                    mButtonClickSelector.plusButton(mDataList.get(position).getmSendCount() + 1, position);
                }
            }
        });
        // intValue drops the fraction, so a value of "20.5" is passed on as "20". Double.valueOf
        // throws for non-numeric text.
        int mNumber=Double.valueOf(mDataList.get(position).getmExtremeMemberCoupon().getCouponValue()).intValue();
        String mValueNumber=mNumber+"";
        CouponValueNumberUtil.addCouponUsualNumberImage(mValueNumber,mViewHolder.mCouponValue,mContext);
        return convertView;
    }

    /**
     * Holds one row's views. The fields are package-private so that the binder class in this
     * package can assign them.
     */
    static
    class ViewHolder {
        @BindView(R.id.item_coupon_appliedValueText)
        TextView mAppliedValue;
        @BindView(R.id.item_coupon_validToText)
        TextView mValidTo;
        @BindView(R.id.item_coupon_couponValue)
        LinearLayout mCouponValue;
        @BindView(R.id.extreme_member_coupons_list_item_count)
        TextView mCouponsCount;
        @BindView(R.id.number_controler_reduce)
        TextView mReduceButton;
        @BindView(R.id.number_controler_plus)
        TextView mPlusButton;
        @BindView(R.id.number_controler_number)
        TextView mSelectedCouont;
    }
}
