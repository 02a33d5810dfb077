/*
 * Holds one coupon offered to an extreme member. It mixes server data (category, type, face value,
 * validity window, QR code, image and link) with selection state for sending, namely isChecked and
 * checkedCountPosition. Every server value is a String and none is parsed here. The selection
 * fields are not transient, so Java serialization of a coupon carries the current selection with
 * it.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

import java.io.Serializable;

public class ExtremeMemberCoupon implements Serializable {
    /**
     * Pinned so that serialized coupons stay compatible when fields are added.
     */
    private static final long serialVersionUID = -1217067061278195508L;

    /**
     * 优惠券类别id
     */
    private String couponCategoryId;

    /**
     * 优惠券类型
     */
    private String couponType;

    /**
     * 优惠券面值
     */
    private String couponValue;

    /**
     * 适用类目
     */
    private String appliedCategory;

    /**
     * 适用值
     */
    private String appliedValue;

    /**
     * 券发行量
     */
    private String couponCount;

    /**
     * 券状态
     */
    private String couponState;

    /**
     * 券号
     */
    private String couponNo;

    /**
     * 有效期-开始时间
     */
    private String validFrom;

    /**
     * 有效期-结束时间
     */
    private String validTo;

    /**
     * 领取时间
     */
    private String receiveTime;

    /**
     * 优惠券二维码
     */
    private String couponQrCode;

    /**
     * 券图片
     */
    private String couponImage;

    /**
     * 券链接
     */
    private String couponUrl;

    /**
     * 选择发送卡券
     */
    private boolean isChecked;

    /**
     * 选择的数量位置，-1 表示未选择
     */
    private int checkedCountPosition = -1;

    /**
     * 营销会员ID
     */
    private String marketingMemberId;

    /**
     * 卡券应用数量
     */
    private String applyCount;

    /**
     * Returns the index of the chosen quantity, not the quantity itself. A new coupon returns -1
     * until a position is set, and nothing here checks the index against any list size.
     */
    public int getCheckedCountPosition() {
        return checkedCountPosition;
    }

    public void setCheckedCountPosition(int checkedCountPosition) {
        this.checkedCountPosition = checkedCountPosition;
    }

    public String getCouponCategoryId() {
        return couponCategoryId;
    }

    public void setCouponCategoryId(String couponCategoryId) {
        this.couponCategoryId = couponCategoryId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getAppliedCategory() {
        return appliedCategory;
    }

    public void setAppliedCategory(String appliedCategory) {
        this.appliedCategory = appliedCategory;
    }

    public String getAppliedValue() {
        return appliedValue;
    }

    public void setAppliedValue(String appliedValue) {
        this.appliedValue = appliedValue;
    }

    /**
     * validFrom and validTo are plain strings. Nothing checks that the start precedes the end or
     * that the current time falls between them.
     */
    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getCouponState() {
        return couponState;
    }

    public void setCouponState(String couponState) {
        this.couponState = couponState;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    /**
     * couponCount is the issued amount, separate from applyCount, the number applied. Both are
     * strings.
     */
    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getCouponQrCode() {
        return couponQrCode;
    }

    public void setCouponQrCode(String couponQrCode) {
        this.couponQrCode = couponQrCode;
    }

    public String getCouponImage() {
        return couponImage;
    }

    public void setCouponImage(String couponImage) {
        this.couponImage = couponImage;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getMarketingMemberId() {
        return marketingMemberId;
    }

    public void setMarketingMemberId(String marketingMemberId) {
        this.marketingMemberId = marketingMemberId;
    }

    /**
     * Starts false for a new coupon and changes only through setIsChecked.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public String getApplyCount() {
        return applyCount;
    }

    /**
     * applyCount is free text. A count chosen through checkedCountPosition is not written here
     * automatically, so callers keep the two consistent.
     */
    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
    }
}
