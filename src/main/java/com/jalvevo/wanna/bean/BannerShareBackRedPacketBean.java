/*
 * Response bean that adds a single string, returnData, to the shared return code and message of
 * RequestBaseBean. toString prints all three values on one line.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

/**
 * Answer to sharing a banner: returnData is the red packet value won.
 */
public class BannerShareBackRedPacketBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String returnData;

    @Override
    public String toString() {
        // The code and message come through the inherited getters, because those fields live in
        // RequestBaseBean.
        return "BannerShareBackRedPacketBean{returnCode='" + getReturnCode() + "', returnMsg='" + getReturnMsg() + "', returnData='" + returnData + "'}";
    }

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }
}
