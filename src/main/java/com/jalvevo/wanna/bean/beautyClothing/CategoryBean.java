/*
 * Forms a category tree in which each node has an id, a name and a list of child nodes of the same
 * type, so a tree of any depth can be walked recursively through getChilds.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;
import java.util.List;

/**
 * A goods category with its sub categories.
 */
public class CategoryBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String puid;
    private String categoryName;
    private List<CategoryBean> childs;

    public String getPuid() {
        return puid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CategoryBean> getChilds() {
        return childs;
    }
}
