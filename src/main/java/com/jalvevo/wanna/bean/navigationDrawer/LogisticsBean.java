/*
 * One timed entry of text. time has a setter but context has only a getter, so context is filled
 * only by direct field assignment such as deserialization.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;

/**
 * One step of a delivery.
 */
public class LogisticsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }
}
