/*
 * Custom RongCloud message content carrying the accepting member's id, a text and, optionally, the
 * sender's UserInfo, serialised as UTF-8 JSON. encode and the byte-array constructor share one
 * layout: {friendId, message, user: {id, name, portrait}}. Parcelling reuses them by writing and
 * reading the encoded bytes.
 */
package com.jalvevo.wanna.activity.chat;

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
 * Sent by a member who accepted a friend request: who accepted (friendId) and the text shown with it
 * (RongCloudEvent keeps the text as Constants.RY_URI and adds the sender as a friend).
 */
@MessageTag(value = "DE:AgreedFriendRequestMsg", flag = MessageTag.NONE)
public class DeAgreedFriendRequestMessage extends MessageContent {
    private String friendId;
    private String message;

    public DeAgreedFriendRequestMessage(String friendId, String message) {
        this.friendId = friendId;
        this.message = message;
    }

    /**
     * Missing keys decode to null through the optString fallback. Unreadable JSON leaves every
     * field null and attaches no user.
     */
    public DeAgreedFriendRequestMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            friendId = json.optString("friendId", null);
            message = json.optString("message", null);
            JSONObject user = json.optJSONObject("user");
            if (user != null) {
                // The portrait is optional; without it the UserInfo gets a null Uri.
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
        // Android's JSONObject.put drops a key whose value is null, so null fields are left out
        // and decode back to null.
        try {
            json.put("friendId", friendId);
            json.put("message", message);
            UserInfo user = getUserInfo();
            if (user != null) {
                JSONObject u = new JSONObject();
                u.put("id", user.getUserId());
                u.put("name", user.getName());
                // The portrait key is written only when a portrait Uri exists, matching the
                // optional read in the decoding constructor.
                if (user.getPortraitUri() != null) {
                    u.put("portrait", user.getPortraitUri().toString());
                }
                json.put("user", u);
            }
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getFriendId() {
        return friendId;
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
        // The parcel holds just the encoded bytes, and createFromParcel decodes them with the
        // byte-array constructor. Only what encode writes survives parcelling.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<DeAgreedFriendRequestMessage> CREATOR = new Parcelable.Creator<DeAgreedFriendRequestMessage>() {
        @Override
        public DeAgreedFriendRequestMessage createFromParcel(Parcel source) {
            return new DeAgreedFriendRequestMessage(source.createByteArray());
        }

        @Override
        public DeAgreedFriendRequestMessage[] newArray(int size) {
            return new DeAgreedFriendRequestMessage[size];
        }
    };
}
