/*
 * Declares fixed integer codes and string keys, named for requests, successes and failures across
 * measuring, orders, the shopping cart, customization, the micro-mall and member features. Every
 * field of an interface is implicitly public, static and final. Every value here is a literal, so
 * each is a compile-time constant. The compiler copies such constants into each class that reads
 * them, so a changed number or string reaches only classes that are recompiled. The type holds no
 * methods and no mutable state, so no call order applies.
 */
package com.jalvevo.wanna.actions;

/**
 * Fields can be read qualified, as ActionsConst.GET_USER_INFO_ACTION, or unqualified inside any
 * class that implements this interface. Because the int fields are compile-time constants, either
 * form is legal as a case label in a switch on an int, and the String fields are legal as case
 * labels in a switch on a String.
 */
public interface ActionsConst {


    /**
     * The value follows the key_update_..._data pattern of the MEASURE_..._UPDATE_KEY strings
     * further down, not the lowercase form of this constant's name. Searching for the literal
     * therefore finds different text than searching for the name.
     */
    String MEASURE_MEMBER_INFO_INIT_KEY = "key_update_user_data";

    /**
     * Every code in this opening group is a multiple of 10000, from 10000 up to 230000. The
     * measuring update codes, MEASURE_MEMBER_INFO_GET_ACTION = 1 through
     * MEASURE_EVALUATION_HINTS_LIST_UPDATE_ACTION = 17, lie far below them, so the two sets of
     * measuring codes do not overlap.
     */
    int USER_INFO_ERR_ACTION = 10000;

    int MEASURER_INFO_NULL_ACTION = 30000;

    int ORDER_INFO_ERR_ACTION = 40000;

    int STORE_INFO_ERR_ACTION = 60000;

    int MEASURERS_INFO_ERR_ACTION = 70000;

    int MEASURE_CANCELLATION_FAILURE_ACTION = 80000;

    int MEASURE_EVALUATION_FAILURE_ACTION = 90000;

    int ORDER_LIST_INFO_ERR_ACTION = 100000;

    int ASSIGN_MEASURER_INFO_NULL_ACTION = 110000;

    /**
     * Declaration order does not follow value order. Here 50000 comes after 110000, and 20000 just
     * below comes later still, so finding an unused number means scanning the whole interface, not
     * the neighbouring lines.
     */
    int CITIES_INFO_ERR_ACTION = 50000;

    int MEASURE_MEMBER_IDLE_ACTION = 20000;

    /**
     * The gap between 110000 and the 220000 and 230000 codes here is taken elsewhere in the file
     * by other failure codes. Examples are GIFT_CARD_GET_RECORD_ERR_ACTION = 120000 and
     * USER_GET_WALLET_INFO_ERR_ACTION = 210000.
     */
    int MEASURE_EVALUATION_COMMIT_INFO_ERR_ACTION = 230000;

    int MEASURE_GET_HINTS_INFO_FAILURE_ACTION=220000;

    /*#################################  micro-mall ###############################################*/
    String MICRO_GOODS_ADD_TO_CARD_FAIL_REASON_KEY = "micro_goods_add_to_cart_fail_reason_key";

    /**
     * These are the string keys for the micro-goods commit step, next to the commit order ID key
     * below. The matching codes are MICRO_GOODS_COMMIT_ORDER_SUCCESS_ACTION = 170 and
     * MICRO_GOODS_COMMIT_ORDER_FAIL_ACTION = 730000.
     */
    String MICRO_GOODS_COMMIT_ORDER_FAIL_REASON_KEY = "micro_goods_commit_order_fail_reason_key";
    String MICRO_GOODS_COMMIT_ORDER_ID_KEY = "micro_goods_commit_order_id_key";

    /**
     * Success and failure for the same step sit in separate bands, 170 below against 730000 here,
     * so they cannot be matched by looking for neighbouring numbers; match them by name instead.
     */
    int MICRO_GOODS_COMMIT_ORDER_FAIL_ACTION = 730000;

    int MICRO_GOODS_COMMIT_ORDER_SUCCESS_ACTION = 170;

    /**
     * Add-to-cart uses the same split: failure 720000 here and success 169 below. Its reason key
     * is MICRO_GOODS_ADD_TO_CARD_FAIL_REASON_KEY, declared at the top of this section.
     */
    int ADD_MICRO_GOODS_TO_CART_FAIL_ACTION = 720000;

    int ADD_MICRO_GOODS_TO_CART_SUCCESS_ACTION = 169;

    /**
     * This index key goes by name with MICRO_CUSTOMIZATION_CHANGE_FABRIC_ACTION = 168. The colour
     * counterpart uses MICRO_CUSTOMIZATION_CHANGE_COLOR_INDEX_KEY with code 191.
     */
    String MICRO_CUSTOMIZATION_CHANGE_FABRIC_INDEX_KEY = "micro_customization_change_fabric_index_key";

    int MICRO_CUSTOMIZATION_CHANGE_FABRIC_ACTION = 168;

    String MICRO_CUSTOMIZATION_CHANGE_COLOR_INDEX_KEY = "micro_customization_change_color_index_key";

    int MICRO_CUSTOMIZATION_CHANGE_COLOR_ACTION = 191;

    /**
     * Each fetch code in this run has its failure code declared right after it: colour 158 and
     * 670000, font 159 and 680000, embroidery 162 and 710000. Their string keys are the
     * MICRO_INDIVIDUAL_..._KEY and MICRO_INDIVIDUAL_..._ERROR_KEY strings further down.
     */
    int FETCH_MICRO_INDIVIDUAL_COLOR = 158;

    int FETCH_MICRO_INDIVIDUAL_COLOR_ERROR = 670000;

    int FETCH_MICRO_INDIVIDUAL_FONT = 159;

    int FETCH_MICRO_INDIVIDUAL_FONT_ERROR = 680000;

    int FETCH_MICRO_INDIVIDUAL_EMBROIDERY = 162;

    int FETCH_MICRO_INDIVIDUAL_EMBROIDERY_ERROR = 710000;

    /**
     * These row and column codes, 163 and 164, match by name the TEMP_BUTTON_ROW_KEY and
     * TEMP_BUTTON_COLUMN_KEY strings near the end of the interface.
     */
    int TEMP_BUTTON_ROW = 163;

    int TEMP_BUTTON_COLUMN = 164;

    /**
     * The value 167 sits between GET_MICRO_GOODS_CY_SIZE_FAIL_ACTION = 166 and
     * MICRO_CUSTOMIZATION_CHANGE_FABRIC_ACTION = 168.
     */
    int SAVE_COMPONENT_TO_MICRO_CUSTOMIZATION = 167;

    /**
     * The interface declares one standard-size string key, GET_MICRO_GOODS_STANDARD_SIZE_KEY, near
     * the end. It is the only key named for both the first and the second standard-size results.
     */
    int GET_MICRO_FIRST_GOODS_STANDARD_SIZE_SUCCESS_ACTION = 163;

    int GET_MICRO_SECOND_GOODS_STANDARD_SIZE_SUCCESS_ACTION = 164;

    /**
     * The CY size pair uses adjacent small values: success 165 and failure 166. This differs from
     * the 10000-multiple failure codes around it, such as 870000 just below. Its string key is
     * GET_MICRO_GOODS_CY_SIZE_KEY.
     */
    int GET_MICRO_GOODS_CY_SIZE_SUCCESS_ACTION = 165;

    int GET_MICRO_GOODS_CY_SIZE_FAIL_ACTION = 166;

    /**
     * The detail failure 870000 and the detail code 184 below go by name with
     * GET_MICRO_GOODS_DETAIL_ERROR_KEY and GET_MICRO_GOODS_DETAIL_KEY near the end of the
     * interface.
     */
    int GET_MICRO_GOODS_DETAIL_FAIL_ACTION = 870000;

    int GET_MICRO_GOODS_DETAIL_ACTION = 184;

    /**
     * Coupons, discount cards and balance use the consecutive codes 172, 173 and 174. Their
     * failure codes step by 10000 in the same order: 750000, 760000 and 770000. Each also has a
     * ..._KEY and a ..._FAILED_REASON string declared further down.
     */
    int FETCH_COUPONS_ACTION = 172;

    int FETCH_DISCOUNT_CARD_ACTION = 173;

    int FETCH_BALANCE_ACTION = 174;

    /**
     * This code goes by name with FETCH_COMMENT_ORDER_LIST_INFO_ERROR_ACTION, declared at the end
     * of the micro-mall section.
     */
    int FETCH_COMMENT_ORDER_LIST_INFO_ACTION = 157;

    /**
     * The ADD_ codes run consecutively from 150 to 154 in the order they are declared.
     */
    int ADD_NAME_BRAND = 150;

    int ADD_EMBROIDERY_WORD = 151;

    int ADD_EMBROIDERY_PIC = 152;

    int ADD_HANDWORK = 153;

    int ADD_INPUT = 154;

    /**
     * This code goes by name with GET_NAVIGATION_DRAWER_LIST_ERR_ACTION = 660000 and
     * GET_NAVIGATION_DRAWER_LIST_KEY further down.
     */
    int GET_NAVIGATION_DRAWER_LIST_ACTION = 156;

