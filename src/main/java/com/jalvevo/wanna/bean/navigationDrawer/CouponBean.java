/*
 * Response holder whose payload is one CouponPushReturnData object, not a list. returnData is null
 * until the setter or deserialization fills it.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

/**
 * Coupons pushed to the member.
 */
public class CouponBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private CouponPushReturnData returnData;

    public CouponPushReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(CouponPushReturnData returnData) {
        this.returnData = returnData;
    }
}
