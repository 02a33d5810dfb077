/*
 * Process-wide singleton that keeps user actions as strings in memory. It can return them joined
 * into one line or clear them.
 */
package com.jalvevo.wanna.utils;

import android.view.View;

import java.util.ArrayList;

/**
 * Description: 统计用户行为的工具类
 */
public class APPUserActionsCountUtil {
	private ArrayList<String> mActionList;

	private static APPUserActionsCountUtil instance = null;

	private APPUserActionsCountUtil() {
		mActionList = new ArrayList<String>();
	}

	public static APPUserActionsCountUtil get() {
		if (instance == null) {
			instance = new APPUserActionsCountUtil();
		}
		return instance;
	}

	/**
	 * Each record is the view id followed by every action prefixed with "_". For example, view id
	 * 12 with "tap" and "buy" gives "12_tap_buy", and a null view gives "_tap_buy".
	 */
	public void addAction(View mView, String... mActions) {
		String action = "";
		if (mView != null) {
			action += mView.getId();
		}
		for (String mStr : mActions) {
			action += "_" + mStr;
		}
		mActionList.add(action);
	}

	public String getAllActions() {
		String mAll = "";
		if (mActionList.size() > 0) {
			mAll = mActionList.get(0);
			for (int i = 1; i < mActionList.size(); i++) {
				mAll += ", " + mActionList.get(i);
			}
		}
		return mAll;
	}

	public void cleanUserActions() {
		mActionList.clear();
	}
}
