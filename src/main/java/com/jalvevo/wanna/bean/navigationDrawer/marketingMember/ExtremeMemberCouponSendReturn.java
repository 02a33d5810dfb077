/*
 * Holds the reply to a coupon send: the distribution ID plus the URL, message and title used to
 * share the coupons.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

/**
 * 发送优惠券返回实体
 */
public class ExtremeMemberCouponSendReturn {
    /**
     * All four values are null until set, and no default text is supplied, so sharing code
     * receives null for any value the reply lacked.
     */
    private String distributionId;
    private String shareCouponUrl;
    private String shareMsg;
    private String shareTitle;

    public String getShareCouponUrl() {
        return shareCouponUrl;
    }

    public void setShareCouponUrl(String shareCouponUrl) {
        this.shareCouponUrl = shareCouponUrl;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public String getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(String distributionId) {
        this.distributionId = distributionId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
