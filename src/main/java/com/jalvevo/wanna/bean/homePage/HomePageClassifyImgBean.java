/*
 * Holds one top image choice on the home page: a category id, a suit marker kept as text, a
 * display name, an image URL, and a flag for whether it has been clicked.
 */
package com.jalvevo.wanna.bean.homePage;

/**
 * 首页的TopImg
 */
public class HomePageClassifyImgBean{
    private String categoryId;
    private String isSuit;
    private String topName;//上衣或者下身的名字
    private String topUrl;//上衣或者下身的图片链接
    /**
     * Starts false. It is read with isTopClick() and set with setTopClick(boolean); nothing here
     * resets it, so the value persists until set again.
     */
    private boolean isTopClick;//判断是否点击了

    public String getTopName() {
        return topName;
    }

    public void setTopName(String topName) {
        this.topName = topName;
    }

    public void setTopUrl(String topUrl) {
        this.topUrl = topUrl;
    }

    public String getTopUrl() {
        return topUrl;
    }

    public boolean isTopClick() {
        return isTopClick;
    }

    public void setTopClick(boolean topClick) {
        isTopClick = topClick;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getIsSuit() {
        return isSuit;
    }

    public void setIsSuit(String isSuit) {
        this.isSuit = isSuit;
    }
}
