/*
 * Holds the upload answer: a code, a message and, in returnData, a single string rather than a
 * list. returnData is null until it is set or parsed, so check the code before using it.
 */
package com.jalvevo.wanna.activity.buyersshow.bean;

import java.io.Serializable;

/**
 * Answer to a picture upload: returnData is the stored picture url.
 */
public class UpDataPictureQiNiuBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int returnCode;
    private String returnMsg;
    private String returnData;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }
}
