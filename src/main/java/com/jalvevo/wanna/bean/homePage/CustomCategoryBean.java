/*
 * Adds a list of categories to RequestBaseBean, and each category carries an id, names in two
 * forms, an image and a list of price ranges. The nesting runs from this bean to a ReturnDataBean
 * list to a PriceRangeBean list. Every level implements Serializable, so the whole tree can be
 * written out in one go.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Custom-made categories with their price ranges.
 */
public class CustomCategoryBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until set, because nothing here creates an empty list, so callers that iterate need a
     * null check first.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String categoryId;
        private String categoryName;
        private String categoryNameEn;
        private String img;
        /**
         * The same PriceRangeBean type backs CustomMadeListData.subdivision, so changing its
         * fields changes both beans.
         */
        private List<PriceRangeBean> priceRange;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryNameEn() {
            return categoryNameEn;
        }

        public void setCategoryNameEn(String categoryNameEn) {
            this.categoryNameEn = categoryNameEn;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<PriceRangeBean> getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(List<PriceRangeBean> priceRange) {
            this.priceRange = priceRange;
        }

        public static class PriceRangeBean implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * desc has no setter, so only deserialization or reflection fills it.
             */
            private String desc;
            /**
             * Price is kept as text rather than a number, so arithmetic needs parsing first, and a
             * plain string sort puts "100" before "20".
             */
            private String price;

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
