/*
 * Extends RequestBaseBean with a payload holding a list of BeautifyNormalBean items, stored and
 * returned as given.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.util.List;

public class GetGoodsBySuitBase extends RequestBaseBean{

	
	private List<BeautifyNormalBean> returnData;

	public List<BeautifyNormalBean> getReturnData() {
		return returnData;
	}

	public void setReturnData(List<BeautifyNormalBean> returnData) {
		this.returnData = returnData;
	}
	
	
}
