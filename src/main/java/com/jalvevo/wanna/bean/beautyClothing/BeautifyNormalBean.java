/*
 * Describes one ordinary goods item and maps it to the local goods_table through xUtils database
 * annotations. goodsUid is the primary key and must be set by the caller, because auto increment
 * is turned off. Most flags, prices and ratios are strings holding codes, so callers compare text
 * and parse numbers themselves. Several string fields start as an empty string or a fixed code
 * rather than null, and their getters return that value until a setter runs.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.List;

/**
 * 一般商品
 */
@Table(name = "goods_table")
public class BeautifyNormalBean implements Serializable {
	/**
	 * A fixed serialization id keeps stored or passed instances readable after compatible changes.
	 */
	private static final long serialVersionUID = -1182719839308124299L;
	private String goodsDescription;// 商品描述
	private String design;
	private String goodsCustomCodes;
	@Id
	@NoAutoIncrement
	private String goodsUid;
	private String goodsName;
	private String goodsNameEn;
	/**
	 * Separate from categoryId; each of the two is set and read on its own and never copied into
	 * the other.
	 */
	private String mCategoryId;
	private String kind;
	/**
	 * A primitive int, so it reads 0 rather than null when the source omits it.
	 */
	private int imageCount;
	private String newProduct;
	private String goodsTypeId;// 商品紧急度
	private String makeCode;
	private String goodsType;// 商品类型
	/**
	 * The empty-string default, shared with processCode, styleId, manufactoryCode, orderProcess
	 * and mStitchworkPositionMap, lets callers use the value without a null check until a setter
	 * stores null.
	 */
	private String productType = "";
	private String processCode = "";// 商品工艺
	private String postage;// 默认邮费
	private String deleteFlag;// 是否删除 0 正常，1删除
	/**
	 * The retail price is kept as text; any arithmetic needs the caller to parse it first.
	 */
	private String goodsSellPric;// 商品零售价
	private String memberGoodsCollect;// 收藏 0 未收藏，1收藏
	private String introUrl;
	private String salesPromotionId;
	private String measureFlag;
	private String hotProduct;// 是否热销
	@Transient
	private StyleDataBean goodsStyle;
	private List<String> goodsImages;
	private String priceRatio;
	@Foreign(column = "goods_material", foreign = "materialCategoryId")
	private List<GoodsMaterial> goodsMaterial;
	/**
	 * A second material list with no database annotation; it is held apart from goodsMaterial and
	 * not linked to it.
	 */
	private List<GoodsMaterial> fighterAppGoodsMaterial;
	private String styleId = "";// 风格id
	private String categoryId;// 分类id
	private String materialQuantity;// 推荐面料数量
	private String manufactoryCode = "";// 生产编号
	/**
	 * Code values such as "1" are text, so they must be compared as strings.
	 */
	private String useVirtualCurrency;// 币种 1元 2个 3其他
	private String useVirCurPercent;// 支持虚拟币比率
	private String giveVirtualCurrency;// 币种
	private String giveVirCurPercent;// 返还虚拟币比率
	private String useCoupons;
	private String upOffShielf;// 0 上架 1下架
	private String categories;
	private String orderProcess = "";// 定制流程
	private String mStitchworkPositionMap = "";// 局部刺绣位置
	/**
	 * Starts at "0", so an item that is never marked as reduced counts as not on sale.
	 */
	private String onSale = "0";// 是否是降价商品 1是 0 否
	/**
	 * Starts at "1", so stacked discounts are allowed unless the source sends "0".
	 */
	private String isDiscount = "1";// 是否可以折上折 0不可以 1 可以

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

	public String getOnSale() {
		return onSale;
	}

	public void setOnSale(String onSale) {
		this.onSale = onSale;
	}

	/**
	 * The accessor drops the m prefix, so accessor-based mappers expose stitchworkPositionMap
	 * while the field is named mStitchworkPositionMap.
	 */
	public String getStitchworkPositionMap() {
		return mStitchworkPositionMap;
	}

	public void setStitchworkPositionMap(String stitchworkPositionMap) {
		this.mStitchworkPositionMap = stitchworkPositionMap;
	}

	public List<GoodsMaterial> getFighterAppGoodsMaterial() {
		return fighterAppGoodsMaterial;
	}

	public void setFighterAppGoodsMaterial(List<GoodsMaterial> fighterAppGoodsMaterial) {
		this.fighterAppGoodsMaterial = fighterAppGoodsMaterial;
	}

	public String getStyleId() {
		return styleId;
	}

	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getManufactoryCode() {
		return manufactoryCode;
	}

	public void setManufactoryCode(String manufactoryCode) {
		this.manufactoryCode = manufactoryCode;
	}

	public String getOrderProcess() {
		return orderProcess;
	}

