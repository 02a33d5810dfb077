/*
 * Response holder whose payload is a list of BillBean entries, carried on top of what
 * RequestBaseBean holds. The getter returns the stored list itself, not a copy, and returns null
 * until the list is set.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's bills.
 */
public class BaseBillBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<BillBean> returnData;

    public List<BillBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<BillBean> returnData) {
        this.returnData = returnData;
    }
}
