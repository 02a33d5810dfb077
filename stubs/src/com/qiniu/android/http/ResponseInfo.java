// Working replacement for the Qiniu upload SDK (not served): outcome of UploadManager.put.
package com.qiniu.android.http;

public final class ResponseInfo {
    public final int statusCode;
    public final String reqId;
    public final String error;
    public final double duration;

    public ResponseInfo(int statusCode, String reqId, String error, double duration) {
        this.statusCode = statusCode;
        this.reqId = reqId;
        this.error = error;
        this.duration = duration;
    }

    public boolean isOK() { return statusCode == 200 && error == null && reqId != null; }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ENGLISH, "{ResponseInfo: status:%d, reqId:%s, duration:%.3f s, error:%s}",
                statusCode, reqId, duration, error);
    }
}
