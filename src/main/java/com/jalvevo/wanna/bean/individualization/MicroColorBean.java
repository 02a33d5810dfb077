/*
 * A colour choice for the micro customization. It has the same fields and setters as ColorBean but
 * is its own type, so one cannot be passed where the other is expected.
 */
package com.jalvevo.wanna.bean.individualization;

import java.io.Serializable;

/**
 * A colour of the micro customization.
 */
public class MicroColorBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String cnName;
    private String contentCode;
    private String url;
    /**
     * Defaults to false and changes only through setIsShown.
     */
    private boolean isShown;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getContentCode() {
        return contentCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShown() {
        return isShown;
    }

    public void setIsShown(boolean isShown) {
        this.isShown = isShown;
    }
}
