/*
 * Keeps the latest account-asset results and failure messages, and onEvent is the only place these
 * fields are written. For each PropertyAction, onEvent pulls the payload from the action's data
 * map under a fixed key and stores it. It then emits a PropertyStoreChange code, so listeners know
 * which getter now has fresh data. One instance is shared through get(), and changeEvent wraps
 * each code in the store's event type. Success and failure fields are separate, so a success never
 * clears an older failure message.
 */
package com.jalvevo.wanna.stores;

import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.PropertyAction;
import com.jalvevo.wanna.bean.ConvertibleRedListBean;
import com.jalvevo.wanna.bean.navigationDrawer.CouponList;
import com.jalvevo.wanna.bean.navigationDrawer.DiscountCardBean;
import com.jalvevo.wanna.bean.navigationDrawer.MiddleBankBalanceBean;
import com.jalvevo.wanna.bean.navigationDrawer.RechargeMagicCardBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.List;

/**
 * Holds balance, discount card, coupon, magic card recharge and convertible red packet results
 * delivered as PropertyAction, together with the last failure reason for each.
 */
public class PropertyStore extends Store {
    /**
     * Created on the first get() call; every later call returns the same object.
     */
    private static PropertyStore instance;
    /**
     * This field and those below stay null until their action arrives, and each new action of the
     * same kind replaces the previous value.
     */
    private List<CouponList> mCouponList;
    private List<DiscountCardBean.DiscountCardList> mDiscountCardList;
    private RechargeMagicCardBean mRechargeMagicCardBean;
    private MiddleBankBalanceBean mBalanceBean;
    private String fetchBalanceFailedReason;
    private String fetchDiscountCardFailedReason;
    private String fetchCouponsFailedReason;
    private String rechargeMagicCardFailedReason;
    /**
     * Holds the return message of the last successful recharge, copied from the bean when the
     * success action is handled.
     */
    private String rechargeMagicCardSuccess;
    private ConvertibleRedListBean convertibleRedListBean;
    private String fetchGetRedListREason;

    protected PropertyStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public static PropertyStore get() {
        if (instance == null) {
            instance = new PropertyStore(Dispatcher.get());
        }

        return instance;
    }

    /**
     * Types that match no case leave every field as it is and emit nothing.
     */
    public void onEvent(PropertyAction action) {
        switch (action.getType()) {
            case ActionsConst.FETCH_BALANCE_ACTION:
                //数据加载成功
                mBalanceBean = (MiddleBankBalanceBean) action.getData().get("fetch_balance_key");
                emitStoreChange(PropertyStoreChange.STORE_BALANCE_SUCCESS);
                break;
            case ActionsConst.FETCH_DISCOUNT_CARD_ACTION:
                //数据加载成功
                mDiscountCardList = (List<DiscountCardBean.DiscountCardList>) action.getData().get("fetch_discount_card_key");
                emitStoreChange(PropertyStoreChange.STORE_DISCOUNT_CARD_SUCCESS);
                break;
            case ActionsConst.FETCH_COUPONS_ACTION:
                //数据加载成功
                mCouponList = (List<CouponList>) action.getData().get("fetch_coupons_key");
                emitStoreChange(PropertyStoreChange.STORE_COUPONS_SUCCESS);
                break;
            case ActionsConst.FETCH_BALANCE_ERROR_ACTION:
                //数据加载失败
                fetchBalanceFailedReason = (String) action.getData().get("fetch_balance_failed_reason");
                emitStoreChange(PropertyStoreChange.STORE_BALANCE_FAILED);
                break;
            case ActionsConst.FETCH_DISCOUNT_CARD_ERROR_ACTION:
                //数据加载失败
                fetchDiscountCardFailedReason = (String) action.getData().get("fetch_discount_card_failed_reason");
                emitStoreChange(PropertyStoreChange.STORE_DISCOUNT_CARD_FAILED);
                break;
            case ActionsConst.FETCH_COUPONS_ERROR_ACTION:
                //数据加载失败
                fetchCouponsFailedReason = (String) action.getData().get("fetch_coupons_failed_reason");
                emitStoreChange(PropertyStoreChange.STORE_COUPONS_FAILED);
                break;
            // RECHARGE_MAGIC_CARD_ACTION (1100000) is the recharge success code here, and RECHARGE_MAGIC_CARD_ERROR_ACTION (208) is its failure code.
            case ActionsConst.RECHARGE_MAGIC_CARD_ACTION:
                //充值魔卡成功
                mRechargeMagicCardBean = (RechargeMagicCardBean) action.getData().get("recharge_magic_card_key");
                // A null bean throws NullPointerException here, so neither this message nor the
                // success event is set.
                rechargeMagicCardSuccess = mRechargeMagicCardBean.getReturnMsg();
                emitStoreChange(PropertyStoreChange.RECHARGE_MAGIC_CARD_SUCCESS);
                break;
            case ActionsConst.RECHARGE_MAGIC_CARD_ERROR_ACTION:
                //充值魔卡失败
                rechargeMagicCardFailedReason = (String) action.getData().get("recharge_magic_card_error_key");
                emitStoreChange(PropertyStoreChange.RECHARGE_MAGIC_CARD_FAILED);
                break;
            case ActionsConst.GET_RED_LIST_ACTION:
                //获取可转换的红包列表成功
                convertibleRedListBean = (ConvertibleRedListBean) action.getData().get("get_red_list_key");
                // The log line reads the list size, so a null bean or a null return list stops the
                // handler with NullPointerException before GET_RED_LIST_SUCCESS is emitted.
                LogUtil.e("==========>dsa===>" + convertibleRedListBean.getReturnData().size());
                emitStoreChange(PropertyStoreChange.GET_RED_LIST_SUCCESS);
                break;
            // GET_RED_LIST_ERROR_ACTION (1) is the red packet list failure in this store.
            case ActionsConst.GET_RED_LIST_ERROR_ACTION:
                //获取可转换的红包列表失败
                fetchGetRedListREason = (String) action.getData().get("get_red_list_reason");
                emitStoreChange(PropertyStoreChange.GET_RED_LIST_FAILED);
                break;
        }
    }

