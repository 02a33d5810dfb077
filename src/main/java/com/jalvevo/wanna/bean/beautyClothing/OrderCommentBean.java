/*
 * Collects one order item's review before it is submitted: the order, goods, suit and material
 * identifiers, the text, a grade, anonymity and type flags, and the attached pictures. Pictures
 * are held in two lists. imageUrl holds plain URL strings, while commentImgList holds CommentImg
 * entries that pair a tag and a URL with an in-memory bitmap. The class is Serializable, so a
 * filled-in instance can be written out whole, but any bitmaps are dropped on the way.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderCommentBean implements Serializable {

    private String tradeOrderId;//订单id
    private String goodsIdOrDesignCode;//商品Id
    private String suiteId;//套装Id
    private String materialCode;//材质Code
    private String goodsName;//商品名称
    private String evaluationContent;//提交评论信息
    /**
     * Both list fields start empty rather than null, so callers may add to the list a getter
     * returns. The getter hands back the live list, and a setter given null makes the getter
     * return null.
     */
    private ArrayList<String> imageUrl = new ArrayList<>();//提交图片信息
    private ArrayList<CommentImg> commentImgList = new ArrayList<>();

    private int isAnonymous;//是否匿名，0：否，1：是
    /**
     * An untouched bean therefore carries grade 3 and type 1, while isAnonymous and isCustom stay
     * 0.
     */
    private int evaluationGrade = 3;//2-不满意，3-一般，4-满意 默认为3
    private int evaluationType = 1;//1遛遛评论1;遛遛评论2,衫衫
    private int isCustom;//是否是定制商品

    public String getTradeOrderId() {
        return tradeOrderId;
    }

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    /**
     * The accessors are named getSuitId/setSuitId, although they read and write the suiteId field.
     */
    public String getSuitId() {
        return suiteId;
    }

    public void setSuitId(String suitId) {
        this.suiteId = suitId;
    }

    public ArrayList<CommentImg> getCommentImgList() {
        return commentImgList;
    }

    public void setCommentImgList(ArrayList<CommentImg> commentImgList) {
        this.commentImgList = commentImgList;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public ArrayList<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(ArrayList<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getEvaluationGrade() {
        return evaluationGrade;
    }

    public void setEvaluationGrade(int evaluationGrade) {
        this.evaluationGrade = evaluationGrade;
    }

    public int getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(int evaluationType) {
        this.evaluationType = evaluationType;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getGoodsIdOrDesignCode() {
        return goodsIdOrDesignCode;
    }

    public void setGoodsIdOrDesignCode(String goodsIdOrDesignCode) {
        this.goodsIdOrDesignCode = goodsIdOrDesignCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    /**
     * 评论图片数据
     */
    public static class CommentImg implements Serializable {
        /**
         * Marked transient because Bitmap is not Serializable; without it, serializing the bean
         * would throw NotSerializableException. After a serialization round trip this field is
         * null and only tag and imgUrl remain.
         */
        private transient Bitmap imgBitmap;
        private int tag;
        private String imgUrl;

        public Bitmap getImgBitmap() {
            return imgBitmap;
        }

        public void setImgBitmap(Bitmap imgBitmap) {
            this.imgBitmap = imgBitmap;
        }

        /**
         * With the no-argument constructor, tag stays 0.
         */
        public CommentImg() {

        }

        public CommentImg(int tag) {
            this.tag = tag;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

    }
}
