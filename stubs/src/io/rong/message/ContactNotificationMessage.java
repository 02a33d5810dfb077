// Working replacement for RongCloud IMLib 2.x messages (the chat server is not available here; messages are
// kept in the process): a friend request or answer ("Request", "AcceptResponse", "RejectResponse").
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends JsonContent {
    private String operation;
    private String sourceUserId;
    private String targetUserId;
    private String message;

    private ContactNotificationMessage() {
    }

    public ContactNotificationMessage(byte[] data) {
        super(data);
    }

    public static ContactNotificationMessage obtain(String operation, String sourceUserId, String targetUserId, String message) {
        ContactNotificationMessage m = new ContactNotificationMessage();
        m.operation = operation;
        m.sourceUserId = sourceUserId;
        m.targetUserId = targetUserId;
        m.message = message;
        return m;
    }

    @Override
    void read(JSONObject json) throws JSONException {
        operation = str(json, "operation");
        sourceUserId = str(json, "sourceUserId");
        targetUserId = str(json, "targetUserId");
        message = str(json, "message");
    }

    @Override
    void write(JSONObject json) throws JSONException {
        json.putOpt("operation", operation);
        json.putOpt("sourceUserId", sourceUserId);
        json.putOpt("targetUserId", targetUserId);
        json.putOpt("message", message);
    }

    public String getOperation() {
        return operation;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getMessage() {
        return message;
    }

    public static final Creator<ContactNotificationMessage> CREATOR = new Creator<ContactNotificationMessage>() {
        public ContactNotificationMessage createFromParcel(Parcel in) {
            return new ContactNotificationMessage(in.createByteArray());
        }

        public ContactNotificationMessage[] newArray(int size) {
            return new ContactNotificationMessage[size];
        }
    };
}
