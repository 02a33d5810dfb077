/*
 * Holds a search response: a numeric returnCode, a message and a ReturnData payload. ReturnData
 * carries a total, an image URL and a list of Rows. Each row describes one goods hit by id, names,
 * description, image, three price strings and a suite flag. Unlike the neighbouring beans, it is
 * not Serializable.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultBean {

    /**
     * returnCode is a primitive and reads 0 until set, while returnData and returnMsg read null.
     */
    private int returnCode;
    private ReturnData returnData;
    private String returnMsg;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return this.returnCode;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public ReturnData getReturnData() {
        return this.returnData;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getReturnMsg() {
        return this.returnMsg;
    }

    /**
     * ReturnData is an inner class, not a static one, so each instance keeps a hidden reference to
     * its SearchResultBean. It can only be built from an enclosing instance, as outer.new
     * ReturnData(); code that creates it without one will not compile.
     */
    public class ReturnData {
        /**
         * total is stored apart from rows, and nothing here keeps it equal to rows.size().
         */
        private int total;
        private String imageUrl;
        private List<Rows> rows;

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return this.total;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public void setRows(List<Rows> rows) {
            this.rows = rows;
        }

        public List<Rows> getRows() {
            return this.rows;
        }

    }

    /**
     * Rows is likewise an inner class, tied to an enclosing SearchResultBean rather than to the
     * ReturnData that lists it.
     */
    public class Rows {
        private String goodsDescription;
        private String goodsImage;
        private String goodsName;
        private String goodsNameEn;
        /**
         * goodsPrice, goodsSellPrice and originalPrice are three separate text prices; none is
         * computed from another, so any one may be null on its own.
         */
        private String goodsPrice;
        private String goodsSellPrice;
        private String goodsSuiteFlag;
        private String goodsUid;
        private String originalPrice;

        public void setGoodsDescription(String goodsDescription) {
            this.goodsDescription = goodsDescription;
        }

        public String getGoodsDescription() {
            return this.goodsDescription;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsImage() {
            return this.goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return this.goodsName;
        }

        public void setGoodsNameEn(String goodsNameEn) {
            this.goodsNameEn = goodsNameEn;
        }

        public String getGoodsNameEn() {
            return this.goodsNameEn;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsPrice() {
            return this.goodsPrice;
        }

        public void setGoodsSellPrice(String goodsSellPrice) {
            this.goodsSellPrice = goodsSellPrice;
        }

        public String getGoodsSellPrice() {
            return this.goodsSellPrice;
        }

        public void setGoodsSuiteFlag(String goodsSuiteFlag) {
            this.goodsSuiteFlag = goodsSuiteFlag;
        }

        public String getGoodsSuiteFlag() {
            return this.goodsSuiteFlag;
        }

        public void setGoodsUid(String goodsUid) {
            this.goodsUid = goodsUid;
        }

        public String getGoodsUid() {
            return this.goodsUid;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getOriginalPrice() {
            return this.originalPrice;
        }

    }

}
