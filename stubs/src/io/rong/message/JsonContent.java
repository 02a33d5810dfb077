// Working replacement for RongCloud IMLib 2.x messages (the chat server is not available here; messages are
// kept in the process): the shared part of the kit's message types: the JSON body that encode() gives
// and the (byte[]) constructor reads back, the attached user, and parceling through that body.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.model.MessageContent;

abstract class JsonContent extends MessageContent {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    JsonContent() {
    }

    JsonContent(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, UTF8));
            read(json);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Sets the fields from the body (runs inside the constructor: the fields must have no initializers). */
    abstract void read(JSONObject json) throws JSONException;

    abstract void write(JSONObject json) throws JSONException;

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            write(json);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(UTF8);
    }

    static String str(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
