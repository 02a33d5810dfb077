/*
 * Defines a persisted message that also counts toward unread totals, carrying a design uri plus an
 * optional customization JSON, an extra value, a text and the sender's UserInfo. encode and the
 * byte-array constructor share the keys content, customization, extra, text and user, and
 * writeToParcel and CREATOR move the message through that same encoding. obtain sets only the uri,
 * so the other fields must be set with their setters before sending. The customization is kept as
 * a raw string, and this class never parses it.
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
 * Message of a shared design session in a discussion: the uri of the design, the customization
 * (CustomizationBean as JSON) when one is sent, the discussion id and a short text.
 */
@MessageTag(value = "WN:SynergyWorkUri", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SynergyWorkUriMessage extends MessageContent {
    /**
     * Holds the uri given to obtain and is written under the key content.
     */
    private String content;
    /**
     * The JSON text of a customization, stored without being parsed.
     */
    private String customization;
    private String extra;
    /**
     * Written under the key text rather than mText.
     */
    private String mText;

    public static SynergyWorkUriMessage obtain(String uri) {
        SynergyWorkUriMessage msg = new SynergyWorkUriMessage();
        msg.content = uri;
        return msg;
    }

    private SynergyWorkUriMessage() {
    }

    /**
     * Malformed JSON is only logged: fields read before the error keep their values and the rest
     * stay null.
     */
    public SynergyWorkUriMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            content = json.optString("content", null);
            customization = json.optString("customization", null);
            extra = json.optString("extra", null);
            mText = json.optString("text", null);
            JSONObject user = json.optJSONObject("user");
            if (user != null) {
                String portrait = user.optString("portrait", null);
                // The portrait is checked before Uri.parse, which does not accept null.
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
            // A null value removes the key in the platform JSONObject, so unset fields are absent
            // from the output and decode back to null.
            json.put("content", content);
            json.put("customization", customization);
            json.put("extra", extra);
            json.put("text", mText);
            // The sender is taken from the UserInfo set on the MessageContent, so it is written
            // only if someone attached one.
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

    public String getContent() {
        return content;
    }

    public String getCustomization() {
        return customization;
    }

    public void setCustomization(String customization) {
        this.customization = customization;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parceling goes through encode, so a field must be part of the JSON to survive transfer
        // between components.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<SynergyWorkUriMessage> CREATOR = new Parcelable.Creator<SynergyWorkUriMessage>() {
        @Override
        public SynergyWorkUriMessage createFromParcel(Parcel source) {
            return new SynergyWorkUriMessage(source.createByteArray());
        }

        @Override
        public SynergyWorkUriMessage[] newArray(int size) {
            return new SynergyWorkUriMessage[size];
        }
    };
}
