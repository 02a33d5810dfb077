/*
 * Serializable, cloneable description of one embroidery: its type, position, font, text, colour,
 * icon and size, each with a getter and setter. embroideryType is an int and every other field is
 * a string, mostly paired as a code with a display name.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

/**
 * An embroidery on a garment: text (type 1) or picture (type 2), its position, font and colour.
 */
public class EmbroideryBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    /**
     * Defaults to 0 until set; the class does not check it against any set of allowed values.
     */
    private int embroideryType;
    private String position;
    private String positionName;
    private String fontCode;
    private String fontName;
    private String text;
    private String colorCode;
    private String colorName;
    private String iconCode;
    private String iconName;
    private String size;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int getEmbroideryType() {
        return embroideryType;
    }

    public void setEmbroideryType(int embroideryType) {
        this.embroideryType = embroideryType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getFontCode() {
        return fontCode;
    }

    public void setFontCode(String fontCode) {
        this.fontCode = fontCode;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