    /**
     * The codes from here down to SAVED_UNFINISHED_INFO_BEAN use each value from 120 to 134
     * exactly once, but not in order. For example, RESET_ORDER_INFO_BEAN = 128 is declared after
     * QUERY_HANDWORK_TITLE = 134, and QUERY_ORDER_PROCESS = 120 comes after that.
     */
    int ADD_ONE_CHARGE_BEAN = 124;

    int DELETE_ONE_CHARGE_BEAN = 125;

    int ASSEMBLE_ORDER_INFO_BEAN = 129;

    int ANALYSE_CREATE_OR_BEAUTY = 130;

    int ANALYSE_UNFINISHED_INFO_BEAN = 131;

    int QUERY_NAME_BRAND_COLOR = 132;

    int QUERY_HANDWORK_COLOR = 133;

    int QUERY_HANDWORK_TITLE = 134;

    int RESET_ORDER_INFO_BEAN = 128;

    int QUERY_ORDER_PROCESS = 120;

    int RECEIVED_ORDER_INFO_BEAN = 126;

    int RECEIVED_UNFINISHED_INFO_BEAN = 121;

    int REFRESH_CHARGE_BEAN_LIST = 122;

    int REFRESH_SINGLE_CHARGE_BEAN = 127;

    int SAVED_UNFINISHED_INFO_BEAN = 123;

    /**
     * This failure code goes by name with SAVED_UNFINISHED_INFO_BEAN = 123 just above.
     */
    int SAVED_UNFINISHED_INFO_BEAN_FAILED_ACTION = 640000;

    /**
     * The value 117 lies just above the user and member codes 112 to 116 declared further down.
     */
    int LOGGED_FROM_PRODUCT = 117;

    int COMMENT_PICTURE_CHANGED = 157;

    /**
     * Many string values in this stretch are the lowercase form of their constant's name. For
     * example, DELETE_SHOPPING_CART_ITEM_RESULT_KEY holds "delete_shopping_cart_item_result_key",
     * so such a literal can be traced back to its constant by upper-casing it.
     */
    String CREATE_ITEM_DETAIL_KEY = "create_item_detail_key";
    /**
     * The delete-cart keys go by name with DELETE_SHOPPING_CART_ITEM_ACTION = 161 and
     * DELETE_SHOPPING_CART_ITEM_ERR_ACTION = 700000.
     */
    String DELETE_SHOPPING_CART_ITEM_RESULT_KEY = "delete_shopping_cart_item_result_key";
    String DELETE_SHOPPING_CART_ITEM_ERROR_REASON = "delete_shopping_cart_item_error_reason";

    /**
     * The edit-cart keys go by name with EDIT_SHOPPING_CART_SHOP_ACTION = 160 and
     * EDIT_SHOPPING_CART_SHOP_ERR_ACTION = 690000.
     */
    String EDIT_SHOPPING_CART_SHOP_RESULT_KEY = "edit_shopping_cart_shop_result_key";
    String EDIT_SHOPPING_CART_SHOP_ERROR_REASON = "eidt_shopping_cart_shop_error_reason";

    /**
     * The cart-list keys go by name with GET_SHOPPING_CART_LIST_ACTION = 155 and
     * GET_SHOPPING_CART_LIST_ERR_ACTION.
     */
    String GET_SHOPPING_CART_LIST_KEY = "get_shopping_cart_list_key";
    String GET_SHOPPING_CART_LIST_ERROR_REASON = "get_shopping_cart_list_error_reason";

    String MICRO_INDIVIDUAL_COLOR_KEY = "micro_individual_color_key";
    String MICRO_INDIVIDUAL_EMBROIDERY_KEY = "micro_individual_embroidery_key";
    String MICRO_INDIVIDUAL_FONT_KEY = "micro_individual_font_key";
    String MICRO_INDIVIDUAL_COLOR_ERROR_KEY = "micro_individual_color_error_key";
    String MICRO_INDIVIDUAL_EMBROIDERY_ERROR_KEY = "micro_individual_embroidery_error_key";
    String MICRO_INDIVIDUAL_FONT_ERROR_KEY = "micro_individual_font_error_key";

    /**
     * The paying and receiving list keys go by name with FETCH_PAY_ORDER_LIST_INFO_ACTION = 42 and
     * FETCH_RECEIVE_ORDER_LIST_INFO_ACTION = 43.
     */
    String PAYING_ORDER_LIST_INFO_UPDATE_KEY = "paying_order_list_info_update_key";
    String RECEIVING_ORDER_LIST_INFO_UPDATE_KEY = "receiving_order_list_info_update_key";
    /**
     * The value begins with "commenting_receiving_", not the lowercase form of the name, so a text
     * search for "commenting_order_list" does not find it.
     */
    String COMMENTING_ORDER_LIST_INFO_UPDATE_KEY = "commenting_receiving_order_list_info_update_key";

    /**
     * These keys go by name with COMMIT_ORDER_ACTION = 60 and PAY_ORDER_ACTION = 59. Their failure
     * codes are COMMIT_ORDER_ERROR_ACTION = 440000 and PAY_ORDER_ERROR_ACTION = 430000.
     */
    String COMMIT_ORDER_UPDATE_KEY = "commit_order_update_key";
    String PAY_ORDER_UPDATE_KEY = "pay_order_update_key";

    /**
     * These keys go by name with GET_PROGRESS_MEASURE_ORDER_ACTION = 194 and
     * GET_PROGRESS_MEASURE_ORDER_ERR_ACTION = 910000.
     */
    String GET_PROGRESS_MEASURE_ORDER_RESULT_KEY = "get_progress_measure_order_result_key";
    String GET_PROGRESS_MEASURE_ORDER_ERROR_REASON = "get_progress_measure_order_error_reason";

    /**
     * These keys go by name with CUSTOM_GOODS_COMMIT_ORDER_SUCCESS_ACTION = 195 and
     * CUSTOM_GOODS_COMMIT_ORDER_FAIL_ACTION = 920000.
     */
    String CUSTOM_GOODS_COMMIT_ORDER_ID_KEY = "custom_goods_commit_order_id_key";
    String CUSTOM_GOODS_COMMIT_ORDER_ERROR_REASON = "custom_goods_commit_order_error_reason";

    /**
     * This key goes by name with ADD_CUSTOM_GOODS_TO_CART_SUCCESS_ACTION = 196 and
     * ADD_CUSTOM_GOODS_TO_CART_FAIL_ACTION = 930000.
     */
    String ADD_CUSTOM_GOODS_TO_CART_ERROR_REASON = "add_custom_goods_to_cart_error_reason";

    /**
     * Checking the default measure goes with codes 193 and 900000. Setting it goes with
     * SET_DEFAULT_MEASURE_ACTION = 192 and SET_DEFAULT_MEASURE_ERR_ACTION = 890000.
     */
    String CHECK_DEFAULT_MEASURE_RESULT_KEY = "check_default_measure_result_key";
    String CHECK_DEFAULT_MEASURE_ERROR_REASON = "check_default_measure_error_reason";

    String SET_DEFAULT_MEASURE_ERROR_REASON = "set_default_measure_error_reason";

    /**
     * The cloth size keys go with codes 199 and 940000, and the pants size keys with 200 and
     * 950000. In each pair the success code and the failure code both rise by one step in the same
     * order.
     */
    String GET_CUSTOM_CLOTH_SIZE_DATA_RESULT_KEY = "get_custom_cloth_size_data_result_key";
    String GET_CUSTOM_CLOTH_SIZE_DATA_ERROR_REASON = "get_custom_cloth_size_data_error_reason";
    String GET_CUSTOM_PANTS_SIZE_DATA_RESULT_KEY = "get_custom_pants_size_data_result_key";
    String GET_CUSTOM_PANTS_SIZE_DATA_ERROR_REASON = "get_custom_pants_size_data_error_reason";

    /**
     * Code 171 pairs by name with the key and reason strings below and with
     * GET_WORTH_BUY_ACTIVITY_LIST_ERR_ACTION = 740000.
     */
    int GET_WORTH_BUY_ACTIVITY_LIST_ACTION = 171;

    String GET_WORTH_BUY_ACTIVITY_LIST_KEY = "get_worth_buy_activity_list_key";

    String GET_WORTH_BUY_ACTIVITY_LIST_ERROR_REASON = "get_worth_buy_activity_list_error_reason";

    int GET_WORTH_BUY_ACTIVITY_LIST_ERR_ACTION = 740000;

    int FETCH_COUPONS_ERROR_ACTION = 750000;

    String FETCH_COUPONS_KEY = "fetch_coupons_key";

    String FETCH_COUPONS_FAILED_REASON = "fetch_coupons_failed_reason";

    int FETCH_DISCOUNT_CARD_ERROR_ACTION = 760000;

    String FETCH_DISCOUNT_CARD_KEY = "fetch_discount_card_key";

    String FETCH_DISCOUNT_CARD_FAILED_REASON = "fetch_discount_card_failed_reason";

    int FETCH_BALANCE_ERROR_ACTION = 770000;

    String FETCH_BALANCE_KEY = "fetch_balance_key";

    String FETCH_BALANCE_FAILED_REASON = "fetch_balance_failed_reason";

    /**
     * Code 190 pairs by name with POSTAGE_RANGE_KEY, FETCH_POSTAGE_RANGE_ERROR_ACTION = 880000 and
     * the reason key below.
     */
    int FETCH_POSTAGE_RANGE_ACTION = 190;

