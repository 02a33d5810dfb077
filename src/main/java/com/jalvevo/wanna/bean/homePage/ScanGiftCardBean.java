/*
 * Carries the result of a gift card scan, a validity value and a face value, both as text, on top
 * of RequestBaseBean.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

public class ScanGiftCardBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 2917314847613228112L;

    /**
     * isvalid : 是否有效
     * giftCardValue : 面值
     */

    private String giftCardValue;
    /**
     * Written through setIsalid and read through getIsValid. Both touch this one field, and no
     * value is checked.
     */
    private String isvalid;

    public String getIsValid() {
        return isvalid;
    }

    public void setIsalid(String isvalid) {
        this.isvalid = isvalid;
    }

    public String getGiftCardValue() {
        return giftCardValue;
    }

    public void setGiftCardValue(String giftCardValue) {
        this.giftCardValue = giftCardValue;
    }
}
