/*
 * Response holder for a list of ReturnDataBean payment options, each with an id, a name, an icon
 * and an isValid flag held as text.
 */
package com.jalvevo.wanna.bean.payment;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Payment methods; isValid "0" means not offered.
 */
public class PayMethodBean extends RequestBaseBean implements Serializable {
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
        /**
         * payMethodId and methodName have getters only, so they are set solely by direct field
         * filling such as deserialization.
         */
        private String payMethodId;
        private String methodName;
        private String icon;
        /**
         * Held as a String, so checks must compare text, as in "0".equals(getIsValid()), which is
         * also false when the value is null.
         */
        private String isValid;

        public String getPayMethodId() {
            return payMethodId;
        }

        public String getMethodName() {
            return methodName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }
    }
}
