/*
 * Holds a paged goods-list response: a return code, a message, and data with a total count, an
 * image URL and a list of goods rows. Each row keeps its ids, names, prices, image, description
 * and suite flag as plain strings with no parsing. Nested types are inner classes, so each needs
 * an enclosing instance.
 */
package com.jalvevo.wanna.bean;

import java.util.List;

public class CategoryList {

	private int returnCode;
	private String returnMsg;

	private ReturnDataEntity returnData;

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}

	public void setReturnData(ReturnDataEntity returnData) {
		this.returnData = returnData;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public String getReturnMsg() {
		return returnMsg;
	}

	public ReturnDataEntity getReturnData() {
		return returnData;
	}

	public class ReturnDataEntity {
		/**
		 * Total is stored apart from rows, and nothing here ties it to the size of the rows list.
		 */
		private int total;
		private String imageUrl;

		/**
		 * Null until setRows runs.
		 */
		private List<RowsEntity> rows;

		public void setTotal(int total) {
			this.total = total;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setRows(List<RowsEntity> rows) {
			this.rows = rows;
		}

		public int getTotal() {
			return total;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public List<RowsEntity> getRows() {
			return rows;
		}

		/**
		 * One goods entry; all values are returned exactly as set.
		 */
		public class RowsEntity {
			private String goodsUid;
			/**
			 * Sell price and original price are strings, so any numeric comparison has to parse
			 * them first.
			 */
			private String goodsSellPrice;
			private String goodsImage;
			private String goodsName;
			private String goodsNameEn;
			private String originalPrice;
			private String goodsDescription;
			/**
			 * Suite flag held as an uninterpreted string.
			 */
			private String goodsSuiteFlag;

			public void setGoodsNameEn(String goodsNameEn) {
				this.goodsNameEn = goodsNameEn;
			}

			public void setOriginalPrice(String originalPrice) {
				this.originalPrice = originalPrice;
			}

			public void setGoodsUid(String goodsUid) {
				this.goodsUid = goodsUid;
			}

			public void setGoodsSellPrice(String goodsSellPrice) {
				this.goodsSellPrice = goodsSellPrice;
			}

			public void setGoodsImage(String goodsImage) {
				this.goodsImage = goodsImage;
			}

			public void setGoodsName(String goodsName) {
				this.goodsName = goodsName;
			}

			public void setGoodsDescription(String goodsDescription) {
				this.goodsDescription = goodsDescription;
			}

			public void setGoodsSuiteFlag(String goodsSuiteFlag) {
				this.goodsSuiteFlag = goodsSuiteFlag;
			}

			public String getGoodsNameEn() {
				return goodsNameEn;
			}

			public String getOriginalPrice() {
				return originalPrice;
			}

			public String getGoodsUid() {
				return goodsUid;
			}

			public String getGoodsSellPrice() {
				return goodsSellPrice;
			}

			public String getGoodsImage() {
				return goodsImage;
			}

			public String getGoodsName() {
				return goodsName;
			}

			public String getGoodsDescription() {
				return goodsDescription;
			}

			public String getGoodsSuiteFlag() {
				return goodsSuiteFlag;
			}
		}
	}
}
