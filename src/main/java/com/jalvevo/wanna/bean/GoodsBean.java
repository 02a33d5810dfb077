/*
 * Holds one garment line in a cart or order: its brand, quantity, price, size, customization and
 * personalization choices, and the suit it may belong to. The class has no logic of its own, and
 * each accessor reads or writes one field directly, so callers must keep related fields
 * consistent, such as count against the purchase limit. Several fields start with defaults that
 * stay until a setter replaces them: a limit of 50, a goods type of 1, a gift card ratio of 1 and
 * a price of zero. As a result, price and ratio are non-null for a new instance.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

// 商品实体类
public class GoodsBean implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances unreadable by this class.
     */
    private static final long serialVersionUID = 5234115342896239143L;
    // 实体字段

    // 品牌ID
    private String brandId;
    // 品牌名称
    private String brandName;
    // 商品数量
    private int count;
    //商品购买数量限制
    private int purchaseQuantityLimit = 50;
    // 成衣定制信息
    private CustomizationBean customization;
    // 是否免费
    private int free;
    // 成衣主键ID
    private String goodsId;
    // 成衣名称
    private String goodsName;
    // 商品类型
    private int goodsType=1;
    // 是否有效
    private String isValid;
    // 量体标识
    private String measureFlag;
    // 当前商品使用礼品卡的比列
    private BigDecimal giftCardUsePercent = BigDecimal.valueOf(1);


    // 已选的个性化信息
    private PersonaliseBean personalise;
    // 已选的商品购价格
    private BigDecimal price = BigDecimal.ZERO;
    // 订单商品ID
    private String orderGoodsId;
    // 该商品所用优惠券(购物车ID拼接)
    private String salesPromotionId;
    // 成衣的明细ID
    private String shoppingCartItemDetailId;
    // 尺寸
    private SizeBean size;
    // 套装ID（套装中的商品所属）
    private String suitId;
    //图片列表（预览）
    private List<String> preview;
    //参数是否改变
    private boolean isChanged;

    /**
     * Reads purchaseQuantityLimit, but because the accessor pair is named getLimit/setLimit,
     * bean-style tools see this property as limit, not purchaseQuantityLimit.
     */
    public int getLimit() {
        return purchaseQuantityLimit;
    }

    public void setLimit(int mLimit) {
        this.purchaseQuantityLimit = mLimit;
    }

    public String getMeasureFlag() {
        return measureFlag;
    }

    public void setMeasureFlag(String measureFlag) {
        this.measureFlag = measureFlag;
    }

    /**
     * Returned exactly as stored, with no range check; a new instance starts at 1.
     */
    public BigDecimal getGiftCardUsePercent() {
        return giftCardUsePercent;
    }

    public void setGiftCardUsePercent(BigDecimal giftCardUsePercent) {
        this.giftCardUsePercent = giftCardUsePercent;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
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

    /**
     * Starts at 0, and setCount does not compare against getLimit(), so callers must keep the
     * quantity within the limit.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CustomizationBean getCustomization() {
        return customization;
    }

    public void setCustomization(CustomizationBean customization) {
        this.customization = customization;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Starts at 1 for a new instance rather than the int default of 0.
     */
    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public PersonaliseBean getPersonalise() {
        return personalise;
    }

    public void setPersonalise(PersonaliseBean personalise) {
        this.personalise = personalise;
    }

    /**
     * Non-null for a new instance because the field starts at BigDecimal.ZERO; it becomes null
     * only if setPrice(null) is called.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getSalesPromotionId() {
        return salesPromotionId;
    }

    public void setSalesPromotionId(String salesPromotionId) {
        this.salesPromotionId = salesPromotionId;
    }

    public String getShoppingCartItemDetailId() {
        return shoppingCartItemDetailId;
    }

    public void setShoppingCartItemDetailId(String shoppingCartItemDetailId) {
        this.shoppingCartItemDetailId = shoppingCartItemDetailId;
    }

    public SizeBean getSize() {
        return size;
    }

    public void setSize(SizeBean size) {
        this.size = size;
    }

    public String getSuitId() {
        return suitId;
    }

    public void setSuitId(String suitId) {
        this.suitId = suitId;
    }

    /**
     * Returns the list held by this object, not a copy, so changes made through it show up here.
     */
    public List<String> getPreview() {
        return preview;
    }

    public void setPreview(List<String> preview) {
        this.preview = preview;
    }

    /**
     * Java bean rules turn this pair into the property changed, because the boolean getter drops
     * the is prefix.
     */
    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }
}
