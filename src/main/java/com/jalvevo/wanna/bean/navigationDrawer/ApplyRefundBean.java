/*
 * Result of a refund request: an int code and a message, both settable and unchecked.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;

/**
 * Answer to a refund request.
 */
public class ApplyRefundBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * An int, so a missing code reads as 0, not null.
     */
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
