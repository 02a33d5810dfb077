/*
 * Holds one page of goods as a total count and the rows of that page, together with the category
 * and style the page belongs to; the shared response fields come from RequestBaseBean.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;
import java.util.List;

/**
 * One page of goods of a category (and style, which the request adds).
 */
public class GetGoodsByCategoryBase extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int total;
    private List<BeautifyNormalBean> rows;
    private String categoryId;
    /**
     * The style id is a primitive int, so an unset style reads as 0, while an unset category id is
     * null.
     */
    private int styleId;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BeautifyNormalBean> getRows() {
        return rows;
    }

    public void setRows(List<BeautifyNormalBean> rows) {
        this.rows = rows;
    }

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
}
