/*
 * Pairs a brand's id with its display name; both are plain strings set independently, so nothing
 * keeps them matching, and either may be null until set.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

/**
 * A brand of a goods.
 */
public class BrandInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String brandId;
    private String brandName;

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
}
