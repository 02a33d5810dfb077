/*
 * Shows a list of Bonus items in a ListView inside a dialog with a close image. The view tree is
 * built in onCreate, which Android runs on first show, so the list must be set through
 * setmDataList before that. The adapter receives whichever list the field holds at that moment.
 */
package com.jalvevo.wanna.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.homePage.CouponDialogAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.Bonus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：优惠券点击dialog
 */
public class CouponDialog extends android.app.Dialog {

	private ListView mDataListView ;

	private CouponDialogAdapter mAdapter;

	private ImageView mCloseImage ;

	private List<Bonus> mDataList = new ArrayList<Bonus>();

	private Context mContext;

	public CouponDialog(Context context) {
		super(context, R.style.coupon_dialog_style);
		this.mContext = context ;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	public List<Bonus> getmDataList() {
		// Returns the field itself, not a copy.
		return mDataList;
	}

	public void setmDataList(List<Bonus> mDataList) {
		// Replacing the list after onCreate has run does not reach the adapter, which was built
		// with the earlier list object.
		this.mDataList = mDataList;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void init() {

		LayoutInflater inflater = LayoutInflater.from(mContext);
		// Inflated without a parent, then installed as the whole content view at the end of init.
		View layout = inflater.inflate(R.layout.coupons_dialog, null);

		mDataListView = (ListView) layout.findViewById(R.id.coupon_list_listview);

		mAdapter = new CouponDialogAdapter(mContext, mDataList);
		mDataListView.setAdapter(mAdapter);

		mCloseImage = (ImageView) layout.findViewById(R.id.coupons_dialog_close_image);
		mCloseImage.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});


		setContentView(layout);
	}

}
