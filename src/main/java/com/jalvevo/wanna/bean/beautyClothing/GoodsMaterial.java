/*
 * Describes one material both as a Serializable value and as a row of the goods_material table
 * through xUtils database annotations. Every plain field is a String that is stored and returned
 * without parsing, including price and cost. The process type and process manual are linked
 * objects kept out of the table. Apart from serialVersionUID, the class holds only accessors.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

@Table(name = "goods_material")
public class GoodsMaterial implements Serializable {

	/**
	 * 材质对象
	 */
	private static final long serialVersionUID = 5696650416077308226L;

	/**
	 * 材质id 
	 */
	@Id
	@NoAutoIncrement
	private String materialCategoryId;
	
	/**
	 * 材质编码
	 */
	private String manufactoryCode;
	
	/**
	 * 关联制作工序类型
	 */
	@Transient
	private ProcessesType processesType;
	
	/**
	 * 材质名称
	 */
	private String materialName;
	
	/**
	 * 材质价格
	 */
	private String materialPrice;
	
	/**
	 * 是否进口
	 */
	private String isEntrance;
	
	/**
	 * 材质加工费
	 */
	private String processCost;
	
	/**
	 * 材质里料类型
	 */
	private String interliningType;
	
	/**
	 * 材质介绍
	 */
	private String memo;
	
	/**
	 * 材质简介
	 */
	private String briefIntroduction;
	
	/**
	 * 材质简介图片
	 */
	private String briefIntroductionPic;
	
	/**
	 * 工艺和注意事项
	 */
	@Transient
	private ProcessesManual processesManual;
	
	/**
	 * 材质(面料/里料)图片地址GIF
	 */
	private String imgGifUrl;
	
	/**
	 * 材质(面料/里料)图片地址1
	 */
	private String imgOne;
	
	/**
	 * 材质(面料/里料)图片地址2
	 */
	private String imgTwo;
	
	/**
	 * 材质(面料/里料)图片地址3
	 */
	private String imgThree;
	
	/**
	 * 材质(面料/里料)图片地址4
	 */
	private String imgFour;
	
	/**
	 *  材质(面料/里料)图片地址5
	 */
	private String imgFive;
	
	/**
	 * 材质的价格系数
	 */
	private String priceRatio;

	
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

	/**
	 * Price, process cost and price ratio are all held as text, so any arithmetic must parse them
	 * first; a null or non-numeric value fails at that parse, not here.
	 */
	public String getMaterialPrice() {
		return materialPrice;
	}

	public void setMaterialPrice(String materialPrice) {
		this.materialPrice = materialPrice;
	}

	/**
	 * A String, not a boolean, and the class defines no set of allowed values for it.
	 */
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

	/**
	 * The images are five separate fields, imgOne to imgFive, so the count is fixed at five plus
	 * the GIF address.
	 */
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

	public String getManufactoryCode() {
		return manufactoryCode;
	}

	public void setManufactoryCode(String manufactoryCode) {
		this.manufactoryCode = manufactoryCode;
	}
	
	
	
	
}
