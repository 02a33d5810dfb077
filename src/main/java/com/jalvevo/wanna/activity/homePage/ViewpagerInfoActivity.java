/*
 * Shows one of two detail layouts for a carousel entry, chosen by the integer "choice" extra in
 * the launching intent. initView reads the extra and passes it to setBackground, which switches
 * visibility between a full image and a scrolling text area. The close icon and the back key both
 * end up in onBackPressed, which finishes with an exit animation.
 */
package com.jalvevo.wanna.activity.homePage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;

/**
 * Description: 轮播图＋详情界面 Activity
 */
public class ViewpagerInfoActivity extends BaseActivity implements View.OnClickListener{
	
	/**图片**/
	@ViewInject(R.id.iv_background)
	private ImageView iv_background;
	/**单独文本显示区**/
	@ViewInject(R.id.sv_background)
	private ScrollView sv_background;
	/**回退**/
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	
	/**选择器**/
	private int choice;
	/**Bundle**/
	private Bundle bundle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager_info);
		initView();
	}
	
	/**
	 * @Title: initView
	 * @Description: 初始化
	 * @return void
	 */
	private void initView(){
		bundle=getIntent().getExtras();
		// Without extras choice stays 0, setBackground is skipped, and the layout keeps its
		// default visibility.
		if (bundle!=null) {
			choice=bundle.getInt("choice");
			setBackground(choice);
		}
		iv_back.setOnClickListener(this);
	}
	
	/**
	 * @Title: setBackground
	 * @Description: 根据Bundle值判断类型进行对应显示
	 * @param choice 轮播图详情类型
	 * @return void
	 */
	private void setBackground(int choice) {
		// Choice 1 shows only the image with a white close icon; choice 2 shows only the scroll
		// view with the dialog close icon; any other value changes nothing.
		switch (choice) {
		case 1:
			iv_background.setVisibility(View.VISIBLE);
			sv_background.setVisibility(View.GONE);
			iv_back.setImageResource(R.drawable.icon_white_close);
			break;
		case 2:
			iv_background.setVisibility(View.GONE);
			sv_background.setVisibility(View.VISIBLE);
			iv_back.setImageResource(R.drawable.icon_dialog_close);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
		// Passing 0 as the enter animation leaves the screen underneath without its own animation,
		// while this one leaves with dialog_exit.
		overridePendingTransition(0, R.anim.dialog_exit);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;

		default:
			break;
		}
	}
}
