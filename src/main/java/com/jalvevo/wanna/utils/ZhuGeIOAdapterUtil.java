/*
 * Static facade that reports user actions and the signed-in member's identity to the analytics SDK
 * singleton. init has to run first: it stores the Context in the shared static mContext, which
 * every later track, identify and flush call passes on. It also starts the SDK with a channel name
 * read from the app's manifest meta-data. Most mark methods either send a bare event constant from
 * ZhugeConstants, or build a JSONObject of one or two string properties and send it with that
 * constant. A JSONException is printed and swallowed, so a failed call drops its event without
 * telling the caller.
 */
package com.jalvevo.wanna.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalvevo.wanna.constants.ZhugeConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuGeIOAdapterUtil {
    /**
     * Set only by init; until then every method passes a null Context to the SDK. It is public and
     * non-final, so any code can replace it.
     */
    public static Context mContext;

    public static void init(Context context) {
        mContext = context;

        // Stays "" only when the package lookup throws. If the lookup succeeds but the
        // UMENG_CHANNEL key is absent, Bundle.getString returns null, and that null is what
        // reaches the SDK.
        String channel = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        LogUtil.i(channel);

        // SDK logging is switched on before init, with no build-type condition here.
        ZhugeSDK.getInstance().openLog();

        //初始化
        ZhugeSDK.getInstance().init(context, "ZHUGE_APP_KEY_PLACEHOLDER", channel);
    }


    /**
     * 如果使用fragment跟activity则手动调用flush方法
     */
    public static void flush() {
        ZhugeSDK.getInstance().flush(mContext);
    }

    /**
     * 标记中有识别用户
     */
    public static void markUser() {


        //使用用户系统id，做为设置用户的依据
        String uid = UserAccountStore.get().getMemberId();


        // When the member id is empty by CommonMethodUtils.isEmpty, no identify call is made and
        // no profile is sent.
        if (CommonMethodUtils.isEmpty(uid)) {
            return;
        }

        //可以传入用户属性
        JSONObject person_info = new JSONObject();//个人信息
        try {
            // Each field is read from UserAccountStore separately. org.json's put with a null
            // value removes the key, so a missing avatar, gender or name is simply left out of the
            // profile.
            person_info.put("avatar", UserAccountStore.get().getMemberHeadImage());
            person_info.put("gender", UserAccountStore.get().getMemberGender());
            person_info.put("name", UserAccountStore.get().getMemberName());

            // Reached only after all three puts succeed; a JSONException skips identify entirely.
            ZhugeSDK.getInstance().identify(mContext, uid, person_info);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击事件标记
     *
     * @param function
     * @param classifyName
     * @param content
     */
    public static void markAction(String function, String classifyName, String content) {

        JSONObject eventInfo = new JSONObject();

        // All three arguments are required, and if any is empty the event is dropped without a
        // call. For example, markAction("share", "channel", "moments") sends event "share" with
        // properties {"channel":"moments"}: function becomes the event name and classifyName the
        // property key.
        if (CommonMethodUtils.isEmpty(function)
                || CommonMethodUtils.isEmpty(classifyName)
                || CommonMethodUtils.isEmpty(content)) {
            return;
        }

        try {
            eventInfo.put(classifyName, content);
            ZhugeSDK.getInstance().track(mContext, function, eventInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 事件标记
     *
     * @param event
     */
    public static void markEvent(String event) {
        // Unlike markAction, there is no emptiness check; the event string goes to the SDK as
        // given.
        ZhugeSDK.getInstance().track(mContext, event);
    }

    public static void disableCollectInfo() {
    }

    /**
     * 标记自定义(分类型)
     *
     * @param classify
     * @param product
     */
    public static void markCustomType(String classify, String product) {
        try {


            JSONObject jsonObject = new JSONObject();
            // Both properties use fixed Chinese keys, and the product argument lands under the
            // second one. A null argument removes its key instead of storing null.
            jsonObject.put("品类", classify);
            jsonObject.put("价格区间", product);

            //标记自定义（分类型）
            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_CUSTOM_TYPE, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记自定义(分类风格型)
     *
     * @param style
     */
    public static void markCustomStyle(String style) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Same pattern as markCustomType with a single key. markCustomMaterial,
            // markCustomization and markIndividulization below differ only in key and event
            // constant.
            jsonObject.put("风格", style);

            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_CUSTOM_STYLE, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记自定义(分类材料型)
     *
     * @param material
     */
    public static void markCustomMaterial(String material) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("面料", material);

            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_CUSTOM_MATERIAL, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记自定义(细节定制型)
     *
     * @param customization
     */
    public static void markCustomization(String customization) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("部位", customization);

            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_CUSTOMIZATION, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记自定义(精细个性化型)
     *
     * @param individulization
     */
    public static void markIndividulization(String individulization) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("内容", individulization);

            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_INDIVIDULIZATION, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记订单
     */
    public static void markOrder() {
        // No order details are attached; among these methods only markPay carries an amount.
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_ORDER);
    }

    /**
     * 标记支付
     */
    public static void markPay(String total_prices) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The total is stored as a string exactly as passed, not parsed into a number.
            jsonObject.put("总金额", total_prices);

            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PAY, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记量体确认
     */
    public static void markMeasureComfirm(String address, String contact) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("量体地址", address);
            jsonObject.put("联系方式", contact);
            // Both values go into one event; either one being null simply drops its key.
            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_MEASURE_CONFIRM, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记进入banner
     */
    public static void markEnterBanner(String banner_position) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("所在位置", banner_position);
            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_ENTER_BANNER, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记点击商品详情页
     */
    public static void markEnterProductDetail(String enter_position) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The caller's position string is the single property, so one event constant covers
            // every place a detail page is opened from.
            jsonObject.put("触发位置", enter_position);
            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_ENTER_PRODUCT_DETAIL, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void markPressHomeMenu() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PRESS_HOME_MENU);
    }

    public static void markClickHomeClassEntry(String className) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Uses the same category key as markCustomType but a different event, so the two are
            // told apart only by event name.
            jsonObject.put("品类", className);
            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_HOME_PAGE_CLASS, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void markPressHomeNewStyle(String newsId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("newsId", newsId);//资讯ID	首页点击资讯统计

            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_HOME_PAGE_NEW_STYLE, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void markPressHomeNewProduct(String goodsId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodsId", goodsId);//商品ID	首页点击今日上新统计

            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_HOME_PAGE_NEW_PRODUCT, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void markPressHomeSuit(String styleId, String categpryId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("styleId", styleId);//点击首页流行套装
            // The parameter spelled categpryId is sent under the key categoryId.
            jsonObject.put("categoryId", categpryId);//点击首页流行套装

            ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_HOME_PAGE_SUIT, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameterless mark methods from here to the end send only an event constant, with no
     * properties.
     */
    public static void markEnterShoppingCart() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_SHOPPING_CART);
    }

    public static void markEnterPersonal() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSONAL);
    }

    public static void markLogin() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_LOGIN);
    }


    /**
     * Each third-party login has its own event constant, separate from the EVENT_LOGIN sent by
     * markLogin.
     */
    public static void markWeixinLogin() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_LOGIN_WEIXIN);
    }

    public static void markQQLogin() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_LOGIN_QQ);
    }

    public static void markWeiboLogin() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_LOGIN_WEIBO);
    }

    public static void markEnterRegister() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_ENTER_REGISTER);
    }

    public static void markRegister() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_REGISTER);
    }

    /**
     * markRegisterPass sends EVENT_REGISTER_JUMP.
     */
    public static void markRegisterPass() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_REGISTER_JUMP);
    }

    public static void markShoppingCartPreferential() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_SHOPPING_CART_PREFERENTIAL);
    }

    public static void markShoppingCartGoodDetail() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_SHOPPING_CART_GOOD_DETAIL);
    }

    public static void markResetPassword() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_LOGIN_RESET_PASSWORD);
    }

    public static void markPersonalQR() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_QR);
    }

    //全部订单
    public static void markPersonalAllOrder() {
        // Each personal-center method below maps one entry to one EVENT_PERSIONAL_* constant.
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_ALL_ORDER);
    }

    //待付款
    public static void markPersonalPayOrder() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_PAY_ORDER);
    }

    //待收货
    public static void markPersonalReceive() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_RECEIVE_ORDER);
    }

    //待评价
    public static void markPersonalEvaluate() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_EVALUATE_ORDER);
    }

    //收藏
    public static void markPersonalCollection() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_COLLECTION_ORDER);
    }

    //未完成的量体信息
    public static void markPersonalUnFinishWork() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_UNFINISHWORK);
    }

    //我的钱包
    public static void markPersonalWallet() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_WALLET);
    }

    //收货地址
    public static void markPersonalAddress() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_ADDRESS);
    }

    //我的消息
    public static void markPersonalMessage() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_MESSAGE);
    }
    //个人资料
    public static void markPersonalData() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_DATA);
    }
    //设置
    public static void markPersonalSetting() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_SETTING);
    }
    //关于
    public static void markPersonalAbout() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_ABOUT);
    }
    //意见反馈
    public static void markPersonalFeedback() {
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_PERSIONAL_FEEDBACK);
    }

    public static void markHomepage() {
        // EVENT_HOME is distinct from the EVENT_HOME_PAGE_* constants used by the home-page click
        // methods above.
        ZhugeSDK.getInstance().track(mContext, ZhugeConstants.EVENT_HOME);
    }

}
