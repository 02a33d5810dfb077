/*
 * Acts as the action creator for the clothing customization screens: each public method either
 * packs its arguments into a CustomizationAction under a fixed ActionsConst type and bundle keys
 * and hands it to the Dispatcher, or runs an HTTP call through HttpClientManager and dispatches a
 * success or fail action from the callback. Stores react to these actions, and a few methods also
 * write to CustomizationStore before a request (getCreateItemList) or read from it (the index
 * overload of getMaterialPrice). Coordination helpers keep collaboration state in shared
 * preferences under "discussion_id" and "UNFINISH" and open the chat screens. Image helpers fetch
 * a Qiniu upload token, ask whether a file key already exists and upload a PNG, and a static
 * helper crops a bitmap to a circle.
 */
package com.jalvevo.wanna.actions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.chat.ChatActivity;
import com.jalvevo.wanna.activity.chat.ChatListActivity;
import com.jalvevo.wanna.activity.chat.DeFriendListActivity;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;
import com.jalvevo.wanna.bean.creationClothing.CooperationInfoBean;
import com.jalvevo.wanna.bean.creationClothing.CreateDesignBean;
import com.jalvevo.wanna.bean.creationClothing.CreateInfo;
import com.jalvevo.wanna.bean.creationClothing.CreateItems;
import com.jalvevo.wanna.bean.creationClothing.CustomItems;
import com.jalvevo.wanna.bean.creationClothing.CustomizationAllResource;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.bean.creationClothing.InnerMaterialsBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceBriefInfoBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceStyle;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import io.rong.imlib.model.Conversation;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创造
 */
public class CustomizationCreator {

    private final String TAG = getClass().getName();
    /**
     * Lazily created by get(); there is no locking around the null check, so the first call is
     * expected to come from one thread.
     */
    private static CustomizationCreator instance;

    /**
     * Captured once in the constructor; several methods call Dispatcher.get() again instead of
     * using this field.
     */
    final Dispatcher dispatcher;

    /**
     * Package-private, so code outside this package obtains the instance through get().
     */
    CustomizationCreator() {
        dispatcher = Dispatcher.get();
    }

    /**
     * Returns the same instance on every call after the first, creating it when the field is still
     * null.
     */
    public static CustomizationCreator get() {
        if (instance == null) {
            instance = new CustomizationCreator();
        }
        return instance;
    }

    /**
     * 加载一个新的Item
     *
     * @param categoryId
     * @param designCode
     * @param shirtKind
     * @param materialId
     * @param brandId
     * @param innerMaterialCode
     * @param innerMaterialType
     * @param depthCustomization
     */
    public void initCustomizationBaseData(String categoryId, String designCode, String shirtKind, String materialId, String brandId, String innerMaterialCode, int innerMaterialType, Map<String, CustomizationInputDetail> depthCustomization) {
        // The store reads these values back by key, so a key renamed here has to be renamed in the
        // store too; "material_id_key" and "inner_material_type_key" are reused by other actions
        // in this class with the same value types.
        dispatcher.dispatch(CustomizationAction.type(ActionsConst.INIT_CUSTOMIZATION_BASE_DATA)
                .bundle("category_id_key", categoryId)
                .bundle("design_code_key", designCode)
                .bundle("shirt_kind_key", shirtKind)
                .bundle("material_id_key", materialId)
                .bundle("brand_id_key", brandId)
                .bundle("inner_material_code_key", innerMaterialCode)
                .bundle("inner_material_type_key", innerMaterialType)
                .bundle("depth_customization_key", depthCustomization)
                        .build());

    }

    /**
     * 保存定制的数据
     *
     * @param itemDetail
     * @param designBean
     * @param defaultCheckedMaterialId
     */
    public void saveDesignRelatedInfo(CreateItems itemDetail, CreateDesignBean designBean, String defaultCheckedMaterialId) {
        // Reuses "material_id_key", which queryMaterialWithId also uses, so the store tells the
        // two apart by action type and not by key.
        dispatcher.dispatch(CustomizationAction.type(ActionsConst.SAVE_DESIGN_RELATED_INFO_ACTION)
                .bundle("create_item_detail_key", itemDetail)
                .bundle("design_bean_key", designBean)
                .bundle("material_id_key", defaultCheckedMaterialId)
                        .build());
    }

