/*
 * Serializable record of one measurement entry with three text fields: an id, a name and a date;
 * the date is a plain String, so nothing here checks or parses its format.
 */
package com.jalvevo.wanna.bean.measure;

import java.io.Serializable;

public class MeasureCyBean implements Serializable{
	private String cyMeasureId;
	private String measureName;
	private String measureDate;
	
	public String getCyMeasureId() {
		return cyMeasureId;
	}
	public void setCyMeasureId(String cyMeasureId) {
		this.cyMeasureId = cyMeasureId;
	}
	public String getMeasureName() {
		return measureName;
	}
	public void setMeasureName(String measureName) {
		this.measureName = measureName;
	}
	public String getMeasureDate() {
		return measureDate;
	}
	public void setMeasureDate(String measureDate) {
		this.measureDate = measureDate;
	}
}
