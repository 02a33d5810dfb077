/*
 * Serializable holder of a promotion's id, name, description and price. price is a BigDecimal, so
 * amounts keep exact decimal values such as 0.10 instead of a binary approximation. Callers should
 * compare prices with compareTo, because equals also compares scale.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A promotion applied to an order.
 */
public class DiscountBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String description;
    private BigDecimal price;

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
}
