/*
 * Creates a union for a sales promotion by POST and dispatches either the raw response or a
 * failure message as a UnionAction on the shared Dispatcher. Two other methods dispatch refresh
 * and notification-update actions directly, without any network call. Listeners of those action
 * types do the rest of the work.
 */
package com.jalvevo.wanna.actions;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;

import org.json.JSONObject;

/**
 * 联盟模块的Action封装类
 * <p/>
 * 在可获取成功和失败返回之后使用Dispatcher封装类的dispatch方法将接口调用成功或者失败的结果封装进Action传递
 */
public class UnionActionsCreator {

    /**
     * Single shared instance, built on the first get() call.
     */
    private static UnionActionsCreator instance;
    final Dispatcher dispatcher = Dispatcher.get();

    public static UnionActionsCreator get() {
        if (instance == null) {
            instance = new UnionActionsCreator();
        }
        return instance;
    }

    /**
     * 创建联盟
     */
    public void crateUnion(String salesPromotionId) {
        // The member id and promotion id both go into the URL template, so the request needs no
        // data in its body.
        String url = InterfaceConstants.CRATE_UNION
                .replace("memberId", UserAccountStore.get().getMemberId())
                .replace("salesPromotionId", salesPromotionId);
        // An empty JSONObject, so the posted body is "{}".
        JSONObject jsonObject = new JSONObject();
        HttpClientManager.postRequest(url, jsonObject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                // The raw response text is dispatched unparsed under the result key.
                dispatcher.dispatch(UnionAction.type(ActionsConst.CREATE_UNION_ACTION)
                        .bundle("create_union_result_key", responseString).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason = failReason.isEmpty() ? "创建联盟失败" : failReason;
                dispatcher.dispatch(UnionAction.type(ActionsConst.CREATE_UNION_ERR_ACTION)
                        .bundle("create_union_error_reason", reason).build());
            }
        });
    }

    /**
     * 用于通知刷新联盟界面
     */
    public void unionRefresh(boolean refresh) {
        LogUtil.d("刷新联盟网页-refresh");
        // Makes no request; the refresh flag is passed through, and listeners decide whether to
        // reload.
        dispatcher.dispatch(UnionAction.type(ActionsConst.UNION_REFRESH_ACTION)
                .bundle("union_refresh_key", refresh).build());
    }
    
    /**
     * 通知按推送的详情地址和活动id更新联盟信息
     */
    public void unionNotifactionUpDate (String detailUrl, String salesPromotionId) {
        // One action carries both values under separate keys, so listeners get the detail URL and
        // promotion id together.
        dispatcher.dispatch(UnionAction.type(ActionsConst.UNION_NOTIFCATION_UPDATE_ACTION)
        .bundle("union_notifaction_update_detail_url_key", detailUrl)
        .bundle("union_notifaction_update_promotion_id_key", salesPromotionId).build());
    }
}
