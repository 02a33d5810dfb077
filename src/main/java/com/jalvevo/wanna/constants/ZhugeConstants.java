/*
 * Analytics event names, listed in order of their constant names. The string itself is what gets
 * sent, so it is the event's identity. Every value is distinct, and two constants sharing one
 * value would merge their events. These are compile-time String constants.
 */
package com.jalvevo.wanna.constants;

/**
 * Event names sent to Zhuge analytics (the constant's name in lower case).
 */
public class ZhugeConstants {
    /**
     * Compile-time constants are inlined into each class that reads them. After a value changes,
     * every class that uses it must be recompiled, not just this one.
     */
    public static final String EVENT_CUSTOMIZATION = "customization";
    public static final String EVENT_CUSTOM_MATERIAL = "custom_material";
    public static final String EVENT_CUSTOM_STYLE = "custom_style";
    public static final String EVENT_CUSTOM_TYPE = "custom_type";
    public static final String EVENT_ENTER_BANNER = "enter_banner";
    public static final String EVENT_ENTER_CUSTOM_COMPONENT = "enter_custom_component";
    public static final String EVENT_ENTER_CUSTOM_FABRIC = "enter_custom_fabric";
    public static final String EVENT_ENTER_CUSTOM_INDIVIDUAL = "enter_custom_individual";
    public static final String EVENT_ENTER_PRODUCT_DETAIL = "enter_product_detail";
    public static final String EVENT_ENTER_REGISTER = "enter_register";
    public static final String EVENT_ENTER_WORTH_BUY = "enter_worth_buy";
    public static final String EVENT_HOME = "home";
    public static final String EVENT_HOME_PAGE_CLASS = "home_page_class";
    public static final String EVENT_HOME_PAGE_NEW_PRODUCT = "home_page_new_product";
    public static final String EVENT_HOME_PAGE_NEW_STYLE = "home_page_new_style";
    public static final String EVENT_HOME_PAGE_SUIT = "home_page_suit";
    public static final String EVENT_INDIVIDULIZATION = "individulization";
    public static final String EVENT_LOGIN = "login";
    public static final String EVENT_LOGIN_QQ = "login_qq";
    public static final String EVENT_LOGIN_RESET_PASSWORD = "login_reset_password";
    public static final String EVENT_LOGIN_WEIBO = "login_weibo";
    public static final String EVENT_LOGIN_WEIXIN = "login_weixin";
    public static final String EVENT_MEASURE = "measure";
    public static final String EVENT_MEASURE_CONFIRM = "measure_confirm";
    public static final String EVENT_ORDER = "order";
    public static final String EVENT_PAY = "pay";
    /**
     * The persional_ values must be kept spelled exactly as they are. Respelling one sends a
     * different name, which is a different event rather than a renamed one.
     */
    public static final String EVENT_PERSIONAL_ABOUT = "persional_about";
    public static final String EVENT_PERSIONAL_ADDRESS = "persional_address";
    public static final String EVENT_PERSIONAL_ALL_ORDER = "persional_all_order";
    public static final String EVENT_PERSIONAL_COLLECTION_ORDER = "persional_collection_order";
    public static final String EVENT_PERSIONAL_DATA = "persional_data";
    public static final String EVENT_PERSIONAL_EVALUATE_ORDER = "persional_evaluate_order";
    public static final String EVENT_PERSIONAL_FEEDBACK = "persional_feedback";
    public static final String EVENT_PERSIONAL_MESSAGE = "persional_message";
    public static final String EVENT_PERSIONAL_PAY_ORDER = "persional_pay_order";
    public static final String EVENT_PERSIONAL_QR = "persional_qr";
    public static final String EVENT_PERSIONAL_RECEIVE_ORDER = "persional_receive_order";
    public static final String EVENT_PERSIONAL_SETTING = "persional_setting";
    public static final String EVENT_PERSIONAL_UNFINISHWORK = "persional_unfinishwork";
    public static final String EVENT_PERSIONAL_WALLET = "persional_wallet";
    /**
     * Differs in one letter from the persional_ values above. It is therefore a separate event
     * name and sorts after all of them.
     */
    public static final String EVENT_PERSONAL = "personal";
    public static final String EVENT_PRESS_HOME_MENU = "press_home_menu";
    public static final String EVENT_REGISTER = "register";
    public static final String EVENT_REGISTER_JUMP = "register_jump";
    public static final String EVENT_SHOPPING_CART = "shopping_cart";
    public static final String EVENT_SHOPPING_CART_GOOD_DETAIL = "shopping_cart_good_detail";
    public static final String EVENT_SHOPPING_CART_PREFERENTIAL = "shopping_cart_preferential";
}
