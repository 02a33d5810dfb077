/*
 * Calls the shopping cart REST endpoints through HttpClientManager and reports each outcome only
 * as a ShoppingCartAction sent through the shared Dispatcher, so callers learn results by
 * subscribing to actions, not from return values. Member-specific URLs are built by replacing the
 * literal text "memberId" in an InterfaceConstants template with the id from UserAccountStore.
 * Most success handlers parse the body with Gson, and the edit and delete handlers pass the raw
 * string, each under a fixed bundle key. Failure handlers swap an empty reason for a fixed Chinese
 * message. Stock checking reads the checked ids from ShoppingCartStore, and deleting flags items
 * before the request and clears the flag again on failure.
 */
package com.jalvevo.wanna.actions;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.ShopItemBean;
import com.jalvevo.wanna.bean.beautyClothing.GetAllSizeBase;
import com.jalvevo.wanna.bean.beautyClothing.RecommendBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.bean.homePage.CheckDefaultMeasureBean;
import com.jalvevo.wanna.bean.homePage.ShoppingCartBean;
import com.jalvevo.wanna.bean.homePage.ShoppingCartCheckBean;
import com.jalvevo.wanna.bean.homePage.ShoppingCartPolicyBean;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.ShoppingCartStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页(购物车模块)接口调用
 * <p/>
 * 在可获取成功和失败返回之后使用Dispatcher封装类的dispatch方法将接口调用成功或者失败的结果封装进Action传递
 */
public class ShoppingCartActionsCreator {

    /**
     * Single shared instance, built on the first get() call and returned by every later call.
     */
    private static ShoppingCartActionsCreator instance;
    /**
     * Every action this class builds goes through this one dispatcher.
     */
    final Dispatcher dispatcher = Dispatcher.get();

    public static ShoppingCartActionsCreator get() {
        if (instance == null) {
            instance = new ShoppingCartActionsCreator();
        }
        return instance;
    }

