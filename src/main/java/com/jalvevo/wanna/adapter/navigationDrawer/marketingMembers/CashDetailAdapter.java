/*
 * Shows cash income records in an Android ListView, one row per IncomeDetailBean, and lets only
 * one row at a time show its expanded details. getView reuses recycled rows through a ViewHolder
 * that ButterKnife fills. It writes the name, phone, date and amount labels, and picks the sign,
 * label and avatar from the commission amount. The expanded row index lives in mClickPosition.
 * Tapping a row stores its position there and calls notifyDataSetChanged, so every visible row is
 * redrawn and the others collapse.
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
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.IncomeDetailBean;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.view.CircularImageView;

import java.util.List;

/**
 * 描述：现金收益详情
 */

public class CashDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<IncomeDetailBean> mListData;
    /**
     * Index of the one expanded row. The initial -1 matches no position, so every row starts
     * collapsed.
     */
    private int mClickPosition = -1;

    public CashDetailAdapter(Context mContext, List<IncomeDetailBean> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @Override
    public int getCount() {
        // The adapter holds the list passed to the constructor, so later changes to that list show
        // after notifyDataSetChanged.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            // The row is inflated with a null parent, so the inflater does not apply the layout
            // params of the XML root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cash_detail_list, null);
            mViewHolder = new ViewHolder();
            // Binding runs once per newly inflated view. Recycled views get the same holder back
            // through the tag set below.
            ButterKnife.bind(mViewHolder, convertView);
            convertView.setTag(mViewHolder);

        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        //赋值
        IncomeDetailBean mBean = mListData.get(position);
        mViewHolder.mTvUserName.setText(mBean.getMemberName());
        if (CommonMethodUtils.isEmpty(mBean.getMemberPhone())) {
            mViewHolder.mTvUserPhone.setVisibility(View.GONE);
        } else {
            mViewHolder.mTvUserPhone.setVisibility(View.VISIBLE);
            mViewHolder.mTvUserPhone.setText(mBean.getMemberPhone());
        }
        mViewHolder.mTvDate.setText("交易日期:" + mBean.getOrderTime());

        // getDiscountDetail must not return null here, because it is dereferenced before the
        // emptiness check.
        if (CommonMethodUtils.isEmpty(mBean.getDiscountDetail().getDicountValue())) {
            mViewHolder.mTvDiscounts.setVisibility(View.GONE);
        } else {
            mViewHolder.mTvDiscounts.setVisibility(View.VISIBLE);
            mViewHolder.mTvDiscounts.setText("优惠折扣:" + mBean.getDiscountDetail().getDicountValue());
        }
        mViewHolder.mTvTotal.setText("金额总计:" + mBean.getOrderAmount());
        if (!CommonMethodUtils.isEmpty(mBean.getTaxDeduction())) {
            mViewHolder.mTvTax.setVisibility(View.VISIBLE);
            mViewHolder.mTvTax.setText("税金扣除:" + mBean.getTaxDeduction());
        }

        //正负数显示
        mViewHolder.mTvCashNum.setText("");
        // The amount text is cleared and the default avatar set first because a recycled row still
        // shows the previous record's values. When the commission is empty, neither value is
        // replaced.
        mViewHolder.mIvHead.setImageResource(R.drawable.icon_user_head_default);
        if (!CommonMethodUtils.isEmpty(mBean.getCommissionAmount())) {
            // Double.valueOf throws NumberFormatException for non-numeric text. Example: "-3.5"
            // gives mAmount -3.5 and mdouble 3.5, shown as 扣税 with -￥3.5. "12" gives 收益 with
            // +￥12.0, since a double prints with a decimal part.
            double mAmount = Double.valueOf(mBean.getCommissionAmount());
            double mdouble = Math.abs(mAmount);
            // A zero amount is not greater than zero, so it takes the deduction branch and shows
            // -￥0.0.
            if (mAmount > 0) {
                mViewHolder.mTvCashNum.setText("收益\n+￥" + mdouble);
                //加载收益头像
                if (!CommonMethodUtils.isEmpty(mBean.getIcon())) {
                    // The default avatar set above stays in place when the record has no icon
                    // string.
                    ImageXUtlsLoader.getInstence(mContext).display(mViewHolder.mIvHead, mBean.getIcon(),
                            R.drawable.icon_user_head_default, R.drawable.icon_user_head_default);
                }
            } else {
                mViewHolder.mTvCashNum.setText("扣税\n-￥" + mdouble);
                // Clearing the bitmap first discards any icon that a recycled row loaded for a
                // positive record, before the logo resource is set. The member name is then
                // replaced by a fixed label.
                mViewHolder.mIvHead.setImageBitmap(null);
                mViewHolder.mIvHead.setImageResource(R.drawable.icon_logo_image);
                mViewHolder.mTvUserName.setText("酷特");

            }
        }

        //列表展开与收起的逻辑
        if (mClickPosition == position) {
            // In the expanded row, each optional detail line appears only when its value is
            // non-empty.
            mViewHolder.mTvTotal.setVisibility(View.VISIBLE);
            if (!CommonMethodUtils.isEmpty(mBean.getDiscountDetail().getDicountValue())){
                mViewHolder.mTvDiscounts.setVisibility(View.VISIBLE);
            }
            if (!CommonMethodUtils.isEmpty(mBean.getTaxDeduction())){
                mViewHolder.mTvTax.setVisibility(View.VISIBLE);
            }
            if (!CommonMethodUtils.isEmpty(mBean.getCommissionChannel())){
                mViewHolder.mTvChannel.setVisibility(View.VISIBLE);
                mViewHolder.mTvChannel.setText(mBean.getCommissionChannel());
            }
        } else {
            // Collapsed rows hide these lines even when the discount and tax checks above made
            // them visible.
            mViewHolder.mTvDiscounts.setVisibility(View.GONE);
            mViewHolder.mTvTotal.setVisibility(View.GONE);
            mViewHolder.mTvTax.setVisibility(View.GONE);
            mViewHolder.mTvChannel.setVisibility(View.GONE);
        }
        // A new listener is set on every call, so the captured final position always matches the
        // record currently shown in this recycled row.
        mViewHolder.mLayoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping an already expanded row keeps it expanded, because the same position is
                // stored again.
                mClickPosition = position;
                // Redraws all visible rows so that the previously expanded one collapses.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views so getView can skip repeated lookups. The fields stay non-private
     * because the binder class in this package assigns them directly.
     */
    static class ViewHolder {
        //父类布局
        @BindView(R.id.item_cash_detail_parent_layout)
        LinearLayout mLayoutParent;
        //会员头像
        @BindView(R.id.item_cash_detail_user_head)
        CircularImageView mIvHead;
        //会员名称
        @BindView(R.id.item_cash_detail_user_tv_name)
        TextView mTvUserName;
        //会员手机号
        @BindView(R.id.item_cash_detail_user_tv_phone)
        TextView mTvUserPhone;
        //交易日期
        @BindView(R.id.item_cash_detail_user_tv_date)
        TextView mTvDate;
        //优惠折扣
        @BindView(R.id.item_cash_detail_discount)
        TextView mTvDiscounts;
        //金额总计
        @BindView(R.id.item_cash_detail_cash_total)
        TextView mTvTotal;
        //税金扣除
        @BindView(R.id.item_cash_detail_tv_tax)
        TextView mTvTax;
        //收益途径
        @BindView(R.id.item_cash_detail_channel)
        TextView mTvChannel;
        //收益金额
        @BindView(R.id.item_cash_detail_tv_cash_num)
        TextView mTvCashNum;

    }

    //设置点中位置
    public void setmClickPosition(int position) {
        // Only stores the index. The caller must call notifyDataSetChanged for the rows to redraw
        // with the new expanded position.
        this.mClickPosition = position;
    }
}
