/*
 * A Serializable response for the friend list, holding a return code, a message and one
 * GetFriendsListRD per friend, each with a plain getter and setter.
 */
package com.jalvevo.wanna.activity.chat.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The member's friend list.
 */
public class GetFriendsList implements Serializable {
    /**
     * An explicit serialVersionUID keeps the serialized form's identity fixed instead of letting
     * Java compute one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private String returnCode;
    private String returnMsg;
    /**
     * Stays null until it is set; nothing here turns it into an empty list.
     */
    private List<GetFriendsListRD> returnData;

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

    public List<GetFriendsListRD> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<GetFriendsListRD> returnData) {
        this.returnData = returnData;
    }
}
