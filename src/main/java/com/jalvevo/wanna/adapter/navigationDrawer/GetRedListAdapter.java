/*
 * Feeds a list of red-packet items. Each row's style depends on comparing the item's integer
 * amount with the kute balance held in the adapter. The list and balance come in through the
 * setters, and each setter triggers a redraw. getView then picks a red or a normal background,
 * marks affordable items as choosable, and shows a checkmark from the item's chosen flag. Tapping
 * an affordable row marks it chosen and reports its position, id, amount range and amount to the
 * registered CheckInterface. Tapping an unaffordable row clears its chosen flag and shows a toast.
 * Selection state lives in the beans, so it survives view recycling.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.navigationDrawer.MywalletKuteActivity;
import com.jalvevo.wanna.bean.ConvertibleRedListBean;
import com.jalvevo.wanna.utils.CouponValueNumberUtil;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.List;

public class GetRedListAdapter extends BaseAdapter {

    private Context context;
    private List<ConvertibleRedListBean.ReturnDataBean> mReturnDataBeanList;
    private CheckInterface checkInterface;
    private MywalletKuteActivity mywalletKuteActivity;
    /**
     * Balance compared against each item's amount. It stays 0 until setKute or the two-argument
     * setter runs, so until then every positive amount is drawn as unaffordable.
     */
    private int kute;

    public interface CheckInterface {
        /**
         * Called only for affordable rows when tapped. onClick calls it without a null check, so
         * setCheckInterface must run before the first such tap.
         */
        void checkGroup(int groupPosition, boolean isChecked,String redPackageId,String amountRange,String amount);
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setmReturnDataBeanList(List<ConvertibleRedListBean.ReturnDataBean> returnDataBeanList) {
        this.mReturnDataBeanList = returnDataBeanList;
        // Logs the new size, so this overload needs a non-null list, whereas getCount treats null
        // as empty.
        LogUtil.e("ADR"+returnDataBeanList.size());
        this.notifyDataSetChanged();
    }

    public void setKute(int kute) {
        this.kute=kute;
        this.notifyDataSetChanged();
    }
    /**
     * Sets the list and the balance together with a single redraw, instead of the two redraws that
     * calling the separate setters would cause.
     */
    public void setmReturnDataBeanList(List<ConvertibleRedListBean.ReturnDataBean> returnDataBeanList, int kute) {
        this.mReturnDataBeanList = returnDataBeanList;
        this.kute = kute;
        notifyDataSetChanged();
    }

    public GetRedListAdapter(Context context, MywalletKuteActivity mywalletKuteActivity) {
        this.context = context;
        this.mywalletKuteActivity = mywalletKuteActivity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return mReturnDataBeanList == null ? 0 : mReturnDataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mReturnDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The left margin for the valid-to text is 21% of the display width, truncated; for
        // example, a 1080px display gives 226px.
        width = (int) (width * 0.21);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_get_red_list_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ConvertibleRedListBean.ReturnDataBean convertibleRedListBean=mReturnDataBeanList.get(position);

        String tempValueString = convertibleRedListBean.getAmount() + "";
        // The amount must be plain integer text; anything else, such as a decimal, makes parseInt
        // throw NumberFormatException. The value is final so the click listener can capture it.
        final int NetKutB=Integer.parseInt(tempValueString);
        // Example: with kute 50, an amount of 80 takes the red style and an amount of 30 takes the
        // else branch. The else-if condition is the exact complement, so one of the two branches
        // always runs.
        if(kute<NetKutB){
            holder.mBackGround.setBackground(context.getResources().getDrawable(R.drawable.bg_red));
            holder.mAppliedValue.setTextColor(context.getResources().getColor(R.color.white));
            holder.mValidTo.setTextColor(context.getResources().getColor(R.color.white));
            holder.mRMBIconTv.setTextColor(context.getResources().getColor(R.color.white));
            holder.mCouponKind.setTextColor(context.getResources().getColor(R.color.white));
            CouponValueNumberUtil.addCouponUsedNumberImage(tempValueString, holder.mCouponValue, context);
        }else if(kute>=NetKutB){
            // The flag is only ever set to true here, so an item once drawn as affordable keeps
            // the flag if the balance later drops.
            convertibleRedListBean.setCanChoosed(true);
            holder.mBackGround.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg));
            holder.mAppliedValue.setTextColor(context.getResources().getColor(R.color.coupons_list_item_text));
            holder.mValidTo.setTextColor(context.getResources().getColor(R.color.coupons_list_item_text));
            holder.mRMBIconTv.setTextColor(context.getResources().getColor(R.color.coupons_list_item_text));
            holder.mCouponKind.setTextColor(context.getResources().getColor(R.color.coupons_list_item_text));
            CouponValueNumberUtil.addCouponUsualNumberImage(tempValueString, holder.mCouponValue, context);
        }
        // The checkmark follows the bean's chosen flag rather than the view, so a recycled view
        // shows the state of its new row.
        if (mReturnDataBeanList.get(position).isChoosed()) {
            holder.mItemSelectedIv.setImageResource(R.drawable.icon_duihao_checked);
        } else {
            holder.mItemSelectedIv.setImageResource(R.drawable.icon_duihao_normal);
        }

        // A fresh listener is set on every bind so that it captures this row's bean, position and
        // amount, not those of the view's previous row.
        holder.mBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the kute field at tap time against the captured amount, so a balance
                // changed after drawing is still respected.
                if(kute<NetKutB){
                    convertibleRedListBean.setChoosed(false);
                    Toast.makeText(context,"酷特币不足", Toast.LENGTH_SHORT).show();
                }else {
                    // The chosen state is the view's clickable flag, which setOnClickListener
                    // switches on, and the same value is passed on. The bean is updated before the
                    // callback runs.
                    convertibleRedListBean.setChoosed(v.isClickable());
                    checkInterface.checkGroup(position,v.isClickable(),convertibleRedListBean.getRedPackageId(),convertibleRedListBean.getAmountRange(),convertibleRedListBean.getAmount());
                }
            }
        });
        String categoryResult = convertibleRedListBean.getUseageRangeName();
        holder.mCouponKind.setText(categoryResult);
        holder.mAppliedValue.setText("满" + convertibleRedListBean.getAmountRange() + "元使用");
        holder.mValidTo.setText("有效期至 " + convertibleRedListBean.getRule());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is 35dp converted to pixels with the app-wide screen density.
        lp.setMargins(width, DisplayUtil.dip2px(35, WannaApp.getInstance().mScreenDensity), 0, 0);
        holder.mValidTo.setLayoutParams(lp);

        return convertView;
    }

    /**
     * Changes only the model. The checkmark updates the next time getView draws that row, because
     * no redraw is requested here.
     */
    public void setItemUnCheck(int postion) {
        mReturnDataBeanList.get(postion).setChoosed(false);
    }

    /**
     * Caches the row's views so that findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder {
        ImageView mItemSelectedIv;
        RelativeLayout mBackGround;
        TextView mCouponKind;
        TextView mRMBIconTv;
        TextView mCouponHelperTv;
        LinearLayout mCouponValue;
        TextView mValidTo;
        TextView mAppliedValue;
        TextView mCouponState;

        public ViewHolder(View itemView) {
            mItemSelectedIv = (ImageView) itemView.findViewById(R.id.item_coupon_list_selected_iv);
            mBackGround = (RelativeLayout) itemView.findViewById(R.id.item_coupon_list_layout_background);
            mCouponKind = (TextView) itemView.findViewById(R.id.item_coupon_kind);
            mRMBIconTv = (TextView) itemView.findViewById(R.id.RMB_icon);
            mCouponHelperTv = (TextView) itemView.findViewById(R.id.coupon_help_tv);
            mCouponValue = (LinearLayout) itemView.findViewById(R.id.item_coupon_couponValue);
            mValidTo = (TextView) itemView.findViewById(R.id.item_coupon_validToText);
            mAppliedValue = (TextView) itemView.findViewById(R.id.item_coupon_appliedValueText);
            mCouponState = (TextView) itemView.findViewById(R.id.item_coupon_state_tv);
        }
    }
}
