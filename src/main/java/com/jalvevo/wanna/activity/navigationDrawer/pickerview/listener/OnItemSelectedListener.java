/*
 * Single-method callback that receives the index of the selected item.
 */
package com.jalvevo.wanna.activity.navigationDrawer.pickerview.listener;

public interface OnItemSelectedListener {
    public void onItemSelected(int index);
}
