/*
 * Renders measurement orders as rows showing order id, appointment time, address, status, the
 * member's name and gender, and for some statuses the measurer's name. The numeric order status
 * decides which of the delete control, the detail link and the measurer line are visible. Delete
 * passes the order held in the row's ViewHolder to MeasureActionsCreator.queryDelOrder. Detail
 * opens MeasureDataDetailActivity with the order id as the "id" extra. The list is held by
 * reference and swapped through setList, which does not refresh the view itself.
 */
package com.jalvevo.wanna.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.activity.measure.MeasureDataDetailActivity;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.stores.UserAccountStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MeasureOrderAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<MeasureOrderFirebase> list;

    public MeasureOrderAdapter(ArrayList<MeasureOrderFirebase> list, Context context){
        this.list=list;
        this.context=context;
    }


    public void setList(ArrayList<MeasureOrderFirebase> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn instead of getCount failing.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the order id string, so it follows the order rather than its
        // position; distinct ids can still share a hash.
        return list.get(position).getOrderId().hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A holder is built only for a new view; recycled views reuse the one in their tag, read
        // back just below.
        if (convertView == null) {
            convertView = View.inflate(context,R.layout.measure_list_item, null);
            final ViewHolder viewholder = new ViewHolder();
            viewholder.orderId=(TextView)convertView.findViewById(R.id.measure_order_num);
            viewholder.appointDate = (TextView)convertView.findViewById(R.id.measure_date);

            viewholder.orderAddress = (TextView)convertView.findViewById(R.id.measure_address);
            viewholder.orderStatus = (TextView)convertView.findViewById(R.id.measure_order_status);
            viewholder.orderName = (TextView)convertView.findViewById(R.id.measure_order_name);
            viewholder.gender = (TextView)convertView.findViewById(R.id.measure_order_sex);
            viewholder.measurerName = (TextView) convertView.findViewById(R.id.measure_order_measurer);
            viewholder.orderDetail = (TextView)convertView.findViewById(R.id.measure_order_detail);

            viewholder.delete = (ImageView)convertView.findViewById(R.id.measure_order_delete);
            convertView.setTag(viewholder);
        }
        ViewHolder viewholder = (ViewHolder)convertView.getTag();
        final MeasureOrderFirebase measureOrder = list.get(position);
        viewholder.orderId.setText("订单编号:"+ measureOrder.getOrderId());
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Order time is in seconds and is scaled to milliseconds for Date, so 90 becomes 90000 ms,
        // formatted in the device's default time zone.
        viewholder.appointDate.setText(sdf.format(new Date(measureOrder.getOrderTime()* DateUtils.SECOND_IN_MILLIS)));

        viewholder.orderAddress.setText(measureOrder.getMemberAddress());

        viewholder.orderStatus.setText(MeasureOrderFirebase.MeasureOrderStatus.setValue(measureOrder.getOrderStatus()).getName());
        // Name and gender come from UserAccountStore, not from the order, so every row shows the
        // same values.
        viewholder.orderName.setText("姓名:   " + UserAccountStore.get().getMemberName());
        viewholder.gender.setText("性别:    " + UserAccountStore.get().getMemberGender());

        // Listeners are reattached on every bind; delete reads the holder's order only when
        // clicked.
        viewholder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MeasureActionsCreator.get().queryDelOrder(viewholder.order);
            }
        });
        viewholder.orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // An empty or null order id opens nothing.
                if (!TextUtils.isEmpty(measureOrder.getOrderId())) {
                    Intent intent = new Intent(context,MeasureDataDetailActivity.class);
                    intent.putExtra("id",measureOrder.getOrderId());
                    context.startActivity(intent);
                }
            }
        });

        // Status codes decide which actions and measurer info are shown
        switch (measureOrder.getOrderStatus()) {
        	// Each listed group sets all three controls, so a recycled row drops the previous
        	// order's visibility; an unlisted status reaches default and keeps whatever the
        	// recycled view had.
        	case 10001:
        	case 10003:
        		viewholder.delete.setVisibility(View.VISIBLE);
        		viewholder.orderDetail.setVisibility(View.GONE);
                viewholder.measurerName.setVisibility(View.GONE);
        		break;
        	case 10002:
        	case 10007:
        		viewholder.delete.setVisibility(View.GONE);
        		viewholder.orderDetail.setVisibility(View.GONE);
                viewholder.measurerName.setVisibility(View.GONE);
        		break;
        	case 10004:
        	case 10005:
        	case 10008:
        		// The measurer line appears only when a name is present.
        		if (!TextUtils.isEmpty(measureOrder.getMeasurerName())) {
                    viewholder.measurerName.setVisibility(View.VISIBLE);
                    viewholder.measurerName.setText("量体师: "+measureOrder.getMeasurerName());
                } else {
                    viewholder.measurerName.setVisibility(View.GONE);
                }
        		viewholder.delete.setVisibility(View.GONE);
        		viewholder.orderDetail.setVisibility(View.GONE);
        		break;
        	case 10006:
        	case 10009:
				if (!TextUtils.isEmpty(measureOrder.getMeasurerName())) {
				    viewholder.measurerName.setVisibility(View.VISIBLE);
				    viewholder.measurerName.setText("量体师: "+measureOrder.getMeasurerName());
				} else {
				    viewholder.measurerName.setVisibility(View.GONE);
				}
				// Only these two statuses show both the delete control and the detail link.
				viewholder.delete.setVisibility(View.VISIBLE);
				viewholder.orderDetail.setVisibility(View.VISIBLE);
				break;
			default:
				break;
        }
        // Stored after the listeners are set, so the delete click sees the order this view
        // currently shows.
        viewholder.order = measureOrder;
        viewholder.status = MeasureOrderFirebase.MeasureOrderStatus.setValue(measureOrder.getOrderStatus());
        return convertView;
    }
    /**
     * Cached child views plus the order and status last bound to the row.
     */
    public static class ViewHolder {
        public TextView orderId;
        public TextView appointDate;
        public TextView orderAddress;
        public TextView orderStatus;
        public TextView orderName;
        public TextView gender;
        public TextView measurerName;
        public TextView orderDetail;

        public ImageView delete;
        public MeasureOrderFirebase order;
        public MeasureOrderFirebase.MeasureOrderStatus status;

    }
}
