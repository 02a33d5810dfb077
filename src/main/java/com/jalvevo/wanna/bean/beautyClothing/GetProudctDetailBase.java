/*
 * Extends RequestBaseBean with a payload of a single BeautifyNormalBean instead of a list.
 */
package com.jalvevo.wanna.bean.beautyClothing;

public class GetProudctDetailBase extends RequestBaseBean{

	private BeautifyNormalBean returnData;

	public BeautifyNormalBean getReturnData() {
		return returnData;
	}

	public void setReturnData(BeautifyNormalBean returnData) {
		this.returnData = returnData;
	}
	
}
