/*
 * Response holder for a list of ReturnData entries. Each entry is an appointment carrying order
 * identifiers, a state, an appointment time, three region fields and a nested Store. All values
 * are kept as strings exactly as received, and nothing here parses or checks them.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's store measuring appointments.
 */
public class MeasureBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    /**
     * Only the order id, number and state have setters. appointTime, the three Xd region fields
     * and store can be set only by direct field filling such as deserialization, so they stay null
     * on an instance built in code.
     */
    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String orderId;
        private String orderNo;
        private String orderState;
        private String appointTime;
        private String provinceXd;
        private String cityXd;
        private String countyXd;
        /**
         * May be null when no store came with the entry, so callers reading
         * getStore().getStoreName() must check it first.
         */
        private Store store;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public String getProvinceXd() {
            return provinceXd;
        }

        public String getCityXd() {
            return cityXd;
        }

        public String getCountyXd() {
            return countyXd;
        }

        public Store getStore() {
            return store;
        }
    }

    /**
     * Holds just an id and a name, with getters only, so both are null unless filled directly such
     * as by deserialization.
     */
    public static class Store implements Serializable {
        private static final long serialVersionUID = 1L;
        private String storeId;
        private String storeName;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
