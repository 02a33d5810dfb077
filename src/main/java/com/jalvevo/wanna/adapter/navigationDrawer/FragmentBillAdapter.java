/*
 * Fills each bill row with a date, a description, a signed amount and a status. The description
 * comes from the string consume-type code, sometimes with goods, suite or bank details added. The
 * amount is a signed string that gets parsed and shown with two decimals. The status comes from
 * the withdraw state.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.navigationDrawer.BillBean;
import com.jalvevo.wanna.utils.BankCardCheck;
import com.jalvevo.wanna.utils.CommonMethodUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 用于记录我的账单Fragment的ListView的Adapter
 */
public class FragmentBillAdapter extends BaseAdapter {
    private List<BillBean> list;

    //上下文
    private Context context = null;
    /**
     * Always gives two decimal places; for example, 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat mDiscountDecimalFormat;


    public FragmentBillAdapter(Context context, List<BillBean> list) {
        this.context = context;
        this.list = list;
        mDiscountDecimalFormat = new DecimalFormat("0.00");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        final LayoutInflater inflater = LayoutInflater.from(context);

        if(view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_fragment_my_bill, null);
            viewHolder.tv_date = (TextView)view.findViewById(R.id.tv_item_fragment_my_bill_date);
            viewHolder.tv_desc = (TextView) view.findViewById(R.id.tv_item_fragment_my_bill_name);
            viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_item_fragment_my_bill_price);
            viewHolder.tv_status = (TextView) view.findViewById(R.id.tv_item_fragment_my_bill_status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Consume types are compared as strings: "1", "5", "10", "15", "20" and "25". For type
        // "10", the suite name is used when isSuite is "1", and the goods name is used otherwise.
        if ("1".equals(list.get(position).getConsumeType())) {
            viewHolder.tv_desc.setText("充值-普通充值");
        }else if ("5".equals(list.get(position).getConsumeType())) {
            viewHolder.tv_desc.setText("返款");
        } else if ("10".equals(list.get(position).getConsumeType())) {
            if ("1".equals(list.get(position).getIsSuite())) {
                viewHolder.tv_desc.setText("购物-" + list.get(position).getSuiteName());
            } else {
                viewHolder.tv_desc.setText("购物-" + list.get(position).getGoodsName());
            }
        } else if ("15".equals(list.get(position).getConsumeType())) {
            viewHolder.tv_desc.setText("奖励");
        } else if ("20".equals(list.get(position).getConsumeType())) {
            // A bank number longer than six characters has its first six characters passed to
            // BankCardCheck.checkBankName to build the label. Shorter or null numbers fall back to
            // a general bank-card label.
            if (list.get(position).getBankNo() != null && list.get(position).getBankNo().length() > 6) {
                viewHolder.tv_desc.setText("提现-提现到" + BankCardCheck.checkBankName(list.get(position).getBankNo().substring(0, 6)));
            } else {
                viewHolder.tv_desc.setText("提现-提现到银行卡");
            }
        } else if ("25".equals(list.get(position).getConsumeType())) {
            viewHolder.tv_desc.setText("退款");
        }
        // With a null withdraw state the status text is cleared; any value other than the
        // two known ones shows as failed.
        if (list.get(position).getWithdrawState() != null ) {
            if (list.get(position).getWithdrawState().equals("完成")) {
                viewHolder.tv_status.setText("交易成功");
            } else if (list.get(position).getWithdrawState().equals("进行中")) {
                viewHolder.tv_status.setText("正在提现中");
            } else {
                viewHolder.tv_status.setText("交易失败");
            }
        } else {
            viewHolder.tv_status.setText("");
        }
        viewHolder.tv_date.setText(list.get(position).getRecordDate());
        // The sign of the parsed amount picks the prefix, and its absolute value is formatted. For
        // example, "-12.5" becomes "-￥12.50" and "30" becomes "+￥30.00". A non-numeric string
        // makes parseDouble throw NumberFormatException.
        if (!CommonMethodUtils.isEmpty(list.get(position).getRecordMoney())) {
            Double money;
            if (Double.parseDouble(list.get(position).getRecordMoney())<0){
                money = Math.abs(Double.parseDouble(list.get(position).getRecordMoney()));
                viewHolder.tv_price.setText("-￥" + mDiscountDecimalFormat.format(money));
            } else {
                Double money1 = Math.abs(Double.parseDouble(list.get(position).getRecordMoney()));
                viewHolder.tv_price.setText("+￥" + mDiscountDecimalFormat.format(money1));
            }
            // Type "20" always ends with a minus prefix, whatever the sign. For example, "30"
            // first becomes "+￥30.00" and is then overwritten with "-￥30.00".
            if ("20".equals(list.get(position).getConsumeType())) {
                money = Math.abs(Double.parseDouble(list.get(position).getRecordMoney()));
                viewHolder.tv_price.setText("-￥" + mDiscountDecimalFormat.format(money));
            }
        }
        return view;
    }

    static class ViewHolder {
        private TextView tv_date;
        private TextView tv_desc;
        private TextView tv_price;
        private TextView tv_status;
    }

}
