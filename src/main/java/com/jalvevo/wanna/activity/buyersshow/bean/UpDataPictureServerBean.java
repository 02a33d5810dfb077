/*
 * Holds only the code and message from publishing a buyer show. Nothing but the outcome comes
 * back, so this answer gives the caller no id for the new show.
 */
package com.jalvevo.wanna.activity.buyersshow.bean;

import java.io.Serializable;

/**
 * Answer to publishing a buyer show with its picture urls.
 */
public class UpDataPictureServerBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int returnCode;
    private String returnMsg;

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
}
