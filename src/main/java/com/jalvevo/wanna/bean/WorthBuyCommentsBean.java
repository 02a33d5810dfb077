/*
 * Wraps a response whose payload is a list of comments, each with the commenter's name, icon, text
 * and creation time; the shared response fields come from RequestBaseBean.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Comments on a worth-buying goods.
 */
public class WorthBuyCommentsBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A list rather than a single object, so an empty list means there are no comments, while null
     * means the payload was never set.
     */
    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    /**
     * One comment entry. All four fields are plain strings, so the time stays unparsed and the
     * icon is whatever string was supplied.
     */
    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String memberName;
        private String icon;
        private String comment;
        private String createTime;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
