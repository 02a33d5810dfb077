/*
 * Describes a name tag as its text plus a font and a colour, each given both as a code and a
 * display name; instances can be duplicated with clone().
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

/**
 * Name tag on a garment: text, font and colour.
 */
public class NameTagBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    private String text;
    private String fontCode;
    private String fontName;
    private String colorCode;
    private String colorName;

    /**
     * Relies on Object.clone, which copies every field one for one; since all fields are immutable
     * Strings, the copy can be changed through its setters without touching the original.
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
}
