/*
 * Collects a star rating and, on submit, hands it back both as the activity result and as a
 * "comment_callback" broadcast carrying starNum and isCommented=true, then closes. The title bar's
 * left button closes without reporting anything.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RatingBar;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;

/**评论
 */
public class CommentActivity extends TitleBarActivity implements OnClickListener {

	@ViewInject(R.id.rating_comment) private RatingBar mRatingBar;//评星星
	/**
	 * Read from the rating bar when the submit button is pressed.
	 */
	private int starNum = 0;//几颗星
	private Button commitBtn;//提交按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		initView();
	}

	private void initView() {
		commitBtn = (Button)findViewById(R.id.comment_commit);//提交按钮
		commitBtn.setOnClickListener(this);
		setTitle("评价");//标题
		
		setRightVisibility(View.INVISIBLE);//设置右标题栏隐藏
		// Left title-bar clicks land in onClick under actionbar_layout_left, which only finishes.
		setOnLeftClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		Intent mIntent= new Intent();
		switch (v.getId()) {
		case R.id.comment_commit://提交按钮
			// The float rating is truncated, so 3.5 stars is sent as 3.
			starNum = (int) mRatingBar.getRating();
			mIntent.putExtra("starNum", starNum);
			mIntent.putExtra("isCommented", true);
			// The same intent is the result for a caller that used startActivityForResult and the
			// broadcast for any other registered listener.
			mIntent.setAction("comment_callback");
			this.setResult(Activity.RESULT_OK, mIntent);
			sendBroadcast(mIntent);
			this.finish();
			break;
		case R.id.actionbar_layout_left://返回
			this.finish();
			break;
		default:
			break;
		}
	}
}
