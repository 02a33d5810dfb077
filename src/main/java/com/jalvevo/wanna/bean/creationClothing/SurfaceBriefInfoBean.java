/*
 * Describes one fabric by uid, brand id, brand name and a BigDecimal price, each set and read
 * directly.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A fabric of a surface style: id, brand and price.
 */
public class SurfaceBriefInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String uid;
    private String brandId;
    private String brandName;
    /**
     * BigDecimal keeps the exact decimal price, but equals also compares scale, so 1.0 and 1.00
     * are unequal while compareTo reports them equal.
     */
    private BigDecimal price;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
