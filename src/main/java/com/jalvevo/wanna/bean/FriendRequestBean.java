/*
 * Stores a pending friend request as a row in an xUtils database table, keyed by member id, with a
 * status, name and icon.
 */
package com.jalvevo.wanna.bean;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "frient_request")
public class FriendRequestBean {
	/**
	 * The member id is the primary key and isn't generated, so it must be set before the row is
	 * saved.
	 */
	@Id @NoAutoIncrement
	private String memberId;
	private String status;
	private String memberName;
	private String icon;

	/**
	 * Accessor names use MemberID while the field is memberId.
	 */
	public void setMemberID(String memberId) {
		this.memberId = memberId;
	}
	public String getMemberID() {
		return memberId;
	}
	/**
	 * Status is stored as a raw string with no set of allowed values here.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getIcon() {
		return icon;
	}
}
