/*
 * Records a saved customization that is not yet finished: category, progress stage, material,
 * design, effect image, save time and position choices, plus fields for finished-product
 * customization such as brand, model type, suit id, price, suit info and images. Fields have
 * package-private access, so classes in the same package can read and write them without going
 * through the accessors. Besides the accessors, only toString does any work, building a one-line
 * text of a subset of the fields.
 */
package com.jalvevo.wanna.bean.creationClothing;

import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Discraption: unfinished CreateUnfinishedBean
 */
public class CreateUnfinishedBean implements Serializable{
    /**
     * categoryId is the first value toString prints; like the other reference fields here it has
     * no default, so it stays null until set.
     */
    String categoryId;
    /**品类名称*/
    String categoryName;
    /**定制进度*/
    int creationStage;

    /**面料名称*/
    String materialName;
    /**面料编号*/
    String materialUid;
    /**保存类型*/
    String opusType;
    /**形象照，动态视频录制名称*/
    String opusName;
    /**designID*/
    String designId;
    /**designKind*/
    String designKind;
    /**效果图*/
    String picUrl1;
    /**保存时间*/
    String updateDate;
    /**位置选择*/
    CustomizationItems customizationItems;

    // 成品定制使用字段
    // 品牌id
    String brandId;
    // 版型id
    String modeTypeId;
    //成品内部标识
    String innerCode;
    //成品suitId编号
    String suitId;
    //成品价格
    String price;
    //成品成套信息
    ProductOrderCommitBean.SuiteInfo suitInfo;
    //成品显示图片
    ArrayList<String> suitImgs;
    // 会员id
    String memberId;
    /**
     * styleId and styleName close the fixed part of toString, while innerMaterialType is never
     * printed.
     */
    String styleId;
    String styleName;
    String innerMaterialType;

    public String getInnerMaterialType() {
        return innerMaterialType;
    }

    public void setInnerMaterialType(String innerMaterialType) {
        this.innerMaterialType = innerMaterialType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * creationStage is an int, so a record whose stage was never set reports 0 rather than null.
     */
    public int getCreationStage() {
        return creationStage;
    }

    public void setCreationStage(int creationStage) {
        this.creationStage = creationStage;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialUid() {
        return materialUid;
    }

    public void setMaterialUid(String materialUid) {
        this.materialUid = materialUid;
    }


    public String getOpusType() {
        return opusType;
    }

    public void setOpusType(String opusType) {
        this.opusType = opusType;
    }

    public String getOpusName() {
        return opusName;
    }

    public void setOpusName(String opusName) {
        this.opusName = opusName;
    }

    public String getDesignId() {
        return designId;
    }

    /**
     * The parameter is named designCode but it sets designId, and toString labels the same value
     * designCode.
     */
    public void setDesignId(String designCode) {
        this.designId = designCode;
    }

    public String getDesignKind() {
        return designKind;
    }

    public void setDesignKind(String designKind) {
        this.designKind = designKind;
    }

    public String getPicUrl1() {
        return picUrl1;
    }

    public void setPicUrl1(String picUrl1) {
        this.picUrl1 = picUrl1;
    }


    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public CustomizationItems getCustomizationItems() {
        return customizationItems;
    }

    public void setCustomizationItems(CustomizationItems customizationItems) {
        this.customizationItems = customizationItems;
    }

    @Override
    public String toString() {

        // A StringBuilder is used because the middle section is optional: the fixed fields go in
        // first, then the customization items only when present, then the suit fields.
        StringBuilder sBuilder= new StringBuilder();
        sBuilder.append("CreateUnfinishedBean{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", creationStage=" + creationStage +
                ", materialName='" + materialName + '\'' +
                ", materialUid='" + materialUid + '\'' +
                ", opusType='" + opusType + '\'' +
                ", opusName='" + opusName + '\'' +
                ", designCode='" + designId + '\'' +
                ", designKind='" + designKind + '\'' +
                ", picUrl1='" + picUrl1 + '\'' +
                ", styleId='" + styleId + '\'' +
                ", styleName='" + styleName + '\'');
        // The null check skips a missing customizationItems object instead of dereferencing it.
        // When present, the seven items are joined with no separator and a null item prints as
        // null; for example, item0 "3" and item1 "5" with the rest null give
        // 35nullnullnullnullnull.
        if(customizationItems!= null){
        sBuilder.append(", customizationItems=" + customizationItems.getItem0()+customizationItems.getItem1()+customizationItems.getItem2()+customizationItems.getItem3()
                +customizationItems.getItem4()+customizationItems.getItem5()+customizationItems.getItem6());
        }
                // The suit fields are appended last; brandId, innerCode, suitInfo, suitImgs,
                // memberId, opusId, updateDate and innerMaterialType never appear in the output.
                sBuilder.append(", suitId" + suitId + '\'' +
                ", price" + price + '\'' +
                ", modeTypeId" + modeTypeId + '\'' +
                '}');
        return sBuilder.toString();
    }

    /**内部主键*/
    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }
    public String getInnerCode() {
        return innerCode;
    }

    public void setSuitId(String suitId) {
        this.suitId = suitId;
    }

    public String getSuitId() {
        return suitId;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getSuitImgs.
     */
    public void setSuitImgs(ArrayList<String> suitImgs) {
        this.suitImgs = suitImgs;
    }

    public ArrayList<String> getSuitImgs() {
        return suitImgs;
    }

    /**成品价格*/
    public void setPrice(String price) {
        this.price = price;
    }
    public String getPrice() {
        return price;
    }

    /**品类版型id*/
    public void setModeTypeId(String modeTypeId) {
        this.modeTypeId = modeTypeId;
    }

    public String getModeTypeId() {
        return modeTypeId;
    }

    /** 成品成套信息 */
    public void setSuitInfo(ProductOrderCommitBean.SuiteInfo suitInfo) {
        this.suitInfo = suitInfo;
    }

    public ProductOrderCommitBean.SuiteInfo getSuitInfo() {
        return suitInfo;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setOpusId(String opusId) {
        this.opusId = opusId;
    }

    public String getOpusId() {
        return opusId;
    }

    /**
     * opusId is declared after its accessors, which Java allows, and it is package-private like
     * the other fields.
     */
    String opusId;
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
    public String getUpdateDate() {
        return updateDate;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    public String getMemberId() {
        return memberId;
    }

}
