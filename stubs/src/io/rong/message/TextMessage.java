// Working replacement for RongCloud IMLib 2.x messages (the chat server is not available here; messages are
// kept in the process): a text message.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/**
 * Text message holding content and an optional extra, which read and write map to JSON fields; a
 * parcel rebuilds it from bytes.
 */
@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends JsonContent {
    private String content;
    private String extra;

    private TextMessage() {
    }

    public TextMessage(byte[] data) {
        super(data);
    }

    public static TextMessage obtain(String content) {
        TextMessage m = new TextMessage();
        m.content = content;
        return m;
    }

    @Override
    void read(JSONObject json) throws JSONException {
        content = str(json, "content");
        extra = str(json, "extra");
    }

    @Override
    void write(JSONObject json) throws JSONException {
        json.putOpt("content", content);
        json.putOpt("extra", extra);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        public TextMessage createFromParcel(Parcel in) {
            return new TextMessage(in.createByteArray());
        }

        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
