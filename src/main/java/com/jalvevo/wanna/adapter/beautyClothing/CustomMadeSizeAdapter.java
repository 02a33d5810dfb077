/*
 * Shows a list of size strings as selectable text rows and remembers one selected position.
 * Clicking a row hands its text to the subclass through setSize. If the position changed, the
 * click then stores it and refreshes the list, so getView marks only that row as selected.
 * getSelected returns the text at the remembered position, or null while nothing has been picked.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

import java.util.List;

/**
 * 定制规格的适配器
 */
public abstract class CustomMadeSizeAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> mListData;
	/**
	 * -1 means no selection; any other value is an index into mListData.
	 */
	private int mLastSelectedPosition = -1;

	public abstract void setSize(String size);

	public CustomMadeSizeAdapter(Context mContext, List<String> mListData) {
		super();
		this.mContext = mContext;
		this.mListData = mListData;
	}

	public void setListData(List<String> mListData) {
		this.mListData = mListData;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mListData.size();
	}

	/**
	 * Sets the selection without a refresh, so the mark appears on the next redraw. The value is
	 * not checked against the list size.
	 */
	public void setmLastSelectedPosition(int mLastSelectedPosition) {
		this.mLastSelectedPosition = mLastSelectedPosition;
	}

	@Override
	public Object getItem(int position) {
		return mListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_custom_made_size, null);
			holder = new ViewHolder();
			ButterKnife.bind(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (position == mLastSelectedPosition) {
			holder.mTvSize.setSelected(true);
		} else {
			holder.mTvSize.setSelected(false);
		}
		holder.mTvSize.setText(mListData.get(position));
		// A new listener is attached on each bind, so a recycled row always reports the position
		// it now shows.
		holder.mTvSize.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				setSize("" + mListData.get(position));
				if (mLastSelectedPosition != position) {
					mLastSelectedPosition = position;
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.item_custom_made_tv_size)
		TextView mTvSize;
	}

	public String getSelected() {
		return mLastSelectedPosition == -1 ? null : mListData.get(mLastSelectedPosition);
	}
}
