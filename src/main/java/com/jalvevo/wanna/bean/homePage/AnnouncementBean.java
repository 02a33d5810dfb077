/*
 * Holds one announcement: a display state and its text lines, plus a type, a newAppShow value kept
 * as text, an HTML string and a sales promotion id. Unlike most beans here it is not Serializable,
 * and every accessor just stores or returns its field.
 */
package com.jalvevo.wanna.bean.homePage;

import java.util.List;

public class AnnouncementBean {
    /**
     * Kept as a string rather than a boolean, and no value is checked here, so any text passes
     * through unchanged.
     */
    private String isDisplay;//公告状态
    private List<String> content;//公告内容
    private String type;
    private String newAppShow;
    private String html;
    private String salesPromotionId;

    public void setType(String type) {
        this.type = type;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getIsDisplay() {
        return isDisplay;
    }
    public void setNewAppShow(String newAppShow) {
        this.newAppShow = newAppShow;
    }

    public String getNewAppShow() {
        return newAppShow;
    }

    public List<String> getContent() {
        return content;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getSalesPromotionId() {
        return salesPromotionId;
    }

    public void setSalesPromotionId(String salesPromotionId) {
        this.salesPromotionId = salesPromotionId;
    }
}
