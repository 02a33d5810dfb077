/*
 * Pairs an order amount range, kept as text, with the postage charged for it. Postage starts at
 * zero, so it stays non-null unless explicitly set to null.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <b>描述：</b>
 * 商品邮费 实体类
 */
public class PostageBean implements Serializable {

    // 金额范围
    private String amountRange;
    // 邮费
    private BigDecimal postage = BigDecimal.ZERO;

    public String getAmountRange() {
        return amountRange;
    }

    public void setAmountRange(String amountRange) {
        this.amountRange = amountRange;
    }

    public BigDecimal getPostage() {
        return postage;
    }

    public void setPostage(BigDecimal postage) {
        this.postage = postage;
    }
}
