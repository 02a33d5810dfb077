/*
 * Holds the answer listing who praised a buyer show: a code, a message and rows of member id and
 * icon url. returnData stays null when the response has no list, so callers check it before
 * reading rows.
 */
package com.jalvevo.wanna.activity.buyersshow.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Members who praised a buyer show (their icons are shown in a row).
 */
public class PraiseListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int returnCode;
    private String returnMsg;
    private List<ReturnDataBean> returnData;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * One member who praised the show. Only the id and the icon url are kept.
     */
    public static class ReturnDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String memberId;
        private String memberIcon;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberIcon() {
            return memberIcon;
        }

        public void setMemberIcon(String memberIcon) {
            this.memberIcon = memberIcon;
        }
    }
}
