/*
 * Describes a contact that can be a member with ids, remark, icon and signature, or a phone
 * contact with just a name and number. It can also carry a list of nested contacts and sort
 * letters. As an IFilterModel it returns null as its filter key.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.activity.chat.model.IFilterModel;

import java.util.ArrayList;
import java.util.List;

public class ContactInfoBean implements IFilterModel {
	/**
	 * Starts as an empty list, but setMembers can replace it with any list, including null.
	 */
	private List<ContactInfoBean> members = new ArrayList<ContactInfoBean>();
	private String memberId;
	private String memberName;
	private String contactId;
	private String remark;
	private String icon;
	private String signature;
	/**
	 * Phone number and name are public fields that also have accessors, so they can change without
	 * going through the setters.
	 */
	public String phoneNo;
	public String phoneName;
	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	/**
	 * Sort letters are only stored; nothing here works them out.
	 */
	private String sortLetters;
	
	public ContactInfoBean() {}
	
	/**
	 * Builds a phone-only contact, with the member and contact ids set to null.
	 */
	public ContactInfoBean(String phoneName, String phoneNo) {
		this.phoneName = phoneName;
		this.phoneNo = phoneNo;
		memberId = null;
		memberName = null;
		contactId = null;
	}


	public void setMembers(List<ContactInfoBean> members) {
		this.members = members;
	}

	public List<ContactInfoBean> getMembers() {
		return members;
	}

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
	public void setPhoneName(String phoneName) {
		this.phoneName = phoneName;
	}
	
	public String getPhoneName() {
		return phoneName;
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

	/**
	 * Returns null for every instance, so callers get no key from this type.
	 */
	@Override
	public String getFilterKey() {
		return null;
	}
}
