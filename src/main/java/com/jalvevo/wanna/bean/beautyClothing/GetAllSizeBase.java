/*
 * Extends RequestBaseBean with a single size-table payload: two SizeNameBean headers and a list of
 * ShapeSizeBean rows.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import com.jalvevo.wanna.view.SizeNameBean;

import java.io.Serializable;
import java.util.List;

public class GetAllSizeBase extends RequestBaseBean{

	private ReturnData returnData;
	
	public ReturnData getReturnData() {
		return returnData;
	}
	public void setReturnData(ReturnData returnData) {
		this.returnData = returnData;
	}

	/**
	 * Same fields as MicroCustomizationSizeBean.ReturnData, but non-static, so each instance holds
	 * a reference to the GetAllSizeBase that created it.
	 */
	public class ReturnData implements Serializable{
		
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
