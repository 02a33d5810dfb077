/*
 * Wraps the backend calls for gift cards, marketing-member balance, bound users, cash details,
 * applicable coupons and discounts, wallet, phone lookup, coupon notifications, vouchers and
 * shared-banner red packets. Each result is turned into a BonusAction sent through one shared
 * Dispatcher. Most methods fill an InterfaceConstants URL template by replacing literal
 * placeholder tokens, usually with the logged-in member id from UserAccountStore. They then issue
 * a GET or POST through HttpClientManager. The success callback parses the body with Gson or
 * forwards the raw string and dispatches a success action, while failure dispatches the paired
 * error action with a reason. None of the methods returns a value, so callers learn outcomes only
 * by listening for these action types; scanOffLineMember and saveSharedBannerId dispatch directly
 * without any request.
 */
package com.jalvevo.wanna.actions;

import com.google.gson.Gson;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.bean.BannerShareBackRedPacketBean;
import com.jalvevo.wanna.bean.homePage.ScanGiftCardBean;
import com.jalvevo.wanna.bean.navigationDrawer.BaseBankBalanceBean;
import com.jalvevo.wanna.bean.navigationDrawer.CouponBean;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.BindUserBean;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponBean;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.GiftCardRecordBase;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.IncomeListBaseBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导购相关功能后台接口请求方法封装
 */
public class BonusActionsCreator {
    /**
     * Created by get() on its first call and shared by every later caller; the constructor is the
     * implicit default one.
     */
    private static BonusActionsCreator instance;
    /**
     * Captured once per instance, so every action from every method goes through the same
     * Dispatcher that Dispatcher.get() returned at construction.
     */
    final Dispatcher dispatcher = Dispatcher.get();

    /**
     * Checks for null and creates the instance on demand, so the first call constructs it and
     * later calls return the same object.
     */
    public static BonusActionsCreator get() {
        if (instance == null) {
            instance = new BonusActionsCreator();
        }
        return instance;
    }


