// Working replacement for xUtils 2 (not served): holds the HTTP method enum used by HttpUtils.send.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET("GET"), POST("POST"), PUT("PUT"), HEAD("HEAD"), DELETE("DELETE"), OPTIONS("OPTIONS"), TRACE("TRACE");

        private final String value;

        HttpMethod(String value) { this.value = value; }

        @Override
        public String toString() { return value; }
    }
}
