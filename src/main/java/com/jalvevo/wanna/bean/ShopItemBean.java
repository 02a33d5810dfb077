/*
 * Models one merchant group in the shopping cart: brand name and id, a validity code, one
 * preferential offer plus a list of offers, and a list of cart entries, each holding a suit and a
 * goods list. The merchant's checked and edit flags and each entry's orderChecked, changed and
 * delete flags are plain booleans kept beside the other fields and default to false. Both classes
 * are Serializable with fixed version ids.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.homePage.PreferentialBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 购物车-商户
 */
public class ShopItemBean implements Serializable {
	/**
	 * A fixed id keeps previously serialized instances readable after compatible edits to the
	 * class.
	 */
	private static final long serialVersionUID = 6410599401173235653L;
	private String brandName;
	private String brandId;
	private int isValid;
	/**
	 * The accessors spell this ShoppingCartItemDetail with a capital D, so tools that map by field
	 * see a different name than tools that map by getter.
	 */
	private List<ShoppingCartItemDetailBean> shoppingCartItemdetail;
	/**
	 * The single offer and the offer list are independent fields; setting one does not update the
	 * other.
	 */
	private PreferentialBean preferentialBean;
	private List<PreferentialBean> preferentialList;
	private boolean isChecked;

	/**
	 * The boolean getter is isChecked and the setter is setChecked, so accessor-based mappers
	 * expose the property as checked.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	private boolean isEdit;

	public boolean isEdit() {
		return isEdit;
	}

	public void setEdit(boolean isEdit) {
		this.isEdit = isEdit;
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

	public List<ShoppingCartItemDetailBean> getShoppingCartItemDetail() {
		return shoppingCartItemdetail;
	}

	public void setShoppingCartItemDetail(List<ShoppingCartItemDetailBean> shoppingCartItemDetail) {
		this.shoppingCartItemdetail = shoppingCartItemDetail;
	}

	public int getIsValid() {
		return isValid;
	}

	public void setIsValid(int isValid) {
		this.isValid = isValid;
	}

	public PreferentialBean getPreferentialBean() {
		return preferentialBean;
	}

	public void setPreferentialBean(PreferentialBean preferentialBean) {
		this.preferentialBean = preferentialBean;
	}

	public List<PreferentialBean> getPreferentialList() {
		return preferentialList;
	}

	public void setPreferentialList(List<PreferentialBean> preferentialList) {
		this.preferentialList = preferentialList;
	}

	/**
	 * @Description 购物车-商户-商品列表
	 */
	public static class ShoppingCartItemDetailBean implements Serializable {
		/**
		 * The nested class has its own fixed id, separate from the outer class's, because it is
		 * serialized as a class of its own.
		 */
		private static final long serialVersionUID = 7036774999611219837L;// 版本号
		private SuitBean suit;
		private List<GoodsBean> goods;
		private String shoppingCartItemId;
		/**
		 * An entry's validity is an int like the merchant's isValid, but it is not derived from
		 * that value.
		 */
		private int isValid;
		private boolean isOrderChecked;// 是否选中
		private boolean isChanged;
		private boolean isDelete;

		public boolean isDelete() {
			return isDelete;
		}

		public void setDelete(boolean isDelete) {
			this.isDelete = isDelete;
		}

		public boolean isOrderChecked() {
			return isOrderChecked;
		}

		public void setOrderChecked(boolean isOrderChecked) {
			this.isOrderChecked = isOrderChecked;
		}

		public boolean isChanged() {
			return isChanged;
		}

		public void setChanged(boolean isChanged) {
			this.isChanged = isChanged;
		}

		public String getShoppingCartItemId() {
			return shoppingCartItemId;
		}

		public void setShoppingCartItemId(String shoppingCartItemId) {
			this.shoppingCartItemId = shoppingCartItemId;
		}

		public SuitBean getSuit() {
			return suit;
		}

		public void setSuit(SuitBean suit) {
			this.suit = suit;
		}

		public List<GoodsBean> getGoods() {
			return goods;
		}

		public void setGoods(List<GoodsBean> goods) {
			this.goods = goods;
		}

		public int getIsValid() {
			return isValid;
		}

		public void setIsValid(int isValid) {
			this.isValid = isValid;
		}
	}
}
