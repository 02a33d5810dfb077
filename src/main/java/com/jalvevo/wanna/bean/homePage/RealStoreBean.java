/*
 * Adds to RequestBaseBean a list of store or service-point entries, each holding a name, an
 * address, a phone number and a service time as strings.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Real stores and service points.
 */
public class RealStoreBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until a list is set, since nothing here substitutes an empty one.
     */
    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The name and the service time have getters only, so in this class only deserialization
         * or reflection sets them.
         */
        private String storesOrServicePointsName;
        private String address;
        /**
         * The phone number is a String, so leading zeros, spaces and plus signs survive exactly as
         * given.
         */
        private String phoneNo;
        private String serviceTime;

        public String getStoresOrServicePointsName() {
            return storesOrServicePointsName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getServiceTime() {
            return serviceTime;
        }
    }
}
