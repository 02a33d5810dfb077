/*
 * Handles the member's stored value: recharging a magic card, listing discount cards and red
 * packets usable for an order, reading the cash and gift card balance, and fetching convertible
 * red packets. Each public method sends one HTTP request and dispatches a PropertyAction from its
 * callback. The discount card and red packet calls share initDiscountCardRequestBean, which
 * flattens the order's PayInfoBean list into a per-brand JSON body with a computed price for each
 * goods. Most success paths check returnCode before dispatching. The card and red packet calls
 * compare it as the string "200", while the recharge and balance calls compare it as the int 200.
 */
package com.jalvevo.wanna.actions;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.bean.ConvertibleRedListBean;
import com.jalvevo.wanna.bean.DiscountCardRequestBean;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.OrderBrandGoodsBean;
import com.jalvevo.wanna.bean.PayInfoBean;
import com.jalvevo.wanna.bean.navigationDrawer.BaseBankBalanceBean;
import com.jalvevo.wanna.bean.navigationDrawer.DiscountCardBean;
import com.jalvevo.wanna.bean.navigationDrawer.RechargeMagicCardBean;
import com.jalvevo.wanna.bean.navigationDrawer.UsableCouponsBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyActionCreator {
    /**
     * All callbacks dispatch through this one dispatcher, taken when the instance is constructed.
     */
    final Dispatcher dispatcher = Dispatcher.get();

    private static PropertyActionCreator instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static PropertyActionCreator get() {
        if (instance == null) {
            instance = new PropertyActionCreator();
        }
        return instance;
    }

    /**
     * 充值魔法卡
     * @param cardNum
     * @param cardPwd
     * @param phone
     */
    public void rechargeMagicCard(String cardNum, String cardPwd, String phone) {
        // The card number, password and phone are sent as they are, under the server's key names.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("magicCardNo", cardNum);
            jsonObject.put("password",cardPwd);
            jsonObject.put("phoneNo",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(InterfaceConstants.RECHARGE_MAGIC_CARD, jsonObject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseData, Headers responseHeaders) {
                // The reply is read without a null check before returnCode is tested.
                RechargeMagicCardBean rechargeMagicCardBean = new Gson().fromJson(responseData, RechargeMagicCardBean.class);
                // Here returnCode is compared as an int. Any non-200 code reuses RECHARGE_MAGIC_CARD_ERROR_ACTION with
                // the server's message, the same action a transport failure sends.
                if(rechargeMagicCardBean.getReturnCode() == 200){
                    dispatcher.dispatch(PropertyAction.type(ActionsConst.RECHARGE_MAGIC_CARD_ACTION)
                            .bundle("recharge_magic_card_key", rechargeMagicCardBean)
                            .build());
                }else{
                    dispatcher.dispatch(PropertyAction.type(ActionsConst.RECHARGE_MAGIC_CARD_ERROR_ACTION)
                            .bundle("recharge_magic_card_error_key", rechargeMagicCardBean.getReturnMsg())
                            .build());
                }
            }

            @Override
            public void onFailure(Request request, String reason) {
                // The transport reason is forwarded unchanged, even when it is empty.
                dispatcher.dispatch(PropertyAction.type(ActionsConst.RECHARGE_MAGIC_CARD_ERROR_ACTION)
                        .bundle("recharge_magic_card_error_key", reason)
                        .build());

            }
        });

    }
    /**
     * 可用打折卡
     *
     */
    public void fetchDiscountCard(List<PayInfoBean> payInfoBeanList){
        // The URL has the form BASE_V2_URL + "orders/" + memberId + "/availableDiscountCards".
        String url = InterfaceConstants.BASE_V2_URL + "orders/" + UserAccountStore.get().getMemberId() + "/availableDiscountCards";
        LogUtil.e("打折卡"+"==========="+"=>"+url);
        HttpClientManager.postRequest(url, initDiscountCardRequestBean(payInfoBeanList), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                DiscountCardBean temp = new Gson().fromJson(responseString, DiscountCardBean.class);
                // A returnCode other than "200", or a null returnData, dispatches nothing, so no
                // error action follows either.
                if (temp.getReturnCode().equals("200")&&temp.getReturnData()!=null)
                    dispatcher.dispatch(PropertyAction.type(ActionsConst.FETCH_DISCOUNT_CARD_ACTION)
                            .bundle("fetch_discount_card_key", temp.getReturnData())
                            .build());
            }

            @Override
            public void onFailure(Request request, String reason) {
                dispatcher.dispatch(PropertyAction.type(ActionsConst.FETCH_DISCOUNT_CARD_ERROR_ACTION)
                        .bundle("fetch_discount_card_failed_reason", reason)
                        .build());
            }
        });
    }

    /**
     * 可用优惠券
     */
    public void fetchCoupons(List<PayInfoBean> payInfoBeanList){
        String url = InterfaceConstants.BASE_V2_URL + "orders/" + UserAccountStore.get().getMemberId() + "/availableRedpackets";
        LogUtil.e("红包"+"==========="+"=>"+url);
        // The body is built once here for the log, and built again on the next line for the
        // request, so the order list is walked twice.
        LogUtil.e("红包传入的bean为"+initDiscountCardRequestBean(payInfoBeanList));
        HttpClientManager.postRequest(url, initDiscountCardRequestBean(payInfoBeanList), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                UsableCouponsBean tempUsableCouponsBean = new Gson().fromJson(responseString, UsableCouponsBean.class);
                // The check is the same as for discount cards: a code other than "200", or missing
                // data, dispatches nothing.
                if (tempUsableCouponsBean.getReturnCode().equals("200")&&tempUsableCouponsBean
                        .getReturnData()!=null){
                    dispatcher.dispatch(PropertyAction.type(ActionsConst.FETCH_COUPONS_ACTION)
                            .bundle("fetch_coupons_key", tempUsableCouponsBean.getReturnData())
                            .build());
                }

            }

            @Override
            public void onFailure(Request request, String reason) {
                dispatcher.dispatch(PropertyAction.type(ActionsConst.FETCH_COUPONS_ERROR_ACTION)
                        .bundle("fetch_coupons_failed_reason", reason)
                        .build());
            }
        });
    }


    /**
     * 获取储值卡和礼品卡余额
     */
    public void fetchBalanceGiftCard(){
        // The "MEMBER_ID" placeholder in the BANK_BALANCE template is replaced with the current
        // member id before the GET.
        HttpClientManager.getRequest(InterfaceConstants.BANK_BALANCE.replace("MEMBER_ID", UserAccountStore.get().getMemberId()),
                new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String responseString, Headers responseHeaders) {
                        try {
                            // returnCode is read with org.json before the Gson parse. A missing or
                            // non-numeric code throws JSONException, which is caught below, and a
                            // non-200 code also dispatches nothing.
                            if(new JSONObject(responseString).getInt("returnCode") == 200){
                                BaseBankBalanceBean baseBankBalanceBean = new Gson().fromJson(responseString,BaseBankBalanceBean.class);
                                dispatcher.dispatch(PropertyAction.type(ActionsConst.FETCH_BALANCE_ACTION)
                                        .bundle("fetch_balance_key", baseBankBalanceBean.getReturnData())
                                        .build());
                                BigDecimal balanceBigDecimal = new BigDecimal(baseBankBalanceBean.getReturnData().getCashBalance());
                                BigDecimal giftBigDecimal = new BigDecimal(baseBankBalanceBean.getReturnData().getGiftCardValue());
                            }

                        } catch (JSONException e) {
                            // A parse failure is only logged, and no error action is dispatched.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Request request, String reason) {
                dispatcher.dispatch(PropertyAction.type(ActionsConst.FETCH_BALANCE_ERROR_ACTION)
                        .bundle("fetch_balance_failed_reason", reason)
                        .build());

            }
        });
    }

    /**
     * 可转换可用优惠券
     * @param convertibleRedStr
     */
    public void getConvertibleRedList(String convertibleRedStr){
        LogUtil.e("dev================="+"=>"+convertibleRedStr);
        // The argument is used as the complete request URL.
        HttpClientManager.getRequest(convertibleRedStr, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.e("红包"+responseString);
                ConvertibleRedListBean convertibleRedListBean = new Gson().fromJson(responseString,
                        ConvertibleRedListBean.class);
                // No returnCode check is made here, so the parsed bean is dispatched for any
                // reply.
                dispatcher.dispatch(PropertyAction.type(ActionsConst.GET_RED_LIST_ACTION)
                        .bundle("get_red_list_key", convertibleRedListBean)
                        .build());
            }

            @Override
            public void onFailure(Request request, String reason) {
                dispatcher.dispatch(PropertyAction.type(ActionsConst.GET_RED_LIST_ERROR_ACTION)
                        .bundle("get_red_list_reason", reason)
                        .build());
            }
        });
    }

    /**
     * 组装请求打折卡或者优惠劵的参数
     */
    private String initDiscountCardRequestBean(List<PayInfoBean> payInfoBeanList) {
        // Returns the JSON text shared by the discount card and red packet requests. Each
        // PayInfoBean becomes one BrandGoods entry, carrying that store's total and a goods list
        // covering all its brand entries.
        DiscountCardRequestBean discountCardRequestBean = new DiscountCardRequestBean();
        List<DiscountCardRequestBean.BrandGoods> brandGoodsList = new ArrayList<>();
        discountCardRequestBean.setBrandGoods(brandGoodsList);
        // An empty payInfoBeanList yields a body whose brandGoods list is empty.
        for (int i = 0; i < payInfoBeanList.size(); i++) {
            DiscountCardRequestBean.BrandGoods brandGoods = new DiscountCardRequestBean.BrandGoods();

            // The brand id comes from the first goods of the first brand entry, so each store
            // needs at least one brand entry with at least one goods.
            brandGoods.setBrandId(payInfoBeanList.get(i).getBrandList().get(0).getGoods().get(0).getBrandId());
            // The total is the store's total price as given, not a sum of the goods prices
            // computed below.
            brandGoods.setTotalPrice(payInfoBeanList.get(i).getStoreTotalPrice());
            List<DiscountCardRequestBean.Goods> goodsList = new ArrayList<>();
            brandGoods.setGoods(goodsList);
            // Goods from every brand entry of the store go into the same goodsList, under the one
            // brandId set above.
            for (int j = 0; j < payInfoBeanList.get(i).getBrandList().size(); j++) {
                for (int k = 0; k < payInfoBeanList.get(i).getBrandList().get(j).getGoods().size(); k++) {
                    DiscountCardRequestBean.Goods goods = new DiscountCardRequestBean.Goods();
                    goods.setActivityId(payInfoBeanList.get(i).getBrandList().get(j).getGoods().get(k).getSalesPromotionId());
                    // The category is always read from customization, so every goods needs a
                    // non-null customization.
                    goods.setCategoryId(payInfoBeanList.get(i).getBrandList().get(j).getGoods().get(k).getCustomization().getCategoryId());
                    //个性化定制的材料id如果存在则使用，若个性化定制材料
                    // 为null则使用定制信息中的材料
                    if (payInfoBeanList.get(i).getBrandList().get(j).getGoods().get(k)
                            .getPersonalise() != null && payInfoBeanList.get(i).getBrandList().get(j)
                            .getGoods().get(k).getPersonalise().getMaterial() != null &&
                            !TextUtils.isEmpty(payInfoBeanList.get(i).getBrandList().get(j)
                                    .getGoods().get(k).getPersonalise().getMaterial().getMaterialId())) {
                        // A non-empty personalised material id takes precedence over the
                        // customization material.
                        goods.setMaterialId(payInfoBeanList.get(i).getBrandList().get(j).getGoods().get(k).getPersonalise().getMaterial().getMaterialId());
                    } else {
                        goods.setMaterialId(payInfoBeanList.get(i).getBrandList().get(j)
                                .getGoods().get(k).getCustomization().getMaterial().getMaterialId());
                    }
                    goods.setGoodsId(payInfoBeanList.get(i).getBrandList().get(j).getGoods().get(k).getGoodsId());
                    // The suit branch is taken only when the brand entry has a suit with a
                    // non-empty suit id. Its pricing then depends on the goods position k.
                    if (payInfoBeanList.get(i).getBrandList().get(j).getSuit() != null && !TextUtils.isEmpty(payInfoBeanList.get(i).getBrandList().get(j).getSuit().getSuitId())) {
                        // 套装价格按 2/3 与 1/3 分摊到前两件商品
                        if (k == 0) {
                            // For example, a suitPrice of 100 with suitCount 1 gives 200/3 = 66.67
                            // for k = 0 and 100/3 = 33.33 for k = 1, both rounded HALF_DOWN to two
                            // places, for a total of 100.00.
                            BigDecimal count = new BigDecimal(payInfoBeanList.get(i).getBrandList()
                                    .get(j).getSuit().getSuitCount());
                            goods.setGoodsPrice(((payInfoBeanList.get(i).getBrandList().get(j)
                                    .getSuit().getSuitPrice()).multiply(count)).multiply(new BigDecimal(2)).divide(new BigDecimal(3),2,BigDecimal.ROUND_HALF_DOWN).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                        } else if (k == 1) {
                            BigDecimal count = new BigDecimal(payInfoBeanList.get(i).getBrandList()
                                    .get(j).getSuit().getSuitCount());
                            goods.setGoodsPrice(((payInfoBeanList.get(i).getBrandList().get(j)
                                    .getSuit().getSuitPrice()).multiply(count)).divide(new BigDecimal(3),2,BigDecimal.ROUND_HALF_DOWN).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                        }
                        // Goods after the second in a suit are still added, but with no goods
                        // price set.
                        goodsList.add(goods);
                    } else {
                        // Each goods is priced with its own quantity. For example, price 50 with
                        // a count of 2 gives 100.
                        BigDecimal count = new BigDecimal(payInfoBeanList.get(i).getBrandList()
                                .get(j).getGoods().get(k).getCount());
                        goods.setGoodsPrice(payInfoBeanList.get(i).getBrandList().get(j).getGoods().get(k).getPrice().multiply(count));
                        goodsList.add(goods);
                    }
                }

            }
            brandGoodsList.add(brandGoods);
        }
        // The request bean is serialized with Gson, and the resulting text is posted as the body.
        return new Gson().toJson(discountCardRequestBean);
    }

}
