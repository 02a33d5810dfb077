/*
 * Holds a page of results as a total count and a list of LargeBeautifyBean rows, with the shared
 * response fields inherited from RequestBaseBean.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;
import java.util.List;

/**
 * One page of suits.
 */
public class GetLargeBase extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Primitive int, so an unset total reads as 0.
     */
    private int total;
    private List<LargeBeautifyBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LargeBeautifyBean> getRows() {
        return rows;
    }

    public void setRows(List<LargeBeautifyBean> rows) {
        this.rows = rows;
    }
}
