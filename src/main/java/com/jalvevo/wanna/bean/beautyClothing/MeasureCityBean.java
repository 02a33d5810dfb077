/*
 * Wraps a response whose payload is a list of cities, each with an id, a name and a list of
 * district names; the shared response fields come from RequestBaseBean.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;
import java.util.List;

/**
 * Cities where measuring is offered, with their districts.
 */
public class MeasureCityBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * One city entry. The district list is stored exactly as passed, so changes made to the list
     * returned by getSuburbList affect this entry.
     */
    public static class ReturnDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String measureCityId;
        private String measureCityName;
        /**
         * Districts are plain name strings without ids.
         */
        private List<String> suburbList;

        public String getMeasureCityId() {
            return measureCityId;
        }

        public String getMeasureCityName() {
            return measureCityName;
        }

        public List<String> getSuburbList() {
            return suburbList;
        }

        public void setSuburbList(List<String> suburbList) {
            this.suburbList = suburbList;
        }
    }
}
