/*
 * Shows the measurement record passed in as "chooseMeasure" and offers buttons that open a
 * designer dialog and an embroidery dialog. Results come back through DesignCallBack, where the
 * text chosen in a dialog replaces the matching button's label. Tapping the record area opens
 * MeasureDataListActivity.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.bean.beautyClothing.MeasureDataBean;
import com.jalvevo.wanna.view.DesignEmbroideryDialog;
import com.jalvevo.wanna.view.DesignFamousBrandDialog;

/**
 * 已选量体数据
 *
 */
public class SelectedMeasureDataActivity extends TitleBarActivity implements View.OnClickListener,DesignFamousBrandDialog.DesignCallBack{

	@ViewInject(R.id.selected_measure_data_layout)
	private LinearLayout mLayMeasureData;
	
	@ViewInject(R.id.activity_selected_measure_data_btn_add_designer)
	private Button mBtnAddDesigner;
	
	@ViewInject(R.id.activity_selected_measure_data_btn_add_embroidery)
	private Button mBtnAddEmbroidery;
	
	@ViewInject(R.id.activity_selected_measure_data_name)
	private TextView mTvMeasureName;
	
	@ViewInject(R.id.activity_selected_measure_data_date)
	private TextView mTvMeasureDate;
	
	private DesignFamousBrandDialog designFamousBrandDialog;
	
	private DesignEmbroideryDialog designEmbroideryDialog;

	/**
	 * Stays null when the intent lacks the extra; the name and date views then keep their layout
	 * text.
	 */
	private MeasureDataBean chooseMeasure;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected_measure_data);
		
		initListener();
		initContent();
	}

	private void initListener() {
		setTitle("已选择量体数据");
		setOnLeftClickListener(this);
		mBtnAddDesigner.setOnClickListener(this);
		mBtnAddEmbroidery.setOnClickListener(this);
		mLayMeasureData.setOnClickListener(this);
	}
	
	private void initContent() {
		Intent intent = getIntent();
		if(intent.hasExtra("chooseMeasure")){
			chooseMeasure = (MeasureDataBean)intent.getSerializableExtra("chooseMeasure");
			mTvMeasureName.setText(chooseMeasure.getName());
			mTvMeasureDate.setText(chooseMeasure.getMeasureDate());
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch(v.getId()){
		// The title bar's left button comes here because setOnLeftClickListener was given this
		// activity.
		case R.id.actionbar_layout_left:
			finish();
			break;
		case R.id.selected_measure_data_layout:
			// Opened with startActivity, so no result is delivered back to this screen.
			Intent intent = new Intent(mContext,MeasureDataListActivity.class);
			startActivity(intent);
			break;
		case R.id.activity_selected_measure_data_btn_add_designer:
			// Each dialog is created on its first tap and reused on later taps.
			if( designFamousBrandDialog == null){
				designFamousBrandDialog = new DesignFamousBrandDialog(mContext);
			}
			designFamousBrandDialog.show();
			break;
		case R.id.activity_selected_measure_data_btn_add_embroidery:
			if(designEmbroideryDialog == null){
				designEmbroideryDialog = new DesignEmbroideryDialog(mContext, "MDY");
			}
			designEmbroideryDialog.show();
			break;
		}
	}

	@Override
	public void setDesignChanged(String layout, String fabricColor,
			String fabricFont, String fabricContent, String fabricLocation,
			String constellation, int flag) {
		// Flag 0 labels the designer button and flag 1 the embroidery button; other flags are
		// ignored, and only the layout argument is used.
		if(flag == 0){
			mBtnAddDesigner.setText(layout);
		}else if(flag == 1){
			mBtnAddEmbroidery.setText(layout);
		}
	}

}