    String POSTAGE_RANGE_KEY = "postage_range_key";

    int FETCH_POSTAGE_RANGE_ERROR_ACTION = 880000;

    String POSTAGE_RANGE_FAILED_REASON_KEY = "postage_range_falied_reason_key";

    int FETCH_COMMENT_ORDER_LIST_INFO_ERROR_ACTION = 650000;
    /*#####################################  micro-mall  ###########################################*/

    String UNIFIED_COMMIT_ORDER_FAILED_REASON_KEY = "unified_commit_order_failed_reason_key";

    //updateOrderData key
    String MEASURE_ORDER_INFO_UPDATE_KEY = "key_update_order_data";

    //updateStoreData key
    String MEASURE_STORE_INFO_UPDATE_KEY = "key_update_store_data";

    //updateMeasurerData key
    String MEASURE_MEASURER_INFO_UPDATE_KEY = "key_update_measurer_data";

    //updateMeasuresData key
    String MEASURE_MEASURES_INFO_UPDATE_KEY = "key_update_measurers_data";

    //updateCitiesData key
    String MEASURE_CITIES_INFO_UPDATE_KEY = "key_update_cities_data";

    //measure order list info update key
    String MEASURE_ORDERLIST_INFO_UPDATE_KEY = "key_update_measure_order_list_data";

    //measure delete order in list data key
    String MEASURE_DEL_ORDER_IN_LIST_KEY = "key_del_measure_order_in_list_data";

    //evaluation hint list info update key
    String MEASURE_EVALUATION_HINT_LIST_INFO_UPDATE_KEY = "key_update_evaluation_hint_list_date";

    //UPDATE ASSIGN MEASURER
    String MEASURE_ASSIGN_MEASURER_INFO_UPDATE_KEY = "key_update_assign_measurer_data";

    //right order list info update key
    String MEASURE_ORDER_IN_LIST_INFO_UPDATE_KEY = "key_update_measure_order_in_list_data";

    /**
     * The int codes named for the same beans are declared above, such as
     * RECEIVED_UNFINISHED_INFO_BEAN = 121, SAVED_UNFINISHED_INFO_BEAN = 123 and
     * ANALYSE_UNFINISHED_INFO_BEAN = 131.
     */
    String UNFINISHED_INFO_BEAN="unfinished_info_bean";

    String UNFINISHED_INFO_BEAN_ID="unfinished_info_bean_id";

    String COOPERATION_INFO_BEAN_KEY="cooperation_info_bean_key";

    String ORDER_INFO_BEAN_KEY="order_info_bean_key";

    /**
     * The charge-bean keys go by name with REFRESH_CHARGE_BEAN_LIST = 122, ADD_ONE_CHARGE_BEAN =
     * 124, DELETE_ONE_CHARGE_BEAN = 125 and REFRESH_SINGLE_CHARGE_BEAN = 127.
     */
    String CHARGE_BEAN_LIST_KEY="charge_bean_list_key";

    String ONE_CHARGE_BEAN_KEY="one_charge_bean_key";

    String SINGLE_CHARGE_BEAN_KEY="single_charge_bean_key";

    String UNFINISHED_WORK_INFO_BEAN_KEY="unfinished_work_info_bean_key";



    /**
     * This key goes by name with FETCH_ALL_ORDER_LIST_INFO_ACTION = 41 and
     * FETCH_ALL_ORDER_LIST_INFO_ERROR_ACTION = 270000.
     */
    String ALL_ORDER_LIST_INFO_UPDATE_KEY = "all_order_list_info_update_key";


    String DESIGN_CODE_KEY="design_code_key";

    /**
     * Code 182 pairs with the two keys below and with FETCH_ADDRESS_ERROR_ACTION = 800000,
     * declared further down.
     */
    int FETCH_ADDRESS_ACTION = 182;

    String FETCH_ADDRESS_KEY = "fetch_address_key";

    String FETCH_ADDRESS_FAILED_REASON_KEY = "fetch_address_failed_reason_key";

    /**
     * Code 44 pairs with REFRESH_MEASURE_INFO_ERROR_ACTION = 300000 and with the keys
     * REFRESH_MEASURE_INFO_UPDATE_KEY and REFRESH_MEASURE_INFO_ERROR_KEY.
     */
    int REFRESH_MEASURE_INFO_ACTION = 44;


    /**
     * For the actions from 38 to 47, each step of 1 in the action code moves its failure code by
     * 10000. For example, GET_IS_PHONE_EXIT_ACTION = 38 maps to 240000, GET_HOME_PAGE_DATA_ACTION
     * = 39 maps to 250000, and the order lists 41, 42 and 43 map to 270000, 280000 and 290000.
     */
    int GET_HOME_PAGE_DATA_ERR_ACTION = 250000;

    int FETCH_PAY_ORDER_LIST_INFO_ERROR_ACTION = 280000;

    int FETCH_RECEIVE_ORDER_LIST_INFO_ERROR_ACTION = 290000;

    int FETCH_ALL_ORDER_LIST_INFO_ERROR_ACTION = 270000;

    int REFRESH_MEASURE_INFO_ERROR_ACTION = 300000;

    /**
     * The same run continues here: CHECK_COUPONS_PUSH_ACTION = 46 goes with 320000, and
     * GET_VOUCHER_BY_QR_CODE_ACTION = 47 goes with 330000.
     */
    int GET_VOUCHER_BY_QR_CODE_ERR_ACTION = 330000;

    int CHECK_COUPONS_PUSH_ERR_ACTION = 320000;

    int SCAN_OFF_LINE_MEMBER_ID_ACTION = 206;

    /**
     * This failure code goes by name with CREATE_UNION_ACTION = 50. The string keys are
     * CREATE_UNION_RESULT_KEY and CREATE_UNION_ERROR_REASON.
     */
    int CREATE_UNION_ERR_ACTION = 360000;

    int EXCHANGE_SHORT_URL_ACTION = 214;

    /**
     * The beautify codes 53, 54 and 55 have failure codes 370000, 380000 and 390000, matched by
     * name. Only the subclass one, 380000, is declared here; the other two are declared further
     * down.
     */
    int GET_BEAUTIFY_SUBCLASS_LIST_ERR_ACTION = 380000;

    /**
     * The user failure codes run from 490000 to 560000 in steps of 10000, but they are declared
     * out of order. Login 106 goes with 490000, IM token 107 with 500000, register 109 with
     * 510000, edit modify 110 with 520000, head image 111 with 530000, head URL 112 with 540000,
     * name 113 with 550000 and signature 114 with 560000.
     */
    int USER_GET_IM_TOKEN_ERR_ACTION = 500000;

    /**
     * Pairs matched by name are: password 116 with 630000, QR code 115 with 620000, relation 100
     * with 610000, app update 98 with 590000, customization info 73 with 580000, and all resources
     * 72 with 570000.
     */
    int MEMBER_MODIFY_PASSWORD_ERR_ACTION = 630000;

    int MEMBER_GET_QR_CODE_ERR_ACTION = 620000;

    int MEMBER_RELATION_ERR_ACTION = 610000;

    int APP_CHECK_UPDATE_ERR_ACTION = 590000;

    int GET_CUSTOMIZATION_INFO_FAIL_ACTION = 580000;

    int GET_CUSTOMIZATION_ALL_RESOURCE_FAIL_ACTION = 570000;

    int USER_EDIT_NAME_ERR_ACTION = 550000;

    int USER_EDIT_SIGNATURE_ERR_ACTION = 560000;

    int USER_UPDATE_HEAD_URL_ERR_ACTION = 540000;

    int USER_UPLOADE_HEAD_IMAGE_ERR_ACTION = 530000;

    int USER_REGISTER_ERR_ACTION = 510000;

    int USER_EDIT_MODIFY_ERR_ACTION = 520000;

    int USER_LOGIN_ERR_ACTION = 490000;

    int PAY_ORDER_ERROR_ACTION = 430000;

    int COMMIT_ORDER_ERROR_ACTION = 440000;

    /**
     * The seven-digit failure codes carry the 10000 step past one million. For example,
     * GET_SHOPPING_CART_RECOMMEND_LIST_ACTION = 207 goes with 1000000, GET_REAL_STORE_LIST_ACTION
     * = 212 with 1030000, and FETCH_INDIVIDUAL_BUTTON_ACTION = 213 with 1040000. An int holds up
     * to 2147483647, so this band has plenty of room left.
     */
    int GET_REAL_STORE_LIST_ERR_ACTION = 1030000;

    int GET_SHOPPING_CART_RECOMMEND_LIST_ERR_ACTION = 1000000;

    int FETCH_INDIVIDUAL_BUTTON_ERROR_ACTION = 1040000;

    /**
     * The user and member codes 112 to 116 are declared in the order 112, 113, 115, 114, 116.
     */
    int USER_UPDATE_HEAD_URL_ACTION = 112;

    int USER_EDIT_NAME_ACTION = 113;

    int MEMBER_GET_QR_CODE_ACTION = 115;

    int USER_EDIT_SIGNATURE_ACTION = 114;

    int MEMBER_MODIFY_PASSWORD_ACTION = 116;

