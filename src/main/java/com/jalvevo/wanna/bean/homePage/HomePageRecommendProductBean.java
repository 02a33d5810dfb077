/*
 * Holds one recommended product as three settable strings: a url, a content text and a price.
 */
package com.jalvevo.wanna.bean.homePage;

import java.io.Serializable;

/**
 * A recommended product of the home page.
 */
public class HomePageRecommendProductBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String url;
    private String content;
    /**
     * Price is kept as text, so its format is whatever the sender supplied, and arithmetic needs
     * parsing first.
     */
    private String price;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
