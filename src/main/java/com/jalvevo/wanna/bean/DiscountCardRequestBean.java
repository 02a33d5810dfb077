/*
 * Request bean nesting a list of BrandGoods. Each BrandGoods holds a brand id, a total price and
 * its Goods list, and each Goods carries an activity, category, goods and material id with its own
 * price. All prices are BigDecimal, giving exact decimal amounts. Nothing here checks that
 * totalPrice equals the sum of the goods prices, so whoever fills the request must keep them in
 * step.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Request for the discount cards usable on an order: the goods of each brand with their prices.
 */
public class DiscountCardRequestBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<BrandGoods> brandGoods;

    public List<BrandGoods> getBrandGoods() {
        return brandGoods;
    }

    public void setBrandGoods(List<BrandGoods> brandGoods) {
        this.brandGoods = brandGoods;
    }

    public static class BrandGoods implements Serializable {
        private static final long serialVersionUID = 1L;
        private String brandId;
        /**
         * For goods priced 100.00 and 50.50, the caller would set 150.50 here; this class never
         * computes it.
         */
        private BigDecimal totalPrice;
        private List<Goods> goods;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(BigDecimal totalPrice) {
            this.totalPrice = totalPrice;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }
    }

    public static class Goods implements Serializable {
        private static final long serialVersionUID = 1L;
        private String activityId;
        private String categoryId;
        private String goodsId;
        private String materialId;
        /**
         * The price of this single goods item, set independently of the owning BrandGoods total.
         */
        private BigDecimal goodsPrice;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }
    }
}
