/*
 * Extends RequestBaseBean with a payload that is a list of size tables, each holding two
 * SizeNameBean headers and ShapeSizeBean rows.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import com.jalvevo.wanna.view.SizeNameBean;

import java.io.Serializable;
import java.util.List;

public class MicroCustomizationSizeBean extends RequestBaseBean{

	private List<ReturnData> returnData;

	public List<ReturnData> getReturnData() {
		return returnData;
	}

	public void setReturnData(List<ReturnData> returnData) {
		this.returnData = returnData;
	}
	
	/**
	 * Static, unlike GetAllSizeBase.ReturnData, so it can be created without an enclosing
	 * MicroCustomizationSizeBean; the list may hold any number of these.
	 */
	public static class ReturnData implements Serializable{
		
		private SizeNameBean rowNameList;
		
		private SizeNameBean cyData;
		
		private List<ShapeSizeBean> valueList;
		
		public SizeNameBean getRowNameList() {
			return rowNameList;
		}
		public void setRowNameList(SizeNameBean rowNameList) {
			this.rowNameList = rowNameList;
		}
		public List<ShapeSizeBean> getValueList() {
			return valueList;
		}
		public void setValueList(List<ShapeSizeBean> valueList) {
			this.valueList = valueList;
		}
		public SizeNameBean getCyData() {
			return cyData;
		}
		public void setCyData(SizeNameBean cyData) {
			this.cyData = cyData;
		}
		
		
	}
}
