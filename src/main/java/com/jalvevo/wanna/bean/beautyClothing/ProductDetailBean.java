/*
 * Describes one goods item. It holds identity and category, names, the intro link, the selling
 * price, several status flags kept as "0"/"1" strings, the available colors and materials, custom
 * component positions keyed by string, the brand and a purchase limit. Every field except
 * purchaseQuantityLimit starts null, and the class only stores what its setters receive. Because
 * it is Serializable, writing an instance also writes its color, customPositions, materials and
 * brand objects. Those types must therefore be serializable too, or ObjectOutputStream throws
 * NotSerializableException.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import com.jalvevo.wanna.bean.creationClothing.ComponentInfo;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ProductDetailBean implements Serializable {
    private String goodsUid;
    private String goodsName;
    private String goodsNameEn;
    private String categoryId;
    private String kind;
    private String design;
    private String introUrl;
    /**
     * The selling price is a String; parse it before any arithmetic and expect null when it was
     * never set.
     */
    private String goodsSellPrice;
    private String categoryName;

    /**
     * For onSale, as for offShelf, "0" is the available state, whereas in isDiscount and
     * memberGoodsCollect "1" means yes. Read each flag by its own comment rather than assuming
     * that 1 means true.
     */
    private String onSale;//0：可上架；1：不可上架
    private String measureFlag;//0：没人工确认；1：人工已经确认

    private String isDiscount;//是否享受权益，0：否，1：是
    private String salesPromotionId;//营销促销id
    private String useModule;//使用模块,1：果果圈，2：定制服
    /**
     * sizeFlag "1" marks a standard size and "0" a personalized one, again as text.
     */
    private String sizeFlag;//1：标准，0：个性化 获取尺码备注
    private String memberGoodsCollect;// 是否收藏该商品，0：否，1：是

    private String giftCardUsageRate;//礼品卡使用比例

    private String offShelf;//是否可采集，0：上架，1：下架

    /**
     * color and materials are lists that stay null until set, so iterate over them only after a
     * null check.
     */
    private List<MicroCusColorBean> color;//颜色

    /**
     * Declaring a HashMap keeps the field type Serializable. Keys are strings, each value is a
     * ComponentInfo, and the map is null, not empty, until set.
     */
    private HashMap<String, ComponentInfo> customPositions;

    private List<SurfaceMaterialBean> materials;

    private BrandInfo brand;//品牌集合

    /**
     * Defaults to 50, so an instance whose limit was never set still reports 50 rather than 0. The
     * setter accepts any int, including zero or negative values, because nothing here checks the
     * range.
     */
    private int purchaseQuantityLimit = 50;// 购买的最大数量

    public int getPurchaseQuantityLimit() {
        return purchaseQuantityLimit;
    }

    public void setPurchaseQuantityLimit(int purchaseQuantityLimit) {
        this.purchaseQuantityLimit = purchaseQuantityLimit;
    }

    public String getGoodsUid() {
        return goodsUid;
    }

    public void setGoodsUid(String goodsUid) {
        this.goodsUid = goodsUid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNameEn() {
        return goodsNameEn;
    }

    public void setGoodsNameEn(String goodsNameEn) {
        this.goodsNameEn = goodsNameEn;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }

    public String getGoodsSellPrice() {
        return goodsSellPrice;
    }

    public void setGoodsSellPrice(String goodsSellPrice) {
        this.goodsSellPrice = goodsSellPrice;
    }

    public String getOnSale() {
        return onSale;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    public String getMeasureFlag() {
        return measureFlag;
    }

    public void setMeasureFlag(String measureFlag) {
        this.measureFlag = measureFlag;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getSalesPromotionId() {
        return salesPromotionId;
    }

    public void setSalesPromotionId(String salesPromotionId) {
        this.salesPromotionId = salesPromotionId;
    }

    public String getUseModule() {
        return useModule;
    }

    public void setUseModule(String useModule) {
        this.useModule = useModule;
    }

    public String getMemberGoodsCollect() {
        return memberGoodsCollect;
    }

    public void setMemberGoodsCollect(String memberGoodsCollect) {
        this.memberGoodsCollect = memberGoodsCollect;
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

    public List<SurfaceMaterialBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<SurfaceMaterialBean> materials) {
        this.materials = materials;
    }

    public HashMap<String, ComponentInfo> getCustomPositions() {
        return customPositions;
    }

    public void setCustomPositions(HashMap<String, ComponentInfo> customPositions) {
        this.customPositions = customPositions;
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public BrandInfo getBrand() {
        return brand;
    }

    public void setBrand(BrandInfo brand) {
        this.brand = brand;
    }

    public String getGiftCardUsageRate() {
        return giftCardUsageRate;
    }

    public void setGiftCardUsageRate(String giftCardUsageRate) {
        this.giftCardUsageRate = giftCardUsageRate;
    }

    public List<MicroCusColorBean> getColor() {
        return color;
    }

    public void setColor(List<MicroCusColorBean> color) {
        this.color = color;
    }

    public String getSizeFlag() {
        return sizeFlag;
    }

    public void setSizeFlag(String sizeFlag) {
        this.sizeFlag = sizeFlag;
    }

    public String getOffShelf() {
        return offShelf;
    }

    public void setOffShelf(String offShelf) {
        this.offShelf = offShelf;
    }
}
