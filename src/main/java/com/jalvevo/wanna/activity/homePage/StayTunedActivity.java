/*
 * Shows a static screen from a fixed layout with a fixed title, where the title bar's left button
 * closes it.
 */
package com.jalvevo.wanna.activity.homePage;

import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;

public class StayTunedActivity extends TitleBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stay_tuned);
		
		initContent();
	}
	
	private void initContent() {
		setTitle("敬请期待");
		// The left click listener is an inline anonymous class.
		setOnLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
			}
		});
	}


}