    /**
     * This is a non-static inner class, so each instance belongs to a PropertyStore; code outside
     * the store must create one through a store instance, as changeEvent does implicitly. Codes
     * follow the same pairing as ProductStoreChange, where failure is ten times success, for
     * example 3 for coupons and 30 for their failure.
     */
    public class PropertyStoreChange implements StoreChangeEvent {
        //余额获取成功
        public static final int STORE_BALANCE_SUCCESS = 1;
        //折扣卡获取成功
        public static final int STORE_DISCOUNT_CARD_SUCCESS = 2;
        //优惠券获取成功
        public static final int STORE_COUPONS_SUCCESS = 3;
        //充值魔卡成功
        public static final int RECHARGE_MAGIC_CARD_SUCCESS = 4;
        //获取可使用红包列表成功
        public static final int GET_RED_LIST_SUCCESS = 5;

        //余额获取失败
        public static final int STORE_BALANCE_FAILED = 10;
        //折扣卡获取失败
        public static final int STORE_DISCOUNT_CARD_FAILED = 20;
        //优惠券获取失败
        public static final int STORE_COUPONS_FAILED = 30;
        //充值魔卡失败
        public static final int RECHARGE_MAGIC_CARD_FAILED = 40;
        //获取红包列表失败
        public static final int GET_RED_LIST_FAILED = 50;

        /**
         * Overwritten by the only constructor; because it is package-visible, code in this package
         * can also change it directly.
         */
        int event = -1;

        public PropertyStoreChange(int event) {
            this.event = event;
        }

        public int getEvent() {
            return event;
        }
    }

    /**
     * Called with codes such as STORE_COUPONS_SUCCESS (3); each new event is tied to this store
     * instance.
     */
    @Override
    protected StoreChangeEvent changeEvent(int type) {
        return new PropertyStoreChange(type);
    }

    public MiddleBankBalanceBean getBalanceBean() {
        return mBalanceBean;
    }

    public String getFetchCouponsFailedReason() {
        return fetchCouponsFailedReason;
    }

    public String getFetchDiscountCardFailedReason() {
        return fetchDiscountCardFailedReason;
    }

    public String getFetchBalanceFailedReason() {
        return fetchBalanceFailedReason;
    }

    public List<CouponList> getCouponList() {
        return mCouponList;
    }

    /**
     * Returns the list object exactly as received, so changes a caller makes affect the stored
     * list.
     */
    public List<DiscountCardBean.DiscountCardList> getDiscountCardList() {
        return mDiscountCardList;
    }

    public String getRechargeMagicCardFailedReason() {
        return rechargeMagicCardFailedReason;
    }

    /**
     * Returns the message saved by the last successful recharge, not a fresh read from
     * getRechargeMagicCardBean.
     */
    public String getRechargeMagicCardSuccess() {
        return rechargeMagicCardSuccess;
    }

    public RechargeMagicCardBean getRechargeMagicCardBean() {
        return mRechargeMagicCardBean;
    }

    public ConvertibleRedListBean getConvertibleRedListBean() {
        return convertibleRedListBean;
    }

    public String getFetchGetRedListREason() {
        return fetchGetRedListREason;
    }
}
