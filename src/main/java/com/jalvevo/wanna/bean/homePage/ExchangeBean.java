/*
 * Extends RequestBaseBean with a single String returnData that is read and written directly.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

/**
 * Answer of the coin exchange: returnData is the url to open.
 */
public class ExchangeBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A plain String here, unlike the list- or object-valued returnData of the sibling beans.
     */
    private String returnData;

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }
}