    int APP_CHECK_UPDATE_ACTION = 98;

    /**
     * The union codes use the consecutive values 50, 51 and 52. Their string keys are
     * CREATE_UNION_RESULT_KEY, UNION_REFRESH_KEY and the two UNION_NOTIFACTION_UPDATE_..._KEY
     * strings.
     */
    int CREATE_UNION_ACTION = 50;

    int UNION_REFRESH_ACTION = 51;

    int UNION_NOTIFCATION_UPDATE_ACTION = 52;

    /**
     * Code 189 pairs with GET_BEAUTIFY_SIZE_DATA_ERR_ACTION = 860000 and with the result and
     * reason keys named GET_BEAUTIFY_SIZE_DATA_....
     */
    int GET_BEAUTIFY_SIZE_DATA_ACTION = 189;

    int SET_DEFAULT_MEASURE_ACTION = 192;

    int GET_PROGRESS_MEASURE_ORDER_ACTION = 194;

    /**
     * Code 179 and its failure code 780000 are declared next to their reason key.
     */
    int COMMIT_ORDER_COMMENT_ACTION = 179;

    int COMMIT_ORDER_COMMENT_ERROR_ACTION = 780000;

    String COMMIT_ORDER_COMMENT_FAILED_REASON = "commit_order_comment_failed_reason";

    /**
     * Code 178 goes by name with SHOPPING_CART_CHECK_STOCK_ERROR_ACTION = 790000 and
     * SHOPPING_CART_CHECK_STOCK_RESULT_KEY, both declared further down.
     */
    int SHOPPING_CART_CHECK_STOCK_ACTION = 178;

    String SHOPPING_CART_CHECK_STOCK_ERROR_REASON = "shopping_cart_check_stock_error_reason";

    /**
     * The GET_..._INFO_ACTION codes use 20 to 27. GET_MEASURE_CITY_LIST = 175 is declared among
     * them but lies in another range; it goes with GET_MEASURE_CITY_LIST_KEY.
     */
    int GET_USER_INFO_ACTION = 20;

    int GET_ORDER_INFO_ACTION = 21;

    int GET_ALL_MEASURE_ORDER_INFO_ACTION = 26;

    int GET_MEASURER_INFO_ACTION = 22;

    int GET_CITY_INFO_ACTION = 23;

    int GET_MEASURE_CITY_LIST = 175;
    int GET_STORE_INFO_ACTION = 24;

    int GET_MEASURERS_INFO_ACTION = 25;

    int GET_ASSIGN_MEASURER_INFO_ACTION = 27;

    /**
     * The gift card codes 28 and 29 go with GIFT_CARD_GET_RECORD_ERR_ACTION = 120000 and
     * GIFT_CARD_PRESENT_ERR_ACTION = 130000.
     */
    int GIFT_CARD_GET_RECORD_ACTION = 28;

    int GIFT_CARD_PRESENT_ACTION = 29;

    /**
     * The marketing codes 30 to 36 map to failure codes 140000 to 200000 in the same order, so
     * failure = 140000 + (code − 30) × 10000. For example, MARKETING_MEMBER_APPLY_COUPONS_ACTION =
     * 34 gives 140000 + 4 × 10000 = 180000.
     */
    int MARKETING_MEMBER_GET_DETAIL_ACTION = 30;

    int PARSE_UNFINISHED_WORK_ACTION = 96;

    int MARKETING_MEMBER_GET_BIND_USER_LIST_ACTION = 31;

    int MARKETING_MEMBER_GET_CASH_DETAIL_ACTION = 32;

    int MARKETING_MEMBER_GET_APPLYABLE_COUPONS_ACTION = 33;

    int MARKETING_MEMBER_APPLY_COUPONS_ACTION = 34;

    int MARKETING_MEMBER_GET_APPLYABLE_DISCOUNTS_ACTION = 35;

    int MARKETING_MEMBER_APPLY_DISCOUNTS_ACTION = 36;

    /**
     * Code 37 goes with USER_GET_WALLET_INFO_ERR_ACTION = 210000. Codes 38 and 40 go with 240000
     * and 260000, so the error step of 10000 per code holds from 38 onward.
     */
    int USER_GET_WALLET_INFO_ACTION = 37;

    int GET_IS_PHONE_EXIT_ACTION = 38;

    int GET_HOME_PAGE_DATA_ACTION = 39;

    int GET_PRODUCT_DATA_ACTION = 40;

    int FETCH_ALL_ORDER_LIST_INFO_ACTION = 41;

    int FETCH_PAY_ORDER_LIST_INFO_ACTION = 42;

    int FETCH_RECEIVE_ORDER_LIST_INFO_ACTION = 43;

    int GET_VOUCHER_BY_QR_CODE_ACTION = 47;

    int CHECK_COUPONS_PUSH_ACTION = 46;

    String APP_CHECK_UPDATE_RESULT_KEY = "app_check_update_result_key";

    /**
     * Code 45 pairs with GET_CREATE_PROGRESS_ERR_ACTION = 310000 and with the
     * GET_CREATE_PROGRESS_... keys.
     */
    int GET_CREATE_PROGRESS_ACTION = 45;

    /**
     * The individual fetch codes are 48, 49, 56, 57 and 58, declared out of order. They go with
     * failure codes 340000, 350000, 400000, 410000 and 420000, and with the
     * INDIVIDUAL_..._UPDATE_KEY and INDIVIDUAL_..._ERROR_KEY strings.
     */
    int FETCH_CREATE_EMBROIDERY_ACTION = 56;

    int FETCH_INDIVIDUAL_HANDWORK_ACTION = 48;

    int FETCH_INDIVIDUAL_NAME_FONT_ACTION = 49;

    int FETCH_INDIVIDUAL_COLOR_ACTION = 57;

    int FETCH_INDIVIDUAL_INPUT_ACTION = 58;

    String CHECK_COUPONS_PUSH_RESULT_KEY = "check_coupons_push_result_key";

    /**
     * The login keys go by name with USER_LOGIN_ACTION = 106 and USER_LOGIN_ERR_ACTION = 490000.
     */
    String USER_LOGIN_INFO_RESULT_KEY="user_login_info_result_key";

    String USER_LOGIN_INFO_ERR_REASON="user_login_info_err_reason";

    /**
     * The user codes from 106 to 111 are declared in increasing order across this stretch, with
     * keys between them.
     */
    int USER_LOGIN_ACTION=106;

    String USER_GET_IM_TOKEN_RESULT_KEY="user_get_im_token_result_key";

    int USER_GET_IM_TOKEN_ACTION=107;

    int USER_REFREASH_IM_TOKEN_ACTION=108;

    String USER_REGISTER_ERR_REASON="user_register_err_reason";

    int USER_REGISTER_ACTION=109;

    int USER_EDIT_MODIFY_ACTION=110;

    String USER_EDIT_MODIFY_RESULT_KEY="user_edit_modify_result_key";

    int USER_UPLOAD_HEAD_IMAGE_ACTION=111;

    String USER_UPLOADE_HEAD_IMAGE_ERROR_REASON="user_uploade_head_image_err_reason";

    String USER_UPDATE_HEAD_URL_RESULT_KEY="user_update_head_url_result_key";

    String USER_UPDATE_HEAD_URL_ERROR_REASON="user_update_head_url_err_reason";

    String USER_EDIT_NAME_RESULT_KEY="user_edit_name_result_key";

    String USER_EDIT_NAME_ERROR_REASON="user_edit_name_error_reason";

    String USER_EDIT_SIGNATURE_RESULT_KEY="user_edit_signature_result_key";

    String USER_EDIT_SIGNATURE_ERROR_REASON="user_edit_signature_error_reason";

    String MEMBER_GET_QR_CODE_RESULT_KEY="member_get_qr_code_result_key";

    String MEMBER_GET_QR_CODE_ERROR_REASON="member_get_qr_code_error_reason";

    String MEMBER_MODIFY_PASSWORD_ERROR_REASON="member_modify_password_error_reason";

    String MEMBER_RELATION_RESULT_KEY="member_relation_result_key";

    /**
     * Code 100 goes with MEMBER_RELATION_ERR_ACTION = 610000 and with the result and reason keys
     * around it.
     */
    int MEMBER_RELATION_ACTION=100;

    String MEMBER_RELATION_ERROR_REASON="member_relation_error_reason";

    String DESIGN_BEAN_KEY = "design_bean_key";

    String CATEGORY_ID_KEY = "category_id_key";

    String BRAND_ID_KEY = "brand_id_key";

    String EXCHANGE_SHORT_URL_KEY = "exchange_short_url_key";

    String CUSTOMIZATION_POSITION_ID_KEY = "customization_position_id_key";

    String REFRESH_MEASURE_INFO_UPDATE_KEY = "refresh_measure_info_update_key";

    String REFRESH_MEASURE_INFO_ERROR_KEY = "refresh_measure_info_error_key";

    /**
     * The value "gift_card_record_list_data" does not follow the constant's name, so it must be
     * searched for as written.
     */
    String GIFT_CARD_RECROD_KEY = "gift_card_record_list_data";

    String GIFT_CARD_RECORD_ERROR_REASON = "gift_card_record_error_reason";

    String GIFT_CARD_PRESENT_KEY = "gift_card_present_key";

