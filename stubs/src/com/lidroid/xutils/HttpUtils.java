// Working replacement for xUtils 2 (not served): HttpUtils really sends requests over okhttp 2.7.5 and
// calls the RequestCallBack on the main thread (onStart first, then onLoading/onSuccess/onFailure).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class HttpUtils {
    private static Handler mainHandler;
    private final OkHttpClient client = new OkHttpClient();

    public HttpUtils() { this(15 * 1000); }

    public HttpUtils(int connTimeout) { configTimeout(connTimeout); }

    public HttpUtils configTimeout(int timeout) {
        client.setConnectTimeout(timeout, TimeUnit.MILLISECONDS);
        client.setReadTimeout(timeout, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(timeout, TimeUnit.MILLISECONDS);
        return this;
    }

    public static synchronized void post(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = newHandler(callBack);
        enqueue(handler, method, url, params, new Body() {
            @Override
            @SuppressWarnings("unchecked")
            public void read(Response response) throws IOException {
                final String body = response.body().string();
                // ResponseInfo.contentLength here is the character count of the decoded body
                // String, where xUtils takes the Content-Length of the response entity.
                success(handler, new ResponseInfo<T>((T) body, response.code(), response.message(), body.length()));
            }
        });
        return handler;
    }

    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
        return download(url, target, false, callBack);
    }

    public HttpHandler<File> download(String url, final String target, boolean autoResume, final RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = newHandler(callBack);
        final File file = new File(target);
        RequestParams params = null;
        if (autoResume && file.isFile() && file.length() > 0) {
            params = new RequestParams();
            params.addHeader("RANGE", "bytes=" + file.length() + "-");
        }
        enqueue(handler, HttpMethod.GET, url, params, new Body() {
            @Override
            public void read(Response response) throws IOException {
                boolean append = response.code() == 206;
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                ResponseBody body = response.body();
                long current = append ? file.length() : 0;
                long len = body.contentLength();
                final long total = len < 0 ? -1 : current + len;
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(file, append);
                try {
                    byte[] buf = new byte[8192];
                    long last = 0;
                    int n;
                    while (!handler.isCancelled() && (n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        current += n;
                        long now = System.currentTimeMillis();
                        if (now - last >= 1000) {
                            last = now;
                            loading(handler, total, current);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                // Progress is reported only while a download is written, always with isUploading
                // false, while xUtils also reports the upload of a request body through onLoading
                // with isUploading true.
                loading(handler, total, current);
                success(handler, new ResponseInfo<File>(file, response.code(), response.message(), total));
            }
        });
        return handler;
    }

    private interface Body {
        void read(Response response) throws IOException;
    }

    private <T> HttpHandler<T> newHandler(final RequestCallBack<T> callBack) {
        HttpHandler<T> handler = new HttpHandler<T>(callBack);
        if (callBack != null) {
            post(new Runnable() {
                @Override
                public void run() { callBack.onStart(); }
            });
        }
        return handler;
    }

    private <T> void enqueue(final HttpHandler<T> handler, HttpMethod method, String url, RequestParams params, final Body body) {
        Request request;
        try {
            request = buildRequest(method, url, params);
        } catch (Exception e) {
            failure(handler, new HttpException(e));
            return;
        }
        Call call = client.newCall(request);
        handler.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                failure(handler, new HttpException(e));
            }

            @Override
            public void onResponse(Response response) {
                try {
                    int code = response.code();
                    if (code == 416) {
                        response.body().close();
                        failure(handler, new HttpException(code, "maybe the file has downloaded completely"));
                    } else if (code >= 300) {
                        response.body().close();
                        failure(handler, new HttpException(code, response.message()));
                    } else {
                        body.read(response);
                    }
                } catch (IOException e) {
                    failure(handler, new HttpException(e));
                }
            }
        });
    }

    private static Request buildRequest(HttpMethod method, String url, RequestParams params) throws IOException {
        Request.Builder builder = new Request.Builder();
        RequestBody body = null;
        if (params != null) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) throw new IOException("bad url: " + url);
            HttpUrl.Builder ub = parsed.newBuilder();
            String contentType = null;
            for (String[] q : params.getQueryStringParams()) ub.addQueryParameter(q[0], q[1]);
            for (String[] h : params.getHeaders()) {
                if ("Content-Type".equalsIgnoreCase(h[0])) contentType = h[1];
                builder.addHeader(h[0], h[1]);
            }
            builder.url(ub.build());
            if (params.getEntity() != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                params.getEntity().writeTo(bytes);
                if (contentType == null && params.getEntity().getContentType() != null) {
                    contentType = params.getEntity().getContentType().getValue();
                }
                body = RequestBody.create(contentType == null ? null : MediaType.parse(contentType), bytes.toByteArray());
            } else if (!params.getBodyParams().isEmpty()) {
                FormEncodingBuilder form = new FormEncodingBuilder();
                for (String[] p : params.getBodyParams()) form.add(p[0], p[1] == null ? "" : p[1]);
                body = form.build();
            }
        } else {
            builder.url(url);
        }
        String name = method.toString();
        if (name.equals("GET") || name.equals("HEAD")) {
            body = null;
        } else if (body == null && (name.equals("POST") || name.equals("PUT"))) {
            body = RequestBody.create(null, new byte[0]);
        }
        return builder.method(name, body).build();
    }

    private static <T> void success(final HttpHandler<T> handler, final ResponseInfo<T> info) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!handler.isCancelled() && handler.getRequestCallBack() != null) handler.getRequestCallBack().onSuccess(info);
            }
        });
    }

    private static <T> void failure(final HttpHandler<T> handler, final HttpException e) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!handler.isCancelled() && handler.getRequestCallBack() != null) handler.getRequestCallBack().onFailure(e, e.getMessage());
            }
        });
    }

    private static void loading(final HttpHandler<?> handler, final long total, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!handler.isCancelled() && handler.getRequestCallBack() != null) handler.getRequestCallBack().onLoading(total, current, false);
            }
        });
    }
}
