/*
 * Pairs an integer index with a code string; both fields are public and mutable, defaulting to 0
 * and null.
 */
package com.jalvevo.wanna.utils;

/**
 * 
 * @Class: RuleItem.java
 * @Description: 此类用来存储工艺编码和工艺坐标的对应关系，是个辅助信息类
 */
public class RuleItem {
	
	public int mIndex = 0;
	public String mManufactoryCode = null;
	
	public RuleItem(int index, String manufactoryCode) {
		mIndex = index;
		mManufactoryCode = manufactoryCode;
	}

}
