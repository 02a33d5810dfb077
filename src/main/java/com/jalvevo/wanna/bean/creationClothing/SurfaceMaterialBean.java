/*
 * Describes one surface material: identifiers, name, pictures, texture repeat, price, quantity,
 * brand, logo and a link to a detail page. Every field is a string except a boolean flag and a
 * list of picture strings. Each field has a plain getter and setter with no checks, and toString
 * prints all fields on one line.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;
import java.util.List;

public class SurfaceMaterialBean implements Serializable {

    private String uid;
    private String materialName;
    private String pictureDefault;
    private String manufactoryCode;
    private String textureRepeat;
    private String memo;
    /**
     * Quantity and the price below are kept as text. Nothing here parses them, so any number
     * format is left to whoever reads the values.
     */
    private String materialQuantity;
    private String materialPrice;
    /**
     * Defaults to false. It is read with isEntrance() and written with setIsEntrance(boolean).
     */
    private boolean isEntrance;
    private String briefIntroduction;
    private String logo;
    private String briefIntroductionPic;
    private String detailHtmlUrl;
    private String brandId;
    /**
     * May be null. toString prints it with the list's own toString, for example [a.jpg, b.jpg], or
     * the bare word null.
     */
    private List<String> pictures;

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so an unset field prints as uid='null',
        // while isEntrance and pictures are printed bare, as isEntrance=false. The order is not
        // field order: pictures comes between materialQuantity and materialPrice, which matters
        // when matching log output to fields.
        return "SurfaceMaterialBean{" +
                "uid='" + uid + '\'' +
                ", materialName='" + materialName + '\'' +
                ", pictureDefault='" + pictureDefault + '\'' +
                ", manufactoryCode='" + manufactoryCode + '\'' +
                ", textureRepeat='" + textureRepeat + '\'' +
                ", memo='" + memo + '\'' +
                ", materialQuantity='" + materialQuantity + '\'' +
                ", pictures=" + pictures +
                ", materialPrice='" + materialPrice + '\'' +
                ", isEntrance=" + isEntrance +
                ", briefIntroduction='" + briefIntroduction + '\'' +
                ", logo='" + logo + '\'' +
                ", briefIntroductionPic='" + briefIntroductionPic + '\'' +
                ", detailHtmlUrl='" + detailHtmlUrl + '\'' +
                ", brandId='" + brandId + '\'' +
                '}';
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getDetailHtmlUrl() {
        return detailHtmlUrl;
    }

    public void setDetailHtmlUrl(String detailHtmlUrl) {
        this.detailHtmlUrl = detailHtmlUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getPictureDefault() {
        return pictureDefault;
    }

    public void setPictureDefault(String pictureDefault) {
        this.pictureDefault = pictureDefault;
    }

    public String getManufactoryCode() {
        return manufactoryCode;
    }

    public String getTextureRepeat() {
        return textureRepeat;
    }

    public void setTextureRepeat(String textureRepeat) {
        this.textureRepeat = textureRepeat;
    }

    public void setManufactoryCode(String manufactoryCode) {
        this.manufactoryCode = manufactoryCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMaterialQuantity() {
        return materialQuantity;
    }

    public void setMaterialQuantity(String materialQuantity) {
        this.materialQuantity = materialQuantity;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getMaterialPrice() {
        return materialPrice;
    }

    public void setMaterialPrice(String materialPrice) {
        this.materialPrice = materialPrice;
    }

    /**
     * Returns the flag as last set, or false for a new object.
     */
    public boolean isEntrance() {
        return isEntrance;
    }

    public void setIsEntrance(boolean entrance) {
        isEntrance = entrance;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBriefIntroductionPic() {
        return briefIntroductionPic;
    }

    public void setBriefIntroductionPic(String briefIntroductionPic) {
        this.briefIntroductionPic = briefIntroductionPic;
    }
}
