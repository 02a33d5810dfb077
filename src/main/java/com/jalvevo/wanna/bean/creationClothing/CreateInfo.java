/*
 * Response wrapper that adds a list of CreateItems, each describing one category, to the fields
 * inherited from RequestBaseBean.
 */
package com.jalvevo.wanna.bean.creationClothing;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Discraption: categories details
 */
public class CreateInfo extends RequestBaseBean implements Serializable{
	private List<CreateItems> returnData;

	public List<CreateItems> getReturnData() {
		return returnData;
	}

	public void setReturnData(List<CreateItems> returnData) {
		this.returnData = returnData;
	}
}
