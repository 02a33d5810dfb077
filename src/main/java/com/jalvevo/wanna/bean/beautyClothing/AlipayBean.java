/*
 * Holds the subject, body, total fee and notify URL of a payment order, all as strings.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

/**
 * Alipay order details.
 */
public class AlipayBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String subject;
    private String body;
    /**
     * The fee is a string, not a number, so it is passed on as given with no rounding or
     * formatting here.
     */
    private String total_fee;
    private String notify_url;

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }
}
