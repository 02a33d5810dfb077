/*
 * A measuring store with an id, a name, an address and coordinates. Every field has a getter and a
 * setter. Any JSON property the class does not know is logged and skipped rather than causing an
 * error.
 */
package com.jalvevo.wanna.bean.measure;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;

/**
 * A store that measures (Firebase).
 */
public class MeasureStore implements Serializable {
    private static final long serialVersionUID = 1L;
    private String storeId;
    private String storeName;
    private String storeAddress;
    /**
     * latitude and longitude are doubles, so an unset value reads as 0.0, which is a real point;
     * callers cannot tell unset from zero.
     */
    private double latitude;
    private double longitude;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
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
     * Jackson routes each unmatched property here. Logging it lets a record with extra fields
     * still be read instead of failing.
     */
    @JsonAnySetter
    public void handleUnknown(String key, Object value) {
        LogUtil.d("Unknown field: " + key + " = " + value);
    }
}
