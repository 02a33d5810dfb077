/*
 * Serializable record of one notification: title, detail, date, id, type and url, all strings.
 * Only title and detail have setters. The other four are filled solely by direct field assignment
 * such as deserialization, and stay null on an instance built in code.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;

/**
 * A notice.
 */
public class NoticeInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String notificationTitle;
    private String notificationDetail;
    private String notificationDate;
    private String notificationId;
    private String notificationType;
    /**
     * No format is checked here; a null or empty url reaches callers unchanged.
     */
    private String url;

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationDetail() {
        return notificationDetail;
    }

    public void setNotificationDetail(String notificationDetail) {
        this.notificationDetail = notificationDetail;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getUrl() {
        return url;
    }
}