    String GIFT_CARD_PRESENT_ERROR_REASON = "gift_card_present_error_reason";

    String MARKETING_MEMBER_DETAIL_KEY = "marketing_member_detail_key";

    String MARKETING_MEMBER_DETAIL_ERROR_REASON = "marketing_member_detail_error_reason";

    String MARKETING_MEMBER_BIND_USER_LIST_KEY = "marketing_member_bind_user_list_key";

    String MARKETING_MEMBER_BIND_USER_LIST_ERROR_REASON = "merketing_member_bind_user_list_error_reason";

    String MARKETING_MEMBER_CASH_DETAIL_LIST_KEY = "marketing_member_cash_detail_list_key";

    String MARKETING_MEMBER_CASH_DETAIL_LIST_ERROR_REASON = "marketing_member_cash_detail_list_error_reason";

    String MARKETING_MEMBER_GET_APPLYABLE_COUPONS_LIST_KEY = "marketing_member_get_applyable_coupons_list_key";

    String MARKETING_MEMBER_GET_APPLYABLE_COUPONS_LIST_ERROR_REASON = "marketing_member_get_applyable_coupons_list_error_reason";

    String MARKETING_MEMBER_APPLY_COUPONS_ERROR_REASON = "marketing_member_apply_coupons_error_reason";

    String MARKETING_MEMBER_GET_APPLYABLE_DISCOUNTS_LIST_KEY = "marketing_member_get_applyable_discounts_list_key";

    String MARKETING_MEMBER_GET_APPLYABLE_DISCOUNTS_LIST_ERROR_REASON = "marketing_member_get_applyable_discounts_list_error_reason";

    String MARKETING_MEMBER_APPLY_DISCOUNTS_ERROR_REASON = "marketing_member_apply_discounts_error_reason";

    String USER_GET_WALLET_INFO_KEY = "user_get_wallet_info_key";

    String USER_GET_WALLET_INFO_ERROR_REASON = "user_get_wallet_info_error_reason";

    String GET_IS_PHONE_EXIT_KEY = "get_is_phone_exit_key";

    String GET_IS_PHONE_EXIT_ERROR_REASON = "get_is_phone_exit_error_reason";

    String GET_HOME_PAGE_DATA_RESULT_KEY = "get_home_page_data_result_key";

    String GET_HOME_PAGE_DATA_ERROR_REASON = "get_home_page_data_error_reason";

    String GET_PRODUCT_DATA_RESULT_KEY = "get_product_data_result_key";

    String GET_PRODUCT_DATA_ERROR_REASON = "get_product_data_error_reason";

    String GET_CREATE_PROGRESS_ERROR_REASON = "get_create_progress_error_reason";

    String GET_CREATE_PROGRESS_RESULT_KEY = "get_create_progress_result_key";

    String ORDER_LIST_INFO_ERROR_KEY = "order_list_info_error_key";

    String GET_MEASURE_CITY_LIST_KEY = "get_measure_city_list_key";

    String GET_CREATE_SIZE_RESULT_KEY = "get_create_size_result_key";

    String GET_CREATE_SIZE_ERROR_REASON = "get_create_size_error_reason";

    String GET_CUSTOMIZATION_INFO_ERROR_KEY = "get_customization_info_error_key";

    String GET_CUSTOMIZATION_INFO_SUCCESS_KEY = "get_customization_info_success_key";

    String HANDWORK_TITLE_KEY = "handwork_title_key";

    String BONUS_SHARE_REDPACKET_BANNER_ID_ERR_MSG = "bonus_share_redpacket_banner_id_err_msg";

    String GET_SHOPPING_CART_POLICY_RESULT_KEY = "get_shopping_cart_policy_result_key";

    String BONUS_SHARE_REDPACKET_BANNER_ID_DATA_KEY = "bonus_share_redpacket_banner_id_data_key";

    /**
     * The banner-ID save codes are 209 and 210, with failure 1010000. The string keys are
     * BONUS_SHARE_REDPACKET_BANNER_ID_SAVE_KEY, the data key and the error message key.
     */
    int BONUS_SHARE_REDPACKET_BANNER_ID_SAVE = 209;

    int BONUS_SHARE_REDPACKET_BANNER_ID_SAVE_ERR = 1010000;

    String BONUS_SHARE_REDPACKET_BANNER_ID_SAVE_KEY = "bonus_share_redpacket_banner_id_save_key";

    int BONUS_SHARE_REDPACKET_BANNER_ID_SAVE_SUCCESS = 210;

    String SCAN_OFF_LINE_MEMBER_ID_RESULT_KEY = "scan_off_line_member_id_result_key";

    String CREATE_UNION_RESULT_KEY = "create_union_result_key";

    String UNION_REFRESH_KEY = "union_refresh_key";

    String UNION_NOTIFACTION_UPDATE_DETAIL_URL_KEY = "union_notifaction_update_detail_url_key";

    String UNION_NOTIFACTION_UPDATE_PROMOTION_ID_KEY = "union_notifaction_update_promotion_id_key";

    String BEAUTIFY_LARGE_LIST_RESULT_KEY = "beautify_large_lsit_result_key";

    String BEAUTIFY_LARGE_LIST_ERROR_REASON = "beautify_large_list_error_reason";

    String BEAUTIFY_SUBCLASS_LIST_RESULT_KEY = "beautify_subclass_list_result_key";

    String BEAUTIFY_SUBCLASS_LIST_ERROR_REASON = "beautify_subclass_list_error_reason";

    String BEAUTIFY_LARGE_DETAIL_RESULT_KEY = "beautify_large_detail_result_key";

    String BEAUTIFY_LAEGE_DETAIL_ERROR_REASON = "beautify_laege_detail_error_reason";

    String BEAUTIFY_GOODS_LIST_RESULT_KEY = "beautify_goods_list_result_key";

    String BEAUTIFY_GOODS_LIST_ERROR_REASON = "beautify_goods_list_error_reason";

    /**
     * These keys go by name with ORDER_GET_PAY_METHOD_ACTION = 99 and
     * ORDER_GET_PAY_METHODS_ERR_ACTION = 600000.
     */
    String ORDER_GET_PAY_METHODS_RESULT_KEY = "order_get_pay_methods_result_key";

    String ORDER_GET_PAY_METHODS_ERROR_REASON = "order_get_pay_methods_err_reason";

    /**
     * These keys go with GET_REAL_STORE_LIST_ACTION = 212 and GET_REAL_STORE_LIST_ERR_ACTION =
     * 1030000.
     */
    String GET_REAL_STORE_LIST_RESULT_KEY = "get_real_store_list_result_key";

    String GET_REAL_STORE_LIST_ERROR_REASON = "get_real_store_list_error_reason";

    /**
     * The image and text security keys go with codes 216 and 217, whose failure codes are 1070000
     * and 1080000.
     */
    String GET_REGISTER_IMAGE_SECURITY_RESULT_KEY = "get_register_image_security_result_key";

    String GET_REGISTER_IMAGE_SECURITY_COOKIE = "get_register_image_security_cookie";

    String GET_REGISTER_TEXT_SECURITY_RESULT_KEY = "get_register_text_security_result_key";

    String GET_REGISTER_TEXT_SECURITY_ERR_REASON = "get_register_text_security_err_reason";

    String GET_APP_BASE_URL_DATA_KEY = "get_app_base_url_data_key";

    String MEMBER_CONTACTS_RESULT_KEY = "member_contacts_result_key";

    String GET_SCAN_GIFT_CARD_RESULT_KEY = "get_scan_gift_card_result_key";

    String GET_SCAN_GIFT_CARD_ERROR_REASON = "get_scan_gift_card_error_reason";

    String GET_SHARE_INVITE_SHORT_URL_RESULT_KEY = "get_share_invite_short_url_result_key";

    String RECHARGE_MAGIC_CARD_KEY = "recharge_magic_card_key";

    String RECHARGE_MAGIC_CARD_ERROR_KEY = "recharge_magic_card_error_key";

    /**
     * The QI_NIU keys go with GET_QI_NIU_TOKEN_ACTION = 223 (failure 1110000) and
     * CHECK_QI_NIU_RESOURCE_EXIT_ACTION = 224 (failure 1120000).
     */
    String GET_QI_NIU_TOKEN_RESULT_KEY = "get_qi_niu_token_result_key";

    String CHECK_QI_NIU_RESOURCE_EXIT_KEY = "check_qi_niu_resource_exit_key";

    /**
     * This key goes with MEASURE_MEASURE_NEW_ORDER_SUCCESS_ACTION = 177; its failure code is the
     * adjacent value 176.
     */
    String MEASURE_MEASURE_NEW_ORDER_SUCCESS_ACTION_KEY = "measure_measure_new_order_success_action_key";

    String INDIVIDUAL_HANDWORK_UPDATE_KEY = "individual_handwork_update_key";

    String INDIVIDUAL_HANDWORK_ERROR_KEY = "individual_handwork_error_key";

    String INDIVIDUAL_NAME_FONT_UPDATE_KEY = "individual_name_font_update_key";

    String INDIVIDUAL_NAME_FONT_ERROR_KEY = "individual_name_font_error_key";

    String INDIVIDUAL_COLOR_UPDATE_KEY = "individual_color_update_key";

