/*
 * Holds a friend's profile as plain strings: member id, name, contact id, remark, phone number,
 * icon and signature.
 */
package com.jalvevo.wanna.bean;

public class FriendInfoBean {
	private String memberId;
	private String memberName;
	private String contactId;
	private String remark;
	/**
	 * Phone number stays a string, so any leading zeros or symbols are kept as given.
	 */
	private String phoneNo;
	private String icon;
	private String signature;
	
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setContactId(String contactId) {
		this.contactId = contactId;
	}
	public String getContactId() {
		return contactId;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return remark;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getIcon() {
		return icon;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getSignature() {
		return signature;
	}
	
}
