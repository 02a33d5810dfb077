/*
 * Mutable holder of one coupon: a string id and number, validity start and end as doubles, and two
 * int amounts. Names and types differ from Bonus (applieValue against appliedValue, an int against
 * a BigDecimal couponValue), so values move between the two only by explicit copying.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

public class Coupons {

	private String couponId;
	private int applieValue;
	private String couponNo;
	private double validFrom;
	private double validTo;
	private int couponValue;
	public String getCouponId() {
		return couponId;
	}
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	public int getApplieValue() {
		return applieValue;
	}
	public void setApplieValue(int applieValue) {
		this.applieValue = applieValue;
	}
	public String getCouponNo() {
		return couponNo;
	}
	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}
	public double getValidFrom() {
		return validFrom;
	}
	public void setValidFrom(double validFrom) {
		this.validFrom = validFrom;
	}
	public double getValidTo() {
		return validTo;
	}
	public void setValidTo(double validTo) {
		this.validTo = validTo;
	}
	public int getCouponValue() {
		return couponValue;
	}
	public void setCouponValue(int couponValue) {
		this.couponValue = couponValue;
	}

}
