/*
 * Plain serializable record of one material option, the element type of GoodInfo's material list:
 * category, name, price, processing cost, interlining type, memo, a GIF link, five image slots,
 * price ratio, introduction text and picture, and a manufactory code, plus nested ProcessesManual
 * and ProcessesType objects. Getters and setters pass values through unchanged, with no checks.
 * The xUtils @Table annotation marks it for that library's database mapping.
 */
package com.jalvevo.wanna.bean.struggler;

import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived one and breaks
 * reading older serialized copies.
 */
@Table
public class GoodsMaterial implements Serializable {
	private String materialCategoryId;
	private String materialName;
	/**
	 * Price, cost and ratio are Strings; callers must parse them before any arithmetic and cope
	 * with null or non-numeric text.
	 */
	private String materialPrice;
	private String isEntrance;
	private String processCost;
	private String interliningType;
	private String memo;
	/**
	 * Nested objects are held by reference; the getters return the same instances, so changes made
	 * to them show through this material.
	 */
	private ProcessesManual processesManual;
	private ProcessesType processesType;
	private String imgGifUrl;
	/**
	 * Images sit in five fixed fields rather than a list, so a sixth image needs a new field, and
	 * callers read each slot through its own getter; unset slots are null.
	 */
	private String imgOne;
	private String imgTwo;
	private String imgThree;
	private String imgFour;
	private String imgFive;
	private String priceRatio;
	private String briefIntroduction;
	private String briefIntroductionPic;
	private String manufactoryCode;

	public String getMaterialCategoryId() {
		return materialCategoryId;
	}

	public void setMaterialCategoryId(String materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getMaterialPrice() {
		return materialPrice;
	}

	public void setMaterialPrice(String materialPrice) {
		this.materialPrice = materialPrice;
	}

	public String getIsEntrance() {
		return isEntrance;
	}

	public void setIsEntrance(String isEntrance) {
		this.isEntrance = isEntrance;
	}

	public String getProcessCost() {
		return processCost;
	}

	public void setProcessCost(String processCost) {
		this.processCost = processCost;
	}

	public String getInterliningType() {
		return interliningType;
	}

	public void setInterliningType(String interliningType) {
		this.interliningType = interliningType;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public ProcessesManual getProcessesManual() {
		return processesManual;
	}

	public void setProcessesManual(ProcessesManual processesManual) {
		this.processesManual = processesManual;
	}

	public ProcessesType getProcessesType() {
		return processesType;
	}

	public void setProcessesType(ProcessesType processesType) {
		this.processesType = processesType;
	}

	public String getImgGifUrl() {
		return imgGifUrl;
	}

	public void setImgGifUrl(String imgGifUrl) {
		this.imgGifUrl = imgGifUrl;
	}

	public String getImgOne() {
		return imgOne;
	}

	public void setImgOne(String imgOne) {
		this.imgOne = imgOne;
	}

	public String getImgTwo() {
		return imgTwo;
	}

	public void setImgTwo(String imgTwo) {
		this.imgTwo = imgTwo;
	}

	public String getImgThree() {
		return imgThree;
	}

	public void setImgThree(String imgThree) {
		this.imgThree = imgThree;
	}

	public String getImgFour() {
		return imgFour;
	}

	public void setImgFour(String imgFour) {
		this.imgFour = imgFour;
	}

	public String getImgFive() {
		return imgFive;
	}

	public void setImgFive(String imgFive) {
		this.imgFive = imgFive;
	}

	public String getPriceRatio() {
		return priceRatio;
	}

	public void setPriceRatio(String priceRatio) {
		this.priceRatio = priceRatio;
	}

	public String getBriefIntroduction() {
		return briefIntroduction;
	}

	public void setBriefIntroduction(String briefIntroduction) {
		this.briefIntroduction = briefIntroduction;
	}

	public String getBriefIntroductionPic() {
		return briefIntroductionPic;
	}

	public void setBriefIntroductionPic(String briefIntroductionPic) {
		this.briefIntroductionPic = briefIntroductionPic;
	}

	/**
	 * Like every accessor here, it returns whatever was last set, or null if nothing was.
	 */
	public String getManufactoryCode() {
		return manufactoryCode;
	}

	public void setManufactoryCode(String manufactoryCode) {
		this.manufactoryCode = manufactoryCode;
	}
}
