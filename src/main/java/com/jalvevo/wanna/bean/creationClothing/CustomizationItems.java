/*
 * Holds seven customization key strings in slots item0 to item6, with a toString that prints every
 * slot. The fields carry an m prefix but the accessors drop it, so the bean property names are
 * item0 through item6.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;

/**
 * Discraption: customizationItems自定义说明多条CustomizationItems
 */
public class CustomizationItems implements Serializable{
	/**item0-6对应的定制key值*/
	private String mItem0;
	private String mItem1;
	private String mItem2;
	private String mItem3;
	private String mItem4;
	private String mItem5;
	private String mItem6;

	/**
	 * Unlike CreateUnfinishedBean.toString, which joins the slots without separators, this labels
	 * each slot and quotes its value, so an unset slot shows as 'null'.
	 */
	@Override
	public String toString() {
		return "CustomizationItems{" +
				"mItem0='" + mItem0 + '\'' +
				", mItem1='" + mItem1 + '\'' +
				", mItem2='" + mItem2 + '\'' +
				", mItem3='" + mItem3 + '\'' +
				", mItem4='" + mItem4 + '\'' +
				", mItem5='" + mItem5 + '\'' +
				", mItem6='" + mItem6 + '\'' +
				'}';
	}

	public void setItem0(String item) {
		this.mItem0 = item;
	}
	public String getItem0() {
		return mItem0;
	}
	public void setItem1(String item) {
		this.mItem1 = item;
	}
	public String getItem1() {
		return mItem1;
	}
	public void setItem2(String item) {
		this.mItem2 = item;
	}
	public String getItem2() {
		return mItem2;
	}
	public void setItem3(String item) {
		this.mItem3 = item;
	}
	public String getItem3() {
		return mItem3;
	}
	public void setItem4(String item) {
		this.mItem4 = item;
	}
	public String getItem4() {
		return mItem4;
	}
	public void setItem5(String item) {
		this.mItem5 = item;
	}
	public String getItem5() {
		return mItem5;
	}
	public void setItem6(String item) {
		this.mItem6 = item;
	}
	public String getItem6() {
		return mItem6;
	}

}
