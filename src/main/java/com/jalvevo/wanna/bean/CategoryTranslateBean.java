/*
 * Serializable holder of a category's id, name and isSuit flag, all strings with getters and
 * setters. isSuit is kept as text, so callers compare its string value rather than a boolean.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

/**
 * A category shown in the top list of the classes page: id, name and whether it is a suit.
 */
public class CategoryTranslateBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String isSuit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsSuit() {
        return isSuit;
    }

    public void setIsSuit(String isSuit) {
        this.isSuit = isSuit;
    }
}
