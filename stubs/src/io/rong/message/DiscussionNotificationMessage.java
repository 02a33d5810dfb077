// Working replacement for RongCloud IMLib 2.x messages (the chat server is not available here; messages are
// kept in the process): a discussion change notice (type 1 invite, 2 quit, 3 rename, 4 kick).
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:DizNtf", flag = MessageTag.ISPERSISTED)
public class DiscussionNotificationMessage extends JsonContent {
    private int type;
    private String extension;
    private String operator;

    private DiscussionNotificationMessage() {
    }

    public DiscussionNotificationMessage(byte[] data) {
        super(data);
    }

    public static DiscussionNotificationMessage obtain(int type, String extension, String operator) {
        DiscussionNotificationMessage m = new DiscussionNotificationMessage();
        m.type = type;
        m.extension = extension;
        m.operator = operator;
        return m;
    }

    @Override
    void read(JSONObject json) throws JSONException {
        type = json.optInt("type");
        extension = str(json, "extension");
        operator = str(json, "operator");
    }

    @Override
    void write(JSONObject json) throws JSONException {
        json.put("type", type);
        json.putOpt("extension", extension);
        json.putOpt("operator", operator);
    }

    public int getType() {
        return type;
    }

    public String getExtension() {
        return extension;
    }

    public String getOperator() {
        return operator;
    }

    public static final Creator<DiscussionNotificationMessage> CREATOR = new Creator<DiscussionNotificationMessage>() {
        public DiscussionNotificationMessage createFromParcel(Parcel in) {
            return new DiscussionNotificationMessage(in.createByteArray());
        }

        public DiscussionNotificationMessage[] newArray(int size) {
            return new DiscussionNotificationMessage[size];
        }
    };
}
