/*
 * Fills a coupon list for a dialog from Bonus records, recycling item views through a tagged
 * ViewHolder whose fields ButterKnife injects. Each getView call resets the text colours and
 * background and writes the minimum-spend label, the expiry date, the coupon value and the
 * category name. It also moves the minimum-spend label to a left margin taken from the current
 * screen width. The category text is filled and then made invisible.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.navigationDrawer.Bonus;
import com.jalvevo.wanna.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponDialogAdapter extends BaseAdapter {

    private List<Bonus> mDataList = new ArrayList<>();
    private Context mContext;

    public CouponDialogAdapter(Context context, List<Bonus> dataList) {
        mContext = context;
        // The caller's list is stored as is, not copied, so the caller's later changes show up
        // after notifyDataSetChanged.
        mDataList = dataList;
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
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //获取屏幕的宽度
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        double width = wm.getDefaultDisplay().getWidth();
        // The left margin for the minimum-spend label is 13% of the display width. For example,
        // 1080 px gives (int) 140.4 = 140 px.
        int value = (int) (width * 0.13);

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.coupon_dialog_item, null);
            viewHolder = new ViewHolder();
            // Views are looked up only when an item is inflated; a recycled view reuses the holder
            // stored in its tag.
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Colours, background and layout params are applied again on every bind, so a recycled
        // view ends up in the same state as a freshly inflated one.
        viewHolder.mAppliedValue.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
        viewHolder.mValidTo.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
        viewHolder.mCouponValue.setTextColor(mContext.getResources().getColor(R.color.coupons_list_item_text));
        viewHolder.mAppliedValue.setText("满" + mDataList.get(position).getAppliedValue() + "元使用");
        // getValidTo is cast to long and read as epoch milliseconds by Date, then formatted as
        // year-month-day in the device's default time zone.
        String dateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) mDataList.get(position).getValidTo()));
        viewHolder.mValidTo.setText("有效期至" + dateString);
        viewHolder.mCouponValue.setText(mDataList.get(position).getCouponValue() + "");
        viewHolder.mKind.setText(mDataList.get(position).getAppliedCategoryName() + "");
        viewHolder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_bg));
        // The top margin is 16 dp, converted with the density stored on the application object.
        // These new params replace whatever params the label had.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(value, DisplayUtil.dip2px(16.0F, WannaApp.getInstance().mScreenDensity), 0, 0);
        viewHolder.mAppliedValue.setLayoutParams(lp);
        viewHolder.mKind.setVisibility(View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_coupons_dialog_layout_background)
        RelativeLayout mBackGround;
        @BindView(R.id.dialog_list_appliedValueText)
        TextView mAppliedValue;
        @BindView(R.id.dialog_list_validToText)
        TextView mValidTo;
        @BindView(R.id.dialog_list_couponValue)
        TextView mCouponValue;
        @BindView(R.id.dialog_list_kind)
        TextView mKind;

    }
}
