/*
 * Holds one news item by id, title, description and image, all strings with getters only.
 */
package com.jalvevo.wanna.bean.homePage;

import java.io.Serializable;

/**
 * A news item of the home page.
 */
public class ScrolllInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * With no setters, only deserialization or reflection fills these fields.
     */
    private String newsId;
    private String newsTitle;
    private String newsDesc;
    private String newsImage;

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsDesc() {
        return newsDesc;
    }

    public String getNewsImage() {
        return newsImage;
    }
}
