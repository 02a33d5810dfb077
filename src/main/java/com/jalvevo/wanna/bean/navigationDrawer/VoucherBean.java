/*
 * Serializable pair of an int value, which is 0 on a fresh instance, and a valid string kept as
 * text with no parsing or checking.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;

/**
 * A voucher.
 */
public class VoucherBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int value;
    private String valid;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
