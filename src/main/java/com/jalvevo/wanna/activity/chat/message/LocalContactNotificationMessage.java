/*
 * Defines a persisted chat message that carries a contact operation between two users, the text
 * shown with it and, optionally, the sender's UserInfo. encode writes the fields as UTF-8 JSON and
 * the byte-array constructor reads the same keys back, so the two must change together. Passing
 * the message through a Parcel reuses this JSON: writeToParcel stores the encoded bytes and
 * CREATOR rebuilds the message with the byte constructor. New messages come from obtain, because
 * the no-argument constructor is private.
 */
package com.jalvevo.wanna.activity.chat.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Friend request message between members: the operation ("Request" / "AcceptResponse"), who sends
 * it to whom and the text shown with it.
 */
@MessageTag(value = "WN:ContactNtf", flag = MessageTag.ISPERSISTED)
public class LocalContactNotificationMessage extends MessageContent {
    private String operation;
    private String sourceUserId;
    private String targetUserId;
    private String message;
    /**
     * obtain never sets extra; it only carries a value that a decoded message brought in.
     */
    private String extra;

    public static LocalContactNotificationMessage obtain(String operation, String sourceUserId, String targetUserId, String message) {
        LocalContactNotificationMessage msg = new LocalContactNotificationMessage();
        msg.operation = operation;
        msg.sourceUserId = sourceUserId;
        msg.targetUserId = targetUserId;
        msg.message = message;
        return msg;
    }

    private LocalContactNotificationMessage() {
    }

    /**
     * Malformed JSON is only logged: fields read before the error keep their values, the rest stay
     * null, and no JSONException reaches the caller.
     */
    public LocalContactNotificationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            // The null fallback keeps a missing key as null rather than an empty string, which
            // matches encode leaving null fields out.
            operation = json.optString("operation", null);
            sourceUserId = json.optString("sourceUserId", null);
            targetUserId = json.optString("targetUserId", null);
            message = json.optString("message", null);
            extra = json.optString("extra", null);
            JSONObject user = json.optJSONObject("user");
            if (user != null) {
                // The portrait is parsed only when present, because Uri.parse does not accept
                // null.
                String portrait = user.optString("portrait", null);
                setUserInfo(new UserInfo(user.optString("id", null), user.optString("name", null), portrait == null ? null : Uri.parse(portrait)));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // The platform JSONObject removes a key when put is given null, so unset fields are
            // simply absent from the output.
            json.put("operation", operation);
            json.put("sourceUserId", sourceUserId);
            json.put("targetUserId", targetUserId);
            json.put("message", message);
            json.put("extra", extra);
            // Only the id, name and portrait of the attached user are written, and the portrait
            // key is left out when there is none, matching the check in the decoding constructor.
            UserInfo user = getUserInfo();
            if (user != null) {
                JSONObject u = new JSONObject();
                u.put("id", user.getUserId());
                u.put("name", user.getName());
                if (user.getPortraitUri() != null) {
                    u.put("portrait", user.getPortraitUri().toString());
                }
                json.put("user", u);
            }
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
            // A failed encode returns null instead of throwing.
            return null;
        }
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole message crosses the Parcel as its JSON bytes, so any field that encode leaves
        // out is lost in transfer.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<LocalContactNotificationMessage> CREATOR = new Parcelable.Creator<LocalContactNotificationMessage>() {
        @Override
        public LocalContactNotificationMessage createFromParcel(Parcel source) {
            // Rebuilds the message through the same JSON path that incoming messages take.
            return new LocalContactNotificationMessage(source.createByteArray());
        }

        @Override
        public LocalContactNotificationMessage[] newArray(int size) {
            return new LocalContactNotificationMessage[size];
        }
    };
}
