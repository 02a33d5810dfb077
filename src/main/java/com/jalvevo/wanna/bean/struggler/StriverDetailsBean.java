/*
 * Models a response that extends RequestBaseBean and carries one ReturnData. ReturnData holds a
 * suit's name, crossed-out price, delete and shelf flags, an intro page address, a list of intro
 * entries and a list of BeautifyNormalBean goods. ReturnData and its IntroPicList are non-static
 * inner classes, so each instance is bound to an instance of the class that encloses it.
 */
package com.jalvevo.wanna.bean.struggler;

import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*** 奋斗订制-首页-奋斗大类和奋斗详情接口提取
 ****************************************
 */
public class StriverDetailsBean extends RequestBaseBean implements Serializable {
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * As a non-static inner class, ReturnData keeps an implicit reference to its
     * StriverDetailsBean. Outside code must create it as outer.new ReturnData(). Java
     * serialization of a ReturnData also writes the enclosing bean, so both must stay
     * Serializable, or writing fails with NotSerializableException.
     */
    public class ReturnData implements Serializable {

        /**
         * These two lists have no access modifier, unlike the private fields below, so any class
         * in this package can read or replace them directly as well as through the accessors.
         */
        List<IntroPicList> introPicList;
        ArrayList<BeautifyNormalBean> appGoodsList;
        /**
         * The delete and shelf flags are Strings, so checks must compare text such as "1" rather
         * than booleans, and a flag that was never set reads null.
         */
        private String isDelete;//是否已经删除 0:否, 1:是
        private String introUrl;//介绍的网页链接
        private String upOffShielf;//是否已下架 0:已上架, 1:已下架
        private String suitName;//套装名称
        private String suitPrice;//套装价格（用于划线）

        public String getIntroUrl() {
            return introUrl;
        }

        public void setIntroUrl(String introUrl) {
            this.introUrl = introUrl;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getSuitName() {
            return suitName;
        }

        public void setSuitName(String suitName) {
            this.suitName = suitName;
        }

        public String getUpOffShielf() {
            return upOffShielf;
        }

        public void setUpOffShielf(String upOffShielf) {
            this.upOffShielf = upOffShielf;
        }

        public String getSuitPrice() {
            return suitPrice;
        }

        public void setSuitPrice(String suitPrice) {
            this.suitPrice = suitPrice;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that changes it changes this
         * ReturnData.
         */
        public ArrayList<BeautifyNormalBean> getAppGoodsList() {
            return appGoodsList;
        }

        public void setAppGoodsList(ArrayList<BeautifyNormalBean> appGoodsList) {
            this.appGoodsList = appGoodsList;
        }

        public List<IntroPicList> getIntroPicList() {
            return introPicList;
        }

        public void setIntroPicList(List<IntroPicList> introPicList) {
            this.introPicList = introPicList;
        }

        /**
         * Also non-static, so each entry holds a reference to the ReturnData that encloses it and
         * can only be created through one. All six fields are package-private Strings, and
         * introSort must be parsed before any numeric comparison.
         */
        public class IntroPicList implements Serializable {

            String suiteIntroPicId;
            String suiteId;
            String introContent;
            String contentType;//0：文字 1：图片
            String introSort;
            String memo;

            public String getSuiteIntroPicId() {
                return suiteIntroPicId;
            }

            public void setSuiteIntroPicId(String suiteIntroPicId) {
                this.suiteIntroPicId = suiteIntroPicId;
            }

            public String getSuiteId() {
                return suiteId;
            }

            public void setSuiteId(String suiteId) {
                this.suiteId = suiteId;
            }

            public String getIntroContent() {
                return introContent;
            }

            public void setIntroContent(String introContent) {
                this.introContent = introContent;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public String getIntroSort() {
                return introSort;
            }

            public void setIntroSort(String introSort) {
                this.introSort = introSort;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }
        }
    }
}
