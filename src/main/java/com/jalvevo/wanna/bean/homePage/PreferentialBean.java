/*
 * Records one promotion matched in the cart through an id, a name, a brand id, a description, a
 * BigDecimal price, a BigDecimal times and the PolicyDetail rules. It mirrors
 * ShoppingCartPolicyBean.ReturnData and adds brandId and times.
 */
package com.jalvevo.wanna.bean.homePage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A promotion matched in the shopping cart and how many times it applies.
 */
public class PreferentialBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String brandId;
    private String description;
    private BigDecimal price;
    /**
     * times is a BigDecimal rather than an int, so compare it with compareTo, since new
     * BigDecimal("2").equals(new BigDecimal("2.0")) is false.
     */
    private BigDecimal times;
    /**
     * The setter keeps the given list reference, so PolicyDetail objects passed in from the policy
     * bean are shared, not copied.
     */
    private List<ShoppingCartPolicyBean.PolicyDetail> detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTimes() {
        return times;
    }

    public void setTimes(BigDecimal times) {
        this.times = times;
    }

    public List<ShoppingCartPolicyBean.PolicyDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<ShoppingCartPolicyBean.PolicyDetail> detail) {
        this.detail = detail;
    }
}
