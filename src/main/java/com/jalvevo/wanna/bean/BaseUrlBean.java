/*
 * Response bean whose returnData wraps one Android download URL string. ReturnData has only a
 * getter, so androidUrl is read through getReturnData().getAndroidUrl(), which needs returnData to
 * be non-null first.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

/**
 * Where the Android app is downloaded from.
 */
public class BaseUrlBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String androidUrl;

        public String getAndroidUrl() {
            return androidUrl;
        }
    }
}
