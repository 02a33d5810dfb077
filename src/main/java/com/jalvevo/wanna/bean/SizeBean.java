/*
 * Holds a garment size choice: a size type code, size text, body shape, measurement id, order
 * goods id and two lists of extended size beans. sizeType starts at APPOINT and bodyShape at "A",
 * so an instance whose setters were never called reports those values rather than zero or null.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.util.List;

public class SizeBean implements Serializable {
	/**
	 * Size type codes stored in sizeType; the setter accepts any int, not only these three.
	 */
	public static final int APPOINT = 3;
	public static final int MEASURE = 2;
	public static final int STANDARD = 1;
	private int sizeType = APPOINT;
	private String size;

	public String getOrderGoodsId() {
		return orderGoodsId;
	}

	public void setOrderGoodsId(String orderGoodsId) {
		this.orderGoodsId = orderGoodsId;
	}

	private String orderGoodsId;
	private List<GoodsSizeExtendedBean> extended;
	/**
	 * Kept apart from extended and reached through its own accessors; filling one list leaves the
	 * other null.
	 */
	private List<GoodsSizeExtendedBean> goodsSizeExtended;
	private String bodyShape = "A";
	private String measureId;

	public int getSizeType() {
		return sizeType;
	}

	public void setSizeType(int sizeType) {
		this.sizeType = sizeType;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public List<GoodsSizeExtendedBean> getExtended() {
		return extended;
	}

	public void setExtended(List<GoodsSizeExtendedBean> extended) {
		this.extended = extended;
	}

	public String getBodyShape() {
		return bodyShape;
	}

	public void setBodyShape(String bodyShape) {
		this.bodyShape = bodyShape;
	}

	public String getMeasureId() {
		return measureId;
	}

	public void setMeasureId(String measureId) {
		this.measureId = measureId;
	}

	public List<GoodsSizeExtendedBean> getGoodsSizeExtended() {
		return goodsSizeExtended;
	}

	public void setGoodsSizeExtended(List<GoodsSizeExtendedBean> goodsSizeExtended) {
		this.goodsSizeExtended = goodsSizeExtended;
	}
}
