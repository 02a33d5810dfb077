/*
 * Models the income query response: the RequestBaseBean fields plus returnData, which carries an
 * after-tax figure, a message, a total and a commission list of IncomeDetailBean entries. All
 * amounts are strings, and no arithmetic happens here, so totalSum is not computed from the list.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户收益查询响应
 */
public class IncomeListBaseBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 6480850443047451347L;

    /**
     * 返回数据
     */
    private ReturnData returnData;

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public ReturnData getReturnData() {
        return returnData;
    }

    /**
     * ReturnData is an inner, non-static class, so each instance keeps a hidden reference to an
     * enclosing IncomeListBaseBean and must be created as outer.new ReturnData(). Java-serializing
     * a ReturnData therefore also serializes that outer bean.
     */
    public class ReturnData implements Serializable {
        private static final long serialVersionUID = 8402908721251517412L;
        private String afterTax;
        private String message;

        private String totalSum;
        private List<IncomeDetailBean> commissionList;

        public String getTotalSum() {
            return totalSum;
        }

        public void setTotalSum(String totalSum) {
            this.totalSum = totalSum;
        }

        public List<IncomeDetailBean> getCommissionList() {
            return commissionList;
        }

        public void setCommissionList(List<IncomeDetailBean> commissionList) {
            this.commissionList = commissionList;
        }

        public String getAfterTax() {
            return afterTax;
        }

        public void setAfterTax(String afterTax) {
            this.afterTax = afterTax;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
