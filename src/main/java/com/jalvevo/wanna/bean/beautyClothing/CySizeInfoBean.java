/*
 * Extends RequestBaseBean with a payload that is a list of CySizeBriefInfoBean entries, and marks
 * the whole bean Serializable.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;
import java.util.List;

public class CySizeInfoBean extends RequestBaseBean implements Serializable {

	private List<CySizeBriefInfoBean> returnData;

	public List<CySizeBriefInfoBean> getReturnData() {
		return returnData;
	}

	public void setReturnData(List<CySizeBriefInfoBean> returnData) {
		this.returnData = returnData;
	}
}
