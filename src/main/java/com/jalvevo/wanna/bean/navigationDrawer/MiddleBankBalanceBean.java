/*
 * Holds one member's wallet summary: a member ID, cash and virtual balances, coupon, voucher and
 * discount counts and amounts, a gift-card value and its times, a certification status and a list
 * of bank cards. Every value except bankCards is a String, so counts and amounts must be parsed by
 * the caller, and an unset field reads as null rather than 0. The class does no computation; each
 * getter returns the last value its setter stored. Unlike DiscountCardBean, it does not implement
 * Serializable.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.util.List;

public class MiddleBankBalanceBean {
    private String memberId;
    private String cashBalance;
    private String virtualCurrency;
    private String discountCount;
    /**
     * vouchersCount and vouchersAmount are set separately, so nothing here checks that an amount
     * agrees with its count.
     */
    private String vouchersCount;
    private String vouchersAmount;

    private String couponTotal;
    private String applicationCouponCount;

    private String applicationDiscount;
    private String recommentCount;
    private String measureRcmd;
    private String giftCardValue;
    private String certificationStatus;
    /**
     * The gift-card start and overdue times are Strings with no format or ordering check, so a
     * start time later than the overdue time is stored as given.
     */
    private String giftCardStartTime;
    private String giftCardOverdueTime;

    /**
     * The list is stored and returned by reference, so changes made through getBankCards alter
     * this bean's list, and getBankCards returns null until setBankCards is called.
     */
    private List<BankCardBean> bankCards;

    public String getGiftCardStartTime() {
        return giftCardStartTime;
    }

    public void setGiftCardStartTime(String giftCardStartTime) {
        this.giftCardStartTime = giftCardStartTime;
    }

    public String getGiftCardOverdueTime() {
        return giftCardOverdueTime;
    }

    public void setGiftCardOverdueTime(String giftCardOverdueTime) {
        this.giftCardOverdueTime = giftCardOverdueTime;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getVouchersAmount() {
        return vouchersAmount;
    }

    public void setVouchersAmount(String vouchersAmount) {
        this.vouchersAmount = vouchersAmount;
    }

    public String getApplicationCouponCount() {
        return applicationCouponCount;
    }

    public void setApplicationCouponCount(String applicationCouponCount) {
        this.applicationCouponCount = applicationCouponCount;
    }

    public String getApplicationDiscount() {
        return applicationDiscount;
    }

    public void setApplicationDiscount(String applicationDiscount) {
        this.applicationDiscount = applicationDiscount;
    }

    public String getVouchersCount() {
        return vouchersCount;
    }

    public void setVouchersCount(String vouchersCount) {
        this.vouchersCount = vouchersCount;
    }

    public String getDiscountCount() {
        return discountCount;
    }

    public void setDiscountCount(String discountCount) {
        this.discountCount = discountCount;
    }

    public String getRecommentCount() {
        return recommentCount;
    }

    public void setRecommentCount(String recommentCount) {
        this.recommentCount = recommentCount;
    }

    public String getVirtualCurrency() {
        return virtualCurrency;
    }

    public void setVirtualCurrency(String virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public List<BankCardBean> getBankCards() {
        return bankCards;
    }

    public void setBankCards(List<BankCardBean> bankCards) {
        this.bankCards = bankCards;
    }

    public String getCouponTotal() {
        return couponTotal;
    }

    public void setCouponTotal(String couponTotal) {
        this.couponTotal = couponTotal;
    }

    public String getGiftCardValue() {
        return giftCardValue;
    }

    public void setGiftCardValue(String giftCardValue) {
        this.giftCardValue = giftCardValue;
    }

    public String getMeasureRcmd() {
        return measureRcmd;
    }

    public void setMeasureRcmd(String measureRcmd) {
        this.measureRcmd = measureRcmd;
    }
}
