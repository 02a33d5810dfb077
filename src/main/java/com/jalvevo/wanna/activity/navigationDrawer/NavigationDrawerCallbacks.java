/*
 * Callback through which the drawer reports the selected item position.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

/** 抽屉的每个item的点击监听
 */
public interface NavigationDrawerCallbacks {
	void onNavigationDrawerItemSelected(int position);// 必须实现的方法
}
