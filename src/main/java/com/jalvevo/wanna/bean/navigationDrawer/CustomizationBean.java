/*
 * Holds one garment customization as plain fields: a design ID, a list of customization items,
 * name-tag text with its font and color IDs, and embroidery text with icon, font, color and
 * position IDs. Each setter stores its argument as given and each getter returns the stored value,
 * with no checks, so a field that was never set reads as null. Because the class implements
 * Serializable, Java serialization writes the whole object, the creation list included.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.creationClothing.CustomizationItems;

import java.io.Serializable;
import java.util.List;

/**
 * 定制
 */
public class CustomizationBean implements Serializable {
    private String designId;          //款式ID
    /**
     * The list is held by reference, so the getter returns the same list the setter received and
     * edits through either side change this bean. Java serialization of the bean also writes every
     * element of this list, so each element must be serializable for that to succeed.
     */
    private List<CustomizationItems> creation;       //定制明细
    private String nameTag;           //名牌
    private String tagFontId;          //字体ID
    private String tagColorId;             //颜色ID
    private String stitchworkInput;        //刺绣
    private String stitchworkIconId;        //小图标ID
    private String stitchworkFontId;          //刺绣字体ID
    private String stitchworkColorId;         //刺绣颜色ID
    private String stitchworkPositionId;          //刺绣的位置

    public void setDesignId(String designId) {
        this.designId = designId;
    }

    public String getDesignId() {
        return designId;
    }

    public void setCreation(List<CustomizationItems> creation) {
        this.creation = creation;
    }

    public List<CustomizationItems> getCreation() {
        return creation;
    }


    public void setNameTag(String nameTag) {
        this.nameTag = nameTag;
    }

    public String getNameTag() {
        return nameTag;
    }

    public void setTagFontId(String tagFontId) {
        this.tagFontId = tagFontId;
    }

    public String getTagFontId() {
        return tagFontId;
    }

    public void setTagColorId(String tagColorId) {
        this.tagColorId = tagColorId;
    }

    public String getTagColorId() {
        return tagColorId;
    }

    public void setStitchworkInput(String stitchworkInput) {
        this.stitchworkInput = stitchworkInput;
    }

    public String getStitchworkInput() {
        return stitchworkInput;
    }

    public void setStitchworkIconId(String stitchworkIconId) {
        this.stitchworkIconId = stitchworkIconId;
    }

    public String getStitchworkIconId() {
        return stitchworkIconId;
    }

    public void setStitchworkFontId(String stitchworkFontId) {
        this.stitchworkFontId = stitchworkFontId;
    }

    public String getStitchworkFontId() {
        return stitchworkFontId;
    }

    public void setStitchworkColorId(String stitchworkColorId) {
        this.stitchworkColorId = stitchworkColorId;
    }

    public String getStitchworkColorId() {
        return stitchworkColorId;
    }

    public void setStitchworkPositionId(String stitchworkPositionId) {
        this.stitchworkPositionId = stitchworkPositionId;
    }

    public String getStitchworkPositionId() {
        return stitchworkPositionId;
    }
}
