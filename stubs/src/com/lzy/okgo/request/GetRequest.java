// Working replacement for OkGo 3 (not served): a GET sent with okhttp 2.7.5; 404 and 5xx answers and network
// failures go to onError, other answers to onSuccess, then onFinish, all on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;

import java.io.IOException;

public class GetRequest {
    private final String url;

    public GetRequest(String url) { this.url = url; }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            deliver(main, callback, new Response<String>(null, -1, e));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                deliver(main, callback, new Response<String>(null, -1, e));
            }

            @Override
            public void onResponse(com.squareup.okhttp.Response response) {
                int code = response.code();
                Response<String> result;
                try {
                    String body = response.body().string();
                    // A 404 or 5xx answer keeps its body in the error Response here, while OkGo's
                    // error Response carries a null body.
                    result = code == 404 || code >= 500
                            ? new Response<String>(body, code, new IOException("HTTP " + code + " " + response.message()))
                            : new Response<String>(body, code, null);
                } catch (IOException e) {
                    result = new Response<String>(null, code, e);
                }
                deliver(main, callback, result);
            }
        });
    }

    private static void deliver(Handler main, final StringCallback callback, final Response<String> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
