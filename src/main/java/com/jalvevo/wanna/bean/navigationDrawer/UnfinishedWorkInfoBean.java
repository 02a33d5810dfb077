/*
 * Describes one work that is still in progress, with its order info, charge list, stage and price.
 * Jackson fills it, and any JSON key without a matching property is routed to handleUnknown for
 * logging instead of failing the parse. It can also travel through Java serialization under a
 * fixed serialVersionUID.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.individualization.ChargeBean;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 我的定制中创作中列表作品信息实体
 */
public class UnfinishedWorkInfoBean implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after compatible class changes. Changing it
     * makes earlier serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4491035053670336446L;
    /**
     * 作品ID
     */
    private String opusId = "";
    /**
     * 作品类型
     */
    private String opusType;
    /**
     * 作品名称
     */
    private String opusName;
    /**
     * 订单信息
     */
    private OrderInfoBean orderInfo;
    /**
     * 价格范围
     */
    private String priceRange;
    /**
     * 定制方式
     */
    private String customizationType;
    /**
     * 会员ID
     */
    private String memberId;
    /**
     * 作品更新时间
     */
    private String updateDate;
    /**
     * 定制方式ID
     */
    private String salesPromotionId;
    /**
     * 创作付费列表
     */
    private List<ChargeBean> chargeBeans;
    /**
     * 作品前视图
     */
    private String picUrl1;
    /**
     * 阶段
     */
    private int stage;
    /**
     * 作品价格
     */
    private String opusPrice;

    /**
     * Jackson calls this once for each JSON property it cannot bind, passing the raw key and the
     * parsed value. For example, {"extra":5} logs "Unknown filed: extra = 5" and the value is
     * dropped, so a new server field is kept only after a matching property is added here.
     */
    @JsonAnySetter
    public void handleUnknown(String key, Object value) {
        LogUtil.d("Unknown filed: " + key + " = " + value);
    }

    /**
     * stage is a primitive int, so a response without it leaves 0, which cannot be told apart from
     * an explicit stage 0.
     */
    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * Java serialization writes the whole list, so every ChargeBean in it and the OrderInfoBean
     * must be Serializable, or NotSerializableException is thrown.
     */
    public List<ChargeBean> getChargeBeans() {
        return chargeBeans;
    }

    public void setChargeBeans(List<ChargeBean> chargeBeans) {
        this.chargeBeans = chargeBeans;
    }

    public String getPicUrl1() {
        return picUrl1;
    }

    public void setPicUrl1(String picUrl1) {
        this.picUrl1 = picUrl1;
    }

    public void setOpusPrice(String opusPrice) {
        this.opusPrice = opusPrice;
    }

    public String getOpusPrice() {
        return opusPrice;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * opusId starts as an empty string while the other string fields start as null, so this
     * returns "" rather than null when no ID was set.
     */
    public String getOpusId() {
        return opusId;
    }

    public void setOpusId(String opusId) {
        this.opusId = opusId;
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

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfoBean) {
        this.orderInfo = orderInfoBean;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String getCustomizationType() {
        return customizationType;
    }

    public void setCustomizationType(String customizationType) {
        this.customizationType = customizationType;
    }

    public String getSalesPromotionId() {
        return salesPromotionId;
    }

    public void setSalesPromotionId(String customizationId) {
        this.salesPromotionId = customizationId;
    }
}
