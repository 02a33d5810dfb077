/*
 * Describes one suit as an xUtils @Table, Serializable record. Every field is a String except
 * suitScrollPictureUrl, which is a list of picture URLs. It has no logic beyond plain accessors,
 * and SuitsInfo groups instances of it into lists.
 */
package com.jalvevo.wanna.bean.struggler;

import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

@Table
public class SuitItem implements Serializable {
    private String suitId;//套装ID
    private String productType;
    /**
     * isUpOffShielf, isHotSuit and memberGoodsCollect are held as text, so callers compare strings
     * rather than booleans, and any of them reads null until it is set.
     */
    private String isUpOffShielf;
    private String suitName;
    private String suitNameEn;
    /**
     * suitPrice is a String, so it must be parsed before any price arithmetic or numeric
     * comparison.
     */
    private String suitPrice;
    private String suitDescription;
    private String isHotSuit;
    private String styleName;
    private String styleId;
    private String memberGoodsCollect;
    /**
     * The getter and setter pass this list reference straight through without copying, so a caller
     * changing the returned list changes this item too.
     */
    private ArrayList<String> suitScrollPictureUrl;

    public String getMemberGoodsCollect() {
        return memberGoodsCollect;
    }

    public void setMemberGoodsCollect(String memberGoodsCollect) {
        this.memberGoodsCollect = memberGoodsCollect;
    }

    public ArrayList<String> getSuitScrollPictureUrl() {
        return suitScrollPictureUrl;
    }

    public void setSuitScrollPictureUrl(ArrayList<String> suitScrollPictureUrl) {
        this.suitScrollPictureUrl = suitScrollPictureUrl;
    }

    public String getSuitDescription() {
        return suitDescription;
    }

    public void setSuitDescription(String suitDescription) {
        this.suitDescription = suitDescription;
    }

    public String getSuitId() {
        return suitId;
    }

    public void setSuitId(String suitId) {
        this.suitId = suitId;
    }

    public String getSuitNameEn() {
        return suitNameEn;
    }

    public void setSuitNameEn(String suitNameEn) {
        this.suitNameEn = suitNameEn;
    }

    public String getSuitPrice() {
        return suitPrice;
    }

    public void setSuitPrice(String suitPrice) {
        this.suitPrice = suitPrice;
    }

    public String getSuitName() {
        return suitName;
    }

    public void setSuitName(String suitName) {
        this.suitName = suitName;
    }

    public String getIsHotSuit() {
        return isHotSuit;
    }

    public void setIsHotSuit(String isHotSuit) {
        this.isHotSuit = isHotSuit;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getIsUpOffShielf() {
        return isUpOffShielf;
    }

    public void setIsUpOffShielf(String isUpOffShielf) {
        this.isUpOffShielf = isUpOffShielf;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }
}
