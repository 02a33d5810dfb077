/*
 * Each public method here builds one server request, from an InterfaceConstants URL with optional
 * placeholder substitution, query parameters or a JSON body, and sends it through
 * HttpClientManager or HttpUtil. The callbacks turn the result into a HomePageAction with an
 * ActionsConst type and a string bundle key, and send it through the one shared Dispatcher. Most
 * failure callbacks dispatch a matching error action; some only log. The stored copywriting
 * version links two calls: getCopyWriting sends it, and downLoadCopyWriting replaces it only after
 * a download succeeds. initUmeng enables push and hands the registration id to
 * registerDeviceToken, while getShareShortUrl runs on its own thread with a plain
 * HttpURLConnection.
 */
package com.jalvevo.wanna.actions;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.BaseUrlBean;
import com.jalvevo.wanna.bean.NavigationCategoryBean;
import com.jalvevo.wanna.bean.beautyClothing.SuitStyleBean;
import com.jalvevo.wanna.bean.homePage.CustomCategoryBean;
import com.jalvevo.wanna.bean.homePage.HomePageBean;
import com.jalvevo.wanna.bean.homePage.RealStoreBean;
import com.jalvevo.wanna.bean.homePage.UpDateInfoBean;
import com.jalvevo.wanna.bean.homePage.WorthBuyBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.HttpClientManager.HttpCallback;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no request state of its own; each method builds its request from its arguments, constants
 * and UserAccountStore, so calls do not depend on one another's order.
 */
public class HomePageActionsCreator {
    /**
     * Created on the first call to get() and then reused for the life of the process.
     */
    private static HomePageActionsCreator instance;
    /**
     * Taken once, when the instance is built; every callback below dispatches through this same
     * reference.
     */
    final Dispatcher dispatcher = Dispatcher.get();

    /**
     * Creates the instance only when the field is still null, so every later call returns the same
     * object.
     */
    public static HomePageActionsCreator get() {
        if (instance == null) {
            instance = new HomePageActionsCreator();
        }
        return instance;
    }

