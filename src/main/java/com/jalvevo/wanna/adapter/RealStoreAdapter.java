/*
 * Shows a list of store records as rows, one per RealStoreBean.ReturnData entry, with its name,
 * service time, phone number and address. The list is read live by getCount and getView. getView
 * inflates a row only when no recycled view is offered, and caches the row's four text views in a
 * holder kept in the view's tag.
 */
package com.jalvevo.wanna.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.homePage.RealStoreBean;

import java.util.List;

public class RealStoreAdapter extends BaseAdapter {

	/**
	 * The caller's list is kept as given and is not copied, so later changes to it show on the
	 * next redraw. A null list makes getCount throw.
	 */
	private List<RealStoreBean.ReturnData> mStoreList;
	private Context mContext;
	private RealStoreHolder mHolder;

	public RealStoreAdapter(Context context, List<RealStoreBean.ReturnData> storeList) {
		mStoreList = storeList;
		mContext = context;
	}

	@Override
	public int getCount() {
		return mStoreList.size();
	}

	@Override
	public Object getItem(int position) {
		return mStoreList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id names a slot, not a store.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row already carries its holder in the tag, so the findViewById lookups run
		// once per inflated view.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_real_store, null);
			mHolder = new RealStoreHolder();
			mHolder.tv_Name = (TextView) convertView
					.findViewById(R.id.item_real_store_name);
			mHolder.tv_Time = (TextView) convertView
					.findViewById(R.id.item_real_store_time);
			mHolder.tv_Tel = (TextView) convertView
					.findViewById(R.id.item_real_store_tel);
			mHolder.tv_Address = (TextView) convertView
					.findViewById(R.id.item_real_store_address);
			convertView.setTag(mHolder);
		} else {
			mHolder = (RealStoreHolder) convertView.getTag();
		}
		// 适配赋值
		mHolder.tv_Name.setText(mStoreList.get(position)
				.getStoresOrServicePointsName());
		mHolder.tv_Address.setText(mStoreList.get(position).getAddress());
		mHolder.tv_Tel.setText(mStoreList.get(position).getPhoneNo());
		mHolder.tv_Time.setText(mStoreList.get(position).getServiceTime());

		return convertView;
	}

	private static class RealStoreHolder {
		TextView tv_Name;
		TextView tv_Time;
		TextView tv_Tel;
		TextView tv_Address;
	}

}
