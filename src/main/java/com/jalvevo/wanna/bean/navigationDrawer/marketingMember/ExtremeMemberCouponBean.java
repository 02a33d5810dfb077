/*
 * Response holder whose payload is a single ExtremeMemberCouponList object rather than a list
 * type. It is null until set, and the getter returns that same object.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

/**
 * Coupons a marketing member can give.
 */
public class ExtremeMemberCouponBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ExtremeMemberCouponList returnData;

    public ExtremeMemberCouponList getReturnData() {
        return returnData;
    }

    public void setReturnData(ExtremeMemberCouponList returnData) {
        this.returnData = returnData;
    }
}
