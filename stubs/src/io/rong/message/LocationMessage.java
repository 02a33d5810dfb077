// Working replacement for RongCloud IMLib 2.x messages (the chat server is not available here; messages are
// kept in the process): a location (latitude, longitude, place name).
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends JsonContent {
    private double lat;
    private double lng;
    private String poi;

    private LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        super(data);
    }

    public static LocationMessage obtain(double lat, double lng, String poi) {
        LocationMessage m = new LocationMessage();
        m.lat = lat;
        m.lng = lng;
        m.poi = poi;
        return m;
    }

    @Override
    void read(JSONObject json) throws JSONException {
        lat = json.optDouble("lat");
        lng = json.optDouble("lng");
        poi = str(json, "poi");
    }

    @Override
    void write(JSONObject json) throws JSONException {
        json.put("lat", lat);
        json.put("lng", lng);
        json.putOpt("poi", poi);
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    public static final Creator<LocationMessage> CREATOR = new Creator<LocationMessage>() {
        public LocationMessage createFromParcel(Parcel in) {
            return new LocationMessage(in.createByteArray());
        }

        public LocationMessage[] newArray(int size) {
            return new LocationMessage[size];
        }
    };
}
