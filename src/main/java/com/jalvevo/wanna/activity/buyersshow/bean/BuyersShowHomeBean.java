/*
 * Holds the home-list answer: a code, a message and rows typed as
 * BuyerShowWeekMonthBean.ReturnDataBean. Because of that type, home rows can go to anything that
 * takes week/month rows. BuyersShowActivity shows its empty view when returnData is null or empty.
 */
package com.jalvevo.wanna.activity.buyersshow.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Buyer-show home list; its rows have the shape of the week/month list rows.
 */
public class BuyersShowHomeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int returnCode;
    private String returnMsg;
    private List<BuyerShowWeekMonthBean.ReturnDataBean> returnData;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public List<BuyerShowWeekMonthBean.ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<BuyerShowWeekMonthBean.ReturnDataBean> returnData) {
        this.returnData = returnData;
    }
}
