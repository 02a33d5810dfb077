/*
 * Serializable red-packet coupon record: identifiers, type and state codes as ints, the applied
 * category and its name, a validity window as two doubles, an amount as BigDecimal, a count still
 * to be claimed, and image, URL and QR-code strings. It is the element type of CouponList and
 * CouponPushReturnData, and toString prints every field.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;
import java.math.BigDecimal;

//红包实体类
public class Bonus implements Serializable {
    //红包ID
    private String couponId;
    //红包类型
    private int couponType;
    //红包适用品类
    private String appliedCategory;
    /**
     * Start of the validity window, paired with validTo and stored as a double; toString prints a
     * large whole number in scientific form, e.g. 1500000000000 shows as 1.5E12.
     */
    private double validFrom;
    //红包有效期至
    private double validTo;
    //红包获取时间
    private String receiveTime;
    //红包状态
    private int couponState;
    //红包金额
    private BigDecimal couponValue;
    //待提取红包数量
    private int couponCount;
    //领取待提取的红包编号
    private String couponNo;
    //红包二维码ID
    private String couponQrCode;
    //红包图片
    private String couponImage;
    //红包URL
    private String couponUrl;
    private String marketingMemberId;
    /**
     * An int amount kept apart from couponValue: it holds only whole numbers, while couponValue,
     * as a BigDecimal, keeps fractional digits such as 5.50.
     */
    private int appliedValue;
    /**
     * Display name that goes with appliedCategory; the two are set separately, and nothing here
     * keeps them consistent.
     */
    private String appliedCategoryName;

    public String getAppliedCategoryName() {
        return appliedCategoryName;
    }

    public void setAppliedCategoryName(String appliedCategoryName) {
        this.appliedCategoryName = appliedCategoryName;
    }

    public int getAppliedValue() {
        return appliedValue;
    }

    public void setAppliedValue(int appliedValue) {
        this.appliedValue = appliedValue;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getAppliedCategory() {
        return appliedCategory;
    }

    public void setAppliedCategory(String appliedCategory) {
        this.appliedCategory = appliedCategory;
    }

    public double getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(double validFrom) {
        this.validFrom = validFrom;
    }

    public double getValidTo() {
        return validTo;
    }

    public void setValidTo(double validTo) {
        this.validTo = validTo;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    /**
     * An int state code; this class defines no constants for its values, so their meaning lives
     * with the caller.
     */
    public int getCouponState() {
        return couponState;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    /**
     * Null until set; compare amounts with compareTo, because BigDecimal.equals also compares
     * scale, so 5.0 and 5.00 are not equal under equals.
     */
    public BigDecimal getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(BigDecimal couponValue) {
        this.couponValue = couponValue;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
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
     * Prints every field on one line, quoting the string fields and printing unset ones as null;
     * appliedValue appears next to appliedCategory rather than in declaration order.
     */
    @Override
    public String toString() {
        return "Bonus{" +
                "couponId='" + couponId + '\'' +
                ", couponType=" + couponType +
                ", appliedCategory='" + appliedCategory + '\'' +
                ", appliedValue=" + appliedValue +
                ", validFrom=" + validFrom +
                ", validTo=" + validTo +
                ", receiveTime='" + receiveTime + '\'' +
                ", couponState=" + couponState +
                ", couponValue=" + couponValue +
                ", couponCount=" + couponCount +
                ", couponNo='" + couponNo + '\'' +
                ", couponQrCode='" + couponQrCode + '\'' +
                ", couponImage='" + couponImage + '\'' +
                ", couponUrl='" + couponUrl + '\'' +
                ", marketingMemberId='" + marketingMemberId + '\'' +
                ", appliedCategoryName='" + appliedCategoryName + '\'' +
                '}';
    }
}
