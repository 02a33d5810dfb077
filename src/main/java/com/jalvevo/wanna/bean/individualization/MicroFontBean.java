/*
 * A Serializable font entry made up of text fields for design id, manufactory code, names, two
 * images, length, statement, module and a delete flag, plus a sort string and a shown flag that
 * have defaults. Every method is a plain getter or setter. Only sort and isShown start with
 * values; every other field stays null until its setter is called.
 */
package com.jalvevo.wanna.bean.individualization;

import java.io.Serializable;

public class MicroFontBean implements Serializable {

    /**
     * Starts as an empty string rather than null, so it can be compared without a null check;
     * since it is text, "10" orders before "9".
     */
    private String sort = "";
    private String designId;
    private String manufactoryCode;
    /**
     * The name is used as it stands by getDedignImage2 and setDedignImage2, so a rename has to
     * cover all three together.
     */
    private String dedignImage2;
    /**
     * Kept as a String flag, so checks on it compare text.
     */
    private String deleteFlag;
    private String designName;
    private String designImage;
    private String length;
    private String designStatement;
    private String module;

    /**
     * Defaults to false; unlike EmbroideryBean's flags, its setter is named setShown.
     */
    private boolean isShown = false;

    public boolean isShown() {
        return isShown;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getDesignId() {
        return designId;
    }

    public void setDesignId(String designId) {
        this.designId = designId;
    }

    public String getManufactoryCode() {
        return manufactoryCode;
    }

    public void setManufactoryCode(String manufactoryCode) {
        this.manufactoryCode = manufactoryCode;
    }

    public String getDesignName() {
        return designName;
    }

    public void setDesignName(String designName) {
        this.designName = designName;
    }

    public String getDesignImage() {
        return designImage;
    }

    public void setDesignImage(String designImage) {
        this.designImage = designImage;
    }

    public String getDedignImage2() {
        return dedignImage2;
    }

    public void setDedignImage2(String dedignImage2) {
        this.dedignImage2 = dedignImage2;
    }

    public String getDesignStatement() {
        return designStatement;
    }

    public void setDesignStatement(String designStatement) {
        this.designStatement = designStatement;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
