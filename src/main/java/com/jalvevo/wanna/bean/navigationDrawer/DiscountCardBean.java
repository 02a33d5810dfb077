/*
 * Wraps a discount-card result as a return code, a message and a list of DiscountCardList groups.
 * Each group pairs a brand ID and a total String with its own list of DiscountCard entries. Data
 * runs from the outer bean through returnData into each group's discountCardList, so reaching a
 * single card takes two list lookups. The outer class and both nested classes implement
 * Serializable, and every accessor only stores or returns a field.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DiscountCardBean implements Serializable{

    private String returnCode;
    private String returnMsg;
    private List<DiscountCardList> returnData;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public List<DiscountCardList> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<DiscountCardList> returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested, so unlike an inner class it can be built without an enclosing
     * DiscountCardBean instance.
     */
    public static class DiscountCardList implements Serializable{

        /**
         * total is a String set on its own and is not computed from discountCardList, so nothing
         * here makes it equal to the list size.
         */
        private String total;
        private String brandId;
        private List<DiscountCard> discountCardList;


        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public List<DiscountCard> getDiscountCardList() {
            return discountCardList;
        }

        /**
         * Stores the given list as discountCardList even though the parameter is named resultData,
         * and the getter returns that same reference.
         */
        public void setDiscountCardList(List<DiscountCard> resultData) {
            this.discountCardList = resultData;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    public static class DiscountCard implements Serializable{

        private String discountCardId;
        /**
         * Type, applied value, state and count are ints that read as 0 when never set, so a 0 here
         * cannot mark a missing value.
         */
        private int discountCardType;
        private String appliedCategory;
        private int appliedValue;
        /**
         * The validity bounds are doubles, not Strings like receiveTime. A whole number stays
         * exact in a double only up to 2^53 (9007199254740992), so larger integer values can lose
         * their last digits.
         */
        private double validFrom;
        private double validTo;
        private String receiveTime;
        private int discountCardState;
        /**
         * Unlike the int fields, this BigDecimal defaults to null, so a caller needs a null check
         * before doing arithmetic with getDiscountCardPercent.
         */
        private BigDecimal discountCardPercent;
        private int discountCount;
        private String discountNo;
        private String discountQrCode;
        private String discountImage;
        private String discountUrl;
        private String marketingMemberId;

        public String getDiscountCardId() {
            return discountCardId;
        }

        public void setDiscountCardId(String discountCardId) {
            this.discountCardId = discountCardId;
        }

        public int getDiscountCardType() {
            return discountCardType;
        }

        public void setDiscountCardType(int discountCardType) {
            this.discountCardType = discountCardType;
        }

        public String getAppliedCategory() {
            return appliedCategory;
        }

        public void setAppliedCategory(String appliedCategory) {
            this.appliedCategory = appliedCategory;
        }

        public int getAppliedValue() {
            return appliedValue;
        }

        public void setAppliedValue(int appliedValue) {
            this.appliedValue = appliedValue;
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

        public int getDiscountCardState() {
            return discountCardState;
        }

        public void setDiscountCardState(int discountCardState) {
            this.discountCardState = discountCardState;
        }

        public BigDecimal getDiscountCardPercent() {
            return discountCardPercent;
        }

        public void setDiscountCardPercent(BigDecimal discountCardPercent) {
            this.discountCardPercent = discountCardPercent;
        }

        public int getDiscountCount() {
            return discountCount;
        }

        public void setDiscountCount(int discountCount) {
            this.discountCount = discountCount;
        }

        public String getDiscountNo() {
            return discountNo;
        }

        public void setDiscountNo(String discountNo) {
            this.discountNo = discountNo;
        }

        public String getDiscountQrCode() {
            return discountQrCode;
        }

        public void setDiscountQrCode(String discountQrCode) {
            this.discountQrCode = discountQrCode;
        }

        public String getDiscountImage() {
            return discountImage;
        }

        public void setDiscountImage(String discountImage) {
            this.discountImage = discountImage;
        }

        public String getDiscountUrl() {
            return discountUrl;
        }

        public void setDiscountUrl(String discountUrl) {
            this.discountUrl = discountUrl;
        }

        public String getMarketingMemberId() {
            return marketingMemberId;
        }

        public void setMarketingMemberId(String marketingMemberId) {
            this.marketingMemberId = marketingMemberId;
        }
    }
}
