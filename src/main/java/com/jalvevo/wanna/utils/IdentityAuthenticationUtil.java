/*
 * Submits, updates and fetches a member's real-name certification data, and passes the results to
 * the IdentityCallBack given at construction. Each method builds a URL from
 * InterfaceConstants.BASE_URL and the member id held by UserAccountStore, then sends it through
 * HttpUtil.sendJsonRequest with an HttpRequestCallBack subclass. On success the body is parsed
 * with Gson into IdentityBean. Only returnCode "200" with non-null returnData reaches the
 * callback's onSuccess, with the returnData fields spread into separate arguments. Submit and
 * update show returnMsg and failure messages as toasts, while fetch only logs.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.bean.identityAuthentication.FailureReason;
import com.jalvevo.wanna.bean.identityAuthentication.IdentityBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityAuthenticationUtil {

    /**
     * Used for toasts in submit and update, and handed to HttpRequestCallBack only by the fetch.
     */
    private Context context;
    private IdentityCallBack mCallBack;

    public IdentityAuthenticationUtil(Context context, IdentityCallBack callBack) {
        this.context = context;
        this.mCallBack = callBack;
    }

    /**
     * @param verify 手机验证码
     * @param name 姓名
     * @param gender 性别
     * @param phoneNo 手机号码
     * @param province 省
     * @param city 市
     * @param identityNo 身份证号码
     * @param photo 身份证照片地址
     *
     * 向服务器传送用户上传的身份信息以提交实名认证
     */

    public void sendIdentityAuthenticationInfo(String verify, String name, String gender, String phoneNo, final String province, final String city, final String identityNo, String photo) {

        // Argument names differ from the server keys: verify is sent as phoneCode, identityNo as
        // idNumber, and photo as idPhoto.
        JSONObject params = new JSONObject();
        try {
            params.put("phoneCode", verify);
            params.put("name", name);
            params.put("gender", gender);
            params.put("phoneNo", phoneNo);
            params.put("province", province);
            params.put("city", city);
            params.put("idNumber", identityNo);
            params.put("idPhoto", photo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For a member id of 42 this is BASE_URL + "members/42/certification"; update and fetch
        // use "certificationId" instead.
        String url = InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() + "/certification";

        LogUtil.d("sendIdentityAuthenticationInfo, the url is " + url);

        // The no-argument base constructor leaves the context null. As a result, no progress
        // dialog is shown, and a 403 response produces neither a toast nor any callback here.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, params.toString(), new HttpRequestCallBack<Object>() {

            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("The result of get coupons is: " + responseInfo.result.toString());


                IdentityBean tempIdentityBean = new Gson().fromJson((String) responseInfo.result, IdentityBean.class);

                // HttpRequestCallBack has already diverted 400 and 403 responses, so this
                // comparison only separates "200" from the remaining codes.
                if (tempIdentityBean.getReturnCode().equals("200")) {
                    Toast.makeText(context, tempIdentityBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    // When the code is 200, the callback fires only if returnData is present,
                    // as in getIdentityAuthenticationInfo.
                    if (tempIdentityBean.getReturnData() != null)
                    mCallBack.onSuccess(tempIdentityBean.getReturnData().getName(), tempIdentityBean.getReturnData().getGender(), tempIdentityBean.getReturnData().getPhoneNo(),
                            tempIdentityBean.getReturnData().getProvince(), tempIdentityBean.getReturnData().getCity(), tempIdentityBean.getReturnData().getIdNumber(),
                            tempIdentityBean.getReturnData().getIdPhoto(), tempIdentityBean.getReturnData().getCertificationStatus(), tempIdentityBean.getReturnData().getFailureReason());
                } else {
                    // For non-200 codes the user sees returnMsg and the IdentityCallBack is not
                    // called.
                    Toast.makeText(context, tempIdentityBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailed(HttpException error, String msg) {
                LogUtil.d("失败原因" + msg);
                // The toast shows the message exactly as delivered, so an offline failure displays
                // "network_no_connect" and a 400 displays "msg:" followed by the server text.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

        }, 0);

    }

    /**
     * Builds the same body as sendIdentityAuthenticationInfo and handles the response the same
     * way, but it posts to the certificationId endpoint and does not log the URL.
     */
    public void changeIdentityAuthenticationInfo(String verify, String name, String gender, String phoneNo, final String province, final String city, final String identityNo, String photo) {
        JSONObject params = new JSONObject();
        try {
            params.put("phoneCode", verify);
            params.put("name", name);
            params.put("gender", gender);
            params.put("phoneNo", phoneNo);
            params.put("province", province);
            params.put("city", city);
            params.put("idNumber", identityNo);
            params.put("idPhoto", photo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This is the same path that getIdentityAuthenticationInfo reads with GET.
        String url = InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() + "/certificationId";

        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, params.toString(), new HttpRequestCallBack<Object>() {

            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("The result of get coupons is: " + responseInfo.result.toString());


                IdentityBean tempIdentityBean = new Gson().fromJson((String) responseInfo.result, IdentityBean.class);

                if (tempIdentityBean.getReturnCode().equals("200")) {
                    Toast.makeText(context, tempIdentityBean.getReturnMsg(), Toast.LENGTH_SHORT).show();

                    if (tempIdentityBean.getReturnData() != null)
                    mCallBack.onSuccess(tempIdentityBean.getReturnData().getName(), tempIdentityBean.getReturnData().getGender(), tempIdentityBean.getReturnData().getPhoneNo(),
                            tempIdentityBean.getReturnData().getProvince(), tempIdentityBean.getReturnData().getCity(), tempIdentityBean.getReturnData().getIdNumber(),
                            tempIdentityBean.getReturnData().getIdPhoto(), tempIdentityBean.getReturnData().getCertificationStatus(), tempIdentityBean.getReturnData().getFailureReason());
                } else {
                    Toast.makeText(context, tempIdentityBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailed(HttpException error, String msg) {
                LogUtil.d(msg);
                // As in submit, the toast shows the raw failure message, including the "msg:"
                // prefix or "network_no_connect" key.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

            }

        }, 0);
    }

    /**
     * Sends a GET with an empty body and reports nothing to the user; failures and non-200 replies
     * are only logged or ignored.
     */
    public void getIdentityAuthenticationInfo() {
        String tempUrl = InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() + "/certificationId";

        // Passing the context here lets HttpRequestCallBack act on a 403 with its re-login toast
        // and account handling.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, tempUrl, "", new HttpRequestCallBack<Object>(context) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("获取认证信息" + responseInfo.result);
                IdentityBean tempIdentityBean = new Gson().fromJson((String) responseInfo.result, IdentityBean.class);
                // Both conditions must hold, or the callback is silently skipped; for example,
                // "200" with null returnData calls nothing.
                if (tempIdentityBean.getReturnCode().equals("200") && tempIdentityBean.getReturnData() != null)
                    mCallBack.onSuccess(tempIdentityBean.getReturnData().getName(), tempIdentityBean.getReturnData().getGender(), tempIdentityBean.getReturnData().getPhoneNo(),
                            tempIdentityBean.getReturnData().getProvince(), tempIdentityBean.getReturnData().getCity(), tempIdentityBean.getReturnData().getIdNumber(),
                            tempIdentityBean.getReturnData().getIdPhoto(), tempIdentityBean.getReturnData().getCertificationStatus(), tempIdentityBean.getReturnData().getFailureReason());
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                LogUtil.d("failed, the reason is " + msg);
            }
        }, 0);
    }

    /**
     * The onSuccess arguments follow the returnData fields in order, with identityNo receiving
     * idNumber and photoAddress receiving idPhoto.
     */
    public interface IdentityCallBack {
        void onSuccess(String name, String gender, String phoneNo, String province, String city, String identityNo, String photoAddress, String certificationStatus, List<FailureReason> failureReason);

        void onFailed();
    }
}
