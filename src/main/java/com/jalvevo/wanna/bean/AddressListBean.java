/*
 * Response bean that adds the member's address list to the shared return fields of
 * RequestBaseBean. The list has a getter but no setter.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's delivery addresses.
 */
public class AddressListBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<AddressInfoBean> addressList;

    public List<AddressInfoBean> getAddressList() {
        return addressList;
    }
}
