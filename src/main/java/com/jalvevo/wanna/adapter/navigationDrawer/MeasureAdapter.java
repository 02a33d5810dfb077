/*
 * Shows one row per measure record, filling in the order state, order number, appointment date,
 * region address and store name from each item. The list given to the constructor is the one
 * shown; it must be non-null, because getCount reads its size directly.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.navigationDrawer.MeasureBean;
import com.jalvevo.wanna.bean.navigationDrawer.MeasureStoreBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MeasureAdapter extends BaseAdapter {


    private Context context;

    private List<MeasureBean.ReturnData> data;

    public MeasureAdapter(Context context, List<MeasureBean.ReturnData> data, List<MeasureStoreBean.ReturnData> data2) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater lif = LayoutInflater.from(context);
        ViewHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = lif.inflate(R.layout.measure_list_item, null);
            //初始化控件
            holder.tv_measure_addr = (TextView) convertView.findViewById(R.id.measure_address);


            holder.tv_measure_date = (TextView) convertView.findViewById(R.id.measure_date);

            holder.tv_order_num = (TextView) convertView.findViewById(R.id.measure_order_num);

            holder.tv_order_status = (TextView) convertView.findViewById(R.id.measure_order_status);

            holder.tv_store_address=(TextView) convertView.findViewById(R.id.store_address);



            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_order_status.setText(data.get(position).getOrderState());

        holder.tv_order_num.setText("订单编号：" + data.get(position).getOrderNo());

        // The appointment time must be epoch milliseconds as digit text, and other text throws
        // NumberFormatException. For example, "0" formats as 1970-01-01 in a UTC time zone; the
        // device's default zone is used.
        Date d = new Date(Long.parseLong(data.get(position).getAppointTime()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        holder.tv_measure_date.setText(sdf.format(d));

        // The province, city and county parts are joined with no separator.
        holder.tv_measure_addr.setText(data.get(position).getProvinceXd()+data.get(position).getCityXd()+data.get(position).getCountyXd());

        // Each item must carry a non-null store, because its name is read here directly.
        holder.tv_store_address.setText(data.get(position).getStore().getStoreName());

        return convertView;
    }


    static class ViewHolder {
        TextView tv_measure_addr, tv_measure_date, tv_order_num, tv_order_status,tv_store_address;


    }


}
