/*
 * Carries a picture url and optional thumbnail bounds between screens as a Parcelable.
 * GPreviewBuilder reads only the url.
 */
package com.jalvevo.wanna.activity.buyersshow.enitity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture shown in the preview pager: its url and the bounds of the thumbnail it opens from.
 */
public class ThumbViewInfo implements Parcelable {
    private String url;
    private Rect mBounds;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order, url then bounds, must match the Parcel constructor. Null bounds are
        // written as null and read back as null.
        dest.writeString(this.url);
        dest.writeParcelable(this.mBounds, flags);
    }

    protected ThumbViewInfo(Parcel in) {
        this.url = in.readString();
        // Reads in the same order that writeToParcel writes. Rect's class loader lets
        // readParcelable rebuild the Rect.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Creator<ThumbViewInfo> CREATOR = new Creator<ThumbViewInfo>() {
        @Override
        public ThumbViewInfo createFromParcel(Parcel source) {
            return new ThumbViewInfo(source);
        }

        @Override
        public ThumbViewInfo[] newArray(int size) {
            return new ThumbViewInfo[size];
        }
    };
}
