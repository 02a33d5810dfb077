/*
 * Holds the fabric picked for a garment: its id, name and code, plus the id and name of the brand
 * it belongs to, each a separate string with its own setter.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

/**
 * Fabric chosen for a garment.
 */
public class MaterialBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Id, name and code are independent fields; nothing here keeps them in step, so changing one
     * does not update the others.
     */
    private String materialId;
    private String materialName;
    private String materialCode;
    private String brandId;
    private String brandName;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
