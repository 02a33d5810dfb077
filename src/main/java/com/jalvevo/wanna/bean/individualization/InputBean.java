/*
 * Holds the details of one item shown before it is added: a category, a replace code and three
 * optional parts, Material, Process and OtherOfflineData. Nothing here ties the category to which
 * part is filled, so a caller must check each part for null itself. Material carries names, brand,
 * introduction text, a picture and a price. Process carries a position, a custom item with its
 * image and price, a description and a manufactory code. OtherOfflineData carries a back length.
 */
package com.jalvevo.wanna.bean.individualization;

import java.io.Serializable;

/**
 * Details of a material, process or offline value shown before it is added.
 */
public class InputBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String category;
    /**
     * replaceCode has a getter but no setter, so code here can only read it.
     */
    private String replaceCode;
    /**
     * Each of the three parts stays null until it is set or filled, and the class does not require
     * any of them.
     */
    private Material material;
    /**
     * Process here is the nested InputBean.Process; inside this class the member type shadows
     * java.lang.Process.
     */
    private Process process;
    private OtherOfflineData otherOfflineData;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getReplaceCode() {
        return replaceCode;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public Process getProcess() {
        return process;
    }

    public OtherOfflineData getOtherOfflineData() {
        return otherOfflineData;
    }

    public void setOtherOfflineData(OtherOfflineData otherOfflineData) {
        this.otherOfflineData = otherOfflineData;
    }

    /**
     * Every Material field has both a getter and a setter, so a caller can fill one completely
     * before passing it to setMaterial.
     */
    public static class Material implements Serializable {
        private static final long serialVersionUID = 1L;
        private String materialCategoryId;
        private String materialName;
        private String manufactoryCode;
        private String brandId;
        private String brandName;
        private String briefIntroduction;
        private String briefIntroductionPic;
        /**
         * price is stored as the text given and must be parsed before it is used as a number.
         */
        private String price;

        public String getMaterialCategoryId() {
            return materialCategoryId;
        }

        public void setMaterialCategoryId(String materialCategoryId) {
            this.materialCategoryId = materialCategoryId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getManufactoryCode() {
            return manufactoryCode;
        }

        public void setManufactoryCode(String manufactoryCode) {
            this.manufactoryCode = manufactoryCode;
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

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public void setBriefIntroduction(String briefIntroduction) {
            this.briefIntroduction = briefIntroduction;
        }

        public String getBriefIntroductionPic() {
            return briefIntroductionPic;
        }

        public void setBriefIntroductionPic(String briefIntroductionPic) {
            this.briefIntroductionPic = briefIntroductionPic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    public static class Process implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * positionId is an int, so an unset position reads as 0 rather than null.
         */
        private int positionId;
        /**
         * customItemName, customImage and desc have getters only and cannot be changed through
         * this class.
         */
        private String customItemName;
        private String customImage;
        /**
         * customPrice, like Material's price, is kept as text.
         */
        private String customPrice;
        private String desc;
        /**
         * manufactoryCode also exists on Material; the two are separate fields and are not kept in
         * step.
         */
        private String manufactoryCode;

        public int getPositionId() {
            return positionId;
        }

        public void setPositionId(int positionId) {
            this.positionId = positionId;
        }

        public String getCustomItemName() {
            return customItemName;
        }

        public String getCustomImage() {
            return customImage;
        }

        public String getCustomPrice() {
            return customPrice;
        }

        public void setCustomPrice(String customPrice) {
            this.customPrice = customPrice;
        }

        public String getDesc() {
            return desc;
        }

        public String getManufactoryCode() {
            return manufactoryCode;
        }

        public void setManufactoryCode(String manufactoryCode) {
            this.manufactoryCode = manufactoryCode;
        }
    }

    public class OtherOfflineData implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * backLength is a String; no unit or range is checked here.
         */
        private String backLength;

        public String getBackLength() {
            return backLength;
        }

        public void setBackLength(String backLength) {
            this.backLength = backLength;
        }
    }
}
