/*
 * Holds a server answer about buyer-show comments: a return code, a message and a list of comment
 * rows. Each row has the comment id, time, text and the commenter's icon and nickname. returnData
 * stays null when it is never set, so callers check it before reading rows.
 */
package com.jalvevo.wanna.activity.buyersshow.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Comments on one buyer show, newest page first.
 */
public class BuyersShowCommentBean implements Serializable {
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
     * One comment row. Id, time and nickname have no setters, so only reflective parsing or
     * deserialization can fill them. Text and icon can also be changed by app code.
     */
    public static class ReturnDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String buyerShowEvaluationId;
        private String evaluateTime;
        private String evaluationContent;
        private String memberIcon;
        private String memberNickname;

        public String getBuyerShowEvaluationId() {
            return buyerShowEvaluationId;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public void setEvaluationContent(String evaluationContent) {
            this.evaluationContent = evaluationContent;
        }

        public String getMemberIcon() {
            return memberIcon;
        }

        public void setMemberIcon(String memberIcon) {
            this.memberIcon = memberIcon;
        }

        public String getMemberNickname() {
            return memberNickname;
        }
    }
}
