/*
 * Serializable page of coupons: a list of Bonus entries, a brand id and a total kept as a String;
 * nothing ties total to the list's size, and every field is null until set.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;
import java.util.List;

public class CouponList implements Serializable {
    private List<Bonus> redpacketList;
    private String brandId;
    private String total;

    public List<Bonus> getRedpacketList() {
        return redpacketList;
    }

    public void setRedpacketList(List<Bonus> redpacketList) {
        this.redpacketList = redpacketList;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
