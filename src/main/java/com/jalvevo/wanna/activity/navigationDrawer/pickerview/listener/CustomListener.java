/*
 * Single-method callback that receives a View to build a custom layout on.
 */
package com.jalvevo.wanna.activity.navigationDrawer.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
