/*
 * A member record with an id, a status text and an order url, all settable. Unknown JSON
 * properties are logged and dropped by handleUnknown.
 */
package com.jalvevo.wanna.bean.measure;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;

/**
 * The member as kept in Firebase: idle or busy with a measuring order.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;
    private String memberId;
    private String memberStatus;
    private String orderUrl;

    /**
     * memberStatus is compared with these Strings by equals. "0" means idle, "1" means busy, and a
     * null status matches neither.
     */
    public static final String MEMBER_STATUS_IDLE = "0";
    public static final String MEMBER_STATUS_BUZY = "1";

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    /**
     * Jackson sends each unmatched property here; it is logged only.
     */
    @JsonAnySetter
    public void handleUnknown(String key, Object value) {
        LogUtil.d("Unknown field: " + key + " = " + value);
    }
}
