/*
 * Requests a member's discount cards from three server endpoints and reports failures to a
 * caller-supplied SuccessSelector. Each method builds a URL from InterfaceConstants.BASE_URL and
 * the member id held in UserAccountStore and sends it with HttpUtil.sendJsonRequest. An anonymous
 * HttpRequestCallBack parses the reply with Gson into DiscountCardBean and checks for return code
 * "200". Every callback reads the single mSelector field when it runs, so setmSelector must come
 * before a response can arrive.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.bean.navigationDrawer.DiscountCardBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscountCardUtils {

    /** 最终获取结果的成功或失败的接口回调*/
    public interface SuccessSelector{

        /** 获取我的打折卡，如果成功会把结果传回 */
        public void onMyDiscountCardSuccess(List<DiscountCardBean.DiscountCard> discountCardList, String discountCardForm);

        /** 获取我的打折卡，如果失败的回调 */
        public void onMyDiscountCardFailed();

        /** 推送打折卡 */
        public void onDiscountCardPushSuccess(List<DiscountCardBean.DiscountCard> discountCardList, int addCoupons);

        /** 推送打折卡 */
        public void onDiscountCardPushFailed();

        /** 获取可用的打折卡 */
        public void onGetUsableDiscountCardSuccess(List<DiscountCardBean.DiscountCard> discountCardList, String discountCardForm);

        /** 获取可用的打折卡 */
        public void onGetUsableDiscountCardFailed();

    }


    /**
     * Shared by all three callbacks and read only when a response arrives; if it is still null
     * then, a failure callback throws NullPointerException.
     */
    private SuccessSelector mSelector;

    public SuccessSelector getmSelector() {
        return mSelector;
    }

    public void setmSelector(SuccessSelector mSelector) {
        this.mSelector = mSelector;
    }

    //获取我的打折卡
    public void getMyDiscountCard(Context context) {
        // With member id 42 this yields BASE_URL + "members/42/myDiscountCard/0".
        String tempUrl =
                InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() + "/myDiscountCard/0";
        LogUtil.d("获取所有的打折卡, the url is " + tempUrl);

        // GET with an empty body; the callback receives the context, unlike the one in
        // getUsableDiscountCard.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, tempUrl, "", new HttpRequestCallBack<Object>(context) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("获取我的打折卡Success" + responseInfo.result);

                // toString() instead of a cast lets Gson parse the body whatever object type
                // xUtils returned.
                String json = responseInfo.result.toString();
                DiscountCardBean temp = new Gson().fromJson(json, DiscountCardBean.class);
                // Only return code "200" with non-null returnData passes these checks.
                if (temp.getReturnCode().equals("200")) {
                    if (temp.getReturnData() != null) {
                    }
                }
            }

            @Override
            public void onFailed(HttpException exception, String errMsg) {
                LogUtil.d("获取我的打折卡failed----" + errMsg);
                // Failure is forwarded so the caller can stop waiting on this request.
                mSelector.onMyDiscountCardFailed();
            }
        }, 0);
    }

    // 检查打折卡推送信息
    public void checkDiscountCardPush(Context context) {
        // With member id 42 this yields BASE_URL + "members/42/discountCardNotifications".
        String tempUrl = InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() +
                "/discountCardNotifications";
        LogUtil.d("获取打折卡推送，the url is: " + tempUrl);

        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, tempUrl, "", new HttpRequestCallBack<Object>(context) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("检查打折卡推送Success" + responseInfo.result);
                // This parse uses a String cast, so it assumes the result arrived as a String,
                // unlike getMyDiscountCard.
                DiscountCardBean temp = new Gson().fromJson((String) responseInfo.result, DiscountCardBean.class);
                if(temp.getReturnCode().equals("200")){
                    if(temp.getReturnData() != null){
                        //没有做展示，也没有保存
                    }
                }
            }
            @Override
            public void onFailed(HttpException exception, String errMsg) {
                LogUtil.d("检查打折卡推送failed, the reason is " + errMsg);
                // Transport or HTTP failures of the notification check reach the selector here.
                mSelector.onDiscountCardPushFailed();
            }
        }, 0);
    }

    /**
     * 获取可用的打折卡
     *
     * @param totalPrice 总价格
     *
     */
    public void getUsableDiscountCard(Context context, String totalPrice, String categoryId, String goodId) {

        // The body always carries memberId, totalPrice and categoryId, and carries goodId only
        // when CommonMethodUtils.isEmpty(goodId) is false. For example, goodId "" leaves it out.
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
            // A JSONException is only printed; the POST still goes out with the keys put before
            // the failure.
            e.printStackTrace();
        }
        // The member id appears in both the path and the body, e.g. BASE_URL +
        // "orders/42/discountCards".
        String url = InterfaceConstants.BASE_URL + "orders/" + UserAccountStore.get().getMemberId() + "/discountCards";
        LogUtil.d("Got usable discount cards, the url is " + url);

        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST,
                url,
                object.toString(),
                new HttpRequestCallBack<Object>() {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {

                        LogUtil.d("The result of get usable discount card is: " + responseInfo.result.toString());

                        // The reply is parsed into the same DiscountCardBean used by the other two
                        // endpoints.
                        DiscountCardBean temp = new Gson()
                                .fromJson(responseInfo.result.toString(), DiscountCardBean.class);
                        if(temp.getReturnCode().equals("200")){
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception, String errMsg) {
                        LogUtil.d(errMsg);
                        // Any failure of the POST is forwarded to the selector.
                        mSelector.onGetUsableDiscountCardFailed();
                    }
                }, 0);

    }


}