    /**
     * 获取购物车列表信息
     */
    public void getShoppingCartList() {
        // String.replace swaps every occurrence of the literal "memberId", so the template's
        // placeholder must be spelled exactly that way.
        String url = InterfaceConstants.SHOPPING_CART_LIST
                .replace("memberId", UserAccountStore.get().getMemberId());
        // The request is asynchronous, so this method returns before either action is dispatched.
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                ShoppingCartBean responseBean = new Gson().fromJson(responseString, ShoppingCartBean.class);
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_SHOPPING_CART_LIST_ACTION).
                        bundle("get_shopping_cart_list_key", responseBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                // An empty reason becomes a generic busy message, so listeners always get text to
                // show; failReason is dereferenced directly, so a null reason would throw here.
                String reason = failReason.isEmpty() ? "系统繁忙，请联系客服或稍后重试！" : failReason;
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_SHOPPING_CART_LIST_ERR_ACTION).
                        bundle("get_shopping_cart_list_error_reason", reason).build());
            }
        });

        // The recommendation and policy requests start right after the cart request without
        // waiting for it, so the three result actions can arrive in any order.
        getRecommendList();
        getAllPolicy();
    }

    /**
     * 购物车批量操作
     */
    public void editShoppingCart(final String params) {
        // Uses the same URL as the list GET; only the HTTP method (POST) separates a batch edit
        // from a fetch.
        String url = InterfaceConstants.SHOPPING_CART_LIST
                .replace("memberId", UserAccountStore.get().getMemberId());
        // params is sent unchanged as the request body, so the caller must pass the complete,
        // already formatted body.
        HttpClientManager.postRequest(url, params, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                // The raw response text is dispatched unparsed; listeners decode it themselves.
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.EDIT_SHOPPING_CART_SHOP_ACTION).
                        bundle("edit_shopping_cart_shop_result_key", responseString).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason = failReason.isEmpty() ? "操作失败，请重试！" : failReason;
                // Listeners must read the error under this exact key, spelled "eidt", or they will
                // find nothing.
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.EDIT_SHOPPING_CART_SHOP_ERR_ACTION).
                        bundle("eidt_shopping_cart_shop_error_reason", reason).build());
            }
        });
    }

    /**
     * 库存校验
     */
    public void checkStock() {
        String url = InterfaceConstants.SHOPPING_CART_CHECK_STOCK.replace("memberId",
                UserAccountStore.get().getMemberId());
        // Joins the checked ids with commas and no trailing comma: ids [11, 12, 13] give
        // "11,12,13". An empty list skips the loop and sends "". The store's list is fetched again
        // on every pass, so it must not change while the loop runs.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ShoppingCartStore.get().getCheckedOrderIds().size(); i++) {
            builder.append(ShoppingCartStore.get().getCheckedOrderIds().get(i));
            if (i == ShoppingCartStore.get().getCheckedOrderIds().size() - 1) {
                break;
            } else {
                builder.append(",");
            }
        }
        String ids = builder.toString();
        JSONObject jsonObject = new JSONObject();
        try {
            // The ids go as one comma-separated string field, not as a JSON array; if put fails,
            // the trace is printed and the request is still sent.
            jsonObject.put("shoppingCartItemId", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClientManager.postRequest(url, jsonObject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                ShoppingCartCheckBean shoppingCartCheckBean = new Gson().fromJson(responseString, ShoppingCartCheckBean.class);
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.SHOPPING_CART_CHECK_STOCK_ACTION).
                        bundle("shopping_cart_check_stock_result_key", shoppingCartCheckBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String reason = failReason.isEmpty() ? "商品校验失败" : failReason;
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.SHOPPING_CART_CHECK_STOCK_ERROR_ACTION).
                        bundle("shopping_cart_check_stock_error_reason", reason).build());
            }
        });
    }

    /**
     * 根据品类、款式和定制信息获取尺码
     */
    public void getCreateSize(String categoryId, String designName, Map<String, CustomizationInputDetail> customizations) {
        // The body holds categoryId, designCode (taken from designName) and customizations.
        JSONObject jsonObject = new JSONObject();
        LogUtil.d("categoryId = " + categoryId);
        // This URL is used as-is, with no member id substituted.
        String url = InterfaceConstants.SIZE_LIST_BY_CATAGORIES;
        try {
            jsonObject.put("categoryId", categoryId);
            jsonObject.put("designCode", designName);
            // mapToJson yields JSON text, which is parsed back into a JSONObject so it nests as an
            // object rather than a quoted string. If that parse throws, customizations is left out
            // and the partly filled body is still posted.
            jsonObject.put("customizations", new JSONObject(CommonMethodUtils.mapToJson(customizations)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(url, jsonObject.toString(),
                new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String responseString, Headers headers) {
                        GetAllSizeBase base = new Gson().fromJson(responseString, GetAllSizeBase.class);
                        dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_CREATE_SIZE_LIST_SUCCESS_ACTION).
                                bundle("get_create_size_result_key", base).build());
                    }

                    @Override
                    public void onFailure(Request request, String failReason) {
                        String msg = failReason.isEmpty() ? "获取尺码失败，请稍后重试！" : failReason;
                        dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_CREATE_SIZE_LIST_ERR_ACTION).
                                bundle("get_create_size_error_reason", msg).build());
                    }
                });
    }

    /**
     * 获取量体数据
     */
    public void getMeasureData() {
        String url = InterfaceConstants.GET_MEASURE_DATA.replace("memberId",
                UserAccountStore.get().getMemberId());
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                NewMeasureListBean fieldMeasureBean = new Gson().fromJson(responseString, NewMeasureListBean.class);
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_MEMBER_MEASURE_DATA_ACTION)
                        .bundle("get_member_measure_data_result_key", fieldMeasureBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String msg = failReason.isEmpty() ? "获取量体数据失败" : failReason;
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_MEMBER_MEASURE_DATA_ERR_ACTION)
                        .bundle("get_member_measure_data_error_reason", msg).build());
            }
        });
    }

    /**
     * Starts one request per goods item and passes the item's list index as the tag. With three
     * goods, the first gets cloth-size actions and the second and third get pants-size actions,
     * and their responses may arrive in any order. An empty list sends nothing.
     */
    public void getCustomAllSize(List<GoodsBean> goodsBean) {
        for (int i = 0; i < goodsBean.size(); i++) {
            getCustomSizeData(goodsBean.get(i).getGoodsId(), i);
        }

    }

    /**
     * 获取尺码数据
     *
     * @param tag 为0时分发上衣尺码，否则分发裤子尺码
     */
    public void getCustomSizeData(final String goodsId, final int tag) {
        // goodsId is appended directly to the base URL with no encoding or separator added.
        String url = InterfaceConstants.SIZE_LIST_BEAUTY + goodsId;
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                GetAllSizeBase getAllSizeBase = new Gson().fromJson(responseString, GetAllSizeBase.class);
                // Only tag 0 counts as the cloth case; any other value, negative ones included,
                // takes the pants branch.
                if (tag == 0) {
                    dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_CUSTOM_CLOTH_SIZE_ACTION)
                            .bundle("get_custom_cloth_size_data_result_key", getAllSizeBase).build());
                } else {
                    dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_CUSTOM_PANTS_SIZE_ACTION)
                            .bundle("get_custom_pants_size_data_result_key", getAllSizeBase).build());
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                failReason = failReason.isEmpty() ? "获取数据失败" : failReason;
                if (tag == 0) {
                    dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_CUSTOM_CLOTH_SIZE_ERR_ACTION)
                            .bundle("get_custom_cloth_size_data_error_reason", failReason).build());
                } else {
                    dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_CUSTOM_PANTS_SIZE_ERR_ACTION)
                            .bundle("get_custom_pants_size_data_error_reason", failReason).build());
                }
            }
        });
    }

    /**
     * 设置默认的量体数据
     */
    public void setDefaultMeasure(String measureId) {
        // Both placeholders are substituted in the template, member id first and then measureId.
        String url = InterfaceConstants.SET_DEFAULT_MEASURE_DATA
                .replace("memberId", UserAccountStore.get().getMemberId())
                .replace("measureId", measureId);
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                // Success carries no payload; the action type alone reports that the default was
                // set.
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.SET_DEFAULT_MEASURE_ACTION)
                        .build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String msg = failReason.isEmpty() ? "操作失败，请重试" : failReason;
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.SET_DEFAULT_MEASURE_ERR_ACTION)
                        .bundle("set_default_measure_error_reason", msg).build());
            }
        });
    }

    /**
     * 检测用户是否设置了默认量体数据
     */
    public void checkDefaultMeasure() {
        String url = InterfaceConstants.CHECK_DEFAULT_MEASURE
                .replace("memberId", UserAccountStore.get().getMemberId());
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                CheckDefaultMeasureBean bean = new Gson().fromJson(responseString, CheckDefaultMeasureBean.class);
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.CHECK_DEFAULT_MEASURE_ACTION)
                        .bundle("check_default_measure_result_key", bean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String msg = failReason.isEmpty() ? "获取量体数据失败" : failReason;
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.CHECK_DEFAULT_MEASURE_ERR_ACTION)
                        .bundle("check_default_measure_error_reason", msg).build());
            }
        });
    }

    /**
     * 删除购物项(多个)
     */
    public void deleteShoppingCartItems(final List<ShopItemBean.ShoppingCartItemDetailBean> deleteList) {
        // Each item is flagged deleted before the request is sent, and the ids are joined with
        // commas (items 5 and 9 give "5,9").
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < deleteList.size(); i++) {
            deleteList.get(i).setDelete(true);
            ids.append(deleteList.get(i).getShoppingCartItemId());
            if (i != deleteList.size() - 1) {
                ids.append(",");
            }
        }
        // The joined ids replace the "shoppingCartItemId" placeholder in the URL path, so the
        // removal is addressed entirely by URL.
        String url = InterfaceConstants.SHOPPING_CART_REMOVE.replace("memberId", UserAccountStore.get().getMemberId())
                .replace("shoppingCartItemId", ids.toString());
        // DELETE with an empty body, since the URL already names the items.
        HttpClientManager.deleteRequest(url, "", new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.DELETE_SHOPPING_CART_ITEM_ACTION).
                        bundle("delete_shopping_cart_item_result_key", responseString).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                failReason = failReason.isEmpty() ? "操作失败，请重试！" : failReason;
                // Failure clears the flag on the same objects the caller passed in; on success
                // they stay flagged.
                for (int i = 0; i < deleteList.size(); i++) {
                    deleteList.get(i).setDelete(false);
                }
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.DELETE_SHOPPING_CART_ITEM_ERR_ACTION).
                        bundle("delete_shopping_cart_item_error_reason", failReason).build());
            }
        });
    }

    /**
     * 获取推荐商品列表
     */
    public void getRecommendList() {
        HttpClientManager.getRequest(InterfaceConstants.GET_RECOMMENDATION,
                new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String responseString, Headers headers) {
                        // The body must be a JSON object with a returnData field. A missing field
                        // and an unparsable body both dispatch the same error action with a fixed
                        // message, so any reason the server sends is not shown.
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            if (jsonObject.has("returnData")) {
                                // getString returns returnData's JSON text, which Gson parses
                                // again; the anonymous TypeToken keeps the RecommendBean element
                                // type that erasure would otherwise lose.
                                List<RecommendBean> returnDatas = new Gson().fromJson(jsonObject.getString("returnData"),
                                        new TypeToken<ArrayList<RecommendBean>>() {
                                        }.getType());
                                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_SHOPPING_CART_RECOMMEND_LIST_ACTION)
                                        .bundle("get_shopping_cart_recommend_list_result_key", returnDatas).build());
                            }else{
                                String msg = "获取推荐列表失败";
                                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_SHOPPING_CART_RECOMMEND_LIST_ERR_ACTION)
                                        .bundle("get_shopping_cart_recommend_list_error_reason", msg).build());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            String msg = "获取推荐列表失败";
                            dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_SHOPPING_CART_RECOMMEND_LIST_ERR_ACTION)
                                    .bundle("get_shopping_cart_recommend_list_error_reason", msg).build());
                        }
                    }

                    @Override
                    public void onFailure(Request request, String failReason) {
                        String msg = failReason.isEmpty() ? "获取推荐列表失败" : failReason;
                        dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_SHOPPING_CART_RECOMMEND_LIST_ERR_ACTION)
                                .bundle("get_shopping_cart_recommend_list_error_reason", msg).build());
                    }
                });
    }

    /**
     * 获取所有优惠策略
     */
    public void getAllPolicy() {
        // The policy URL is global and takes no member id, unlike the cart URLs.
        HttpClientManager.getRequest(InterfaceConstants.GET_SHOPPING_CART_POLICY, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                ShoppingCartPolicyBean shoppingCartPolicyBean = new Gson().fromJson(responseString, ShoppingCartPolicyBean.class);
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_SHOPPING_CART_POLICY_ACTION)
                        .bundle("get_shopping_cart_policy_result_key", shoppingCartPolicyBean).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                String msg = failReason.isEmpty() ? "获取优惠策略失败" : failReason;
                dispatcher.dispatch(ShoppingCartAction.type(ActionsConst.GET_SHOPPING_CART_POLICY_ERR_ACTION)
                        .bundle("get_shopping_cart_policy_error_reason", msg).build());
            }
        });
    }
}
