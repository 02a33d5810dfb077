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
}
