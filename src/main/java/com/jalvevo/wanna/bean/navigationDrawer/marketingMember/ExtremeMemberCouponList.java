/*
 * Wraps a coupon list and a total. The total is a separate string, not derived from the list size,
 * so the two can disagree.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

import java.io.Serializable;
import java.util.List;

/**
 * 极致会员优惠券信息实体
 */
public class ExtremeMemberCouponList implements Serializable{
    /**
     * 优惠券列表
     */
    private List<ExtremeMemberCoupon> couponList;
    /**
     * 共计
     */
    private String total;

    /**
     * Null until set; no empty list is created.
     */
    public List<ExtremeMemberCoupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<ExtremeMemberCoupon> couponList) {
        this.couponList = couponList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