    /**
     * The response is parsed with Gson into HomePageBean, and only a non-null bean is dispatched.
     * An empty body gives null, which sends neither the success nor the error action.
     */
    public void getHomePageData() {
        LogUtil.e("homepage----->" + InterfaceConstants.GET_NEW_HOME_PAGE_DATA);
        HttpClientManager.getRequest(InterfaceConstants.GET_NEW_HOME_PAGE_DATA, new HttpCallback() {

            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                LogUtil.d("接口 resutl = " + responseString);
                Gson gson = new Gson();
                HomePageBean homePageBase = gson.fromJson(responseString, HomePageBean.class);
                if (homePageBase != null) {
                    dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_HOME_PAGE_DATA_ACTION).bundle("get_home_page_data_result_key", homePageBase).build());
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                // An empty failure reason is replaced with a fixed default message, so listeners
                // never get a blank reason; several other methods below follow the same pattern
                // with their own text.
                failReason = failReason.isEmpty() ? "系统繁忙，请联系客服或稍后重试！" : failReason;
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_HOME_PAGE_DATA_ERR_ACTION).bundle("get_home_page_data_error_reason", failReason).build());
            }
        });
    }

    //获取造物进度
    public void getCreateProgress() {
        // The body asks for page 1 with 20 rows; the put calls use fixed keys, so the catch does
        // not run in practice.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rows", 20);
            jsonObject.put("page", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // MEMBER_ID in the URL template becomes the current member id and ORDER_STATUS becomes the
        // fixed value "25".
        String url = InterfaceConstants.MY_ORDERS_CATEGORY.replace("MEMBER_ID", UserAccountStore.get().getMemberId())
                .replace("ORDER_STATUS", "25");
        HttpClientManager.postRequest(url, jsonObject.toString(), new HttpCallback() {

            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                // The raw response string is dispatched unparsed, so the receiver must decode it.
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_CREATE_PROGRESS_ACTION).bundle("get_create_progress_result_key", responseString).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                failReason = failReason.isEmpty() ? "造物进度获取失败" : failReason;
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_CREATE_PROGRESS_ERR_ACTION).bundle(
                        "get_create_progress_error_reason", failReason).build());

            }
        });
    }

    //获取文案
    public void getCopyWriting() {
        // Falls back to "0" when nothing is stored. Only a successful downLoadCopyWriting writes
        // this key, so the request always carries the version of the last completed download.
        String copyWritingVersion = SharedPreferenceUtil.getSharedStringData(WannaApp.getInstance(), "copywriting_version_no", "0");
        String url = InterfaceConstants.BASE_URL + "public/copywritings/" + copyWritingVersion;
        HttpClientManager.getRequest(url, new HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                // Dispatched as the raw string; no parsing or null check happens here.
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_COPY_WRITING_ACTION).
                        bundle("get_copy_writing_result_key", responseString).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                // The failure is only logged and no action is dispatched, so listeners hear
                // nothing when this request fails.
                LogUtil.d("获取资源文案failReason = " + failReason);
            }
        });
    }

    /*检测app更新*/
    public void appCheckUpDate() {
        HttpClientManager.getRequest(InterfaceConstants.APP_CHECK_UPDATE, new HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                Gson gson = new Gson();
                // Unlike most parses here, there is no null check, so an empty body dispatches
                // APP_CHECK_UPDATE_ACTION carrying null.
                UpDateInfoBean upDateInfoBean = gson.fromJson(responseString, UpDateInfoBean.class);
                dispatcher.dispatch(HomePageAction.type(ActionsConst.APP_CHECK_UPDATE_ACTION).bundle("app_check_update_result_key", upDateInfoBean).build());

            }

            @Override
            public void onFailure(Request request, String failReason) {
                // The error action carries no reason string.
                dispatcher.dispatch(HomePageAction.type(ActionsConst.APP_CHECK_UPDATE_ERR_ACTION).build());

            }
        });
    }

    //下载Copy Writing
    public void downLoadCopyWriting(String path, final String version) {
        // The file is always written to the same name, copywritings.txt, under COPYWRITING_PATH.
        HttpUtil.downloadFile(path, Constants.COPYWRITING_PATH + "copywritings.txt", true, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // The version is saved only here. A failed download keeps the old number, so the
                // next getCopyWriting asks with the old version again.
                SharedPreferenceUtil.setSharedStringData(WannaApp.getInstance(), "copywriting_version_no", version);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A download failure is only logged; no action is dispatched.
                LogUtil.i(s);
            }
        });
    }

    public void getPromotion() {
        HttpClientManager.getRequest(InterfaceConstants.GET_PROMOTION_URL, new HttpCallback() {

            @Override
            public void onResponse(String promotion, Headers headers) {
                // The action carries both the body and the response Headers, under two separate
                // keys.
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_PROMOTION_URL_ACTION).bundle
                        ("get_promotion_url_result_key", promotion).bundle(
                        "get_promotion_url_headers_result_key", headers).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_PROMOTION_URL_ERR_ACTION)
                        .build());
            }
        });
    }

    public void memberRelation(String marketMemberId) {
        // marketMemberId is appended to the base path as it is, with no encoding.
        final String url = InterfaceConstants.MEMBER_RELATION + marketMemberId;
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only the current member's phone number.
            jsonObject.put("phoneNo", UserAccountStore.get().getMemberPhoneNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(url, jsonObject.toString(), new HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                // Success carries no data; the response body is ignored.
                dispatcher.dispatch(HomePageAction.type(ActionsConst.MEMBER_RELATION_ACTION).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                failReason = failReason.isEmpty() ? "关系绑定失败" : failReason;
                dispatcher.dispatch(HomePageAction.type(ActionsConst.MEMBER_RELATION_ERR_ACTION).bundle("member_relation_error_reason", failReason).build());

            }
        });
    }

    //下载WebView文件
    public void downLoadWebFile(String path) {
        // Downloads to a fixed zip name; only on success is that same file unpacked into
        // WEBVIEW_DECOMPRESS_PATH.
        HttpUtil.downloadFile(path, Constants.WEBVIEW_SAVE_PATH + "webview_cache.zip", true, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                try {
                    // Unzip errors are only printed. No branch of this method dispatches an
                    // action, so callers cannot observe success or failure.
                    CommonMethodUtils.unZipFolder(Constants.WEBVIEW_SAVE_PATH + "webview_cache.zip", Constants.WEBVIEW_DECOMPRESS_PATH);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    //获取抽屉侧边栏列表
    public void getNavigationList() {
        HttpClientManager.getRequest(InterfaceConstants.GET_NAVIGATION_DRAWER_LIST, new HttpCallback() {

            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                Gson gson = new Gson();
                // No null check, so an empty body dispatches the success action with a null bean.
                NavigationCategoryBean navigationCategoryBean = gson.fromJson(responseString, NavigationCategoryBean.class);
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_NAVIGATION_DRAWER_LIST_ACTION)
                        .bundle("get_navigation_drawer_list_key", navigationCategoryBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.d("接口 获取抽屉失败：" + failReason);
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_NAVIGATION_DRAWER_LIST_ERR_ACTION).build());
            }
        });
    }


    //获取超值购物活动列表
    public void getWorthBuyActivityList() {
        // Passing 0 means no praise parameter is added.
        getWorthBuyActivityList(0);
    }


    public void getWorthBuyActivityList(int praiseType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", UserAccountStore.get().getMemberId());
        // Any non-zero praiseType adds praise=praise, and the number itself is never sent, so 1
        // and 5 produce the same request.
        if (praiseType != 0)
            params.put("praise", "praise");
        HttpClientManager.getRequest(InterfaceConstants.GET_WORTH_BUY_LIST, params, new HttpCallback() {

            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                WorthBuyBean worthBuyBean = new Gson().fromJson(responseString, WorthBuyBean.class);
                // A null bean from an empty body dispatches nothing.
                if (worthBuyBean != null)
                    dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_WORTH_BUY_ACTIVITY_LIST_ACTION)
                            .bundle("get_worth_buy_activity_list_key", worthBuyBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                failReason = failReason.isEmpty() ? "获取数据失败" : failReason;
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_WORTH_BUY_ACTIVITY_LIST_ERR_ACTION).bundle("get_worth_buy_activity_list_error_reason", failReason).build());
            }
        });
    }


    //获取首页自定义类别
    public void getCustomCategory() {
        HttpClientManager.getRequest(InterfaceConstants.GET_HOME_CUSTOM_CATEGORY, new HttpCallback() {

            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                // When Gson returns null, neither the success nor the fail action is sent.
                CustomCategoryBean customCategoryBean = new Gson().fromJson(responseString, CustomCategoryBean.class);
                if (customCategoryBean != null)
                    dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_HOME_CUSTOM_CATEGORY_SUCCESS)
                            .bundle("get_home_custom_category_date_key", customCategoryBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                // Failure is reported as GET_HOME_CUSTOM_CATEGORY_FAIL with no reason attached, unlike most other requests
                // here.
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_HOME_CUSTOM_CATEGORY_FAIL).build());
            }
        });

    }

    //获取服务器Url
    public void appBaseUrl() {
        HttpClientManager.getRequest(InterfaceConstants.GET_APP_BASE_URL, new HttpCallback() {

            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                BaseUrlBean bean = new Gson().fromJson(responseString, BaseUrlBean.class);
                if (bean != null) {
                    // A parsed bean yields the Android URL under GET_APP_BASE_URL_SUCCESS. An empty body makes
                    // Gson return null, which is reported as GET_APP_BASE_URL_FAIL, the same event as a network
                    // failure.
                    dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_APP_BASE_URL_SUCCESS).bundle("get_app_base_url_data_key", bean.getReturnData().getAndroidUrl()).build());
                } else {
                    dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_APP_BASE_URL_FAIL).build());
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                // A network failure uses the same event as an empty body, so listeners cannot tell
                // the two apart.
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_APP_BASE_URL_FAIL).build());
            }
        });
    }

    /**
     * Push registration and member-type tagging start independently; the tag task is not made to
     * wait for onRegistered.
     */
    public void initUmeng(final Context context) {
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {

            @Override
            public void onRegistered(String registrationId) {
                // The formatted string is used only for the log line below.
                String info = String.format("enabled:%s  isRegistered:%s  DeviceToken:%s " + "SdkVersion:%s", mPushAgent.isEnabled(), mPushAgent.isRegistered(), mPushAgent.getRegistrationId(), "2.8.0");
                // The id is read back from the agent rather than taken from the callback
                // parameter.
                registerDeviceToken(mPushAgent.getRegistrationId());
                LogUtil.d("Register sucess: " + info);
            }
        };
        mPushAgent.enable(mRegisterCallback);

        // The raw AsyncTask runs the tag-manager calls in doInBackground, off the thread that
        // calls initUmeng.
        class RegisterTagThread extends AsyncTask {
            @Override
            protected Object doInBackground(Object[] objects) {
                String memberType = UserAccountStore.get().getMemberType();
                // A null or empty member type skips all tag changes.
                if (!TextUtils.isEmpty(memberType)){
                    try {
                        LogUtil.i("RegisterTagThread");
                        // The code calls reset and list before adding a single tag made of a fixed
                        // prefix and the member type; for example, a type "VIP" produces the tag
                        // text with "VIP" at its end.
                        mPushAgent.getTagManager().reset();
                        mPushAgent.getTagManager().list();
                         String result1 = mPushAgent.getTagManager().add("会员类型：" + memberType).toString();
                         LogUtil.v("添加标签 tag = "+memberType+", result is "+result1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        }
        RegisterTagThread registerTagThread = new RegisterTagThread();
        // Started with no parameters, since doInBackground ignores its arguments.
        registerTagThread.execute();
    }

    //获取门店列表信息
    public void getRealStoreList() {
        HttpClientManager.getRequest(InterfaceConstants.GET_REAL_STORE_LIST, new HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                // A null bean dispatches nothing.
                RealStoreBean realStoreBean = new Gson().fromJson(responseString, RealStoreBean.class);
                if (realStoreBean != null) {
                    dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_REAL_STORE_LIST_ACTION).bundle("get_real_store_list_result_key", realStoreBean).build());
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                // An empty reason is replaced with a fixed fallback text.
                failReason = failReason.isEmpty() ? "获取数据失败" : failReason;
                dispatcher.dispatch(HomePageAction.type(ActionsConst.GET_REAL_STORE_LIST_ERR_ACTION).bundle("get_real_store_list_error_reason", failReason).build());
            }
        });
    }

    //获取底纹数据
    public void fetchSuitStyleData(final String page, final String categoryId, final String styleId) {
        LogUtil.e("CATEGORY_ID=" + categoryId + "STYLE_ID=" + styleId);
        // Both placeholders are replaced and the paging is appended. For example, page "2",
        // category "5" and style "7" give the template with 5 and 7 filled in, followed by
        // "?page=2&rows=20".
        HttpClientManager.getRequest(InterfaceConstants.FETCH_SUIT_STYLE.replace("CATEGORY_ID", categoryId).replace("STYLE_ID", styleId) + "?page=" + page + "&rows=" + 20, new HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                try {
                    // The body is parsed twice: first with org.json to read returnCode, then with
                    // Gson only when the code is 200. Any other code dispatches nothing, and a
                    // missing or non-numeric returnCode throws JSONException, which is only
                    // printed.
                    JSONObject object = new JSONObject(responseString);
                    int jsonCode = object.getInt("returnCode");
                    if (jsonCode == 200) {
                        SuitStyleBean suitStyleBean = new Gson().fromJson(responseString, SuitStyleBean.class);
                        dispatcher.dispatch(HomePageAction.type(ActionsConst.FETCH_SUIT_STYLE_ACTION).bundle("fetch_suit_style_update_key", suitStyleBean).build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                failReason = failReason.isEmpty() ? "获取数据失败" : failReason;
                dispatcher.dispatch(HomePageAction.type(ActionsConst.FETCH_SUIT_STYLE_ERROR_ACTION).bundle("fetch_suit_style_error_key", failReason).build());
            }
        });
    }

    //获取短链接
    public void getShareShortUrl(String contentUrl) {
        // contentUrl is appended as it is, with no URL encoding.
        final String url = InterfaceConstants.GET_SINA_SHORT_URL_BASE + contentUrl;
        LogUtil.v("url " + url);
        // A new Thread is used here instead of HttpClientManager, so every dispatch in this method
        // happens on that background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url1 = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                    conn.setRequestMethod("GET");
                    // Only the connect timeout is set, to 5000 ms; the read timeout is left at its
                    // default.
                    conn.setConnectTimeout(5000);
                    conn.setDoInput(true);
                    conn.setRequestProperty("Content-type", "application/json");
                    conn.connect();
                    // Any status other than 200 is reported as the same EXCHANGE_SHORT_URL_ERROR_ACTION event that I/O and
                    // JSON errors produce.
                    if (conn.getResponseCode() == 200) {
                        // The response is read line by line and the lines are joined with no
                        // separators.
                        BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        String line = null;
                        while ((line = rd.readLine()) != null) {
                            sb.append(line);
                        }
                        String result = sb.toString();
                        LogUtil.v(sb.toString());

                        // keep only the first object of the array and close it again
                        String[] strs = result.split(",");
                        // Only the text before the first comma survives, and "}]" closes it again.
                        // For example, [{"url_short":"a","url_long":"b"}] becomes
                        // [{"url_short":"a"}]. So url_short is found only when it is the first
                        // field of the first object; otherwise shortUrl stays empty and EXCHANGE_SHORT_URL_ACTION is
                        // still dispatched with "".
                        String comJson = strs[0] + "}]";
                        String shortUrl = "";
                        JSONArray jsonArray = new JSONArray(comJson);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        // If the key is missing, an empty short URL is dispatched rather than the
                        // EXCHANGE_SHORT_URL_ERROR_ACTION failure.
                        if (jsonObject.has("url_short")) {
                            shortUrl = jsonObject.getString("url_short");
                            LogUtil.v(jsonObject.getString("url_short"));
                        }
                        rd.close();
                        dispatcher.dispatch(HomePageAction.type(ActionsConst.EXCHANGE_SHORT_URL_ACTION)
                                .bundle("exchange_short_url_key", shortUrl).build());
                    } else {
                        dispatcher.dispatch(HomePageAction.type(ActionsConst.EXCHANGE_SHORT_URL_ERROR_ACTION).build());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // MalformedURLException is an IOException, so a bad URL also ends here and
                    // sends the error action.
                    dispatcher.dispatch(HomePageAction.type(ActionsConst.EXCHANGE_SHORT_URL_ERROR_ACTION).build());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when the cut-down text is not a valid JSON array or the array has no
                    // first object.
                    dispatcher.dispatch(HomePageAction.type(ActionsConst.EXCHANGE_SHORT_URL_ERROR_ACTION).build());
                }
            }
        }).start();
    }


    /**
     * Called from onRegistered with the push registration id; it posts the token together with the
     * current member id.
     */
    private void registerDeviceToken(String token) {
        // Binding is skipped only when a device token is already stored and it equals the new
        // one. It goes ahead when none is stored or when the stored one differs.
        if (!CommonMethodUtils.isEmpty(UserAccountStore.get().getDeviceToken()) && UserAccountStore.get().getDeviceToken().equals(token))
            return;
        // Both values are read when the method runs, so a member id that is not yet set is sent as
        // it is then.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceToken", token);
            jsonObject.put("memberId", UserAccountStore.get().getMemberId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is only logged, and this method never stores the token, so the check above
        // compares against whatever UserAccountStore already holds.
        HttpClientManager.postRequest(InterfaceConstants.BIND_DEVICE_TOKEN, jsonObject.toString(), new HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                LogUtil.d("Devicd token update success");
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.d("Devicd token update failed: " + failReason);
            }
        });
    }
}
