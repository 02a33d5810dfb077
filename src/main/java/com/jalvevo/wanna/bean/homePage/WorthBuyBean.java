/*
 * A response holder with a code, a message and a list of ReturnData entries; each entry carries an
 * image, a link, share texts, praise and comment counts, two flag strings and a list of GoodsList
 * product records. Every member is a plain getter or setter with no checks or conversion, so data
 * only moves in through setters and out through getters. ReturnData and GoodsList are non-static
 * inner classes, so each of their instances is bound to an enclosing WorthBuyBean instance.
 */
package com.jalvevo.wanna.bean.homePage;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here validates or interprets the stored values; callers decide what the code and message
 * mean.
 */
public class WorthBuyBean {

	/**
	 * Kept as a raw int; it reads 0 until setReturnCode is called.
	 */
	private int returnCode;
	private String returnMsg;
	/**
	 * The setter keeps the caller's list reference and the getter hands back that same list, so
	 * edits made through either side show up in both places; it stays null until set.
	 */
	private List<ReturnData> returnData;

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}

	public String getReturnMsg() {
		return returnMsg;
	}

	public void setReturnData(List<ReturnData> returnData) {
		this.returnData = returnData;
	}

	public List<ReturnData> getReturnData() {
		return returnData;
	}

	/**
	 * Being an inner class, it can only be created through an existing WorthBuyBean instance, for
	 * example outer.new ReturnData().
	 */
	public class ReturnData implements Serializable {

		private String img;
		/**
		 * Holds the product records for this entry by reference; the setter and getter do not copy
		 * it.
		 */
		private List<GoodsList> goodsList;
		private String urlLink;
		private String shareTitle;
		private String shareImageUrl;
		private String shareDescription;
		private String worthBuyGoodsId;
		/**
		 * An int count that reads 0 when it was never set.
		 */
		private int praise;
		/**
		 * Like praise, this is an int count defaulting to 0, separate from any text comment
		 * content.
		 */
		private int comment;
		/**
		 * Stored as a String, so a check against the flag must compare strings such as
		 * "1".equals(isPraise); it is null when unset.
		 */
		private String isPraise;  // 1/已赞 0/未赞
		/**
		 * Same handling as isPraise: a String flag compared as text, null until set.
		 */
		private String isEffective;  // 1/有效 0/无效

		public void setImg(String img) {
			this.img = img;
		}

		public String getImg() {
			return img;
		}

		public void setGoodsList(List<GoodsList> goodsList) {
			this.goodsList = goodsList;
		}

		public List<GoodsList> getGoodsList() {
			return goodsList;
		}

		public void setUrlLink(String urlLink) {
			this.urlLink = urlLink;
		}

		public String getUrlLink() {
			return urlLink;
		}

		public void setShareTitle(String shareTitle) {
			this.shareTitle = shareTitle;
		}

		public String getShareTitle() {
			return shareTitle;
		}

		public void setShareImageUrl(String shareImageUrl) {
			this.shareImageUrl = shareImageUrl;
		}

		public String getShareImageUrl() {
			return shareImageUrl;
		}

		public void setShareDescription(String shareDescription) {
			this.shareDescription = shareDescription;
		}

		public String getShareDescription() {
			return shareDescription;
		}

		public void setWorthBuyGoodsId(String worthBuyGoodsId) {
			this.worthBuyGoodsId = worthBuyGoodsId;
		}

		public String getWorthBuyGoodsId() {
			return worthBuyGoodsId;
		}

		public void setPraise(int praise) {
			this.praise = praise;
		}

		public int getPraise() {
			return praise;
		}

		public void setComment(int comment) {
			this.comment = comment;
		}

		public int getComment() {
			return comment;
		}

		public void setIsPraise(String isPraise) {
			this.isPraise = isPraise;
		}

		public String getIsPraise() {
			return isPraise;
		}

		public void setIsEffective(String isEffective) {
			this.isEffective = isEffective;
		}

		public String getIsEffective() {
			return isEffective;
		}

	}

	/**
	 * Every field is a String, prices included, so any sum or comparison of prices needs parsing
	 * by the caller first.
	 */
	private class GoodsList implements Serializable{

		private String defaultMaterial;
		private String goodsDescription;
		private String goodsDistinguishCode;
		private String goodsImage;
		private String goodsName;
		private String goodsNameEn;
		/**
		 * Kept as text; a value like "199.00" has to be parsed before any arithmetic.
		 */
		private String goodsPrice;
		private String goodsSellPrice;
		private String goodsSuiteFlag;
		private String goodsUid;
		private String onlineOffline;
		private String originalPrice;
		/**
		 * The name is used as it stands by the getter and setter below, so renaming the field
		 * alone would leave the accessor names unchanged.
		 */
		private String upOffShielf;

		public void setDefaultMaterial(String defaultMaterial) {
			this.defaultMaterial = defaultMaterial;
		}

		public String getDefaultMaterial() {
			return defaultMaterial;
		}

		public void setGoodsDescription(String goodsDescription) {
			this.goodsDescription = goodsDescription;
		}

		public String getGoodsDescription() {
			return goodsDescription;
		}

		public void setGoodsDistinguishCode(String goodsDistinguishCode) {
			this.goodsDistinguishCode = goodsDistinguishCode;
		}

		public String getGoodsDistinguishCode() {
			return goodsDistinguishCode;
		}

		public void setGoodsImage(String goodsImage) {
			this.goodsImage = goodsImage;
		}

		public String getGoodsImage() {
			return goodsImage;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsNameEn(String goodsNameEn) {
			this.goodsNameEn = goodsNameEn;
		}

		public String getGoodsNameEn() {
			return goodsNameEn;
		}

		public void setGoodsPrice(String goodsPrice) {
			this.goodsPrice = goodsPrice;
		}

		public String getGoodsPrice() {
			return goodsPrice;
		}

		public void setGoodsSellPrice(String goodsSellPrice) {
			this.goodsSellPrice = goodsSellPrice;
		}

		public String getGoodsSellPrice() {
			return goodsSellPrice;
		}

		public void setGoodsSuiteFlag(String goodsSuiteFlag) {
			this.goodsSuiteFlag = goodsSuiteFlag;
		}

		public String getGoodsSuiteFlag() {
			return goodsSuiteFlag;
		}

		public void setGoodsUid(String goodsUid) {
			this.goodsUid = goodsUid;
		}

		public String getGoodsUid() {
			return goodsUid;
		}

		public void setOnlineOffline(String onlineOffline) {
			this.onlineOffline = onlineOffline;
		}

		public String getOnlineOffline() {
			return onlineOffline;
		}

		public void setOriginalPrice(String originalPrice) {
			this.originalPrice = originalPrice;
		}

		public String getOriginalPrice() {
			return originalPrice;
		}

		public void setUpOffShielf(String upOffShielf) {
			this.upOffShielf = upOffShielf;
		}

		public String getUpOffShielf() {
			return upOffShielf;
		}
	}
}
