/*
 * Describes one listed order: its identifiers, brand, money amounts, creation time, status, the
 * payment and a list of per-brand orders. It only stores values. None of the amounts are computed
 * or checked against each other here, so the goods total, postage, wallet balance and total price
 * arrive already consistent or not at all.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * An order as listed: its brand orders, prices, payment and state.
 */
public class MasterOrderBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String masterOrderId;
    private String masterOrderNo;
    private String brandId;
    private String brandName;
    /**
     * The goods count is kept as a String, not a number, so any arithmetic on it needs parsing
     * first.
     */
    private String goodsSum;
    /**
     * Money fields use BigDecimal so decimal amounts stay exact; compare them with compareTo,
     * because equals also compares scale, so 10.0 and 10.00 are not equal.
     */
    private BigDecimal goodsTotalPrice;
    private BigDecimal postage;
    /**
     * The time is an unparsed string in whatever format was supplied.
     */
    private String createTime;
    private BigDecimal walletBalance;
    private String orderStatus;
    private BigDecimal totalPrice;
    private PaymentBean payment;
    /**
     * Each element is an OrderBrandGoodsBean. The getter returns the stored list itself, not a
     * copy, so changes made through it alter this order.
     */
    private List<OrderBrandGoodsBean> orderList;

    public String getMasterOrderId() {
        return masterOrderId;
    }

    public void setMasterOrderId(String masterOrderId) {
        this.masterOrderId = masterOrderId;
    }

    public String getMasterOrderNo() {
        return masterOrderNo;
    }

    public void setMasterOrderNo(String masterOrderNo) {
        this.masterOrderNo = masterOrderNo;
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

    public String getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsSum(String goodsSum) {
        this.goodsSum = goodsSum;
    }

    public BigDecimal getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(BigDecimal goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public BigDecimal getPostage() {
        return postage;
    }

    public void setPostage(BigDecimal postage) {
        this.postage = postage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(BigDecimal walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public List<OrderBrandGoodsBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderBrandGoodsBean> orderList) {
        this.orderList = orderList;
    }
}
