/*
 * Mutable, serializable record for one goods line of a struggler order. Every value, the count and
 * the price included, is a String with a plain getter and setter. Nothing is parsed, checked or
 * defaulted here, so an unset field reads back as null.
 */
package com.jalvevo.wanna.bean.struggler;

import java.io.Serializable;

/**
 * A goods of a struggler order.
 */
public class GoodsInfo implements Serializable {
    /**
     * Fixed at 1 so that Java serialization accepts instances written with this class layout.
     * Changing it makes reading objects serialized earlier fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String orderType;
    /**
     * Has the same field name as SuiteInfo.suiteId, but neither class checks that the two values
     * agree.
     */
    private String suiteId;
    private String remark;
    private String goodsCode;
    private String goodsTypeId;
    private String goodsName;
    /**
     * Kept as text. A caller that needs a number must parse it and handle null or non-numeric
     * input itself, because the setter stores whatever it is given.
     */
    private String goodsCount;
    /**
     * Also text, so no decimal precision is applied here. LapelBean, by contrast, holds its price
     * as a BigDecimal.
     */
    private String price;
    private String materialCategoryId;
    private String materialCategoryName;
    /**
     * Only an id is stored; no measurement values are held in this object.
     */
    private String bodyMeasurementPersonId;
    private String versionStyle;
    private String size;
    /**
     * size1 and size2 each have a separate name field. The setters do not keep a value and its
     * name in step, so callers have to set both.
     */
    private String size1;
    private String size1Name;
    private String size2;
    private String size2Name;
    /**
     * Four fixed picture slots are used instead of a list, and slots that are not used stay null.
     */
    private String picUrl1;
    private String picUrl2;
    private String picUrl3;
    private String picUrl4;
    /**
     * Stored as one opaque String; any structure inside it is up to whoever sets and reads it.
     */
    private String customization;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSuiteId() {
        return suiteId;
    }

    public void setSuiteId(String suiteId) {
        this.suiteId = suiteId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMaterialCategoryId() {
        return materialCategoryId;
    }

    public void setMaterialCategoryId(String materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    public String getMaterialCategoryName() {
        return materialCategoryName;
    }

    public void setMaterialCategoryName(String materialCategoryName) {
        this.materialCategoryName = materialCategoryName;
    }

    public String getBodyMeasurementPersonId() {
        return bodyMeasurementPersonId;
    }

    public void setBodyMeasurementPersonId(String bodyMeasurementPersonId) {
        this.bodyMeasurementPersonId = bodyMeasurementPersonId;
    }

    public String getVersionStyle() {
        return versionStyle;
    }

    public void setVersionStyle(String versionStyle) {
        this.versionStyle = versionStyle;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize1() {
        return size1;
    }

    public void setSize1(String size1) {
        this.size1 = size1;
    }

    public String getSize1Name() {
        return size1Name;
    }

    public void setSize1Name(String size1Name) {
        this.size1Name = size1Name;
    }

    public String getSize2() {
        return size2;
    }

    public void setSize2(String size2) {
        this.size2 = size2;
    }

    public String getSize2Name() {
        return size2Name;
    }

    public void setSize2Name(String size2Name) {
        this.size2Name = size2Name;
    }

    public String getPicUrl1() {
        return picUrl1;
    }

    public void setPicUrl1(String picUrl1) {
        this.picUrl1 = picUrl1;
    }

    public String getPicUrl2() {
        return picUrl2;
    }

    public void setPicUrl2(String picUrl2) {
        this.picUrl2 = picUrl2;
    }

    public String getPicUrl3() {
        return picUrl3;
    }

    public void setPicUrl3(String picUrl3) {
        this.picUrl3 = picUrl3;
    }

    public String getPicUrl4() {
        return picUrl4;
    }

    public void setPicUrl4(String picUrl4) {
        this.picUrl4 = picUrl4;
    }

    public String getCustomization() {
        return customization;
    }

    public void setCustomization(String customization) {
        this.customization = customization;
    }
}
