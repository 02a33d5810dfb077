/*
 * Holds a response made of a return code, a message, and data split into two category lists, men
 * and women. Every category entry has an icon, an English name, a name, a suit flag and an id, all
 * stored as strings. The nested types are inner, not static, classes, so creating one by hand
 * needs an enclosing instance.
 */
package com.jalvevo.wanna.bean;

import java.util.List;

public class CategoryBean {

	/**
	 * Status code of the response, kept apart from the data, which may still be set or null
	 * whatever the code is.
	 */
	private int returnCode;
	private String returnMsg;

	/**
	 * Null until set; getters below pass it on without checks.
	 */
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

	/**
	 * Both lists stay null until their setters run, and nothing here creates empty lists.
	 */
	public class ReturnDataEntity {

		private List<MenEntity> men;

		private List<WomenEntity> women;

		public void setMen(List<MenEntity> men) {
			this.men = men;
		}

		public void setWomen(List<WomenEntity> women) {
			this.women = women;
		}

		public List<MenEntity> getMen() {
			return men;
		}

		public List<WomenEntity> getWomen() {
			return women;
		}

		/**
		 * The same five string fields as MenEntity, but a separate type, so the two lists can't be
		 * mixed without converting.
		 */
		public class WomenEntity {
			private String categoryIcon;
			private String categoryNameEn;
			/**
			 * The suit flag stays a raw string and is never parsed here.
			 */
			private String isSuit;
			private String categoryName;
			private String categoryId;

			public void setCategoryIcon(String categoryIcon) {
				this.categoryIcon = categoryIcon;
			}

			public void setCategoryNameEn(String categoryNameEn) {
				this.categoryNameEn = categoryNameEn;
			}

			public void setCategoryName(String categoryName) {
				this.categoryName = categoryName;
			}

			public void setCategoryId(String categoryId) {
				this.categoryId = categoryId;
			}

			public void setIsSuit(String isSuit) {
				this.isSuit = isSuit;
			}

			public String getCategoryIcon() {
				return categoryIcon;
			}

			public String getCategoryNameEn() {
				return categoryNameEn;
			}

			public String getCategoryName() {
				return categoryName;
			}

			public String getCategoryId() {
				return categoryId;
			}

			public String getIsSuit() {
				return isSuit;
			}
		}

		/**
		 * Entry in the men list, with the same fields and accessors as WomenEntity.
		 */
		public class MenEntity {
			private String categoryIcon;
			private String categoryNameEn;
			private String isSuit;
			private String categoryName;
			private String categoryId;

			public void setCategoryIcon(String categoryIcon) {
				this.categoryIcon = categoryIcon;
			}

			public void setCategoryNameEn(String categoryNameEn) {
				this.categoryNameEn = categoryNameEn;
			}

			public void setCategoryName(String categoryName) {
				this.categoryName = categoryName;
			}

			public void setCategoryId(String categoryId) {
				this.categoryId = categoryId;
			}

			public void setIsSuit(String isSuit) {
				this.isSuit = isSuit;
			}

			public String getCategoryIcon() {
				return categoryIcon;
			}

			public String getCategoryNameEn() {
				return categoryNameEn;
			}

			public String getCategoryName() {
				return categoryName;
			}

			public String getCategoryId() {
				return categoryId;
			}

			public String getIsSuit() {
				return isSuit;
			}
		}
	}
}