    String INDIVIDUAL_COLOR_ERROR_KEY = "individual_color_error_key";

    String INDIVIDUAL_EMBROIDERY_UPDATE_KEY = "individual_embroidery_update_key";

    String INDIVIDUAL_EMBROIDERY_ERROR_KEY = "individual_embroidery_error_key";

    String INDIVIDUAL_INPUT_UPDATE_KEY = "individual_input_update_key";

    String INDIVIDUAL_INPUT_ERROR_KEY = "individual_input_error_key";

    String GET_VOUCHER_BY_QR_CODE_ERROR_REASON = "get_voucher_by_qr_code_result_key";

    /**
     * The codes from 201 to 218 in this stretch are declared out of numeric order. For example,
     * 212 is declared first and 216 last.
     */
    int GET_REAL_STORE_LIST_ACTION = 212;

    int GET_SHOPPING_CART_POLICY_ACTION = 211;

    int GET_SHOPPING_CART_RECOMMEND_LIST_ACTION = 207;

    int GET_SCAN_GIFT_CARD_ACTION = 205;

    int GET_SHARE_INVITE_SHORT_URL_ACTION = 203;

    int GET_APP_BASE_URL_SUCCESS = 201;

    int GET_APP_BASE_URL_FAIL = 202;

    int GET_MEMBER_CONTACTS_ACTION = 204;

    int GET_REGISTER_TEXT_SECURITY_ACTION = 217;

    int FETCH_RECEIVE_TIME_ACTION = 218;

    int GET_REGISTER_IMAGE_SECURITY_ACTION = 216;

    int PARSE_COOPERATION_INFO_ACTION = 97;

    /**
     * The customization codes in this stretch lie between 65 and 104 and are not grouped by value.
     */
    int GET_PRODUCT_PICTURE_ACTION = 76;

    int INIT_CUSTOMIZATION_BASE_DATA = 71;

    int ORDER_ACTIONS_SAVE_SIZE_INFO = 65;

    int GET_MATERIAL_WITH_MATERIAL_ID_ACTON = 80;

    int GET_MATERIAL_STYLE_LIST_ACTION = 81;

    int GET_DEFAULT_MATERIAL_STYLE_ACTION = 82;

    int SAVE_DESIGN_RELATED_INFO_ACTION = 95;

    int GET_DEPTH_CUSTOMIZATION_POINTS = 84;

    int GET_DEFAULT_DEPTH_CUSTOMIZATION = 85;

    int GET_PICTURE_URL_FOR_DEPTH_CUSTOMIZATION = 86;

    int CUSTOMIZATION_DATA_PREPARE = 87;


    /**
     * Codes 72 and 73 go with the failure codes 570000 and 580000, which keep the same order.
     */
    int GET_CUSTOMIZATION_ALL_RESOURCE_SUCCESS_ACTION = 72;

    int GET_CUSTOMIZATION_INFO_SUCCESS_ACTION = 73;

    int GET_CUSTOMIZATION_PRODUCT_URL = 101;

    int GET_PROMOTION_URL_ERR_ACTION = 470000;

    int GET_BEAUTIFY_LARGE_DETAIL_ACTION = 53;

    int GET_BEAUTIFY_LARGE_DETAIL_ERR_ACTION = 370000;

    int GET_BEAUTIFY_SUBCLASS_LIST_ACTION = 54;

    int GET_BEAUTIFY_GOODS_LIST_ACTION = 102;

    int GET_BEAUTIFY_GOODS_LIST_ERR_ACTION = 460000;

    int GET_BEAUTIFY_LARGE_LIST_ACTION = 55;

    int GET_BEAUTIFY_LARGE_LIST_ERR_ACTION = 390000;

    /**
     * This success and failure pair uses the adjacent values 197 and 198. Its result key is
     * GET_MEASURE_ORDER_DATA_SUCCESS_KEY.
     */
    int GET_MEASURE_ORDER_DATA_SUCCESS = 197;

    int GET_MEASURE_ORDER_DATA_FAIL = 198;

    int GET_PROMOTION_URL_ACTION = 104;

    int GET_MATERIAL_ICON_ACTION = 75;

    int SAVE_TO_UNFINISHEDWORK_ACTION = 79;

    /**
     * The material price pair uses the adjacent values 77 and 78. Its keys are
     * GET_MATERIAL_PRICE_SECCESS_KEY, GET_MATERIAL_PRICE_ERROR_REASON and
     * GET_MATERIAL_PRICE_MATERIAL_ID_KEY.
     */
    int GET_MATERIAL_PRICE_SUCCESS_ACTION = 77;

    int GET_MATERIAL_PRICE_FAIL_ACTION = 78;

    /**
     * Commit order (60) and pay order (59) go with 440000 and 430000, so the lower action value
     * has the lower failure code.
     */
    int COMMIT_ORDER_ACTION = 60;

    int GET_CREATE_ITEM_ACTION = 74;

    int PAY_ORDER_ACTION = 59;

    /**
     * Codes 63 and 64 go with USER_SHOPPING_INFO_ADDRESS_SAVE_SELECT_KEY and
     * USER_SHOPPING_INFO_INVOICE_SAVE_SELECT_KEY at the end of the interface.
     */
    int USER_SHOPPING_INFO_ADDRESS_SAVE_SELECT = 63;

    /**
     * From GET_CREATE_ITEM_LIST_SUCCESS_ACTION = 185 (failure 820000) on, failure codes rise by
     * 10000 in the same order as their success codes. Examples: 186 goes with 830000, 187 with
     * 840000 and 188 with 850000.
     */
    int GET_CREATE_SIZE_LIST_ERR_ACTION = 840000;

    int GET_SHORT_URL_FAIL_ACTION = 830000;
    int GET_MEMBER_MEASURE_DATA_ERR_ACTION = 850000;

    int GET_CREATE_SIZE_LIST_SUCCESS_ACTION = 187;

    int USER_SHOPPING_INFO_INVOICE_SAVE_SELECT = 64;

    String GET_MATERIAL_PRICE_ERROR_REASON = "get_material_price_error_reason";

    String ORDER_ACTIONS_SAVE_SIZE_INFO_KEY = "order_actions_save_size_info_key";

    String SHOPPING_CART_CHECK_STOCK_RESULT_KEY = "shopping_cart_check_stock_result_key";

    String UNIFIED_COMMIT_ORDER_KEY = "unified_commit_order_key";

    String GET_BEAUTIFY_SIZE_DATA_ERROR_REASON = "get_beautify_size_data_error_reason";

    String GET_BEAUTIFY_SIZE_DATA_RESULT_KEY = "get_beautify_size_data_result_key";

    String GET_COPY_WRITING_RESULT_KEY = "get_copy_writing_result_key";

    String GET_PROMOTION_URL_RESULT_KEY = "get_promotion_url_result_key";

    String GET_PROMOTION_URL_HEADERS_RESULT_KEY = "get_promotion_url_headers_result_key";

    String PAY_ORDER_ERROR_KEY = "pay_order_error_key";

    String COMMIT_ORDER_ERROR_KEY = "commit_order_error_key";

    String GET_MATERIAL_PRICE_SECCESS_KEY = "get_material_price_success_key";

    String GET_PRODUCT_PICTURE_SUCCESS_KEY = "get_product_picture_success_key";

    String GET_PRODUCT_PICTURE_ERROR_KEY = "get_product_picture_error_key";

    String CUSTOMIZATION_COMPONENT_DETAIL_KEY = "customization_component_detail_key";

    String MATERIAL_ID_KEY = "material_id_key";

    String SHIRT_KIND_KEY = "shirt_kind_key";

    String SELECTED_MATERIAL_KEY = "selected_material_key";

    String SAVE_TO_UNFINISHEDWORK_SUCCESS_KEY = "save_to_unfinishedwork_success_key";

    String SAVE_TO_UNFINISHEDWORK_FAIL_KEY = "save_to_unfinishedwork_fail_key";

    String GET_MEASURE_ORDER_DATA_SUCCESS_KEY = "get_measure_order_data_success_key";

    /**
     * Among the MEASURE_ names, each value from 1 to 17 is used exactly once. For example, 5 and 6
     * are declared before 1, and 17 appears much further down.
     */
    int MEASURE_ASSIGN_MEASURER_INFO_UPDATE_ACTION = 12;

    int EDIT_SHOPPING_CART_SHOP_ACTION = 160;

    int DELETE_SHOPPING_CART_ITEM_ACTION = 161;

    int MEASURE_REINIT_DATA_ACTION = 13;

    int MEASURE_REINIT_MEASURER_DATA_ACTION = 14;

    int MEASURE_ORDER_CONFIRM_ACTION = 15;

    int MEASURE_CLEAR_ORDER_LIST_ACTION = 16;

    int MEASURE_STORE_INFO_UPDATE_ACTION = 5;
    int MEASURE_MEASURERS_INFO_UPDATE_ACTION = 6;

    int MEASURE_MEMBER_INFO_GET_ACTION = 1;

    int MEASURE_MEASURER_INFO_UPDATE_ACTION = 3;

    int MEASURE_ORDER_INFO_UPDATE_ACTION = 2;

    int MEASURE_CITY_INFO_UPDATE_ACTION = 4;

    int MEASURE_CANCELLATION_SUCCESS_ACTION = 7;

