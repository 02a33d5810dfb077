/*
 * Serializable record of one in-store order. OfflineFragment fills a list of these from the
 * server's JSON with Gson. All values are Strings, and several have only getters.
 */
package com.jalvevo.wanna.bean.struggler;

import java.io.Serializable;

/**
 * An order made in a store.
 */
public class OfflineOrderBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderNo;
    /**
     * There is no setter for this field or for category, fabric, amount and order price. Only
     * Gson's field-level filling, or deserialization, gives them values.
     */
    private String cusname;
    private String goodsName;
    private String categoryCode;
    private String fabricCode;
    private String processCode;
    /**
     * amount and orderPrice are kept as received text; nothing here parses or formats them.
     */
    private String amount;
    private String orderPrice;
    private String orderStatus;
    /**
     * Times are plain Strings in whatever format the server sends, and no parsing happens here.
     */
    private String createTime;
    private String deliveryTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCusname() {
        return cusname;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getFabricCode() {
        return fabricCode;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
