/*
 * Builds product and outfit requests, sends them through HttpClientManager and turns each reply
 * into a ProductAction on the shared dispatcher. Each public method builds a URL or a JSON body
 * and passes an anonymous HttpCallback. On success the body is parsed with Gson and dispatched
 * under a success type and bundle key. On failure a reason is dispatched under an error type.
 * Results arrive asynchronously through the callbacks, which capture the method's arguments. The
 * member id is read from UserAccountStore when the request is built.
 */
package com.jalvevo.wanna.actions;

import com.google.gson.Gson;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyGetSubclassBase;
import com.jalvevo.wanna.bean.beautyClothing.GetGoodsByCategoryBase;
import com.jalvevo.wanna.bean.beautyClothing.GetGoodsBySuitBase;
import com.jalvevo.wanna.bean.beautyClothing.GetLargeBase;
import com.jalvevo.wanna.bean.beautyClothing.GetProudctDetailBase;
import com.jalvevo.wanna.bean.beautyClothing.GoodsListErrReason;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductActionsCreator {
    /**
     * Every callback of this creator dispatches through this one dispatcher, taken when the
     * instance is constructed.
     */
    final Dispatcher dispatcher = Dispatcher.get();

    private static ProductActionsCreator instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ProductActionsCreator get() {
        if (instance == null) {
            instance = new ProductActionsCreator();
        }
        return instance;
    }

    /**
     *根据商品id获取商品详情
     *
     * @param goodsUid 商品id
     */
    public void getProductDetail(String goodsUid) {
        // The path is the detail base, then the goods id, a slash and the current member id. For
        // example, goods "g1" and member "m9" append "g1/m9".
        String url = InterfaceConstants.GET_PRODUCT_DETAIL +
                goodsUid + "/" + UserAccountStore.get().getMemberId();
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                LogUtil.d("获取商品详情Success" + responseString);
                // The parsed bean is dispatched without a null check, so listeners of this success
                // type receive whatever Gson returns for the body.
                GetProudctDetailBase getProudctDetailBase = new Gson().fromJson(responseString, GetProudctDetailBase.class);
                dispatcher.dispatch(ProductAction.type(ActionsConst.GET_PRODUCT_DATA_ACTION)
                        .bundle("get_product_data_result_key", getProudctDetailBase)
                        .build());
            }

            @Override
            public void onFailure(Request request, String reason) {
                // An empty reason is replaced with a fixed message, so the error action carries
                // displayable text.
                if (reason.isEmpty()) {
                    reason = "数据获取失败,请下拉刷新";
                }
                dispatcher.dispatch(ProductAction.type(ActionsConst.GET_PRODUCT_DATA_ERR_ACTION)
                        .bundle("get_product_data_error_reason", reason)
                        .build());
            }
        });
    }

    /**
     * 根据搭配ID获取搭配商品列表
     * @param suitId
     */
    public void getLargeDetail(String suitId){
        String url = InterfaceConstants.GET_GOOS_LIST_BY_ID + suitId;
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseData, Headers responseHeaders) {
                GetGoodsBySuitBase getGoodsBySuitBase = new Gson().fromJson(responseData,GetGoodsBySuitBase.class);
                // Gson returns null for an empty body. In that case neither a success nor an error
                // action is dispatched.
                if(getGoodsBySuitBase != null){
                    dispatcher.dispatch(ProductAction.type(ActionsConst.GET_BEAUTIFY_LARGE_DETAIL_ACTION)
                            .bundle("beautify_large_detail_result_key", getGoodsBySuitBase)
                            .build());
                }
            }

            @Override
            public void onFailure(Request request, String reason) {
                if (reason.isEmpty()) {
                    reason = "获取数据失败,请重试!";
                }
                // Listeners must read the reason with this exact key string, which differs from
                // the success key.
                dispatcher.dispatch(ProductAction.type(ActionsConst.GET_BEAUTIFY_LARGE_DETAIL_ERR_ACTION)
                        .bundle("beautify_laege_detail_error_reason", reason)
                        .build());

            }
        });

    }

    /**
     * 查询搭配所有类别
     *
     */
    public void getBeautifySubclassList(){
        HttpClientManager.getRequest(InterfaceConstants.GOOS_CATEGROY, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                BeautifyGetSubclassBase beautifyGetSubclassBase = new Gson().fromJson(responseString,BeautifyGetSubclassBase.class);
                if(beautifyGetSubclassBase != null) {
                    dispatcher.dispatch(ProductAction.type(ActionsConst.GET_BEAUTIFY_SUBCLASS_LIST_ACTION)
                            .bundle("beautify_subclass_list_result_key", beautifyGetSubclassBase)
                            .build());
                }
            }

            @Override
            public void onFailure(Request request, String reason) {
                if (reason.isEmpty()) {
                    reason = "获取数据失败！";
                }
                // This error type is given as a literal number rather than an ActionsConst
                // constant, so listeners must match that number.
                dispatcher.dispatch(ProductAction.type(370000)
                        .bundle("beautify_subclass_list_error_reason", reason)
                        .build());

            }
        });
    }

    /**
     * 查询某个类别搭配集合
     *
     */
    public void getBeautifyLargeList(String categoryId,final int page){
        // The page size and page number are sent as strings, so page 3 is sent as "3".
        JSONObject object = new JSONObject();
        try {
            object.put("rows",""+InterfaceConstants.LIST_DEFAULT_SUIT_ROWS);
            object.put("page",""+page);
            object.put("categoryId",categoryId);
        } catch (JSONException e) {
            // A JSONException is only logged, and the request still goes out with whichever fields
            // were added before it.
            e.printStackTrace();
        }
        // Unlike the lookups above, this is a POST with the JSON text as its body.
        HttpClientManager.postRequest(InterfaceConstants.GET_SUIT_LIST, object.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                GetLargeBase getLargeBase = new Gson().fromJson(responseString,GetLargeBase.class);
                if(getLargeBase != null){
                    dispatcher.dispatch(ProductAction.type(ActionsConst.GET_BEAUTIFY_LARGE_LIST_ACTION)
                            .bundle("beautify_large_lsit_result_key", getLargeBase)
                            .build());

                }
            }

            @Override
            public void onFailure(Request request, String reason) {
                if (reason.isEmpty()) {
                    reason = "获取数据失败";
                }
                dispatcher.dispatch(ProductAction.type(ActionsConst.GET_BEAUTIFY_LARGE_LIST_ERR_ACTION)
                        .bundle("beautify_large_list_error_reason",  reason)
                        .build());

            }
        });
    }

    /**
     * 单品列表查询（通过品牌、分类）
     * @param styleId   风格
     * @param categoryId 单品类别ID
     * @param page
     */
    public void getGoodsListByType(final String categoryId, final int page, final int styleId){
        JSONObject object = new JSONObject();
        try {
            object.put("categoryId",categoryId);
            object.put("page",""+page);
            // Here rows is put as its raw constant value, not as a string, unlike page and
            // styleId.
            object.put("rows",InterfaceConstants.LIST_DEFAULT_SIMPLE_ROWS);
            object.put("memberId", UserAccountStore.get().getMemberId());
            // A styleId of 0 means no style filter, so the key is left out. For example, styleId 0
            // sends only categoryId, page, rows and memberId.
            if(styleId != 0){
                object.put("styleId", "" + styleId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d("接口 单品列表："+object.toString());
        HttpClientManager.postRequest(InterfaceConstants.GET_GOODS_LIST_BY_ID, object.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                GetGoodsByCategoryBase getGoodsByCategoryBase = new Gson().fromJson(responseString,GetGoodsByCategoryBase.class);
                if(getGoodsByCategoryBase != null){
                    // The request's categoryId and styleId are copied onto the result, so
                    // listeners can match a reply to the filter it was requested with.
                    getGoodsByCategoryBase.setCategoryId(categoryId);
                    getGoodsByCategoryBase.setStyleId(styleId);
                    dispatcher.dispatch(ProductAction.type(ActionsConst.GET_BEAUTIFY_GOODS_LIST_ACTION)
                            .bundle("beautify_goods_list_result_key", getGoodsByCategoryBase)
                            .build());

                }
            }

            @Override
            public void onFailure(Request request, String reason) {
                if (reason.isEmpty()) {
                    reason = "数据获取失败，请重试";
                }
                // The failure carries the same categoryId and styleId pair together with the
                // reason, so a listener can tell which list failed.
                GoodsListErrReason goodsListErrReason = new GoodsListErrReason();
                goodsListErrReason.setStyleId(styleId);
                goodsListErrReason.setCategoryId(categoryId);
                goodsListErrReason.setReason(reason);
                dispatcher.dispatch(ProductAction.type(ActionsConst.GET_BEAUTIFY_GOODS_LIST_ERR_ACTION)
                        .bundle("beautify_goods_list_error_reason", goodsListErrReason)
                        .build());

            }
        });
    }

    /**
     * 商品收藏操作
     * @param isCollect
     * @param goodsId
     */
    public void setCollect(String isCollect,String goodsId){
        JSONObject object = new JSONObject();
        try {
            object.put("memberId",UserAccountStore.get().getMemberId());
            object.put("goodsId",goodsId);
            // The suit id is sent empty, and flag passes isCollect through unchanged.
            object.put("suitId","");
            object.put("flag",isCollect);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(InterfaceConstants.MEMBERS_GOODS_COLLECT, object.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseData, Headers responseHeaders) {
                // The response body is not parsed. Any reply that reaches onResponse is reported
                // as a successful collect.
                dispatcher.dispatch(ProductAction.type(ActionsConst.BEAUTIFY_USER_COLLECTION_ACTION)
                        .build());

            }

            @Override
            public void onFailure(Request request, String reason) {
                // The error action carries no reason.
                dispatcher.dispatch(ProductAction.type(ActionsConst.BEAUTIFY_USER_COLLECTION_ERR_ACTION)
                    .build());

            }
        });
    }

}
