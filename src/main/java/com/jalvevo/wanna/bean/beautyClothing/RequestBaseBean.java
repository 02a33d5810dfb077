/*
 * Keeps returnCode and returnMsg as plain strings without checking their values. SearchKeywordBean
 * inherits both, so a caller reads the status from the same object that holds the data.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

/**
 * Base of the server answers {returnCode, returnMsg, returnData}; each subclass declares its own returnData.
 */
public class RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String returnCode;
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }
}
