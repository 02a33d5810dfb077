/*
 * Fills each coupon row for the coupons list screen. Its look is chosen from the coupon's state
 * code, and several row decisions come from indexes held in the owning activity. The activity
 * stores the first row index for each state, and only the row at that index shows the state's
 * heading label. The activity also sets whether the screen was opened from order confirmation and
 * which row is selected; those two values control the check mark. The first row also shows a help
 * link that opens a help page. The expiry line gets a left margin sized from the screen width.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.navigationDrawer.CouponHelperActivity;
import com.jalvevo.wanna.activity.navigationDrawer.CouponsListActivity;
import com.jalvevo.wanna.bean.navigationDrawer.Bonus;
import com.jalvevo.wanna.utils.CouponValueNumberUtil;
import com.jalvevo.wanna.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的优惠券 Listview controller
 */

public class CouponsListAdapter extends BaseAdapter {
    private Context mContext;
    private List<Bonus> mDataList;
    /**
     * The adapter reads mFirstGetIdx, mFirstToInvalidIdx, mFirstUsedIdx, mFirstInvalidIdx,
     * mFirstOccupiedIdx, mFromOrderConfirm and mSelectedItemIdx from this activity on every bind,
     * so the activity must set them before the list draws.
     */
    private CouponsListActivity mActivity;

