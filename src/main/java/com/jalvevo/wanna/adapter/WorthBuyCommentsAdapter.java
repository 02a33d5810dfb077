/*
 * Adapts a list of comment records to rows showing the author's avatar, name, comment text and
 * date. setData swaps the list and asks the attached view to redraw. getView inflates a row when
 * none is recycled, keeps a holder of its views in the row tag, then fills it from the record at
 * that position. The picture area of every row is hidden.
 */
package com.jalvevo.wanna.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.WorthBuyCommentsBean;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;

import java.util.List;

public class WorthBuyCommentsAdapter extends BaseAdapter {

	private List<WorthBuyCommentsBean.ReturnData> data;
	private Context mContext;

	public WorthBuyCommentsAdapter(List<WorthBuyCommentsBean.ReturnData> data,
			Context mContext) {
		super();
		this.data = data;
		this.mContext = mContext;
	}

	/**
	 * The new list is used as given, and the refresh makes the attached view call getCount and
	 * getView again.
	 */
	public void setData(List<WorthBuyCommentsBean.ReturnData> data) {
		this.data = data;
		this.notifyDataSetChanged();
	}

	public List<WorthBuyCommentsBean.ReturnData> getData() {
		return this.data;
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
		// Every row reports id 0, so ids can't tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_comments_list, parent, false);
			holder.userPhoto = (CustomizationCircleImageView) convertView
					.findViewById(R.id.comment_user_photo);
			holder.userName = (TextView) convertView
					.findViewById(R.id.comment_user_name);
			holder.commentTime = (TextView) convertView
					.findViewById(R.id.comment_time);
			holder.pics = (LinearLayout) convertView
					.findViewById(R.id.comment_pics);
			holder.commentText = (TextView) convertView
					.findViewById(R.id.comment_text);
			convertView.setTag(holder);
		}
		holder = (ViewHolder) convertView.getTag();

		// The avatar loads from the record's icon URL, with the default head image passed for both
		// drawable arguments.
		ImageXUtlsLoader.getInstence(mContext).display(holder.userPhoto,
				data.get(position).getIcon(),
				R.drawable.user_info_head_img,
				R.drawable.user_info_head_img);
		holder.userName.setText(data.get(position).getMemberName());
		holder.commentText.setText(data.get(position).getComment());
		// Keeps only the text before the first space, so "abc def" shows as "abc". A value with no
		// space is shown whole, and a null value throws.
		holder.commentTime.setText(data.get(position).getCreateTime()
				.split(" ")[0]);
		holder.pics.setVisibility(View.GONE);

		return convertView;
	}

	class ViewHolder {
		public CustomizationCircleImageView userPhoto;
		public TextView userName;
		public TextView commentTime;
		public LinearLayout pics;
		public TextView commentText;
	}
}
