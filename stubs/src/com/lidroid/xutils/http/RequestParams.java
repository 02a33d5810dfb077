// Working replacement for xUtils 2 (not served): headers, query parameters and the body (form fields or an entity) of a request.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final List<String[]> headers = new ArrayList<String[]>();
    private final List<String[]> queryParams = new ArrayList<String[]>();
    private final List<String[]> bodyParams = new ArrayList<String[]>();
    private HttpEntity bodyEntity;

    public void addHeader(String name, String value) { headers.add(new String[]{name, value}); }

    public void setHeader(String name, String value) {
        for (int i = headers.size() - 1; i >= 0; i--) {
            if (headers.get(i)[0].equalsIgnoreCase(name)) headers.remove(i);
        }
        addHeader(name, value);
    }

    public void addQueryStringParameter(String name, String value) { queryParams.add(new String[]{name, value}); }

    public void addBodyParameter(String name, String value) { bodyParams.add(new String[]{name, value}); }

    public void setBodyEntity(HttpEntity bodyEntity) { this.bodyEntity = bodyEntity; }

    public HttpEntity getEntity() { return bodyEntity; }

    public List<String[]> getHeaders() { return headers; }

    public List<String[]> getQueryStringParams() { return queryParams; }

    public List<String[]> getBodyParams() { return bodyParams; }
}
