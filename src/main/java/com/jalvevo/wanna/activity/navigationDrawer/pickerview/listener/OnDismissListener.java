/*
 * Single-method callback that receives an arbitrary Object on dismissal.
 */
package com.jalvevo.wanna.activity.navigationDrawer.pickerview.listener;

public interface OnDismissListener {
    public void onDismiss(Object o);
}
