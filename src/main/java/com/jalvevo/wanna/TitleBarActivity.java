/*
 * Hosts each subclass's screen under a shared title bar and offers shortcuts to set that bar up,
 * plus helpers that mask phone numbers and email addresses. onCreate inflates a parent layout
 * holding the TitleBar and an empty content container. The setContentView overrides place the
 * subclass's view in that container and then install the whole parent as the window content.
 * findViewById searches the parent first, so the bar and container can be found before that parent
 * is attached. Most of the other methods pass straight through to the TitleBar.
 */
package com.jalvevo.wanna;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvevo.wanna.view.TitleBar;

public abstract class TitleBarActivity extends BaseActivity  {
	  /**
	   * The bar, the inflated parent, the subclass's view and the container that holds it; the
	   * first, second and fourth are set in onCreate before any other method here can use them.
	   */
	  private TitleBar mActionBar;
	  private View mParent;
	  private View mContent;
	  private LinearLayout mLayoutContent;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no root, so the parent is not attached to anything until a setContentView
		// overload hands it to the window.
		mParent = getLayoutInflater().inflate(R.layout.activity_actionbar, null);
       // This resolves through the overridden findViewById, which searches mParent, so the bar is
       // found even though mParent is not yet the content view.
       mActionBar = (TitleBar) findViewById(R.id.actionbar);
       mLayoutContent = (LinearLayout) findViewById(R.id.actionbar_content);
       // Gives the bar focus as soon as the screen is built.
       setActionBarFocusable(true);

		}
	/**
	 * mParent must already be set, which onCreate does first; ids missing from it fall back to the
	 * window's normal lookup.
	 */
	public View findViewById(int id) {
		View v = mParent.findViewById(id);

		if (v == null)
			v = super.findViewById(id);

		return v;
	}

        	@Override
        	public void setContentView(int layoutResID) {
        		// With no root, the layout's own root params are dropped, so the view is added to
        		// fill the container in both directions.
        		mContent = getLayoutInflater().inflate(layoutResID, null);
        		// Each call appends another child, so calling setContentView twice leaves both
        		// views in the container.
        		mLayoutContent.addView(mContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        		super.setContentView(mParent);

        	}

        	@Override
        	public void setContentView(View view) {
        		mContent = view;
        		// No params given, so the container keeps the view's own layout params or falls
        		// back to its defaults.
        		mLayoutContent.addView(mContent);
        		super.setContentView(mParent);
        	}

        	@Override
        	public void setContentView(View view, ViewGroup.LayoutParams params) {
        		mContent = view;
        		mLayoutContent.addView(mContent, params);
        		super.setContentView(mParent);
        	}

        	public TitleBar getDefaultActionBar() {
        		return mActionBar;
        	}

         public TextView getTitleView() {
    	 		return mActionBar.getTitleView();
    	 	}
           public ImageView getLeftView() {
    	   		return mActionBar.getLeftView();
    	   	}
    	   	public ImageView getRightView() {
    	   		      return mActionBar.getRightView();
    	   	}
    	   	public RelativeLayout getRightLayout() {
    			return mActionBar.getRightLayout();
    	}

        	/**
        	 * 设置资源是否可接收焦点
        	 */
        	public void setActionBarFocusable(boolean focusable) {
        		// Turning on focus in touch mode as well lets requestFocus take effect on touch
        		// devices; turning it off clears any focus the bar holds.
        		mActionBar.setFocusable(focusable);
        		mActionBar.setFocusableInTouchMode(focusable);
        		if (focusable)
        			mActionBar.requestFocus();
        		else mActionBar.clearFocus();
        	}

        	public void setLeftImageResource(int resouceID) {
        		mActionBar.setLeftImageResource(resouceID);
        	}
        	public void setLeftImageBitmap(Bitmap bitmap) {
               mActionBar.setLeftImageBitmap(bitmap);
        	}
            public void setLeftImageDrawable(Drawable drawable) {
               mActionBar.setLeftImageDrawable(drawable);
        	}
            public void setLeftVisibility(int visibility) {
                mActionBar.setLeftVisibility(visibility);
        	}

            public void setTitle(CharSequence title) {
      		mActionBar.setTitle(title);
      	}

        	public void setTitleClickable(boolean clickable) {
                mActionBar.setTitleClickable(clickable);
         	}
        	public void setTitleAlignLeft() {
        		mActionBar.setTitleLeft();
        	}
        	public void setTitleAlignCenter() {
        		mActionBar.setTitleCenter();
        	}


        	public void setRightImageResource(int resouceID) {
        		mActionBar.setRightImageResource(resouceID);
        	}
        	public void setRightImageBitmap(Bitmap bitmap) {
               mActionBar.setRightImageBitmap(bitmap);
        	}
            public void setRightImageDrawable(Drawable drawable) {
               mActionBar.setRightImageDrawable(drawable);
        	}
        	public void setRightVisibility(int visibility) {
        	 	     mActionBar.setRightVisibility(visibility);
        	}
        	public void setRightTextVisibility(int visibility) {
	             mActionBar.setRightTextVisibility(visibility);
        	}
        	public void setRightText(String text) {
	             mActionBar.setRightText(text);
        	}
        	public void setOnLeftClickListener(View.OnClickListener listener) {
        		mActionBar.setOnLeftClickListener(listener);
        	}
        	public void setOnTitleClickListener(View.OnClickListener listener) {
        		mActionBar.setOnTitleClickListener(listener);
        	}
        	public void setOnRightClickListener(View.OnClickListener listener) {
        		mActionBar.setOnRightClickListener(listener);
        	}
            public void setOnRightEnable(boolean enable) {
        		// Acts on the whole title bar, not only its right element.
        		mActionBar.setEnabled(enable);
        		mActionBar.setClickable(enable);
        	}

			@Override
			public String phoneNumChange(String phoneNum) {

					// Only an exact 11-digit string matches: "13812345678" becomes "138****5678".
					// Any other input comes back unchanged.
					String resultPhoneNum = phoneNum.replaceAll("^(\\d{3})(\\d{4})(\\d{4})$", "$1****$3" );

					return resultPhoneNum;


			}
			@Override
			public String emailNumberChange(final String email) {

				String result;

				// Input without "@" makes index 1 out of range; with several "@", everything after
				// the second is dropped.
				String[] emailSplit = email.split("@");

				String firEmail = emailSplit[0];
				String endEmail="@"+emailSplit[1];
				// A local part of four characters or fewer keeps less of its head and tail, so at
				// least one character is always starred: "abc@x" becomes "a*c@x".
				int keep = firEmail.length() > 4 ? 2 : (firEmail.length() - 1) / 2;
				String headStr= firEmail.substring(0, keep);
				String endStr=firEmail.substring(firEmail.length()-keep);

				StringBuilder stringBuilder= new StringBuilder();
				// The star count is length minus twice keep, which the keep rule keeps at zero or
				// above.
				for (int i = 0; i <firEmail.length()-2*keep; i++) {
					stringBuilder.append("*");
				}

				String centerStr=stringBuilder.toString();

				firEmail = headStr+centerStr+endStr;

				result = firEmail+endEmail;


				 return result;
			}


}
