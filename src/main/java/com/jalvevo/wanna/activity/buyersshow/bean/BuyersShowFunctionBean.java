/*
 * Holds a server answer that lists buyer shows: a code, a message and a list of rows. Each row has
 * the show's id, description, picture url and time, its author's id, name and icon, and counters.
 * The praise flag and comment count are strings, while the praise and unread counts are ints. Rows
 * are Serializable, so a whole row can be put in an intent or bundle.
 */
package com.jalvevo.wanna.activity.buyersshow.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of buyer shows (function model, mine, related), with praise and comment counters.
 */
public class BuyersShowFunctionBean implements Serializable {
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
     * One buyer show. Fields missing from the response keep their defaults: null for the strings
     * and 0 for the int counters.
     */
    public static class ReturnDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String buyerShowId;
        private String commentCount;
        private String isPraise;
        private String memberIcon;
        private String memberId;
        private String memberName;
        /**
         * An int, unlike commentCount, so a caller can add to it directly. The comment count must
         * be parsed before any arithmetic.
         */
        private int praiseCount;
        private String showDesc;
        private String showPicurl;
        private String showTime;
        /**
         * Read-only: it has no setter, so only reflective parsing or deserialization can fill it.
         */
        private int unReadCount;

        public String getBuyerShowId() {
            return buyerShowId;
        }

        public void setBuyerShowId(String buyerShowId) {
            this.buyerShowId = buyerShowId;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(String isPraise) {
            this.isPraise = isPraise;
        }

        public String getMemberIcon() {
            return memberIcon;
        }

        public void setMemberIcon(String memberIcon) {
            this.memberIcon = memberIcon;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public String getShowDesc() {
            return showDesc;
        }

        public void setShowDesc(String showDesc) {
            this.showDesc = showDesc;
        }

        public String getShowPicurl() {
            return showPicurl;
        }

        public void setShowPicurl(String showPicurl) {
            this.showPicurl = showPicurl;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public int getUnReadCount() {
            return unReadCount;
        }
    }
}