    /**
     * 拉取用户可用的礼品卡
     */
    public void queryGiftCardRecord(String memberId) {
        // String.replace substitutes every literal occurrence of the token memberId, so a template
        // containing members/memberId/... becomes members/123/... for memberId "123"; a null
        // memberId makes replace throw before any request is sent.
        String canGetGiftCardUrl = InterfaceConstants.GET_GIFT_CARD_RECORD.replace("memberId", memberId);
        HttpClientManager.getRequest(canGetGiftCardUrl, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                LogUtil.d("礼品卡：result = " + result);
                // Gson returns null for an empty body and throws on malformed JSON, so the null
                // check below only covers the empty case.
                GiftCardRecordBase mGiftCardRecordListBeen = new Gson().fromJson(result, GiftCardRecordBase.class);
                // A null parse result dispatches nothing at all, neither the success nor the error
                // action, so listeners waiting on this query get no signal.
                if (mGiftCardRecordListBeen != null) {
                    dispatcher.dispatch(BonusAction.type(ActionsConst.GIFT_CARD_GET_RECORD_ACTION).bundle("gift_card_record_list_data", mGiftCardRecordListBeen).build());
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                // An empty reason is swapped for a default message so the error action always
                // carries displayable text; every other onFailure here follows the same rule with
                // its own action type and key.
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                dispatcher.dispatch(BonusAction.type(ActionsConst.GIFT_CARD_GET_RECORD_ERR_ACTION).bundle("gift_card_record_error_reason", reason).build());
            }
        });
    }

    /**
     * 转赠礼品卡
     */
    public void presentGiftCard(String memberId, String verifyCode, String sendCount, String phoneNo, String message) {
        String url = InterfaceConstants.PRESENT_GIFT_CARD;
        // Two placeholders are filled in order, memberId then verifycode; replace is
        // case-sensitive, so the template must spell them exactly this way.
        url = url.replace("memberId", memberId).replace("verifycode", verifyCode);
        // All three fields are put as strings, so sendCount "3" is posted as "sendCount":"3", not
        // as the number 3; any conversion is left to the server.
        JSONObject object = new JSONObject();
        try {
            object.put("sendCount", sendCount);
            object.put("phoneNo", phoneNo);
            object.put("message", message);
        } catch (JSONException e) {
            // If a put fails, the exception is only printed and the partly filled object is still
            // posted below.
            e.printStackTrace();
        }
        HttpClientManager.postRequest(url, object.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                LogUtil.d("接口-转赠礼品卡：result = " + result);
                // The raw response string is dispatched unparsed, so listeners must interpret its
                // contents themselves; nothing here tells success bodies apart from error bodies.
                dispatcher.dispatch(BonusAction.type(ActionsConst.GIFT_CARD_PRESENT_ACTION).bundle("gift_card_present_key", result).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                dispatcher.dispatch(BonusAction.type(ActionsConst.GIFT_CARD_PRESENT_ERR_ACTION).bundle("gift_card_present_error_reason", reason).build());
            }
        });
    }

    /**
     * 获取极致会员的详细信息
     */
    public void getMarketingMemberDetail() {
        String url = InterfaceConstants.MARKETING_MEMBER_GET_CASH_BALANCE;
        // The member id comes from the logged-in account in UserAccountStore rather than from a
        // parameter, so this must run after login has stored an id.
        url = url.replace("memberId", UserAccountStore.get().getMemberId());
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                BaseBankBalanceBean mBaseBankBalanceBean = new Gson().fromJson(result, BaseBankBalanceBean.class);
                // Unlike the gift card query, a null parse result is still dispatched, so
                // listeners for MARKETING_MEMBER_GET_DETAIL_ACTION must handle a null bean.
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_GET_DETAIL_ACTION).bundle("marketing_member_detail_key", mBaseBankBalanceBean).build());
            }
            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_GET_DETAIL_ERR_ACTION).bundle("marketing_member_detail_error_reason", reason).build());
            }
        });
    }

    /**
     * 导购成员：获取绑定该导购账号的 会员的手机号列表
     */
    public void getMarketingBindUsers() {
        String url = InterfaceConstants.GET_BIND_MARKETING_MEMBERS;
        url = url.replace("memberId", UserAccountStore.get().getMemberId());
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                // No null check here: an empty body dispatches the success action with a null
                // BindUserBean, which listeners must handle.
                BindUserBean mBindUserBean = new Gson().fromJson(result, BindUserBean.class);
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_GET_BIND_USER_LIST_ACTION).bundle("marketing_member_bind_user_list_key", mBindUserBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                // Listeners must read the error reason using this key exactly as spelled here; it
                // does not share a prefix with the success key.
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_GET_BIND_USER_LIST_ERR_ACTION).bundle("merketing_member_bind_user_list_error_reason", reason).build());
            }
        });
    }

    /**
     * 获取当前极致会员的指定月份的现金明细（收益 + 支出）
     *
     * @param year 年份
     * @param month 月份
     */
    public void getMarketingCashDetail(String year, String month) {
        String url = InterfaceConstants.GET_MARKETING_INCOME_DETAIL;
        url = url.replace("memberId", UserAccountStore.get().getMemberId());
        JSONObject object = new JSONObject();
        try {
            // Year and month are passed through as given strings, so the caller decides their
            // format, such as whether month is zero-padded.
            object.put("year", year);
            object.put("month", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(url, object.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                // As with the bound-user query, a null bean from an empty body is still dispatched
                // as a success.
                IncomeListBaseBean mIncomeListBaseBean = new Gson().fromJson(result, IncomeListBaseBean.class);
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_GET_CASH_DETAIL_ACTION).bundle("marketing_member_cash_detail_list_key", mIncomeListBaseBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_GET_CASH_DETAIL_ERR_ACTION).bundle("marketing_member_cash_detail_list_error_reason", reason).build());
            }
        });
    }

    /**
     * 导购成员：获取可以申请的 极致粉丝券
     */
    public void getApplyAbleCoupons() {
        String url = InterfaceConstants.GET_AVAILABLE_COUPONS_DISCOUNTS;
        url = url.replace("memberId", UserAccountStore.get().getMemberId());
        // The code "20" is appended directly after the filled template, so the template must end
        // where this code belongs; getApplyAbleDiscounts uses the same template with "30".
        url += "20";
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                // Coupons and discounts parse into the same ExtremeMemberCouponBean type; only the
                // action type and bundle key tell listeners which list arrived.
                ExtremeMemberCouponBean mExtremeMemberCouponBean = new Gson().fromJson(result, ExtremeMemberCouponBean.class);
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_GET_APPLYABLE_COUPONS_ACTION).bundle("marketing_member_get_applyable_coupons_list_key", mExtremeMemberCouponBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_GET_APPLYABLE_COUPONS_ERR_ACTION).bundle("marketing_member_get_applyable_coupons_list_error_reason", reason).build());
            }
        });
    }

    /**
     * 导购成员：申请 极致粉丝券
     */
    public void marketingMemberApplyCoupons(String json) {
        String url = InterfaceConstants.APPLY_MARKETING_COUPONS;
        url = url.replace(("memberId"), UserAccountStore.get().getMemberId());
        // The caller's json string is posted exactly as given, with no validation or wrapping
        // here.
        HttpClientManager.postRequest(url, json, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                // Success carries no payload; only MARKETING_MEMBER_APPLY_COUPONS_ACTION tells listeners the
                // application went through.
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_APPLY_COUPONS_ACTION).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_APPLY_COUPONS_ERR_ACTION).bundle("marketing_member_apply_coupons_error_reason", reason).build());
            }
        });
    }

    /**
     * 导购成员：获取可以申请的 极致降价券
     */
    public void getApplyAbleDiscounts() {
        String url = InterfaceConstants.GET_AVAILABLE_COUPONS_DISCOUNTS;
        url = url.replace("memberId", UserAccountStore.get().getMemberId());
        // The same template as getApplyAbleCoupons with "30" appended instead of "20", which is
        // the only difference in the request.
        url += "30";
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                ExtremeMemberCouponBean mExtremeMemberCouponBean = new Gson().fromJson(result, ExtremeMemberCouponBean.class);
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_GET_APPLYABLE_DISCOUNTS_ACTION).bundle("marketing_member_get_applyable_discounts_list_key", mExtremeMemberCouponBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_GET_APPLYABLE_DISCOUNTS_ERR_ACTION).bundle("marketing_member_get_applyable_discounts_list_error_reason", reason).build());
            }
        });
    }

    /**
     * 导购成员：申请 极致降价券
     */
    public void marketingMemberApplyDiscounts(String json) {
        // Posts to the same URL as marketingMemberApplyCoupons; the two differ only in the action
        // types dispatched, MARKETING_MEMBER_APPLY_DISCOUNTS_ACTION and MARKETING_MEMBER_APPLY_DISCOUNTS_ERR_ACTION here.
        String url = InterfaceConstants.APPLY_MARKETING_COUPONS;
        // Identical URL building to marketingMemberApplyCoupons, so the same body posted by either
        // method reaches the same endpoint.
        url = url.replace(("memberId"), UserAccountStore.get().getMemberId());
        HttpClientManager.postRequest(url, json, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                // As with coupon applications, success carries no payload.
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_APPLY_DISCOUNTS_ACTION).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                dispatcher.dispatch(BonusAction.type(ActionsConst.MARKETING_MEMBER_APPLY_DISCOUNTS_ERR_ACTION).bundle("marketing_member_apply_discounts_error_reason", reason).build());
            }
        });
    }

    /**
     * 获取用户的钱包信息
     */
    public void getUserWalletInfo() {
        String url = InterfaceConstants.BANK_BALANCE;
        // This template uses the uppercase token MEMBER_ID; replace is case-sensitive, so the
        // lowercase memberId used elsewhere would not match here.
        url = url.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                BaseBankBalanceBean mBaseBankBalanceBean = new Gson().fromJson(result, BaseBankBalanceBean.class);
                // Both levels are checked before logging so a null bean or missing return data
                // skips the log line instead of throwing; the dispatch below still runs either
                // way.
                if (mBaseBankBalanceBean != null && mBaseBankBalanceBean.getReturnData() != null) {
                    LogUtil.e("一进页面请求的数据。onResume（）方法调用的。用户的酷特币为" + mBaseBankBalanceBean.getReturnData().getVirtualCurrency());
                }
                // The possibly null bean is dispatched as a success, and the raw body is logged
                // only afterwards.
                dispatcher.dispatch(BonusAction.type(ActionsConst.USER_GET_WALLET_INFO_ACTION).bundle("user_get_wallet_info_key", mBaseBankBalanceBean).build());
                LogUtil.d("接口  钱包数据：" + result);
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                dispatcher.dispatch(BonusAction.type(ActionsConst.USER_GET_WALLET_INFO_ERR_ACTION).bundle("user_get_wallet_info_error_reason", reason).build());
            }
        });
    }

    /**
     * Appends the phone directly to the PHONE_EXISTENCE URL and dispatches the raw response
     * string, leaving its meaning to listeners.
     */
    public void getIsPhoneExit(String phone) {
        String url = InterfaceConstants.PHONE_EXISTENCE;
        // Plain string concatenation adds no encoding, and a null phone becomes the text "null" in
        // the URL.
        url += phone;
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                LogUtil.d("接口 手机号是否存在：" + result);
                dispatcher.dispatch(BonusAction.type(ActionsConst.GET_IS_PHONE_EXIT_ACTION).bundle("get_is_phone_exit_key", result).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                dispatcher.dispatch(BonusAction.type(ActionsConst.GET_IS_PHONE_EXIT_ERR_ACTION).bundle("get_is_phone_exit_error_reason", reason).build());
            }
        });
    }

    /**
     * 查询是否有待推送的红包到达
     */
    public void getHasCouponsPush() {
        // When the member token is empty the method does nothing: no request is made and no
        // action, success or error, is dispatched.
        if (!CommonMethodUtils.isMemberTokenEmpty()) {
            // Built from BASE_URL instead of a placeholder template, so member id "42" gives
            // BASE_URL + "members/42/couponNotifications".
            String strUrl = InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() + "/couponNotifications";
            HttpClientManager.getRequest(strUrl, new HttpClientManager.HttpCallback() {
                @Override
                public void onResponse(String result, Headers headers) {
                    final CouponBean temp = new Gson().fromJson(result, CouponBean.class);
                    // A null parse result dispatches nothing, so an empty body yields neither
                    // CHECK_COUPONS_PUSH_ACTION nor its error action.
                    if (temp != null) {
                        dispatcher.dispatch(BonusAction.type(ActionsConst.CHECK_COUPONS_PUSH_ACTION).bundle("check_coupons_push_result_key", temp).build());
                    }
                }

                @Override
                public void onFailure(Request request, String failReason) {
                    // Failure dispatches CHECK_COUPONS_PUSH_ERR_ACTION with no reason bundle, unlike the other error
                    // actions.
                    dispatcher.dispatch(BonusAction.type(ActionsConst.CHECK_COUPONS_PUSH_ERR_ACTION).build());
                }
            });
        }
    }


    /**
     * 获取代金券
     */
    public void getVoucherByQrCode(String qrCode) {
        // Both placeholders are filled in one chain, memberId with the logged-in id and
        // temporaryCode with the scanned code; the raw response is dispatched unparsed.
        String url = InterfaceConstants.GET_VOUCHER.replace("memberId", UserAccountStore.get().getMemberId()).replace("temporaryCode", qrCode);
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                dispatcher.dispatch(BonusAction.type(ActionsConst.GET_VOUCHER_BY_QR_CODE_ACTION).bundle("get_voucher_by_qr_code_result_key", result).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    // This default message differs from the generic one used by the other error
                    // actions.
                    reason = "获取代金券失败";
                } else {
                    reason = failReason;
                }
                // Success and failure share the bundle key "get_voucher_by_qr_code_result_key";
                // listeners tell them apart only by the action type, GET_VOUCHER_BY_QR_CODE_ACTION or GET_VOUCHER_BY_QR_CODE_ERR_ACTION.
                dispatcher.dispatch(BonusAction.type(ActionsConst.GET_VOUCHER_BY_QR_CODE_ERR_ACTION).bundle("get_voucher_by_qr_code_result_key", reason).build());
            }
        });
    }

    /**
     * 用于移动端扫描二维码领用自己的礼品卡
     */
    public void getScanGiftCard(String qrCode) {
        // The template is filled with the member id first, and the scanned qrCode is then appended
        // to the end, not substituted into it.
        String url = InterfaceConstants.GET_MEMEBER_GIFT_CARD.replace("memberId", UserAccountStore.get().getMemberId()) + qrCode;
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String result, Headers headers) {
                ScanGiftCardBean mScanGiftCardBean = new Gson().fromJson(result, ScanGiftCardBean.class);
                // A null bean from an empty body is still dispatched as the success action.
                dispatcher.dispatch(BonusAction.type(ActionsConst.GET_SCAN_GIFT_CARD_ACTION).bundle("get_scan_gift_card_result_key", mScanGiftCardBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason;
                if (failReason.isEmpty()) {
                    reason = "获取数据失败";
                } else {
                    reason = failReason;
                }
                dispatcher.dispatch(BonusAction.type(ActionsConst.GET_SCAN_GIFT_CARD_ERR_ACTION).bundle("get_scan_gift_card_error_reason", reason).build());
            }
        });
    }

    /**
     * 扫描线下会员二维码 获取 member id
     */
    public void scanOffLineMember(String memberId) {
        // No network call is made; the scanned member id is dispatched straight back as SCAN_OFF_LINE_MEMBER_ID_ACTION.
        dispatcher.dispatch(BonusAction.type(ActionsConst.SCAN_OFF_LINE_MEMBER_ID_ACTION)
                .bundle("scan_off_line_member_id_result_key", memberId)
                .build());
    }

    /**
     * 保存分享的 banner id
     */
    public void saveSharedBannerId(String bannerId){
        // The if without braces governs only the dispatch; a banner id that
        // CommonMethodUtils.isEmpty reports as empty is dropped silently.
        if(!CommonMethodUtils.isEmpty(bannerId))
            dispatcher.dispatch(BonusAction.type(ActionsConst.BONUS_SHARE_REDPACKET_BANNER_ID_SAVE)
                    .bundle("bonus_share_redpacket_banner_id_save_key", bannerId)
                    .build());
    }

    /**
     * 获取分享的红包信息
     */
    public void querySharedBannerRedPacket(String memberId, String bannerId){
        // Both ids must be non-empty, otherwise no request is made and no action of either kind is
        // dispatched.
        if(!CommonMethodUtils.isEmpty(memberId) && !CommonMethodUtils.isEmpty(bannerId)) {
            // Joined by concatenation, so memberId "m1" and bannerId "b7" give
            // GET_SHARE_BANNER_REDPACKET + "m1/b7"; the prefix must end with a separator.
            String url = InterfaceConstants.GET_SHARE_BANNER_REDPACKET + memberId + "/" + bannerId;
            HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
                @Override
                public void onResponse(String result, Headers headers) {
                    BannerShareBackRedPacketBean dataBean = new Gson().fromJson(result, BannerShareBackRedPacketBean.class);
                    if (dataBean != null) {
                        // A parsed response counts as success only when returnData is present;
                        // otherwise its returnMsg becomes the error message.
                        if (dataBean.getReturnData() != null) {
                            dispatcher.dispatch(BonusAction.type(ActionsConst.BONUS_SHARE_REDPACKET_BANNER_ID_SAVE_SUCCESS)
                                    .bundle("bonus_share_redpacket_banner_id_data_key", dataBean.getReturnData())
                                    .build());
                        } else {
                            dispatcher.dispatch(BonusAction.type(ActionsConst.BONUS_SHARE_REDPACKET_BANNER_ID_SAVE_ERR)
                                    .bundle("bonus_share_redpacket_banner_id_err_msg", dataBean.getReturnMsg())
                                    .build());
                        }
                    } else {
                        // An unparseable (empty) body is reported the same way as a network
                        // failure, with an empty message string.
                        dispatcher.dispatch(BonusAction.type(ActionsConst.BONUS_SHARE_REDPACKET_BANNER_ID_SAVE_ERR)
                                .bundle("bonus_share_redpacket_banner_id_err_msg", "")
                                .build());
                    }
                    // Logs after dispatching; passes null to the logger when nothing was parsed.
                    LogUtil.i(dataBean!=null?dataBean.toString():null);
                }

                @Override
                public void onFailure(Request request, String failReason) {
                    // The failure reason is only logged; listeners receive an empty message, just
                    // as for an empty body.
                    LogUtil.i(failReason);
                    dispatcher.dispatch(BonusAction.type(ActionsConst.BONUS_SHARE_REDPACKET_BANNER_ID_SAVE_ERR)
                            .bundle("bonus_share_redpacket_banner_id_err_msg", "")
                            .build());
                }
            });
        }
    }
}
