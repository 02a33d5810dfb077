/*
 * Describes one position offered for a category as a category name, a location code with its
 * display name, and a support type.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

/**
 * An embroidery or name-tag position offered for a category.
 */
public class CategoriesBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The category is carried by name only, with no id.
     */
    private String categoryName;
    private String locationCode;
    private String locationName;
    /**
     * The support type is a string, not an enum, so any value is accepted; no value is checked
     * here.
     */
    private String support_type;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getSupport_type() {
        return support_type;
    }

    public void setSupport_type(String support_type) {
        this.support_type = support_type;
    }
}
