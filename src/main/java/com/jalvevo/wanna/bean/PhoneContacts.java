/*
 * Pairs a contact's display name with a phone number. The fields are public, and the only
 * constructor takes both values, so no empty instance can be built.
 */
package com.jalvevo.wanna.bean;

/**
 * <b>描述：</b>
 * 手机联系人实体类
 */
public class PhoneContacts {

    // 名称
    public String phoneName;
    // 手机号
    public String phoneNo;

    public PhoneContacts(String phoneName, String phoneNo) {
        this.phoneName = phoneName;
        this.phoneNo = phoneNo;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
}
