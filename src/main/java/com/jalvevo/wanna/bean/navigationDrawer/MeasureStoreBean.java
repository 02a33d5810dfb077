/*
 * Response holder for a list of stores, each a ReturnData with id, name and address strings. Its
 * ReturnData is a separate class from MeasureBean.ReturnData and MeasureBean.Store, even though
 * they share storeId and storeName.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Stores where one can be measured.
 */
public class MeasureStoreBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    /**
     * Getters only: an instance made in code keeps all three fields null.
     */
    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String storeId;
        private String storeName;
        private String storeAddress;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }
    }
}
