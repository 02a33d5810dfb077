/*
 * Response holder for a list of CouponList groups. The getter returns the stored list itself, so
 * any reader that sorts or edits it changes this object for every other reader too.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons usable on an order, grouped by brand (CouponList), as PropertyStore and CouponsListActivity read them.
 */
public class UsableCouponsBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CouponList> returnData;

    public List<CouponList> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<CouponList> returnData) {
        this.returnData = returnData;
    }
}
