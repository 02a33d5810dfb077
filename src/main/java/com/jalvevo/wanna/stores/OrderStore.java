/*
 * Holds the order-related state behind one shared store: order lists, payment methods, commit and
 * pay results, and the personalisation choices a user adds to the first goods item of the current
 * order. Actions arrive through onEvent. Each case stores its payload or failure reason under a
 * fixed key and emits an OrderStoreChange code, and views read the result back through the
 * getters. Personalisation is edited in mTempChargeBeans, a list of working slots that initData
 * lays out and the handwork fetch extends. The save methods clone a slot, reject clashes through
 * checkExistData and append to mSavedChargeBeans, after which calculatePrice refreshes the totals.
 * Case ASSEMBLE_ORDER_INFO_BEAN then folds the saved entries into the order bean and a new
 * GoodsBean, so mOrderInfoBean and mGoodsInfo must be set before it runs.
 */
package com.jalvevo.wanna.stores;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.OrderAction;
import com.jalvevo.wanna.bean.AddressInfoBean;
import com.jalvevo.wanna.bean.AppointColorCodeBean;
import com.jalvevo.wanna.bean.ButtonBean;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.Handwork;
import com.jalvevo.wanna.bean.LiningBean;
import com.jalvevo.wanna.bean.MasterOrderBean;
import com.jalvevo.wanna.bean.MaterialBean;
import com.jalvevo.wanna.bean.NameTagBean;
import com.jalvevo.wanna.bean.OtherOfflineDataBean;
import com.jalvevo.wanna.bean.PersonaliseBean;
import com.jalvevo.wanna.bean.SizeBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.bean.individualization.ChargeBean;
import com.jalvevo.wanna.bean.individualization.ColorBean;
import com.jalvevo.wanna.bean.individualization.EmbroideryBean;
import com.jalvevo.wanna.bean.individualization.HandworkBean;
import com.jalvevo.wanna.bean.individualization.InputBean;
import com.jalvevo.wanna.bean.individualization.MicroColorBean;
import com.jalvevo.wanna.bean.individualization.MicroEmbroideryBean;
import com.jalvevo.wanna.bean.individualization.MicroFontBean;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.bean.payment.PayMethodBean;
import com.jalvevo.wanna.bean.struggler.LapelBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据订单状态、主要是定制和订单列表
 * 存放所有和订单相关的数据
 */

public class OrderStore extends Store {
    /**
     * Created on the first call to get() and never cleared by this class, so all the state below
     * is shared by every caller of get().
     */
    private static OrderStore instance;
    /**
     * Written only by case ORDER_ACTIONS_SAVE_SIZE_INFO, which emits no event; getSizeInfo then
     * hands it out a single time.
     */
    private OrderInfoBean.SizeInfo sizeInfo;
    /**
     * Both micro lists start empty, so their getters return an empty list rather than null before
     * the first fetch. The fetch cases replace each list object instead of refilling it.
     */
    private List<MicroColorBean> mMicroColorList = new ArrayList<>();
    private List<MicroFontBean> mMicroFontList = new ArrayList<>();
    /**
     * Reason and result strings initialised to "" give an empty string when read before their case
     * runs. The ones declared without an initializer, such as the add-to-cart and custom commit
     * reasons, give null until their failure case runs.
     */
    private String orderIdArray = "";//统一支付所需要的orderIdsArray
    private String unifiedCommitOrderFailedReason = "";
    /**
     * Written only through modifyOrderId on case CUSTOM_GOODS_COMMIT_ORDER_SUCCESS_ACTION, so
     * getmOrderId returns null until a custom goods order has been committed.
     */
    private String mOrderId;//刚提交订单的orderId
    private String commitOrderCommentFailedReason = "";
    private String createAddCartFailReason;//加入购物车失败原因
    private String createCommitOrderFailReason;//提交订单失败原因
    /**
     * Filled by case FETCH_RECEIVE_TIME_ACTION; null before that, and not reset by initData.
     */
    private String orderReceiveTime;//预计收获时间
    public String getmOrderId() {
        return mOrderId;
    }

    /**
     * No case in onEvent writes this field; it is held only through the setter and getter below,
     * so whatever a caller sets stays until it is set again.
     */
    private AddressInfoBean mAddressInfoBean;//收获地址

    public void setmAddressInfoBean(AddressInfoBean mAddressInfoBean) {
        this.mAddressInfoBean = mAddressInfoBean;
    }

    public AddressInfoBean getmAddressInfoBean() {
        return mAddressInfoBean;
    }

    /**
     * Returns the joined order id string delivered by case UNIFIED_COMMIT_ORDER_ACTION, or "" if
     * no unified commit has succeeded yet.
     */
    public String getOrderIdArray() {
        return orderIdArray;
    }

    public String getUnifiedCommitOrderFailedReason() {
        return unifiedCommitOrderFailedReason;
    }

    public String getCommitOrderCommentFailedReason() {
        return commitOrderCommentFailedReason;
    }

    /**
     * Returns the stored list object itself, so changes made by a caller are seen by the store and
     * by every other reader.
     */
    public List<MicroColorBean> getmMicroColorList() {
        return mMicroColorList;
    }

    public String getFetchMicroColorFailedReason() {
        return fetchMicroColorFailedReason;
    }

    public List<MicroFontBean> getmMicroFontList() {
        return mMicroFontList;
    }

    public String getFetchMicroFontFailedReason() {
        return fetchMicroFontFailedReason;
    }


    /**
     * Set together by checkExistData whenever a new entry has the same first name as a saved one:
     * the cover bean is the incoming entry and the duplicate bean is the saved entry it matched.
     * Both are assigned before the kind-specific checks run, so they can hold a match even when
     * checkExistData then returns false.
     */
    private ChargeBean mCoverChargeBean;
    private ChargeBean mDuplicateChargeBean;
    private String fetchMicroColorFailedReason;
    private String fetchMicroFontFailedReason;

    /**
     * Returns the incoming entry from the last first-name match in checkExistData, for a view
     * handling SHOW_EXIST_DATA_DIALOG.
     */
    public ChargeBean getCoverChargeBean() {
        return mCoverChargeBean;
    }

    /**
     * Exposes the working slots themselves; which index holds which kind of entry is fixed by
     * initData and by case FETCH_INDIVIDUAL_HANDWORK_ACTION.
     */
    public List<ChargeBean> getTempChargeBeans() {
        return mTempChargeBeans;
    }

    /**
     * Working slots for entries being edited: index 0 name tag, 1 word embroidery, 2 picture
     * embroidery, handwork from index 3 (category k at k + 3), the offline input slot at
     * handworkBeans.size() + 3, and button and lapel as the last two. With two handwork categories
     * the list holds nine beans: handwork at 3 and 4, input at 5, button at 7 and lapel at 8.
     */
    private List<ChargeBean> mTempChargeBeans = new ArrayList<>();
    /**
     * Title text delivered by case QUERY_HANDWORK_TITLE; starts as "".
     */
    private String handworkTitle = "";
    /**
     * The entry most recently removed by case DELETE_ONE_CHARGE_BEAN; initData sets it back to
     * null.
     */
    private ChargeBean deleteChargeBean;
    /**
     * Starts at ONE and changes only through setMemberDiscount. The discount this class applies to
     * handwork and offline input prices is taken from calculateMemberDiscount instead, not from
     * this field.
     */
    private BigDecimal memberDiscount = BigDecimal.ONE;
    /**
     * Null until case ORDER_GET_PAY_METHOD_ACTION stores it; getPayMethods reads it without a null
     * check, so it must be called after that event.
     */
    private PayMethodBean payMethodBean;
    /**
     * Offline input fetched by case FETCH_INDIVIDUAL_INPUT_ACTION, discounted in place by
     * resetPriceOfInputBean and then read by saveInput; initData sets it to null.
     */
    private InputBean inputBean;
    private String getPayMethodsFailedReason = "";
    /**
     * The order being personalised; only its first goods item is ever read or changed.
     * calculatePrice, checkUseMemberDiscount, assembleOrderProcess and case RESET_ORDER_INFO_BEAN
     * read it without a null check, so case RECEIVED_ORDER_INFO_BEAN or setOrderInfoBean must set
     * it first.
     */
    private OrderInfoBean mOrderInfoBean;
    /**
     * Lapel options grouped by key, from case FETCH_INDIVIDUAL_LAPEL_ACTION. The fetch flattens
     * the groups in iteration order into mLapelBeanList, and lapelKeyOf walks the same order to
     * turn a flat row back into its key.
     */
    private Map<String, List<LapelBean>> lapelMap;

    public String getHandworkTitle() {
        return handworkTitle;
    }

