/*
 * Row type for the address_info table, using the xUtils DB annotations, with a string addressId as
 * its only column and primary key; auto-increment is off, so the caller must set the id before
 * saving.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "address_info")
public class AddressId implements Serializable {
    @Id
    @NoAutoIncrement
    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
