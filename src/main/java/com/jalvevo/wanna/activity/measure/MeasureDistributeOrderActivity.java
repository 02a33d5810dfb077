/*
 * Lets the user pick one of two garment images and opens BeautifyActivity for it, passing a
 * "typeId" string extra of "3" for the man image and "4" for the woman image. onCreate wires both
 * images to this activity's onClick and sets up the animated title bar through TitleBarUtils with
 * an empty string.
 */
package com.jalvevo.wanna.activity.measure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.BeautifyActivity;
import com.jalvevo.wanna.utils.TitleBarUtils;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class MeasureDistributeOrderActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView manWear;
	private ImageView womanWear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_measure_distribute_order);
		manWear = (ImageView) findViewById(R.id.measure_man_wear);
		womanWear = (ImageView) findViewById(R.id.measure_woman_wear);
		womanWear.setOnClickListener(this);
		manWear.setOnClickListener(this);
		TitleBarWithAnim titleBarWithAnim = (TitleBarWithAnim) findViewById(R.id.measure_distribute_titlebar);
		TitleBarUtils.setAnim(titleBarWithAnim, this, "");
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// The intent is built before the switch, and a click from any other view id matches no
		// case, so no activity is started.
		Intent intent = new Intent();
		intent.setClass(MeasureDistributeOrderActivity.this,
				BeautifyActivity.class);
		switch (v.getId()) {
		case R.id.measure_man_wear:
			intent.putExtra("typeId", "3");
			startActivity(intent);
			break;
		case R.id.measure_woman_wear:
			intent.putExtra("typeId", "4");
			startActivity(intent);
			break;
		}
	}
}
