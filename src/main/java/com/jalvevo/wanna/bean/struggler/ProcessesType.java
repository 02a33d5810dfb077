/*
 * Serializable holder of a single String code, the ecode, with a getter and a setter. It has no
 * validation and is null until set.
 */
package com.jalvevo.wanna.bean.struggler;

import java.io.Serializable;

/**
 * Process type of a material (its code is the interlining type).
 */
public class ProcessesType implements Serializable {
    private static final long serialVersionUID = 1L;
    private String ecode;

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }
}