	public void setOrderProcess(String orderProcess) {
		this.orderProcess = orderProcess;
	}

	public String getCategories() {
		return categories;
	}

	public void setCategories(String categories) {
		this.categories = categories;
	}

	public String getProcessCode() {
		return processCode;
	}

	public void setProcessCode(String processCode) {
		this.processCode = processCode;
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

	public String getGoodsDescription() {
		return goodsDescription;
	}

	public void setGoodsDescription(String goodsDescription) {
		this.goodsDescription = goodsDescription;
	}

	public String getNewProduct() {
		return newProduct;
	}

	public void setNewProduct(String newProduct) {
		this.newProduct = newProduct;
	}

	public String getHotProduct() {
		return hotProduct;
	}

	public void setHotProduct(String hotProduct) {
		this.hotProduct = hotProduct;
	}

	/**
	 * The getter keeps the field's spelling upOffShielf, so the property name matches that
	 * spelling exactly.
	 */
	public String getUpOffShielf() {
		return upOffShielf;
	}

	public void setUpOffShielf(String upOffShielf) {
		this.upOffShielf = upOffShielf;
	}

	public String getMakeCode() {
		return makeCode;
	}

	public void setMakeCode(String makeCode) {
		this.makeCode = makeCode;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getGoodsTypeId() {
		return goodsTypeId;
	}

	public void setGoodsTypeId(String goodsTypeId) {
		this.goodsTypeId = goodsTypeId;
	}

	public String getMaterialQuantity() {
		return materialQuantity;
	}

	public void setMaterialQuantity(String materialQuantity) {
		this.materialQuantity = materialQuantity;
	}

	/**
	 * Returns the list as stored, which is null when nothing was set or loaded.
	 */
	public List<GoodsMaterial> getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(List<GoodsMaterial> goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}

	public String getPostage() {
		return postage;
	}

	public void setPostage(String postage) {
		this.postage = postage;
	}

	public String getUseVirtualCurrency() {
		return useVirtualCurrency;
	}

	public void setUseVirtualCurrency(String useVirtualCurrency) {
		this.useVirtualCurrency = useVirtualCurrency;
	}

	public String getUseVirCurPercent() {
		return useVirCurPercent;
	}

	public void setUseVirCurPercent(String useVirCurPercent) {
		this.useVirCurPercent = useVirCurPercent;
	}

	public String getGiveVirtualCurrency() {
		return giveVirtualCurrency;
	}

	public void setGiveVirtualCurrency(String giveVirtualCurrency) {
		this.giveVirtualCurrency = giveVirtualCurrency;
	}

	public String getGiveVirCurPercent() {
		return giveVirCurPercent;
	}

	public void setGiveVirCurPercent(String giveVirCurPercent) {
		this.giveVirCurPercent = giveVirCurPercent;
	}

	public String getUseCoupons() {
		return useCoupons;
	}

	public void setUseCoupons(String useCoupons) {
		this.useCoupons = useCoupons;
	}

	public String getMemberGoodsCollect() {
		return memberGoodsCollect;
	}

	public void setMemberGoodsCollect(String memberGoodsCollect) {
		this.memberGoodsCollect = memberGoodsCollect;
	}

	/**
	 * Returns only what setGoodsStyle stored in memory, because the field is not persisted.
	 */
	public StyleDataBean getGoodsStyle() {
		return goodsStyle;
	}

	public void setGoodsStyle(StyleDataBean goodsStyle) {
		this.goodsStyle = goodsStyle;
	}

	public String getPriceRatio() {
		return priceRatio;
	}

	public void setPriceRatio(String priceRatio) {
		this.priceRatio = priceRatio;
	}

	public int getImageCount() {
		return imageCount;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	/**
	 * The lower-case m after get keeps the bean property name mCategoryId under JavaBeans naming.
	 */
	public String getmCategoryId() {
		return mCategoryId;
	}

	public void setmCategoryId(String mCategoryId) {
		this.mCategoryId = mCategoryId;
	}

	public String getGoodsSellPric() {
		return goodsSellPric;
	}

	public void setGoodsSellPric(String goodsSellPric) {
		this.goodsSellPric = goodsSellPric;
	}

	public String getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public String getDesign() {
		return design;
	}

	public void setDesign(String design) {
		this.design = design;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getGoodsCustomCodes() {
		return goodsCustomCodes;
	}

	public void setGoodsCustomCodes(String goodsCustomCodes) {
		this.goodsCustomCodes = goodsCustomCodes;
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

	public List<String> getGoodsImages() {
		return goodsImages;
	}

	public void setGoodsImages(List<String> goodsImages) {
		this.goodsImages = goodsImages;
	}

	public String getMeasureFlag() {
		return measureFlag;
	}

	public void setMeasureFlag(String measureFlag) {
		this.measureFlag = measureFlag;
	}

}
