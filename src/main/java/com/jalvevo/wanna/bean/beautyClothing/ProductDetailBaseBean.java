/*
 * Wraps a product detail result. The outer bean adds a single returnData payload to whatever
 * RequestBaseBean carries. ProductInfo holds the goods' names, prices, intro link, the latest
 * review summary, the collect flag and the list of ProductDetailBean entries that make it up.
 * Every field starts null and is filled through its setter; nothing here derives or validates a
 * value.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;
import java.util.List;

public class ProductDetailBaseBean extends RequestBaseBean implements Serializable {

    /**
     * Null until set, so readers should check it before calling into ProductInfo.
     */
    private ProductInfo returnData;

    public ProductInfo getReturnData() {
        return returnData;
    }

    public void setReturnData(ProductInfo returnData) {
        this.returnData = returnData;
    }

    /**
     * Static, so it can be created and serialized without an enclosing ProductDetailBaseBean.
     */
    public static class ProductInfo implements Serializable {

        private String goodsId;
        /**
         * isSuit, like every flag here, is a String, so tests on it compare text with equals
         * rather than numbers.
         */
        private String isSuit;
        private String goodsNameCn;
        private String goodsNameEn;
        /**
         * Both prices are text; formatting or comparing them requires parsing, and either may be
         * null.
         */
        private String goodsPrice;
        private String salePrice;
        private String introUrl;
        /**
         * Serializing the result serializes this list too. ProductDetailBean implements
         * Serializable, but the objects it holds must be serializable as well.
         */
        private List<ProductDetailBean> goodsList;
        private String evaluationTime;
        /**
         * The review count arrives as text. It is stored apart from the single review's name,
         * content and icon below and is not derived from them.
         */
        private String evaluationTotal;
        private String evaluationMemberName;// 评论人名称
        private String evaluationContent;// 评论内容
        private String evaluationMemberIcon;// 评论用户icon
        /**
         * Holds "0" or "1" as text, so check it with "1".equals(...), which also gives false when
         * the value is null.
         */
        private String memberGoodsCollect;// 是否收藏该套装，0：否，1：是

        public String getMemberGoodsCollect() {
            return memberGoodsCollect;
        }

        public void setMemberGoodsCollect(String memberGoodsCollect) {
            this.memberGoodsCollect = memberGoodsCollect;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getIsSuit() {
            return isSuit;
        }

        public void setIsSuit(String isSuit) {
            this.isSuit = isSuit;
        }

        public String getGoodsNameCn() {
            return goodsNameCn;
        }

        public void setGoodsNameCn(String goodsNameCn) {
            this.goodsNameCn = goodsNameCn;
        }

        public String getGoodsNameEn() {
            return goodsNameEn;
        }

        public void setGoodsNameEn(String goodsNameEn) {
            this.goodsNameEn = goodsNameEn;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getIntroUrl() {
            return introUrl;
        }

        public void setIntroUrl(String introUrl) {
            this.introUrl = introUrl;
        }

        public List<ProductDetailBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<ProductDetailBean> goodsList) {
            this.goodsList = goodsList;
        }

        public String getEvaluationTime() {
            return evaluationTime;
        }

        public void setEvaluationTime(String evaluationTime) {
            this.evaluationTime = evaluationTime;
        }

        public String getEvaluationTotal() {
            return evaluationTotal;
        }

        public void setEvaluationTotal(String evaluationTotal) {
            this.evaluationTotal = evaluationTotal;
        }

        public String getEvaluationMemberName() {
            return evaluationMemberName;
        }

        public void setEvaluationMemberName(String evaluationMemberName) {
            this.evaluationMemberName = evaluationMemberName;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public void setEvaluationContent(String evaluationContent) {
            this.evaluationContent = evaluationContent;
        }

        public String getEvaluationMemberIcon() {
            return evaluationMemberIcon;
        }

        public void setEvaluationMemberIcon(String evaluationMemberIcon) {
            this.evaluationMemberIcon = evaluationMemberIcon;
        }
    }
}
