/*
 * Carries the server's answer about a member's identity check. It has a return code and message at
 * the top and a nested ReturnData with the member's personal details, a certification status and a
 * list of FailureReason entries. Every value is kept as text, and nothing here validates or
 * converts it. Any object that was never filled stays null, including returnData itself.
 */
package com.jalvevo.wanna.bean.identityAuthentication;

import java.io.Serializable;
import java.util.List;

/**
 * The member's identity check.
 */
public class IdentityBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String returnCode;
    private String returnMsg;
    /**
     * Null when the answer carries no data, so check it before reading any detail.
     */
    private ReturnData returnData;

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

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String name;
        private String gender;
        private String phoneNo;
        private String province;
        private String city;
        /**
         * idNumber and idPhoto have getters but no setters, so unlike name or city they cannot be
         * changed through this class.
         */
        private String idNumber;
        private String idPhoto;
        /**
         * certificationStatus is stored as the text received; no set of allowed values is checked
         * here.
         */
        private String certificationStatus;
        /**
         * One FailureReason per reason given. The list is null, not empty, when none came back,
         * and the getter returns this same list, so edits to it change the bean.
         */
        private List<FailureReason> failureReason;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIdPhoto() {
            return idPhoto;
        }

        public String getCertificationStatus() {
            return certificationStatus;
        }

        public void setCertificationStatus(String certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public List<FailureReason> getFailureReason() {
            return failureReason;
        }
    }
}
