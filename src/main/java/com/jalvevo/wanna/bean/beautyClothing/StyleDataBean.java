/*
 * Holds one style entry, an id and its display name, both as strings.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

/**
 * 主导风格、细分风格数据
 */
public class StyleDataBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored instances readable after compatible changes.
     */
    private static final long serialVersionUID = 8900227393963299721L;
    private String goodsStyleId;
    private String styleName;

    public String getGoodsStyleId() {
        return goodsStyleId;
    }

    public void setGoodsStyleId(String goodsStyleId) {
        this.goodsStyleId = goodsStyleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }
}
