/*
 * Mutable, serializable record for one suite of a struggler order. Its id, name, price, count,
 * four picture slots and remark are all Strings with plain accessors and no checks, so unset
 * values read back as null.
 */
package com.jalvevo.wanna.bean.struggler;

import java.io.Serializable;

/**
 * A suite of a struggler order.
 */
public class SuiteInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Has the same field name as GoodsInfo.suiteId; nothing in either class checks that the two
     * values agree.
     */
    private String suiteId;
    private String suiteName;
    /**
     * Price and count are text. Callers must parse them and handle null or malformed values
     * themselves.
     */
    private String suitePrice;
    private String suiteCount;
    /**
     * Four fixed picture slots are used instead of a list, and unused slots stay null.
     */
    private String picUrl1;
    private String picUrl2;
    private String picUrl3;
    private String picUrl4;
    private String remark;

    public String getSuiteId() {
        return suiteId;
    }

    public void setSuiteId(String suiteId) {
        this.suiteId = suiteId;
    }

    public String getSuiteName() {
        return suiteName;
    }

    public void setSuiteName(String suiteName) {
        this.suiteName = suiteName;
    }

    public String getSuitePrice() {
        return suitePrice;
    }

    public void setSuitePrice(String suitePrice) {
        this.suitePrice = suitePrice;
    }

    public String getSuiteCount() {
        return suiteCount;
    }

    public void setSuiteCount(String suiteCount) {
        this.suiteCount = suiteCount;
    }

    public String getPicUrl1() {
        return picUrl1;
    }

    public void setPicUrl1(String picUrl1) {
        this.picUrl1 = picUrl1;
    }

    public String getPicUrl2() {
        return picUrl2;
    }

    public void setPicUrl2(String picUrl2) {
        this.picUrl2 = picUrl2;
    }

    public String getPicUrl3() {
        return picUrl3;
    }

    public void setPicUrl3(String picUrl3) {
        this.picUrl3 = picUrl3;
    }

    public String getPicUrl4() {
        return picUrl4;
    }

    public void setPicUrl4(String picUrl4) {
        this.picUrl4 = picUrl4;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
