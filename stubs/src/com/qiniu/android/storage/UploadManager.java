// Working replacement for the Qiniu upload SDK (not served; Qiniu's servers can't be reached here):
// put() stores the bytes in a local folder (<java.io.tmpdir>/qiniu/<key>, the app cache dir on Android),
// then answers on the main thread with status 200 and {"key":..., "hash":...}, hash being Qiniu's etag of the bytes.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;

public final class UploadManager {
    private static final int BLOCK = 4 * 1024 * 1024;

    public UploadManager() { }

    /**
     * The options argument is never read in this stub, whereas the Qiniu SDK applies the mime type
     * and parameters that it carries.
     */
    public void put(final byte[] data, final String key, final String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                ResponseInfo info;
                JSONObject response = null;
                try {
                    if (data == null || token == null || token.length() == 0) throw new IllegalArgumentException("no data or token");
                    File dir = new File(System.getProperty("java.io.tmpdir"), "qiniu");
                    dir.mkdirs();
                    String name = key != null ? key : etag(data);
                    FileOutputStream out = new FileOutputStream(new File(dir, name.replace('/', '_')));
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                    response = new JSONObject();
                    response.put("key", name);
                    response.put("hash", etag(data));
                    // The reqId is built from the start time in this stub, whereas the Qiniu SDK
                    // takes it from the upload server's response header.
                    info = new ResponseInfo(200, Long.toHexString(start), null, (System.currentTimeMillis() - start) / 1000.0);
                } catch (Exception e) {
                    info = new ResponseInfo(-1, null, String.valueOf(e), (System.currentTimeMillis() - start) / 1000.0);
                }
                final ResponseInfo result = info;
                final JSONObject body = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() { handler.complete(key, result, body); }
                });
            }
        }).start();
    }

    /** Qiniu etag: url-safe base64 of 0x16 + SHA-1 (one 4 MB block) or 0x96 + SHA-1 of the blocks' SHA-1s. */
    static String etag(byte[] data) throws Exception {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] digest;
        byte prefix;
        if (data.length <= BLOCK) {
            prefix = 0x16;
            digest = sha1.digest(data);
        } else {
            prefix = (byte) 0x96;
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            for (int off = 0; off < data.length; off += BLOCK) {
                sha1.reset();
                sha1.update(data, off, Math.min(BLOCK, data.length - off));
                all.update(sha1.digest());
            }
            digest = all.digest();
        }
        byte[] out = new byte[digest.length + 1];
        out[0] = prefix;
        System.arraycopy(digest, 0, out, 1, digest.length);
        return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
