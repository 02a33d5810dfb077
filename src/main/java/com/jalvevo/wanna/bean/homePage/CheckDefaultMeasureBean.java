/*
 * Wraps a reply whose ReturnData gives a measure id and a count. The outer class does not extend
 * RequestBaseBean. The nested ReturnData is static, so it can be built without an outer instance.
 */
package com.jalvevo.wanna.bean.homePage;

import java.io.Serializable;

public class CheckDefaultMeasureBean implements Serializable {
    private static final long serialVersionUID = -3787673340828970296L;

    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable{

        private static final long serialVersionUID = -9022471937135574361L;
        private String measureId;
        /**
         * A primitive int, so it reads 0 when never set and cannot tell an absent count from zero.
         */
        private int count;

        public String getMeasureId() {
            return measureId;
        }

        public void setMeasureId(String measureId) {
            this.measureId = measureId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
