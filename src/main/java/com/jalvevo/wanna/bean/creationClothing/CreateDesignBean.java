/*
 * Carries one design option: its id, kind, name, manufactory code, default flag, description,
 * image and the list of materials it conflicts with. Only field storage and plain accessors exist,
 * so every value comes from whatever fills the object.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Discraption: design detail CreateDesignBean
 */
public class CreateDesignBean implements Serializable{
	/**designId*/
	private String designId;
	/**design种类*/
	private String kind;
	/**design名称*/
	private String designName;
	/**manufacturerCode*/
	private String manufactoryCode;
	/**是否默认*/
	private String isDefault;
	/**描述*/
	private String designDesc;
	/**design图片*/
	private String designImage;
	/**不兼容面料*/
	private ArrayList<String> conflictMaterials;

	/**
	 * Returned by reference; when the list was never set it is null rather than empty, so callers
	 * must check before iterating.
	 */
	public ArrayList<String> getConflictMaterials() {
		return conflictMaterials;
	}

	public void setConflictMaterials(ArrayList<String> conflictMaterials) {
		this.conflictMaterials = conflictMaterials;
	}
	
	public String getDesignName() {
		return designName;
	}
	public void setDesignName(String designName) {
		this.designName = designName;
	}
	/**
	 * isDefault is a String, not a boolean, so which text counts as true is up to the code that
	 * reads it.
	 */
	public String getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	/**
	 * CustomizationAllResource.ReturnData.getDesignName matches designs by this code, not by
	 * designId.
	 */
	public String getManufactoryCode() {
		return manufactoryCode;
	}
	public void setManufactoryCode(String manufactoryCode) {
		this.manufactoryCode = manufactoryCode;
	}
	public String getDesignDesc() {
		return designDesc;
	}
	public void setDesignDesc(String designDesc) {
		this.designDesc = designDesc;
	}
	public String getDesignId() {
		return designId;
	}
	public void setDesignId(String designId) {
		this.designId = designId;
	}
	public String getDesignImage() {
		return designImage;
	}
	public void setDesignImage(String designImage) {
		this.designImage = designImage;
	}
	public String getKind() {
		return kind;
	}
	public void setKind(String kind) {
		this.kind = kind;
	}
}
