// Working replacement for RongCloud IMLib 2.x messages (the chat server is not available here; messages are
// kept in the process): a rich message: title, text, image URL and an extra (the app puts a user id there).
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgTextMsg", flag = MessageTag.ISCOUNTED)
public class RichContentMessage extends JsonContent {
    private String title;
    private String content;
    private String imgUrl;
    private String extra;

    private RichContentMessage() {
    }

    public RichContentMessage(byte[] data) {
        super(data);
    }

    public static RichContentMessage obtain(String title, String content, String imgUrl, String extra) {
        RichContentMessage m = new RichContentMessage();
        m.title = title;
        m.content = content;
        m.imgUrl = imgUrl;
        m.extra = extra;
        return m;
    }

    @Override
    void read(JSONObject json) throws JSONException {
        title = str(json, "title");
        content = str(json, "content");
        imgUrl = str(json, "imgUrl");
        extra = str(json, "extra");
    }

    @Override
    void write(JSONObject json) throws JSONException {
        json.putOpt("title", title);
        json.putOpt("content", content);
        json.putOpt("imgUrl", imgUrl);
        json.putOpt("extra", extra);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public static final Creator<RichContentMessage> CREATOR = new Creator<RichContentMessage>() {
        public RichContentMessage createFromParcel(Parcel in) {
            return new RichContentMessage(in.createByteArray());
        }

        public RichContentMessage[] newArray(int size) {
            return new RichContentMessage[size];
        }
    };
}
