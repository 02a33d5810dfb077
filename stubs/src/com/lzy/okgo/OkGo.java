// Working replacement for OkGo 3 (not served; it is built on okhttp3): OkGo.get(url) makes a real GET over
// okhttp 2.7.5 whose StringCallback runs on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.squareup.okhttp.OkHttpClient;

public class OkGo {
    /**
     * The client keeps okhttp's default timeouts, while OkGo's own client defaults to 60 seconds
     * for connect, read and write.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkGo() { }

    public static OkHttpClient getOkHttpClient() { return CLIENT; }

    public static GetRequest get(String url) { return new GetRequest(url); }
}
