/*
 * Lazily created singleton that keeps the logged-in user's details as strings in shared
 * preferences through SharedPreferenceUtil, with one fixed key per field. It holds only a Context,
 * not the values, so each getter reads whatever was last written under its key, even by an earlier
 * run. saveLoginInfo copies a login response's member, body and membership fields into storage in
 * one pass, and getInstance must have been given a Context before any of it runs.
 */
package com.jalvevo.wanna.bean.initialize;

import android.content.Context;

import com.jalvevo.wanna.utils.SharedPreferenceUtil;

public class LoginInfo {

	private static LoginInfo instance = null;
	/**
	 * Every read and write below goes through this Context, fixed by the first getInstance call.
	 */
	private Context mContext = null;
	private LoginInfo(Context mContext) {
		super();
		this.mContext = mContext;
	}



	/**
	 * Only the first call builds the instance, so the Context passed on any later call is ignored.
	 */
	public static LoginInfo getInstance(Context mContext) {
		if (instance == null)
			instance = new LoginInfo(mContext);
		return instance;
	}

	/**
	 * Each getter and its setter must use the same key string; renaming a key leaves values stored
	 * under the old one unreachable.
	 */
	public String getRongToken() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_rong_token");
	}

	public void setRongToken(String rongToken) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_rong_token", rongToken);
	}

	public String getMemberId() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_member_id");
	}

	public void setMemberId(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_member_id", memberId);
	}

	public String getToken() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_token");
	}

	public void setToken(String token) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_token", token);
	}

	public String getEmail() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_email");
	}

	/**
	 * Whatever the parameter is called, the value goes under the email key; the setters below
	 * follow the same pattern with their own keys.
	 */
	public void setEmail(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_email", memberId);
	}

	public String getDob() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_dob");
	}

	public void setDob(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_dob", memberId);
	}

	public String getGender() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_GENDER");
	}

	public void setGender(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_GENDER", memberId);
	}

	public String getHeight() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_height");
	}

	public void setHeight(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_height", memberId);
	}

	public String getWeight() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_weight");
	}

	public void setWeight(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_weight", memberId);
	}

	public String getIcon() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_icon");
	}

	public void setIcon(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_icon", memberId);
	}

	public String getMemberName() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_memberName");
	}

	public void setMemberName(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_memberName", memberId);
	}

	public String getMyWallet() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_myWallet");
	}

	public void setMyWallet(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_myWallet", memberId);
	}

	public String getPhoneNo() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_phoneNo");
	}

	public void setPhoneNo(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_phoneNo", memberId);
	}

	public String getQrCode() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_qrCode");
	}

	public void setQrCode(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_qrCode", memberId);
	}

	public String getSignature() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_signature");
	}

	public void setSignature(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_signature", memberId);
	}

	/**
	 * The key is spelled "vitualCurrency" in both the getter and the setter, so the pair stays
	 * matched; a correction must change both at once, and values already stored under the old
	 * spelling would no longer be read.
	 */
	public String getVirtualCurrency() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_vitualCurrency");
	}

	public void setVirtualCurrency(String memberId) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_vitualCurrency", memberId);
	}

	/**
	 * Stores the user's last known city under its own key, separate from the login response
	 * fields.
	 */
	public void setPreUserCity(String city) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"login_info_loc_city", city);
	}

	public String getPreUserCity() {
		return SharedPreferenceUtil.getSharedStringData(mContext,
				"login_info_loc_city");
	}

	/**
	 * Unlike most keys here, member_type has no login_info_ prefix.
	 */
	public String getMemberType() {
		return SharedPreferenceUtil.getSharedStringData(mContext, "member_type");
	}

	public void setMemberType(String type) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"member_type", type);
	}

	/**
	 * The read and the write share the "certification_esult" key, which keeps them paired.
	 */
	public String getCertifiction() {
		return SharedPreferenceUtil.getSharedStringData(mContext, "certification_esult");
	}

	public void setCertification(String certification) {
		SharedPreferenceUtil.setSharedStringData(mContext,
				"certification_esult", certification);
	}
	
	
	/**
	 * 关于会员等级和会员level
	 */

	public String getMemberLevel() { 
		return SharedPreferenceUtil.getSharedStringData(mContext, "login_info_member_level");
		
	}
	
	public void setMemberLevel(String level){
		SharedPreferenceUtil.setSharedStringData(mContext, "login_info_member_level", level);
	}
	
	public String getMemberDiscount(){
		// Unlike the other getters, this one passes "1" as a third argument to the utility.
		return SharedPreferenceUtil.getSharedStringData(mContext, "login_info_member_discount", "1");
	}
	
	public void setMemberDiscount(String discount){
		 SharedPreferenceUtil.setSharedStringData(mContext, "login_info_member_discount", discount);
	}
	
	
	/**
	 * 保存登录信息
	 * 
	 * @param info
	 */
	public void saveLoginInfo(LoginInfoBean info) {
		// 用户信息
		this.setMemberId(info.getReturnData().getMemberInfo().getMemberId());
		// Each value is written as soon as it is read, so a NullPointerException from a null
		// returnData or nested info object stops the method midway, leaving earlier keys holding
		// new values and later keys holding old ones.
		this.setEmail(info.getReturnData().getMemberInfo().getEmail());
		this.setIcon(info.getReturnData().getMemberInfo().getIcon());
		this.setMemberName(info.getReturnData().getMemberInfo().getMemberName());
		this.setQrCode(info.getReturnData().getMemberInfo().getQrCode());
		this.setSignature(info.getReturnData().getMemberInfo().getSignature());
		this.setPhoneNo(info.getReturnData().getMemberInfo().getPhoneNo());
		// Virtual currency and wallet are read straight from returnData, not from memberInfo like
		// the fields above.
		this.setVirtualCurrency(info.getReturnData().getVitualCurrency());
		this.setMyWallet(info.getReturnData().getMyWallet());
		// 体型信息
		this.setDob(info.getReturnData().getPersonalInfo().getDob());
		// Date of birth, gender, height and weight come from personalInfo, a separate object from
		// memberInfo.
		this.setGender(info.getReturnData().getPersonalInfo().getGender());
		this.setHeight(info.getReturnData().getPersonalInfo().getHeight());
		this.setWeight(info.getReturnData().getPersonalInfo().getWeight());
				
		// The IM token returned by getIIMTocken is what getRongToken later reads back.
		this.setRongToken(info.getReturnData().getIIMTocken());
		
		//会员等级
		this.setMemberType(info.getReturnData().getMemberInfo().getMemberType());
		this.setCertification(info.getReturnData().getCertificationResult());//认证结果
		
		// Discount and level come from returnData, while member type above comes from memberInfo.
		this.setMemberDiscount(info.getReturnData().getMemberLevelDiscountNo());
		
		this.setMemberLevel(info.getReturnData().getMemberLevel());
	}
}
