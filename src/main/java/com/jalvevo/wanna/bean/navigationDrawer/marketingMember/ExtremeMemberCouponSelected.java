/*
 * Carries one chosen coupon category and how many of it to apply, both as strings.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

/**
 * The fields have package access, so classes in this package can read or write them without the
 * setters.
 */
public class ExtremeMemberCouponSelected {

    /**
     * 优惠券类别id
     */
    String couponCategoryId;

    /**
     * 选中的优惠券数量
     */
    String applyCount;

    public String getCouponCategoryId() {
        return couponCategoryId;
    }

    public void setCouponCategoryId(String couponCategoryId) {
        this.couponCategoryId = couponCategoryId;
    }

    public String getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
    }
}
