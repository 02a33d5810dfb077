/*
 * Models the decoded response for a list of buyer shows. The outer object carries an integer
 * return code, a message and a list of entries. Each entry holds one show's picture and text, its
 * praise and comment counts, the member who posted it, and year, month, week and range numbers.
 * All members are plain getters and setters with no checks. Both toString methods build a one-line
 * dump of the fields, and the outer one includes each entry's own dump.
 */
package com.jalvevo.wanna.activity.buyersshow.bean;

import java.util.List;

public class BuyerShowWeekMonthBean {

    private int returnCode;
    private String returnMsg;
    /**
     * Stays null until setReturnData is called; toString then prints "null" for it rather than
     * failing.
     */
    private List<ReturnDataBean> returnData;

    /**
     * String concatenation calls List.toString, which calls each ReturnDataBean.toString, so one
     * call dumps the whole response.
     */
    @Override
    public String toString() {
        return "BuyerShowWeekMonthBean{" +
                "returnCode=" + returnCode +
                ", returnMsg='" + returnMsg + '\'' +
                ", returnData=" + returnData +
                '}';
    }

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
     * Static nested class, so entries can be created and filled without an outer
     * BuyerShowWeekMonthBean instance.
     */
    public static class ReturnDataBean {

        private String flag;
        private int praiseCount;
        private String showTime;
        private String showDesc;
        private String buyerShowId;
        private String memberName;
        private int yearNo;
        private String billbord;
        private String showPicurl;
        private int commentCount;
        private String recordTime;
        private int rangeNo;
        private int monthNo;
        private String memberIcon;
        /**
         * Kept as a String rather than a boolean, so callers must compare it against whatever
         * string values the response uses.
         */
        private String isPraise;
        private int weekNo;
        private String memberId;

        public List<String> getUrlList() {
            return urlList;
        }

        public void setUrlList(List<String> urlList) {
            this.urlList = urlList;
        }

        /**
         * Declared after its accessors; Java field order has no effect on access, and it still
         * starts as null until set.
         */
        private List<String> urlList;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getShowDesc() {
            return showDesc;
        }

        public void setShowDesc(String showDesc) {
            this.showDesc = showDesc;
        }

        public String getBuyerShowId() {
            return buyerShowId;
        }

        public void setBuyerShowId(String buyerShowId) {
            this.buyerShowId = buyerShowId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public int getYearNo() {
            return yearNo;
        }

        public void setYearNo(int yearNo) {
            this.yearNo = yearNo;
        }

        public String getBillbord() {
            return billbord;
        }

        public void setBillbord(String billbord) {
            this.billbord = billbord;
        }

        public String getShowPicurl() {
            return showPicurl;
        }

        public void setShowPicurl(String showPicurl) {
            this.showPicurl = showPicurl;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public int getRangeNo() {
            return rangeNo;
        }

        public void setRangeNo(int rangeNo) {
            this.rangeNo = rangeNo;
        }

        public int getMonthNo() {
            return monthNo;
        }

        public void setMonthNo(int monthNo) {
            this.monthNo = monthNo;
        }

        public String getMemberIcon() {
            return memberIcon;
        }

        public void setMemberIcon(String memberIcon) {
            this.memberIcon = memberIcon;
        }

        public String getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(String isPraise) {
            this.isPraise = isPraise;
        }

        public int getWeekNo() {
            return weekNo;
        }

        public void setWeekNo(int weekNo) {
            this.weekNo = weekNo;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        @Override
        public String toString() {
            // Lists every scalar field except urlList, so logged entries do not show their image
            // list.
            return "ReturnDataBean{" +
                    "flag='" + flag + '\'' +
                    ", praiseCount=" + praiseCount +
                    ", showTime='" + showTime + '\'' +
                    ", showDesc='" + showDesc + '\'' +
                    ", buyerShowId='" + buyerShowId + '\'' +
                    ", memberName='" + memberName + '\'' +
                    ", yearNo=" + yearNo +
                    ", billbord='" + billbord + '\'' +
                    ", showPicurl='" + showPicurl + '\'' +
                    ", commentCount=" + commentCount +
                    ", recordTime='" + recordTime + '\'' +
                    ", rangeNo=" + rangeNo +
                    ", monthNo=" + monthNo +
                    ", memberIcon='" + memberIcon + '\'' +
                    ", isPraise='" + isPraise + '\'' +
                    ", weekNo=" + weekNo +
                    ", memberId='" + memberId + '\'' +
                    '}';
        }
    }
}
