/*
 * Holds one size as an id and a display name, two strings this class exposes only through getters.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

/**
 * A size of a garment.
 */
public class CySizeBriefInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String sizeId;
    private String sizeName;

    public String getSizeId() {
        return sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }
}
