/*
 * Holds a suit style response in three layers. The outer bean carries returnCode, returnMsg and a
 * ReturnData. ReturnData adds the style's description and image and a GoodsList. GoodsList pairs a
 * total with the Rows list, where each entry describes one goods item by id, names, description,
 * image, prices and a suite flag. To reach a row, call getReturnData().getGoodsList().getRows()
 * and check each step for null, since every object field starts null.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;
import java.util.List;

public class SuitStyleBean implements Serializable {
    /**
     * returnCode reads 0 until set.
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
     * Static, so a ReturnData can be created and serialized on its own, without an enclosing
     * SuitStyleBean.
     */
    public static class ReturnData implements Serializable {
        private String styleDescription;
        private String styleImage;
        private GoodsList goodsList;

        public String getStyleImage() {
            return styleImage;
        }

        public void setStyleImage(String styleImage) {
            this.styleImage = styleImage;
        }

        public String getStyleDescription() {
            return styleDescription;
        }

        public void setStyleDescription(String styleDescription) {
            this.styleDescription = styleDescription;
        }

        public GoodsList getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(GoodsList goodsList) {
            this.goodsList = goodsList;
        }
    }

    /**
     * Also static. total is stored apart from rows and is not checked against rows.size().
     */
    public static class GoodsList implements Serializable {
        private List<Rows> rows;
        private int total;

        public void setRows(List<Rows> rows) {
            this.rows = rows;
        }

        public List<Rows> getRows() {
            return this.rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return this.total;
        }

    }


    /**
     * Unlike the other two nested classes, Rows is an inner class, so it is created as outer.new
     * Rows() and keeps a hidden reference to a SuitStyleBean. Serializing a Rows therefore writes
     * that enclosing bean and all its fields too. This works only because SuitStyleBean is
     * Serializable.
     */
    public class Rows implements Serializable {
        private String goodsDescription;
        private String goodsImage;
        private String goodsName;
        private String goodsNameEn;
        /**
         * The three price fields are independent strings; parse them before comparing, and expect
         * any one of them to be null.
         */
        private String goodsPrice;
        private String goodsSellPrice;
        /**
         * goodsSuiteFlag is text as well, so compare it with equals.
         */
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
