/*
 * Response holder whose payload is one ReturnData with two strings, backGoodsId and
 * memberConfirmStatus. Both have getters only, so they come solely from direct field filling such
 * as deserialization. The whole payload is null until setReturnData runs.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

/**
 * A refund notice.
 */
public class RefundMessageBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String backGoodsId;
        private String memberConfirmStatus;

        public String getBackGoodsId() {
            return backGoodsId;
        }

        public String getMemberConfirmStatus() {
            return memberConfirmStatus;
        }
    }
}
