/*
 * Sends a JSON body over HTTP with OkHttp and discards the reply. sendJsonRequest checks its
 * inputs, reads the app's version name for an identifying header, builds a request only for POST,
 * and runs it synchronously, blocking the calling thread until the call ends.
 */
package com.jalvevo.wanna.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.initialize.LoginInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OkHttpUtil {
	private static String HTTP_UTIL_LOG = "httputil";

	public static final String FILE_DOWNLOAD_COMPLETE ="maybe the file has downloaded completely";
	public static final int FILE_DOWNLOAD_EXCEPTION_CODE = 416;

	/**
	 * Each constant's toString returns its method name, which sendJsonRequest compares to its
	 * method argument with case-sensitive equals, so "post" matches no branch.
	 */
	public enum HttpMethod {

		GET("GET"),
		POST("POST"),
		PUT("PUT"),
		HEAD("HEAD"),
		MOVE("MOVE"),
		COPY("COPY"),
		DELETE("DELETE"),
		OPTIONS("OPTIONS"),
		TRACE("TRACE"),
		CONNECT("CONNECT");

		private final String value;

		private HttpMethod(String value) {
			this.value = value;
		}

		@Override
		public String toString() {
			return this.value;
		}
	}


	/**
	 * 发送json请求，同步执行，不处理返回结果
	 *
	 * @param method
	 * @param url
	 * @param jsonStr
	 * @param callBack
	 * @param timeOut
	 */
	public static void sendJsonRequest(String method, String url, String jsonStr,
	                                   HttpRequestCallBack<com.umeng.message.proguard.T> callBack,
	                                   long timeOut) {
		LogUtil.d("接口 URL = " + url);
		LogUtil.d("接口 json = " + jsonStr);

		// An empty method, URL or JSON string ends the call before any client is built, and
		// nothing is sent.
		if (CommonMethodUtils.isEmpty(method) || CommonMethodUtils.isEmpty(url) || CommonMethodUtils.isEmpty(jsonStr)) {
			return;
		}

		PackageManager packageManager = WannaApp.getInstance().getPackageManager();
		PackageInfo info = null;
		try {
			info = packageManager.getPackageInfo(WannaApp.getInstance()
					.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The version name goes into the C2M-Identify header built below.
		String version = info.versionName;

		Request request = null;
		// A new client is made per call, so its settings apply only to this request; only the
		// connect timeout is set, to ten seconds.
		OkHttpClient mOkHttpClient = new OkHttpClient();
		mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);

		// Only POST builds a request; for GET or any other value, request stays null and nothing
		// is sent.
		if (method.equals(HttpMethod.POST.toString())) {
			request = new Request.Builder()
					.url(url)
					.header("X-AUTH-TOKEN", LoginInfo.getInstance(WannaApp.getInstance()).getToken())//此处应当为json提交设定固定的头
					.header("C2M-Identify", "Platform:Android,APP Version:" + version + ",OS Version:" + Build.VERSION.RELEASE + ",Device Type:" + Build.MODEL)
					.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr))
					.build();
		} else if (method.equals(HttpMethod.GET.toString())) {

		}
		if (request != null) {
			try {
				// The response is not read, only closed; only an IOException is caught and
				// printed.
				mOkHttpClient.newCall(request).execute().body().close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
