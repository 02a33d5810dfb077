/*
 * Turns user actions on the micro-customization screen into network calls and dispatcher events:
 * it loads product detail, builds cart and order bodies from MicroCustomizationStore state, posts
 * them, builds a share link resolved to a short URL, and toggles a collection. Results reach the
 * rest of the app only as MicroCustomizationAction events whose bundle keys the store reads.
 * packageData, getShortUrl and addToCollection read the product detail and selections kept in
 * MicroCustomizationStore, so a successful getGoodsDetail must come before them. A lazily created
 * shared instance from get() holds the single dispatcher used for every event.
 */
package com.jalvevo.wanna.actions;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.alipay.Base64;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.MaterialBean;
import com.jalvevo.wanna.bean.ShopItemBean;
import com.jalvevo.wanna.bean.SizeBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductDetailBaseBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductDetailBean;
import com.jalvevo.wanna.bean.beautyClothing.ShareInfoBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MicroCustomizationCreator {

    /**
     * Holds the fully qualified class name and is used as a prefix in log lines.
     */
    private final String                TAG = this.getClass().getName();
    /**
     * Created on the first call to get() and reused afterwards; the short-URL worker thread also
     * reaches the dispatcher through get().
     */
    private static MicroCustomizationCreator instance;
    /**
     * Every result, success or failure, leaves this class through this dispatcher.
     */
    final Dispatcher              dispatcher;

    /**
     * 构造函数
     *
     * @param dispatcher 事件分发器
     */
    public MicroCustomizationCreator(Dispatcher dispatcher) {
        // Building an instance directly bypasses the shared one, so its events go to whatever
        // dispatcher is passed in.
        this.dispatcher = dispatcher;
    }

    /**
     * 获取Creator实例
     *
     * @return MicroCustomizationCreator
     */
    public static MicroCustomizationCreator get() {
        // The check and the creation are not locked, so the first call decides which dispatcher
        // the shared instance uses.
        if (instance == null) {
            instance = new MicroCustomizationCreator(Dispatcher.get());
        }
        return instance;
    }

    /**
     * 获取商品详情
     */
    public void getGoodsDetail(final String goodsId, final String suitFlag, String materialCode, String memberId){
        //获取初始化布料详情
        MicroCustomizationStore.get().initDefaultMaterial(materialCode);

        // With a null id or flag no request is made and no event is dispatched, though the default
        // material has already been initialized above.
        if (goodsId != null && suitFlag != null){
            //组件和模版资源未加载完成，重新加载
            if(CustomizationStore.get().getCustomizationAllResource() == null){
                // When resources are not yet loaded, this call only starts their download and
                // fetches no detail, so no detail event follows from it.
                CustomizationCreator.get().downLoadCustomizationAllResource();
            }else {
                // Stored before the request because getShortUrl later reads this flag back from
                // the store.
                MicroCustomizationStore.get().setmSuitFlag(suitFlag);
                String url;
                // An empty or null memberId selects the public endpoint. For example, goodsId
                // "123" and suitFlag "1" replace every occurrence of the literal tokens "goodsId"
                // and "goodsType" in the template.
                if (TextUtils.isEmpty(memberId)){
                    url = InterfaceConstants.MICRO_PRODUCT_DETAIL.replace("goodsId", goodsId).replace("goodsType", suitFlag);
                }else {
                    url = InterfaceConstants.MICRO_PRODUCT_DETAIL_PRIVATE.replace("memberId" , memberId).replace("goodsId", goodsId).replace("goodsType",suitFlag);
                }
                Log.e("微定制Url",url);
                LogUtil.v("MicroCustomizationCreator url is " + url);
                HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String responseString, Headers headers) {
                        LogUtil.e("jiexi" + responseString);
                        // The whole reply body is mapped onto ProductDetailBaseBean, and Gson
                        // leaves fields absent from the reply at their defaults.
                        ProductDetailBaseBean data = new Gson().fromJson(responseString, ProductDetailBaseBean.class);
                        // Success and failure share GET_MICRO_GOODS_DETAIL_ACTION and differ only in the bundle
                        // key, so the store must check which key is present.
                        dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_MICRO_GOODS_DETAIL_ACTION)
                                .bundle("get_micro_goods_detail_key", data).build());

                    }

                    @Override
                    public void onFailure(Request request, String failReason) {
                        // The failure text is passed on unchanged under the error key.
                        dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_MICRO_GOODS_DETAIL_ACTION)
                                .bundle("get_micro_goods_detail_error_key", failReason).build());
                    }
                });
            }
        }
    }
    /**
     * 切换布料
     * @param fabricIndex
     */
    public void changeFabric(int fabricIndex){
        // Only the index is sent, and the store resolves it against the fabric list it holds.
        dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.MICRO_CUSTOMIZATION_CHANGE_FABRIC_ACTION)
                .bundle("micro_customization_change_fabric_index_key",fabricIndex).build());
    }

    /**
     * 切换颜色
     * @param colorIndex
     */
    public void changeColor(int colorIndex){
        // Like changeFabric, the index is interpreted by the store against its own color list.
        dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.MICRO_CUSTOMIZATION_CHANGE_COLOR_ACTION)
                .bundle("micro_customization_change_color_index_key",colorIndex).build());
    }

    /**
     * 保存微定制组件的配置
     */
    public void saveComponentCustomize(){
        // Carries no payload; the store works from the component choices it already holds.
        dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.SAVE_COMPONENT_TO_MICRO_CUSTOMIZATION).build());
    }
    /**
     * 获取  加入购物车跟立即购买的时候的post数据
     */
    public String packageData(){
        // Builds the JSON body shared by add-to-cart and commit-order. It mutates the store's own
        // GoodsBean objects and suit info in place, so repeated calls rewrite the same objects.
        String json;
        // Entries are paired by position, so the detail list must have at least as many entries as
        // goodsList or get(i) throws.
        List<ProductDetailBean> goodsInfoList = MicroCustomizationStore.get().getmProductDetailInfo().getReturnData().getGoodsList();
        List<GoodsBean> goodsList = MicroCustomizationStore.get().getmGoodsList();
        for (int i = 0; i < goodsList.size(); i++) {
            CustomizationBean cusInfo = new CustomizationBean();
            cusInfo.setCategoryId(goodsInfoList.get(i).getCategoryId());
            cusInfo.setCategoryName(goodsInfoList.get(i).getCategoryName());
            cusInfo.setDesign(goodsInfoList.get(i).getDesign());
            cusInfo.setKind(goodsInfoList.get(i).getKind());

            // A chosen fabric takes priority over a color; when neither is set, the goods entry
            // gets no material at all.
            if (MicroCustomizationStore.get().getmCurMaterial() != null) {
                MaterialBean materialInfo = new MaterialBean();
                materialInfo.setMaterialId(MicroCustomizationStore.get().getmCurMaterial().getUid());
                materialInfo.setMaterialName(MicroCustomizationStore.get().getmCurMaterial().getMaterialName());
                materialInfo.setMaterialCode(MicroCustomizationStore.get().getmCurMaterial().getManufactoryCode());
                cusInfo.setMaterial(materialInfo);
            }else if (MicroCustomizationStore.get().getmCurColor() != null){
                MaterialBean materialInfo = new MaterialBean();
                materialInfo.setMaterialId("");
                materialInfo.setMaterialName(MicroCustomizationStore.get().getmCurColor().getColorName());
                materialInfo.setMaterialCode("");
                cusInfo.setMaterial(materialInfo);
            }
            // Position 0 gets the main customization and position 1 gets the pants customization
            // only when one exists, otherwise its positions stay unset. Any later position gets an
            // empty map; for example, the third goods entry of a three-piece suit.
            if (i == 0){
                cusInfo.setPositions(MicroCustomizationStore.get().getmCurCustomization());
            }else if (i==1){
                if (MicroCustomizationStore.get().getmPantsCustomization() != null){
                    cusInfo.setPositions(MicroCustomizationStore.get().getmPantsCustomization());
                }
            }
            else {
                cusInfo.setPositions(new HashMap<String , CustomizationInputDetail>());
            }
            // Rewritten on each pass, so the suit count ends up as the last entry's count; counts
            // 1 then 2 give a suit count of 2.
            MicroCustomizationStore.get().getmSuitInfo().setSuitCount(goodsList.get(i).getCount());
            goodsList.get(i).setCustomization(cusInfo);
            // Goods without a chosen size get a default SizeBean with a fixed size label, an empty
            // body shape and size type 4.
            if (goodsList.get(i).getSize() == null){
                SizeBean sizeBean = new SizeBean();
                sizeBean.setSize("均码");
                sizeBean.setBodyShape("");
                sizeBean.setSizeType(4);
                goodsList.get(i).setSize(sizeBean);
            }
            // The purchase limit is copied from the detail entry at the same position.
            goodsList.get(i).setLimit(goodsInfoList.get(i).getPurchaseQuantityLimit());
        }
        ShopItemBean.ShoppingCartItemDetailBean bean= new ShopItemBean.ShoppingCartItemDetailBean();
        bean.setGoods(goodsList);
        bean.setSuit(MicroCustomizationStore.get().getmSuitInfo());
        // Every body carries isValid 0 and the literal item id "string".
        bean.setIsValid(0);
        bean.setShoppingCartItemId("string");
        // Gson serializes the whole cart-item bean, including the goods list mutated above.
        json = new Gson().toJson(bean);
        return json;
    }

    /**
     * 添加到购物车
     */
    public  void AddShoppingCart(String memberId){
        // The body reflects the store's selections at the moment of this call.
        String json = packageData();
        // String.replace throws NullPointerException for a null replacement, so memberId must not
        // be null.
        String url = InterfaceConstants.SHOPPING_CART_ADD.replace("memberId", memberId);
        LogUtil.v(TAG + " url is " + url);

        HttpClientManager.postRequest(url, json , new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // A reply without returnCode dispatches nothing, and neither does a non-200
                    // reply without returnMsg.
                    if (jsonObject.has("returnCode")){
                        String returnCode = jsonObject.getString("returnCode");
                        // Android's org.json getString coerces a numeric 200 to the string "200",
                        // so both forms count as success.
                        if ("200".equals(returnCode)){
                            dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.ADD_MICRO_GOODS_TO_CART_SUCCESS_ACTION).build());
                        }
                        else {
                            if (jsonObject.has("returnMsg")){
                                String failReason = jsonObject.getString("returnMsg");
                                dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.ADD_MICRO_GOODS_TO_CART_FAIL_ACTION).bundle("micro_goods_add_to_cart_fail_reason_key",failReason).build());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable body is reported as a failure with no reason key.
                    dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.ADD_MICRO_GOODS_TO_CART_FAIL_ACTION).build());
                }

            }

            @Override
            public void onFailure(Request request, String failReason) {
                // An empty or null reason sends a failure with no bundle, so the store must handle
                // the key being absent.
                if (CommonMethodUtils.isEmpty(failReason)){
                    dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.ADD_MICRO_GOODS_TO_CART_FAIL_ACTION).build());
                }else {
                    dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.ADD_MICRO_GOODS_TO_CART_FAIL_ACTION).bundle("micro_goods_add_to_cart_fail_reason_key",failReason).build());
                }
            }
        });
    }

    /**
     * An empty activityId posts the packaged store data; any other value, null included, is posted
     * as the body itself, because "".equals(null) is false.
     */
    public void commitOrder(String memberId, String activityId){
        String json;
        if ("".equals(activityId)){
            json = packageData();
        }else{
            json = activityId;
        }
        LogUtil.e("点击购买传入的json为"+json);
        String url = InterfaceConstants.NEW_COMMIT_ORDER.replace("memberId" , memberId);
        LogUtil.v(TAG + " url is " + url);
        LogUtil.json(json);
        // Called before the request is sent, independent of how the request turns out.
        ZhuGeIOAdapterUtil.markOrder();
        HttpClientManager.postRequest(url, json , new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // getString throws when "returnCode" or "returnData" is missing; that lands in
                    // the catch and dispatches the failure type MICRO_GOODS_COMMIT_ORDER_FAIL_ACTION.
                    if ("200".equals(jsonObject.getString("returnCode"))){
                        //成功
                        String orderId = jsonObject.getString("returnData");
                        // The order id is read from returnData as a string and handed to the
                        // store.
                        dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.MICRO_GOODS_COMMIT_ORDER_SUCCESS_ACTION).bundle("micro_goods_commit_order_id_key",orderId).build());
                    }else {
                        if (jsonObject.has("returnMsg")){
                            String failReason = jsonObject.getString("returnMsg");
                            dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.MICRO_GOODS_COMMIT_ORDER_FAIL_ACTION).bundle("micro_goods_commit_order_fail_reason_key",failReason).build());
                        }else {
                            // A non-200 reply without returnMsg still produces a failure event,
                            // unlike the cart path.
                            dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.MICRO_GOODS_COMMIT_ORDER_FAIL_ACTION).build());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.MICRO_GOODS_COMMIT_ORDER_FAIL_ACTION).build());
                }

            }

            @Override
            public void onFailure(Request request, String failReason) {
                if (CommonMethodUtils.isEmpty(failReason)){
                    dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.MICRO_GOODS_COMMIT_ORDER_FAIL_ACTION).build());
                }else {
                    dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.MICRO_GOODS_COMMIT_ORDER_FAIL_ACTION).bundle("micro_goods_commit_order_fail_reason_key",failReason).build());
                }
                // Logged after the failure event has been dispatched.
                LogUtil.v("Commit order fail reason is " + failReason);
            }
        });
    }

    //获取短连接
    public void getShortUrl(){
        ShareInfoBean bean = new ShareInfoBean();
        bean.setCategoryId((MicroCustomizationStore.get().getmProductDetailInfo().getReturnData().getGoodsList()).get(0).getCategoryId());
        bean.setDesignCode((MicroCustomizationStore.get().getmProductDetailInfo().getReturnData().getGoodsList()).get(0).getDesign());
        bean.setShirtKind((MicroCustomizationStore.get().getmProductDetailInfo().getReturnData().getGoodsList()).get(0).getKind());
        bean.setGoodsId(MicroCustomizationStore.get().getmProductDetailInfo().getReturnData().getGoodsId());
        bean.setSuitFlag(MicroCustomizationStore.get().getmSuitFlag());
        // Only goods without a color add the material code and component codes, and this branch
        // needs a current material and customization in the store.
        if ((MicroCustomizationStore.get().getmProductDetailInfo().getReturnData().getGoodsList()).get(0).getColor() == null){
            bean.setMaterialCode(MicroCustomizationStore.get().getmCurMaterial().getManufactoryCode());
            HashMap<String ,String > componentInfo = new HashMap<>();
            HashMap<String, CustomizationInputDetail> map = MicroCustomizationStore.get().getmCurCustomization();
            // Copies each component key to the code of its selected detail; for example, key
            // "collar" with code "C01" becomes "collar":"C01".
            Iterator iter = map.entrySet().iterator();
            while(iter.hasNext()){
                Map.Entry<String,CustomizationInputDetail> tmp = (Map.Entry<String,CustomizationInputDetail>)iter.next();
                componentInfo.put(tmp.getKey(),tmp.getValue().getCode());
            }
            bean.setComponentInfo(componentInfo);
        }
        String customizationInfo = new Gson().toJson(bean).toString();
        LogUtil.v("customizationInfo " + customizationInfo);
        try {
            // Base64 output can contain '+', '/' and '=', which URLEncoder turns into %2B, %2F and
            // %3D so they survive as one query parameter. Java guarantees UTF-8 support, so the
            // catch is not reached in practice.
            customizationInfo = Base64.encode(customizationInfo.getBytes("UTF-8"));
            customizationInfo = URLEncoder.encode(customizationInfo,"UTF-8");
            LogUtil.v("Encode " + customizationInfo);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The encoded parameter is put on the share page link, which is then appended unencoded to
        // the shortener base URL.
        String url_log = "http://share.example/web?param="+customizationInfo;
        String url = InterfaceConstants.GET_SINA_SHORT_URL_BASE + url_log;
        LogUtil.v("url " + url);

        // HttpURLConnection blocks, so the request runs on a new thread, and the events are
        // dispatched from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray jsonArray;
                    URL url1 = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                    conn.setRequestMethod("GET");
                    // Only a five-second connect timeout is set; reads use the connection's
                    // default timeout.
                    conn.setConnectTimeout(5000);
                    conn.setDoInput(true);
                    conn.setRequestProperty("Content-type","application/json");
                    conn.connect();
                    // Any status other than 200 dispatches GET_SHORT_URL_FAIL_ACTION without reading the body.
                    if (conn.getResponseCode() == 200){
                        BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = rd.readLine()) != null) {
                            sb.append(line);
                        }
                        String data = sb.toString();
                        LogUtil.v(sb.toString());

                        //处理json
                        String str = data.split(",")[0];
                        str = str + "}]";
                        jsonArray = new JSONArray(str);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String shortUrl = "";
                        // When the field is absent, shortUrl stays empty and success is still
                        // dispatched.
                        if (jsonObject.has("url_short")){
                            shortUrl = jsonObject.getString("url_short");
                            LogUtil.v(jsonObject.getString("url_short"));
                        }
                        rd.close();
                        get().dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_SHORT_URL_SUCCESS_ACTION).bundle("get_short_url_key",shortUrl).build());
                        // Returning here skips the failure dispatch that follows for non-200
                        // statuses.
                        return;//成功
                    }
                    get().dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_SHORT_URL_FAIL_ACTION).build());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    get().dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_SHORT_URL_FAIL_ACTION).build());
                } catch (IOException e) {
                    e.printStackTrace();
                    get().dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_SHORT_URL_FAIL_ACTION).build());
                } catch (JSONException e) {
                    e.printStackTrace();
                    get().dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_SHORT_URL_FAIL_ACTION).build());
                }
            }
        }).start();

    }

    /**
     * 添加到收藏
     * @param suitFlag 1 套装
     */
    public void addToCollection(String suitFlag) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("memberId", UserAccountStore.get().getMemberId());
            if ("1".equals(suitFlag)) {
                jsonObject.put("suitId", MicroCustomizationStore.get().getmProductDetailInfo().getReturnData().getGoodsId());
            } else {
                jsonObject.put("goodsId", (MicroCustomizationStore.get().getmProductDetailInfo().getReturnData().getGoodsList()).get(0).getGoodsUid());
            }
            // The flag is true exactly when memberGoodsCollect is neither "true" nor "1". It is
            // the opposite of the current collected state, so the same call switches that state.
            jsonObject.put("flag", !"true".equals(MicroCustomizationStore.get().getmProductDetailInfo().getReturnData().getMemberGoodsCollect())
                    && !"1".equals(MicroCustomizationStore.get().getmProductDetailInfo().getReturnData().getMemberGoodsCollect()));
        } catch (JSONException e) {
            // On a JSONException the partly filled object is still posted below.
            e.printStackTrace();
        }
        // The endpoint is fixed, and the member and goods identifiers travel only in the JSON
        // body.
        HttpClientManager.postRequest(InterfaceConstants.MEMBERS_GOODS_COLLECT, jsonObject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                // The raw reply goes to the store unparsed under "response"; failures use
                // ADD_TO_COLLECTION_FAILED with the same key.
                dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.ADD_TO_COLLECTION)
                        .bundle("response", responseString).build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.d("添加收藏失败" + failReason);
                dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.ADD_TO_COLLECTION_FAILED)
                        .bundle("response", failReason).build());
            }

        });
    }
}
