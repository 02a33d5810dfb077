/*
 * Describes a set of sales promotions. ReturnDataBean carries a goods list URL and a list of
 * SalesPromotionListBean entries, each holding one promotion's detail, id, image, name, type and
 * expiry value. Both nested classes are static and sit side by side in the outer class. That is
 * why SalesPromotionListBean is named as WorthBuyActivityBean.SalesPromotionListBean and not
 * through ReturnDataBean. Every value is a string, and no accessor checks or converts anything.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

public class WorthBuyActivityBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = -5146050771179897000L;

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean implements Serializable {
        private static final long serialVersionUID = -1840589782352325241L;
        private String goodsListUrl;//商品列表跳转
        /**
         * Kept in the order set. Nothing here filters out promotions whose isOvertime marks them
         * as expired.
         */
        private List<SalesPromotionListBean> salesPromotionList;

        public String getGoodsListUrl() {
            return goodsListUrl;
        }

        public void setGoodsListUrl(String goodsListUrl) {
            this.goodsListUrl = goodsListUrl;
        }

        public List<SalesPromotionListBean> getSalesPromotionList() {
            return salesPromotionList;
        }

        public void setSalesPromotionList(List<SalesPromotionListBean> salesPromotionList) {
            this.salesPromotionList = salesPromotionList;
        }

    }

    /**
     * Each entry is self-contained and refers to no other entry. A new object has every field
     * null.
     */
    public static class SalesPromotionListBean implements Serializable {
        private static final long serialVersionUID = -9085378398759299473L;
        private String salesPromotionDetail;//活动详情

        private String salesPromotionId;//活动id
        private String salesPromotionImage;//活动图片
        private String salesPromotionName;//活动名称
        private String salesPromotionType;//活动类型
        /**
         * Kept as text rather than a boolean, so reading it means comparing its string value. A
         * new object holds null here.
         */
        private String isOvertime;//是否过期

        public String getSalesPromotionDetail() {
            return salesPromotionDetail;
        }

        public void setSalesPromotionDetail(String salesPromotionDetail) {
            this.salesPromotionDetail = salesPromotionDetail;
        }

        public String getSalesPromotionId() {
            return salesPromotionId;
        }

        public void setSalesPromotionId(String salesPromotionId) {
            this.salesPromotionId = salesPromotionId;
        }

        public String getSalesPromotionImage() {
            return salesPromotionImage;
        }

        public void setSalesPromotionImage(String salesPromotionImage) {
            this.salesPromotionImage = salesPromotionImage;
        }

        public String getSalesPromotionName() {
            return salesPromotionName;
        }

        public void setSalesPromotionName(String salesPromotionName) {
            this.salesPromotionName = salesPromotionName;
        }

        public String getSalesPromotionType() {
            return salesPromotionType;
        }

        public void setSalesPromotionType(String salesPromotionType) {
            this.salesPromotionType = salesPromotionType;
        }

        public String getIsOvertime() {
            return isOvertime;
        }

        public void setIsOvertime(String isOvertime) {
            this.isOvertime = isOvertime;
        }
    }
}
