/*
 * Describes one clothing category as it arrives in a response: ids and names for the category,
 * brand and model type, average material, surface styles, design details, inner and surface flags,
 * a default material code, a version code and a map of custom positions. Apart from plain
 * accessors, its one behaviour is handleUnknown, which Jackson calls for each incoming property
 * that has no matching setter. Unexpected keys are therefore logged through LogUtil.d and
 * discarded rather than reported as unrecognized properties.
 */
package com.jalvevo.wanna.bean.creationClothing;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Discraption: categories details items
 */
public class CreateItems implements Serializable{

	/** 服装品类id */
	private String categoryId;
	/** 服装品类名称 */
	private String categoryName;
	/** 服装品类描述 */
	private String categoryDesc;
	/** 平均用料 */
	private String averageMaterial;
	/** surfaceStyles */
	private List<SurfaceStyle> surfaceStyles;
	/** design信息 */
	private List<DesignDetailBean> design;
	/** 是否有里料 */
	private String hasInner;
	/** 默认值面料uid*/
	private DefaultValue defaultValue;
	/**服装品类拆分信息*/
	private String categories;
	/** brandId */
	private String brandId;
	/**定制位置*/
	private String customPosition;
	/**版型ID*/
	private String modelTypeId;
	/** modelTypeName */
	private String modelTypeName;
	/**版本号*/
	private String versionCode;

	// 位置ID和位置名称的对应关系
	private HashMap<String, ComponentInfo> customPositions;

	/**
	 * Maps a position id to its ComponentInfo; stored and returned by reference, and null when
	 * never set.
	 */
	public HashMap<String, ComponentInfo> getCustomPositions() {
		return customPositions;
	}

	public void setCustomPositions(HashMap<String, ComponentInfo> customPositions) {
		this.customPositions = customPositions;
	}

	/**未知类型记录*/
	@SuppressWarnings("unused")
	@JsonAnySetter
	public void handleUnknown(String key,Object value)
	{
		// The value becomes text through string concatenation, so a nested object or array is
		// logged through its toString and a null value prints as null; nothing is kept on the
		// bean.
		LogUtil.d("Unknown filed: "+key+" = "+value);
	}
	/** 是否有表面分类 */
	private String hasSurface;

	/**
	 * hasInner and hasSurface are Strings rather than booleans, so which spellings mean yes or no
	 * depends on the incoming data, not on this class.
	 */
	public void setHasInner(String hasInner) {
		this.hasInner = hasInner;
	}

	public String getHasInner() {
		return hasInner;
	}

	public void setModelTypeId(String modelTypeId) {
		this.modelTypeId = modelTypeId;
	}

	public String getModelTypeId() {
		return modelTypeId;
	}

	public void setDefaultValue(DefaultValue defaultValue) {
		this.defaultValue = defaultValue;
	}

	public DefaultValue getDefaultValue() {
		return defaultValue;
	}

	public void setModelTypeName(String modelTypeName) {
		this.modelTypeName = modelTypeName;
	}

	public String getModelTypeName() {
		return modelTypeName;
	}

	public void setAverageMaterial(String averageMaterial) {
		this.averageMaterial = averageMaterial;
	}

	public String getAverageMaterial() {
		return averageMaterial;
	}

	public void setCustomPosition(String customPosition) {
		this.customPosition = customPosition;
	}

	public String getCustomPosition() {
		return customPosition;
	}

	/**
	 * categories is a single String, not a list, so any splitting into parts happens outside this
	 * class.
	 */
	public void setCategories(String categories) {
		this.categories = categories;
	}

	public String getCategories() {
		return categories;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setHasSurface(String hasSurface) {
		this.hasSurface = hasSurface;
	}

	public String getHasSurface() {
		return hasSurface;
	}

	public void setCategoryDesc(String categoryDesc) {
		this.categoryDesc = categoryDesc;
	}

	public String getCategoryDesc() {
		return categoryDesc;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setDesign(List<DesignDetailBean> design) {
		this.design = design;
	}

	public List<DesignDetailBean> getDesign() {
		return design;
	}

	public void setSurfaceStyles(List<SurfaceStyle> surfaceStyles) {
		this.surfaceStyles = surfaceStyles;
	}

	public List<SurfaceStyle> getSurfaceStyles() {
		return surfaceStyles;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	/**
	 * Nested holder for the default materialCode; it is static, so it can be created and
	 * serialized without an outer CreateItems instance.
	 */
	public static class DefaultValue implements Serializable {
		private String materialCode;

		public void setMaterialCode(String materialCode) {
			this.materialCode = materialCode;
		}

		public String getMaterialCode() {
			return materialCode;
		}
	}

}
