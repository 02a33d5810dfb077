/*
 * Extends BeautifyNormalBean with suit fields for a collected item. It adds an id, names in two
 * forms, a price, a description, a hot flag and scroll picture URLs, all as Strings apart from the
 * picture list. It has no logic beyond plain accessors.
 */
package com.jalvevo.wanna.bean.struggler;

import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收藏的数据实体
 */
public class StrugglerCollectBean extends BeautifyNormalBean implements Serializable{
	private String suitDescription;
	private String suitId;
	private String suitNameEn;
	private String suitPrice;
	private String suitName;
	private String isHotSuit;
	/**
	 * The getter and setter pass this list reference straight through, so changes a caller makes
	 * to the returned list show up in this bean.
	 */
	private ArrayList<String> suitScrollPictureUrl;

	// 套装id
	public String getSuitId() {
		return suitId;
	}

	public void setSuitId(String suitId) {
		this.suitId = suitId;
	}


	// 是否热门套装  0：不是热门，1：热门
	public String getIsHotSuit() {
		return isHotSuit;
	}

	public void setIsHotSuit(String isHotSuit) {
		this.isHotSuit = isHotSuit;
	}

    // 轮播图
    public ArrayList<String> getSuitScrollPictureUrl() {
        return suitScrollPictureUrl;
    }

    public void setSuitScrollPictureUrl(ArrayList<String> suitScrollPictureUrl) {
        this.suitScrollPictureUrl = suitScrollPictureUrl;
    }




	/**
	 * suitDescription, suitNameEn and the other suit fields are separate from anything inherited
	 * from BeautifyNormalBean, and are set only through these accessors.
	 */
	public String getSuitDescription() {
		return suitDescription;
	}

	public void setSuitDescription(String suitDescription) {
		this.suitDescription = suitDescription;
	}


	public String getSuitNameEn() {
		return suitNameEn;
	}

	public void setSuitNameEn(String suitNameEn) {
		this.suitNameEn = suitNameEn;
	}

	// 套装价格
	public String getSuitPrice() {
		return suitPrice;
	}

	public void setSuitPrice(String suitPrice) {
		this.suitPrice = suitPrice;
	}

	// 套装名称
	public String getSuitName() {
		return suitName;
	}

	public void setSuitName(String suitName) {
		this.suitName = suitName;
	}

}
