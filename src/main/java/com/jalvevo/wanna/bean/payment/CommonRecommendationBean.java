/*
 * Holds one style recommendation read from JSON: a recommendation flag, a picture link, a detail
 * link, a material code and a category id, all kept as plain strings. Jackson fills it through the
 * setters, and any JSON property without a matching setter goes to handleUnknown instead.
 */
package com.jalvevo.wanna.bean.payment;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;

/**
 * 美标款式推荐
 */

public class CommonRecommendationBean implements Serializable{
	/**
	 * Kept as a String, so callers must compare the exact text received rather than test a
	 * boolean.
	 */
	private String isBeautyRecommendation;
	private String beautyPicUrl;
	private String beautyDetailUrl;
	private String materialCode;
	private String categoryId;

	/**
	 * The key and value are only logged and then dropped, so a property whose name matches no
	 * setter leaves the intended getter returning null.
	 */
	@JsonAnySetter
	public void handleUnknown(String key, Object value) {
		LogUtil.d("Unknown filed:" + key + "=" + value);
	}

	public String getIsBeautyRecommendation() {
		return isBeautyRecommendation;
	}

	public void setIsBeautyRecommendation(String isBeautyRecommendation) {
		this.isBeautyRecommendation = isBeautyRecommendation;
	}

	public String getBeautyPicUrl() {
		return beautyPicUrl;
	}

	public void setBeautyPicUrl(String beautyPicUrl) {
		this.beautyPicUrl = beautyPicUrl;
	}

	public String getBeautyDetailUrl() {
		return beautyDetailUrl;
	}

	public void setBeautyDetailUrl(String beautyDetailUrl) {
		this.beautyDetailUrl = beautyDetailUrl;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
}
