/*
 * Holds the lining picked for a garment as a code, a numeric type and a material name, each set
 * independently through its setter.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

/**
 * Lining chosen for a garment: its code and type.
 */
public class LiningBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    /**
     * Primitive int, so an unset type reads as 0, not null.
     */
    private int type;
    private String materialName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }
}
