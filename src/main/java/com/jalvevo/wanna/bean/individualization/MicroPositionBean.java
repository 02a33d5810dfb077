/*
 * An embroidery position given by a code, a name and an image. Every field has a getter and a
 * setter, and nothing is checked or derived.
 */
package com.jalvevo.wanna.bean.individualization;

import java.io.Serializable;

/**
 * An embroidery position of the micro customization.
 */
public class MicroPositionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * positionCode is free text; no format or uniqueness is enforced here.
     */
    private String positionCode;
    private String positionName;
    private String positionImage;

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionImage() {
        return positionImage;
    }

    public void setPositionImage(String positionImage) {
        this.positionImage = positionImage;
    }
}
