/*
 * Carries one clothing customization: category id and name, design, kind, side, a lining, a
 * material, and a map of per-position input details. The type is marked Serializable, so every
 * field type must be serializable for writing to succeed at runtime.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;

import java.io.Serializable;
import java.util.HashMap;

public class CustomizationBean implements Serializable{

	private String categoryId;
	private String categoryName;
	private String design;
	private String kind;
	/**
	 * Lining and material are nested beans that are stored and returned by reference.
	 */
	private LiningBean lining;
	private MaterialBean material;
	/**
	 * Side is a free string, not checked against any set of values.
	 */
	private String side;

	public String getSide() {
		return side;
	}


	public void setSide(String side) {
		this.side = side;
	}


	public String getCategoryId() {
		return categoryId;
	}


	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}


	public String getCategoryName() {
		return categoryName;
	}


	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}


	public String getDesign() {
		return design;
	}


	public void setDesign(String design) {
		this.design = design;
	}


	public String getKind() {
		return kind;
	}


	public void setKind(String kind) {
		this.kind = kind;
	}


	public LiningBean getLining() {
		return lining;
	}


	public void setLining(LiningBean lining) {
		this.lining = lining;
	}


	public MaterialBean getMaterial() {
		return material;
	}


	public void setMaterial(MaterialBean material) {
		this.material = material;
	}


	public HashMap<String, CustomizationInputDetail> getPositions() {
		return positions;
	}


	public void setPositions(HashMap<String, CustomizationInputDetail> positions) {
		this.positions = positions;
	}


	/**
	 * Maps a position key to its input detail. It is null until set, and this class doesn't
	 * restrict its keys.
	 */
	private HashMap<String, CustomizationInputDetail> positions;
	
}
