/*
 * The response to a member search, holding a return code, a message and a single FriendInfoBean
 * that DeSearchFriendAdapter shows as one row.
 */
package com.jalvevo.wanna.activity.chat.pojo;

import com.jalvevo.wanna.bean.FriendInfoBean;

/**
 * Result of searching a member by phone number.
 */
public class SearchContacts {
    private String returnCode;
    private String returnMsg;
    /**
     * A single member, not a list; it may be null, and DeSearchFriendAdapter then leaves the row
     * blank.
     */
    private FriendInfoBean returnData;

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

    public FriendInfoBean getReturnData() {
        return returnData;
    }

    public void setReturnData(FriendInfoBean returnData) {
        this.returnData = returnData;
    }
}
