/*
 * Records a failure reason keyed by category id and style id, the same pair GetGoodsByCategoryBase
 * carries, so a caller can tell which page failed.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

/**
 * Why the goods page of a category (and style) could not be loaded.
 */
public class GoodsListErrReason implements Serializable {
    private static final long serialVersionUID = 1L;
    private String categoryId;
    /**
     * Primitive int, so a missing style reads as 0.
     */
    private int styleId;
    private String reason;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
