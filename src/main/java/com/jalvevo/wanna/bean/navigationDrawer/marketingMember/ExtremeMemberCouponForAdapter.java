/*
 * Pairs one coupon with an int send count for list display. The count starts at 0 and is not tied
 * to the coupon's applyCount or checkedCountPosition, and unlike the coupon this wrapper is not
 * Serializable.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

public class ExtremeMemberCouponForAdapter {
    private ExtremeMemberCoupon mExtremeMemberCoupon;
    private int mSendCount;

    public ExtremeMemberCoupon getmExtremeMemberCoupon() {
        return mExtremeMemberCoupon;
    }

    public void setmExtremeMemberCoupon(ExtremeMemberCoupon mExtremeMemberCoupon) {
        this.mExtremeMemberCoupon = mExtremeMemberCoupon;
    }

    public int getmSendCount() {
        return mSendCount;
    }

    public void setmSendCount(int mSendCount) {
        this.mSendCount = mSendCount;
    }
}
