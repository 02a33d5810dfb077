/*
 * Shows the goods of one order as list rows, each with its own checkbox whose state is kept by row
 * position in a SparseBooleanArray. getView fills a new or recycled row from the goods item and
 * picks the image source by goods type. It then reattaches a checkbox listener that records the
 * new state and passes it to the subclass through onCheckChanged. Subclasses must implement
 * onCheckChanged to react to selection.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.WannaImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个订单的商品内容，每个商品带独立的checkbox
 */

public abstract class SubWaitingPayOrderAdapter extends BaseAdapter {

    private Context context;
    private List<OrderInfoBean.Goods> list;
    /**
     * Keyed by position, not by goods item. A position never stored reads as false, so every row
     * starts unchecked.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

    public SubWaitingPayOrderAdapter(Context context, List<OrderInfoBean.Goods> list) {
        this.context = context;
        this.list = list;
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

    /**
     * Called after the new state is stored. The setChecked inside getView never reaches it,
     * because the listener is removed first.
     */
    public abstract void onCheckChanged(int position, boolean isChecked);

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sub_waiting_pay_order_adapter,null);
            // The holder binds the row's views once and is reused through the tag whenever the row
            // is recycled.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvCommodityName.setText(list.get(position).getGoodsName());
        // The fabric, size and extra-option lines are fixed text and do not depend on the goods
        // item.
        holder.tvCommodityFabric.setText("面料："+"亚麻");
        holder.tvCommoditySize.setText("尺寸："+"+5cm");
        holder.tvIndividual.setText("其他：部件/刺绣/名牌");
        // The price object is shown through toString, so a null price would throw here.
        holder.tvCommodityPrice.setText("￥" + list.get(position).getPrice().toString());
        holder.tvCommodityNum.setText("x"+list.get(position).getGoodsCount());
        // The default image is set first, so a recycled row does not keep showing the previous
        // item's picture while the new one loads.
        holder.imgCommodity.setImageResource(R.drawable.icon_image_default);
        // Goods type 1 shows the first preview URL, so its preview list must be non-empty. Any
        // other type renders a blend of the customization's component image URLs at 160dp.
        if (list.get(position).getGoodsType()==1) {
            ImageDownloader.getInstance(context).displayImage(list.get(position).getPreview().get(0), holder.imgCommodity, WannaApp.getInstance().initOptions(R.drawable.icon_image_default));
        }else {
                ArrayList<String> coverList = CustomizationStore.get().getProductComponentsUrls("F", list.get(position).getCustomization());
                holder.imgCommodity.addPicsBlend(coverList, null, DisplayUtil.dip2px(160, WannaApp.getInstance().mScreenDensity));
        }

        // A recycled row still carries the listener of its earlier position. Without detaching it,
        // setChecked would record and report a change for that old position.
        holder.mCheckbox.setOnCheckedChangeListener(null);
        holder.mCheckbox.setChecked(checkedStates.get(position));
        holder.mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                // position is the value captured for this bind. For example, toggling row 2 stores
                // checkedStates[2] and calls onCheckChanged(2, isChecked).
                checkedStates.put(position, isChecked);
                onCheckChanged(position, isChecked);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_no_payment_order_checkbox)
        CheckBox mCheckbox;
        @BindView(R.id.order_image)
        WannaImageView imgCommodity;
        @BindView(R.id.order_commodity_name)
        TextView tvCommodityName;
        @BindView(R.id.tv_include_commodity_detail_status)
        TextView tvCommodityStatus;
        @BindView(R.id.order_commodity_fabric)
        TextView tvCommodityFabric;
        @BindView(R.id.orderCloseSizeText)
        TextView tvCommoditySize;
        @BindView(R.id.tv_order_item_individual)
        TextView tvIndividual;
        @BindView(R.id.order_commodity_price)
        TextView tvCommodityPrice;
        @BindView(R.id.order_commodity_num)
        TextView tvCommodityNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
