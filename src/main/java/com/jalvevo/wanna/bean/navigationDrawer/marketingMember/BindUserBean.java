/*
 * Models the bound-user list response: the RequestBaseBean fields plus returnData, whose
 * memberList holds one BindMemberBean per bound member. Both nested classes are static, so a JSON
 * mapper or caller can create them without an enclosing BindUserBean.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 已绑定用户列表实体
 */
public class BindUserBean extends RequestBaseBean implements Serializable{
    /**
     * Each of the three classes pins its own serialVersionUID, because Java serialization versions
     * each class separately.
     */
    private static final long serialVersionUID = -7122142312492554562L;

    /**
     * 返回数据
     */
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * Wrapper holding only the member list. memberList stays null until set, so an absent list
     * reads as null rather than as an empty list.
     */
    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = -3460543023913904847L;
        /**
         * 用户信息
         */
        private List<BindMemberBean> memberList;

        public List<BindMemberBean> getMemberList() {
            return memberList;
        }

        public void setMemberList(List<BindMemberBean> memberList) {
            this.memberList = memberList;
        }
    }

    /**
     * One bound member. The binding, remaining and last-transaction times are unparsed strings, so
     * any formatting or comparison happens in the caller.
     */
    public static class BindMemberBean implements Serializable {
        private static final long serialVersionUID = -5855441779197528824L;
        /**
         * 会员头像
         */
        private String icon;
        /**
         * 绑定时间
         */
        private String bindingTime;
        /**
         * 剩余时间
         */
        private String surplusTime;
        /**
         * 会员姓名
         */
        private String memberName;
        /**
         * 电话号码
         */
        private String phoneNo;
        /**
         * 最后交易时间
         */
        private String lastTransaction;
        /**
         * 会员ID
         */
        private String memberId;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBindingTime() {
            return bindingTime;
        }

        public void setBindingTime(String bindingTime) {
            this.bindingTime = bindingTime;
        }

        /**
         * The remaining time arrives as a finished string; nothing here derives it from
         * bindingTime.
         */
        public String getSurplusTime() {
            return surplusTime;
        }

        public void setSurplusTime(String surplusTime) {
            this.surplusTime = surplusTime;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getLastTransaction() {
            return lastTransaction;
        }

        public void setLastTransaction(String lastTransaction) {
            this.lastTransaction = lastTransaction;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
