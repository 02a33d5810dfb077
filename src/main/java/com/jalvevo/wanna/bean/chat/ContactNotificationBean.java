/*
 * Holds one friend-request record: a numeric id plus string fields for sender, photo, name, extra,
 * status and time. Instances come from obtain, which fills every field except id, or from
 * fromBean, which copies another record including its id. senderID and photo have no setters, so
 * they keep the values the factory gave them.
 */
package com.jalvevo.wanna.bean.chat;

import java.io.Serializable;

/**
 * A friend request as stored on the device; status "0" pending, "1" accepted.
 */
public class ContactNotificationBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String senderID;
    private String photo;
    private String name;
    private String extra;
    private String status;
    private String time;

    public ContactNotificationBean() {
    }

    /**
     * id is left at 0 here, so a record built this way has no id until setId is called.
     */
    public static ContactNotificationBean obtain(String senderID, String photo, String name, String extra, String status, String time) {
        ContactNotificationBean bean = new ContactNotificationBean();
        bean.senderID = senderID;
        bean.photo = photo;
        bean.name = name;
        bean.extra = extra;
        bean.status = status;
        bean.time = time;
        return bean;
    }

    /**
     * Copies field by field. Strings are immutable, so the copy can be changed through its setters
     * without affecting from. A null from throws NullPointerException.
     */
    public static ContactNotificationBean fromBean(ContactNotificationBean from) {
        ContactNotificationBean bean = obtain(from.senderID, from.photo, from.name, from.extra, from.status, from.time);
        bean.id = from.id;
        return bean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSenderID() {
        return senderID;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
