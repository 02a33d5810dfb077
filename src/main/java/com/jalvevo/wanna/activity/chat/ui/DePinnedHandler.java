/*
 * Single-method callback that passes a View to its implementer to handle.
 */
package com.jalvevo.wanna.activity.chat.ui;

import android.view.View;

public interface DePinnedHandler {

	public void handlerPinnedView(View v);
}
