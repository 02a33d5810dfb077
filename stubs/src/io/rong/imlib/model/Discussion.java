// Working replacement for RongCloud IMLib 2.x (the chat server is not available here, so the client keeps
// conversations and messages in the process): a discussion (multi-person chat) with its creator and members.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Discussion implements Parcelable {
    private String id;
    private String name;
    private String creatorId;
    private List<String> memberIdList = new ArrayList<String>();

    public Discussion(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Discussion(String id, String name, String creatorId, List<String> memberIdList) {
        this(id, name);
        this.creatorId = creatorId;
        this.memberIdList = memberIdList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public List<String> getMemberIdList() {
        return memberIdList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(creatorId);
        dest.writeStringList(memberIdList);
    }

    public static final Creator<Discussion> CREATOR = new Creator<Discussion>() {
        public Discussion createFromParcel(Parcel in) {
            Discussion d = new Discussion(in.readString(), in.readString());
            d.creatorId = in.readString();
            in.readStringList(d.memberIdList);
            return d;
        }

        public Discussion[] newArray(int size) {
            return new Discussion[size];
        }
    };
}
