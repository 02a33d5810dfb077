/*
 * Serializable refund record whose header fields sit beside a list of Detail lines, each giving a
 * goods name, count and price as strings. total is stored on its own and nothing here derives it
 * from the lines. A caller wanting their sum must compute it by parsing each line.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;
import java.util.List;

/**
 * A refund with its goods.
 */
public class RefundBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * refundId has no setter, so it is filled only by direct field assignment such as
     * deserialization.
     */
    private String refundId;
    private String refundTime;
    private String orderStatus;
    private String total;
    /**
     * The getter returns this very list, so adding to it changes the refund. It is null until set.
     */
    private List<Detail> detail;

    public String getRefundId() {
        return refundId;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    /**
     * Count and price are text, so a line total needs both parsed first; for example, "2" and
     * "15.50" give 31.00.
     */
    public static class Detail implements Serializable {
        private static final long serialVersionUID = 1L;
        private String goodsName;
        private String goodsCount;
        private String price;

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
    }
}
