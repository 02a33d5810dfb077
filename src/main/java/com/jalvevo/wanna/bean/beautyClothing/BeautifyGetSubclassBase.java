/*
 * Carries subcategory query results, category entries and style entries, in addition to the fields
 * inherited from RequestBaseBean.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.util.List;

/**
 * 子分类查询Base
 */
public class BeautifyGetSubclassBase extends RequestBaseBean {

	private List<CategoryBean> categoryData;
	/**
	 * Reached through getStyleData and setStyleData, so accessor-based mappers name it styleData,
	 * not goodsStyle.
	 */
	private List<StyleDataBean> goodsStyle;

	public List<CategoryBean> getCategoryData() {
		return categoryData;
	}

	public void setCategoryData(List<CategoryBean> categoryData) {
		this.categoryData = categoryData;
	}

	public List<StyleDataBean> getStyleData() {
		return goodsStyle;
	}

	public void setStyleData(List<StyleDataBean> goodsStyle) {
		this.goodsStyle = goodsStyle;
	}

}
