/*
 * Carries the sign-in answer: what RequestBaseBean adds, plus a nested ReturnData. ReturnData
 * holds the member id, several tokens, wallet and currency values, a certification result, and the
 * member level with its discount. It also links three nested objects: MemberInfo with profile and
 * contact data, PersonalInfo with birth date, gender, height and weight, and GiftPack with a gift
 * flag and a greeting. Every value is a String, so numeric values need parsing. Any nested object
 * can be null independently of the others.
 */
package com.jalvevo.wanna.bean.initialize;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

/**
 * The signed-in member: tokens, member and personal info, wallet.
 */
public class LoginInfoBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until set or filled; check it before reaching any token or nested object.
     */
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * This memberId and MemberInfo's memberId are separate fields, and nothing in this class
         * keeps them equal.
         */
        private String memberId;
        /**
         * userToken, deviceToken and IIMTocken each have a setter, so a caller can replace one
         * token in place without rebuilding the object.
         */
        private String userToken;
        private String deviceToken;
        private String IIMTocken;
        /**
         * vitualCurrency, certificationResult and memberLevelDiscountNo have getters only; they
         * can be read but not changed through this class.
         */
        private String vitualCurrency;
        /**
         * myWallet is stored as text as given, so a caller must parse it before any arithmetic.
         */
        private String myWallet;
        private String certificationResult;
        private String memberLevel;
        private String memberLevelDiscountNo;
        /**
         * memberInfo, personalInfo and giftPack have no setters, so they cannot be replaced
         * through this class, but the setters of MemberInfo and PersonalInfo can change their
         * contents.
         */
        private MemberInfo memberInfo;
        private PersonalInfo personalInfo;
        private GiftPack giftPack;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public String getIIMTocken() {
            return IIMTocken;
        }

        public void setIIMTocken(String IIMTocken) {
            this.IIMTocken = IIMTocken;
        }

        public String getVitualCurrency() {
            return vitualCurrency;
        }

        public String getMyWallet() {
            return myWallet;
        }

        public void setMyWallet(String myWallet) {
            this.myWallet = myWallet;
        }

        public String getCertificationResult() {
            return certificationResult;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(String memberLevel) {
            this.memberLevel = memberLevel;
        }

        public String getMemberLevelDiscountNo() {
            return memberLevelDiscountNo;
        }

        public MemberInfo getMemberInfo() {
            return memberInfo;
        }

        public PersonalInfo getPersonalInfo() {
            return personalInfo;
        }

        public GiftPack getGiftPack() {
            return giftPack;
        }
    }

    /**
     * MemberInfo is a static member of LoginInfoBean, not of ReturnData, so it can be created
     * without either outer object.
     */
    public static class MemberInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String memberId;
        private String memberName;
        private String email;
        private String icon;
        private String qrCode;
        private String signature;
        private String phoneNo;
        /**
         * memberType is free text; no set of allowed values is checked here.
         */
        private String memberType;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }
    }

    public static class PersonalInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * dob is kept as a String, so its date format is whatever the source sends; nothing here
         * parses it.
         */
        private String dob;
        private String gender;
        /**
         * height and weight are Strings with no unit attached; parse them before comparing or
         * computing.
         */
        private String height;
        private String weight;

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * GiftPack has getters only, so hasGift and greetMsg stay as filled.
     */
    public static class GiftPack implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * hasGift is a text flag rather than a boolean; compare its text, and treat null as
         * absent.
         */
        private String hasGift;
        private String greetMsg;

        public String getHasGift() {
            return hasGift;
        }

        public String getGreetMsg() {
            return greetMsg;
        }
    }
}
