/*
 * Holds the same code, name and BigDecimal charge as ComponentInfo, and adds position and value
 * strings, so one entry records which component was used, where, and with what chosen text.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The choice made at one customizable position and its charge.
 */
public class CustomizationInputDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String name;
    private String position;
    private String value;
    /**
     * BigDecimal keeps the sum exact when several details are added together, but a null charge
     * must be handled before calling add.
     */
    private BigDecimal charge;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BigDecimal getCharge() {
        return charge;
    }

    public void setCharge(BigDecimal charge) {
        this.charge = charge;
    }
}