    int MEASURE_EVALUATION_SUCCESS_ACTION = 8;

    int MEASURE_ORDERLIST_INFO_UPDATE_ACTION = 9;

    int MEASURE_DEL_ORDER_IN_LIST_ACTION = 11;

    int MEASURE_ORDER_IN_LIST_INFO_UPDATE_ACTION = 10;

    /**
     * The wedding codes are 61, 62, 66, 67, 68, 69 and 70, with the single failure code 450000.
     * The values 63, 64 and 65 between them belong to the shopping-info and size constants.
     */
    int ACTIVITY_WEDDING_ADDRESS_DEFAULT_GET = 70;
    String ACTIVITY_WEDDING_ADDRESS_DEFAULT_GET_KEY = "activity_wedding_address_default_get_key";
    int ACTIVITY_WEDDING_ADDRESS_GET = 67;
    int ACTIVITY_WEDDING_CREATE_ORDER_FAILURE = 450000;
    String ACTIVITY_WEDDING_CREATE_ORDER_FAIL_KEY = "activity_wedding_create_order_fail_key";
    String ACTIVITY_WEDDING_CREATE_ORDER_KEY = "activity_wedding_create_order_key";
    String ACTIVITY_WEDDING_CREATE_ORDER_POSITION_KEY = "activity_wedding_create_order_position_key";
    int ACTIVITY_WEDDING_CREATE_ORDER_SUCCESS = 68;
    int ACTIVITY_WEDDING_GOODS_GET = 61;
    String ACTIVITY_WEDDING_GOODS_GET_KEY = "activity_wedding_goods_info_get_key";
    int ACTIVITY_WEDDING_GOODS_PREPARE = 62;
    int ACTIVITY_WEDDING_INVOICE_GET = 69;
    int ACTIVITY_WEDDING_MEASURE_SIZE_GET = 66;

    int ADD_BUTTON = 212;
    int ADD_CUSTOM_GOODS_TO_CART_FAIL_ACTION = 930000;
    int ADD_CUSTOM_GOODS_TO_CART_SUCCESS_ACTION = 196;
    /**
     * Code 222 follows the other lapel codes, 219, 220 and 221, in sequence.
     */
    int ADD_LAPEL = 222;
    /**
     * Here the failure code is the success value plus one (990000 and 990001), not a separate
     * multiple of 10000.
     */
    int ADD_TO_COLLECTION = 990000;
    int ADD_TO_COLLECTION_FAILED = 990001;

    int BEAUTIFY_USER_COLLECTION_ACTION = 105;
    int BEAUTIFY_USER_COLLECTION_ERR_ACTION = 480000;

    /**
     * The component and material codes used here are 83, 91, 92, 93 and 94.
     */
    int CHANGE_CUSTOMIZATION_COMPONENT_ACTION = 91;
    int CHANGE_INNER_MATERIAL_INFO_ACTION = 94;
    int CHANGE_MATERIAL_ACTION = 83;

    int CHECK_DEFAULT_MEASURE_ACTION = 193;
    int CHECK_DEFAULT_MEASURE_ERR_ACTION = 900000;
    int CHECK_QI_NIU_RESOURCE_EXIT_ACTION = 224;
    int CHECK_QI_NIU_RESOURCE_EXIT_ERROR_ACTION = 1120000;

    String CREATE_UNION_ERROR_REASON = "create_union_error_reason";
    String CUSTOMIZATION_CONFLICT_DETAIL_KEY = "customization_conflict_detail_key";
    /**
     * The custom goods commit codes are 195 and 920000.
     */
    int CUSTOM_GOODS_COMMIT_ORDER_FAIL_ACTION = 920000;
    int CUSTOM_GOODS_COMMIT_ORDER_SUCCESS_ACTION = 195;

    int DELETE_SHOPPING_CART_ITEM_ERR_ACTION = 700000;
    String DEPTH_CUSTOMIZATION_KEY = "depth_customization_key";
    String DEPTH_CUSTOMIZATION_PRODUCT_SIDE_KEY = "depth_customization_product_side_key";
    int EDIT_SHOPPING_CART_SHOP_ERR_ACTION = 690000;
    int EXCHANGE_SHORT_URL_ERROR_ACTION = 1050000;

    int FETCH_ADDRESS_ERROR_ACTION = 800000;
    int FETCH_CREATE_EMBROIDERY_ERROR_ACTION = 400000;
    int FETCH_INDIVIDUAL_BUTTON_ACTION = 213;
    int FETCH_INDIVIDUAL_COLOR_ERROR_ACTION = 410000;
    int FETCH_INDIVIDUAL_HANDWORK_ERROR_ACTION = 340000;
    int FETCH_INDIVIDUAL_INPUT_ERROR_ACTION = 420000;
    int FETCH_INDIVIDUAL_LAPEL_ACTION = 219;
    int FETCH_INDIVIDUAL_LAPEL_ERROR_ACTION = 1100000;
    int FETCH_INDIVIDUAL_NAME_FONT_ERROR_ACTION = 350000;
    /**
     * Receive time goes with 218 and 1090000, and suit style with 215 and 1060000. Each has an
     * ..._UPDATE_KEY and an ..._ERROR_KEY string.
     */
    int FETCH_RECEIVE_TIME_ERROR_ACTION = 1090000;
    String FETCH_RECEIVE_TIME_ERROR_KEY = "fetch_receive_time_error_key";
    String FETCH_RECEIVE_TIME_UPDATE_KEY = "fetch_receive_time_update_key";
    int FETCH_SUIT_STYLE_ACTION = 215;
    int FETCH_SUIT_STYLE_ERROR_ACTION = 1060000;
    String FETCH_SUIT_STYLE_ERROR_KEY = "fetch_suit_style_error_key";
    String FETCH_SUIT_STYLE_UPDATE_KEY = "fetch_suit_style_update_key";

    int GET_BEAUTIFY_SIZE_DATA_ERR_ACTION = 860000;
    int GET_COPY_WRITING_ACTION = 103;
    String GET_CREATE_ITEM_BRANDID_KEY = "get_create_item_brandId_key";
    String GET_CREATE_ITEM_CATEGORYID_KEY = "get_create_item_categoryId_key";
    int GET_CREATE_ITEM_LIST_FAIL_ACTION = 820000;
    int GET_CREATE_ITEM_LIST_SUCCESS_ACTION = 185;
    int GET_CREATE_PROGRESS_ERR_ACTION = 310000;
    String GET_CUSTOMIZATION_ALL_DATA_ERROR_KEY = "get_customization_all_data_error_key";
    String GET_CUSTOMIZATION_ALL_DATA_SUCCESS_KEY = "get_customization_all_data_success_key";
    /**
     * The customization components code is 88. The conflict-detail results use the adjacent values
     * 89 for success and 90 for failure.
     */
    int GET_CUSTOMIZATION_COMPONENTS = 88;
    int GET_CUSTOMIZATION_CONFLICT_DETAIL_FAIL_ACTION = 90;
    int GET_CUSTOMIZATION_CONFLICT_DETAIL_SUCCESS_ACTION = 89;
    int GET_CUSTOM_CLOTH_SIZE_ACTION = 199;
    int GET_CUSTOM_CLOTH_SIZE_ERR_ACTION = 940000;
    int GET_CUSTOM_PANTS_SIZE_ACTION = 200;
    int GET_CUSTOM_PANTS_SIZE_ERR_ACTION = 950000;
    int GET_DEFAULT_INNER_MATERIAL_ACTION = 93;
    String GET_HOME_CUSTOM_CATEGORY_DATA_KEY = "get_home_custom_category_date_key";
    int GET_HOME_CUSTOM_CATEGORY_FAIL = 181;
    int GET_HOME_CUSTOM_CATEGORY_SUCCESS = 180;
    int GET_IS_PHONE_EXIT_ERR_ACTION = 240000;
    /**
     * The value 118 lies just above LOGGED_FROM_PRODUCT = 117.
     */
    int GET_MAIN_CREATE_HOME_DATA_ETAG_ACTION = 118;
    String GET_MATERIAL_ICON_CONTENT_KEY = "get_material_icon_content_key";
    String GET_MATERIAL_ICON_INDEX_KEY = "get_material_icon_index_key";
    String GET_MATERIAL_PRICE_MATERIAL_ID_KEY = "get_material_price_material_id_key";
    int GET_MEMBER_CONTACTS_ERR_ACTION = 970000;
    int GET_MEMBER_MEASURE_DATA_ACTION = 188;
    String GET_MEMBER_MEASURE_DATA_ERROR_REASON = "get_member_measure_data_error_reason";
    String GET_MEMBER_MEASURE_DATA_RESULT_KEY = "get_member_measure_data_result_key";
    String GET_MICRO_GOODS_CY_SIZE_KEY = "get_micro_goods_cy_size_ky";
    String GET_MICRO_GOODS_DETAIL_ERROR_KEY = "get_micro_goods_detail_error_key";
    String GET_MICRO_GOODS_DETAIL_KEY = "get_micro_goods_detail_key";
    String GET_MICRO_GOODS_STANDARD_SIZE_KEY = "get_micro_goods_standard_size_key";
    int GET_NAVIGATION_DRAWER_LIST_ERR_ACTION = 660000;
    String GET_NAVIGATION_DRAWER_LIST_KEY = "get_navigation_drawer_list_key";
    int GET_PRODUCT_DATA_ERR_ACTION = 260000;
    int GET_PROGRESS_MEASURE_ORDER_ERR_ACTION = 910000;
    int GET_QI_NIU_TOKEN_ACTION = 223;
    int GET_QI_NIU_TOKEN_ERROR_ACTION = 1110000;
    /**
     * Code 225 goes with GET_RED_LIST_KEY and GET_RED_LIST_REASON below.
     */
    int GET_RED_LIST_ACTION = 225;
    int GET_RED_LIST_ERROR_ACTION = 1;
    String GET_RED_LIST_KEY = "get_red_list_key";
    String GET_RED_LIST_REASON = "get_red_list_reason";
    int GET_REGISTER_IMAGE_SECURITY_ERROR_ACTION = 1070000;
    int GET_REGISTER_TEXT_SECURITY_ERROR_ACTION = 1080000;
    int GET_SCAN_GIFT_CARD_ERR_ACTION = 980000;
    int GET_SHARE_INVITE_SHORT_URL_ERR_ACTION = 960000;
    int GET_SHOPPING_CART_LIST_ACTION = 155;
    int GET_SHOPPING_CART_LIST_ERR_ACTION = 650000;
    String GET_SHOPPING_CART_POLICY_ERROR_REASON = "get_shopping_cart_policy_error_reason";
    int GET_SHOPPING_CART_POLICY_ERR_ACTION = 1020000;
    String GET_SHOPPING_CART_RECOMMEND_LIST_ERROR_REASON = "get_shopping_cart_recommend_list_error_reason";
    String GET_SHOPPING_CART_RECOMMEND_LIST_RESULT_KEY = "get_shopping_cart_recommend_list_result_key";
    String GET_SHORT_URL_KEY = "get_short_url_key";
    int GET_SHORT_URL_SUCCESS_ACTION = 186;
    String GET_VOUCHER_BY_QR_CODE_RESULT_KEY = "get_voucher_by_qr_code_result_key";

