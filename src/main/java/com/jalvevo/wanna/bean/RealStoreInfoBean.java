/*
 * Holds a physical store's name, address and phone number as strings.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

/**
 * A real store.
 */
public class RealStoreInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String storeName;
    /**
     * The address is one free-form string, not split into province, city and suburb as in
     * OrderInfoBean.Address.
     */
    private String address;
    private String phoneNo;

    public String getStoreName() {
        return storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
