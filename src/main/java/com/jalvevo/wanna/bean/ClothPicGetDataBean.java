/*
 * Request bean carrying the category, direction, material, design and kind strings, plus a map of
 * crafts. The constructor sets every field at once, and setters allow later changes. The crafts
 * map is stored as given, not copied, so any change the caller makes to that map after
 * construction shows in this request too.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Request for the layered pictures of a designed garment.
 */
public class ClothPicGetDataBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String category;
    private String direction;
    private String material;
    private String design;
    /**
     * Declared as a HashMap rather than a Map, so callers must pass that concrete type to the
     * constructor and setter.
     */
    private HashMap<String, String> crafts;
    private String kind;

    public ClothPicGetDataBean(String category, String direction, String material, String design, HashMap<String, String> crafts, String kind) {
        this.category = category;
        this.direction = direction;
        this.material = material;
        this.design = design;
        this.crafts = crafts;
        this.kind = kind;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public HashMap<String, String> getCrafts() {
        return crafts;
    }

    public void setCrafts(HashMap<String, String> crafts) {
        this.crafts = crafts;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
