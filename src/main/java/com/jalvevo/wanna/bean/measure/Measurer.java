/*
 * A measurer with an id, a name, an int gender, an icon, a phone number and coordinates, all
 * readable and writable. Unknown JSON properties go to handleUnknown, which only logs them, so
 * extra data does not stop a read.
 */
package com.jalvevo.wanna.bean.measure;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;

/**
 * A measurer and where he is (Firebase).
 */
public class Measurer implements Serializable {
    private static final long serialVersionUID = 1L;
    private String measurerId;
    private String measurerName;
    /**
     * gender is an int here, unlike the String gender in other beans. Its codes are not defined in
     * this class, and it defaults to 0.
     */
    private int gender;
    private String icon;
    private String phoneNo;
    /**
     * Coordinates default to 0.0 when unset, which is a valid point, so zero cannot signal
     * absence.
     */
    private double latitude;
    private double longitude;

    public String getMeasurerId() {
        return measurerId;
    }

    public void setMeasurerId(String measurerId) {
        this.measurerId = measurerId;
    }

    public String getMeasurerName() {
        return measurerName;
    }

    public void setMeasurerName(String measurerName) {
        this.measurerName = measurerName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Called by Jackson for each property with no matching field; the value is logged and not
     * kept.
     */
    @JsonAnySetter
    public void handleUnknown(String key, Object value) {
        LogUtil.d("Unknown field: " + key + " = " + value);
    }
}
