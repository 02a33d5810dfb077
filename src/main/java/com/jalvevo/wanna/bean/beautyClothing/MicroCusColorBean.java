/*
 * Links a goods id to one colour option: the colour's name, a colour picture URL and a goods
 * picture URL.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

/**
 * A colour of a goods with its picture.
 */
public class MicroCusColorBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The goods id is stored per colour, so a list of these can point different colours at
     * different goods.
     */
    private String goodsId;
    private String colorName;
    private String colorPictureurl;
    private String goodsPicture;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorPictureurl() {
        return colorPictureurl;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }
}
