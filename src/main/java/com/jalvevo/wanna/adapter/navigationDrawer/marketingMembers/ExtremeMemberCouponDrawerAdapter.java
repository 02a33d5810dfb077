/*
 * Backs a drawer list of member coupons, showing each entry either as a cash coupon or as a
 * discount card depending on the type set through setType, along with a count stepper per row.
 * getView inflates or reuses a row, fills it from the list entry and wires the minus and plus
 * buttons. Those buttons do not change the data themselves; they report the proposed new count and
 * the row to the registered CouponDrawerButtonListener. The constructor keeps the list reference
 * it is given, so getCount and getView read whatever that list holds at call time.
 */
package com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponForAdapter;

import java.util.List;

public class ExtremeMemberCouponDrawerAdapter extends BaseAdapter {
    private List<ExtremeMemberCouponForAdapter> mDataList;
    private Context mContext;
    /**
     * Chooses the title and value formatting in getView; if it is never set, neither branch runs
     * and the row keeps whatever title and value text the layout or a reused row already had.
     */
    private CouponType type;

    public CouponDrawerButtonListener getmCouponDrawerButtonListener() {
        return mCouponDrawerButtonListener;
    }

    public void setmCouponDrawerButtonListener(CouponDrawerButtonListener mCouponDrawerButtonListener) {
        this.mCouponDrawerButtonListener = mCouponDrawerButtonListener;
    }

    /**
     * Receives the stepper clicks; it must be set before a button is pressed, because the click
     * handlers call it directly.
     */
    private CouponDrawerButtonListener mCouponDrawerButtonListener;

    public enum CouponType {
        COUPON, DISCOUNT
    }

    public CouponType getType() {
        return type;
    }

    public void setType(CouponType type) {
        this.type = type;
    }

    public ExtremeMemberCouponDrawerAdapter(Context context, List<ExtremeMemberCouponForAdapter> list) {
        mContext = context;
        mDataList = list;
    }

    /**
     * Both methods receive the proposed new send count and the row position; updating the entry is
     * left to the implementer.
     */
    public interface CouponDrawerButtonListener {
        void reduceButton(int value, int position);

        void plusButton(int value, int position);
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
        // A null view means no row is available for reuse, so a new one is inflated and its holder
        // stored as the tag; otherwise the holder is read back from the tag and the view lookups
        // are skipped.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.extreme_member_coupon_drawer, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (type == CouponType.COUPON) {
            viewHolder.mTitle.setText("红包");
            // The coupon value string is parsed as a double and truncated toward zero, so "12.5"
            // shows as 12 and "20.0" as 20; a non-numeric value throws NumberFormatException.
            int temp = (int) Double.valueOf(mDataList.get(position).getmExtremeMemberCoupon().getCouponValue()).doubleValue();
            String tempString = temp + "";

            viewHolder.mValue1.setText(tempString);
            viewHolder.mValue2.setText("元");
        } else if (type == CouponType.DISCOUNT) {
            viewHolder.mTitle.setText("打折卡");
            // Discount values are shown as the raw string, without the truncation applied to
            // coupons.
            viewHolder.mValue1.setText(mDataList.get(position).getmExtremeMemberCoupon().getCouponValue());
            viewHolder.mValue2.setText("折");
        }
        viewHolder.mSelectedCount.setText(mDataList.get(position).getmSendCount() + "");
        // Listeners are replaced on every getView call so that a reused row reports its current
        // position; the handlers read the send count at click time rather than at bind time.
        viewHolder.mReduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // With a send count of 3 the listener is told 2 for this position; at 0 it instead
                // receives -1 for both value and position.
                if (mDataList.get(position).getmSendCount() > 0) {
                    mCouponDrawerButtonListener.reduceButton(mDataList.get(position).getmSendCount() - 1, position);
                } else if (mDataList.get(position).getmSendCount() == 0) {
                    mCouponDrawerButtonListener.reduceButton(-1, -1);
                }
            }
        });
        viewHolder.mPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The available count is parsed from the coupon's count string on each click; with
                // a count of "3", sends of 0 to 2 produce 1 to 3, and a send of 3 produces no
                // callback.
                if (mDataList.get(position).getmSendCount() < Integer.parseInt(mDataList.get(position).getmExtremeMemberCoupon().getCouponCount())) {
                    mCouponDrawerButtonListener.plusButton(mDataList.get(position).getmSendCount() + 1, position);
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's six TextViews; the fields are package-private so the binder class in this
     * package can assign and clear them.
     */
    static class ViewHolder {
        @BindView(R.id.extreme_member_coupon_drawer_item_title)
        TextView mTitle;
        @BindView(R.id.extreme_member_coupon_value_1)
        TextView mValue1;
        @BindView(R.id.extreme_member_coupon_value_2)
        TextView mValue2;
        @BindView(R.id.number_controler_reduce)
        TextView mReduceButton;
        @BindView(R.id.number_controler_plus)
        TextView mPlusButton;
        @BindView(R.id.number_controler_number)
        TextView mSelectedCount;
    }
}
