/*
 * Serializable holder of a colour's code, value and name, with plain getters and setters.
 * serialVersionUID is fixed at 1, so serialized copies stay readable while the set of fields
 * matches.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

/**
 * Thread colour chosen for a handwork process: its code, value and name.
 */
public class AppointColorCodeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String value;
    private String colorName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
