// Working replacement for xUtils 2 (not served): handle of a running request; cancel() stops it and calls onCancelled.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.squareup.okhttp.Call;

public class HttpHandler<T> {
    private volatile Call call;
    private volatile boolean cancelled;
    private final RequestCallBack<T> callBack;

    public HttpHandler(RequestCallBack<T> callBack) { this.callBack = callBack; }

    public void setCall(Call call) { this.call = call; }

    public boolean isCancelled() { return cancelled; }

    public RequestCallBack<T> getRequestCallBack() { return callBack; }

    public void cancel() {
        if (cancelled) return;
        cancelled = true;
        Call c = call;
        if (c != null) c.cancel();
        if (callBack != null) {
            com.lidroid.xutils.HttpUtils.post(new Runnable() {
                @Override
                public void run() { callBack.onCancelled(); }
            });
        }
    }
}
