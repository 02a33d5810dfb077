/*
 * Forms the send-coupons request: a total, a distribution channel, and the list of selected
 * categories with their counts.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

import java.util.List;

/**
 * 发送优惠券请求信息
 */
public class ExtremeMemberCouponSendRequestList {

    /**
     * Set independently of couponList. Nothing here sums the applyCount values, so the caller
     * keeps this matching.
     */
    private String total;

    private String distributeChannel;

    private List<ExtremeMemberCouponSelected> couponList;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDistributeChannel() {
        return distributeChannel;
    }

    public void setDistributeChannel(String distributeChannel) {
        this.distributeChannel = distributeChannel;
    }

    public List<ExtremeMemberCouponSelected> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<ExtremeMemberCouponSelected> couponList) {
        this.couponList = couponList;
    }
}
