/*
 * Carries one category's id, name and picture URL as strings. pictureUrl has only a getter, so
 * reflection or deserialization writes it, not callers.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;

/**
 * A category of the create page.
 */
public class CreateCategoryItemBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String categoryId;
    private String categoryName;
    private String pictureUrl;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
