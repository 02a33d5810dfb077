/*
 * Carries one extra offline preview value, the back length adjustment, kept as a string and passed
 * through unchanged by its accessors.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

/**
 * <b>描述：</b> 预览数据（线下） 其他参数
 */
public class OtherOfflineDataBean implements Serializable{

    // 后开身调整值
    private String backLength;

    public String getBackLength() {
        return backLength;
    }

    public void setBackLength(String backLength) {
        this.backLength = backLength;
    }
}
