/*
 * Carries what is needed to share a goods item: its id or design code, material code, suit flag,
 * designer code, shirt kind, category id, and a map from component positions to style ids. All
 * values are strings and stay null until set.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 分享数据
 */
public class ShareInfoBean implements Serializable {

    private String goodsId;// GoodsID或DesignCode
    private String materialCode;// 材质Code
    /**
     * The suit flag is text, so test it with equals against "0" or "1".
     */
    private String suitFlag;// 是否是套装：0：零售，1：套装
    private String designCode;// 设计师Code
    private String shirtKind;// 衫款式
    private String categoryId;
    /**
     * Declared as HashMap rather than Map so that the field type itself is Serializable. The
     * setter stores the map as passed, without copying it.
     */
    private HashMap<String, String> componentInfo;// 商品部位和款式id集合

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSuitFlag() {
        return suitFlag;
    }

    public void setSuitFlag(String suitFlag) {
        this.suitFlag = suitFlag;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getDesignCode() {
        return designCode;
    }

    public void setDesignCode(String designCode) {
        this.designCode = designCode;
    }

    public String getShirtKind() {
        return shirtKind;
    }

    public void setShirtKind(String shirtKind) {
        this.shirtKind = shirtKind;
    }

    public HashMap<String, String> getComponentInfo() {
        return componentInfo;
    }

    public void setComponentInfo(HashMap<String, String> componentInfo) {
        this.componentInfo = componentInfo;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
