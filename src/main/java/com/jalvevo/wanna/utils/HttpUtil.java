/*
 * Sends the app's server requests through xUtils HttpUtils with the X-AUTH-TOKEN and C2M-Identify
 * headers built by token and identify, which HttpClientManager also uses. The asynchronous methods
 * create a new HttpUtils per call with a 15-second timeout and leave result handling to the
 * RequestCallBack. The blocking postUrl and getUrl run OkHttp on the calling thread, so Android
 * forbids them on the main thread. A non-2xx reply there becomes an IOException and a socket
 * timeout becomes a TimeoutException.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.apache.http.entity.StringEntity;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Requests through xUtils HttpUtils with the app's headers (callbacks on the main thread, the
 * result as the body String), plus blocking helpers for AsyncTaskRequest.
 */
public class HttpUtil {

    /**
     * In milliseconds. HttpUtils takes it as its timeout, and execute uses it for connect and
     * read.
     */
    private static final int TIMEOUT = 15 * 1000;

    /**
     * Sends the JSON string as an application/json body (GET and HEAD send none).
     */
    public static <T> void sendJsonRequest(HttpRequest.HttpMethod method, String url, String json,
                                           RequestCallBack<T> callBack, long expiry) {
        RequestParams params = headerParams();
        // A null json is sent as an empty body.
        params.setBodyEntity(new StringEntity(json == null ? "" : json, "UTF-8"));
        // Set after the entity, so it replaces any content type the entity would otherwise carry.
        params.setHeader("Content-Type", "application/json; charset=utf-8");
        LogUtil.d("接口 URL = " + url + " json = " + json);
        new HttpUtils(TIMEOUT).send(method, url, params, callBack);
    }

    public static <T> void sendRequest(HttpRequest.HttpMethod method, String url, String body,
                                       RequestCallBack<T> callBack, long expiry) {
        // Without a body only the headers are sent. Any non-null body is sent as JSON.
        if (body == null) {
            new HttpUtils(TIMEOUT).send(method, url, headerParams(), callBack);
        } else {
            sendJsonRequest(method, url, body, callBack, expiry);
        }
    }

    public static void downloadFile(String url, String target, RequestCallBack<File> callBack) {
        new HttpUtils(TIMEOUT).download(url, target, callBack);
    }

    public static void downloadFile(String url, String target, boolean autoResume, RequestCallBack<File> callBack) {
        new HttpUtils(TIMEOUT).download(url, target, autoResume, callBack);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager or no active network counts as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Blocking form POST.
     */
    public static String postUrl(String url, Map<String, String> params) throws IOException, TimeoutException {
        FormEncodingBuilder form = new FormEncodingBuilder();
        // params must be non-null. A null value is sent as an empty form field.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return execute(new Request.Builder().url(url).post(form.build()), TIMEOUT);
    }

    /**
     * Blocking JSON POST.
     */
    public static String postUrl(String url, String json, String charset, int timeout) throws IOException, TimeoutException {
        MediaType type = MediaType.parse("application/json; charset=" + charset);
        // The same charset names the content type and encodes the bytes. An unknown charset throws
        // UnsupportedEncodingException, which is an IOException.
        return execute(new Request.Builder().url(url).post(RequestBody.create(type, json.getBytes(charset))), timeout);
    }

    /**
     * Blocking GET.
     */
    public static String getUrl(String url) throws IOException, TimeoutException {
        return execute(new Request.Builder().url(url).get(), TIMEOUT);
    }

    private static String execute(Request.Builder builder, int timeout) throws IOException, TimeoutException {
        // A fresh client per call makes the timeout apply to this request only. The write timeout
        // stays at OkHttp's default.
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(timeout, TimeUnit.MILLISECONDS);
        client.setReadTimeout(timeout, TimeUnit.MILLISECONDS);
        // Every blocking request gets the app's headers here, whichever helper built it.
        builder.header("X-AUTH-TOKEN", token()).header("C2M-Identify", identify());
        try {
            Response response = client.newCall(builder.build()).execute();
            if (!response.isSuccessful()) {
                // The body is closed before throwing so the connection is released. The message
                // reads like "404 Not Found".
                response.body().close();
                throw new IOException(response.code() + " " + response.message());
            }
            return response.body().string();
        } catch (SocketTimeoutException e) {
            // Only socket timeouts are converted. Other I/O errors propagate as IOException.
            throw new TimeoutException(e.getMessage());
        }
    }

    private static RequestParams headerParams() {
        RequestParams params = new RequestParams();
        params.addHeader("X-AUTH-TOKEN", token());
        params.addHeader("C2M-Identify", identify());
        return params;
    }

    static String token() {
        String token = UserAccountStore.get().getMemberToken();
        // A missing member token is sent as an empty header value.
        return token == null ? "" : token;
    }

    static String identify() {
        String version = "";
        try {
            // If the package info cannot be read, the version part is left empty and the header is
            // still built.
            version = WannaApp.getInstance().getPackageManager()
                    .getPackageInfo(WannaApp.getInstance().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Comma-separated label:value pairs for platform, app versionName, Android release and
        // device model.
        return "Platform:Android,APP Version:" + version + ",OS Version:" + Build.VERSION.RELEASE
                + ",Device Type:" + Build.MODEL;
    }
}
