/*
 * Describes one clothing category: its name, description, id, average material use and default
 * material code, the designs and surface styles offered for it, and seven lists of
 * CreateCategoryItemBean entries named item0 through item6. Every member is a plain getter or
 * setter over a private field, so the object adds no logic of its own; lists are stored and
 * returned by reference and stay null until set.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;
import java.util.List;

public class CreateCategoryBaseBean implements Serializable {
	/**
	 * Kept as a String, like every scalar here, so any numeric meaning has to be parsed by the
	 * code that reads it.
	 */
	private String averageMaterial;
	private String categoryName;
	private String categoryDesc;
	private String categoryId;
	/**
	 * Stored beside the design and surface-style lists, but nothing in this class checks that the
	 * code appears in either of them.
	 */
	private String defaultMaterialCode;
	private List<CreateDesignBean> design;
	private List<CreateSurfaceStyleBean> surfaceStyles;
	
	/**
	 * The seven item lists are separate fields rather than one indexed collection, so code that
	 * walks all of them must call getItem0 through getItem6 in turn, and another slot would need
	 * its own field and accessor pair.
	 */
	private List<CreateCategoryItemBean> item0;
	private List<CreateCategoryItemBean> item1;
	private List<CreateCategoryItemBean> item2;
	private List<CreateCategoryItemBean> item3;
	private List<CreateCategoryItemBean> item4;
	private List<CreateCategoryItemBean> item5;
	private List<CreateCategoryItemBean> item6;	
	
	public List<CreateCategoryItemBean> getItem0() {
		return item0;
	}

	public void setItem0(List<CreateCategoryItemBean> item0) {
		this.item0 = item0;
	}

	public List<CreateCategoryItemBean> getItem1() {
		return item1;
	}

	public void setItem1(List<CreateCategoryItemBean> item1) {
		this.item1 = item1;
	}

	public List<CreateCategoryItemBean> getItem2() {
		return item2;
	}

	public void setItem2(List<CreateCategoryItemBean> item2) {
		this.item2 = item2;
	}

	public List<CreateCategoryItemBean> getItem3() {
		return item3;
	}

	public void setItem3(List<CreateCategoryItemBean> item3) {
		this.item3 = item3;
	}

	public List<CreateCategoryItemBean> getItem4() {
		return item4;
	}

	public void setItem4(List<CreateCategoryItemBean> item4) {
		this.item4 = item4;
	}

	public List<CreateCategoryItemBean> getItem5() {
		return item5;
	}

	public void setItem5(List<CreateCategoryItemBean> item5) {
		this.item5 = item5;
	}

	public List<CreateCategoryItemBean> getItem6() {
		return item6;
	}

	public void setItem6(List<CreateCategoryItemBean> item6) {
		this.item6 = item6;
	}

	public String getAverageMaterial() {
		return averageMaterial;
	}

	public void setAverageMaterial(String averageMaterial) {
		this.averageMaterial = averageMaterial;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryDesc() {
		return categoryDesc;
	}

	public void setCategoryDesc(String categoryDesc) {
		this.categoryDesc = categoryDesc;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public List<CreateDesignBean> getDesign() {
		return design;
	}

	public void setDesign(List<CreateDesignBean> design) {
		this.design = design;
	}

	public List<CreateSurfaceStyleBean> getSurfaceStyles() {
		return surfaceStyles;
	}

	public void setSurfaceStyles(List<CreateSurfaceStyleBean> surfaceStyles) {
		this.surfaceStyles = surfaceStyles;
	}

	public String getDefaultMaterialCode() {
		return defaultMaterialCode;
	}

	public void setDefaultMaterialCode(String defaultMaterialCode) {
		this.defaultMaterialCode = defaultMaterialCode;
	}
}
