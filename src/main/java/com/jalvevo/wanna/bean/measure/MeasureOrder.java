/*
 * Serves two shapes with one class. One is a list answer with returnCode, returnMsg and a list of
 * ReturnDataBean. The other is a single order record with orderId, memberId, measurerId and an int
 * orderStatus. When only one shape is filled, the fields of the other stay null or 0. Each
 * ReturnDataBean holds an order id, a status string, an appointment time and a Tailor with a name
 * and phone number. JSON properties that match no field are logged and dropped.
 */
package com.jalvevo.wanna.bean.measure;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Measuring orders (server answer) or one measuring order (Firebase).
 */
public class MeasureOrder implements Serializable {
    private static final long serialVersionUID = 1L;
    private String returnCode;
    private String returnMsg;
    /**
     * Null, not empty, when no list was set.
     */
    private List<ReturnDataBean> returnData;
    private String orderId;
    private String memberId;
    private String measurerId;
    /**
     * orderStatus is an int here but a String in ReturnDataBean, so the two cannot be compared
     * without converting one of them; an unset value reads as 0.
     */
    private int orderStatus;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMeasurerId() {
        return measurerId;
    }

    public void setMeasurerId(String measurerId) {
        this.measurerId = measurerId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Jackson calls this for each JSON property that matches no field, instead of failing the
     * read. The key and value are only logged, so that data is not kept.
     */
    @JsonAnySetter
    public void handleUnknown(String key, Object value) {
        LogUtil.d("Unknown field: " + key + " = " + value);
    }

    public static class ReturnDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String orderId;
        private String orderStatus;
        /**
         * appointTime is text with a getter only; its format is not checked here.
         */
        private String appointTime;
        /**
         * tailor has no setter and is null when the answer carries none, so check it before
         * reading the name or phone.
         */
        private Tailor tailor;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public Tailor getTailor() {
            return tailor;
        }
    }

    /**
     * Tailor is a member of MeasureOrder, not of ReturnDataBean, so it can be created on its own.
     * Only its phoneNo can be changed; personName stays as filled.
     */
    public static class Tailor implements Serializable {
        private static final long serialVersionUID = 1L;
        private String personName;
        private String phoneNo;

        public String getPersonName() {
            return personName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