    public CouponsListAdapter(Context context, List<Bonus> dataList, CouponsListActivity activity) {
        mContext = context;
        mDataList = dataList;
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // The left margin for the expiry text is 21% of the display width, cut down to an int. For
        // example, a 1080-pixel-wide display gives (int)(226.8) = 226 pixels.
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        width = (int) (width*0.21);

        // ButterKnife fills the holder's annotated fields only when a new row is inflated;
        // recycled rows reuse the holder stored in the tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupons_list, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The coupon value is turned into a string by concatenation and passed to the number-image
        // helper, which draws it into the mCouponValue layout.
        String tempValueString = mDataList.get(position).getCouponValue() + "";
        //未使用
        if (mDataList.get(position).getCouponState() == 10) {
            // Only the row whose index equals the activity's first index for this state shows the
            // heading. The other rows set the label to GONE, so a recycled row does not keep a
            // heading from its last position.
            if (mActivity.mFirstGetIdx == position) {
                viewHolder.mCouponState.setText("已领取");
                viewHolder.mCouponState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mCouponState.setVisibility(View.GONE);
            }
            viewHolder.mAppliedValue.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            viewHolder.mValidTo.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            viewHolder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_bg));
            viewHolder.mRMBIconTv.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            viewHolder.mCouponKind.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            CouponValueNumberUtil.addCouponUsualNumberImage(tempValueString, viewHolder.mCouponValue, mContext);
        } else if (mDataList.get(position).getCouponState() == 30) {//即将过期
            if (mActivity.mFirstToInvalidIdx == position) {
                viewHolder.mCouponState.setText("即将过期");
                viewHolder.mCouponState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mCouponState.setVisibility(View.GONE);
            }
            viewHolder.mAppliedValue.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            viewHolder.mValidTo.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            viewHolder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_bg));
            viewHolder.mRMBIconTv.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            viewHolder.mCouponKind.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            CouponValueNumberUtil.addCouponUsualNumberImage(tempValueString, viewHolder.mCouponValue, mContext);
        } else if (mDataList.get(position).getCouponState() == 20) {//已使用
            if (mActivity.mFirstUsedIdx == position) {
                viewHolder.mCouponState.setText("已使用");
                viewHolder.mCouponState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mCouponState.setVisibility(View.GONE);
            }
            viewHolder.mAppliedValue.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mValidTo.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_bg_used));
            viewHolder.mRMBIconTv.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mCouponKind.setTextColor(mContext.getResources().getColor(R.color.white));
            CouponValueNumberUtil.addCouponUsedNumberImage(tempValueString, viewHolder.mCouponValue, mContext);
        } else if (mDataList.get(position).getCouponState() == 40) {//已失效
            if (mActivity.mFirstInvalidIdx == position) {
                viewHolder.mCouponState.setText("已失效");
                viewHolder.mCouponState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mCouponState.setVisibility(View.GONE);
            }
            viewHolder.mAppliedValue.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mValidTo.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_bg_invalid));
            viewHolder.mRMBIconTv.setTextColor(mContext.getResources().getColor(R.color.white));
            CouponValueNumberUtil.addCouponUsedNumberImage(tempValueString, viewHolder.mCouponValue, mContext);
            viewHolder.mCouponKind.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (mDataList.get(position).getCouponState() == 50) {//已占用
            if (mActivity.mFirstOccupiedIdx == position) {
                viewHolder.mCouponState.setText("已占用");
                viewHolder.mCouponState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mCouponState.setVisibility(View.GONE);
            }
            viewHolder.mAppliedValue.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            viewHolder.mValidTo.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            viewHolder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_bg_occupied));
            viewHolder.mRMBIconTv.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            viewHolder.mCouponKind.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
            CouponValueNumberUtil.addCouponUsualNumberImage(tempValueString, viewHolder.mCouponValue, mContext);
        }

        // from order confirm activity
        if (mActivity.mFromOrderConfirm) {
            // The check mark is shown only when the screen comes from order confirmation; then
            // exactly the row at mSelectedItemIdx gets the checked icon.
            viewHolder.mItemSelectedIv.setVisibility(View.VISIBLE);
            if (mActivity.mSelectedItemIdx == position) {
                viewHolder.mItemSelectedIv.setImageResource(R.drawable.icon_duihao_checked);
            } else {
                viewHolder.mItemSelectedIv.setImageResource(R.drawable.icon_duihao_normal);
            }

        } else {
            viewHolder.mItemSelectedIv.setVisibility(View.GONE);
        }

        // The help link appears only in row 0. Other rows hide it, so a recycled first-row view
        // does not bring the link into another row.
        if (position == 0) {
            viewHolder.mCouponHelperTv.setVisibility(View.VISIBLE);
            viewHolder.mCouponHelperTv.setOnClickListener(new View.OnClickListener() {
                @Instrumented
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The switch handles only the help view's id, and the URL is passed to
                    // CouponHelperActivity as the "url" extra.
                    switch (v.getId()) {
                        case R.id.coupon_help_tv:
                            Intent helperIntent = new Intent(mActivity, CouponHelperActivity.class);
                            helperIntent.putExtra("url", "http://help.example/html/coupon/index_hb.html");
                            mActivity.startActivity(helperIntent);
                            break;
                    }
                }
            });
        } else {
            viewHolder.mCouponHelperTv.setVisibility(View.GONE);
        }
        String categoryResult =  mDataList.get(position).getAppliedCategoryName();
        viewHolder.mCouponKind.setText(categoryResult);

        // Shows the minimum spend as 满<appliedValue>元使用; for example, an applied value of 100
        // gives 满100元使用.
        viewHolder.mAppliedValue.setText("满" + mDataList.get(position).getAppliedValue() + "元使用");

        String dateString;
        // getValidTo is taken as milliseconds since the epoch and formatted as yyyy-MM-dd in the
        // device's default time zone. A new formatter is made for each row.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date curDate =  new java.util.Date((long)mDataList.get(position).getValidTo());
        dateString = formatter.format(curDate);

        viewHolder.mValidTo.setText("有效期至 " + dateString);
        // Fresh WRAP_CONTENT layout params replace the expiry text's existing ones. The left
        // margin is the 21%-of-width value, and the top margin is 44dp converted to pixels with
        // the app's stored screen density.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(width, DisplayUtil.dip2px(44,WannaApp.getInstance().mScreenDensity),0,0);
        viewHolder.mValidTo.setLayoutParams(lp);


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_coupon_list_selected_iv)
        ImageView mItemSelectedIv;
        @BindView(R.id.item_coupon_list_layout_background)
        RelativeLayout mBackGround;
        @BindView(R.id.item_coupon_state_tv)
        TextView mCouponState;
        @BindView(R.id.item_coupon_appliedValueText)
        TextView mAppliedValue;
        @BindView(R.id.item_coupon_validToText)
        TextView mValidTo;
        @BindView(R.id.item_coupon_couponValue)
        LinearLayout mCouponValue;
        @BindView(R.id.coupon_help_tv)
        TextView mCouponHelperTv;
        @BindView(R.id.RMB_icon)
        TextView mRMBIconTv;
        @BindView(R.id.item_coupon_kind)
        TextView mCouponKind;
    }

}
