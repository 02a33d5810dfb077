/*
 * Fetches the current member's coupons and posts a selection of coupons for distribution,
 * reporting results through two listener interfaces. Both paths build the URL from
 * InterfaceConstants.BASE_URL and the member id held by UserAccountStore. They send through
 * HttpUtil.sendJsonRequest and parse the string response with Gson. getCoupon and getDiscount fix
 * the myCoupons type code, and the three share wrappers fix the distribution channel code. A
 * listener's success method runs only when the response has return code 200 and non-null return
 * data.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCoupon;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponBean;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponSelected;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponSendBean;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponSendRequestList;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;

import java.util.List;

/**
 * 电子钱包工具类     网络request  解析获得的网络数据 返回网络交互最终的接口数据款
 * <p/>
 * <p/>
 * 电子票券拉取数据网络工具
 */
public class ExtremeMemberCouponUtil {
    /**
     * Receives the coupon list and total exactly as the server's return data holds them;
     * onMyBonusFailed is reached only from the HTTP callback's onFailed.
     */
    public interface FinishListener {
        void onMyBonusSuccess(List<ExtremeMemberCoupon> couponList, String total);

        void onMyBonusFailed();
    }

    // 定义分享
    public interface SendFinishListener {
        /**
         * Carries the four share fields of a successful distribution response, in the order
         * shareCouponUrl, shareMsg, distributionId, shareTitle.
         */
        public void onSuccess(String shareCouponUrl, String shareMsg, String distributionId, String shareTitle);

        public void onFailed();
    }


    /**
     * Called only by getCoupon and getDiscount; type becomes the last path segment, so getCoupon
     * requests .../marketingMembers/{memberId}/myCoupons/20.
     */
    private static void getMyExtremeMemberCoupons(Context context, String type,
                                                  final FinishListener mSelector) {
        String tempUrl = InterfaceConstants.BASE_URL
                + "marketingMembers/" + UserAccountStore.get().getMemberId() + "/myCoupons/" + type;
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, tempUrl,
                "", new HttpRequestCallBack<Object>(context) {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        LogUtil.d("获取至尊红包Success" + responseInfo.result);
                        // The result is cast to String, so the callback must deliver the body as
                        // text for Gson to map it onto ExtremeMemberCouponBean.
                        ExtremeMemberCouponBean tempBonusBean = new Gson().fromJson((String) responseInfo.result,
                                ExtremeMemberCouponBean.class);
                        // A null return code throws here, and a non-200 code or null return data
                        // ends the callback without calling either listener method.
                        if (tempBonusBean.getReturnCode().equals("200")
                                && tempBonusBean.getReturnData() != null) {
                            mSelector.onMyBonusSuccess(tempBonusBean.getReturnData().getCouponList(),
                                    tempBonusBean.getReturnData().getTotal());
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception, String reason) {
                        LogUtil.d("获取我的钱包failed----" + reason);
                        mSelector.onMyBonusFailed();
                    }
                }, 0L);
    }


    /**
     * 分发优惠券
     *
     * @param context
     * @param distributeChannel  分发渠道 10：短信 20：微信分享 30:朋友圈分享
     * @param data
     * @param mSendSelector
     */

    public static void sendMyExtremeMemberCoupons(Context context, String distributeChannel, List<ExtremeMemberCouponSelected> data,
                                                  final SendFinishListener mSendSelector) {
        // 设置请求参数
        ExtremeMemberCouponSendRequestList requestList = new ExtremeMemberCouponSendRequestList();
        // Total is the selection size as text, so three selected coupons send total "3"; a null
        // list throws before any request is built.
        requestList.setTotal("" + data.size());
        requestList.setDistributeChannel(distributeChannel);
        requestList.setCouponList(data);
        // 将对象转换为json字符串，准备做请求搜索的参数
        String json = new Gson().toJson(requestList, ExtremeMemberCouponSendRequestList.class);

        // 准备发起请求的url
        String url = InterfaceConstants.BASE_URL + "marketingMembers/" +
                UserAccountStore.get().getMemberId() + "/coupons/distribution";
        LogUtil.d("Got Coupons, the url is " + url);

        // The list is sent as a JSON POST body, and unlike the fetch path this callback is created
        // without a Context.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, json, new HttpRequestCallBack<Object>() {

            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("The result of get coupons is: " + responseInfo.result.toString());

                ExtremeMemberCouponSendBean tempCouponsBean =
                        new Gson().fromJson((String) responseInfo.result, ExtremeMemberCouponSendBean.class);
                // Same gate as the fetch path: only code 200 with return data reaches onSuccess,
                // and anything else leaves the listener uncalled.
                if (tempCouponsBean.getReturnCode().equals("200")
                        && tempCouponsBean.getReturnData() != null) {
                    mSendSelector.onSuccess(tempCouponsBean.getReturnData().getShareCouponUrl(),
                            tempCouponsBean.getReturnData().getShareMsg(),
                            tempCouponsBean.getReturnData().getDistributionId(),
                            tempCouponsBean.getReturnData().getShareTitle());
                }
            }

            @Override
            public void onFailed(HttpException exception, String reason) {
                LogUtil.d(reason);
                mSendSelector.onFailed();
            }
        }, 0L);
    }


    /**
     * 拉取电子票券数据
     *
     * @param context
     * @param mSelector
     */
    public static void getCoupon(Context context, FinishListener mSelector) {
        // Passes type 20 as the myCoupons path segment.
        getMyExtremeMemberCoupons(context, "20", mSelector);

    }

    /**
     * 拉取电子折扣券数据
     *
     * @param context
     * @param mSelector
     */
    public static void getDiscount(Context context, FinishListener mSelector) {
        // Passes type 30 as the myCoupons path segment.
        getMyExtremeMemberCoupons(context, "30", mSelector);

    }


    /**
     * 分享发放电子优惠券  url信息
     *
     * @param context
     * @param data
     * @param mSendSelector
     */
    public static void getMyExtremeMemberCouponsMessageUrl(Context context, List<ExtremeMemberCouponSelected> data, final SendFinishListener mSendSelector) {
        // Channel 10 is passed through unchanged, and the three share wrappers differ only in this
        // code.
        sendMyExtremeMemberCoupons(context, "10", data, mSendSelector);
    }


    /**
     * 向朋友分享发放esc优惠券 网络信息
     *
     * @param context
     * @param data
     * @param mSendSelector
     */
    public static void getMyExtremeMemberCouponsWeiXinUrl(Context context, List<ExtremeMemberCouponSelected> data, final SendFinishListener mSendSelector) {
        // Channel 20, otherwise identical to the other share wrappers.
        sendMyExtremeMemberCoupons(context, "20", data, mSendSelector);
    }


    /**
     * 向朋友分享发放esc优惠券 网络信息
     *
     * @param context
     * @param data
     * @param mSendSelector
     */
    public static void getMyExtremeMemberCouponsFriendUrl(Context context, List<ExtremeMemberCouponSelected> data, final SendFinishListener mSendSelector) {
        // Channel 30, otherwise identical to the other share wrappers.
        sendMyExtremeMemberCoupons(context, "30", data, mSendSelector);
    }
}
