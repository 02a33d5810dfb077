/*
 * Groups what one payment covers: an order id, a total and a list of per-item pay information.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * What is paid at once: the order id, its items and the total.
 */
public class UnifiedPayBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderId;
    /**
     * The total is stored as given. Nothing here derives it from payInfoItem, so the two can
     * disagree if they are set separately.
     */
    private BigDecimal totalPrice;
    private List<PayInfoBean> payInfoItem;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<PayInfoBean> getPayInfoItem() {
        return payInfoItem;
    }

    public void setPayInfoItem(List<PayInfoBean> payInfoItem) {
        this.payInfoItem = payInfoItem;
    }
}
