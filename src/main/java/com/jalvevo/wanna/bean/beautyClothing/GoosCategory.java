/*
 * Pairs a category's id with its name as two independent strings; unlike CategoryBean it holds no
 * children, so it cannot form a tree.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

/**
 * Category of a goods.
 */
public class GoosCategory implements Serializable {
    private static final long serialVersionUID = 1L;
    private String categoryId;
    private String categoryName;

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
}
