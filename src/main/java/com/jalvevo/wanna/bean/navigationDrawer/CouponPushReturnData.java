package com.jalvevo.wanna.bean.navigationDrawer;

import java.util.List;

/**
 * 红包礼券推送消息类
 */
public class CouponPushReturnData {
    //新增红包数量
    private int addCoupons;
    //推送的红包列表
    private List<Bonus> coupons;

    /**
     * The count is held apart from the coupons list and is 0 until set; nothing here keeps it
     * equal to getCoupons().size().
     */
    public int getAddCoupons() {
        return addCoupons;
    }

    public void setAddCoupons(int addCoupons) {
        this.addCoupons = addCoupons;
    }

    /**
     * Null until setCoupons is called.
     */
    public List<Bonus> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Bonus> coupons) {
        this.coupons = coupons;
    }
}
