/*
 * Builds the rows of an offline order list from OfflineOrderBean entries. Each row shows labelled
 * order fields and a total price, which is the unit price times the amount. A product picture is
 * chosen from the order's category code. getView reuses row views through a ViewHolder kept in the
 * view's tag, and the holder binds its ten views in its constructor. Glide loads the chosen
 * drawable into the row's image view.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.struggler.OfflineOrderBean;

import java.util.List;

public class OfflineAdapter extends BaseAdapter {

    /**
     * Held as passed by the caller; getCount, getItem and getView all read this list directly.
     */
    private List<OfflineOrderBean> list;
    /**
     * Used both to obtain a LayoutInflater and as the Glide request context.
     */
    private Context context;


    public OfflineAdapter(List<OfflineOrderBean> list, Context context) {
        this.list = list;
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is looked up on every call, although it is only used when a new row must be
        // inflated.
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_offline_list, null);
            // Creating the holder binds its views at once, so it is complete before being stored
            // as the tag.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The switch below requires a non-null category code, since switching on a null String
        // throws NullPointerException.
        String code = list.get(position).getCategoryCode();
        holder.goodsName.setText(list.get(position).getGoodsName());
        holder.orderNo.setText("订单号：" + list.get(position).getOrderNo());
        holder.createTime.setText("创建时间：" + list.get(position).getCreateTime());
        holder.cusName.setText("姓名：" + list.get(position).getCusname());
        // Both strings are parsed as int and multiplied: price "120" with amount "3" shows 360.
        // Non-integer text throws NumberFormatException, and products beyond int range wrap
        // around.
        holder.orderPrice.setText("总价：" + Integer.parseInt(list.get(position).getOrderPrice()) * Integer.parseInt(list.get(position).getAmount()));
        holder.processCode.setText("衬工艺：" + list.get(position).getProcessCode());
        holder.fabricCode.setText("面料号：" + list.get(position).getFabricCode());
        holder.deliveryTime.setText("交货日期：" + list.get(position).getDeliveryTime());
        // The status text is shown as-is, without a label prefix.
        holder.orderStatus.setText(list.get(position).getOrderStatus());

        // 按品类代码选择商品图片
        switch (code){
            // String cases match exactly and case-sensitively, so a code that differs only in
            // letter case falls to the default image.
            case "WXF":
            case "QMF":
            case "TXF":
            case "XXF":{
                Glide.with(context).load(R.drawable.offline_xifu).into(holder.imageView);
                break;
            }
            case "XXK":
            case "WXQ":
            case "MXK":
            case "MDK":
            case "WDK":
            case "WXK":
            case "DT":
            case "TXK":{
                Glide.with(context).load(R.drawable.offline_xiku).into(holder.imageView);
                break;
            }
            case "MMJ":
            case "WMJ":
            case "TMJ":{
                Glide.with(context).load(R.drawable.offline_majia).into(holder.imageView);
                break;
            }
            case "MCY":
            case "WCY":
            case "TCY":{
                Glide.with(context).load(R.drawable.offline_chenyi).into(holder.imageView);
                break;
            }
            // Combined codes such as MMJ_MXK and the code "0" are matched as literal strings, not
            // split or parsed.
            case "T":
            case "S":
            case "MMJ_MXK":
            case "MXF_MMJ":
            case "W":
            case "TT":
            case "TS":
            case "0":{
                Glide.with(context).load(R.drawable.offline_taozhuang).into(holder.imageView);
                break;
            }
            case "MJK":{
                Glide.with(context).load(R.drawable.offline_jiake).into(holder.imageView);
                break;
            }
            case "MLF":
            case "MDY":
            case "WDY":
            case "WFS":
            case "WFL":
            case "MFS":
            case "MFL":
            case "TDY":{
                Glide.with(context).load(R.drawable.offline_dayi).into(holder.imageView);
                break;
            }
            // Unlisted codes get the default icon; because every branch loads some image, a reused
            // row never keeps the previous row's picture.
            default:{
                Glide.with(context).load(R.drawable.icon_image_default).into(holder.imageView);
                break;
            }

        }

        return convertView;
    }


    /**
     * Static nested class, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.orderNo)
        TextView orderNo;
        @BindView(R.id.cusname)
        TextView cusName;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.orderPrice)
        TextView orderPrice;
        @BindView(R.id.fabricCode)
        TextView fabricCode;
        @BindView(R.id.deliveryTime)
        TextView deliveryTime;
        @BindView(R.id.processCode)
        TextView processCode;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.image)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }


}
