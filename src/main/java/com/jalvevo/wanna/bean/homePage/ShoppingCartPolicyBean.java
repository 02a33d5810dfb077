/*
 * Lists the cart promotions on top of RequestBaseBean, where each ReturnData has an id, a name, a
 * description, a BigDecimal price and a list of PolicyDetail rules. A PolicyDetail names a brand
 * id, a category id, a goods count and two BigDecimal values, hpirce and lpirce. PolicyDetail is
 * nested directly in this class, not inside ReturnData, so PreferentialBean refers to it as
 * ShoppingCartPolicyBean.PolicyDetail.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Shopping cart promotions with their rules.
 */
public class ShoppingCartPolicyBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String name;
        private String description;
        /**
         * A missing price stays null rather than zero, so arithmetic on it needs a null check
         * first.
         */
        private BigDecimal price;
        private List<PolicyDetail> detail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public List<PolicyDetail> getDetail() {
            return detail;
        }

        public void setDetail(List<PolicyDetail> detail) {
            this.detail = detail;
        }
    }

    /**
     * Being static and placed outside ReturnData, this class can be used by other beans, as
     * PreferentialBean does, without naming ReturnData.
     */
    public static class PolicyDetail implements Serializable {
        private static final long serialVersionUID = 1L;
        private String brandId;
        private String categoryId;
        /**
         * goodsCount is a primitive int, so an absent value reads as 0 and never as null, unlike
         * the BigDecimal fields beside it.
         */
        private int goodsCount;
        /**
         * hpirce and lpirce have getters only, so they come only from deserialization or
         * reflection and are null otherwise.
         */
        private BigDecimal hpirce;
        private BigDecimal lpirce;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public BigDecimal getHpirce() {
            return hpirce;
        }

        public BigDecimal getLpirce() {
            return lpirce;
        }
    }
}
