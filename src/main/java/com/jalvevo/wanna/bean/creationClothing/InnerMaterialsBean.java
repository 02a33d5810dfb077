/*
 * Carries a lining material's factory code, name and picture url as plain strings.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;

/**
 * A lining material.
 */
public class InnerMaterialsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String manufactoryCode;
    private String materialName;
    /**
     * No method here assigns pictureUrl, so it gets a value only through deserialization or
     * reflection, and otherwise the getter returns null.
     */
    private String pictureUrl;

    public String getManufactoryCode() {
        return manufactoryCode;
    }

    public void setManufactoryCode(String manufactoryCode) {
        this.manufactoryCode = manufactoryCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
