/*
 * Describes one choice at a customizable position: its code, name, picture URL, whether it is
 * chosen, and a point on the picture where the position is marked.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import com.jalvevo.wanna.bean.creationClothing.CustomPositions;

import java.io.Serializable;

/**
 * One choice of a customizable position, with where it is pointed at on the picture.
 */
public class CustomizationComponentItemData implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String name;
    private String url;
    /**
     * Primitive boolean, so an item is unchosen until setChoose(true) is called. Nothing here
     * clears the flag on sibling items, so the caller keeps a single choice per position.
     */
    private boolean choose;
    private CustomPositions.PointPosition pointPosition;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public CustomPositions.PointPosition getPointPosition() {
        return pointPosition;
    }

    public void setPointPosition(CustomPositions.PointPosition pointPosition) {
        this.pointPosition = pointPosition;
    }
}
