/*
 * Singleton Flux store. Once registered with the dispatcher, it receives each BonusAction through
 * onEvent and saves the result or failure reason in its own field. It then emits a
 * BonusStoreChange with an int code, and screens read the saved value through getters after that
 * event. Values persist until the same action type arrives again, so before that a getter returns
 * null or an earlier result.
 */
package com.jalvevo.wanna.stores;

import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.BonusAction;
import com.jalvevo.wanna.bean.homePage.ScanGiftCardBean;
import com.jalvevo.wanna.bean.navigationDrawer.BaseBankBalanceBean;
import com.jalvevo.wanna.bean.navigationDrawer.CouponBean;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.BindUserBean;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponBean;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.GiftCardRecordBase;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.IncomeListBaseBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet, gift cards, coupons and marketing-member data (BonusActionsCreator's results).
 */
public class BonusStore extends Store {

    private static BonusStore instance;

    /**
     * Starts as an empty list, and a record action with null returnData stores a new empty list,
     * so callers can iterate without a null check.
     */
    private List<GiftCardRecordBase.GiftCardRecord> listData = new ArrayList<>();
    /**
     * The gift card balance the records answer gives (its "total").
     */
    private String total = "0";
    /**
     * Each result field has a matching error-reason field. A success does not clear the earlier
     * reason, and a failure does not clear the earlier result, so read the field that matches the
     * code just received.
     */
    private String mPresentResult;
    private String mPresentErrReason;
    private BaseBankBalanceBean marketingMemberDetailBean;
    private String getMarketingMemberDetailErrReason;
    private BindUserBean marketingBindUserBean;
    private String marketingBindUserListErrReason;
    private IncomeListBaseBean incomeListBaseBean;
    private String getIncomeListErrReason;
    private ExtremeMemberCouponBean applyAbleCouponsList;
    private String getApplyAbleCouponsListErrReason;
    private String marketingMemberApplyCouponsErrReason;
    private ExtremeMemberCouponBean applyAbleDiscountsList;
    private String getApplyAbleDiscountsListErrReason;
    private String marketingMemberApplyDiscountsErrReason;
    private BaseBankBalanceBean userWalletInfoBean;
    private String getUserWalletInfoErrReason;
    private String getIsPhoneExitResponse;
    private CouponBean tempCouponBean;
    /**
     * Built from both successful and refused scans, so after code 15 it always holds dialog text.
     */
    private ScanResult scanResultBean;
    private String sharedBannerId;

    protected BonusStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Creates the instance with the shared Dispatcher on the first call; later calls return the
     * same object.
     */
    public static BonusStore get() {
        if (instance == null) {
            instance = new BonusStore(Dispatcher.get());
        }
        return instance;
    }

    /**
     * Failure types are the success type's family times 10000; the change codes are the ones the
     * screens switch on (success n, failure n * 10).
     */
    public void onEvent(BonusAction action) {
        // Types not listed fall through the switch, with no state change and no event. Scan
        // failures also emit 15 rather than 150, because they are turned into a ScanResult and
        // shown the same way as a success.
        switch (action.getType()) {
            case ActionsConst.GIFT_CARD_GET_RECORD_ACTION:
                GiftCardRecordBase record = (GiftCardRecordBase) action.getData().get("gift_card_record_list_data");
                listData = record.getReturnData() != null ? record.getReturnData() : new ArrayList<GiftCardRecordBase.GiftCardRecord>();
                // Taken as given, so an answer without a total replaces the initial "0" with
                // whatever getTotal returns.
                total = record.getTotal();
                // Code 1 has no failure counterpart in this switch, so a failed record request
                // emits nothing from here.
                emitStoreChange(1);
                break;
            case ActionsConst.GIFT_CARD_PRESENT_ACTION:
                // Present success and failure keep separate fields, so after code 20
                // getmPresentResult still returns the last success.
                mPresentResult = (String) action.getData().get("gift_card_present_key");
                emitStoreChange(2);
                break;
            case ActionsConst.GIFT_CARD_PRESENT_ERR_ACTION:
                mPresentErrReason = (String) action.getData().get("gift_card_present_error_reason");
                emitStoreChange(20);
                break;
            case ActionsConst.MARKETING_MEMBER_GET_DETAIL_ACTION:
                // The member detail and the wallet info (code 11) share the BaseBankBalanceBean
                // type but use separate fields, so one never overwrites the other.
                marketingMemberDetailBean = (BaseBankBalanceBean) action.getData().get("marketing_member_detail_key");
                emitStoreChange(3);
                break;
            case ActionsConst.MARKETING_MEMBER_GET_DETAIL_ERR_ACTION:
                getMarketingMemberDetailErrReason = (String) action.getData().get("marketing_member_detail_error_reason");
                emitStoreChange(30);
                break;
            case ActionsConst.MARKETING_MEMBER_GET_BIND_USER_LIST_ACTION:
                marketingBindUserBean = (BindUserBean) action.getData().get("marketing_member_bind_user_list_key");
                emitStoreChange(4);
                break;
            case ActionsConst.MARKETING_MEMBER_GET_BIND_USER_LIST_ERR_ACTION:
                marketingBindUserListErrReason = (String) action.getData().get("merketing_member_bind_user_list_error_reason");
                emitStoreChange(40);
                break;
            case ActionsConst.MARKETING_MEMBER_GET_CASH_DETAIL_ACTION:
                incomeListBaseBean = (IncomeListBaseBean) action.getData().get("marketing_member_cash_detail_list_key");
                emitStoreChange(5);
                break;
            case ActionsConst.MARKETING_MEMBER_GET_CASH_DETAIL_ERR_ACTION:
                getIncomeListErrReason = (String) action.getData().get("marketing_member_cash_detail_list_error_reason");
                emitStoreChange(50);
                break;
            case ActionsConst.MARKETING_MEMBER_GET_APPLYABLE_COUPONS_ACTION:
                // Coupons and discounts share the ExtremeMemberCouponBean type but have separate
                // fields and the codes 6 and 8.
                applyAbleCouponsList = (ExtremeMemberCouponBean) action.getData().get("marketing_member_get_applyable_coupons_list_key");
                emitStoreChange(6);
                break;
            case ActionsConst.MARKETING_MEMBER_GET_APPLYABLE_COUPONS_ERR_ACTION:
                getApplyAbleCouponsListErrReason = (String) action.getData().get("marketing_member_get_applyable_coupons_list_error_reason");
                emitStoreChange(60);
                break;
            // Apply success stores nothing, so code 7 carries no data for the getters.
            case ActionsConst.MARKETING_MEMBER_APPLY_COUPONS_ACTION:
                emitStoreChange(7);
                break;
            case ActionsConst.MARKETING_MEMBER_APPLY_COUPONS_ERR_ACTION:
                marketingMemberApplyCouponsErrReason = (String) action.getData().get("marketing_member_apply_coupons_error_reason");
                emitStoreChange(70);
                break;
            case ActionsConst.MARKETING_MEMBER_GET_APPLYABLE_DISCOUNTS_ACTION:
                applyAbleDiscountsList = (ExtremeMemberCouponBean) action.getData().get("marketing_member_get_applyable_discounts_list_key");
                emitStoreChange(8);
                break;
            case ActionsConst.MARKETING_MEMBER_GET_APPLYABLE_DISCOUNTS_ERR_ACTION:
                getApplyAbleDiscountsListErrReason = (String) action.getData().get("marketing_member_get_applyable_discounts_list_error_reason");
                emitStoreChange(80);
                break;
            case ActionsConst.MARKETING_MEMBER_APPLY_DISCOUNTS_ACTION:
                emitStoreChange(9);
                break;
            case ActionsConst.MARKETING_MEMBER_APPLY_DISCOUNTS_ERR_ACTION:
                marketingMemberApplyDiscountsErrReason = (String) action.getData().get("marketing_member_apply_discounts_error_reason");
                emitStoreChange(90);
                break;
            case ActionsConst.USER_GET_WALLET_INFO_ACTION:
                userWalletInfoBean = (BaseBankBalanceBean) action.getData().get("user_get_wallet_info_key");
                emitStoreChange(11);
                break;
            case ActionsConst.USER_GET_WALLET_INFO_ERR_ACTION:
                getUserWalletInfoErrReason = (String) action.getData().get("user_get_wallet_info_error_reason");
                emitStoreChange(110);
                break;
            case ActionsConst.GET_IS_PHONE_EXIT_ACTION:
                getIsPhoneExitResponse = (String) action.getData().get("get_is_phone_exit_key");
                emitStoreChange(12);
                break;
            // Failure stores no reason, so after 120 getGetIsPhoneExitResponse still returns the
            // previous answer, or null.
            case ActionsConst.GET_IS_PHONE_EXIT_ERR_ACTION:
                emitStoreChange(120);
                break;
            // Has no failure case and emits 13. The coupon stays in tempCouponBean until the next
            // check replaces it.
            case ActionsConst.CHECK_COUPONS_PUSH_ACTION:
                tempCouponBean = (CouponBean) action.getData().get("check_coupons_push_result_key");
                emitStoreChange(13);
                break;
            case ActionsConst.GET_SCAN_GIFT_CARD_ACTION:
                ScanGiftCardBean scan = (ScanGiftCardBean) action.getData().get("get_scan_gift_card_result_key");
                // A null scan result emits nothing, so a screen waiting for 15 gets no event for
                // it.
                if (scan != null) {
                    scanResultBean = new ScanResult(scan);
                    emitStoreChange(15);
                }
                break;
            case ActionsConst.GET_SCAN_GIFT_CARD_ERR_ACTION:
                // A refused scan becomes a bean with only its message set and goes through the
                // same ScanResult path as a success. The "msg:" text is stripped, so "msg:card
                // used" becomes "card used". The reason must be non-null, or replace throws
                // NullPointerException.
                ScanGiftCardBean refused = new ScanGiftCardBean();
                refused.setReturnMsg(((String) action.getData().get("get_scan_gift_card_error_reason")).replace("msg:", ""));
                scanResultBean = new ScanResult(refused);
                emitStoreChange(15);
                break;
            // Saved without emitting any change code, so readers must fetch it later rather than
            // wait for an event.
            case ActionsConst.BONUS_SHARE_REDPACKET_BANNER_ID_SAVE:
                sharedBannerId = (String) action.getData().get("bonus_share_redpacket_banner_id_save_key");
                break;
        }
    }

    /**
     * Returns the live list, so callers that modify it change the store's copy until the next
     * record action replaces it.
     */
    public List<GiftCardRecordBase.GiftCardRecord> getListData() {
        return listData;
    }

    /**
     * The balance as text; it is "0" before any record action.
     */
    public String getTotal() {
        return total;
    }

    public String getmPresentResult() {
        return mPresentResult;
    }

    public String getmPresentErrReason() {
        return mPresentErrReason;
    }

    public BaseBankBalanceBean getMarketingMemberDetailBean() {
        return marketingMemberDetailBean;
    }

    public String getGetMarketingMemberDetailErrReason() {
        return getMarketingMemberDetailErrReason;
    }

    public BindUserBean getMarketingBindUserBean() {
        return marketingBindUserBean;
    }

    public String getMarketingBindUserListErrReason() {
        return marketingBindUserListErrReason;
    }

    public IncomeListBaseBean getIncomeListBaseBean() {
        return incomeListBaseBean;
    }

    public String getGetIncomeListErrReason() {
        return getIncomeListErrReason;
    }

    public ExtremeMemberCouponBean getApplyAbleCouponsList() {
        return applyAbleCouponsList;
    }

    public String getGetApplyAbleCouponsListErrReason() {
        return getApplyAbleCouponsListErrReason;
    }

    public String getMarketingMemberApplyCouponsErrReason() {
        return marketingMemberApplyCouponsErrReason;
    }

    public ExtremeMemberCouponBean getApplyAbleDiscountsList() {
        return applyAbleDiscountsList;
    }

    public String getGetApplyAbleDiscountsListErrReason() {
        return getApplyAbleDiscountsListErrReason;
    }

    public String getMarketingMemberApplyDiscountsErrReason() {
        return marketingMemberApplyDiscountsErrReason;
    }

    public BaseBankBalanceBean getUserWalletInfoBean() {
        return userWalletInfoBean;
    }

    public String getGetUserWalletInfoErrReason() {
        return getUserWalletInfoErrReason;
    }

    public String getGetIsPhoneExitResponse() {
        return getIsPhoneExitResponse;
    }

    public CouponBean getTempCouponBean() {
        return tempCouponBean;
    }

    /**
     * Null until the first scan or scan failure arrives, and after that always the dialog text of
     * the latest one.
     */
    public ScanResult getScanResultBean() {
        return scanResultBean;
    }

    public String getSharedBannerId() {
        return sharedBannerId;
    }

    /**
     * Every emitted code is wrapped in a BonusStoreChange, so subscribers receive this store's
     * changes through an onEvent(BonusStoreChange) method.
     */
    @Override
    protected StoreChangeEvent changeEvent(int event) {
        return new BonusStoreChange(event);
    }

    /**
     * Title and text of the dialog shown for a scanned gift card.
     */
    public static class ScanResult {
        private final String msgTitle;
        private final String msgContent;

        /**
         * A scan counts as valid only when returnCode is exactly "200" and isValid is exactly "1".
         * For example, code "200" with isValid "0" shows the "提示" title and returnMsg instead of
         * "礼品卡" with "￥" plus the card value. Since equals is called on the literals, null fields
         * simply count as not valid.
         */
        ScanResult(ScanGiftCardBean bean) {
            boolean ok = "200".equals(bean.getReturnCode()) && "1".equals(bean.getIsValid());
            msgTitle = ok ? "礼品卡" : "提示";
            msgContent = ok ? "￥" + bean.getGiftCardValue() : bean.getReturnMsg();
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }
    }

    /**
     * Immutable holder of one change code. The values are the codes emitted in onEvent, such as 15
     * for any scan result.
     */
    public static class BonusStoreChange implements StoreChangeEvent {
        private final int event;

        public BonusStoreChange(int event) {
            this.event = event;
        }

        public int getEvent() {
            return event;
        }
    }
}
