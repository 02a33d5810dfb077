/*
 * Holds one extra size entry as a plain id and value pair of strings, filled either through the
 * two-argument constructor or through the setters.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

/**
 * One extra size of a garment (e.g. sleeve length) as id and value.
 */
public class GoodsSizeExtendedBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String value;

    /**
     * Leaves both fields null, so an instance can be built empty and filled field by field.
     */
    public GoodsSizeExtendedBean() {
    }

    public GoodsSizeExtendedBean(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
