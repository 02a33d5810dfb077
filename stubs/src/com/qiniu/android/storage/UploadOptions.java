// Working replacement for the Qiniu upload SDK (not served): upload options (mime type); the app passes null.
package com.qiniu.android.storage;

public final class UploadOptions {
    public final String mimeType;

    public UploadOptions(String mimeType) { this.mimeType = mimeType; }
}