    /**
     * 通过Id寻找Material
     *
     * @param targetMaterialId
     */
    public void queryMaterialWithId(String targetMaterialId) {
        // Only the id travels in the action; the lookup itself happens wherever
        // GET_MATERIAL_WITH_MATERIAL_ID_ACTON is handled.
        dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_MATERIAL_WITH_MATERIAL_ID_ACTON)
                .bundle("material_id_key", targetMaterialId)
                        .build());
    }

    /**
     * 查询Material的类型
     */
    public void queryMaterialStyleList() {
        // Carries no bundle data, so the handler can only work from state it already holds.
        dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_MATERIAL_STYLE_LIST_ACTION)
                        .build());
    }

    /**
     * 查询默认的面料样式
     */
    public void queryDefaultMaterialStyle() {
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.GET_DEFAULT_MATERIAL_STYLE_ACTION)
                        .build());
    }

    /**
     * 根据选择的面料，查询出对应的面料图片的URL
     *
     * @param materialBean
     */
    public void queryPicUrlForSelectMaterial(SurfaceMaterialBean materialBean) {

    }

    /**
     * 更换面料样子
     *
     * @param materialBean
     * @param materialDetailBean
     */
    public void changeMaterial(SurfaceMaterialBean materialBean, SurfaceBriefInfoBean materialDetailBean) {
        // Both the chosen material and its brief info bean travel together, so a handler can read
        // either without a second lookup.
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.CHANGE_MATERIAL_ACTION)
                .bundle("selected_material_key", materialBean)
                .bundle("selected_material_extra_info_key", materialDetailBean)
                        .build());
    }

    /**
     * 获取定位
     *
     * @param productOneSide 一边的产品
     */
    public void queryCustomizationPositions(String productOneSide) {
        // The same key "depth_customization_product_side_key" carries a String here but an int in
        // queryPicUrlForDepthCustomization, so each handler has to read it with the type its
        // action uses.
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.GET_DEPTH_CUSTOMIZATION_POINTS)
                .bundle("depth_customization_product_side_key", productOneSide)
                        .build());
    }


    /**
     * 查询默认的深度定制
     */
    public void queryDefaultDepthCustomization() {
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.GET_DEFAULT_DEPTH_CUSTOMIZATION)
                        .build());
    }


    /**
     * 获取自定义的构建
     *
     * @param positionId
     */
    public void queryCustomizationComponents(String positionId) {
        // The position id key is shared with changeCustomizationComponent, where it names the
        // position whose component is being replaced.
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.GET_CUSTOMIZATION_COMPONENTS)
                .bundle("customization_position_id_key", positionId)
                        .build());
    }

    /**
     * 更换构建细节
     *
     * @param positionId
     * @param componentDetailBean
     */
    public void changeCustomizationComponent(String positionId, CustomItems componentDetailBean) {
        // Pairs the position id with the chosen CustomItems so the handler knows which slot the
        // new component belongs to.
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.CHANGE_CUSTOMIZATION_COMPONENT_ACTION)
                .bundle("customization_position_id_key", positionId)
                .bundle("customization_component_detail_key", componentDetailBean)
                        .build());
    }

    /**
     * 解析出未完成工作的ActionStore
     *
     * @param workInfoBeanPre 未完成工作（Bean）解析操作
     */
    public void parseUnfinishedWork(UnfinishedWorkInfoBean workInfoBeanPre) {
        // Both parse methods that take older beans share PARSE_UNFINISHED_WORK_ACTION and differ only by their bundle
        // key, so the store has to check which key is present.
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.PARSE_UNFINISHED_WORK_ACTION)
                .bundle("unfinished_work_info_bean_key", workInfoBeanPre)
                        .build());
    }
    /**
     * 解析出未完成工作的ActionStore
     *
     * @param cooperationInfoBean 一起协作信息（老信息）解析操作
     */
    public void parseCooperationInfoAction(CooperationInfoBean cooperationInfoBean) {
        // Sends the older CooperationInfoBean under PARSE_UNFINISHED_WORK_ACTION, not under
        // PARSE_COOPERATION_INFO_ACTION used by the CustomizationBean overload.
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.PARSE_UNFINISHED_WORK_ACTION)
                .bundle("cooperation_info_bean_key", cooperationInfoBean)
                        .build());
    }

    /**
     * 解析出未完成工作的ActionStore
     *
     * @param cooperationInfoBean 一起协作信息（统一）解析操作
     */
    public void parseCooperationInfoAction(CustomizationBean cooperationInfoBean) {
        // The unified bean uses PARSE_COOPERATION_INFO_ACTION but the same bundle key as the older CooperationInfoBean
        // variant.
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.PARSE_COOPERATION_INFO_ACTION)
                .bundle("cooperation_info_bean_key", cooperationInfoBean)
                        .build());

    }


    /**
     * 查询功能界面，技术上的冲突详细
     */
    public void queryCustomizationConflictDetail() {

        // Loads the technical conflict table and dispatches it as a list with one single-entry map
        // per conflicting key.
        HttpClientManager.getRequest(InterfaceConstants.GET_TECHNICAL_CONFICT_DETAILS, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers responseHeaders) {
                LogUtil.d("conficat--=" + response);

                try {
                    JSONObject responseJson = new JSONObject(response);
                    // Starts at 0 so that a response without "returnCode" falls through the 200
                    // check below.
                    int returnCode = 0;

                    if (responseJson.has("returnCode")) {
                        returnCode = responseJson.getInt("returnCode");
                    }
                    // When returnCode is not 200 or "returnData" is absent, neither the success
                    // nor the fail action is dispatched, so listeners can wait with no answer.
                    if (returnCode == 200 && responseJson.has("returnData")) {

                        JSONObject returnData = responseJson.getJSONObject("returnData");
                        List<Map<String, List<String>>> conflictList = new ArrayList<>();

                        // Key order follows the JSONObject key iterator, which does not promise
                        // the server's order.
                        Iterator<String> keyIterator = returnData.keys();
                        while (keyIterator.hasNext()) {
                            // A fresh map and list per key; for returnData
                            // {"a":["x","y"],"b":["z"]} the result is [{a=[x,y]}, {b=[z]}].
                            Map<String, List<String>> map = new HashMap<>();
                            List<String> mListDetail = new ArrayList<>();

                            String key = keyIterator.next();
                            // Throws JSONException when a value is not an array, which sends the
                            // fail action and drops the keys already read.
                            JSONArray detailArray = returnData.getJSONArray(key);
                            for (int index = 0; index < detailArray.length(); index++) {
                                // toString turns each element into text, so nested objects or
                                // numbers arrive as their JSON text.
                                mListDetail.add(detailArray.get(index).toString());
                            }
                            map.put(key, mListDetail);
                            conflictList.add(map);
                        }
                        Dispatcher.get()
                                .dispatch(CustomizationAction.type(ActionsConst.GET_CUSTOMIZATION_CONFLICT_DETAIL_SUCCESS_ACTION)
                                        .bundle("customization_conflict_detail_key", conflictList)
                                                .build());
                    }
                } catch (JSONException e) {
                    // Reached on any JSON error, including a body that is not JSON at all.
                    Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.GET_CUSTOMIZATION_CONFLICT_DETAIL_FAIL_ACTION)
                                    .build());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Request request, String failReason) {
                // Network-level failure; the reason string is not passed on.
                Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.GET_CUSTOMIZATION_CONFLICT_DETAIL_FAIL_ACTION)
                                .build());
            }
        });
    }

    /**
     * Carries no data; the conflict is resolved by whichever handler receives
     * HANDLE_INNER_MATERIAL_CONFLICT_ACTION.
     */
    public void handleInnerMaterialConflict() {
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.HANDLE_INNER_MATERIAL_CONFLICT_ACTION)
                        .build());

    }

    public void queryDefaultInnerMaterial() {
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.GET_DEFAULT_INNER_MATERIAL_ACTION)
                        .build());
    }

    /**
     * The type int goes under the same key as in initCustomizationBaseData, next to the chosen
     * inner material bean.
     */
    public void changeInnerMaterial(int innerMaterialType, InnerMaterialsBean innerMaterialsBean) {
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.CHANGE_INNER_MATERIAL_INFO_ACTION)
                .bundle("inner_material_type_key", innerMaterialType)
                .bundle("inner_material_bean_key", innerMaterialsBean)
                        .build());
    }

    /**
     * 查询自定义的图片
     *
     * @param productSide
     */
    public void queryPicUrlForDepthCustomization(int productSide) {
        // Sends the side as an int, unlike the String side in queryCustomizationPositions under
        // the same key.
        Dispatcher.get().dispatch(CustomizationAction.type(ActionsConst.GET_PICTURE_URL_FOR_DEPTH_CUSTOMIZATION)
                .bundle("depth_customization_product_side_key", productSide)
                        .build());
    }


    /**
     * 加载创造服装的全部资源
     */
    public void downLoadCustomizationAllResource() {
        LogUtil.v("download all resource start");
        // Fetches the full resource set in one request and dispatches it parsed into
        // CustomizationAllResource.
        HttpClientManager.getRequest(InterfaceConstants.GET_CREATE_ALL_RESOURSES, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String rs, Headers responseHeaders) {
                LogUtil.v("download all resource success start");
                // Gson maps the whole body; fields absent from the JSON stay at their defaults in
                // the bean.
                CustomizationAllResource createAllBean = new Gson().fromJson(rs, CustomizationAllResource.class);
                dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_CUSTOMIZATION_ALL_RESOURCE_SUCCESS_ACTION)
                        .bundle("get_customization_all_data_success_key", createAllBean)
                                .build());

            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.v("download all resource fail");
                // The failure type differs from the success type GET_CUSTOMIZATION_ALL_RESOURCE_SUCCESS_ACTION, so listeners must subscribe
                // to both.
                dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_CUSTOMIZATION_ALL_RESOURCE_FAIL_ACTION)
                                .build());

            }
        });
    }


    /**
     * 获取定制信息
     */
    public void downLoadCustomizationInfo() {
        // Loads the customization info and dispatches it as a CreateInfo; getCreateItemList sends
        // its result under the same action type.
        HttpClientManager.getRequest(InterfaceConstants.GET_CREATE_CUSTOMIZATION_INFO, new HttpClientManager.HttpCallback() {

            @Override
            public void onResponse(String responseString, Headers responseHeaders) {
                // Parsed with a new Gson per response; the whole body maps onto CreateInfo.
                CreateInfo createInfo = new Gson().fromJson(responseString, CreateInfo.class);
                dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_CUSTOMIZATION_INFO_SUCCESS_ACTION)
                        .bundle("get_customization_info_success_key", createInfo)
                                .build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_CUSTOMIZATION_INFO_FAIL_ACTION)
                                .build());
            }
        });
    }


    /**
     * 获取创造服装中的item的列表
     *
     * @param categoryId
     * @param priceRange
     * @param type
     * @param salesPromotionId
     */
    public void getCreateItemList(final String categoryId, final String priceRange, final String type,
                                  String salesPromotionId) {
        // Clears the cached item and info before the request, so readers of the store see null
        // until a new result is handled.
        CustomizationStore.get().setCreateItem(null);
        CustomizationStore.get().setCustomizationInfo(null);
        // The filter values are stored even when empty, so the store always reflects the latest
        // call.
        CustomizationStore.get().setmPriceRange(priceRange);
        CustomizationStore.get().setmCustomizationType(type);
        CustomizationStore.get().setMsalesPromotionId(salesPromotionId);
        // Each non-empty parameter is appended as "name=value&"; with categoryId "3", priceRange
        // empty and type "A" the tail becomes "categoryId=3&type=A&", and the trailing "&" is
        // removed below.
        String url = InterfaceConstants.GET_CREATE_ITEM_LIST;
        if (!CommonMethodUtils.isEmpty(categoryId)) {
            url += "categoryId=" + categoryId + "&";
        }
        if (!CommonMethodUtils.isEmpty(priceRange)) {
            url += "priceRange=" + priceRange + "&";
        }
        if (!CommonMethodUtils.isEmpty(type)) {
            url += "type=" + type + "&";
        }
        if (!CommonMethodUtils.isEmpty(salesPromotionId)) {
            url += "salesPromotionId=" + salesPromotionId + "&";
        }
        // Only the last "&" is stripped; with every parameter empty the base URL is used
        // unchanged.
        if (url.endsWith("&")) {
            url = url.substring(0, url.length() - 1);
        }
        LogUtil.v("Factory url is" + url);
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String rs, Headers responseHeaders) {
                // This reuses GET_CUSTOMIZATION_INFO_SUCCESS_ACTION and the same bundle key as downLoadCustomizationInfo, so the
                // store cannot tell which of the two requests produced the data.
                CreateInfo createInfo = new Gson().fromJson(rs, CreateInfo.class);
                dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_CUSTOMIZATION_INFO_SUCCESS_ACTION)
                        .bundle("get_customization_info_success_key", createInfo)
                                .build());
            }

            @Override
            public void onFailure(Request request, String s) {
                dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_CUSTOMIZATION_INFO_FAIL_ACTION)
                                .build());
            }
        });
    }


    /**
     * 创建正圆形的图片
     *
     * @param bmp
     * @param radius
     * @return
     */
    public static Bitmap getCroppedRoundBitmap(Bitmap bmp, int radius) {
        // Crops the centre square of bmp and masks it with a circle whose diameter equals the
        // square's side.
        Bitmap scaledSrcBmp;
        Bitmap squareBitmap;
        int diameter = radius * 2;
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();

        // For a 60x100 bitmap the y offset is (100-60)/2 = 20, giving the 60x60 square from rows
        // 20 to 79.
        if (bmpHeight > bmpWidth) {// 高大于宽
            squareBitmap = Bitmap.createBitmap(bmp, 0, (bmpHeight - bmpWidth) / 2, bmpWidth, bmpWidth);
        } else if (bmpHeight < bmpWidth) {// 宽大于高
            // For a 100x60 bitmap the x offset is (100-60)/2 = 20, keeping columns 20 to 79.
            squareBitmap = Bitmap.createBitmap(bmp, (bmpWidth - bmpHeight) / 2, 0, bmpHeight, bmpHeight);
        } else {
            // A square input is used directly, so squareBitmap and bmp are then the same object.
            squareBitmap = bmp;
        }

        scaledSrcBmp = squareBitmap;
        // The output matches the square's size and uses ARGB_8888 so the corners outside the
        // circle can be transparent.
        Bitmap output = Bitmap.createBitmap(scaledSrcBmp.getWidth(),
                scaledSrcBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, scaledSrcBmp.getWidth(),
                scaledSrcBmp.getHeight());

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // Clears the canvas to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        // Draws the circle that serves as the mask; for a 60x60 square it is centred at (30,30)
        // with radius 30.
        canvas.drawCircle(scaledSrcBmp.getWidth() / 2,
                scaledSrcBmp.getHeight() / 2, scaledSrcBmp.getWidth() / 2, paint);
        // SRC_IN keeps bitmap pixels only where the circle already has alpha, so everything
        // outside it stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaledSrcBmp, rect, rect, paint);
        // The input bitmap is recycled here, so callers must not draw or read bmp after this
        // returns.
        bmp.recycle();
        squareBitmap.recycle();
        scaledSrcBmp.recycle();
        return output;

    }


    /**
     * 获取面料的价值
     *
     * @param materialId   用于标识唯一性
     * @param materialType 定制的类型
     */
    public void getMaterialPrice(String materialType, final String materialId) {
        // Builds the path as base + type + "/" + id, e.g. type "shirt" and id "m1" give base +
        // "shirt/m1".
        String url = InterfaceConstants.GET_MAGIC_FACTORY_PRICE + materialType + '/' + materialId;
        LogUtil.v("start to get material price, the url is: " + url);
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // getJSONObject throws when "returnData" is missing or not an object, which
                    // the catch below absorbs.
                    JSONObject data = jsonObject.getJSONObject("returnData");
                    if (data != null && data.has("price")) {
                        // Read as a string into BigDecimal so the decimal value is not passed
                        // through floating point.
                        BigDecimal price = new BigDecimal(data.getString("price"));
                        // Rounds to a whole number half up: 12.5 becomes 13 and 12.49 becomes 12.
                        price = price.setScale(0, BigDecimal.ROUND_HALF_UP);
                        LogUtil.v(" get material price success, the price is: " + price.toString());
                        dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_MATERIAL_PRICE_SUCCESS_ACTION)
                                .bundle("get_material_price_material_id_key", materialId)
                                .bundle("get_material_price_success_key", price)
                                        .build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Request request, String failReason) {
                // Only this path sends the fail action, carrying the network failure reason.
                dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_MATERIAL_PRICE_FAIL_ACTION)
                        .bundle("get_material_price_error_reason", failReason)
                                .build());
            }
        });
    }

    /**
     * 获取面料的价格
     *
     * @param materialStyleIdx 当前的面料样式的Index
     * @param materialIdx      当前的材质的Index
     * @param materialId       用于标识唯一性
     */
    public void getMaterialPrice(final int materialStyleIdx, int materialIdx, String materialId) {
        // Requires CustomizationStore to hold a create item; getCreateItemList sets it to null
        // until a new result is stored.
        List<SurfaceStyle> mMaterialStyleList = CustomizationStore.get().getCreateItem().getSurfaceStyles();
        List<SurfaceBriefInfoBean> mMaterials = mMaterialStyleList.get(materialStyleIdx).getMaterials();

        // materialIdx indexes the materials of the style at materialStyleIdx, and either index out
        // of range throws IndexOutOfBoundsException.
        SurfaceBriefInfoBean tempSurfaceBriefInfoBean = mMaterials.get(materialIdx);
        BigDecimal price = tempSurfaceBriefInfoBean.getPrice();
        // Same half-up rounding as the network variant, so both overloads dispatch a whole-number
        // price under GET_MATERIAL_PRICE_SUCCESS_ACTION.
        price = price.setScale(0, BigDecimal.ROUND_HALF_UP);
        LogUtil.v(" get material price success, the price is: " + price.toString());
        // materialId is not used for the lookup; it only travels with the price so listeners can
        // match it to their request.
        dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_MATERIAL_PRICE_SUCCESS_ACTION)
                .bundle("get_material_price_material_id_key", materialId)
                .bundle("get_material_price_success_key", price)
                        .build());
    }


    /**
     * 保存创造服装到工作室
     *
     * @param mContext
     * @param info
     */
    public void save2UnfinishedWork(Context mContext, final UnfinishedWorkInfoBean info) {
        String url;
        // An empty opusId creates a new work at ".../{memberId}/unfinishedOpus"; otherwise the id
        // is appended and the existing work is updated.
        if (CommonMethodUtils.isEmpty(info.getOpusId())) {
            url = InterfaceConstants.SAVE_UN_FINISHED_WORKS + UserAccountStore.get().getMemberId() + "/unfinishedOpus";
            LogUtil.v("unfinishedWork new save");
        } else {
            url = InterfaceConstants.SAVE_UN_FINISHED_WORKS + UserAccountStore.get().getMemberId() + "/unfinishedOpus/"
                    + info.getOpusId();
            LogUtil.v("unfinishedWork update, the opusId is: " + info.getOpusId());
        }

        // The whole bean is posted as its Gson JSON form.
        HttpClientManager.postRequest(url, new Gson().toJson(info).toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                // The body is read twice: Gson for returnCode here, and JSONObject below for the
                // new or updated opus id in "returnData".
                RequestBaseBean requestBaseBean = new Gson().fromJson(responseString, RequestBaseBean.class);
                String returnCode = requestBaseBean.getReturnCode();
                // A returnCode other than "200" is reported as a failure with an empty reason.
                if ("200".equals(returnCode)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        String opusID = "";
                        if (jsonObject.has("returnData")) {
                            opusID = jsonObject.getString("returnData");
                        }
                        // Success with an empty returnData still dispatches SAVE_TO_UNFINISHEDWORK_ACTION, but without
                        // the success key. Listeners must handle SAVE_TO_UNFINISHEDWORK_ACTION with neither the success
                        // key nor the fail key present.
                        if (CommonMethodUtils.isEmpty(opusID)) {
                            dispatcher.dispatch(CustomizationAction.type(ActionsConst.SAVE_TO_UNFINISHEDWORK_ACTION)
                                            .build());
                        } else {
                            dispatcher.dispatch(CustomizationAction.type(ActionsConst.SAVE_TO_UNFINISHEDWORK_ACTION)
                                    .bundle("save_to_unfinishedwork_success_key", opusID)
                                            .build());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached when "returnData" is present but cannot be read as a string;
                        // reported with an empty reason like the non-200 case.
                        dispatcher.dispatch(CustomizationAction.type(ActionsConst.SAVE_TO_UNFINISHEDWORK_ACTION)
                                        .bundle("save_to_unfinishedwork_fail_key", "")
                                        .build());
                    }
                } else {
                    dispatcher.dispatch(CustomizationAction.type(ActionsConst.SAVE_TO_UNFINISHEDWORK_ACTION)
                                    .bundle("save_to_unfinishedwork_fail_key", "")
                                    .build());
                }

            }

            @Override
            public void onFailure(Request request, String failReason) {
                // Network failures carry the reason from HttpClientManager, so an empty fail
                // reason means the server answered but the save did not succeed.
                dispatcher.dispatch(CustomizationAction.type(ActionsConst.SAVE_TO_UNFINISHEDWORK_ACTION)
                        .bundle("save_to_unfinishedwork_fail_key", failReason)
                                .build());
            }
        });
    }

    public void startCoordination(final Context mContext, final UnfinishedWorkInfoBean info) {
        // A stored discussion id means a collaboration group already exists; TextUtils.isEmpty
        // treats both null and "" as no group.
        String discussionId = SharedPreferenceUtil.getSharedStringData(WannaApp.getInstance(), "discussion_id", null);
        if (!TextUtils.isEmpty(discussionId)) {
            Uri uri = Uri.parse("rong://" + mContext.getApplicationInfo().processName).buildUpon()
                    .appendPath("conversationlist").build();
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The discussion id and type tell the chat screen which group to open; "FROM" marks
            // the entry point for the receiving screen.
            intent.putExtra("conversationType", Conversation.ConversationType.DISCUSSION.getName().toLowerCase());
            intent.putExtra("targetId", discussionId);
            intent.putExtra("title", "一起创造群");
            intent.putExtra("FROM", "MAGIC_FACTORY");
            ChatListActivity.distributeIntent(intent, mContext);
        } else {
            // Without a group the user first picks friends, and the work is saved so it can be
            // used when the discussion is created.
            Intent intent = new Intent(mContext, DeFriendListActivity.class);
            intent.putExtra("TITLE", "一起创造群");
            intent.putExtra("FROM", "MAGIC_FACTORY");
            mContext.startActivity(intent);

            saveCoordinationData(info);
        }
    }

    //将未完成的信息存起来，在建讨论组时用到
    public void saveCoordinationData(final UnfinishedWorkInfoBean info) {
        // The write runs on a new thread, so a read of "UNFINISH" right after this call may still
        // see the previous value, and overlapping calls finish in no fixed order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String infoJson = new Gson().toJson(info, UnfinishedWorkInfoBean.class);
                SharedPreferenceUtil.setSharedStringData(WannaApp.getInstance(), "UNFINISH", infoJson);
            }
        }).start();
    }

    public void sendCoordinationMsg(final UnfinishedWorkInfoBean info, String textMessage) {
        // Checks only for null, unlike startCoordination, so an empty stored id still leads to a
        // send.
        String discussionId = SharedPreferenceUtil.getSharedStringData(WannaApp.getInstance(), "discussion_id", null);
        if (discussionId != null) {
            saveCoordinationData(info);
            // Needs an order info with at least one goods entry; only the first entry's
            // customization is sent.
            List<OrderInfoBean.Goods> orderInfoList = info.getOrderInfo().getGoods();
            CustomizationBean condition = orderInfoList.get(0).getCustomization();
            ChatActivity.sendSynergyWorkMessage(discussionId, textMessage, condition);
        }
    }


    /**
     * 开始准备所有的数据
     */
    public void prepareCustomizationData() {
        // Carries no data; the handler gathers whatever it needs when preparing.
        dispatcher.dispatch(CustomizationAction.type(ActionsConst.CUSTOMIZATION_DATA_PREPARE).build());
    }

    /**
     * 查询定制的所有图片数据
     */
    public void queryCustomizationPics() {
        dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_CUSTOMIZATION_PRODUCT_URL).build());
    }

    /**
     * 获取七牛的Token
     */
    public void getQiNiuToken() {
        // Fetches the upload token that upLoadCreatePic needs; the token arrives only through
        // GET_QI_NIU_TOKEN_ACTION.
        HttpClientManager.getRequest(InterfaceConstants.UPLOAD_IMAGE_RESOURCES_TOKEN, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers responseHeaders) {
                JSONObject imgJson;
                try {
                    imgJson = new JSONObject(response);
                    // A missing "returnData" throws JSONException and ends in the error action
                    // instead of a null token.
                    String token = imgJson.getString("returnData");
                    dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_QI_NIU_TOKEN_ACTION)
                                    .bundle("get_qi_niu_token_result_key", token)
                                    .build()
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_QI_NIU_TOKEN_ERROR_ACTION)
                                    .build()
                    );
                }

            }

            @Override
            public void onFailure(Request request, String s) {
                dispatcher.dispatch(CustomizationAction.type(ActionsConst.GET_QI_NIU_TOKEN_ERROR_ACTION)
                                .build()
                );
            }
        });
    }

    /**
     * 查询图片是否存在
     *
     * @param sectionMd5
     */
    public void checkQiNiuResourceIsExit(String sectionMd5) {
        // Posts {"key": sectionMd5}; if put fails the body is "{}" and the request still goes out.
        JSONObject params = new JSONObject();
        try {
            params.put("key", sectionMd5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(InterfaceConstants.IS_QI_NIU_IMG_EXIT, params.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                // Stays "" when "fileExist" is missing or the body is not JSON, and the success
                // action is still sent with that "".
                String imageMd5 = "";
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.has("fileExist")) {
                        imageMd5 = jsonObject.getString("fileExist");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dispatcher.dispatch(CustomizationAction.type(ActionsConst.CHECK_QI_NIU_RESOURCE_EXIT_ACTION)
                                .bundle("check_qi_niu_resource_exit_key", imageMd5)
                                .build()
                );
            }

            @Override
            public void onFailure(Request request, String s) {
                // Only a network failure reaches the error action.
                dispatcher.dispatch(CustomizationAction.type(ActionsConst.CHECK_QI_NIU_RESOURCE_EXIT_ERROR_ACTION)
                                .build()
                );
            }
        });
    }

    /**
     * 上传图片
     *
     * @param bitmap
     * @param key
     * @param token
     */
    public void upLoadCreatePic(Bitmap bitmap, String key, String token) {
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        UploadManager uploadManager = new UploadManager();
        // The bytes are uploaded under the given key with the token; the trailing null means no
        // upload options are passed.
        uploadManager.put(os.toByteArray(), key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    // On success the public address is built as QINIU_RESOURE plus the key and
                    // only logged; nothing is dispatched on either outcome.
                    String fullUrl = null;
                    String url = key;
                    fullUrl = InterfaceConstants.QINIU_RESOURE + url;
                    LogUtil.d("接口:图片地址:--------url = " + fullUrl);
                } else {
                    LogUtil.d("接口:图片上传失败：" + info.toString());
                }
            }
        }, null);
    }


}
