package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

public class BaseLogisticsBean extends RequestBaseBean implements Serializable {
    private LogisticsData returnData;

    public LogisticsData getReturnData() {
        return returnData;
    }

    public void setReturnData(LogisticsData returnData) {
        this.returnData = returnData;
    }

    /**
     * This is an inner class, not a static one, so each instance holds a reference to its outer
     * bean. It is Serializable, so the outer bean can be serialized with returnData set.
     */
    public class LogisticsData implements Serializable {
        private String shipNo;
        private String data;
        private String shipVendor;
        private String shipStatus;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getShipNo() {
            return shipNo;
        }

        public void setShipNo(String shipNo) {
            this.shipNo = shipNo;
        }

        public String getShipVendor() {
            return shipVendor;
        }

        public void setShipVendor(String shipVendor) {
            this.shipVendor = shipVendor;
        }

        public String getShipStatus() {
            return shipStatus;
        }

        public void setShipStatus(String shipStatus) {
            this.shipStatus = shipStatus;
        }
    }
}
