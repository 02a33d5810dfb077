package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons usable on an order.
 */
public class UsableCouponsBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Bonus> returnData;

    public List<Bonus> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<Bonus> returnData) {
        this.returnData = returnData;
    }
}
