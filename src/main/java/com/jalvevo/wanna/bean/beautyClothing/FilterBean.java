/*
 * Models filter menu data made of brands and goods categories, where each category carries its own
 * attribute groups and the ids of related brands. Group headers implement LayoutLabel and
 * selectable items implement LayoutTag, so a layout can show either kind by name and keep a
 * checked flag on each item. Selecting an item sets only its own flag. Unselecting a category also
 * clears every attribute value under it and each brand whose id it lists, reaching the brand list
 * through the FilterBean passed in.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import android.text.TextUtils;

import java.util.List;

public class FilterBean {
	
	private int returnCode;
	private String returnMsg;
	private ReturnData returnData;
	/**
	 * Public as well as exposed through accessors, so it can be changed without the setter;
	 * nothing else in this class reads it.
	 */
	public String selectAttribute;
	
	/**
	 * 接口
	 * 1、能checked的对象实现LayoutTag
	 * 2、选中状态默认的值为false
	 */
	public interface LayoutTag{
		/**
		 * 点击事件
		 */
		void onSelect();
		
		/**
		 * 取消选中的处理事件
		 */
		void onUnSelect(final FilterBean bean);
		
		/**
		 * 菜单名字
		 */
		String getNameCHN();
		
		/**
		 * 得到checked
		 */
		boolean getChechedState();
		
		/**
		 * 显示类型
		 * 1、等于null为文字类型
		 * 2、不等于null 图片类型
		 */
		String getUrl();
		
		/**
		 * 返回英文名字
		 */
		String getNameENG();
	}//end interface
	
	/**
	 * Implemented by the group headers Brand, GoodsCategory and Attribute; each returns its name
	 * field directly, so the label is null until that name is set.
	 */
	public interface LayoutLabel{
		/**
		 * 标签名字
		 */
		String getName();
	}//end interface
	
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
	public void setReturnData(ReturnData returnData) {
		this.returnData = returnData;
	}
	public ReturnData getReturnData() {
		return returnData;
	}
	public String getSelectAttribute() {
		return selectAttribute;
	}
	public void setSelectAttribute(String selectAttribute) {
		this.selectAttribute = selectAttribute;
	}
	
	public class ReturnData{
		
		/**
		 * Starts null; GoodsCategoryValue.onUnSelect reaches the brand list through getBrand, so
		 * brand and its value list must be set before any category is unselected.
		 */
		private Brand brand;
		private GoodsCategory goodsCategory;
		public void setGoodsCategory(GoodsCategory goodsCategory) {
			this.goodsCategory = goodsCategory;
		}
		public GoodsCategory getGoodsCategory() {
			return goodsCategory;
		}
		public void setBrand(Brand brand) {
			this.brand = brand;
		}
		public Brand getBrand() {
			return brand;
		}
		
	}
	
	//brand start
	public class Brand implements LayoutLabel{
		private List<BrandValue> brandValue;
		private String brandName;
		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}
		public String getBrandName() {
			return brandName;
		}
		public void setBrandValue(List<BrandValue> brandValue) {
			this.brandValue = brandValue;
		}
		public List<BrandValue> getBrandValue() {
			return brandValue;
		}
		
		@Override
		public String getName() {
			return brandName;
		}
	}
	
	public class BrandValue implements LayoutTag{
		private List<Integer> categoryList;
		private String brandLogo;
		private int barndId;
		private String brandNameEn;
		private String brandName;
		private boolean isChecked;
		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}
		public String getBrandName() {
			return brandName;
		}
		public void setBarndId(int barndId) {
			this.barndId = barndId;
		}
		public int getBarndId() {
			return barndId;
		}
		public void setBrandNameEn(String brandNameEn) {
			this.brandNameEn = brandNameEn;
		}
		public String getBrandNameEn() {
			return brandNameEn;
		}
		public void setCategoryList(List<Integer> categoryList) {
			this.categoryList = categoryList;
		}
		public List<Integer> getCategoryList() {
			return categoryList;
		}
		public void setBrandLogo(String brandLogo) {
			this.brandLogo = brandLogo;
		}
		public String getBrandLogo() {
			return brandLogo;
		}
		@Override
		public String getNameCHN() {
			return brandName;
		}
		/**
		 * A brand with a logo is shown as an image, because a non-null URL means image type; a
		 * brand with no logo is shown as text.
		 */
		@Override
		public String getUrl() {
			return brandLogo;
		}
		@Override
		public String getNameENG() {
			return brandNameEn;
		}
		@Override
		public void onSelect() {
			isChecked = true;
		}
		/**
		 * Clears only this brand's flag; the bean argument is not used here.
		 */
		@Override
		public void onUnSelect(FilterBean bean) {
			isChecked = false;
		}
		@Override
		public boolean getChechedState() {
			return isChecked;
		}
		
		
	}
	//brand ended
	
	public class GoodsCategory implements LayoutLabel{
		private List<GoodsCategoryValue> goodsCategoryValue;
		private String goodsCategoryName;
		
		public void setGoodsCategoryName(String goodsCategoryName) {
			this.goodsCategoryName = goodsCategoryName;
		}
		public String getGoodsCategoryName() {
			return goodsCategoryName;
		}
		public void setGoodsCategoryValue(List<GoodsCategoryValue> goodsCategoryValue) {
			this.goodsCategoryValue = goodsCategoryValue;
		}
		public List<GoodsCategoryValue> getGoodsCategoryValue() {
			return goodsCategoryValue;
		}
		
		@Override
		public String getName() {
			return goodsCategoryName;
		}
		
	}
	
	public class GoodsCategoryValue implements LayoutTag{
		/**
		 * Ids of related brands, compared with BrandValue.barndId when this category is
		 * unselected; it must not be null then, because onUnSelect iterates it without a check.
		 */
		private List<Integer> brandList;
		private List<Attribute> attribute;
		private int goodsCategoryId;
		private String categoryName;
		private boolean isChecked;
		private String categoryNameEn;
		
		public String getCategoryNameEn() {
			return categoryNameEn;
		}
		public void setCategoryNameEn(String categoryNameEn) {
			this.categoryNameEn = categoryNameEn;
		}
		public void setGoodsCategoryId(int goodsCategoryId) {
			this.goodsCategoryId = goodsCategoryId;
		}
		public int getGoodsCategoryId() {
			return goodsCategoryId;
		}
		public void setBrandList(List<Integer> brandList) {
			this.brandList = brandList;
		}
		public List<Integer> getBrandList() {
			return brandList;
		}
		public void setAttribute(List<Attribute> attribute) {
			this.attribute = attribute;
		}
		public List<Attribute> getAttribute() {
			return attribute;
		}
		public void setCategoryName(String categoryName) {
			this.categoryName = categoryName;
		}
		public String getCategoryName() {
			return categoryName;
		}
		
		@Override
		public String getNameCHN() {
			return categoryName;
		}
		/**
		 * Always null, so categories are always shown as text.
		 */
		@Override
		public String getUrl() {
			return null;
		}
		@Override
		public String getNameENG() {
			// TextUtils.isEmpty treats null and "" alike, so either one falls back to
			// categoryName; for example, categoryNameEn "" with categoryName "Coats" returns
			// "Coats".
			return TextUtils.isEmpty(categoryNameEn) ? categoryName : categoryNameEn;
		}
		@Override
		public void onSelect() {
			isChecked = true;
		}
		/**
		 * The cascade runs in two passes: first every value of every attribute group here is
		 * unchecked, then brands matching brandList are unchecked. onSelect never cascades, so
		 * select then unselect can clear values that were checked on their own.
		 */
		@Override
		public void onUnSelect(FilterBean bean) {
			isChecked = false;
			
			// The attribute list and each group's value list must be non-null, or this loop throws
			// NullPointerException. The private attributeValue field can be read directly because
			// all these classes share the enclosing FilterBean.
			for(Attribute attributes : attribute){
				for(AttributeValue value : attributes.attributeValue){
					value.onUnSelect(bean);
				}
			}//attribute====
			
			// For example, brandList [3, 7] against brands with ids 3, 5 and 7 unchecks 3 and 7
			// and leaves 5 as it was; a duplicate id just unchecks the same brand again.
			for(Integer i : brandList){
				for(BrandValue value : bean.getReturnData().getBrand().getBrandValue()){
					// i is an Integer and barndId an int, so i is unboxed and compared by value,
					// not by reference; a null element in brandList throws here.
					if(i == value.barndId){
						value.onUnSelect(bean);
					}
				}
			}//brandList ==
			
		}
		@Override
		public boolean getChechedState() {
			return isChecked;
		}
		
		
	}
	
	public class Attribute  implements LayoutLabel{
		private List<AttributeValue> attributeValue;
		private String attributeName;
		public void setAttributeValue(List<AttributeValue> attributeValue) {
			this.attributeValue = attributeValue;
		}
		public List<AttributeValue> getAttributeValue() {
			return attributeValue;
		}
		public void setAttributeName(String attributeName) {
			this.attributeName = attributeName;
		}
		public String getAttributeName() {
			return attributeName;
		}
		
		@Override
		public String getName() {
			return attributeName;
		}
	}//Attribute
	
	public class AttributeValue implements LayoutTag{
		private String attributeValueId;
		private String attributeValueName;
		private String attributeValueNameEn;
		private boolean isChecked;
		
		public void setAttributeValueId(String attributeValueId) {
			this.attributeValueId = attributeValueId;
		}
		public String getAttributeValueId() {
			return attributeValueId;
		}
		public void setAttributeValueName(String attributeValueName) {
			this.attributeValueName = attributeValueName;
		}
		public String getAttributeValueName() {
			return attributeValueName;
		}
		public void setAttributeValueNameEn(String attributeValueNameEn) {
			this.attributeValueNameEn = attributeValueNameEn;
		}
		public String getAttributeValueNameEn() {
			return attributeValueNameEn;
		}

		@Override
		public String getNameCHN() {
			return attributeValueName;
		}
		@Override
		public String getUrl() {
			return null;
		}
		/**
		 * Returned as is, with no fallback, so it can be null or empty where a category's English
		 * name would fall back.
		 */
		@Override
		public String getNameENG() {
			return attributeValueNameEn;
		}
		@Override
		public void onSelect() {
			isChecked = true;
		}
		@Override
		public void onUnSelect(FilterBean bean) {
			isChecked = false;
		}
		@Override
		public boolean getChechedState() {
			return isChecked;
		}
		
	}//value
	
}
