/*
 * Same drop-down picker as the city list, but over plain String district names. showPopuwindow
 * reuses the popup_city_list and item_region layouts, fills the list through DistrictAdapter, and
 * anchors a PopupWindow below the given view. Tapping a row's text or icon copies that string into
 * the TextView passed to the constructor and dismisses the window, while the back view only
 * dismisses it. The constructor only stores its arguments, and nothing is inflated until
 * showPopuwindow runs.
 */
package com.jalvevo.wanna.activity.measure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

import java.util.List;

@Instrumented
public class PopupWindowDistrictList extends LinearLayout {
	public interface BankClick {
		public void onClick(String bankName, int bankIconResId);
	}

	/**
	 * Read on every row bind, so setTextSize affects only rows bound after it is called.
	 */
	private float CITY_LIST_TEXT_SIZE = 16f;
	Context c;
	private View showView;
	private List<String> listData;
	private View mBackView;
	private PopupWindow mPopuwindow;
	private ListView listview;
	private TextView tvDistrict;
	private int mWith,mHeight;

	public void setTextSize(float citySize) {
		CITY_LIST_TEXT_SIZE = citySize;

	}

	/**
	 * tvcity is the target that receives the chosen district; height comes before width, the
	 * opposite of the PopupWindow constructor's order.
	 */
	public PopupWindowDistrictList(Context context, TextView tvcity, List<String> listd,int height,int with) {
		super(context);
		c = context;
		tvDistrict = tvcity;
		listData = listd;
		mWith = with;
		mHeight = height;
	}

	/**
	 * Builds a fresh view and PopupWindow on each call; the listeners dismiss whichever window was
	 * created last.
	 */
	public void showPopuwindow(View parent) {
		showView = ((LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_city_list, null);

		mBackView = showView.findViewById(R.id.measure_titlebar_iv_left);
		mBackView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopuwindow.dismiss();
			}
		});

		listview = (ListView) showView.findViewById(R.id.popup_city_listview);
		DistrictAdapter adapter = new DistrictAdapter(listData);
		listview.setAdapter(adapter);
		listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		mPopuwindow = new PopupWindow(showView, mWith, mHeight, true);
		// Setting a background drawable lets outside touches and the back key close the popup on
		// older Android releases.
		mPopuwindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
		mPopuwindow.setFocusable(true);
		mPopuwindow.update();

		mPopuwindow.showAsDropDown(parent, 0, 0);

	}

	private class DistrictAdapter extends BaseAdapter {
		private List<String> listRegion;

		DistrictAdapter(List<String> listd) {
			listRegion = listd;
		}

		@Override
		public int getCount() {
			// Null data gives an empty list.
			return listRegion == null ? 0 : listRegion.size();
		}

		@Override
		public Object getItem(int position) {
			return listRegion.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(c, R.layout.item_region, null);
				holder.tv_region = (TextView) convertView.findViewById(R.id.tv_region);
				holder.iv_region = (ImageView) convertView.findViewById(R.id.iv_region);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv_region.setText(listRegion.get(position));
			// Storing the string as the icon's tag lets the icon listener recover it with
			// toString, giving the same result as tapping the text.
			holder.iv_region.setTag(listRegion.get(position));
			holder.tv_region.setTextSize(CITY_LIST_TEXT_SIZE);
			holder.tv_region.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The text is read from the tapped view rather than looked up by position, so
					// a recycled row writes the district it currently displays.
					tvDistrict.setText(((TextView) v).getText());
					if (mPopuwindow != null) {
						mPopuwindow.dismiss();
					}
				}
			});
			holder.iv_region.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					tvDistrict.setText((((ImageView) v).getTag()).toString());
					if (mPopuwindow != null) {
						mPopuwindow.dismiss();
					}
				}
			});
			return convertView;
		}
	}

	static class ViewHolder {
		TextView tv_region;
		ImageView iv_region;
	}
}
