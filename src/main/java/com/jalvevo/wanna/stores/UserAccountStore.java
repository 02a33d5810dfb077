/*
 * Holds the signed-in member's account state and the results of account requests, and announces
 * each change through a UserAccountChange code. A lazily created singleton receives every
 * UserAccountAction in onEvent and stores the payload in the field for that action type: the
 * LoginInfoBean for login and register, an error text for most failures. It then emits the
 * matching code so screens re-read through the getters. Most member getters and setters go through
 * mLoginInfo; with no login held the getters return an empty string and the setters do nothing.
 * clearUserInfo and init wipe this state on logout, and LoginAction carries login parameters in a
 * map.
 */
package com.jalvevo.wanna.stores;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.lidroid.xutils.exception.DbException;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.Action;
import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.UserAccountAction;
import com.jalvevo.wanna.activity.chat.RongIMStore;
import com.jalvevo.wanna.activity.chat.pojo.GetFriendsList;
import com.jalvevo.wanna.activity.chat.pojo.GetFriendsListRD;
import com.jalvevo.wanna.bean.AddressListBean;
import com.jalvevo.wanna.bean.PostageBean;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.bean.initialize.LoginInfoBean;
import com.jalvevo.wanna.bean.navigationDrawer.BankCardBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.utils.ImageFactory;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountStore extends Store {
	
	/**
	 * Null until FETCH_POSTAGE_RANGE_ACTION arrives. Callers of getPostageList() must handle null.
	 */
	private List<PostageBean> mPostageList;
	/**
	 * Starts as an empty string and is replaced only by FETCH_POSTAGE_RANGE_ERROR_ACTION, so it
	 * keeps the last failure text even after a later success.
	 */
	private String fetchPostageFailedReason = "";

    /**
     * 获取地址
     */
    private String fetchAddressFailedReason = "";
	/**
	 * Replaced by FETCH_ADDRESS_ACTION and reset to null by init(); it stays null until the first
	 * fetch succeeds.
	 */
	private AddressListBean addressInfoBeanList;//用户账户地址信息列表;
 	
	/**
	 * The login result that every member-related getter reads. It is set by login or register and
	 * is null before that and after init(), which is why each member getter checks it first.
	 */
	private LoginInfoBean mLoginInfo;
	
	private static UserAccountStore instance;
	
	//登录的错误原因;
	private String mLoginErrReason; 
	
    //注册的错误原因;
    private String mRegisterErrReason;

	/**
	 * Null until USER_UPLOAD_HEAD_IMAGE_ACTION; nothing in this class clears it, so it keeps the
	 * last uploaded URL across logouts.
	 */
	private String userUpDateHeadUrl; 
	
	private String upLoadeHeadImageErrReason; 
	
	private String upDateHeadUrlErrReason;
	
	private String editNameErrReason;
	
	private String editSignatureErrReason;

    private String modifyPassWordErrReason;

    private String getQrCodeErrReason;

    /**
     * Cookie that arrived with the captcha image; it is written together with imageSecurityString
     * by the same action.
     */
    private String imageSecurityCookie;

    /**
     * Has no getter; it is exposed only as a decoded Bitmap through createSecurityBitmap.
     */
    private String imageSecurityString;

    /**
     * Written by both the success and the error text-captcha cases, so it holds whichever result
     * arrived last; the emitted code tells which one it is.
     */
    private String getTextSecurityResultMsg;

    private String shareInviteShortUrl;

	protected UserAccountStore(Dispatcher dispatcher) {
		super(dispatcher);
		
	}

    public static UserAccountStore get() {
		if(instance == null) {
			instance = new UserAccountStore(Dispatcher.get());
		}

		return instance;
	}

    public List<PostageBean> getPostageList(){
        return mPostageList;
    }

    public String getFetchPostageFailedReason(){
        return fetchPostageFailedReason;
    }

    public String getFetchAddressFailedReason(){
        return fetchAddressFailedReason; 
    }

    public AddressListBean getAddressInfoBeanList() {
        return addressInfoBeanList;
    }

	public LoginInfoBean getmLoginInfo() {
		return mLoginInfo;
	}
	
	/**
	 * Like the other member getters, returns an empty string rather than null when no login is
	 * held; otherwise it reads through getReturnData() with no further checks.
	 */
	public String getMemberId() {
		return mLoginInfo != null ? mLoginInfo.getReturnData().getMemberId() : "";
	}

    public String getMemberToken() {
        return mLoginInfo != null ? mLoginInfo.getReturnData().getUserToken() : "";
    }
	
	public String getIMToken() {
		return mLoginInfo != null ? mLoginInfo.getReturnData().getIIMTocken() : "";
	}

	public String getMemberHeadImage() {
		return mLoginInfo != null ? mLoginInfo.getReturnData().getMemberInfo().getIcon() : "";
	}

    /**
     * Edits the cached login bean in place and does nothing when no login is held; it emits no
     * change event, so listeners see the new value only when they re-read.
     */
    public void setMemberHeadImage(String headImage) {
        if (mLoginInfo != null) {
            mLoginInfo.getReturnData().getMemberInfo().setIcon(headImage);
        }
    }

	public String getMemberDiscount() {
		return mLoginInfo != null ? mLoginInfo.getReturnData().getMemberLevelDiscountNo() : "";
	}

    public String getMemberLevel() {
        return mLoginInfo != null ? mLoginInfo.getReturnData().getMemberLevel() : "";
    }
	
	public String getMemberType() {
		return mLoginInfo != null ? mLoginInfo.getReturnData().getMemberInfo().getMemberType() : "";
	}

	public String getMemberName() {
		return mLoginInfo != null ? mLoginInfo.getReturnData().getMemberInfo().getMemberName() : "";
	}
	
	public void setMemberName(String name) {
		if (mLoginInfo != null) {
			mLoginInfo.getReturnData().getMemberInfo().setMemberName(name);
		}
	}
	
	public String getMemberPhoneNo() {
		return mLoginInfo != null ? mLoginInfo.getReturnData().getMemberInfo().getPhoneNo() : "";
	}

	public void setMemberPhoneNo(String phoneNo) {
		if (mLoginInfo != null) {
			mLoginInfo.getReturnData().getMemberInfo().setPhoneNo(phoneNo);
		}
	}
	
	public String getMemberEmail() {
		return mLoginInfo != null ? mLoginInfo.getReturnData().getMemberInfo().getEmail() : "";
	}
	
	public void setMemberEmail(String email) {
		if (mLoginInfo != null) {
			mLoginInfo.getReturnData().getMemberInfo().setEmail(email);
		}
	}
	
	public String getMemberQrCode() {
		return mLoginInfo != null ? mLoginInfo.getReturnData().getMemberInfo().getQrCode() : "";
	}
	
	public void setMemberQrCode(String qrCode) {
		if (mLoginInfo != null) {
			mLoginInfo.getReturnData().getMemberInfo().setQrCode(qrCode);
		}
	}

    public String getMemberSignature(){
        return mLoginInfo != null ? mLoginInfo.getReturnData().getMemberInfo().getSignature() : "";
    }

    public String getMemberWallet() {
        return mLoginInfo != null ? mLoginInfo.getReturnData().getMyWallet() : "";
    }

    public void setMemberWallet(String wallet) {
        if (mLoginInfo != null) {
            mLoginInfo.getReturnData().setMyWallet(wallet);
        }
    }

    public String getMemberVirtualCurrency(){
        return mLoginInfo != null ? mLoginInfo.getReturnData().getVitualCurrency() : "";
    }

    public String getMemberDob() {
        return mLoginInfo != null ? mLoginInfo.getReturnData().getPersonalInfo().getDob() : "";
    }

    public String getMemberGender() {
        return mLoginInfo != null ? mLoginInfo.getReturnData().getPersonalInfo().getGender() : "";
    }

    public String getMemberHeight() {
        return mLoginInfo != null ? mLoginInfo.getReturnData().getPersonalInfo().getHeight() : "";
    }

    public String getMemberWeight() {
        return mLoginInfo != null ? mLoginInfo.getReturnData().getPersonalInfo().getWeight() : "";
    }

    public String getDeviceToken() {
        return mLoginInfo != null ? mLoginInfo.getReturnData().getDeviceToken() : "";
    }

    public String getLoginErrReason() {
        return mLoginErrReason;
    }

    public String getRegisterErrReason() {
        return mRegisterErrReason;
    }

    public String getUserUpDateHeadUrl() {
		return userUpDateHeadUrl;
	}

	public String getUpLoadHeadImageErrReason() {
		return upLoadeHeadImageErrReason;
	}

	public String getUpDateHeadUrlErrReason() {
		return upDateHeadUrlErrReason;
	}

	public String getEditNameErrReason() {
		return editNameErrReason;
	}

    public String getEditSignatureErrReason() {
        return editSignatureErrReason;
    }

    public String getGetQrCodeErrReason() {
        return getQrCodeErrReason;
    }

    public String getModifyPassWordErrReason() {
        return modifyPassWordErrReason;
    }

    public String getImageSecurityCookie() {
        return imageSecurityCookie;
    }

    public String getShareInviteShortUrl() {
        return shareInviteShortUrl;
    }

    public String getGetTextSecurityResultMsg() {
        return getTextSecurityResultMsg;
    }

    /**
     * 获取手机通讯录成功，设置联系人信息接口
     * @param fList
     */
    private void setContactsInfo(GetFriendsList fList){
        ArrayList<UserInfo > userInfoList = new ArrayList<UserInfo>();
        String remark = null;
        // A null list leaves the Rong cache and RongIMStore's friends untouched; a non-null list
        // replaces the friends handed to RongIMStore.
        if(fList != null){
            for(int i=0;i < fList.getReturnData().size();i++){
                remark = (fList.getReturnData().get(i)).getRemark();
                String name = (fList.getReturnData().get(i)).getMemberName();
                // A non-empty remark wins over the member name. Remark "Mom" with name "Li" shows
                // "Mom", while a null or empty remark shows "Li".
                name = !TextUtils.isEmpty(remark) ? remark : name;
                String id = (fList.getReturnData().get(i)).getMemberId();
                String icon = (fList.getReturnData().get(i)).getIcon();

                // A null icon gives a UserInfo with a null portrait instead of passing null to
                // Uri.parse.
                UserInfo userInfo = new UserInfo(id, name, icon == null ? null : Uri.parse(icon));
                // Each contact also goes into the Rong user-info cache, in addition to the list
                // handed to RongIMStore below.
                RongUserInfoManager.getInstance().setUserInfo(userInfo);

                userInfoList.add(userInfo);
            }
            RongIMStore.getInstance().setFriends(userInfoList);
        }
    }

    public void clearUserInfo() {
        // Resets the persisted login flag, login type, figure data and red-packet flag first. It
        // then clears in-memory state through init() and finally drops the BankCardBean table.
        SharedPreferenceUtil.setSharedBooleanData(WannaApp.getInstance(), "user_login_status", false);
        SharedPreferenceUtil.setSharedStringData(WannaApp.getInstance(), "login_type", "");
        SharedPreferenceUtil.setSharedStringData(WannaApp.getInstance(), "figure_measure_data", "");
        SharedPreferenceUtil.setSharedBooleanData(WannaApp.getInstance(), "is_getted_red_packet", false);

        init();

        // A DbException is only printed, so logout still completes when the table cannot be
        // dropped.
        try {
            WannaApp.getInstance().dbUtils.dropTable(BankCardBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public Bitmap createSecurityBitmap() {
        // Decodes the captcha image string stored by GET_REGISTER_IMAGE_SECURITY_ACTION. It is null until that action has
        // arrived.
        return ImageFactory.convertStringToIcon(imageSecurityString);
    }

	/**
	 * Each case copies its payload value from action.getData() under a fixed key, and most cases
	 * end with one emitStoreChange. Payload values are cast directly, so a value of another type
	 * throws ClassCastException.
	 */
	public void onEvent(UserAccountAction action) {

		switch (action.getType()) {
            case ActionsConst.USER_LOGIN_ACTION://登录成功
                // Saved through LoginInfo before the emit, so a USER_LOGIN_SUCCESS listener finds
                // the login already saved.
                mLoginInfo = (LoginInfoBean) action.getData().get("user_login_info_result_key");
                LoginInfo.getInstance(WannaApp.getInstance()).saveLoginInfo(mLoginInfo);
                emitStoreChange(UserAccountChange.USER_LOGIN_SUCCESS);
    			break;

            case ActionsConst.USER_LOGIN_ERR_ACTION://登录失败；
            mLoginErrReason = (String) action.getData().get("user_login_info_err_reason");
            emitStoreChange(UserAccountChange.USER_LOGIN_FAILED);
			break;

            case ActionsConst.USER_GET_IM_TOKEN_ACTION://获取IM Token 成功；
                // The token is stored only when a login is held, but the success code is emitted
                // either way; read it back with getIMToken().
                String IMToken = (String) action.getData().get("user_get_im_token_result_key");
                if(mLoginInfo != null){
                    mLoginInfo.getReturnData().setIIMTocken(IMToken);
                }
                emitStoreChange(UserAccountChange.USER_GET_IM_TOKEN_SUCCESS);
                break;

            case ActionsConst.USER_REFREASH_IM_TOKEN_ACTION://刷新IM Token 成功；
                // The refresh result uses the same payload key as the first token fetch.
                String refreashIMToken = (String) action.getData().get("user_get_im_token_result_key");
                if(mLoginInfo != null){
                    mLoginInfo.getReturnData().setIIMTocken(refreashIMToken);
                }
                emitStoreChange(UserAccountChange.UESR_REFREASH_IM_TOKEN_SUCCESS);
                break;

            case ActionsConst.USER_GET_IM_TOKEN_ERR_ACTION://获取IM Token 失败；
            // No reason text is stored for this failure.
            emitStoreChange(UserAccountChange.USER_GET_IM_TOKEN_FAILED);
            break;

            case ActionsConst.USER_REGISTER_ACTION://注册成功
            // Registration yields a full login, so it replaces mLoginInfo just like case USER_LOGIN_ACTION.
            mLoginInfo = (LoginInfoBean) action.getData().get("user_login_info_result_key");
            // Unlike the login case, this path does not call saveLoginInfo before emitting.
            emitStoreChange(UserAccountChange.USER_REGISTER_SUCCESS);
            break;

            case ActionsConst.USER_REGISTER_ERR_ACTION://注册失败；
            mRegisterErrReason = (String) action.getData().get("user_register_err_reason");
            emitStoreChange(UserAccountChange.USER_REGISTER_FAILED);
            break;
            case ActionsConst.USER_EDIT_MODIFY_ACTION:
                // The payload is a map keyed "gender", "height", "weight" and "birthday". A
                // missing key sets that field to null, and "birthday" goes into the dob field read
                // by getMemberDob.
                Map<String, String> dataMap = (Map<String, String>) action.getData().get("user_edit_modify_result_key");
                if (mLoginInfo != null) {
                    mLoginInfo.getReturnData().getPersonalInfo().setGender(dataMap.get("gender"));
                    mLoginInfo.getReturnData().getPersonalInfo().setHeight(dataMap.get("height"));
                    mLoginInfo.getReturnData().getPersonalInfo().setWeight(dataMap.get("weight"));
                    mLoginInfo.getReturnData().getPersonalInfo().setDob(dataMap.get("birthday"));
                }
                emitStoreChange(UserAccountChange.USER_EDIT_MODIFY_SUCCESS);
                break;
            case ActionsConst.USER_EDIT_MODIFY_ERR_ACTION:
                // No reason text is kept for this failure either.
                emitStoreChange(UserAccountChange.USER_EDIT_MODIFY_FAILED);
                break;
			
            case ActionsConst.USER_UPLOAD_HEAD_IMAGE_ACTION:
                // Only stores the uploaded image URL; the member icon and chat portrait change
                // later, in USER_UPDATE_HEAD_URL_ACTION.
                userUpDateHeadUrl = (String) action.getData().get("user_update_head_url_result_key");
			    emitStoreChange(UserAccountChange.USER_UPLOADE_HEAD_IMAGE_SUCCESS);
                break;

            case ActionsConst.USER_UPLOADE_HEAD_IMAGE_ERR_ACTION:
                upLoadeHeadImageErrReason = (String) action.getData().get("user_uploade_head_image_err_reason");
                emitStoreChange(UserAccountChange.USER_UPLOADE_HEAD_IMAGE_FAILED);
                break;
			
            case ActionsConst.USER_UPDATE_HEAD_URL_ACTION:
                RongContext rongContext = RongContext.getInstance();
                // Reads the member id and the URL stored by case USER_UPLOAD_HEAD_IMAGE_ACTION through get(), which is this
                // same instance. If case USER_UPLOAD_HEAD_IMAGE_ACTION has not run, Uri.parse gets null. If the user is not
                // in the Rong cache, the kit asks the UserInfoProvider (RongCloudEvent).
                UserInfo userInfo = rongContext.getUserInfoFromCache(UserAccountStore.get().getMemberId());
                userInfo.setPortraitUri(Uri.parse(UserAccountStore.get().getUserUpDateHeadUrl()));
                //将当前人的信息缓存信息进行存储; 
                rongContext.setCurrentUserInfo(userInfo);
                // The cached login bean then gets the same URL, so getMemberHeadImage matches the
                // chat portrait.
                if(mLoginInfo != null){
                    mLoginInfo.getReturnData().getMemberInfo().setIcon(userUpDateHeadUrl);
                }
                emitStoreChange(UserAccountChange.USER_UPDATE_HEAD_URL_SUCCESS);
				break;

            case ActionsConst.USER_UPDATE_HEAD_URL_ERR_ACTION:
                upDateHeadUrlErrReason = (String) action.getData().get("user_update_head_url_err_reason");
                emitStoreChange(UserAccountChange.USER_UPDATE_HEAD_URL_FAILED);
                break;
            case ActionsConst.USER_EDIT_NAME_ACTION:
                // Name and signature edits only touch the cached bean; a null payload value
                // becomes the stored name.
                String memberName = (String) action.getData().get("user_edit_name_result_key");
                if(mLoginInfo != null){
                    mLoginInfo.getReturnData().getMemberInfo().setMemberName(memberName);
                }
                emitStoreChange(UserAccountChange.USER_EDIT_NAME_SUCCESS);
                break;
            case ActionsConst.USER_EDIT_NAME_ERR_ACTION:
                editNameErrReason = (String) action.getData().get("user_edit_name_error_reason");
                emitStoreChange(UserAccountChange.USER_EDIT_NAME_FAILED);
                break;
            case ActionsConst.USER_EDIT_SIGNATURE_ACTION:
                String signature = (String) action.getData().get("user_edit_signature_result_key");
                if(mLoginInfo != null){
                    mLoginInfo.getReturnData().getMemberInfo().setSignature(signature);
                }
                emitStoreChange(UserAccountChange.USER_EDIT_SIGNATURE_SUCCESS);
                break;
            case ActionsConst.USER_EDIT_SIGNATURE_ERR_ACTION:
                editSignatureErrReason = (String) action.getData().get("user_edit_signature_error_reason");
                emitStoreChange(UserAccountChange.USER_EDIT_SIGNATURE_FAILED);
                break;
            case ActionsConst.MEMBER_GET_QR_CODE_ACTION:
                // The payload is raw JSON text, and only the keys present are applied. For
                // example, {"returnData":{"qrCode":"q1"}} updates the QR code and leaves the icon
                // as it was.
                String jsonDataStr = (String) action.getData().get("member_get_qr_code_result_key");
                try {
                    JSONObject jsonObject = new JSONObject(jsonDataStr);

                    if(jsonObject.has("returnData")){
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                        String qrCode;
                        String icon;

                        if (returnData.has("qrCode")) {

                            qrCode = returnData.getString("qrCode");
                            setMemberQrCode(qrCode);
                        }

                        if (returnData.has("icon")) {

                            icon = returnData.getString("icon");
                            setMemberHeadImage(icon);
                        }
                    }

                } catch (JSONException e) {
                    // A parse error is only printed; USER_GET_QR_CODE_SUCCESS is still emitted
                    // below, with the cached values unchanged.
                    e.printStackTrace();
                }
                emitStoreChange(UserAccountChange.USER_GET_QR_CODE_SUCCESS);
                break;
            case ActionsConst.MEMBER_GET_QR_CODE_ERR_ACTION:
                getQrCodeErrReason = (String) action.getData().get("member_get_qr_code_error_reason");
                emitStoreChange(UserAccountChange.USER_GET_QR_CODE_FAILED);
                break;

            case ActionsConst.MEMBER_MODIFY_PASSWORD_ACTION:
                // A password change success carries no data to store.
                emitStoreChange(UserAccountChange.USER_MODIFY_PASSWORD_SUCCESS);
                break;
            case ActionsConst.MEMBER_MODIFY_PASSWORD_ERR_ACTION:
                modifyPassWordErrReason = (String) action.getData().get("member_modify_password_error_reason");
                emitStoreChange(UserAccountChange.USER_MODIFY_PASSWORD_FAILED);
                break;

            case ActionsConst.GET_REGISTER_IMAGE_SECURITY_ACTION:
                // The image and cookie come from the same action; createSecurityBitmap decodes the
                // image.
                imageSecurityString = (String) action.getData().get("get_register_image_security_result_key");
                imageSecurityCookie = (String) action.getData().get("get_register_image_security_cookie");
                emitStoreChange(UserAccountChange.GET_REGISTER_IMAGE_SECURITY_SUCCESS);
                break;
            case ActionsConst.GET_REGISTER_IMAGE_SECURITY_ERROR_ACTION:
                emitStoreChange(UserAccountChange.GET_REGISTER_IMAGE_SECURITY_FAILED);
                break;
            case ActionsConst.GET_REGISTER_TEXT_SECURITY_ACTION:
                getTextSecurityResultMsg = (String) action.getData().get("get_register_text_security_result_key");
                emitStoreChange(UserAccountChange.GET_REGISTER_TEXT_SECURITY_SUCCESS);
                break;
            case ActionsConst.GET_REGISTER_TEXT_SECURITY_ERROR_ACTION:
                getTextSecurityResultMsg = (String) action.getData().get("get_register_text_security_err_reason");
                emitStoreChange(UserAccountChange.GET_REGISTER_TEXT_SECURITY_FAILED);
                break;
            case ActionsConst.GET_SHARE_INVITE_SHORT_URL_ACTION:
                shareInviteShortUrl = (String) action.getData().get("get_share_invite_short_url_result_key");
                emitStoreChange(UserAccountChange.GET_SHARE_INVITE_SHORT_URL_SUCCESS);
                break;
            case ActionsConst.GET_SHARE_INVITE_SHORT_URL_ERR_ACTION:
                // Stores no reason and leaves any earlier short URL in place.
                emitStoreChange(UserAccountChange.GET_SHARE_INVITE_SHORT_URL_FAILED);
                break;

            case ActionsConst.GET_MEMBER_CONTACTS_ACTION:
                GetFriendsList fList = (GetFriendsList)action.getData().get("member_contacts_result_key");
                // No change event follows; results show up through RongIMStore and the Rong cache.
                setContactsInfo(fList);
                break;
            case ActionsConst.FETCH_ADDRESS_ACTION:
                addressInfoBeanList = (AddressListBean) action.getData().get("fetch_address_key");
                emitStoreChange(UserAccountChange.STORE_ADDRESS_SUCCESS);
                break;
            case ActionsConst.FETCH_ADDRESS_ERROR_ACTION:
                // The previous address list is kept on failure.
                fetchAddressFailedReason = (String) action.getData().get("fetch_address_failed_reason_key");
                emitStoreChange(UserAccountChange.STORE_ADDRESS_FAILED);
                break;

            case ActionsConst.FETCH_POSTAGE_RANGE_ACTION:
                mPostageList = (List<PostageBean>) action.getData().get("postage_range_key");
                // The postage success case emits STORE_ADDRESS_SUCCESS, not STORE_POSTAGE_RANGE_SUCCESS,
                // so address listeners also receive it. The failure case emits STORE_POSTAGE_RANGE_FAILED.
                emitStoreChange(UserAccountChange.STORE_ADDRESS_SUCCESS);
                break;
            case ActionsConst.FETCH_POSTAGE_RANGE_ERROR_ACTION:
                // On failure mPostageList keeps its last value, which stays null if no fetch has
                // succeeded.
                fetchPostageFailedReason = (String) action.getData().get("postage_range_falied_reason_key");
                emitStoreChange(UserAccountChange.STORE_POSTAGE_RANGE_FAILED);
                break;


        // Unknown types are ignored without an event.
        default:
            break;
		}
	}

	@Override
	protected StoreChangeEvent changeEvent(int type) {
		// Wraps each code passed to emitStoreChange in a UserAccountChange, readable through
		// getEvent().
		return new UserAccountChange(type);
	}

	/**
	 * Most failure codes are the success code times ten, e.g. login 1 and 10, QR code 11 and 110;
	 * GET_SHARE_INVITE_SHORT_URL_FAILED is 16 instead. A listener tells events apart by this int
	 * alone, so a new code must not reuse an existing one.
	 */
	public static class UserAccountChange implements StoreChangeEvent {

		public static final int USER_LOGIN_SUCCESS = 1;
		public static final int USER_LOGIN_FAILED = 10;

        public static final int USER_GET_IM_TOKEN_SUCCESS = 2;
		public static final int USER_GET_IM_TOKEN_FAILED = 20;
        public static final int UESR_REFREASH_IM_TOKEN_SUCCESS = 3;


		public static final int USER_REGISTER_SUCCESS = 4;
        public static final int USER_REGISTER_FAILED = 40;

        public static final int USER_EDIT_MODIFY_SUCCESS = 5;
        public static final int USER_EDIT_MODIFY_FAILED = 50;

        /**
         * 用于上传头像
         */
        public static final int USER_UPDATE_HEAD_URL_SUCCESS = 7;

        public static final int USER_UPLOADE_HEAD_IMAGE_SUCCESS = 6;

        public static final int USER_UPLOADE_HEAD_IMAGE_FAILED = 60;
		
		public static final int USER_UPDATE_HEAD_URL_FAILED = 70;

        public static final int USER_EDIT_NAME_SUCCESS = 8;
        public static final int USER_EDIT_NAME_FAILED = 80;

        public static final int USER_EDIT_SIGNATURE_SUCCESS = 9;
        public static final int USER_EDIT_SIGNATURE_FAILED = 90;

        public static final int USER_GET_QR_CODE_SUCCESS = 11;
        public static final int USER_GET_QR_CODE_FAILED = 110;

        public static final int USER_MODIFY_PASSWORD_SUCCESS = 12;
        public static final int USER_MODIFY_PASSWORD_FAILED = 120;

        public static final int STORE_ADDRESS_FAILED = 130;

        public static final int STORE_ADDRESS_SUCCESS = 13;

        public static final int STORE_POSTAGE_RANGE_SUCCESS = 14;

        public static final int STORE_POSTAGE_RANGE_FAILED = 140;

        public static final int GET_SHARE_INVITE_SHORT_URL_SUCCESS = 15;
        public static final int GET_SHARE_INVITE_SHORT_URL_FAILED = 16;

        public static final int GET_REGISTER_IMAGE_SECURITY_SUCCESS = 17;
        public static final int GET_REGISTER_TEXT_SECURITY_SUCCESS = 18;

        public static final int GET_REGISTER_IMAGE_SECURITY_FAILED = 170;
        public static final int GET_REGISTER_TEXT_SECURITY_FAILED = 180;


        /**
         * The constructor always assigns the code, so the -1 default is never seen through
         * getEvent().
         */
        private int event = -1;

		public UserAccountChange(int evt) {
			this.event = evt;
		}

		public int getEvent() {
			return event;
		}
	}
	
	/**
	 * Only the login bean, login error, fetched address list and chat friend list are reset; other
	 * cached error reasons remain.
	 */
	public void init() {
		// After this every member getter returns an empty string and every member setter does
		// nothing.
		mLoginInfo = null;
		// Reset to an empty string rather than null.
		mLoginErrReason = "";
		addressInfoBeanList = null;
		RongIMStore.getInstance().setFriends(null);
	}
	
	/**
	 * Login request whose Action part is built with type 0 and null data; its parameters travel in
	 * its own method and extra fields instead.
	 */
	public static class LoginAction extends Action {

        /**
         * THIRD is the only method constant defined here; the constructors accept any int.
         */
        public static final int THIRD = 0; // 第三方登录

        private int method;// 登录方式，普通登录还是第三方登录
        private HashMap<String, Object> extra;// 登录所需要的字段

        /**
         * Keeps the caller's map itself, so later put calls write into that map.
         */
        public LoginAction(int method, HashMap<String, Object> extra) {
            super(0, null);
            this.method = method;
            this.extra = extra;
        }

        public LoginAction(int method) {
            super(0, null);
            this.method = method;
            this.extra = new HashMap<String, Object>();
        }

        /**
         * Returns this for chaining, e.g. new LoginAction(THIRD).put("key", value); an existing
         * key is overwritten, as with any HashMap.
         */
        public LoginAction put(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        public int getMethod() {
            return method;
        }

        public HashMap<String, Object> getExtra() {
            return extra;
        }
	}
}
