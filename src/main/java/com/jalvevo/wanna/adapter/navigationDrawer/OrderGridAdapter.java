/*
 * Shows recommended goods in a grid: each cell loads the item's image, shows its price and name,
 * and for VIP users adds a discounted price. The tag given at construction picks the cell's button
 * behavior: an exchange button that opens an activity with the item for one mode, a hidden button
 * for the order-detail mode. Each bound image view is also collected in a list the caller can
 * read.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.beautyClothing.RecommendBean;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderGridAdapter extends BaseAdapter {
	private List<RecommendBean> list ;
	private Context context;
	/**
	 * Compared with FROM_ORDER_DETAIL and FROM_KUTE in getView; any other value leaves the button
	 * as inflated.
	 */
	private int tag;
	private int FROM_ORDER_DETAIL=0;
	private int FROM_KUTE=1;
	private LayoutInflater inflater;
	/**
	 * Grows by one on every getView call, so it can hold the same recycled ImageView more than
	 * once.
	 */
	private ArrayList<ImageView> mListImageViews = new ArrayList<ImageView>();

	public OrderGridAdapter(Context context, List<RecommendBean> list, int tag) {
		this.list = list;
		this.context = context;
		this.tag = tag;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the adapter's own list, so later binds keep adding to what the caller holds.
	 */
	public ArrayList<ImageView> getListImageViews()
	{
		return mListImageViews;
	}
	@Override
	public Object getItem(int index) {
		return list.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		WannaApp mWannaApp = WannaApp.getInstance();
		int screenWidth = mWannaApp.mScreenWidth;
		float screenDensity= mWannaApp.mScreenDensity;
		// Half of the screen width left after 15 dp; if dip2px gives 45 for 15 dp at density 3, a
		// 1080-pixel screen yields (1080 - 45) / 2 = 517.
		int imageViewHeight= (screenWidth-DisplayUtil.dip2px(15, screenDensity))/2;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.order_detail_gridview_item, null);
			holder.tv_name = (TextView) convertView
					.findViewById(R.id.order_detail_griditem_name);
			holder.tv_price = (TextView) convertView
					.findViewById(R.id.order_detail_griditem_price);
			holder.tv_discout_price = (TextView) convertView
					.findViewById(R.id.order_detail_griditem_discount_price);
			holder.btn_exchange = (Button) convertView
					.findViewById(R.id.btn_order_detail_gridview_item);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.order_detail_griditem_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Binds data on every call, so a recycled view always shows the requested item.
		final RecommendBean bean = list.get(position);
		ImageDownloader.getInstance(context).displayImage(bean.getGoodsImage(),
				holder.imageView, WannaApp.getInstance().initOptions(R.drawable.icon_image_default));
		String price =bean.getGoodsSellPrice();
		holder.tv_price.setText("¥"+price);
		// VIP users see the full price struck through in gray with the discounted price beside it;
		// others get the discount field hidden.
		if(CommonMethodUtils.isVip()) {
			holder.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.tv_price.setTextColor(context.getResources().getColor(R.color.light_gray));
			holder.tv_discout_price.setVisibility(View.VISIBLE);
			holder.tv_discout_price.setText("¥"+CommonMethodUtils.calculateDiscountPrice(context,price));
		} else {
			holder.tv_discout_price.setVisibility(View.GONE);
		}
		holder.tv_name.setText(bean.getGoodsName());

		// The exchange handler captures this call's position and passes that item in the Intent
		// under the key "goods", so a recycled cell opens the item it now shows.
		if (tag == FROM_KUTE) {
			holder.btn_exchange.setText("去兑换");
			holder.btn_exchange.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("goods", (Serializable) list.get(position));
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});
		} else if (tag == FROM_ORDER_DETAIL) {
			holder.btn_exchange.setVisibility(View.GONE);
		}
		mListImageViews.add(holder.imageView);

		return convertView;
	}

	static class ViewHolder {
		private Button btn_exchange;
		private ImageView imageView;
		private TextView tv_name;
		private TextView tv_price;
		private TextView tv_discout_price;
	}
}
