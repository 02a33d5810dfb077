/*
 * Pairs an area name with an idcode. Both have getters and no setters, so they stay as filled.
 */
package com.jalvevo.wanna.bean.initialize;

import java.io.Serializable;

/**
 * A phone country code.
 */
public class CountryCodeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String areaName;
    private String idcode;

    public String getAreaName() {
        return areaName;
    }

    public String getIdcode() {
        return idcode;
    }
}
