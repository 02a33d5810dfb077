/*
 * Callback contract for AsyncTaskRequest; only success and failure must be implemented, and the
 * other hooks do nothing by default.
 */
package com.jalvevo.wanna.utils;

/**
 * 异步回调
 */
public abstract class AsyncTaskCallBack {
	public void onDoInbackground(String mString) {

	}

	public void onLogOut() {

	}

	public abstract void onSucess(String mString);

	public abstract void onFailed();

	public void onCancelled() {

	}
}
