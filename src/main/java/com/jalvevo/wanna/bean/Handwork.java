/*
 * Describes one handcraft option chosen for a garment: its code, maker code, display name, charge
 * and optional color code. Instances can be duplicated through clone().
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <b>描述：</b> 手工工艺
 */
public class Handwork implements Serializable, Cloneable {

    // 指定颜色色号
    private AppointColorCodeBean appointColorCode;
    // 费用
    private BigDecimal charge;
    // code
    private String hwCode;
    // 厂商code
    private String manufactoryCode;
    // 名称
    private String name;

    public AppointColorCodeBean getAppointColorCode() {
        return appointColorCode;
    }

    public void setAppointColorCode(AppointColorCodeBean appointColorCode) {
        this.appointColorCode = appointColorCode;
    }

    public BigDecimal getCharge() {
        return charge;
    }

    public void setCharge(BigDecimal charge) {
        this.charge = charge;
    }

    public String getHwCode() {
        return hwCode;
    }

    public void setHwCode(String hwCode) {
        this.hwCode = hwCode;
    }

    public String getManufactoryCode() {
        return manufactoryCode;
    }

    public void setManufactoryCode(String manufactoryCode) {
        this.manufactoryCode = manufactoryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Makes a shallow field-by-field copy through Object.clone. Because the class implements
     * Cloneable, the catch branch is not reached in practice. The copy shares the same
     * AppointColorCodeBean and BigDecimal references as the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }
}
