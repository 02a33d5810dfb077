/*
 * Flat serializable record of an order's contact, address, payment, goods, picture and size
 * fields, plus one nested Customization block. Every value, counts and amounts included, is a
 * String, so any arithmetic or validation must parse it elsewhere; this class only stores and
 * returns what it is given. Each field has a plain getter and setter with no link between fields,
 * so they can be filled in any order and any of them may stay null.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;

/**
 * Order as submitted from an older order.
 */
public class OrderCommitBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * userName and userTel are held as given; no format check is applied.
     */
    private String userName;
    private String userTel;
    /**
     * province, city, suburb and addressDetail are separate strings. Nothing here joins them into
     * one address, so a reader needing the full address must assemble it.
     */
    private String province;
    private String city;
    private String suburb;
    private String addressDetail;
    /**
     * virtualCurrency and myWallet hold amounts as text. A null or empty value is not turned into
     * zero here.
     */
    private String virtualCurrency;
    private String myWallet;
    /**
     * goodsCount is a String, so "2" must be parsed before use as a number. A non-numeric value
     * fails only at that point.
     */
    private String goodsCount;
    private String goodsName;
    private String goodsTypeId;
    private String materialCategoryId;
    /**
     * Exactly four picture slots exist, and unused slots simply stay null.
     */
    private String picUrl1;
    private String picUrl2;
    private String picUrl3;
    private String picUrl4;
    /**
     * size stands apart from the two pairs that follow: size1 with size1Name and size2 with
     * size2Name, each value beside its label. Setting one half of a pair does not set the other.
     */
    private String size;
    private String size1;
    private String size1Name;
    private String size2;
    private String size2Name;
    /**
     * Null until setCustomization is called. The getter returns the same object, so edits made
     * through it change this order.
     */
    private Customization customization;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getVirtualCurrency() {
        return virtualCurrency;
    }

    public void setVirtualCurrency(String virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
    }

    public String getMyWallet() {
        return myWallet;
    }

    public void setMyWallet(String myWallet) {
        this.myWallet = myWallet;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getMaterialCategoryId() {
        return materialCategoryId;
    }

    public void setMaterialCategoryId(String materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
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

    public Customization getCustomization() {
        return customization;
    }

    public void setCustomization(Customization customization) {
        this.customization = customization;
    }

    /**
     * Four string fields with free getters and setters. Like the outer class it only holds values,
     * and because it is Serializable it is written along with the order.
     */
    public static class Customization implements Serializable {
        private static final long serialVersionUID = 1L;
        private String categories;
        private String kind;
        private String orderProcess;
        private String measureInfo;

        public String getCategories() {
            return categories;
        }

        public void setCategories(String categories) {
            this.categories = categories;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getOrderProcess() {
            return orderProcess;
        }

        public void setOrderProcess(String orderProcess) {
            this.orderProcess = orderProcess;
        }

        public String getMeasureInfo() {
            return measureInfo;
        }

        public void setMeasureInfo(String measureInfo) {
            this.measureInfo = measureInfo;
        }
    }
}
