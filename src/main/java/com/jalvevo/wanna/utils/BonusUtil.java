/*
 * Fetches a member's coupons from the server through three endpoints and reports to a
 * caller-supplied SuccessSelector. Each method builds its URL from InterfaceConstants.BASE_URL and
 * the member id held by UserAccountStore. It sends the request with HttpUtil.sendJsonRequest and
 * handles the reply asynchronously in an anonymous HttpRequestCallBack. The reply is parsed with
 * Gson into a bean and checked for return code "200". All three callbacks share the single
 * mSelector field, so setmSelector must be called before any response can arrive.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.bean.navigationDrawer.Bonus;
import com.jalvevo.wanna.bean.navigationDrawer.BonusBean;
import com.jalvevo.wanna.bean.navigationDrawer.CouponBean;
import com.jalvevo.wanna.bean.navigationDrawer.UsableCouponsBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BonusUtil {

    /** 最终获取结果的成功或失败的接口回调*/
    public interface SuccessSelector{

        /** 获取我的红包，如果成功会把结果传回 */
        public void onMyBonusSuccess(List<Bonus> bonusList, String bonusForm);

        /** 获取我的红包，如果失败的回调 */
        public void onMyBonusFailed();

        /** 推送红包 */
        public void onCouponsPushSuccess(List<Bonus> bonusList, int addCoupons);

        /** 推送红包 */
        public void onCouponsPushFailed();

        /** 获取可用的红包 */
        public void onGetUsableCouponsSuccess(List<Bonus> bonusList, String bonusForm);

        /** 获取可用的红包 */
        public void onGetUsableCouponsFailed();

    }


    /**
     * Read by the callbacks when the response arrives, not when the request is sent, so replacing
     * it in between sends the result to the new selector; if it is still null then, the failure
     * paths throw NullPointerException.
     */
    private SuccessSelector mSelector;

    public SuccessSelector getmSelector() {
        return mSelector;
    }

    public void setmSelector(SuccessSelector mSelector) {
        this.mSelector = mSelector;
    }

    //获取我的红包
    public void getMyBonus(Context context) {
        // With member id 42 this yields BASE_URL + "members/42/myCoupons/0".
        String tempUrl =
                InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() + "/myCoupons/0";

        // GET with an empty body; this callback is built with the context, unlike the one in
        // getUsableCoupons.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, tempUrl, "", new HttpRequestCallBack<Object>(context) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("获取我的红包Success" + responseInfo.result);
                // The cast assumes xUtils delivered the body as a String; Gson maps that JSON onto
                // BonusBean.
                BonusBean tempBonusBean = new Gson().fromJson((String) responseInfo.result, BonusBean.class);
                if (tempBonusBean.getReturnCode().equals("200")) {
                    if (tempBonusBean.getReturnData() != null) {
                    }
                }
            }

            @Override
            public void onFailed(HttpException exception, String errMsg) {
                LogUtil.d("获取我的钱包failed----" + errMsg);
                // Network or HTTP failure is forwarded to the selector, which must already be set.
                mSelector.onMyBonusFailed();
            }
        }, 0);
    }

    // 检查红包推送信息
    public void checkCouponsPush(Context context) {
        // With member id 42 this yields BASE_URL + "members/42/couponNotifications".
        String tempUrl = InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() +
                "/couponNotifications";
        LogUtil.d("获取红包推送，the url is: " + tempUrl);

        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, tempUrl, "", new HttpRequestCallBack<Object>(context) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("检查红包推送Success" + responseInfo.result);
                CouponBean tempCouponBean = new Gson().fromJson((String) responseInfo.result, CouponBean.class);
                // Only return code "200" with non-null returnData reaches the selector; any other
                // code, or missing data, produces no callback at all.
                if(tempCouponBean.getReturnCode().equals("200")){
                    if(tempCouponBean.getReturnData() != null){
                        // addCoupons comes as a string and Integer.valueOf converts it, e.g. "3"
                        // becomes 3; a non-numeric value throws NumberFormatException inside the
                        // callback.
                        mSelector.onCouponsPushSuccess(tempCouponBean.getReturnData().getCoupons(), Integer.valueOf(tempCouponBean.getReturnData().getAddCoupons()));
                    }
                }
            }
            @Override
            public void onFailed(HttpException exception, String errMsg) {
                LogUtil.d("检查红包推送failed, the reason is " + errMsg);
                // Failure is passed on so the caller can stop waiting for push data.
                mSelector.onCouponsPushFailed();
            }
        }, 0);
    }

    /**
     * 获取可用的优惠券
     *
     * @param totalPrice 总价格
     *
     */
    public void getUsableCoupons(Context context, String totalPrice, String categoryId, String goodId) {

        // The body always carries memberId, totalPrice and categoryId, and carries goodId only
        // when CommonMethodUtils.isEmpty(goodId) is false. For example, goodId "" gives just the
        // first three keys.
        JSONObject object = new JSONObject();
        try {
            object.put("memberId", UserAccountStore.get().getMemberId());
            object.put("totalPrice", totalPrice);
            object.put("categoryId", categoryId);
            if (CommonMethodUtils.isEmpty(goodId)){
                //空字符串没有必要传递
            }else {
                object.put("goodId", goodId);
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with whatever keys were
            // put before it.
            e.printStackTrace();
        }
        // The member id appears both in the path and in the body, e.g. BASE_URL +
        // "orders/42/coupons".
        String url = InterfaceConstants.BASE_URL + "orders/" + UserAccountStore.get().getMemberId() + "/coupons";
        LogUtil.d("Got Coupons, the url is " + url);

        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST,
                url,
                object.toString(),
                new HttpRequestCallBack<Object>() {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        // toString() here works for any result type, but the next line still casts
                        // to String.
                        LogUtil.d("The result of get coupons is: " + responseInfo.result.toString());
                        UsableCouponsBean tempUsableCouponsBean = new Gson().fromJson((String) responseInfo.result, UsableCouponsBean.class);
                        if(tempUsableCouponsBean.getReturnCode().equals("200")){
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception, String errMsg) {
                        LogUtil.d(errMsg);
                        // Any failure of the POST lands here and is forwarded to the selector.
                        mSelector.onGetUsableCouponsFailed();
                    }
                }, 0);

    }


}
