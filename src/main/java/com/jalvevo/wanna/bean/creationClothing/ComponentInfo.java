/*
 * Describes one customizable garment component with a code, a name, a BigDecimal charge and a list
 * of item strings. factoryPosition and wetherCustom have getters but no setters, so only
 * reflection or deserialization fills them.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A customizable position of a garment with its choices and charge.
 */
public class ComponentInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String name;
    /**
     * Kept as BigDecimal, unlike the string amounts in the order beans, so charges add exactly
     * without floating-point rounding. It may be null, so check it before adding.
     */
    private BigDecimal charge;
    private String factoryPosition;
    private String wetherCustom;
    private List<String> items;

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

    public BigDecimal getCharge() {
        return charge;
    }

    public void setCharge(BigDecimal charge) {
        this.charge = charge;
    }

    public String getFactoryPosition() {
        return factoryPosition;
    }

    public String getWetherCustom() {
        return wetherCustom;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
