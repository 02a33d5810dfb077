/*
 * Backs a list of member discount coupons, where each row shows a drawn value, a total count and a
 * stepper for how many to send. getView fills a new or reused row from the list entry, draws the
 * value through CouponValueNumberUtil into a LinearLayout, and wires the minus and plus buttons to
 * report the proposed count and position to the CouponButtonClickSelector. The data list can be
 * swapped with setmDataList, and getCount and getView read the current list. The selector must be
 * set before any click, because the handlers call it directly.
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

public class ExtremeMemberDiscountAdapter extends BaseAdapter {
    private List<ExtremeMemberCouponForAdapter> mDataList;
    private Context mContext;

    /**
     * Callbacks receive the new send count to apply and the row position; the adapter does not
     * change the entry itself.
     */
    public interface CouponButtonClickSelector {
        void reduceButton(int num, int position);

        void plusButton(int num, int position);
    }

    private CouponButtonClickSelector mButtonClickSelector;

    public ExtremeMemberDiscountAdapter(Context context, List<ExtremeMemberCouponForAdapter> list) {
        mContext = context;
        mDataList = list;

    }

    public List<ExtremeMemberCouponForAdapter> getmDataList() {
        return mDataList;
    }

    /**
     * Replaces the list reference read by every later getCount and getView call, and also by
     * handlers of rows bound earlier, since they read mDataList only when clicked.
     */
    public void setmDataList(List<ExtremeMemberCouponForAdapter> mDataList) {
        this.mDataList = mDataList;
    }

    public CouponButtonClickSelector getmButtonClickSelector() {
        return mButtonClickSelector;
    }

    public void setmButtonClickSelector(CouponButtonClickSelector mButtonClickSelector) {
        this.mButtonClickSelector = mButtonClickSelector;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to reuse, so one is inflated and its holder stored as
        // the tag; otherwise the holder comes back from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.extreme_member_discount_list_item, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Set on every bind so a reused row starts from the same visibility.
        viewHolder.mValidToText.setVisibility(View.INVISIBLE);

        // validTo is read as a millisecond timestamp held in a string, parsed with Long.parseLong
        // and formatted as year-month-day in the default time zone; a non-numeric value throws
        // NumberFormatException. The view ends up invisible in both branches, so the date text is
        // set but not shown.
        if (!CommonMethodUtils.isEmpty(mDataList.get(position).getmExtremeMemberCoupon().getValidTo()) && mDataList.get(position).getmExtremeMemberCoupon().getValidTo() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(new Date(Long.parseLong(mDataList.get(position).getmExtremeMemberCoupon().getValidTo())));
            viewHolder.mValidTo.setText(date);
            viewHolder.mValidTo.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mValidTo.setVisibility(View.INVISIBLE);
        }
        // The total count string appears between a prefix and a suffix label; the plus handler
        // parses the same string as an int, which bounds the send count.
        viewHolder.mCouponsCount.setText("共" + mDataList.get(position).getmExtremeMemberCoupon().getCouponCount() + "张");
        viewHolder.mSelectedCouont.setText(mDataList.get(position).getmSendCount() + "");

        // Handlers are replaced on each bind so a reused row reports its current position, and
        // they read the send count when clicked.
        viewHolder.mReduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // At a send count of 0 a press does nothing; from 2 it reports 1 for this
                // position.
                if (mDataList.get(position).getmSendCount() > 0) {

                    mButtonClickSelector.reduceButton(mDataList.get(position).getmSendCount() - 1, position);
                }
            }
        });
        viewHolder.mPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // With a total of "5", counts 0 to 4 report 1 to 5, and a count of 5 reports
                // nothing; the total is parsed again from its string on every click.
                if (mDataList.get(position).getmSendCount() < Integer.parseInt(mDataList.get(position).getmExtremeMemberCoupon().getCouponCount())) {

                    mButtonClickSelector.plusButton(mDataList.get(position).getmSendCount() + 1, position);
                }
            }
        });


        String tempString = mDataList.get(position).getmExtremeMemberCoupon().getCouponValue();

        // The coupon value string is passed unchanged, together with the row's LinearLayout
        // mCouponValue and the context.
        CouponValueNumberUtil.addDiscountUsualNumberImage(tempString, viewHolder.mCouponValue, mContext);

        return view;
    }

    /**
     * Holds the seven row views; mCouponValue is a LinearLayout rather than a TextView, and the
     * fields are package-private so the binder in this package can set and clear them.
     */
    static class ViewHolder {
        @BindView(R.id.item_discount_appliedValueText)
        TextView mValidToText;
        @BindView(R.id.item_discount_validToText)
        TextView mValidTo;
        @BindView(R.id.item_discount_couponValue)
        LinearLayout mCouponValue;
        @BindView(R.id.extreme_member_discount_list_item_count)
        TextView mCouponsCount;
        @BindView(R.id.number_controler_reduce)
        TextView mReduceButton;
        @BindView(R.id.number_controler_plus)
        TextView mPlusButton;
        @BindView(R.id.number_controler_number)
        TextView mSelectedCouont;
    }
}