    /**
     * Returns the value given to setMemberDiscount, or ONE if it was never called.
     */
    public BigDecimal getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(BigDecimal memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    /**
     * Held only through this getter and its setter. The handwork selection used when saving is
     * stored on the handwork temp slot instead, by case TEMP_HANDWORK_PROCESS.
     */
    public HandworkBean.Selection getSelection() {
        return selection;
    }

    public void setSelection(HandworkBean.Selection selection) {
        this.selection = selection;
    }

    private HandworkBean.Selection selection;

    public ChargeBean getDuplicateChargeBean() {
        return mDuplicateChargeBean;
    }

    public String getNameBrandContent() {
        return mNameBrandContent;
    }

    public String getEmbroideryContent() {
        return mEmbroideryContent;
    }

    /**
     * The position getters below give -1 when nothing of that kind is saved, because initData and
     * the delete cases reset them to -1. The picture positions have no initializer and read 0
     * until initData first runs.
     */
    public int getPicProcessPosition() {
        return mPicProcessPosition;
    }

    public int getPicDetailPosition() {
        return mPicDetailPosition;
    }

    public int getPicColorPosition() {
        return mPicColorPosition;
    }

    public int getPicCategoryPosition() {
        return mPicCategoryPosition;
    }

    public int getEmbroideryColorPosition() {
        return mEmbroideryColorPosition;
    }

    public int getEmbroideryProcessPosition() {
        return mEmbroideryProcessPosition;
    }

    public int getEmbroideryFontPosition() {
        return mEmbroideryFontPosition;
    }

    public int getNamePositionSelected() {
        return mNamePositionSelected;
    }

    public int getNameFontPosition() {
        return mNameFontPosition;
    }

    public int getNameColorPosition() {
        return mNameColorPosition;
    }

    /**
     * Sum of the extra charges found by the last calculatePrice run: lapel eyelets plus offline
     * process prices.
     */
    public BigDecimal getCharge() {
        return mCharge;
    }

    /**
     * The first goods item's price before personalisation, as taken by the last calculatePrice;
     * case RESET_ORDER_INFO_BEAN writes it back into the order.
     */
    public BigDecimal getOriginPrice() {
        return mOriginPrice;
    }

    /**
     * The base price, or the last saved offline material's price, plus getCharge(), as computed by
     * the last calculatePrice.
     */
    public BigDecimal getPrice() {
        return mPrice;
    }

    /**
     * Event object carrying one of the codes below. Many failure codes are ten times their success
     * code (1 and 10, 13 and 130), but not every pair follows that pattern (63 and 500), so
     * listeners should compare against the constants rather than derive one code from another.
     */
    public class OrderStoreChange implements StoreChangeEvent {
        public static final int SUCCESS_ORDER_LIST_INFO_ALL = 1;
        public static final int SUCCESS_ORDER_LIST_INFO_PAY = 2;
        public static final int SUCCESS_ORDER_LIST_INFO_RECEIVE = 3;
        public static final int SUCCESS_REFRESH_MEASURE_INFO = 4;
        public static final int SUCCESS_FETCH_INDIVIDUAL_HANDWORK = 5;
        public static final int SUCCESS_FETCH_INDIVIDUAL_NAME_FONT = 6;
        public static final int SUCCESS_FETCH_EMBROIDERY = 7;
        public static final int SUCCESS_FETCH_COLOR = 8;
        public static final int SUCCESS_FETCH_INPUT = 9;
        public static final int FAILED_ORDER_LIST_INFO_ALL = 10;
        public static final int FAILED_ORDER_LIST_INFO_PAY = 20;
        public static final int FAILED_ORDER_LIST_INFO_RECEIVE = 30;
        public static final int FAILED_REFRESH_MEASURE_INFO = 40;
        public static final int FAILED_FETCH_INDIVIDUAL_HANDWORK = 50;
        public static final int FAILED_FETCH_INDIVIDUAL_NAME_FONT = 60;
        public static final int FAILED_FETCH_EMBROIDERY = 70;
        public static final int FAILED_FETCH_COLOR = 80;
        public static final int FAILED_FETCH_INPUT = 90;
        public static final int SUCCESS_PAY_ORDER = 11;
        public static final int SUCCESS_COMMIT_ORDER = 12;
        public static final int GET_PAY_METHODS_SUCCESS = 13;
        public static final int GET_PAY_METHODS_FAILED = 130;
        public static final int FAILED_PAY_ORDER = 110;
        public static final int FAILED_COMMIT_ORDER = 120;
        public static final int LOGGED_FROM_SELECT_SIZE = 14;
        public static final int USE_MEMBER_DISCOUNT = 15;
        public static final int NOT_USE_MEMBER_DISCOUNT = 150;
        public static final int FAILED_ORDER_LIST_INFO_COMMENT = 470;
        public static final int COME_FROM_CREATE = 23;
        public static final int COME_FROM_BEAUTY = 24;
        public static final int SUCCESS_MICRO_INDIVIDUAL_COLOR = 48;
        public static final int SUCCESS_MICRO_INDIVIDUAL_FONT = 49;
        public static final int SUCCESS_MICRO_INDIVIDUAL_EMBROIDERY = 63;
        public static final int FAILED_MICRO_INDIVIDUAL_COLOR = 480;
        public static final int FAILED_MICRO_INDIVIDUAL_FONT = 490;
        public static final int FAILED_MICRO_INDIVIDUAL_EMBROIDERY = 500;
        public static final int FAILED_COMMIT_ORDER_COMMENT = 510;
        public static final int SUCCESS_ORDER_LIST_INFO_COMMENT = 47;
        public static final int SUCCESS_QUERY_HANDWORK_COLOR = 42;
        public static final int SUCCESS_QUERY_NAME_BRAND_COLOR = 43;
        public static final int SUCCESS_QUERY_HANDWORK_TITLE = 45;
        public static final int SUCCESS_SAVED_UNFINISHED_INFO_BEAN = 17;
        public static final int SUCCESS_ASSEMBLE_ORDER_PROCESS = 16;
        public static final int STORED_ORDER_INFO_BEAN = 64;
        public static final int STORED_UNFINISHED_INFO_BEAN = 41;
        public static final int ADD_ONE_CHARGE_BEAN = 19;
        public static final int DELETE_ONE_CHARGE_BEAN = 20;
        public static final int REFRESH_PRICE = 21;
        public static final int HIDE_NAME_BRAND = 22;
        public static final int REFRESH_CHARGE_BEAN_LIST = 18;
        public static final int DELETE_NAME_BRAND = 25;
        public static final int DELETE_HANDWORK = 26;
        public static final int DELETE_EMBROIDERY_WORDS = 27;
        public static final int DELETE_EMBROIDERY_PICTURE = 28;
        public static final int DELETE_INPUT = 29;
        public static final int SHOW_SAVED_NAME_BRAND = 65;
        public static final int SHOW_SAVED_EMBROIDERY_WORDS = 31;
        public static final int SHOW_SAVED_EMBROIDERY_PICTURE = 32;
        public static final int SHOW_SAVED_HANDWORK = 33;
        public static final int SHOW_SAVED_INPUT = 34;
        public static final int SHOW_EXIST_DATA_DIALOG = 35;
        public static final int REFRESH_SINGLE_CHARGE_BEAN = 36;
        public static final int REFRESH_SINGLE_PICTURE_CHARGE_BEAN = 37;
        public static final int COMPLETED_ASSEMBLE_ORDER_INFO_BEAN = 38;
        public static final int REFRESH_CHARGE_BEAN_LIST_FROM_UNFINISHED = 44;
        public static final int FAILED_FETCH_MATERIAL_PRICE = 39;
        public static final int EXIST_CONFLICT = 46;
        public static final int CUSTOM_GOODS_COMMIT_ORDER_SUCCESS_EVENT = 53;
        public static final int CUSTOM_GOODS_PUT_TO_CARD_SUCCESS_EVENT = 54;
        public static final int SUCCESS_COMMIT_ORDER_COMMENT = 51;
        public static final int SUCCESS_UNIFIED_COMMIT_ORDER = 52;
        public static final int FAILED_UNIFIED_COMMIT_ORDER = 520;
        public static final int CUSTOM_GOODS_COMMIT_ORDER_FAIL_EVENT = 530;
        public static final int CUSTOM_GOODS_PUT_TO_CARD_FAIL_EVENT = 540;
        public static final int DELETE_LAPEL = 62;
        public static final int SUCCESS_FETCH_BUTTON = 57;
        public static final int SHOW_SAVED_BUTTON = 56;
        public static final int DELETE_BUTTON = 55;
        public static final int SHOW_SAVED_LAPEL = 61;
        public static final int SUCCESS_FETCH_RECEIVE_TIME = 58;
        public static final int FAILED_FETCH_BUTTON = 570;
        public static final int FAILED_FETCH_RECEIVE_TIME = 580;
        public static final int FAILED_FETCH_LAPEL = 590;
        public static final int SUCCESS_FETCH_LAPEL = 59;
        /**
         * Defaults to -1, but the only constructor always overwrites it with the given code.
         */
        int event = -1;

        public OrderStoreChange(int event){
            this.event = event;
        }

        public int getEvent() {
            return event;
        }


    }
    /**
     * One-shot read: the stored size info is cleared, so a second call returns null until case ORDER_ACTIONS_SAVE_SIZE_INFO
     * stores another.
     */
    public OrderInfoBean.SizeInfo getSizeInfo(){
        OrderInfoBean.SizeInfo sizeInfo = this.sizeInfo;
        this.sizeInfo = null;
        return sizeInfo;
    }
    /**
     * The flattened lapel list built from lapelMap; lapel row positions index into it.
     */
    public List<LapelBean> getLapelBeanList() {
        return mLapelBeanList;
    }

    public int getLapelRowPosition() {
        return mLapelRowPosition;
    }

    public void setLapelRowPosition(int lapelRowPosition) {
        mLapelRowPosition = lapelRowPosition;
    }

    public int getLapelColumnPosition() {
        return mLapelColumnPosition;
    }

    public void setLapelColumnPosition(int lapelColumnPosition) {
        mLapelColumnPosition = lapelColumnPosition;
    }

    /**
     * Returns the grouped map as fetched, or null before the first lapel fetch.
     */
    public Map<String, List<LapelBean>> getLapelMap() {
        return lapelMap;
    }

    public String getFetchLapelFailedReason() {
        return fetchLapelFailedReason;
    }

    /**
     * Cleared and refilled by each lapel fetch and never replaced, so a reference handed out by
     * getLapelBeanList stays current across fetches.
     */
    private List<LapelBean> mLapelBeanList = new ArrayList<>();
    private String fetchLapelFailedReason = "";
    /**
     * Saved lapel selection, with -1 meaning none; the lapel being edited lives on the lapel temp
     * slot. assembleOrderInfoBean and lapelKeyOf read these fields, not the saved entry.
     */
    private int mLapelRowPosition = -1;
    private int mLapelColumnPosition = -1;
    /**
     * Key of the last group visited while flattening lapelMap; lapelKeyOf returns it when a row
     * lies beyond every group.
     */
    private String mLapelKey;
    public int getButtonRowPosition() {
        return mButtonRowPosition;
    }

    public int getButtonColumnPosition() {
        return mButtonColumnPosition;
    }

    public List<ButtonBean> getButtonBeanList() {
        return mButtonBeanList;
    }

    public String getFetchButtonFailedReason() {
        return fetchButtonFailedReason;
    }

    /**
     * Replaced wholesale by each button fetch. saveButton indexes it by the slot's row, and
     * assembleOrderInfoBean by the saved row and column positions.
     */
    private List<ButtonBean> mButtonBeanList = new ArrayList<>();
    private String fetchButtonFailedReason = "";
    /**
     * -1 until a button entry is saved or replaced. assembleOrderInfoBean indexes the button list
     * with these, so a saved button entry needs them to still hold its positions.
     */
    private int mButtonRowPosition = -1;
    private int mButtonColumnPosition = -1;


    /*获取订单的列表信息*/
    private String fetchOrderListInfoFailedReason = "";
    /**
     * Each order-list success case replaces its list with the payload. The failure cases of all
     * four tabs write the one shared fetchOrderListInfoFailedReason, so the reason read belongs to
     * whichever tab failed last.
     */
    private List<MasterOrderBean> mPayingOrderInfoBeans = new ArrayList<>();
    private List<MasterOrderBean> mReceivingOrderInfoBeans = new ArrayList<>();
    private List<MasterOrderBean> mCommentingOrderInfoBeans = new ArrayList<>();
    private List<MasterOrderBean> mAllOrderInfoBeans = new ArrayList<>();
    private String refreshMeasureInfoFailedReason = "";


    /**
     * Handwork categories with their selections. The fetch case turns each empty charge into "0"
     * and may apply the member discount in place. The list's size also fixes where the offline
     * input slot sits in mTempChargeBeans.
     */
    private List<HandworkBean> handworkBeans = new ArrayList<>();
    private String fetchHandworkFailedReason = "";

    /**
     * Raw name-font and embroidery trees; divideEmbroideryDatas splits them into the font,
     * position and picture lists further down.
     */
    private List<EmbroideryBean> nameFontBeans = new ArrayList<>();
    private String fetchNameFontFailedReason = "";

    private List<EmbroideryBean> embroideryBeans = new ArrayList<>();
    private String fetchEmbroideryFailedReason = "";

    /**
     * All colours from the last colour fetch. getHandworkColorData and getNameBrandColorData
     * filter this list into the per-use lists, which hold the same colour objects.
     */
    private List<ColorBean> mColorBeans = new ArrayList<>();
    private String fetchColorFailedReason = "";
    private MicroEmbroideryBean mMicroEmbroidery;
    private String fetchMicroEmbroideryFailedReason;
    /**
     * Recomputed from scratch by calculatePrice on every call; mOriginPrice also supplies the
     * price restored by case RESET_ORDER_INFO_BEAN.
     */
    private BigDecimal mPrice = BigDecimal.ZERO;
    private BigDecimal mOriginPrice = BigDecimal.ZERO;
    private BigDecimal mCharge = BigDecimal.ZERO;
    /**
     * Entries the user has confirmed. checkExistData keeps clashing duplicates out, but the rules
     * differ by kind: handwork entries coexist when their category names differ, and offline
     * entries coexist when their input categories differ or, for two process inputs, when their
     * position ids differ.
     */
    private List<ChargeBean> mSavedChargeBeans = new ArrayList<>();

    /**
     * Category picked by case TEMP_HANDWORK_CATEGORY; the handwork slot being edited is this value
     * plus 3, so category 1 edits slot 4. initData does not reset it.
     */
    private int mTempHandworkCategoryPosition = 0;
    /**
     * Comma-terminated list of codes built by assembleOrderProcess. handleConflictData splits it
     * to find codes that conflict with a new process input.
     */
    private String mOrderProcess = "";
    private UnfinishedWorkInfoBean mUnfinishedWorkInfoBean;
    /**
     * Supplied from outside through setmGoodsInfo. assembleGoodsBean reads its count and size,
     * then replaces it with the newly built GoodsBean.
     */
    private GoodsBean mGoodsInfo;

    /**
     * Filled by divideEmbroideryDatas and the colour queries. The save methods index these lists
     * with positions taken from the temp slots, so each slot position must refer to the same list
     * it is read from.
     */
    private List<EmbroideryBean.PositionData> embroideryPositionDatas = new ArrayList<>();
    private List<EmbroideryBean.ThirdData> embroideryFontDatas = new ArrayList<>();
    private List<EmbroideryBean.ThirdData> nameFontDatas = new ArrayList<>();
    private List<EmbroideryBean.SubData> picCategoriesDatas = new ArrayList<>();
    private List<EmbroideryBean.ThirdData> picDetailDatas = new ArrayList<>();
    private List<ColorBean> handworkColorBeans = new ArrayList<>();
    private List<ColorBean> embroideryColorBeans = new ArrayList<>();
    private List<ColorBean> nameBrandColorBeans = new ArrayList<>();

    /**
     * Saved-selection positions used for redisplay, with -1 meaning none. They mirror the last
     * entry of each kind that was saved, replaced or restored, not the temp slots being edited.
     */
    private int mEmbroideryColorPosition = -1;
    private int mEmbroideryProcessPosition = -1;
    private int mEmbroideryFontPosition = -1;
    private int mNamePositionSelected = -1;
    private int mNameFontPosition = -1;
    private int mNameColorPosition = -1;
    private int mPicCategoryPosition;
    private int mPicColorPosition;
    private int mPicDetailPosition;

    /**
     * Response and reason strings of the plain commit and pay cases, each overwritten by its own
     * case only.
     */
    private String commitOrderSuccessResponse = "";
    private String commitOrderFailedReason = "";

    private int mPicProcessPosition;
    private String mNameBrandContent = "";
    private String mEmbroideryContent = "";

    private String fetchInputFailedReason = "";
    private String payOrderSuccessResponse = "";
    private String payOrderFailedReason = "";


    /**
     * Returns the saved list itself, so a caller sees later adds and removals.
     */
    public List<ChargeBean> getChargeBeans() {
        return mSavedChargeBeans;
    }

    public UnfinishedWorkInfoBean getUnfinishedWorkInfoBean() {
        return mUnfinishedWorkInfoBean;
    }

    public String getOrderProcess() {
        return mOrderProcess;
    }

    public OrderInfoBean getOrderInfoBean() {
        return mOrderInfoBean;
    }

    public void setOrderInfoBean(OrderInfoBean orderInfoBean) {
        this.mOrderInfoBean = orderInfoBean;
    }

    public List<ColorBean> getHandworkColorBeans() {
        return handworkColorBeans;
    }

    public List<ColorBean> getEmbroideryColorBeans() {
        return embroideryColorBeans;
    }

    public List<ColorBean> getNameBrandColorBeans() {
        return nameBrandColorBeans;
    }

    public List<EmbroideryBean.PositionData> getEmbroideryPositionDatas() {
        return embroideryPositionDatas;
    }

    public List<EmbroideryBean.ThirdData> getEmbroideryFontDatas() {
        return embroideryFontDatas;
    }

    public List<EmbroideryBean.ThirdData> getNameFontDatas() {
        return nameFontDatas;
    }

    public List<EmbroideryBean.SubData> getPicCategoriesDatas() {
        return picCategoriesDatas;
    }

    public List<EmbroideryBean.ThirdData> getPicDetailDatas() {
        return picDetailDatas;
    }

    public String getCommitOrderSuccessResponse() {
        return commitOrderSuccessResponse;
    }

    public String getCommitOrderFailedReason() {
        return commitOrderFailedReason;
    }

    public String getPayOrderSuccessResponse() {
        return payOrderSuccessResponse;
    }

    public String getPayOrderFailedReason() {
        return payOrderFailedReason;
    }

    public InputBean getInputBean() {
        return inputBean;
    }

    public String getFetchInputFailedReason() {
        return fetchInputFailedReason;
    }

    public List<ColorBean> getColorBeans() {
        return mColorBeans;
    }

    public String getFetchColorFailedReason() {
        return fetchColorFailedReason;
    }

    public List<EmbroideryBean> getEmbroideryBeans() {
        return embroideryBeans;
    }

    public String getFetchEmbroideryFailedReason() {
        return fetchEmbroideryFailedReason;
    }

    public List<EmbroideryBean> getNameFontBeans() {
        return nameFontBeans;
    }

    public String getFetchNameFontFailedReason() {
        return fetchNameFontFailedReason;
    }

    public String getFetchHandworkFailedReason() {
        return fetchHandworkFailedReason;
    }

    public List<HandworkBean> getHandworkBeans() {
        return handworkBeans;
    }

    public String getRefreshMeasureInfoFailedReason() {
        return refreshMeasureInfoFailedReason;
    }
    public List<MasterOrderBean> getmCommentingOrderInfoBeans() {
        return mCommentingOrderInfoBeans;
    }

    public List<MasterOrderBean> getmReceivingOrderInfoBeans() {
        return mReceivingOrderInfoBeans;
    }

    public List<MasterOrderBean> getmPayingOrderInfoBeans() {
        return mPayingOrderInfoBeans;
    }

    public List<MasterOrderBean> getmAllOrderInfoBeans() {
        return mAllOrderInfoBeans;
    }

    public String getFetchOrderListInfoFailedReason() {
        return fetchOrderListInfoFailedReason;
    }

    public MicroEmbroideryBean getMicroEmbroidery(){
        return mMicroEmbroidery;
    };

    public String getFetchMicroEmbroideryFailedReason(){
        return fetchMicroEmbroideryFailedReason;
    };

    public GoodsBean getmGoodsInfo() {
        return mGoodsInfo;
    }

    public void setmGoodsInfo(GoodsBean mGoodsInfo){
        this.mGoodsInfo = mGoodsInfo;
    };

    /*剔除无效的支付方式*/
    public List<PayMethodBean.ReturnDataBean> getPayMethods(){
        // Removes, from the list returned by payMethodBean.getReturnData(), each method whose
        // isValid is "0", stepping i back after a removal so the element that shifts into slot i
        // is checked as well. For [valid, "0", "0", valid] the loop removes at index 1 twice and
        // leaves [valid, valid].
        List<PayMethodBean.ReturnDataBean> arr = payMethodBean.getReturnData();
        for (int i = 0; i < arr.size(); i++) {
            if ("0".equals(arr.get(i).getIsValid())){
                arr.remove(i);
                i--;
            }
        }
        return arr;
    };

    public String getOrderReceiveTime(){
        return orderReceiveTime;
    }

    public String getFetchReceiveTimeFailedReason() {
        return fetchReceiveTimeFailedReason;
    }

    private String fetchReceiveTimeFailedReason;


    public int getmTempHandworkCategoryPosition() {
        return mTempHandworkCategoryPosition;
    }

    public String getGetPayMethodsFailedReason() {
        return getPayMethodsFailedReason;
    }

    public String getCreateAddCartFailReason() {
        return createAddCartFailReason;
    }

    public String getCreateCommitOrderFailReason() {
        return createCommitOrderFailReason;
    }

    /**
     * Callers obtain the shared instance through get() rather than constructing one.
     */
    protected OrderStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public static OrderStore get() {
        // Creates the store on the first call, bound to the Dispatcher returned by
        // Dispatcher.get(); later calls return the same object.
        if (instance == null) {
            instance = new OrderStore(Dispatcher.get());
        }

        return instance;
    }


    /**
     * Resets personalisation state for a new editing session: six fresh temp slots, an empty saved
     * list, no order or unfinished bean, cleared fetched lists and every selection position at -1.
     * Index 3 becomes the first handwork slot, or the input slot when there are no handwork
     * categories, and 4 and 5 are button and lapel until the handwork fetch inserts more slots.
     * Prices, mColorBeans, the button and lapel lists, picCategoriesDatas and
     * mTempHandworkCategoryPosition keep their values.
     */
    public void initData() {
        mTempChargeBeans.clear();
        mTempChargeBeans.add(new ChargeBean());
        mTempChargeBeans.add(new ChargeBean());
        mTempChargeBeans.add(new ChargeBean());
        mTempChargeBeans.add(new ChargeBean());
        mTempChargeBeans.add(new ChargeBean());
        mTempChargeBeans.add(new ChargeBean());
        mOrderInfoBean = null;
        mSavedChargeBeans.clear();
        mUnfinishedWorkInfoBean = null;
        mOrderProcess = "";
        mDuplicateChargeBean = null;
        deleteChargeBean = null;
        embroideryBeans.clear();
        embroideryColorBeans.clear();
        embroideryFontDatas.clear();
        embroideryPositionDatas.clear();
        nameBrandColorBeans.clear();
        nameFontBeans.clear();
        nameFontDatas.clear();
        handworkBeans.clear();
        handworkColorBeans.clear();
        inputBean = null;
        mNameBrandContent = "";
        mNameColorPosition = -1;
        mNameFontPosition = -1;
        mNamePositionSelected = -1;
        mEmbroideryColorPosition = -1;
        mEmbroideryContent = "";
        mEmbroideryFontPosition = -1;
        mEmbroideryProcessPosition = -1;
        mPicColorPosition = -1;
        mPicDetailPosition = -1;
        mPicProcessPosition = -1;
        mPicCategoryPosition = -1;
        mButtonColumnPosition = -1;
        mButtonRowPosition = -1;
        mLapelRowPosition = -1;
        mLapelColumnPosition = -1;
    }

    /**
     * Returns true, and emits SHOW_EXIST_DATA_DIALOG, when the new entry clashes with a saved one;
     * every caller then skips adding it. The saved entry is left untouched; replacing it goes
     * through case REFRESH_SINGLE_CHARGE_BEAN. With an empty saved list the answer is always
     * false.
     */
    private boolean checkExistData(ChargeBean chargeBean) {
        if (mSavedChargeBeans.size() > 0) {
            for (int i = 0; i < mSavedChargeBeans.size(); i++) {
                if (mSavedChargeBeans.get(i).getFirstName().equals(chargeBean.getFirstName())) {
                    mCoverChargeBean = chargeBean;
                    mDuplicateChargeBean = mSavedChargeBeans.get(i);
                    // Offline entries clash only when both have the same input category, so a
                    // saved material does not block a new process, lining or other-data entry.
                    if (chargeBean.getFirstName().equals("线下专用")) {
                        if (chargeBean.getInputBean().getCategory().equals("material") && mSavedChargeBeans.get(i).getInputBean().getCategory().equals("material")) {
                            emitStoreChange(OrderStoreChange.SHOW_EXIST_DATA_DIALOG);
                            LogUtil.d("*********已选面料********");
                            return true;
                        } else if (chargeBean.getInputBean().getCategory().equals("process") && mSavedChargeBeans.get(i).getInputBean().getCategory().equals("process")) {
                            // Two process inputs clash only at the same position: position ids 3
                            // and 5 can both be saved, while a second input at 3 is reported.
                            if (chargeBean.getInputBean().getProcess().getPositionId() == mSavedChargeBeans.get(i).getInputBean().getProcess().getPositionId()) {
                                emitStoreChange(OrderStoreChange.SHOW_EXIST_DATA_DIALOG);
                                LogUtil.d("*********已选重复工艺********");
                                return true;
                            }
                        } else if (chargeBean.getInputBean().getCategory().equals("innerMaterial") && mSavedChargeBeans.get(i).getInputBean().getCategory().equals("innerMaterial")) {
                            emitStoreChange(OrderStoreChange.SHOW_EXIST_DATA_DIALOG);
                            LogUtil.d("*********已选重复里料********");
                            return true;
                        } else if (chargeBean.getInputBean().getCategory().equals("innerMaterial") && mSavedChargeBeans.get(i).getInputBean().getCategory().equals("innerMaterial")) {
                            emitStoreChange(OrderStoreChange.SHOW_EXIST_DATA_DIALOG);
                            LogUtil.d("*********已选重复里料********");
                            return true;
                        }else if (chargeBean.getInputBean().getCategory().equals("OtherOfflineData") && mSavedChargeBeans.get(i).getInputBean().getCategory().equals("OtherOfflineData")) {
                            emitStoreChange(OrderStoreChange.SHOW_EXIST_DATA_DIALOG);
                            LogUtil.d("*********已选重复里料********");
                            return true;
                        }
                    } else if (chargeBean.getFirstName().equals("手工")) {
                        // Handwork clashes per category name, so each category holds at most one
                        // saved handwork entry.
                        if (chargeBean.getHandworkCategoryName().equals(mSavedChargeBeans.get(i).getHandworkCategoryName())) {
                            emitStoreChange(OrderStoreChange.SHOW_EXIST_DATA_DIALOG);
                            LogUtil.d("*********已选重复" + chargeBean.getHandworkCategoryName() + "********");
                            return true;
                        }
                    } else {
                        // Name tag, embroidery, button and lapel clash on first name alone. Word
                        // and picture embroidery share the first name "刺绣", so saving one while
                        // the other is saved is also reported as a clash.
                        emitStoreChange(OrderStoreChange.SHOW_EXIST_DATA_DIALOG);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Recomputes the three price fields from the first goods price and the saved entries, then
     * emits REFRESH_PRICE. Lapel eyelets and offline process inputs add to mCharge; an offline
     * material replaces the base price. Goods at 100 with a lapel at 20 and a process at 30 give
     * mCharge 50 and mPrice 150; saving a material at 200 as well gives mPrice 250, while
     * mOriginPrice stays 100. Other kinds of entry leave the price unchanged here.
     */
    private void calculatePrice() {
        mOriginPrice = mOrderInfoBean.getGoods().get(0).getPrice().add(BigDecimal.ZERO);
        mPrice = mOrderInfoBean.getGoods().get(0).getPrice().add(BigDecimal.ZERO);
        mCharge = BigDecimal.ZERO;
        if (mSavedChargeBeans != null && mSavedChargeBeans.size() > 0) {
            for (int i = 0; i < mSavedChargeBeans.size(); i++) {
                if (mSavedChargeBeans.get(i).getFirstName().equals("驳头花眼")) {
                    // The eyelet price is looked up in mLapelBeanList by the entry's category
                    // position (row) and detail position (column), so the lapel list must be
                    // loaded before a lapel entry is priced.
                    mCharge = mCharge.add(mLapelBeanList.get(mSavedChargeBeans.get(i).getCategoryPosition()).getLapelEyelist().get(mSavedChargeBeans.get(i).getDetailPosition()).getLapelEyePrice());
                } else if (mSavedChargeBeans.get(i).getFirstName().equals("线下专用")) {
                    if (mSavedChargeBeans.get(i).getInputBean().getCategory().equals("process")) {
                        // saveInput turns an empty custom price into "0" before saving, so process
                        // entries saved through it always parse here.
                        mCharge = mCharge.add(new BigDecimal(mSavedChargeBeans.get(i).getInputBean().getProcess().getCustomPrice()));
                    } else if (mSavedChargeBeans.get(i).getInputBean().getCategory().equals("material")) {
                        // Assigns rather than adds, so when several material entries are saved the
                        // last one in the list sets the base price.
                        mPrice = new BigDecimal(mSavedChargeBeans.get(i).getInputBean().getMaterial().getPrice());
                    }
                }
            }
            // Only reached with at least one saved entry; with none, mPrice is simply the goods
            // price and mCharge zero.
            mPrice = mPrice.add(mCharge);
        }
        emitStoreChange(OrderStoreChange.REFRESH_PRICE);

    }

    /*回填已经保存的数据里的位置信息*/
    private void savedSingleChargeBeanPositionInfos(ChargeBean chargeBean) {
        // Copies one entry's positions and text into the saved-selection fields of its kind, so
        // the setting views reopen on that choice. Unlike showSavedChargeBeans it emits an event
        // only for offline entries, SHOW_SAVED_INPUT. addOneChargeBean and case
        // REFRESH_SINGLE_CHARGE_BEAN call it after the saved list has changed.
        if (chargeBean.getFirstName().equals("名牌")) {
            mNameFontPosition = chargeBean.getFontPosition();
            mNameColorPosition = chargeBean.getColorPosition();
            mNameBrandContent = chargeBean.getInputContent();
        } else if (chargeBean.getFirstName().equals("刺绣")) {
            // Embroidery type 2 marks a picture, as set by savePicEmbroidery; every other type is
            // treated as word embroidery.
            if (chargeBean.getOREmbroidery().getEmbroideryType() == 2) {
                mPicProcessPosition = chargeBean.getProcessPosition();
                mPicCategoryPosition = chargeBean.getCategoryPosition();
                mPicColorPosition = chargeBean.getColorPosition();
                mPicDetailPosition = chargeBean.getDetailPosition();
            } else {
                mEmbroideryContent = chargeBean.getInputContent();
                mEmbroideryColorPosition = chargeBean.getColorPosition();
                mEmbroideryProcessPosition = chargeBean.getProcessPosition();
                mEmbroideryFontPosition = chargeBean.getFontPosition();
            }
        } else if (chargeBean.equals("手工")) {
        } else if (chargeBean.getFirstName().equals("线下专用")) {
            emitStoreChange(OrderStoreChange.SHOW_SAVED_INPUT);
        } else if (chargeBean.getFirstName().equals("纽扣")) {
            // For buttons and lapels the category position is the row and the detail position the
            // column of the chosen option.
            mButtonRowPosition = chargeBean.getCategoryPosition();
            mButtonColumnPosition = chargeBean.getDetailPosition();
        } else if (chargeBean.getFirstName().equals("驳头花眼")) {
            mLapelRowPosition = chargeBean.getCategoryPosition();
            mLapelColumnPosition = chargeBean.getDetailPosition();
        }
    }

    /*将保存的数据回显到设置界面*/
    private void showSavedChargeBeans() {
        // Redisplays every saved entry: for each one it copies positions into the matching
        // saved-selection fields and emits that kind's SHOW_SAVED_* event, so a list with three
        // entries emits three events. Handwork and offline entries emit their event without
        // copying any positions. Case ANALYSE_UNFINISHED_INFO_BEAN calls it after restoring the
        // list and recalculating the price.
        for (int i = 0; i < mSavedChargeBeans.size(); i++) {
            if (mSavedChargeBeans.get(i).getFirstName().equals("名牌")) {
                mNameFontPosition = mSavedChargeBeans.get(i).getFontPosition();
                mNameColorPosition = mSavedChargeBeans.get(i).getColorPosition();
                mNameBrandContent = mSavedChargeBeans.get(i).getInputContent();
                emitStoreChange(OrderStoreChange.SHOW_SAVED_NAME_BRAND);
            } else if (mSavedChargeBeans.get(i).getFirstName().equals("刺绣")) {
                if (mSavedChargeBeans.get(i).getOREmbroidery().getEmbroideryType() == 2) {
                    mPicProcessPosition = mSavedChargeBeans.get(i).getProcessPosition();
                    mPicCategoryPosition = mSavedChargeBeans.get(i).getCategoryPosition();
                    mPicColorPosition = mSavedChargeBeans.get(i).getColorPosition();
                    mPicDetailPosition = mSavedChargeBeans.get(i).getDetailPosition();
                    emitStoreChange(OrderStoreChange.SHOW_SAVED_EMBROIDERY_PICTURE);
                } else {
                    mEmbroideryContent = mSavedChargeBeans.get(i).getInputContent();
                    mEmbroideryColorPosition = mSavedChargeBeans.get(i).getColorPosition();
                    mEmbroideryProcessPosition = mSavedChargeBeans.get(i).getProcessPosition();
                    mEmbroideryFontPosition = mSavedChargeBeans.get(i).getFontPosition();
                    emitStoreChange(OrderStoreChange.SHOW_SAVED_EMBROIDERY_WORDS);
                }
            } else if (mSavedChargeBeans.get(i).getFirstName().equals("手工")) {
                emitStoreChange(OrderStoreChange.SHOW_SAVED_HANDWORK);
            } else if (mSavedChargeBeans.get(i).getFirstName().equals("线下专用")) {
                emitStoreChange(OrderStoreChange.SHOW_SAVED_INPUT);
            }else if (mSavedChargeBeans.get(i).getFirstName().equals("纽扣")) {
                mButtonRowPosition = mSavedChargeBeans.get(i).getCategoryPosition();
                mButtonColumnPosition = mSavedChargeBeans.get(i).getDetailPosition();
                emitStoreChange(OrderStoreChange.SHOW_SAVED_BUTTON);
            }else if (mSavedChargeBeans.get(i).getFirstName().equals("驳头花眼")) {
                mLapelRowPosition = mSavedChargeBeans.get(i).getCategoryPosition();
                mLapelColumnPosition = mSavedChargeBeans.get(i).getDetailPosition();
                emitStoreChange(OrderStoreChange.SHOW_SAVED_LAPEL);
            }
        }
    }

    /*替换属性*/
    private void replaceChargeBean(ChargeBean chargeBean) {
        // Overwrites saved entries of the same kind with the given one, using the same matching
        // rules as checkExistData, then updates the saved-selection fields and emits a refresh
        // event. The loop does not stop at the first match, so every matching saved entry is
        // overwritten. When nothing matches, the list is unchanged and no event is emitted.
        if (mSavedChargeBeans.size() > 0) {
            for (int i = 0; i < mSavedChargeBeans.size(); i++) {
                if (mSavedChargeBeans.get(i).getFirstName().equals(chargeBean.getFirstName())) {
                    if (chargeBean.getFirstName().equals("线下专用")) {
                        if (chargeBean.getInputBean().getCategory().equals("material") && mSavedChargeBeans.get(i).getInputBean().getCategory().equals("material")) {
                            mSavedChargeBeans.set(i, chargeBean);
                            emitStoreChange(OrderStoreChange.REFRESH_SINGLE_CHARGE_BEAN);
                            LogUtil.d("*********覆盖面料********");
                        } else if (chargeBean.getInputBean().getCategory().equals("process") && mSavedChargeBeans.get(i).getInputBean().getCategory().equals("process")) {
                            if (chargeBean.getInputBean().getProcess().getPositionId() == mSavedChargeBeans.get(i).getInputBean().getProcess().getPositionId()) {
                                mSavedChargeBeans.set(i, chargeBean);
                                emitStoreChange(OrderStoreChange.REFRESH_SINGLE_CHARGE_BEAN);
                                LogUtil.d("*********覆盖工艺********");
                            }
                        } else if (chargeBean.getInputBean().getCategory().equals("innerMaterial") && mSavedChargeBeans.get(i).getInputBean().getCategory().equals("innerMaterial")) {
                            emitStoreChange(OrderStoreChange.REFRESH_SINGLE_CHARGE_BEAN);
                            mSavedChargeBeans.set(i, chargeBean);
                            LogUtil.d("*********覆盖里料********");
                        } else if (chargeBean.getInputBean().getCategory().equals("OtherOfflineData") && mSavedChargeBeans.get(i).getInputBean().getCategory().equals("OtherOfflineData")) {
                            emitStoreChange(OrderStoreChange.REFRESH_SINGLE_CHARGE_BEAN);
                            mSavedChargeBeans.set(i, chargeBean);
                            LogUtil.d("*********覆盖里料********");
                        }
                    } else if (chargeBean.getFirstName().equals("手工")) {
                        if (chargeBean.getHandworkCategoryName().equals(mSavedChargeBeans.get(i).getHandworkCategoryName())) {
                            emitStoreChange(OrderStoreChange.REFRESH_SINGLE_CHARGE_BEAN);
                            mSavedChargeBeans.set(i, chargeBean);
                            LogUtil.d("*********覆盖" + chargeBean.getHandworkCategoryName() + "********");
                        }
                    } else if (chargeBean.getFirstName().equals("刺绣")) {
                        // Picture embroidery is recognised here by the second name "-图案", which
                        // savePicEmbroidery sets, rather than by the embroidery type used in
                        // savedSingleChargeBeanPositionInfos.
                        if (chargeBean.getSecondName().equals("-图案")) {
                            mSavedChargeBeans.set(i, chargeBean);
                            mPicProcessPosition = mSavedChargeBeans.get(i).getProcessPosition();
                            mPicCategoryPosition = mSavedChargeBeans.get(i).getCategoryPosition();
                            mPicColorPosition = mSavedChargeBeans.get(i).getColorPosition();
                            mPicDetailPosition = mSavedChargeBeans.get(i).getDetailPosition();
                            emitStoreChange(OrderStoreChange.REFRESH_SINGLE_PICTURE_CHARGE_BEAN);
                        } else {
                            mSavedChargeBeans.set(i, chargeBean);
                            mEmbroideryContent = mSavedChargeBeans.get(i).getInputContent();
                            mEmbroideryColorPosition = mSavedChargeBeans.get(i).getColorPosition();
                            mEmbroideryProcessPosition = mSavedChargeBeans.get(i).getProcessPosition();
                            mEmbroideryFontPosition = mSavedChargeBeans.get(i).getFontPosition();
                            emitStoreChange(OrderStoreChange.REFRESH_SINGLE_CHARGE_BEAN);
                        }
                    } else if (chargeBean.getFirstName().equals("名牌")) {
                        mSavedChargeBeans.set(i, chargeBean);
                        mNameFontPosition = mSavedChargeBeans.get(i).getFontPosition();
                        mNameColorPosition = mSavedChargeBeans.get(i).getColorPosition();
                        mNameBrandContent = mSavedChargeBeans.get(i).getInputContent();
                        emitStoreChange(OrderStoreChange.REFRESH_SINGLE_CHARGE_BEAN);
                    }else if (chargeBean.getFirstName().equals("纽扣")) {
                        mSavedChargeBeans.set(i, chargeBean);
                        mButtonRowPosition = mSavedChargeBeans.get(i).getCategoryPosition();
                        mButtonColumnPosition = mSavedChargeBeans.get(i).getDetailPosition();
                        emitStoreChange(OrderStoreChange.REFRESH_SINGLE_CHARGE_BEAN);
                    }else if (chargeBean.getFirstName().equals("驳头花眼")) {
                        mSavedChargeBeans.set(i, chargeBean);
                        mLapelRowPosition = mSavedChargeBeans.get(i).getCategoryPosition();
                        mLapelColumnPosition = mSavedChargeBeans.get(i).getDetailPosition();
                        emitStoreChange(OrderStoreChange.REFRESH_SINGLE_CHARGE_BEAN);
                    }
                }
            }
        }
    }

    /*修改刚提交订单的orderID*/
    private void modifyOrderId(String orderId) {
        // Only case CUSTOM_GOODS_COMMIT_ORDER_SUCCESS_ACTION calls this; getmOrderId reads the
        // result.
        mOrderId = orderId;
    }


    /*组装进oderInfoBean*/
    private void assembleOrderInfoBean() {
        // Builds a fresh PersonaliseBean from the saved entries and attaches it to the first goods
        // item, replacing any earlier one. It then hands the button and lapel details to
        // assembleGoodsBean and emits COMPLETED_ASSEMBLE_ORDER_INFO_BEAN. Name tag, embroidery and
        // handwork entries contribute the beans stored on them; offline entries become material,
        // position, lining or other-data records; button and lapel entries become customization
        // positions.
        PersonaliseBean personalise = new PersonaliseBean();

        CustomizationBean customization = new CustomizationBean();
        Map<String, CustomizationInputDetail> customizationPositions = new HashMap<>();
        List<com.jalvevo.wanna.bean.EmbroideryBean> OREmbroideries = new ArrayList<>();
        Map<String, CustomizationInputDetail> positions = new HashMap<>();
        List<Handwork> handWorks = new ArrayList<>();
        personalise.setHandwork(handWorks);
        personalise.setPositions(positions);
        personalise.setEmbroidery(OREmbroideries);

        (mOrderInfoBean.getGoods().get(0)).setPersonalise(personalise);

        // With no saved entries the loop is skipped, and the goods bean is still rebuilt below
        // with an empty personalisation.
        if (mSavedChargeBeans.size() > 0) {
            for (int i = 0; i < mSavedChargeBeans.size(); i++) {
                /*名牌数据*/
                if (mSavedChargeBeans.get(i).getFirstName().equals("名牌")) {
                    NameTagBean nameTag = mSavedChargeBeans.get(i).getORNameTag();
                    personalise.setNameTag(nameTag);
                }
                /*刺绣数据*/
                else if (mSavedChargeBeans.get(i).getFirstName().equals("刺绣")) {
                    // Embroidery entries are added in list order, so word and picture embroidery
                    // both appear when both are saved.
                    OREmbroideries.add(mSavedChargeBeans.get(i).getOREmbroidery());
                    LogUtil.e("存在刺绣数据===========" + new Gson().toJson(mSavedChargeBeans.get(i).getOREmbroidery()));
                }
                /*手工数据*/
                else if (mSavedChargeBeans.get(i).getFirstName().equals("手工")) {
                    LogUtil.e("存在手工数据===========" + new Gson().toJson(mSavedChargeBeans.get(i).getORHandwork()));
                    handWorks.add(mSavedChargeBeans.get(i).getORHandwork());
                }
                /*线下面料*/
                else if (mSavedChargeBeans.get(i).getFirstName().equals("线下专用")) {
                    LogUtil.e("存在线下专用数据===========" + new Gson().toJson(mSavedChargeBeans.get(i).getInputBean()));
                    if (mSavedChargeBeans.get(i).getInputBean().getCategory().equals("material")) {
                        /*material数据*/
                        MaterialBean material = new MaterialBean();
                        // The material id is taken from the input's material category id, and the
                        // material code from its manufactory code.
                        material.setMaterialId(mSavedChargeBeans.get(i).getInputBean().getMaterial().getMaterialCategoryId());
                        material.setMaterialName(mSavedChargeBeans.get(i).getInputBean().getMaterial().getMaterialName());
                        material.setBrandId(mSavedChargeBeans.get(i).getInputBean().getMaterial().getBrandId());
                        material.setBrandName(mSavedChargeBeans.get(i).getInputBean().getMaterial().getBrandName());
                        material.setMaterialCode(mSavedChargeBeans.get(i).getInputBean().getMaterial().getManufactoryCode());
                        personalise.setMaterial(material);
                        // A price that fails to parse stays zero and, like an explicit zero or
                        // negative price, stops assembly: FAILED_FETCH_MATERIAL_PRICE is emitted
                        // and neither assembleGoodsBean nor COMPLETED_ASSEMBLE_ORDER_INFO_BEAN
                        // runs. The personalise bean attached above stays on the goods item, only
                        // partly filled.
                        BigDecimal materialPrice = BigDecimal.ZERO;
                        try {
                            materialPrice = new BigDecimal(mSavedChargeBeans.get(i).getInputBean().getMaterial().getPrice());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (materialPrice.compareTo(BigDecimal.ZERO) <= 0) {
                            emitStoreChange(OrderStoreChange.FAILED_FETCH_MATERIAL_PRICE);
                            return;
                        } else {
                            LogUtil.d("添加的面料 materialPrice============" + materialPrice);
                            // The material price becomes the goods item's own price; case
                            // RESET_ORDER_INFO_BEAN later restores mOriginPrice.
                            mOrderInfoBean.getGoods().get(0).setPrice(materialPrice);
                        }
                    } else if (mSavedChargeBeans.get(i).getInputBean().getCategory().equals("process")) {
                        /*process数据*/
                        String key = mSavedChargeBeans.get(i).getInputBean().getProcess().getPositionId() + "";
                        // Process positions are keyed by the position id as text, so id 7 becomes
                        // key "7"; checkExistData keeps two process entries off the same position,
                        // so keys do not collide.
                        String value = mSavedChargeBeans.get(i).getInputBean().getProcess().getManufactoryCode();
                        CustomizationInputDetail inputDetail = new CustomizationInputDetail();
                        inputDetail.setCode(value);
                        inputDetail.setName(mSavedChargeBeans.get(i).getInputBean().getProcess().getCustomItemName());
                        // An empty custom price is written back as "0" on the saved entry itself,
                        // so the BigDecimal parse below never sees empty text.
                        if(TextUtils.isEmpty(mSavedChargeBeans.get(i).getInputBean().getProcess().getCustomPrice()))
                        {
                            mSavedChargeBeans.get(i).getInputBean().getProcess().setCustomPrice("0");
                        }
                        BigDecimal charge = new BigDecimal(mSavedChargeBeans.get(i).getInputBean().getProcess().getCustomPrice());
                        inputDetail.setCharge(charge);
                        positions.put(key, inputDetail);
                    } else if (mSavedChargeBeans.get(i).getInputBean().getCategory().equals("innerMaterial")) {
                        LiningBean lining = new LiningBean();
                        // The lining type follows the customization's existing lining when there
                        // is one, and is 2 otherwise.
                        if (mOrderInfoBean.getGoods().get(0).getCustomization().getLining() != null) {
                            lining.setType(mOrderInfoBean.getGoods().get(0).getCustomization().getLining().getType());
                        } else {
                            lining.setType(2);
                        }
                        lining.setCode(mSavedChargeBeans.get(i).getInputBean().getMaterial().getManufactoryCode());
                        lining.setMaterialName(mSavedChargeBeans.get(i).getInputBean().getMaterial().getMaterialName());
                        personalise.setLining(lining);
                    }else if (mSavedChargeBeans.get(i).getInputBean().getCategory().equals("OtherOfflineData")) {
                        String backLength = mSavedChargeBeans.get(i).getInputBean().getOtherOfflineData().getBackLength();
                        OtherOfflineDataBean otherOfflineData = new OtherOfflineDataBean();
                        otherOfflineData.setBackLength(backLength);
                        personalise.setOtherOfflineData(otherOfflineData);
                    }
                    /*纽扣*/
                }else if (mSavedChargeBeans.get(i).getFirstName().equals("纽扣")) {
                    // The button details are read through the saved-selection fields
                    // mButtonRowPosition and mButtonColumnPosition, not from the entry, so those
                    // fields must still hold the button's positions; deleting the button sets them
                    // to -1.
                    String value = mButtonBeanList.get(mButtonRowPosition).getButtonDetails().get(mButtonColumnPosition).getValue();
                    String code = mButtonBeanList.get(mButtonRowPosition).getButtonDetails().get(mButtonColumnPosition).getCode();
                    CustomizationInputDetail inputDetail = new CustomizationInputDetail();
                    inputDetail.setCode(code);
                    inputDetail.setValue(value);
                    inputDetail.setName(mButtonBeanList.get(mButtonRowPosition).getEmbroidButtonName());
                    inputDetail.setCharge(BigDecimal.ZERO); // a button is free (listed "免费"); the order's totals add every position's charge
                    // Stored under the fixed key "99". assembleGoodsBean merges these entries into
                    // the customization positions with putAll, which overwrites any existing "99"
                    // entry.
                    customizationPositions.put("99",inputDetail);

                }  else if (mSavedChargeBeans.get(i).getFirstName().equals("驳头花眼")) {
                    mLapelBeanList.get(mLapelRowPosition).getLapelEyelist().get(mLapelColumnPosition).getLapelEyeId();
                    String code = mLapelBeanList.get(mLapelRowPosition).getLapelEyelist().get(mLapelColumnPosition).getManufactoryCode();
                    CustomizationInputDetail inputDetail = new CustomizationInputDetail();
                    inputDetail.setCode(code);
                    inputDetail.setCharge(mLapelBeanList.get(mLapelRowPosition).getLapelEyelist().get(mLapelColumnPosition).getLapelEyePrice());
                    inputDetail.setName(mLapelBeanList.get(mLapelRowPosition).getLapelEyelist().get(mLapelColumnPosition).getLapelEyeName());
                    // The lapel detail goes under the key of the lapel map group that holds the
                    // selected row.
                    customizationPositions.put(lapelKeyOf(mLapelRowPosition),inputDetail);

                }
            }


        }
        // Runs after the loop even when nothing was saved, so every completed assembly rebuilds
        // mGoodsInfo.
        assembleGoodsBean(mOrderInfoBean,customizationPositions);
        emitStoreChange(OrderStoreChange.COMPLETED_ASSEMBLE_ORDER_INFO_BEAN);
        LogUtil.e("个性化定制完成后的orderInfoBean======" + new Gson().toJson(mOrderInfoBean));
    }

    /*用订单信息和纽扣、驳头花眼的位置信息组装goodsBean*/
    private void assembleGoodsBean(OrderInfoBean data, Map<String, CustomizationInputDetail> customizationPositions) {
        // Builds a new GoodsBean from the first goods item of data: a new customization (category,
        // design, kind, material, lining, and positions merged with the button and lapel details),
        // the brand from CustomizationStore's material extra info, and count and size from the
        // current mGoodsInfo. The new bean then replaces mGoodsInfo, so mGoodsInfo and the
        // material extra info must both be available beforehand.
        GoodsBean good = new GoodsBean();
        List<OrderInfoBean.Goods> list = data.getGoods();
        CustomizationBean cusInfo = new CustomizationBean();
        cusInfo.setCategoryId(list.get(0).getCustomization().getCategoryId());
        cusInfo.setCategoryName(list.get(0).getCustomization().getCategoryName());
        cusInfo.setDesign(list.get(0).getCustomization().getDesign());
        cusInfo.setKind(list.get(0).getCustomization().getKind());
        // The material is copied field by field only when the source has one; otherwise the new
        // customization gets no material.
        if (list.get(0).getCustomization().getMaterial() != null) {
            MaterialBean materialInfo = new MaterialBean();
            materialInfo.setMaterialId(list.get(0).getCustomization().getMaterial().getMaterialId());
            materialInfo.setMaterialName(list.get(0).getCustomization().getMaterial().getMaterialName());
            materialInfo.setMaterialCode(list.get(0).getCustomization().getMaterial().getMaterialCode());
            cusInfo.setMaterial(materialInfo);
        }
        // The positions map is a copy of the source customization's. The putAll below adds the
        // button and lapel entries to the copy only.
        cusInfo.setPositions(new HashMap<>(list.get(0).getCustomization().getPositions()));
        cusInfo.getPositions().putAll(customizationPositions);
        // Unlike the material, the lining object is handed to the new customization without
        // building a new bean.
        cusInfo.setLining(list.get(0).getCustomization().getLining());


        good.setCustomization(cusInfo);
        good.setBrandId(CustomizationStore.get().getMaterialExtraInfo().getBrandId());
        good.setBrandName(CustomizationStore.get().getMaterialExtraInfo().getBrandName());
        good.setCount(data.getGoodsCount());
        good.setGoodsName(list.get(0).getGoodsName());
        good.setGoodsId(list.get(0).getGoodsId());
        good.setGoodsType(list.get(0).getGoodsType());
        // The personalise bean just built by assembleOrderInfoBean moves across through this call.
        good.setPersonalise(list.get(0).getPersonalise());
        good.setPrice(list.get(0).getPrice());
        good.setGiftCardUsePercent(new BigDecimal(1));
        good.setShoppingCartItemDetailId("");
        // The count is taken from the current mGoodsInfo, after the order's goods count was set
        // above.
        good.setCount(mGoodsInfo.getCount());
        SizeBean size = mGoodsInfo.getSize();
        good.setCount(mGoodsInfo.getCount());
        good.setSize(size);
        // From here on getmGoodsInfo returns the assembled bean instead of the one supplied
        // through setmGoodsInfo.
        mGoodsInfo = good;
    }

    /**
     * The button slot is second to last: at index 4 while the list still has its six initial
     * beans, and at 7 once two handwork categories have grown it to nine.
     */
    public int buttonSlot() {
        return mTempChargeBeans.size() - 2;
    }

    /**
     * The lapel slot is always the last one: index 5 with six beans, 8 with nine.
     */
    public int lapelSlot() {
        return mTempChargeBeans.size() - 1;
    }

    /**
     * Maps a row of the flattened lapel list back to its group key by walking lapelMap in the same
     * order the fetch flattened it, summing group sizes as it goes. With groups of sizes 2 and 3,
     * rows 0 to 1 belong to the first key and rows 2 to 4 to the second, so row 3 yields the
     * second key. A row past the end yields mLapelKey, the last key the fetch visited. lapelMap
     * must already have been fetched.
     */
    private String lapelKeyOf(int lapelRow) {
        int count = 0;
        for (Map.Entry<String, List<LapelBean>> entry : lapelMap.entrySet()) {
            count += entry.getValue().size();
            if (lapelRow < count) {
                return entry.getKey();
            }
        }
        return mLapelKey;
    }

    /*保存驳头花眼*/
    private void saveLapel() {
        // The last slot of mTempChargeBeans holds the lapel being edited.
        mTempChargeBeans.get(lapelSlot()).setFirstName("驳头花眼");
        // The label names the chosen eyelet, found by the slot's row and column in mLapelBeanList.
        mTempChargeBeans.get(lapelSlot()).setSecondName("-" + mLapelBeanList.get(mTempChargeBeans.get(lapelSlot()).getCategoryPosition()).getLapelEyelist().get(mTempChargeBeans.get(lapelSlot()).getDetailPosition()).getLapelEyeName());

        // ZERO compared with the price is below zero only when the price is positive, so only a
        // priced eyelet gets cost text such as "￥20"; a free eyelet leaves the slot's cost text as
        // it was.
        if (BigDecimal.ZERO.compareTo(mLapelBeanList.get(mTempChargeBeans.get(lapelSlot()).getCategoryPosition()).getLapelEyelist().get(mTempChargeBeans.get(lapelSlot()).getDetailPosition()).getLapelEyePrice()) < 0) {
            mTempChargeBeans.get(lapelSlot()).setCost("￥" + mLapelBeanList.get(mTempChargeBeans.get(lapelSlot()).getCategoryPosition()).getLapelEyelist().get(mTempChargeBeans.get(lapelSlot()).getDetailPosition()).getLapelEyePrice());

        }
        // The clone, not the slot itself, is checked for clashes and added to the saved list.
        ChargeBean lapelChargeBean = mTempChargeBeans.get(lapelSlot()).clone();
        if (!checkExistData(lapelChargeBean)) {
            addOneChargeBean(lapelChargeBean);
        }
    }

    /*保存纽扣*/
    private void saveButton() {
        // The second-to-last slot of mTempChargeBeans holds the button being edited. Its category
        // position selects the button row.
        mTempChargeBeans.get(buttonSlot()).setFirstName("纽扣");
        // The label comes from the chosen button row's name. No cost text is set, in line with the
        // zero charge buttons receive during assembly.
        mTempChargeBeans.get(buttonSlot()).setSecondName("-" + mButtonBeanList.get(mTempChargeBeans.get(buttonSlot()).getCategoryPosition()).getEmbroidButtonName());
        ChargeBean buttonChargeBean = mTempChargeBeans.get(buttonSlot()).clone();
        if (!checkExistData(buttonChargeBean)) {
            addOneChargeBean(buttonChargeBean);
        }
    }

    /*保存名牌*/
    private void saveNameBrand() {
        // Builds the name tag from slot 0: font code and name from nameFontDatas at the slot's
        // font position, colour name and code from nameBrandColorBeans at its colour position.
        // Both lists must be loaded, by the name-font fetch and case QUERY_NAME_BRAND_COLOR, and
        // both positions set by the TEMP_NAME_BRAND_* cases; a position of -1 or past the end
        // fails with an index error.
        NameTagBean nameTag = new NameTagBean();
        nameTag.setFontCode(nameFontDatas.get(mTempChargeBeans.get(0).getFontPosition()).getManufactoryCode());
        nameTag.setText(mTempChargeBeans.get(0).getInputContent());
        nameTag.setColorName(nameBrandColorBeans.get(mTempChargeBeans.get(0).getColorPosition()).getCnName());
        nameTag.setFontName(nameFontDatas.get(mTempChargeBeans.get(0).getFontPosition()).getDesignName());
        nameTag.setColorCode(nameBrandColorBeans.get(mTempChargeBeans.get(0).getColorPosition()).getCode());
        mTempChargeBeans.get(0).setORNameTag(nameTag);
        mTempChargeBeans.get(0).setFirstName("名牌");
        mTempChargeBeans.get(0).setSecondName("-文字");
        ChargeBean nameBrandChargeBean = mTempChargeBeans.get(0).clone();
        if (!checkExistData(nameBrandChargeBean)) {
            addOneChargeBean(nameBrandChargeBean);
        }
    }

    /*保存图案刺绣*/
    private void savePicEmbroidery() {
        // Reads slot 2's positions as a path through the picture tree: the category position picks
        // a category, the process position a design within it, and the detail position one of that
        // design's placements, which supplies the position code, name and size. Category 0,
        // process 1, detail 2 uses the third placement of the second design in the first category.
        // The colour comes from embroideryColorBeans at the colour position.
        com.jalvevo.wanna.bean.EmbroideryBean picEmbroidery = new com.jalvevo.wanna.bean.EmbroideryBean();
        picEmbroidery.setEmbroideryType(2);//1=文字，2=图案
        picEmbroidery.setFontCode("");
        picEmbroidery.setText("");
        picEmbroidery.setPosition(picCategoriesDatas.get(mTempChargeBeans.get(2).getCategoryPosition()).getChildren().get(mTempChargeBeans.get(2).getProcessPosition()).getPosition().get(mTempChargeBeans.get(2).getDetailPosition()).getPositionCode());
        picEmbroidery.setPositionName(picCategoriesDatas.get(mTempChargeBeans.get(2).getCategoryPosition()).getChildren().get(mTempChargeBeans.get(2).getProcessPosition()).getPosition().get(mTempChargeBeans.get(2).getDetailPosition()).getPositionName());
        picEmbroidery.setIconCode(picCategoriesDatas.get(mTempChargeBeans.get(2).getCategoryPosition()).getChildren().get(mTempChargeBeans.get(2).getProcessPosition()).getManufactoryCode());
        picEmbroidery.setColorCode(embroideryColorBeans.get(mTempChargeBeans.get(2).getColorPosition()).getCode());
        picEmbroidery.setColorName(embroideryColorBeans.get(mTempChargeBeans.get(2).getColorPosition()).getCnName());
        picEmbroidery.setIconName(picCategoriesDatas.get(mTempChargeBeans.get(2).getCategoryPosition()).getChildren().get(mTempChargeBeans.get(2).getProcessPosition()).getDesignName());
        picEmbroidery.setSize(picCategoriesDatas.get(mTempChargeBeans.get(2).getCategoryPosition()).getChildren().get(mTempChargeBeans.get(2).getProcessPosition()).getPosition().get(mTempChargeBeans.get(2).getDetailPosition()).getSize());
        mTempChargeBeans.get(2).setOREmbroidery(picEmbroidery);
        mTempChargeBeans.get(2).setFirstName("刺绣");
        mTempChargeBeans.get(2).setSecondName("-图案");
        mTempChargeBeans.get(2).setThirdName("-" + picEmbroidery.getIconName());
        ChargeBean embroideryPicChargeBean = mTempChargeBeans.get(2).clone();
        if (!checkExistData(embroideryPicChargeBean)) {
            addOneChargeBean(embroideryPicChargeBean);
        }
    }

    /*保存文字刺绣*/
    private void saveWordEmbroidery() {
        // Word embroidery on slot 1 takes its font from embroideryFontDatas by font position and
        // its placement from embroideryPositionDatas by process position, which here indexes
        // placements. The colour list is shared with picture embroidery.
        com.jalvevo.wanna.bean.EmbroideryBean wordEmbroidery = new com.jalvevo.wanna.bean.EmbroideryBean();
        wordEmbroidery.setEmbroideryType(1);
        wordEmbroidery.setFontCode(embroideryFontDatas.get(mTempChargeBeans.get(1).getFontPosition()).getManufactoryCode());
        wordEmbroidery.setFontName(embroideryFontDatas.get(mTempChargeBeans.get(1).getFontPosition()).getDesignName());
        wordEmbroidery.setText(mTempChargeBeans.get(1).getInputContent());
        wordEmbroidery.setPosition(embroideryPositionDatas.get(mTempChargeBeans.get(1).getProcessPosition()).getPositionCode());
        wordEmbroidery.setPositionName(embroideryPositionDatas.get(mTempChargeBeans.get(1).getProcessPosition()).getPositionName());
        wordEmbroidery.setColorCode(embroideryColorBeans.get(mTempChargeBeans.get(1).getColorPosition()).getCode());
        wordEmbroidery.setColorName(embroideryColorBeans.get(mTempChargeBeans.get(1).getColorPosition()).getCnName());
        mTempChargeBeans.get(1).setOREmbroidery(wordEmbroidery);
        mTempChargeBeans.get(1).setFirstName("刺绣");
        mTempChargeBeans.get(1).setSecondName("-文字");
        ChargeBean embroideryWordChargeBean = mTempChargeBeans.get(1).clone();
        if (!checkExistData(embroideryWordChargeBean)) {
            addOneChargeBean(embroideryWordChargeBean);
        }
    }

    /*保存手工*/
    private void saveHandwork() {
        // Saves the handwork of the current category, held in slot mTempHandworkCategoryPosition +
        // 3: the slot's process position picks a selection in that category and its colour
        // position a colour from handworkColorBeans. It also builds the order-process text that
        // handleConflictData splits on commas: manufactory code, then the handwork code if
        // present, then appoint colour code and content code joined by a colon. With codes A, B, C
        // and D this gives "A,B,C:D", or "A,C:D" when the handwork code is empty.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getManufactoryCode() + ",");
        if (!TextUtils.isEmpty(handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getHwCode()))
            stringBuilder.append(handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getHwCode() + ",");
        stringBuilder.append(handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getAppointColorCode() + ":" + handworkColorBeans.get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getColorPosition()).getContentCode());
        String orderProcess = stringBuilder.toString();
        Handwork handWork = new Handwork();
        // The selection's charge text is parsed and rounded half up to two places, so "12.345"
        // becomes 12.35. A charge discounted by the handwork fetch is stored already discounted.
        handWork.setCharge(new BigDecimal(handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getCharge()).setScale(2, BigDecimal.ROUND_HALF_UP));
        handWork.setHwCode(handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getHwCode());
        handWork.setManufactoryCode(handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getManufactoryCode());
        handWork.setName(handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getHwName());


        AppointColorCodeBean appointColorCode = new AppointColorCodeBean();
        appointColorCode.setCode(handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getAppointColorCode());
        appointColorCode.setValue(handworkColorBeans.get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getColorPosition()).getContentCode());
        appointColorCode.setColorName(handworkColorBeans.get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getColorPosition()).getCnName());
        handWork.setAppointColorCode(appointColorCode);
        // The handwork bean and order-process text are stored on the slot, so the clone saved
        // below carries both into assembly and conflict checks.
        mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).setORHandwork(handWork);
        mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).setOrderProcess(orderProcess);
        mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).setFirstName("手工");
        mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).setSecondName("-" + handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getHwName() + "(" + handworkColorBeans.get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getColorPosition()).getCnName() + ")");
        // A charge of exactly "0" is labelled free. Case FETCH_INDIVIDUAL_HANDWORK_ACTION turns empty charges into "0", so they
        // are labelled free as well.
        if ("0".equals(handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getCharge())) {
            mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).setCost("免费");
        } else {
            mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).setCost("¥" + handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get(mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).getProcessPosition()).getCharge());
        }
        // The clone, not the slot, is checked for a clash within the same handwork category and
        // then saved.
        ChargeBean handworkChargeBean = mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).clone();
        if (!checkExistData(handworkChargeBean)) {
            addOneChargeBean(handworkChargeBean);
        }
    }

    /*保存面料,工艺，里料*/
    private void saveInput() {
        // Fills the offline input slot, at handworkBeans.size() + 3, from inputBean according to
        // its category (material, process, inner material or other offline data), each with a
        // label and cost text. Empty prices are first written back as "0" on inputBean itself. The
        // clone then goes through handleConflictData: a conflict emits EXIST_CONFLICT and nothing
        // is saved; otherwise the usual clash check and add follow.
        LogUtil.e("保存线下输入 saveInput" + new Gson().toJson(inputBean));
        if (inputBean.getCategory().equals("material")) {

            mTempChargeBeans.get(handworkBeans.size() + 3).setFirstName("线下专用");
            mTempChargeBeans.get(handworkBeans.size() + 3).setSecondName("-" + inputBean.getMaterial().getMaterialName());
            if (TextUtils.isEmpty(inputBean.getMaterial().getPrice())) {
                //如果没有传价格过来则初始化为0
                inputBean.getMaterial().setPrice("0");
                mTempChargeBeans.get(handworkBeans.size() + 3).setCost("免费");
            } else {
                mTempChargeBeans.get(handworkBeans.size() + 3).setCost("¥" + inputBean.getMaterial().getPrice());
            }
            // The slot refers to the shared inputBean, so the "0" written into an empty price
            // above is also seen by later readers of inputBean.
            mTempChargeBeans.get(handworkBeans.size() + 3).setInputBean(inputBean);
        } else if (inputBean.getCategory().equals("process")) {
            mTempChargeBeans.get(handworkBeans.size() + 3).setFirstName("线下专用");
            mTempChargeBeans.get(handworkBeans.size() + 3).setSecondName("-" + inputBean.getProcess().getCustomItemName());
            if(CommonMethodUtils.isEmpty(inputBean.getProcess().getCustomPrice())){
                inputBean.getProcess().setCustomPrice("0");
            }
            if(inputBean.getProcess().getCustomPrice().equals("0")){
                mTempChargeBeans.get(handworkBeans.size() + 3).setCost("免费");
            }else {
                mTempChargeBeans.get(handworkBeans.size() + 3).setCost("¥" + inputBean.getProcess().getCustomPrice());
            }
          if (inputBean.getCategory().equals("material")) {
                mTempChargeBeans.get(handworkBeans.size() + 3).setSecondName("-面料");
            } else if (inputBean.getCategory().equals("-工艺")) {
                mTempChargeBeans.get(handworkBeans.size() + 3).setSecondName("-工艺");
            }
            mTempChargeBeans.get(handworkBeans.size() + 3).setInputBean(inputBean);
        } else if (inputBean.getCategory().equals("innerMaterial")) {
            mTempChargeBeans.get(handworkBeans.size() + 3).setFirstName("线下专用");
            mTempChargeBeans.get(handworkBeans.size() + 3).setSecondName("-" + inputBean.getMaterial().getMaterialName());
            if(TextUtils.isEmpty(inputBean.getMaterial().getPrice()))
            {
                inputBean.getMaterial().setPrice("0");
            }
            if ("0".equals(inputBean.getMaterial().getPrice())) {
                mTempChargeBeans.get(handworkBeans.size() + 3).setCost("免费");
            } else {
                mTempChargeBeans.get(handworkBeans.size() + 3).setCost("¥" + inputBean.getMaterial().getPrice());
            }
            mTempChargeBeans.get(handworkBeans.size() + 3).setInputBean(inputBean);
        } else if (inputBean.getCategory().equals("OtherOfflineData")) {
            mTempChargeBeans.get(handworkBeans.size() + 3).setFirstName("线下专用");
            // Labelled with the back length in centimetres and always marked free; calculatePrice
            // does not price this category.
            mTempChargeBeans.get(handworkBeans.size() + 3).setSecondName("-后衣长:" + inputBean.getOtherOfflineData().getBackLength()+"cm");
            mTempChargeBeans.get(handworkBeans.size() + 3).setCost("免费");
            mTempChargeBeans.get(handworkBeans.size() + 3).setInputBean(inputBean);
        }
        ChargeBean inputChargeBean = mTempChargeBeans.get(handworkBeans.size() + 3).clone();
        // A conflict blocks the save outright; only when there is none does the same-kind clash
        // check run.
        if (!handleConflictData(inputChargeBean)) {
            emitStoreChange(OrderStoreChange.EXIST_CONFLICT);
        } else {
            if (!checkExistData(inputChargeBean)) {
                addOneChargeBean(inputChargeBean);
            }
        }


    }

    /**
     * Returns false when the new entry's process code conflicts with a code already chosen. The
     * chosen codes are those in mOrderProcess plus every saved handwork entry's order-process
     * text, all split on commas. For each chosen code, every conflict map from CustomizationStore
     * is searched for a key equal to it, and that key's list for the new process's manufactory
     * code. With mOrderProcess "A,B," and a conflict map {"B": ["X"]}, a new process coded "X"
     * conflicts.
     */
    private boolean handleConflictData(ChargeBean chargeBean) {
        List<Map<String, List<String>>> conflictData = CustomizationStore.get().getCustomizationConflictList();
        // get() returns this same instance, so this reads mOrderProcess; while it is "", splitting
        // gives one empty code, which the isEmpty check below skips.
        String[] orderProcessArray = get().getOrderProcess().split(",");
        List<String> orderProcessList = new ArrayList<>();
        for (int i = 0; i < orderProcessArray.length; i++) {
            orderProcessList.add(orderProcessArray[i]);
        }
        for (int i = 0; i < mSavedChargeBeans.size(); i++) {
            if (mSavedChargeBeans.get(i).getFirstName().equals("手工")) {
                String[] chargeBeanOrderProcess = mSavedChargeBeans.get(i).getOrderProcess().split(",");
                for (int j = 0; j < chargeBeanOrderProcess.length; j++) {
                    orderProcessList.add(chargeBeanOrderProcess[j]);
                }
            }
        }
        for (int i = 0; i < orderProcessList.size(); i++) {
            if (orderProcessList.get(i) != null && !CommonMethodUtils.isEmpty(orderProcessList.get(i))) {
                for (int j = 0; j < conflictData.size(); j++) {
                    Map<String, List<String>> maps = conflictData.get(j);
                    for (Map.Entry<String, List<String>> mapKey : maps.entrySet()) {
                        if (orderProcessList.get(i).equals(mapKey.getKey())) {
                            List<String> conflictList = mapKey.getValue();
                            for (int k = 0; k < conflictList.size(); k++) {
                                if (conflictList.get(k).equals(chargeBean.getInputBean().getProcess().getManufactoryCode())) {
                                    return false;
                                }
                            }
                            // Once a map's key equals the code, the rest of that map is skipped;
                            // the remaining maps are still searched.
                            break;
                        }
                    }
                }
            }
        }
        // With no chosen codes or no conflict data, every new entry passes.
        return true;
    }

    /**
     * The save methods add entries only through here: append, copy the entry's positions into the
     * saved-selection fields, recalculate the price (emitting REFRESH_PRICE), then emit
     * ADD_ONE_CHARGE_BEAN and REFRESH_CHARGE_BEAN_LIST in that order.
     */
    private void addOneChargeBean(ChargeBean chargeBean) {
        mSavedChargeBeans.add(chargeBean);
        savedSingleChargeBeanPositionInfos(chargeBean);
        calculatePrice();
        emitStoreChange(OrderStoreChange.ADD_ONE_CHARGE_BEAN);
        emitStoreChange(OrderStoreChange.REFRESH_CHARGE_BEAN_LIST);
    }

    /**
     * Handles every OrderAction by its type. Fetch cases store the payload under its key and emit
     * the matching success code; error cases store the reason string and emit the failure code.
     * TEMP_* cases write one position or value into a temp slot without emitting anything, and
     * ADD_* cases save a slot. Payload casts are unchecked, so a payload of another type fails
     * with a ClassCastException at the cast or at first use.
     */
    public void onEvent(OrderAction action) {
        switch (action.getType()) {
            //获取我的订单列表信息
            case ActionsConst.FETCH_ALL_ORDER_LIST_INFO_ACTION:
                LogUtil.d("store : 获取全部我的订单数据成功");
                // The list is replaced by the payload, not merged with the previous one.
                mAllOrderInfoBeans = (List<MasterOrderBean>) action.getData().get("all_order_list_info_update_key");
                emitStoreChange(OrderStoreChange.SUCCESS_ORDER_LIST_INFO_ALL);
                break;
            case ActionsConst.FETCH_ALL_ORDER_LIST_INFO_ERROR_ACTION:
                LogUtil.e("store : 获取全部我的订单数据失败");
                fetchOrderListInfoFailedReason = (String) action.getData().get("order_list_info_error_key");
                emitStoreChange(OrderStoreChange.FAILED_ORDER_LIST_INFO_ALL);
                break;
            case ActionsConst.FETCH_PAY_ORDER_LIST_INFO_ACTION:
                LogUtil.d("store : 获取待付款我的订单数据成功");
                mPayingOrderInfoBeans = (List<MasterOrderBean>) action.getData().get("paying_order_list_info_update_key");
                emitStoreChange(OrderStoreChange.SUCCESS_ORDER_LIST_INFO_PAY);
                break;
            case ActionsConst.FETCH_PAY_ORDER_LIST_INFO_ERROR_ACTION:
                LogUtil.e("store : 获取全部我的订单数据失败");
                fetchOrderListInfoFailedReason = (String) action.getData().get("order_list_info_error_key");
                emitStoreChange(OrderStoreChange.FAILED_ORDER_LIST_INFO_PAY);
                break;
            case ActionsConst.FETCH_RECEIVE_ORDER_LIST_INFO_ACTION:
                LogUtil.d("store : 获取待收货我的订单数据成功");
                mReceivingOrderInfoBeans = (List<MasterOrderBean>) action.getData().get("receiving_order_list_info_update_key");
                emitStoreChange(OrderStoreChange.SUCCESS_ORDER_LIST_INFO_RECEIVE);
                break;
            case ActionsConst.FETCH_COMMENT_ORDER_LIST_INFO_ACTION:
                LogUtil.d("store : 获取待评价我的订单数据成功");
                mCommentingOrderInfoBeans = (List<MasterOrderBean>) action.getData().get("commenting_receiving_order_list_info_update_key");
                emitStoreChange(OrderStoreChange.SUCCESS_ORDER_LIST_INFO_COMMENT);
                break;
            case ActionsConst.FETCH_RECEIVE_ORDER_LIST_INFO_ERROR_ACTION:
                LogUtil.e("store : 获取待收货我的订单数据失败");
                fetchOrderListInfoFailedReason = (String) action.getData().get("order_list_info_error_key");
                emitStoreChange(OrderStoreChange.FAILED_ORDER_LIST_INFO_RECEIVE);
                break;
            case ActionsConst.FETCH_COMMENT_ORDER_LIST_INFO_ERROR_ACTION:
                LogUtil.e("store : 获取待收货我的订单数据失败");
                fetchOrderListInfoFailedReason = (String) action.getData().get("order_list_info_error_key");
                emitStoreChange(OrderStoreChange.FAILED_ORDER_LIST_INFO_COMMENT);
                break;
            case ActionsConst.REFRESH_MEASURE_INFO_ACTION:
                LogUtil.d("store : 更新完成数据信息成功");
                // A successful measure refresh stores nothing; only the event is sent.
                emitStoreChange(OrderStoreChange.SUCCESS_REFRESH_MEASURE_INFO);
                break;
            case ActionsConst.REFRESH_MEASURE_INFO_ERROR_ACTION:
                LogUtil.e("store : 更新完成数据信息失败");
                refreshMeasureInfoFailedReason = (String) action.getData().get("refresh_measure_info_error_key");
                emitStoreChange(OrderStoreChange.FAILED_REFRESH_MEASURE_INFO);
                break;
            case ActionsConst.FETCH_INDIVIDUAL_HANDWORK_ACTION:
                // One temp bean is added per handwork category, plus one for the offline input
                // slot, before the button and lapel slots, which stay last. Empty charges become
                // "0" so that they parse.
                handworkBeans = (List<HandworkBean>) action.getData().get("individual_handwork_update_key");
                for (int i = 0; i < handworkBeans.size(); i++) {
                    // Each insert goes at size - 2, just before the button slot, so inserted slots
                    // keep their order and the last two stay button and lapel. This arithmetic
                    // assumes the six-slot layout from initData.
                    mTempChargeBeans.add(mTempChargeBeans.size() - 2, new ChargeBean());
                }
                mTempChargeBeans.add(mTempChargeBeans.size() - 2, new ChargeBean());
                for (int i = 0; i < handworkBeans.size(); i++) {
                    for (int j = 0; j < handworkBeans.get(i).getSelections().size(); j++) {
                        // Empty charges become "0" before the discount step, so they parse there
                        // and in saveHandwork.
                        if (TextUtils.isEmpty(handworkBeans.get(i).getSelections().get(j).getCharge())) {
                            handworkBeans.get(i).getSelections().get(j).setCharge("0");
                        }
                    }
                }
                // The discount is applied once, in place, to the fetched charges: a charge of
                // "100" with a discount of 0.9 becomes "90.00". checkUseMemberDiscount reads
                // mOrderInfoBean, so the order must be stored before handwork is fetched.
                if (checkUseMemberDiscount()) {
                    for (int i = 0; i < handworkBeans.size(); i++) {
                        for (int j = 0; j < handworkBeans.get(i).getSelections().size(); j++) {
                            BigDecimal charge = null;
                            try {
                                charge = new BigDecimal(handworkBeans.get(i).getSelections().get(j).getCharge());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (charge != null) {
                                handworkBeans.get(i).getSelections().get(j).setCharge(charge.multiply(calculateMemberDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                            }
                        }
                    }
                }

                emitStoreChange(OrderStoreChange.SUCCESS_FETCH_INDIVIDUAL_HANDWORK);
                LogUtil.d("store : 个性化手工数据获取成功" + new Gson().toJson(handworkBeans));
                break;
            case ActionsConst.FETCH_INDIVIDUAL_NAME_FONT_ACTION:
                nameFontBeans = (List<EmbroideryBean>) action.getData().get("individual_name_font_update_key");
                // The name-font path of divideEmbroideryDatas (tag 1) emits
                // SUCCESS_FETCH_INDIVIDUAL_NAME_FONT itself; no event is emitted here.
                divideEmbroideryDatas(nameFontBeans, 1);
                LogUtil.d("store : 个性化名牌字体获取成功" + new Gson().toJson(nameFontBeans));
                break;
            case ActionsConst.FETCH_CREATE_EMBROIDERY_ACTION:
                LogUtil.d("store : 个性化刺绣获取成功");
                embroideryBeans = (List<EmbroideryBean>) action.getData().get("individual_embroidery_update_key");
                // With tag 0, SUCCESS_FETCH_EMBROIDERY is emitted only when the tree holds a "英文"
                // font group; a tree without one emits nothing.
                divideEmbroideryDatas(embroideryBeans, 0);
                break;
            case ActionsConst.FETCH_INDIVIDUAL_COLOR_ACTION:
                LogUtil.d("stored : 个性化颜色获取成功");
                // Only the raw list is stored here; the per-use colour lists are rebuilt later by
                // cases QUERY_HANDWORK_COLOR and QUERY_NAME_BRAND_COLOR.
                mColorBeans = (List<ColorBean>) action.getData().get("individual_color_update_key");
                emitStoreChange(OrderStoreChange.SUCCESS_FETCH_COLOR);
                break;
            case ActionsConst.FETCH_INDIVIDUAL_INPUT_ACTION:
                LogUtil.d("store : 个性化线下输入获取成功");
                inputBean = (InputBean) action.getData().get("individual_input_update_key");
                // Prices are discounted as soon as the input arrives, so saveInput, calculatePrice
                // and assembly all see the member price.
                resetPriceOfInputBean();
                LogUtil.e("计算完会员价的inputbean为" + new Gson().toJson(inputBean));
                emitStoreChange(OrderStoreChange.SUCCESS_FETCH_INPUT);
                break;
            case ActionsConst.PAY_ORDER_ACTION:
                LogUtil.d("stored : 支付订单成功");
                payOrderSuccessResponse = (String) action.getData().get("pay_order_update_key");
                emitStoreChange(OrderStoreChange.SUCCESS_PAY_ORDER);
                break;
            case ActionsConst.COMMIT_ORDER_ACTION:
                LogUtil.d("stored : 提交订单成功");
                commitOrderSuccessResponse = (String) action.getData().get("commit_order_update_key");
                emitStoreChange(OrderStoreChange.SUCCESS_COMMIT_ORDER);
                break;
            case ActionsConst.FETCH_INDIVIDUAL_HANDWORK_ERROR_ACTION:
                LogUtil.e("store : 个性化手工数据获取失败");
                fetchHandworkFailedReason = (String) action.getData().get("individual_handwork_error_key");
                emitStoreChange(OrderStoreChange.FAILED_FETCH_INDIVIDUAL_HANDWORK);
                break;
            case ActionsConst.FETCH_INDIVIDUAL_NAME_FONT_ERROR_ACTION:
                LogUtil.e("store : 个性化名牌字体获取失败");
                fetchNameFontFailedReason = (String) action.getData().get("individual_name_font_error_key");
                emitStoreChange(OrderStoreChange.FAILED_FETCH_INDIVIDUAL_NAME_FONT);
                break;
            case ActionsConst.FETCH_CREATE_EMBROIDERY_ERROR_ACTION:
                LogUtil.e("store : 个性化刺绣获取失败");
                fetchEmbroideryFailedReason = (String) action.getData().get("individual_embroidery_error_key");
                emitStoreChange(OrderStoreChange.FAILED_FETCH_EMBROIDERY);
                break;
            case ActionsConst.FETCH_INDIVIDUAL_COLOR_ERROR_ACTION:
                LogUtil.e("store : 个性化颜色获取失败");
                fetchColorFailedReason = (String) action.getData().get("individual_color_error_key");
                emitStoreChange(OrderStoreChange.FAILED_FETCH_COLOR);
                break;
            case ActionsConst.FETCH_INDIVIDUAL_INPUT_ERROR_ACTION:
                LogUtil.e("store : 个性化线下输入获取失败");
                fetchInputFailedReason = (String) action.getData().get("individual_input_error_key");
                emitStoreChange(OrderStoreChange.FAILED_FETCH_INPUT);
                break;
            case ActionsConst.PAY_ORDER_ERROR_ACTION:
                LogUtil.e("store : 支付订单失败");
                payOrderFailedReason = (String) action.getData().get("pay_order_error_key");
                emitStoreChange(OrderStoreChange.FAILED_PAY_ORDER);
                break;
            case ActionsConst.COMMIT_ORDER_ERROR_ACTION:
                LogUtil.e("store : 提交订单失败");
                commitOrderFailedReason = (String) action.getData().get("commit_order_error_key");
                emitStoreChange(OrderStoreChange.FAILED_COMMIT_ORDER);
                break;
            case ActionsConst.RECEIVED_ORDER_INFO_BEAN:
                mOrderInfoBean = (OrderInfoBean) action.getData().get("order_info_bean_key");
                emitStoreChange(OrderStoreChange.STORED_ORDER_INFO_BEAN);
                break;
            case ActionsConst.RECEIVED_UNFINISHED_INFO_BEAN:
                mUnfinishedWorkInfoBean = (UnfinishedWorkInfoBean) action.getData().get("unfinished_info_bean");
                emitStoreChange(OrderStoreChange.STORED_UNFINISHED_INFO_BEAN);
                break;
            case ActionsConst.RESET_ORDER_INFO_BEAN:
                // Clears personalisation from both the order bean and the goods bean and restores
                // the goods price that the last calculatePrice saved as mOriginPrice; no event is
                // emitted. mOrderInfoBean must be set.
                if ((mOrderInfoBean.getGoods().get(0)).getPersonalise() != null) {
                    (mOrderInfoBean.getGoods().get(0)).setPersonalise(null);
                }
                if (mGoodsInfo != null && mGoodsInfo.getPersonalise() != null) {
                    mGoodsInfo.setPersonalise(null);
                }
                mOrderInfoBean.getGoods().get(0).setPrice(mOriginPrice);
                LogUtil.d("清除orderInfoBean里的个性化数据====" + new Gson().toJson(mOrderInfoBean));
                break;

            case ActionsConst.ASSEMBLE_ORDER_INFO_BEAN:
                assembleOrderInfoBean();
                break;
            case ActionsConst.ANALYSE_CREATE_OR_BEAUTY:
                // Prices are computed before the checks. Categories whose name ends in "CY" or
                // "XK" hide the name-tag option, and goods types 2 and 1 pick COME_FROM_CREATE and
                // COME_FROM_BEAUTY; any other type emits neither.
                calculatePrice();
                if (mOrderInfoBean != null && (mOrderInfoBean.getGoods().get(0).getCustomization().getCategoryName().endsWith("CY") || mOrderInfoBean.getGoods().get(0).getCustomization().getCategoryName().endsWith("XK"))) {
                    emitStoreChange(OrderStoreChange.HIDE_NAME_BRAND);
                }
                if (mOrderInfoBean.getGoods().get(0).getGoodsType() == 2) {
                    LogUtil.d("来自造物*************************");
                    emitStoreChange(OrderStoreChange.COME_FROM_CREATE);
                } else if (mOrderInfoBean.getGoods().get(0).getGoodsType() == 1) {
                    LogUtil.d("来自美物*************************");
                    emitStoreChange(OrderStoreChange.COME_FROM_BEAUTY);
                }
                break;
            case ActionsConst.DELETE_ONE_CHARGE_BEAN:
                // Removal relies on ChargeBean.equals, and the same equality finds the handwork
                // temp slot to clear. Each kind then resets its saved-selection fields to -1 and
                // emits its DELETE_* event followed by REFRESH_CHARGE_BEAN_LIST.
                deleteChargeBean = (ChargeBean) action.getData().get("one_charge_bean_key");
                mSavedChargeBeans.remove(deleteChargeBean);
                if (deleteChargeBean.getFirstName().equals("手工")) {
                    for (int i = 0; i < mTempChargeBeans.size(); i++) {
                        if (mTempChargeBeans.get(i).equals(deleteChargeBean)) {
                            // Process and colour positions of the matching handwork slot go to -1,
                            // so that slot no longer holds a selection.
                            mTempChargeBeans.get(i).setProcessPosition(-1);
                            mTempChargeBeans.get(i).setColorPosition(-1);
                        }
                    }
                    emitStoreChange(OrderStoreChange.DELETE_HANDWORK);
                    emitStoreChange(OrderStoreChange.REFRESH_CHARGE_BEAN_LIST);
                } else if (deleteChargeBean.getFirstName().equals("名牌")) {
                    mNameBrandContent = "";
                    mNameColorPosition = -1;
                    mNameFontPosition = -1;
                    mNamePositionSelected = -1;
                    emitStoreChange(OrderStoreChange.DELETE_NAME_BRAND);
                    emitStoreChange(OrderStoreChange.REFRESH_CHARGE_BEAN_LIST);
                } else if (deleteChargeBean.getFirstName().equals("刺绣")) {
                    if (deleteChargeBean.getSecondName().equals("-图案")) {
                        mPicColorPosition = -1;
                        mPicDetailPosition = -1;
                        mPicCategoryPosition = -1;
                        mPicProcessPosition = -1;
                        emitStoreChange(OrderStoreChange.DELETE_EMBROIDERY_PICTURE);
                        emitStoreChange(OrderStoreChange.REFRESH_CHARGE_BEAN_LIST);
                    } else {
                        mEmbroideryColorPosition = -1;
                        mEmbroideryFontPosition = -1;
                        mEmbroideryProcessPosition = -1;
                        mEmbroideryContent = "";
                        emitStoreChange(OrderStoreChange.DELETE_EMBROIDERY_WORDS);
                        emitStoreChange(OrderStoreChange.REFRESH_CHARGE_BEAN_LIST);
                    }
                } else if (deleteChargeBean.getFirstName().equals("线下专用")) {
                    emitStoreChange(OrderStoreChange.DELETE_INPUT);
                    emitStoreChange(OrderStoreChange.REFRESH_CHARGE_BEAN_LIST);
                }else if (deleteChargeBean.getFirstName().equals("纽扣")) {
                    mButtonColumnPosition = -1;
                    mButtonRowPosition = -1;
                    emitStoreChange(OrderStoreChange.DELETE_BUTTON);
                    emitStoreChange(OrderStoreChange.REFRESH_CHARGE_BEAN_LIST);
                } else if (deleteChargeBean.getFirstName().equals("驳头花眼")) {
                    mLapelColumnPosition = -1;
                    mLapelRowPosition = -1;
                    emitStoreChange(OrderStoreChange.DELETE_LAPEL);
                    emitStoreChange(OrderStoreChange.REFRESH_CHARGE_BEAN_LIST);
                }
                // Runs for every kind after the delete events, so the REFRESH_PRICE it emits comes
                // last.
                calculatePrice();
                break;
            case ActionsConst.REFRESH_SINGLE_CHARGE_BEAN:
                // Replaces the saved entry of the same kind, copies its positions again
                // (replaceChargeBean already does so for most kinds), recalculates and emits the
                // list refresh. REFRESH_SINGLE_CHARGE_BEAN itself is emitted inside
                // replaceChargeBean only when something matched.
                ChargeBean chargeBean = (ChargeBean) action.getData().get("single_charge_bean_key");
                replaceChargeBean(chargeBean);
                savedSingleChargeBeanPositionInfos(chargeBean);
                calculatePrice();
                emitStoreChange(OrderStoreChange.REFRESH_CHARGE_BEAN_LIST);
                break;
            case ActionsConst.QUERY_ORDER_PROCESS:
                // Rebuilds mOrderProcess from the current order bean; handleConflictData reads the
                // result.
                assembleOrderProcess();
                break;
            case ActionsConst.SAVED_UNFINISHED_INFO_BEAN:
                mUnfinishedWorkInfoBean = (UnfinishedWorkInfoBean) action.getData().get("unfinished_info_bean");
                emitStoreChange(OrderStoreChange.SUCCESS_SAVED_UNFINISHED_INFO_BEAN);
                break;
            // Evaluates checkUseMemberDiscount without storing the result or emitting any event.
            case 119:
                checkUseMemberDiscount();
                break;

            case ActionsConst.ANALYSE_UNFINISHED_INFO_BEAN:
                // Restores saved entries from the unfinished work. Button and lapel positions are
                // copied into the button and lapel temp slots, so a later save uses them. The price is
                // recalculated before the saved entries are shown again.
                if (mUnfinishedWorkInfoBean.getChargeBeans() != null && mUnfinishedWorkInfoBean.getChargeBeans().size() > 0) {
                    mSavedChargeBeans.clear();
                    mSavedChargeBeans.addAll(mUnfinishedWorkInfoBean.getChargeBeans());
                    for (int i = 0; i < mUnfinishedWorkInfoBean.getChargeBeans().size(); i++) {
                        if (mUnfinishedWorkInfoBean.getChargeBeans().get(i).getFirstName().equals("纽扣")) {
                            // Writes to the button slot found by buttonSlot(), so this depends on
                            // the handwork fetch having already settled the slot layout.
                            mTempChargeBeans.get(buttonSlot()).setCategoryPosition(mUnfinishedWorkInfoBean.getChargeBeans().get(i).getCategoryPosition());
                            mTempChargeBeans.get(buttonSlot()).setDetailPosition(mUnfinishedWorkInfoBean.getChargeBeans().get(i).getDetailPosition());
                        }else if (mUnfinishedWorkInfoBean.getChargeBeans().get(i).getFirstName().equals("驳头花眼")) {
                            mTempChargeBeans.get(lapelSlot()).setCategoryPosition(mUnfinishedWorkInfoBean.getChargeBeans().get(i).getCategoryPosition());
                            mTempChargeBeans.get(lapelSlot()).setDetailPosition(mUnfinishedWorkInfoBean.getChargeBeans().get(i).getDetailPosition());
                        }
                    }
                    calculatePrice();
                    showSavedChargeBeans();
                    emitStoreChange(OrderStoreChange.REFRESH_CHARGE_BEAN_LIST_FROM_UNFINISHED);
                }
                break;
            case ActionsConst.QUERY_NAME_BRAND_COLOR:
                getNameBrandColorData();
                break;
            case ActionsConst.QUERY_HANDWORK_COLOR:
                getHandworkColorData();
                break;
            case ActionsConst.QUERY_HANDWORK_TITLE:
                handworkTitle = (String) action.getData().get("handwork_title_key");
                emitStoreChange(OrderStoreChange.SUCCESS_QUERY_HANDWORK_TITLE);
                break;
            case ActionsConst.TEMP_NAME_BRAND_COLOR:
                // Payload values are unboxed from Integer, so a missing key gives null and a
                // NullPointerException at the cast.
                mTempChargeBeans.get(0).setColorPosition((int) action.getData().get("temp_name_brand_color_key"));
                break;
            case ActionsConst.TEMP_NAME_BRAND_FONT:
                mTempChargeBeans.get(0).setFontPosition((int) action.getData().get("temp_name_brand_font_key"));
                break;
            case ActionsConst.TEMP_NAME_BRAND_CONTENT:
                mTempChargeBeans.get(0).setInputContent((String) action.getData().get("temp_name_brand_content_key"));
                break;
            case ActionsConst.TEMP_EMBROIDERY_COLOR:
                mTempChargeBeans.get(1).setColorPosition((int) action.getData().get("temp_embroidery_color_key"));
                break;
            case ActionsConst.TEMP_EMBROIDERY_FONT:
                mTempChargeBeans.get(1).setFontPosition((int) action.getData().get("temp_embroidery_font_key"));
                break;
            case ActionsConst.TEMP_EMBROIDERY_PROCESS:
                mTempChargeBeans.get(1).setProcessPosition((int) action.getData().get("temp_embroidery_process_key"));
                break;
            case ActionsConst.TEMP_EMBROIDERY_CONTENT:
                mTempChargeBeans.get(1).setInputContent((String) action.getData().get("temp_embroidery_content_key"));
                break;
            case ActionsConst.TEMP_HANDWORK_COLOR:
                // Writes to the slot of the current handwork category; if case
                // TEMP_HANDWORK_CATEGORY has not switched categories, the colour lands on the
                // previous category's slot.
                mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).setColorPosition((int) action.getData().get("temp_handwork_color_key"));
                break;
            case ActionsConst.TEMP_HANDWORK_PROCESS:
                mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).setProcessPosition((int) action.getData().get("temp_handwork_process_key"));
                // The selection is looked up in the current handwork category, so case TEMP_HANDWORK_CATEGORY must
                // have set the category first.
                mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).setSelection(handworkBeans.get(mTempHandworkCategoryPosition).getSelections().get((int) action.getData().get("temp_handwork_process_key")));
                break;
            case ActionsConst.TEMP_HANDWORK_CATEGORY:
                // Handwork category k maps to slot k + 3. The slot records both its index and the
                // category's name, which checkExistData and replaceChargeBean use to match
                // handwork entries.
                mTempHandworkCategoryPosition = (int) action.getData().get("temp_handwork_category_key");
                mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).setCategoryPosition(mTempHandworkCategoryPosition);
                mTempChargeBeans.get(mTempHandworkCategoryPosition + 3).setHandworkCategoryName(handworkBeans.get(mTempHandworkCategoryPosition).getHwName());
                break;
            case ActionsConst.TEMP_EMBROIDERY_PIC_CATEGORY:
                // Picture embroidery is edited in slot 2; savePicEmbroidery reads the category,
                // process, detail and colour positions set by these four cases.
                mTempChargeBeans.get(2).setCategoryPosition((int) action.getData().get("temp_embroidery_pic_category_key"));
                break;
            case ActionsConst.TEMP_EMBROIDERY_PIC_PROCESS:
                mTempChargeBeans.get(2).setProcessPosition((int) action.getData().get("temp_embroidery_pic_process_key"));
                break;
            case ActionsConst.TEMP_EMBROIDERY_PIC_DETAIL:
                mTempChargeBeans.get(2).setDetailPosition((int) action.getData().get("temp_embroidery_pic_detail_key"));
                break;
            case ActionsConst.TEMP_EMBROIDERY_PIC_COLOR:
                mTempChargeBeans.get(2).setColorPosition((int) action.getData().get("temp_embroidery_pic_color_key"));
                break;
            case ActionsConst.TEMP_INPUT_BEAN:
                // Stores an input bean on the input slot. saveInput overwrites the slot's input
                // with inputBean in each of its four categories, so what gets saved comes from
                // inputBean.
                mTempChargeBeans.get(handworkBeans.size() + 3).setInputBean((InputBean) action.getData().get("temp_input_bean_key"));
                break;
            case ActionsConst.ADD_NAME_BRAND:
                saveNameBrand();
                break;
            case ActionsConst.ADD_EMBROIDERY_WORD:
                saveWordEmbroidery();
                break;
            case ActionsConst.ADD_EMBROIDERY_PIC:
                savePicEmbroidery();
                break;
            case ActionsConst.ADD_HANDWORK:
                saveHandwork();
                break;
            case ActionsConst.ADD_INPUT:
                saveInput();
                break;
            case ActionsConst.UNIFIED_COMMIT_ORDER_ACTION:
                orderIdArray = (String) action.getData().get("unified_commit_order_key");//多个orderId拼起来的字符串
                emitStoreChange(OrderStoreChange.SUCCESS_UNIFIED_COMMIT_ORDER);
                break;
            case ActionsConst.CUSTOM_GOODS_COMMIT_ORDER_SUCCESS_ACTION:
                // Records the committed order's id for getmOrderId before listeners are told.
                modifyOrderId((String) action.getData().get("custom_goods_commit_order_id_key"));
                emitStoreChange(OrderStoreChange.CUSTOM_GOODS_COMMIT_ORDER_SUCCESS_EVENT);
                break;
            case ActionsConst.ADD_CUSTOM_GOODS_TO_CART_SUCCESS_ACTION:
                emitStoreChange(OrderStoreChange.CUSTOM_GOODS_PUT_TO_CARD_SUCCESS_EVENT);
                break;
            case ActionsConst.UNIFIED_COMMIT_ORDER_ERROR_ACTION:
                unifiedCommitOrderFailedReason = (String) action.getData().get("unified_commit_order_failed_reason_key");
                emitStoreChange(OrderStoreChange.FAILED_UNIFIED_COMMIT_ORDER);
                break;
            case ActionsConst.CUSTOM_GOODS_COMMIT_ORDER_FAIL_ACTION:
                createCommitOrderFailReason = (String) action.getData().get("custom_goods_commit_order_error_reason");
                emitStoreChange(OrderStoreChange.CUSTOM_GOODS_COMMIT_ORDER_FAIL_EVENT);
                break;
            case ActionsConst.ADD_CUSTOM_GOODS_TO_CART_FAIL_ACTION:
                createAddCartFailReason = (String) action.getData().get("add_custom_goods_to_cart_error_reason");
                emitStoreChange(OrderStoreChange.CUSTOM_GOODS_PUT_TO_CARD_FAIL_EVENT);
                break;
            case ActionsConst.COMMIT_ORDER_COMMENT_ERROR_ACTION:
                emitStoreChange(OrderStoreChange.FAILED_COMMIT_ORDER_COMMENT);
                commitOrderCommentFailedReason = (String) action.getData().get("commit_order_comment_failed_reason");
                break;
            case ActionsConst.COMMIT_ORDER_COMMENT_ACTION:
                emitStoreChange(OrderStoreChange.SUCCESS_COMMIT_ORDER_COMMENT);
                break;
            /* 获取支付方式返回码*/
            case ActionsConst.ORDER_GET_PAY_METHOD_ACTION:
                // getPayMethods reads this bean and filters its list.
                payMethodBean = (PayMethodBean) action.getData().get("order_get_pay_methods_result_key");
                emitStoreChange(OrderStoreChange.GET_PAY_METHODS_SUCCESS);
                break;
            case ActionsConst.ORDER_GET_PAY_METHODS_ERR_ACTION:
                getPayMethodsFailedReason = (String) action.getData().get("order_get_pay_methods_err_reason");
                emitStoreChange(OrderStoreChange.GET_PAY_METHODS_FAILED);
                break;

            /* 获取微调度颜色信息*/
            case ActionsConst.FETCH_MICRO_INDIVIDUAL_COLOR:
                // Micro colour and font results replace their lists; their failure cases store
                // only the reason.
                mMicroColorList = (List<MicroColorBean>) action.getData().get("micro_individual_color_key");
                emitStoreChange(OrderStoreChange.SUCCESS_MICRO_INDIVIDUAL_COLOR);
                break;
            case ActionsConst.FETCH_MICRO_INDIVIDUAL_FONT:
                mMicroFontList = (List<MicroFontBean>) action.getData().get("micro_individual_font_key");
                emitStoreChange(OrderStoreChange.SUCCESS_MICRO_INDIVIDUAL_FONT);
                break;
            case ActionsConst.FETCH_MICRO_INDIVIDUAL_COLOR_ERROR:
                fetchMicroColorFailedReason = (String) action.getData().get("micro_individual_color_error_key");
                emitStoreChange(OrderStoreChange.FAILED_MICRO_INDIVIDUAL_COLOR);
                break;
            case ActionsConst.FETCH_MICRO_INDIVIDUAL_FONT_ERROR:
                fetchMicroFontFailedReason = (String) action.getData().get("micro_individual_font_error_key");
                emitStoreChange(OrderStoreChange.FAILED_MICRO_INDIVIDUAL_FONT);
                break;
            case ActionsConst.FETCH_MICRO_INDIVIDUAL_EMBROIDERY:
                /*个性化刺绣获取成功*/
                mMicroEmbroidery = (MicroEmbroideryBean) action.getData().get("micro_individual_embroidery_key");
                emitStoreChange(OrderStoreChange.SUCCESS_MICRO_INDIVIDUAL_EMBROIDERY);
                break;
            case ActionsConst.FETCH_MICRO_INDIVIDUAL_EMBROIDERY_ERROR:
                fetchMicroEmbroideryFailedReason = (String) action.getData().get("micro_individual_embroidery_error_key");
                emitStoreChange(OrderStoreChange.FAILED_MICRO_INDIVIDUAL_EMBROIDERY);
                break;
            case ActionsConst.ORDER_ACTIONS_SAVE_SIZE_INFO:
                // Stored without an event; getSizeInfo later hands it out once.
                sizeInfo = (OrderInfoBean.SizeInfo) action.getData().get("order_actions_save_size_info_key");
                break;
            //获取纽扣
            case ActionsConst.FETCH_INDIVIDUAL_BUTTON_ACTION:
                LogUtil.d("store : 纽扣获取成功");
                // A new button list does not reset saved positions, so any saved row and column
                // now index the new list.
                mButtonBeanList = (List<ButtonBean>) action.getData().get("individual_button_update_key");
                emitStoreChange(OrderStoreChange.SUCCESS_FETCH_BUTTON);
                break;
            case ActionsConst.FETCH_INDIVIDUAL_BUTTON_ERROR_ACTION:
                LogUtil.e("store : 纽扣获取失败");
                fetchButtonFailedReason = (String) action.getData().get("individual_button_error_key");
                emitStoreChange(OrderStoreChange.FAILED_FETCH_BUTTON);
                break;
            case ActionsConst.TEMP_BUTTON_ROW:
                // Row and column of the button slot; saveButton reads the row to build the label.
                mTempChargeBeans.get(buttonSlot()).setCategoryPosition((int) action.getData().get("temp_button_row_key"));
                break;
            case ActionsConst.TEMP_BUTTON_COLUMN:
                mTempChargeBeans.get(buttonSlot()).setDetailPosition((int) action.getData().get("temp_button_column_key"));
                break;
            case ActionsConst.ADD_BUTTON:
                saveButton();
                break;
            case ActionsConst.FETCH_RECEIVE_TIME_ACTION:
                orderReceiveTime = (String) action.getData().get("fetch_receive_time_update_key");
                emitStoreChange(OrderStoreChange.SUCCESS_FETCH_RECEIVE_TIME);
                break;
            case ActionsConst.FETCH_RECEIVE_TIME_ERROR_ACTION:
                fetchReceiveTimeFailedReason = (String) action.getData().get("fetch_receive_time_error_key");
                emitStoreChange(OrderStoreChange.FAILED_FETCH_RECEIVE_TIME);
                break;
            //驳头花眼获取成功
            case ActionsConst.FETCH_INDIVIDUAL_LAPEL_ACTION:
                LogUtil.d("store : 驳头花眼获取成功");
                // Flattens the groups in map iteration order into mLapelBeanList, so row numbers
                // count across groups: groups of 2 and 3 give rows 0 to 4. mLapelKey ends as the
                // last key visited.
                lapelMap = (Map<String, List<LapelBean>>) action.getData().get("individual_lapel_update_key");
                mLapelBeanList.clear();
                for (Map.Entry<String, List<LapelBean>> entry : lapelMap.entrySet()) {
                    mLapelBeanList.addAll(entry.getValue());
                    mLapelKey = entry.getKey();
                }
                emitStoreChange(OrderStoreChange.SUCCESS_FETCH_LAPEL);
                break;
            case ActionsConst.TEMP_LAPEL_ROW:
                // Row and column of the lapel slot; saveLapel reads both to find the eyelet and
                // its price.
                mTempChargeBeans.get(lapelSlot()).setCategoryPosition((int) action.getData().get("temp_lapel_row_key"));
                break;
            case ActionsConst.TEMP_LAPEL_COLUMN:
                mTempChargeBeans.get(lapelSlot()).setDetailPosition((int) action.getData().get("temp_lapel_column_key"));
                break;
            case ActionsConst.ADD_LAPEL:
                saveLapel();
                break;
            case ActionsConst.FETCH_INDIVIDUAL_LAPEL_ERROR_ACTION:
                LogUtil.d("store : 驳头花眼获取失败");
                fetchLapelFailedReason = (String) action.getData().get("individual_lapel_error_key");
                emitStoreChange(OrderStoreChange.FAILED_FETCH_LAPEL);
                break;
            default:
                break;
        }
    }

    /**
     * Applies the member discount in place to the fetched input's price when
     * checkUseMemberDiscount allows it: always for material, and for process and inner material
     * only when the price is non-empty and not "0". The result is rounded half up to two places,
     * so "199" at 0.85 becomes "169.15". A material price that cannot be parsed is left as it was,
     * and other categories are untouched.
     */
    private void resetPriceOfInputBean() {
        LogUtil.e("**********使用会员折扣，价格需要重新计算*********inputBean" + new Gson().toJson(inputBean));
        if (inputBean.getCategory().equals("material")) {
            if (checkUseMemberDiscount()) {
                BigDecimal materialPrice = null;
                try {
                    materialPrice = new BigDecimal(inputBean.getMaterial().getPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (materialPrice != null) {
                    inputBean.getMaterial().setPrice(materialPrice.multiply(calculateMemberDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                }
            }
        } else if (inputBean.getCategory().equals("process")) {
            if (!CommonMethodUtils.isEmpty(inputBean.getProcess().getCustomPrice()) && !inputBean.getProcess().getCustomPrice().equals("0")) {
                if (checkUseMemberDiscount()) {
                    BigDecimal processPrice = BigDecimal.ONE;
                    try {
                        processPrice = new BigDecimal(inputBean.getProcess().getCustomPrice());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (processPrice != null) {
                        inputBean.getProcess().setCustomPrice(processPrice.multiply(calculateMemberDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                    }
                }
            }
        }else if ("innerMaterial".equals(inputBean.getCategory())) {
            if (!CommonMethodUtils.isEmpty(inputBean.getMaterial().getPrice()) && !inputBean.getMaterial().getPrice().equals("0")) {
                if (checkUseMemberDiscount()) {
                    BigDecimal materialPrice = BigDecimal.ONE;
                    try {
                        materialPrice = new BigDecimal(inputBean.getMaterial().getPrice());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (materialPrice != null) {
                        inputBean.getMaterial().setPrice(materialPrice.multiply(calculateMemberDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                    }
                }
            }
        }
    }

    /**
     * Rebuilds mOrderProcess as comma-terminated codes from the first goods item: each personalise
     * position code, then each customization position code except key "13" for kind "long" and key
     * "14" otherwise, then the design. Personalise code A, customization {"1": B, "13": C}, design
     * D and kind "long" give "A,B,D," in map iteration order. SUCCESS_ASSEMBLE_ORDER_PROCESS is
     * emitted even when nothing was added.
     */
    private void assembleOrderProcess() {
        mOrderProcess = "";
        boolean isLong;
        if (mOrderInfoBean.getGoods().get(0).getCustomization().getKind().equals("long")) {
            isLong = true;
        } else {
            isLong = false;
        }
        if ((mOrderInfoBean.getGoods().get(0).getPersonalise() != null) && mOrderInfoBean.getGoods().get(0).getPersonalise().getPositions() != null && mOrderInfoBean.getGoods().get(0).getPersonalise().getPositions().size() > 0) {
            for (Map.Entry<String, CustomizationInputDetail> entry : mOrderInfoBean.getGoods().get(0).getPersonalise().getPositions().entrySet()) {
                mOrderProcess = mOrderProcess + entry.getValue().getCode() + ",";
            }
        }
        if (mOrderInfoBean.getGoods().get(0).getCustomization() != null && mOrderInfoBean.getGoods().get(0).getCustomization().getPositions() != null && mOrderInfoBean.getGoods().get(0).getCustomization().getPositions().size() > 0) {
            for (Map.Entry<String, CustomizationInputDetail> entry : mOrderInfoBean.getGoods().get(0).getCustomization().getPositions().entrySet()) {
                if (isLong) {
                    if (!entry.getKey().equals("13")) {
                        mOrderProcess = mOrderProcess + entry.getValue().getCode() + ",";
                    }
                } else {
                    if (!entry.getKey().equals("14")) {
                        mOrderProcess = mOrderProcess + entry.getValue().getCode() + ",";
                    }
                }
            }
            // The design is appended only when the customization has at least one position.
            mOrderProcess = mOrderProcess + mOrderInfoBean.getGoods().get(0).getCustomization().getDesign() + ",";
        }
        emitStoreChange(OrderStoreChange.SUCCESS_ASSEMBLE_ORDER_PROCESS);
    }

    /*使用会员折扣*/
    private boolean checkUseMemberDiscount() {

        // Goods type 2 gets the member discount whenever CommonMethodUtils.isVip() is true; type 1
        // gets it only when it also has no sales promotion id. Any other goods type returns false.
        if (mOrderInfoBean.getGoods().get(0).getGoodsType() == 1) {
            if (CommonMethodUtils.isEmpty(mOrderInfoBean.getGoods().get(0).getSalesPromotionId())) {
                if (CommonMethodUtils.isVip()) {
                    return true;
                }
            }
        } else if (mOrderInfoBean.getGoods().get(0).getGoodsType() == 2) {
            if (CommonMethodUtils.isVip()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the member discount from UserAccountStore; if parsing throws, the factor stays ONE
     * and prices are unchanged. A discount of "0.9" turns 100 into 90.
     */
    private BigDecimal calculateMemberDiscount() {
        BigDecimal memberDiscount = BigDecimal.ONE;
        try {
            memberDiscount = new BigDecimal(UserAccountStore.get().getMemberDiscount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memberDiscount;
    }

    /**
     * Rebuilds handworkColorBeans from mColorBeans, keeping colours that have a content code.
     * Every colour's shown flag is reset to false first, which also affects the name-tag and
     * embroidery lists, since all lists hold the same colour objects.
     */
    private void getHandworkColorData() {
        handworkColorBeans.clear();
        for (int i = 0; i < mColorBeans.size(); i++) {
            mColorBeans.get(i).setIsShown(false);
            if (!TextUtils.isEmpty(mColorBeans.get(i).getContentCode())) {
                handworkColorBeans.add(mColorBeans.get(i));
            }
        }
        emitStoreChange(OrderStoreChange.SUCCESS_QUERY_HANDWORK_COLOR);
    }

    /**
     * Keeps colours that have a code in two lists, one for name tags and one for embroidery. Both
     * lists receive the same objects, so a flag set through one list shows in the other.
     */
    private void getNameBrandColorData() {
        nameBrandColorBeans.clear();
        embroideryColorBeans.clear();
        for (int i = 0; i < mColorBeans.size(); i++) {
            mColorBeans.get(i).setIsShown(false);
            if (!TextUtils.isEmpty(mColorBeans.get(i).getCode())) {
                nameBrandColorBeans.add(mColorBeans.get(i));
                embroideryColorBeans.add(mColorBeans.get(i));
            }
        }
        emitStoreChange(OrderStoreChange.SUCCESS_QUERY_NAME_BRAND_COLOR);
    }

    /**
     * Sorts colours into all three per-use lists in one pass and emits SUCCESS_FETCH_COLOR. Unlike
     * the two query methods above, it appends to the lists without clearing them first.
     */
    private void divideColorData(List<ColorBean> colorBeans) {
        for (int i = 0; i < colorBeans.size(); i++) {
            colorBeans.get(i).setIsShown(false);
            if (!TextUtils.isEmpty(colorBeans.get(i).getCode())) {
                embroideryColorBeans.add(colorBeans.get(i));
                nameBrandColorBeans.add(colorBeans.get(i));
            }
            if (!TextUtils.isEmpty(colorBeans.get(i).getContentCode())) {
                handworkColorBeans.add(colorBeans.get(i));
            }
        }
        emitStoreChange(OrderStoreChange.SUCCESS_FETCH_COLOR);
    }

    /*传进来的数据要分成两种，一种是文字，一种是图案，文字需要分成两种 0 刺绣 1 名牌字体*/
    private void divideEmbroideryDatas(List<EmbroideryBean> embroideryBeans, int tag) {
        // Walks the top-level groups. In the "字母" group the "英文" child supplies fonts: tag 0 fills
        // the embroidery fonts and takes the placements of the first font, tag 1 fills the name
        // fonts, and children named "中文" are skipped. The "图案" group supplies the picture
        // categories, and the category "星座" has its designs sorted by their sort value. Groups
        // with other names are ignored, and events are emitted only from the font branch.
        for (int i = 0; i < embroideryBeans.size(); i++) {
            if (embroideryBeans.get(i).getDesignName().equals("字母")) {
                for (int j = 0; j < embroideryBeans.get(i).getChildren().size(); j++) {
                    if (!embroideryBeans.get(i).getChildren().get(j).getDesignName().equals("中文")) {
                        if (embroideryBeans.get(i).getChildren().get(j).getDesignName().equals("英文")) {
                            if (tag == 0) {
                                embroideryFontDatas.clear();
                                embroideryPositionDatas.clear();
                                embroideryFontDatas.addAll(embroideryBeans.get(i).getChildren().get(j).getChildren());
                                // saveWordEmbroidery indexes this one placement list whatever font
                                // is chosen; an empty font list fails here with an index error.
                                embroideryPositionDatas.addAll(embroideryFontDatas.get(0).getPosition());
                                emitStoreChange(OrderStoreChange.SUCCESS_FETCH_EMBROIDERY);
                            } else if (tag == 1) {
                                nameFontDatas.clear();
                                nameFontDatas.addAll(embroideryBeans.get(i).getChildren().get(j).getChildren());
                                emitStoreChange(OrderStoreChange.SUCCESS_FETCH_INDIVIDUAL_NAME_FONT);
                            }

                        }
                    }
                }
            } else if (embroideryBeans.get(i).getDesignName().equals("图案")) {
                // The picture path runs for both tags, so a name-font tree holding a "图案" group
                // also replaces the picture categories.
                picCategoriesDatas.clear();
                picCategoriesDatas.addAll(embroideryBeans.get(i).getChildren());
                for (int k = 0; k < picCategoriesDatas.size(); k++) {
                    if (picCategoriesDatas.get(k).getDesignName().equals("星座")) {
                        // Sorts the category's design list in place within the fetched bean.
                        Collections.sort(picCategoriesDatas.get(k).getChildren(), new ComparatorConstellation());
                    }
                }
            }
        }
    }

    /**
     * Orders designs by their sort text parsed as an int, ascending, so "2" comes before "10", the
     * reverse of text order. Sort text that is not a number throws NumberFormatException during
     * sorting.
     */
    static class ComparatorConstellation implements Comparator<EmbroideryBean.ThirdData>, Serializable {
        @Override
        public int compare(EmbroideryBean.ThirdData lhs, EmbroideryBean.ThirdData rhs) {
            return Integer.parseInt(lhs.getSort()) > Integer.parseInt(rhs.getSort()) ? 1 : -1;
        }
    }

    /**
     * Supplies the Store base class with an OrderStoreChange carrying the given code.
     */
    @Override
    protected StoreChangeEvent changeEvent(int type) {
        return new OrderStoreChange(type);
    }


}
