/*
 * Describes one customization option at a position: its manufactory code, icon, position id,
 * description, name, the materials it conflicts with and the model type ids it applies to. Only
 * plain accessors exist, and lists are kept by reference.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomItems implements Serializable{
	// 定制位的制造厂编码
	private String manufactoryCode;
	// 定制图标
	private String customIcon;
	// 该定制位识别码
	private String positionId;
	// 描述
	private String itemDesc;
	/** 定制名称 */
	private String itemName;
	// 不兼容的面料
	private List<String> conflictMaterials;
	/**适用品类版型集合*/
	private ArrayList<String> modelTypeIds;

	/** 制造厂编码Id */
	public String getManufactoryCode() {
		return manufactoryCode;
	}

	/**
	 * modelTypeIds is typed as ArrayList while conflictMaterials is a List, so the setter for
	 * modelTypeIds only accepts that concrete type.
	 */
	public ArrayList<String> getModelTypeIds() {
		return modelTypeIds;
	}

	public void setModelTypeIds(ArrayList<String> modelTypeIds) {
		this.modelTypeIds = modelTypeIds;
	}

	/** 制造厂编码Id */
	public void setManufactoryCode(String manufactoryCode) {
		this.manufactoryCode = manufactoryCode;
	}

	/**描述*/
	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}
	public String getItemDesc() {
		return itemDesc;
	}
	
	/** 定制名称 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getItemName() {
		return itemName;
	}
	
	/** 该定制位识别码 */
	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	/**
	 * CustomizationAllResource.ReturnData.getCustomItemName looks items up by this id together
	 * with the manufactory code.
	 */
	public String getPositionId() {
		return positionId;
	}

	/** 定制图标 */
	public String getCustomIcon() {
		return customIcon;
	}

	public void setCustomIcon(String customIcon) {
		this.customIcon = customIcon;
	}
	
	/** 不兼容的面料 */
	public List<String> getConflictMaterials() {
		return conflictMaterials;
	}

	public void setConflictMaterials(List<String> conflictMaterials) {
		this.conflictMaterials = conflictMaterials;
	}
}
