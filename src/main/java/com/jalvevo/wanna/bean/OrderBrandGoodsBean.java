/*
 * Groups one order's goods under a single brand for the order list: order number, status, creation
 * time, repair and redo flags, production progress, the brand's goods, an optional suit and one
 * comment reference. The bean has no logic; its accessors pass values through unchanged, and
 * toString prints a subset of the fields. The repair and redo flags are stored as the strings 0
 * and 1 rather than booleans, and both start at 0.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.beautyClothing.OrderCommentBean;

import java.io.Serializable;
import java.util.List;

/**
 * <b>描述：</b>
 * 订单列表 具体品牌下的商品及其他信息 根据品牌分组 相当于一级实体类
 */
public class OrderBrandGoodsBean implements Serializable {

    // 面料编码
    private String materialCode;
    // 创建时间
    private String createTime;
    // 订单号
    private String masterOrderNo;
    // 订单状态
    private String subOrderStatus;
    // 单品推荐单号
    private String salesNo;
    // 是否返厂中 0-不是 1-是
    private String isRepair = "0";
    // 重做单 0-不是  1-是
    private String reDo = "0";
    /**
     * String value with no default, stored separately from completePercent; nothing in this class
     * keeps the two consistent.
     */
    private String complete;
    // 每件成衣整单的ID
    private String salesId;
    // 品牌ID
    private String brandId;
    // 品牌名称
    private String brandName;
    // 制作进度
    private String completePercent;
    // 商品列表
    private List<GoodsBean> goods;
    /**
     * Suit this brand group belongs to, if any; null until setSuit is called.
     */
    private SuitBean suit;
    // 订单评价（各个品牌仅有一条评价信息）
    private OrderCommentBean orderCommentBean;

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMasterOrderNo() {
        return masterOrderNo;
    }

    public void setMasterOrderNo(String masterOrderNo) {
        this.masterOrderNo = masterOrderNo;
    }

    public String getSubOrderStatus() {
        return subOrderStatus;
    }

    public void setSubOrderStatus(String subOrderStatus) {
        this.subOrderStatus = subOrderStatus;
    }

    public String getSalesNo() {
        return salesNo;
    }

    public void setSalesNo(String salesNo) {
        this.salesNo = salesNo;
    }

    /**
     * Returns 0 or 1 by convention and defaults to 0; the setter accepts any string, so other
     * values pass through unchecked.
     */
    public String getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(String isRepair) {
        this.isRepair = isRepair;
    }

    /**
     * Same 0/1 string convention as isRepair, also defaulting to 0.
     */
    public String getReDo() {
        return reDo;
    }

    public void setReDo(String reDo) {
        this.reDo = reDo;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Progress is kept as text, not a number, so callers must parse it before doing any
     * arithmetic.
     */
    public String getCompletePercent() {
        return completePercent;
    }

    public void setCompletePercent(String completePercent) {
        this.completePercent = completePercent;
    }

    public OrderCommentBean getOrderCommentBean() {
        return orderCommentBean;
    }

    public void setOrderCommentBean(OrderCommentBean orderCommentBean) {
        this.orderCommentBean = orderCommentBean;
    }

    /**
     * Returns the stored list itself, so callers that add or remove goods change this bean's
     * contents.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public SuitBean getSuit() {
        return suit;
    }

    public void setSuit(SuitBean suit) {
        this.suit = suit;
    }

    /**
     * Leaves out materialCode, createTime and masterOrderNo. Goods and suit are printed through
     * their own toString. GoodsBean defines none, so each item appears as a class name and hash.
     */
    @Override
    public String toString() {
        return "OrderBrandGoodsBean{" +
                "salesId='" + salesId + '\'' +
                ", salesNo='" + salesNo + '\'' +
                ", completePercent='" + completePercent + '\'' +
                ", brandId='" + brandId + '\'' +
                ", brandName='" + brandName + '\'' +
                ", subOrderStatus='" + subOrderStatus + '\'' +
                ", isRepair='" + isRepair + '\'' +
                ", reDo='" + reDo + '\'' +
                ", complete='" + complete + '\'' +
                ", goods=" + goods +
                ", suit=" + suit +
                ", orderCommentBean=" + orderCommentBean +
                '}';
    }
}
