/*
 * Response bean listing red packets. Each ReturnDataBean holds an id, amount, amount range, rule
 * and usage-range name. Only the amount range and the two booleans, choosed and canChoosed, have
 * setters, so they can be changed on the client. The id, amount, rule and usage-range name are
 * read-only.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Red packets the member can exchange coins for.
 */
public class ConvertibleRedListBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String redPackageId;
        private String amount;
        private String amountRange;
        private String rule;
        private String useageRangeName;
        /**
         * Both flags are false by default, so a fresh entry starts unchosen and not choosable
         * until a setter changes them.
         */
        private boolean choosed;
        private boolean canChoosed;

        public String getRedPackageId() {
            return redPackageId;
        }

        public String getAmount() {
            return amount;
        }

        public String getAmountRange() {
            return amountRange;
        }

        public void setAmountRange(String amountRange) {
            this.amountRange = amountRange;
        }

        public String getRule() {
            return rule;
        }

        public String getUseageRangeName() {
            return useageRangeName;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        public boolean isCanChoosed() {
            return canChoosed;
        }

        public void setCanChoosed(boolean canChoosed) {
            this.canChoosed = canChoosed;
        }
    }
}
