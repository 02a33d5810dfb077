/*
 * Response holder for a list of CreationRecommendationItem entries. Each item carries identifying
 * strings for a design, its price as text, and a map from custom position keys to
 * CustomizationInputDetail values. The item only stores what it is given, and nothing here checks
 * that brandId, categoryId, designCode and materialCode match each other.
 */
package com.jalvevo.wanna.bean.payment;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Designs recommended after an order.
 */
public class CreationRecommendationBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CreationRecommendationItem> returnData;

    public List<CreationRecommendationItem> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<CreationRecommendationItem> returnData) {
        this.returnData = returnData;
    }

    public static class CreationRecommendationItem implements Serializable {
        private static final long serialVersionUID = 1L;
        private String uid;
        private String name;
        /**
         * price is text, so any sum across items must parse each value first; a null price fails
         * at that point.
         */
        private String price;
        private String brandId;
        private String categoryId;
        private String designCode;
        private String materialCode;
        private String kind;
        /**
         * Declared as HashMap rather than Map, so the setter accepts only a HashMap or a subclass
         * of it. Because this is a field of a Serializable class, every stored value must itself
         * be serializable, or Java serialization of the item fails.
         */
        private HashMap<String, CustomizationInputDetail> customPositions;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getDesignCode() {
            return designCode;
        }

        public void setDesignCode(String designCode) {
            this.designCode = designCode;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        /**
         * Returns the stored map itself, so entries added or removed through it change this item.
         * It is null until set.
         */
        public HashMap<String, CustomizationInputDetail> getCustomPositions() {
            return customPositions;
        }

        public void setCustomPositions(HashMap<String, CustomizationInputDetail> customPositions) {
            this.customPositions = customPositions;
        }
    }
}
