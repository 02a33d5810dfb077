/*
 * Describes one custom-made list row by id, two type labels, a url and its price-range
 * subdivisions, all held in plain get/set fields.
 */
package com.jalvevo.wanna.bean.homePage;

import java.io.Serializable;
import java.util.List;

/**
 * A row of the custom-made list.
 */
public class CustomMadeListData implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String typeCn;
    private String typeEn;
    private String url;
    /**
     * Uses CustomCategoryBean's nested PriceRangeBean, so a row can hold the very list taken from
     * a category's priceRange. Once that reference is shared, edits made through either bean show
     * in the other.
     */
    private List<CustomCategoryBean.ReturnDataBean.PriceRangeBean> subdivision;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeCn() {
        return typeCn;
    }

    public void setTypeCn(String typeCn) {
        this.typeCn = typeCn;
    }

    public String getTypeEn() {
        return typeEn;
    }

    public void setTypeEn(String typeEn) {
        this.typeEn = typeEn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<CustomCategoryBean.ReturnDataBean.PriceRangeBean> getSubdivision() {
        return subdivision;
    }

    public void setSubdivision(List<CustomCategoryBean.ReturnDataBean.PriceRangeBean> subdivision) {
        this.subdivision = subdivision;
    }
}