    /**
     * These failure codes go with GIFT_CARD_GET_RECORD_ACTION = 28 and GIFT_CARD_PRESENT_ACTION =
     * 29.
     */
    int GIFT_CARD_GET_RECORD_ERR_ACTION = 120000;
    int GIFT_CARD_PRESENT_ERR_ACTION = 130000;

    int HANDLE_INNER_MATERIAL_CONFLICT_ACTION = 92;

    String INDIVIDUAL_BUTTON_ERROR_KEY = "individual_button_error_key";
    String INDIVIDUAL_BUTTON_UPDATE_KEY = "individual_button_update_key";
    String INDIVIDUAL_LAPEL_ERROR_KEY = "individual_lapel_error_key";
    String INDIVIDUAL_LAPEL_UPDATE_KEY = "individual_lapel_update_key";
    String INIT_CUSTOMIZATION_BASE_DATA_success_key = "init_customization_base_data_success_key";
    String INNER_MATERIAL_BEAN_KEY = "inner_material_bean_key";
    String INNER_MATERIAL_CODE_KEY = "inner_material_code_key";
    String INNER_MATERIAL_TYPE_KEY = "inner_material_type_key";

    /**
     * These are the failure codes for the marketing actions 30 to 36, declared here in a different
     * order from their values.
     */
    int MARKETING_MEMBER_APPLY_COUPONS_ERR_ACTION = 180000;
    int MARKETING_MEMBER_APPLY_DISCOUNTS_ERR_ACTION = 200000;
    int MARKETING_MEMBER_GET_APPLYABLE_COUPONS_ERR_ACTION = 170000;
    int MARKETING_MEMBER_GET_APPLYABLE_DISCOUNTS_ERR_ACTION = 190000;
    int MARKETING_MEMBER_GET_BIND_USER_LIST_ERR_ACTION = 150000;
    int MARKETING_MEMBER_GET_CASH_DETAIL_ERR_ACTION = 160000;
    int MARKETING_MEMBER_GET_DETAIL_ERR_ACTION = 140000;

    String MATERIAL_INDEX_IN_MATERIALS_KEY = "material_index_in_materials_key";
    int MEASURE_EVALUATION_HINTS_LIST_UPDATE_ACTION = 17;
    /**
     * The new-order pair puts failure at 176 and success at 177.
     */
    int MEASURE_MEASURE_NEW_ORDER_FAILURE_ACTION = 176;
    int MEASURE_MEASURE_NEW_ORDER_SUCCESS_ACTION = 177;

    /**
     * This failure code goes with ORDER_GET_PAY_METHOD_ACTION = 99 below.
     */
    int ORDER_GET_PAY_METHODS_ERR_ACTION = 600000;
    int ORDER_GET_PAY_METHOD_ACTION = 99;

    int RECHARGE_MAGIC_CARD_ACTION = 1100000;
    int RECHARGE_MAGIC_CARD_ERROR_ACTION = 208;

    String SELECTED_MATERIAL_EXTRA_INFO_KEY = "selected_material_extra_info_key";
    int SET_DEFAULT_MEASURE_ERR_ACTION = 890000;
    int SHOPPING_CART_CHECK_STOCK_ERROR_ACTION = 790000;
    String STYLE_INDEX_IN_STYLES_KEY = "style_index_in_styles_key";

    /**
     * Each value from 135 to 149 is used once by the TEMP_ codes, and each such code is declared
     * directly before its own _KEY string. The lapel pair 220 and 221 follows the same layout; the
     * button row and column codes are declared near the top of the interface.
     */
    String TEMP_BUTTON_COLUMN_KEY = "temp_button_column_key";
    String TEMP_BUTTON_ROW_KEY = "temp_button_row_key";
    int TEMP_EMBROIDERY_COLOR = 138;
    String TEMP_EMBROIDERY_COLOR_KEY = "temp_embroidery_color_key";
    int TEMP_EMBROIDERY_CONTENT = 141;
    String TEMP_EMBROIDERY_CONTENT_KEY = "temp_embroidery_content_key";
    int TEMP_EMBROIDERY_FONT = 139;
    String TEMP_EMBROIDERY_FONT_KEY = "temp_embroidery_font_key";
    int TEMP_EMBROIDERY_PIC_CATEGORY = 145;
    String TEMP_EMBROIDERY_PIC_CATEGORY_KEY = "temp_embroidery_pic_category_key";
    int TEMP_EMBROIDERY_PIC_COLOR = 148;
    String TEMP_EMBROIDERY_PIC_COLOR_KEY = "temp_embroidery_pic_color_key";
    int TEMP_EMBROIDERY_PIC_DETAIL = 147;
    String TEMP_EMBROIDERY_PIC_DETAIL_KEY = "temp_embroidery_pic_detail_key";
    int TEMP_EMBROIDERY_PIC_PROCESS = 146;
    String TEMP_EMBROIDERY_PIC_PROCESS_KEY = "temp_embroidery_pic_process_key";
    int TEMP_EMBROIDERY_PROCESS = 140;
    String TEMP_EMBROIDERY_PROCESS_KEY = "temp_embroidery_process_key";
    int TEMP_HANDWORK_CATEGORY = 144;
    String TEMP_HANDWORK_CATEGORY_KEY = "temp_handwork_category_key";
    int TEMP_HANDWORK_COLOR = 142;
    String TEMP_HANDWORK_COLOR_KEY = "temp_handwork_color_key";
    int TEMP_HANDWORK_PROCESS = 143;
    String TEMP_HANDWORK_PROCESS_KEY = "temp_handwork_process_key";
    int TEMP_INPUT_BEAN = 149;
    String TEMP_INPUT_BEAN_KEY = "temp_input_bean_key";
    int TEMP_LAPEL_COLUMN = 221;
    String TEMP_LAPEL_COLUMN_KEY = "temp_lapel_column_key";
    int TEMP_LAPEL_ROW = 220;
    String TEMP_LAPEL_ROW_KEY = "temp_lapel_row_key";
    int TEMP_NAME_BRAND_COLOR = 135;
    String TEMP_NAME_BRAND_COLOR_KEY = "temp_name_brand_color_key";
    int TEMP_NAME_BRAND_CONTENT = 137;
    String TEMP_NAME_BRAND_CONTENT_KEY = "temp_name_brand_content_key";
    int TEMP_NAME_BRAND_FONT = 136;
    String TEMP_NAME_BRAND_FONT_KEY = "temp_name_brand_font_key";

    /**
     * Code 183 and failure code 810000 go with UNIFIED_COMMIT_ORDER_KEY and
     * UNIFIED_COMMIT_ORDER_FAILED_REASON_KEY.
     */
    int UNIFIED_COMMIT_ORDER_ACTION = 183;
    int UNIFIED_COMMIT_ORDER_ERROR_ACTION = 810000;

    int USER_GET_WALLET_INFO_ERR_ACTION = 210000;
    /**
     * The value "address_manager_save_select_key" does not follow this constant's name, so it must
     * be searched for as written.
     */
    String USER_SHOPPING_INFO_ADDRESS_SAVE_SELECT_KEY = "address_manager_save_select_key";
    String USER_SHOPPING_INFO_INVOICE_SAVE_SELECT_KEY = "user_shopping_info_invoice_save_key";

}
