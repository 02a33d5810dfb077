/*
 * Describes a suit bundle with its id, Chinese and English names, price, count and picture
 * address, exposed through plain getters and setters.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description 套装
 */
public class SuitBean implements Serializable {
	private static final long serialVersionUID = -203929063415789243L;// 版本号
	private String suitId;
	private String suitNameCn;
	private String suitNameEn;
	/**
	 * BigDecimal keeps the price as an exact decimal, without the rounding error that double
	 * arithmetic would add; it stays null until set.
	 */
	private BigDecimal suitPrice;
	/**
	 * Defaults to 0 until set; no range check is applied.
	 */
	private int suitCount;
	/**
	 * 图片url
	 */
	private String suitPicUrl;

	public String getSuitId() {
		return suitId;
	}

	public void setSuitId(String suitId) {
		this.suitId = suitId;
	}

	public String getSuitNameCn() {
		return suitNameCn;
	}

	public void setSuitNameCn(String suitNameCn) {
		this.suitNameCn = suitNameCn;
	}

	public String getSuitNameEn() {
		return suitNameEn;
	}

	public void setSuitNameEn(String suitNameEn) {
		this.suitNameEn = suitNameEn;
	}

	public BigDecimal getSuitPrice() {
		return suitPrice;
	}

	public void setSuitPrice(BigDecimal suitPrice) {
		this.suitPrice = suitPrice;
	}

	public int getSuitCount() {
		return suitCount;
	}

	public void setSuitCount(int suitCount) {
		this.suitCount = suitCount;
	}

	public String getSuitPicUrl() {
		return suitPicUrl;
	}

	public void setSuitPicUrl(String suitPicUrl) {
		this.suitPicUrl = suitPicUrl;
	}

}
