/*
 * Plain serializable record of one goods item: names in two languages, a description, flag-like
 * strings, pricing and virtual-currency settings, an image count, process codes and a list of
 * GoodsMaterial entries. Every value goes in and out through its getter and setter with no checks
 * or conversions, so whatever a caller sets, including null, comes back unchanged. The xUtils
 * @Table annotation marks it for that library's local database mapping, alongside the Java
 * serialization it implements.
 */
package com.jalvevo.wanna.bean.struggler;

import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes instances serialized earlier unreadable.
 */
@Table
public class GoodInfo implements Serializable {
	private String goodsUid;
	private String goodsName;
	private String goodsNameEn;
	private String goodsDescription;
	/**
	 * newProduct, hotProduct and the other marker fields are Strings, not booleans, so their
	 * meaning rests on the exact text a caller stores and compares.
	 */
	private String newProduct;
	private String hotProduct;
	private String upOffShielf;
	private String makeCode;
	private String goodsType;
	private String goodsTypeId;
	private String categories;
	private String materialQuantity;
	private String postage;
	private String useVirtualCurrency;
	/**
	 * The percent fields are text as well; any arithmetic on them needs the caller to parse them
	 * first and to handle null or non-numeric values.
	 */
	private String useVirCurPercent;
	private String giveVirtualCurrency;
	private String giveVirCurPercent;
	private String useCoupons;
	private String memberGoodsCollect;
	/**
	 * The only nested collection; the getter hands out this same list object, so changes made
	 * through it alter this item.
	 */
	private List<GoodsMaterial> goodsMaterial;
	/**
	 * The only primitive field: it reads 0 when never set, while every String field reads null.
	 */
	private int imageCount;
	private String processCode;
	/**
	 * Only stored here; nothing in this class filters or hides an item by this flag.
	 */
	private String deleteFlag;
	private String orderProcess;
	private String goodsSellPric;
	private String design;
	private String productType;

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

	public String getCategories() {
		return categories;
	}

	public void setCategories(String categories) {
		this.categories = categories;
	}

	public String getMaterialQuantity() {
		return materialQuantity;
	}

	public void setMaterialQuantity(String materialQuantity) {
		this.materialQuantity = materialQuantity;
	}

	public List<GoodsMaterial> getGoodsMaterial() {
		return goodsMaterial;
	}

	/**
	 * Stores the caller's list reference as is; passing null is allowed and makes getGoodsMaterial
	 * return null.
	 */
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

	public int getImageCount() {
		return imageCount;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public String getProcessCode() {
		return processCode;
	}

	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}

	public String getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public String getOrderProcess() {
		return orderProcess;
	}

	public void setOrderProcess(String orderProcess) {
		this.orderProcess = orderProcess;
	}

	public String getGoodsSellPric() {
		return goodsSellPric;
	}

	/**
	 * The price is kept as a String, so its precision and format are whatever text was stored;
	 * nothing here validates it.
	 */
	public void setGoodsSellPric(String goodsSellPric) {
		this.goodsSellPric = goodsSellPric;
	}

	public String getDesign() {
		return design;
	}

	public void setDesign(String design) {
		this.design = design;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}
}
