/*
 * Sends requests on one shared OkHttpClient and hands each outcome to an HttpCallback on the main
 * thread. The public methods only build a Request: authorized adds the token and identify headers
 * for the app's own server, withQuery appends parameters, and the plain variants add nothing. All
 * of them go through enqueue. It reads the body or, for a download, streams it to the target file,
 * lets rejectedMsg turn the server's JSON rejections into failures, and posts either callback
 * through mainHandler.
 */
package com.jalvevo.wanna.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Asynchronous OkHttp calls. Both callbacks run on the main thread. A 2xx reply goes to onResponse
 * with the body (a download gives the saved file's path), unless the server's JSON answer rejects
 * the call (returnCode 400). onFailure's reason is never null: "msg:" + the server's returnMsg when
 * it rejects the call, else the HTTP status message, the exception message, or "".
 */
public class HttpClientManager {

    /**
     * Media type for every JSON body sent from here.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for all calls, so they share its connection pool and the timeouts set below.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so every callback posted through it runs on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        // Runs once when the class loads, before any method can enqueue a call.
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        client.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    public interface HttpCallback {
        void onResponse(String response, Headers headers);

        void onFailure(Request request, String failReason);
    }

    public static void getRequest(String url, HttpCallback callback) {
        enqueue(authorized(url).get().build(), callback, null);
    }

    public static void getRequest(String url, Map<String, String> params, HttpCallback callback) {
        enqueue(authorized(withQuery(url, params)).get().build(), callback, null);
    }

    public static void postRequest(String url, String json, HttpCallback callback) {
        // A null json posts an empty JSON-typed body instead of throwing.
        enqueue(authorized(url).post(RequestBody.create(JSON, json == null ? "" : json)).build(), callback, null);
    }

    public static void deleteRequest(String url, String json, HttpCallback callback) {
        Request.Builder builder = authorized(url);
        // A null or empty json sends DELETE with no body at all.
        if (json == null || json.isEmpty()) {
            builder.delete();
        } else {
            builder.delete(RequestBody.create(JSON, json));
        }
        enqueue(builder.build(), callback, null);
    }

    /**
     * Plain GET without the app's headers; the caller reads the reply's headers (captcha cookies).
     */
    public static void getOriginRequest(String url, HttpCallback callback) {
        enqueue(new Request.Builder().url(url).get().build(), callback, null);
    }

    /**
     * GET to an outside service (WeChat, Weibo): query parameters only, no app headers.
     */
    public static void getSimpleRequest(String url, Map<String, String> params, HttpCallback callback) {
        enqueue(new Request.Builder().url(withQuery(url, params)).get().build(), callback, null);
    }

    /**
     * Posts the JSON with the given extra headers (e.g. the captcha's Cookie) and no app headers.
     */
    public static void getSimpleHeaderRequest(String url, String json, Map<String, String> headers,
                                              HttpCallback callback) {
        // Unlike postRequest, json is not replaced when null, so it must be non-null here.
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, json));
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header replaces any earlier value of the same name, and a null value is sent as
                // empty.
                builder.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        enqueue(builder.build(), callback, null);
    }

    public static void postSimpleRequest(String url, String json, HttpCallback callback) {
        enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build(), callback, null);
    }

    /**
     * Downloads to destDir/fileName; onResponse gets the saved file's path.
     */
    public static void downloadAsyn(String url, String destDir, String fileName, HttpCallback callback) {
        enqueue(new Request.Builder().url(url).get().build(), callback, new File(destDir, fileName));
    }

    /**
     * The last path segment of a URL.
     */
    public static String getFileName(String url) {
        int separatorIndex = url.lastIndexOf("/");
        // Example: a URL ending in /files/app.apk gives app.apk. A URL without any slash comes
        // back whole.
        return separatorIndex < 0 ? url : url.substring(separatorIndex + 1);
    }

    /**
     * MD5 hex of the key, for use as a file name.
     */
    public static String hashKeyForDisk(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(key.getBytes("UTF-8"))) {
                // Each digest byte becomes two lowercase hex digits, so the name is always 32
                // characters. The mask keeps negative bytes from sign-extending.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, the decimal hashCode of the key stands in as the
            // name.
            return String.valueOf(key.hashCode());
        }
    }

    private static Request.Builder authorized(String url) {
        return new Request.Builder().url(url)
                .header("X-AUTH-TOKEN", HttpUtil.token())
                .header("C2M-Identify", HttpUtil.identify());
    }

    private static String withQuery(String url, Map<String, String> params) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A URL OkHttp cannot parse, or no parameters, returns the URL unchanged.
        if (httpUrl == null || params == null || params.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // addQueryParameter encodes names and values and keeps any parameters already in the
            // URL, duplicates included.
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    private static void enqueue(final Request request, final HttpCallback callback, final File target) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                // Covers connection errors, timeouts and canceled calls. The original request is
                // passed back, not the one OkHttp reports.
                fail(request, callback, e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                boolean ok = response.isSuccessful();
                String result;
                try {
                    // A failed download has its error body read as text so rejectedMsg can inspect
                    // it, and nothing is saved. Only a 2xx download is streamed to the file.
                    result = target == null || !ok ? response.body().string() : save(response, target);
                } catch (IOException e) {
                    fail(request, callback, e.getMessage());
                    return;
                }
                // A successful download skips the JSON check because result is a file path.
                // Example: a 200 reply carrying returnCode 400 and returnMsg x fails with "msg:x".
                // A 500 reply that is not JSON fails with its status message.
                String rejected = ok && target != null ? null : rejectedMsg(result, ok);
                if (rejected != null || !ok) {
                    fail(request, callback, rejected != null ? rejected : response.message());
                    return;
                }
                final String body = result;
                // The body and headers are captured on the OkHttp thread before the hop to the
                // main thread.
                final Headers headers = response.headers();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(body, headers);
                    }
                });
            }
        });
    }

    /**
     * "msg:" + returnMsg when the body is the server's JSON answer rejecting the call (returnCode
     * 400, as HttpRequestCallBack treats it, or any answer with a returnMsg on a non-2xx reply).
     */
    private static String rejectedMsg(String body, boolean ok) {
        try {
            JSONObject json = new JSONObject(body);
            // returnCode is compared as a string, so a numeric 400 also matches through optString.
            // On a non-2xx reply, any returnMsg counts regardless of the code.
            if (json.has("returnMsg") && (!ok || "400".equals(json.optString("returnCode")))) {
                return "msg:" + json.getString("returnMsg");
            }
        } catch (Exception e) {
            // not the server's JSON answer
        }
        return null;
    }

    private static String save(Response response, File target) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = response.body().byteStream();
        // Overwrites any existing file at the target path.
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
            in.close();
        }
        return target.getAbsolutePath();
    }

    private static void fail(final Request request, final HttpCallback callback, final String reason) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null reason becomes empty so callers can use it without a null check.
                callback.onFailure(request, reason == null ? "" : reason);
            }
        });
    }
}
