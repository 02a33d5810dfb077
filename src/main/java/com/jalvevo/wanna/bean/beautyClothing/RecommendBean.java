/*
 * Carries one recommended goods entry: id, name, image reference and sell price, all as strings,
 * plus a suite flag. Nothing is parsed or validated here, so callers convert the price text
 * themselves before any arithmetic.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

/**
 * A recommended goods.
 */
public class RecommendBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String goodsUid;
    private String goodsName;
    private String goodsImage;
    private String goodsSellPrice;
    /**
     * goodsSuiteFlag is kept as raw text, and this class does not check which values it may take.
     */
    private String goodsSuiteFlag;

    public String getGoodsUid() {
        return goodsUid;
    }

    public void setGoodsUid(String goodsUid) {
        this.goodsUid = goodsUid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsSellPrice() {
        return goodsSellPrice;
    }

    public void setGoodsSellPrice(String goodsSellPrice) {
        this.goodsSellPrice = goodsSellPrice;
    }

    public String getGoodsSuiteFlag() {
        return goodsSuiteFlag;
    }

    public void setGoodsSuiteFlag(String goodsSuiteFlag) {
        this.goodsSuiteFlag = goodsSuiteFlag;
    }
}
