/*
 * Describes one suit both as a Serializable value and as a row of the large_beautify table keyed
 * by suitId, with accessors only and no logic.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

/**
 * 大美之衣表
 */
@Table(name = "large_beautify")
public class LargeBeautifyBean implements Serializable {

	/**
	 * 大美之衣表
	 */
	private static final long serialVersionUID = 4034088487332425655L;
	
	/**
	 * 套装id
	 */
	@Id
	@NoAutoIncrement
	private String suitId;

	/**
	 * 套装名字
	 */
	private String suitName;
	
	/**
	 *  套装名字英语
	 */
	private String suitNameEn;


	/**
	 * 套装描述
	 */

	private String suitDescription;
	
	/**
	 * 套装图片
	 */
	private String suitPictureUrl;
	
	/**
	 * 是否新的套装
	 */

	private String isNewSuit;
	
	/**
	 * 是否热卖
	 */

	private String isHotSuit;
	
	
	/**
	 * Like isNewSuit and isHotSuit, a String with no allowed values defined here; it is stored in
	 * the table like the other plain fields.
	 */
	private String isUpOffShielf;
	
	/**
	 * 该法套装描述的类别
	 */
	@Transient
	private GoosCategory goosCategory;
	
	public GoosCategory getGoosCategory() {
		return goosCategory;
	}

	public void setGoosCategory(GoosCategory goosCategory) {
		this.goosCategory = goosCategory;
	}

	public String getSuitId() {
		return suitId;
	}

	public void setSuitId(String suitId) {
		this.suitId = suitId;
	}

	public String getSuitName() {
		return suitName;
	}

	public void setSuitName(String suitName) {
		this.suitName = suitName;
	}

	public String getSuitDescription() {
		return suitDescription;
	}

	public void setSuitDescription(String suitDescription) {
		this.suitDescription = suitDescription;
	}

	public String getSuitPictureUrl() {
		return suitPictureUrl;
	}

	public void setSuitPictureUrl(String suitPictureUrl) {
		this.suitPictureUrl = suitPictureUrl;
	}

	public String getIsNewSuit() {
		return isNewSuit;
	}

	public void setIsNewSuit(String isNewSuit) {
		this.isNewSuit = isNewSuit;
	}

	public String getIsHotSuit() {
		return isHotSuit;
	}

	public void setIsHotSuit(String isHotSuit) {
		this.isHotSuit = isHotSuit;
	}

	public String getIsUpOffShielf() {
		return isUpOffShielf;
	}

	public void setIsUpOffShielf(String isUpOffShielf) {
		this.isUpOffShielf = isUpOffShielf;
	}

	/**
	 * The English name sits beside suitName; this class chooses neither over the other.
	 */
	public String getSuitNameEn() {
		return suitNameEn;
	}

	public void setSuitNameEn(String suitNameEn) {
		this.suitNameEn = suitNameEn;
	}


	
	
}
