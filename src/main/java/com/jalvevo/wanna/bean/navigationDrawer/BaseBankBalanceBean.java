/*
 * Response holder whose payload is one MiddleBankBalanceBean object rather than a list. It sits
 * beside whatever RequestBaseBean holds, and returnData stays null until it is set.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

/**
 * The member's wallet.
 */
public class BaseBankBalanceBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private MiddleBankBalanceBean returnData;

    public MiddleBankBalanceBean getReturnData() {
        return returnData;
    }

    public void setReturnData(MiddleBankBalanceBean returnData) {
        this.returnData = returnData;
    }
}
