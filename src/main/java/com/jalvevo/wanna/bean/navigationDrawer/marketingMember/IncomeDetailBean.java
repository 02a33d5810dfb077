/*
 * Serializable record of one earning: the member's name, phone and icon, the order time and
 * amount, the commission amount and channel, a tax deduction and an optional nested
 * DiscountDetail. Amounts are strings and nothing here relates them; for example, the commission
 * is not computed from the order amount.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

import java.io.Serializable;

/**
 * A commission earned by a marketing member.
 */
public class IncomeDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String memberName;
    private String memberPhone;
    private String icon;
    private String orderTime;
    private String orderAmount;
    private String commissionAmount;
    private String commissionChannel;
    private String taxDeduction;
    /**
     * Null when no discount came with the record, so callers must check it before calling
     * getDicountValue().
     */
    private DiscountDetail discountDetail;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * memberPhone and every field from orderAmount onward have getters only, so only direct field
     * filling such as deserialization sets them.
     */
    public String getMemberPhone() {
        return memberPhone;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getCommissionChannel() {
        return commissionChannel;
    }

    public String getTaxDeduction() {
        return taxDeduction;
    }

    public DiscountDetail getDiscountDetail() {
        return discountDetail;
    }

    public static class DiscountDetail implements Serializable {
        private static final long serialVersionUID = 1L;
        private String dicountValue;

        public String getDicountValue() {
            return dicountValue;
        }
    }
}
