/*
 * Holds a user's profile for the personal center: name, signature text, home location and avatar
 * address, each with a plain getter and setter.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

/**
 * <b>描述：</b> 个人中心 个人信息 实体类
 */
public class PersonInfoBean implements Serializable {

    // 姓名
    private String mName;
    // 个人介绍
    private String mSignature;
    // 常驻地
    private String mAddress;
    // 头像地址
    private String mAvatarUrl;


    /**
     * The accessors drop the m prefix, so bean-style tools see the properties as name, signature,
     * address and avatarUrl.
     */
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getSignature() {
        return mSignature;
    }

    public void setSignature(String signature) {
        mSignature = signature;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }
}
