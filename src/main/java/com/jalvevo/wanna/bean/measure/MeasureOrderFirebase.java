/*
 * Carries one measurement order: member and measurer ids and names, contact phone, address with
 * appointment coordinates, city, a device tag, an integer status, and long timestamps for
 * submission, appointment, departure, arrival, finish and cancellation. The nested
 * MeasureOrderStatus enum interprets the integer status; its setValue maps a code such as 10004 to
 * a constant with a display name and falls back to DEFAULT. During Jackson deserialization, keys
 * with no matching property go to handleUnknown, which only logs them.
 */
package com.jalvevo.wanna.bean.measure;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;

/**
 * 量体订单
 */
public class MeasureOrderFirebase implements Serializable{

	private String orderId;
	private String memberId;
	private String measurerId;
	private String ordererName;
	private String phoneNo;
	/**
	 * Holds one of the *_STATUS codes below, 10001 to 10009; pass it to
	 * MeasureOrderStatus.setValue to get the enum constant and its display name.
	 */
	private int orderStatus;

	//订单提交时间
	private long orderTime;
	//预约上门时间
	private long appointmentTime;
	//量体师出发时间
	private long departTime;
	//量体师达到时间
	private long arriveTime;
	//量体师完成时间
	private long finishTime;

	//量体地址
	private String memberAddress;
	private String remark;

	/**
	 * Set to android at construction; setDevice or an incoming JSON value can overwrite it, and
	 * Java serialization keeps whatever value it holds.
	 */
	private String device = "android";
	private long orderServerTime;
	private String city;
	private String memberStatus;
	/**
	 * The appointment coordinates are 0.0 until set, and nothing here tells a missing location
	 * apart from a real one at 0.0.
	 */
	private double appointLat;
	private double appointLon;
	private String measurerName;
    //订单取消时间
	private long orderCancelTime;

	public long getOrderCancelTime() {
		return orderCancelTime;
	}

	/**
	 * The parameter spelling differs from the field, but the setter name matches
	 * getOrderCancelTime, so bean-property mappers see a single property named orderCancelTime.
	 */
	public void setOrderCancelTime(long orderCancleTime) {
		this.orderCancelTime = orderCancleTime;
	}

	public double getAppointLat() {
		return appointLat;
	}
	public void setAppointLat(double appointLat) {
		this.appointLat = appointLat;
	}
	public double getAppointLon() {
		return appointLon;
	}
	public void setAppointLon(double appointLon) {
		this.appointLon = appointLon;
	}
	public String getMemberStatus() {
		return memberStatus;
	}
	public void setMemberStatus(String memberStatus) {
		this.memberStatus = memberStatus;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public long getOrderServerTime() {
		return orderServerTime;
	}
	public void setOrderServerTime(long orderServerTime) {
		this.orderServerTime = orderServerTime;
	}
	public String getDevice() {
		return device;
	}
	public void setDevice(String device) {
		this.device = device;
	}
	public String getMemberAddress() {
		return memberAddress;
	}
	public void setMemberAddress(String memberAddress) {
		this.memberAddress = memberAddress;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getMeasurerId() {
		return measurerId;
	}
	public void setMeasurerId(String measurerId) {
		this.measurerId = measurerId;
	}
	public String getOrdererName() {
		return ordererName;
	}
	public void setOrdererName(String ordererName) {
		this.ordererName = ordererName;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public int getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}
	public long getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(long orderTime) {
		this.orderTime = orderTime;
	}
	public long getAppointmentTime() {
		return appointmentTime;
	}
	public void setAppointmentTime(long appointmentTime) {
		this.appointmentTime = appointmentTime;
	}
	public long getDepartTime() {
		return departTime;
	}
	public void setDepartTime(long departTime) {
		this.departTime = departTime;
	}
	public long getArriveTime() {
		return arriveTime;
	}
	public void setArriveTime(long arriveTime) {
		this.arriveTime = arriveTime;
	}
	public long getFinishTime() {
		return finishTime;
	}
	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Each status code is its position plus 10000, e.g. RECEIVED_STATUS is 4 + 10000 = 10004; a
	 * new code needs a matching enum constant, or setValue maps it to DEFAULT.
	 */
	public static final int CANCLE_STATUS = 1 + 10000;

	public static final int WAITING_STATUS = 2 + 10000;

	public static final int OVERTIME_STATUS = 3 + 10000;

	public static final int RECEIVED_STATUS = 4 + 10000;

	public static final int UNCONFIRMED_STATUS = 5 + 10000;

	public static final int COMPLETE_STATUS = 6 + 10000;

	public static final int AUTO_DESIGNATE_STATUS = 7 + 10000;
	
	public static final int APPOINTED_STATUS = 8 + 10000;
	
	public static final int COMMENTED_STATUS = 9 + 10000;

	public String getMeasurerName() {
		return measurerName;
	}

	public void setMeasurerName(String measurerName) {
		this.measurerName = measurerName;
	}
	
	/**
	 * 工单状态枚举
	 */
	public static enum MeasureOrderStatus{
		
		CANCLED(CANCLE_STATUS, "已取消"),
		WAITING(WAITING_STATUS, "等待中"),
		OVERTIME(OVERTIME_STATUS, "已超时"),
		RECEIVED(RECEIVED_STATUS, "已接收"),
		UNCONFIRMED(UNCONFIRMED_STATUS, "待完成"),
		COMPLETE(COMPLETE_STATUS, "已完成"),
		DISTRIBUTING(AUTO_DESIGNATE_STATUS, "已接收"),
		CONFIRMED(APPOINTED_STATUS, "已确认"),
		COMMENT(COMMENTED_STATUS, "已评价"),
		/**
		 * 10010 is one above COMMENTED_STATUS (10009), so no status constant shares its value;
		 * setValue also returns this constant for any input it cannot match.
		 */
		DEFAULT(10010, "未知状态");
		
		
		/**
		 * 状态对应值
		 */
		private int value;
		
		/**
		 * 状态名称
		 */
		private String name;
		
		private MeasureOrderStatus(int value, String name){
			this.value = value;
			this.name = name;
		}
		
		public String getName() {
			return name;
		}
		
		public int getValue() {
			return value;
		}
		
		/**
		 * Despite its name, this sets nothing and returns a constant. It scans values() in
		 * declaration order and returns the first one whose value equals the argument, e.g. 10006
		 * gives COMPLETE, while 0 or 10010 gives DEFAULT; it never returns null.
		 */
		public static MeasureOrderStatus setValue(int value){
			for(MeasureOrderStatus context : MeasureOrderStatus.values()){
				if(value == context.getValue()){
					return context;
				}
			}
			
			return MeasureOrderStatus.DEFAULT;
		}
	}
	
	/**
	 * Jackson calls this for each JSON property that has no matching property here, so an
	 * unexpected key is logged instead of failing deserialization; a null value is logged as an
	 * empty string, and the key is otherwise dropped.
	 */
	@JsonAnySetter
    public void handleUnknown(String key, Object value) {
        LogUtil.d("Unknown filed:"+key+"="+((value != null) ? value.toString(): ""));
    }
}
