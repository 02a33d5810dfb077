/*
 * Wraps a list of PhoneContacts under one property; the list is null until setPhoneContacts is
 * called.
 */
package com.jalvevo.wanna.bean;

import java.util.List;

/**
 * <b>描述：</b>
 * 手机联系人列表实体类
 */
public class PhoneContactsList {

    private List<PhoneContacts> phoneContacts;

    public void setPhoneContacts(List<PhoneContacts> phoneContacts) {
        this.phoneContacts = phoneContacts;
    }

    public List<PhoneContacts> getPhoneContacts() {
        return phoneContacts;
    }
}
