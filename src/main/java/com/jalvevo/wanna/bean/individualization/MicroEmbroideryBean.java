/*
 * Groups one MicroPositionBean with lists of MicroColorBean and MicroFontBean entries, all stored
 * and returned by reference through plain accessors.
 */
package com.jalvevo.wanna.bean.individualization;

import java.io.Serializable;
import java.util.List;

public class MicroEmbroideryBean  implements Serializable {

    /**
     * Stays null until setPosition is called; this class does nothing else with it.
     */
    private MicroPositionBean position;
    /**
     * The setter keeps the caller's list instance and does not copy it.
     */
    private List<MicroColorBean> colors;
    private List<MicroFontBean> fonts;

    public List<MicroColorBean> getColors() {
        return colors;
    }

    public void setColors(List<MicroColorBean> colors) {
        this.colors = colors;
    }

    public List<MicroFontBean> getFonts() {
        return fonts;
    }

    public void setFonts(List<MicroFontBean> fonts) {
        this.fonts = fonts;
    }

    public MicroPositionBean getPosition() {
        return position;
    }

    public void setPosition(MicroPositionBean position) {
        this.position = position;
    }
}
