/*
 * Describes one customizable position of a garment: a position key, two labels (cnName and
 * enName), and the list of choices offered there.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;
import java.util.List;

/**
 * One customizable position of a garment with its choices.
 */
public class CustomizationComponentData implements Serializable {
    private static final long serialVersionUID = 1L;
    private String position;
    private String cnName;
    private String enName;
    /**
     * Choices are kept in list order. Each item carries its own choose flag, so the selected
     * choice is read from the items, not from this object.
     */
    private List<CustomizationComponentItemData> items;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public List<CustomizationComponentItemData> getItems() {
        return items;
    }

    public void setItems(List<CustomizationComponentItemData> items) {
        this.items = items;
    }
}
