/*
 * A Serializable record for one entry of the friend list response, holding member id, name, remark
 * and icon with plain accessors.
 */
package com.jalvevo.wanna.activity.chat.pojo;

import java.io.Serializable;

/**
 * One friend of the member.
 */
public class GetFriendsListRD implements Serializable {
    /**
     * Fixed explicitly so the serialized form's identity does not follow changes to the class
     * shape.
     */
    private static final long serialVersionUID = 1L;
    private String memberId;
    private String memberName;
    private String remark;
    /**
     * Kept as the plain string received; it is not turned into a Uri here.
     */
    private String icon;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
