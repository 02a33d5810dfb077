// Working replacement for RongCloud IMLib 2.x messages (the chat server is not available here; messages are
// kept in the process): an image, by its thumbnail and local URI.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends JsonContent {
    private Uri thumUri;
    private Uri localUri;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        super(data);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.localUri = localUri;
        return m;
    }

    @Override
    void read(JSONObject json) throws JSONException {
        thumUri = json.isNull("thumUri") ? null : Uri.parse(json.getString("thumUri"));
        localUri = json.isNull("localUri") ? null : Uri.parse(json.getString("localUri"));
    }

    @Override
    void write(JSONObject json) throws JSONException {
        json.putOpt("thumUri", thumUri == null ? null : thumUri.toString());
        json.putOpt("localUri", localUri == null ? null : localUri.toString());
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        public ImageMessage createFromParcel(Parcel in) {
            return new ImageMessage(in.createByteArray());
        }

        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
