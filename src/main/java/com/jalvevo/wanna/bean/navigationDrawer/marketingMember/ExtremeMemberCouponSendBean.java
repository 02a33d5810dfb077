/*
 * Response holder whose payload is one ExtremeMemberCouponSendReturn object. Like its sibling
 * holders, it only stores and returns that object, which is null until set.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

/**
 * Answer to giving a coupon: what to share.
 */
public class ExtremeMemberCouponSendBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ExtremeMemberCouponSendReturn returnData;

    public ExtremeMemberCouponSendReturn getReturnData() {
        return returnData;
    }

    public void setReturnData(ExtremeMemberCouponSendReturn returnData) {
        this.returnData = returnData;
    }
}
