/*
 * Wraps a response whose payload is a nested object carrying one token string, while the shared
 * response fields come from RequestBaseBean.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

/**
 * The token for the chat service.
 */
public class IMTokenBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * Nested payload; callers reach the token as getReturnData().getToken(), which throws a
     * NullPointerException if returnData was never set.
     */
    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
