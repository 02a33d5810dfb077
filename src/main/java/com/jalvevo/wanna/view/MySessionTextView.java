/*
 * A right-aligned black text view used as a session badge, starting on the plain chatting
 * background. setSessionText swaps the background and padding depending on whether there are
 * unread messages.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.utils.DisplayUtil;

public class MySessionTextView extends TextView {


	public MySessionTextView(Context context) {
		super(context);
		setTextColor(getResources().getColor(R.color.black));
		setBackgroundResource(R.drawable.popupwindow_chatting);
		setGravity(Gravity.RIGHT);
	}
	public void setSessionText(int unReadCount){
		// A positive count switches to the with-message background and sets right and bottom
		// padding of 2 and 3 dp, converted with the app's screen density; the text itself is not
		// set here. Zero or a negative count clears the text and restores the plain background but
		// leaves the padding as it was.
		if(unReadCount > 0){
			setPadding(DisplayUtil.dip2px(0, WannaApp.getInstance().mScreenDensity),
					DisplayUtil.dip2px(0, WannaApp.getInstance().mScreenDensity),
					DisplayUtil.dip2px(2, WannaApp.getInstance().mScreenDensity),
					DisplayUtil.dip2px(3, WannaApp.getInstance().mScreenDensity));
			setBackgroundResource(R.drawable.popupwindow_chatting_withmsg);
		}else {
			setText("");
			setBackgroundResource(R.drawable.popupwindow_chatting);
		}
	}
}
