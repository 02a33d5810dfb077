/*
 * Models the response that feeds the side navigation drawer: a return code and message wrap a data
 * object, whose drawerItems list holds the top-level categories. Each category carries an
 * attribute list that acts as its second level. Data flows strictly downward from
 * NavigationCategoryBean to ReturnDataBean, then to DrawerItemsBean, then to Subcategories, with
 * nothing but plain accessors on the way. Each nested list or object stays null until its setter
 * is called.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.util.List;

// 侧边导航栏 改版 分类实体类
public class NavigationCategoryBean implements Serializable {

    private static final long serialVersionUID = -1249773921549018919L;

    // 响应码
    private int returnCode;
    // 返回详细信息
    private String returnMsg;
    // returnData字段最外层对象
    private ReturnDataBean returnData;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    // returnData字段最外层对象
    public static class ReturnDataBean implements Serializable {
        private static final long serialVersionUID = 887119155050873963L;
        /**
         * Ordered list of top-level drawer entries; null until set.
         */
        private List<DrawerItemsBean> drawerItems;

        public List<DrawerItemsBean> getDrawerItems() {
            return drawerItems;
        }

        public void setDrawerItems(List<DrawerItemsBean> drawerItems) {
            this.drawerItems = drawerItems;
        }
    }

    // 侧边栏分类项
    public static class DrawerItemsBean implements Serializable {

        private static final long serialVersionUID = 522870147832067511L;
        // 属性列表
        private List<Subcategories> attributeList;
        // 分类图标
        private String categoryIcon;
        // 分类id（单品，主题，服装等）
        private String categoryId;
        // 分类名称（中文）
        private String categoryName;
        // 分类名称（英文）
        private String categoryNameEn;
        // 是否是套装
        private String isSuit;

        public String getCategoryIcon() {
            return categoryIcon;
        }

        public void setCategoryIcon(String categoryIcon) {
            this.categoryIcon = categoryIcon;
        }

        public String getCategoryNameEn() {
            return categoryNameEn;
        }

        public void setCategoryNameEn(String categoryNameEn) {
            this.categoryNameEn = categoryNameEn;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * The suit flag is kept as a String, not a boolean, so callers compare text values.
         */
        public String getIsSuit() {
            return isSuit;
        }

        public void setIsSuit(String isSuit) {
            this.isSuit = isSuit;
        }

        /**
         * Second-level entries of this category; each element is the inner Subcategories type
         * declared below.
         */
        public List<Subcategories> getAttributeList() {
            return attributeList;
        }

        public void setAttributeList(List<Subcategories> attributeList) {
            this.attributeList = attributeList;
        }
    }

    // 属性列表 相当于二级分类
    public class Subcategories implements Serializable {
        /**
         * Subcategories is declared without static, unlike the two nested types above. Each
         * instance is therefore tied to an enclosing NavigationCategoryBean and cannot be created
         * without one.
         */
        private static final long serialVersionUID = 7393198944434663533L;

        // 属性名称
        private String attributeName;
        // 属性值id
        private String attributeValueId;
        // 属性值名称
        private String attributeValueName;
        private String categoryId;
        // 分类名称（英文）
        private String categoryNameEn;


        /**
         * Holds the English category name for this attribute entry, separately from the field of
         * the same name on DrawerItemsBean.
         */
        public String getCategoryNameEn() {
            return categoryNameEn;
        }

        public void setCategoryNameEn(String categoryNameEn) {
            this.categoryNameEn = categoryNameEn;
        }

        public String getAttributeValueName() {
            return attributeValueName;
        }

        public void setAttributeValueName(String attributeValueName) {
            this.attributeValueName = attributeValueName;
        }

        /**
         * Identifier of the attribute value, stored alongside attributeValueName.
         */
        public String getAttributeValueId() {
            return attributeValueId;
        }

        public void setAttributeValueId(String attributeValueId) {
            this.attributeValueId = attributeValueId;
        }
    }
}
