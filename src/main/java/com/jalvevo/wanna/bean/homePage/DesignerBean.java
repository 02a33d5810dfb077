/*
 * Holds a designer's names, description, two image references and the designed suits as
 * LargeBeautifyBean entries.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.LargeBeautifyBean;

import java.io.Serializable;
import java.util.List;

/**
 * A designer with the suits designed.
 */
public class DesignerBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Only suits has a setter, so the five string fields are filled only by deserialization or
     * reflection and are read through getters.
     */
    private String designerNameCn;
    private String designerNameEn;
    private String designerDesc;
    private String designerUrl;
    private String designerBg;
    /**
     * Serializing a designer also serializes every suit in this list, so each element must be
     * serializable at runtime.
     */
    private List<LargeBeautifyBean> suits;

    public String getDesignerNameCn() {
        return designerNameCn;
    }

    public String getDesignerNameEn() {
        return designerNameEn;
    }

    public String getDesignerDesc() {
        return designerDesc;
    }

    public String getDesignerUrl() {
        return designerUrl;
    }

    public String getDesignerBg() {
        return designerBg;
    }

    public List<LargeBeautifyBean> getSuits() {
        return suits;
    }

    public void setSuits(List<LargeBeautifyBean> suits) {
        this.suits = suits;
    }
}
