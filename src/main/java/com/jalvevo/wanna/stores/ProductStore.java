/*
 * Caches the results of product and clothing-category requests and turns each incoming
 * ProductAction into a change code. onEvent reads the payload from the action's data map under a
 * fixed key. It stores that payload in a field, or for goods lists in a map keyed by style id, and
 * then calls emitStoreChange with a ProductStoreChange code. Listeners can then read the stored
 * value back through the getters. One shared instance comes from get(), and changeEvent wraps each
 * code in this store's event type.
 */
package com.jalvevo.wanna.stores;

import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.ProductAction;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyGetSubclassBase;
import com.jalvevo.wanna.bean.beautyClothing.GetGoodsByCategoryBase;
import com.jalvevo.wanna.bean.beautyClothing.GetGoodsBySuitBase;
import com.jalvevo.wanna.bean.beautyClothing.GetLargeBase;
import com.jalvevo.wanna.bean.beautyClothing.GetProudctDetailBase;
import com.jalvevo.wanna.bean.beautyClothing.GoodsListErrReason;
import com.jalvevo.wanna.dispatcher.Dispatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存或管理美衣服饰的store
 * **/
public class ProductStore extends Store {
    /**
     * Created lazily by get(); every later get() call returns this same object, so all callers
     * share one set of cached results.
     */
    private static ProductStore instance;
    //商品详情
    private GetProudctDetailBase getProudctDetailBase;
    //套图详情
    private GetGoodsBySuitBase getGoodsBySuitBase;
    //美衣大类列表
    private GetLargeBase getLargeBase;
    //美衣小类
    private BeautifyGetSubclassBase beautifyGetSubclassBase;
    //美衣商品列表的数据缓存
    private Map<String, GetGoodsByCategoryBase> mGoodsListMap = new HashMap<>();
    //商品列表加载失败的小类
    private Map<String, GoodsListErrReason> mGoodsListFailedReasonMap = new HashMap<>();

    //获取商品详情数据失败原因
    private String getProductFailedReason;
    //获取美衣大类详情数据失败原因
    private String getLargeDetailFailedReason;
    //获取美衣小类列表数据失败原因
    private String getBeautifySubclassFrailedReason;
    //获取美衣大类失败
    private String getLargeListFailedReason;


    /***
     * 获取美衣商品分类列表数据
     ***/
    public GetLargeBase getGetLargeBase() {
        return getLargeBase;
    }

    /***
     * 获取美衣大类分类失败
     * ***/
    public String getGetLargeListFailedReason() {
        return getLargeListFailedReason;
    }


    /***
     * 获取商品列表数据缓存
     ***/
    public Map<String, GetGoodsByCategoryBase> getmGoodsListMap() {
        // Returns the live cache map itself, not a copy, so changes a caller makes alter what the
        // store holds; keys are style ids written as text.
        return mGoodsListMap;
    }

    /**
     * Failed goods-list loads, keyed the same way as getmGoodsListMap. An entry stays here even
     * after a later success for the same style, so a caller checking both maps can find one key in
     * each.
     */
    public Map<String, GoodsListErrReason> getmGoodsListFailedReasonMap() {
        return mGoodsListFailedReasonMap;
    }

    /***
     * 获取商品详情数据
     ***/
    public GetProudctDetailBase getGetProudctDetailBase() {
        return getProudctDetailBase;
    }

    /***
     * 获取商品详情请求失败原因
     ***/
    public String getGetProductFailedReason() {
        return getProductFailedReason;
    }

    /***
     * 获取套图列表数据
     ***/
    public GetGoodsBySuitBase getGetGoodsBySuitBase() {
        return getGoodsBySuitBase;
    }

    /***
     * 获取套图列表失败原因
     ***/
    public String getGetLargeDetailFailedReason() {
        return getLargeDetailFailedReason;
    }

    /***
     * 获取美衣小类的列表数据
     ***/
    public BeautifyGetSubclassBase getBeautifyGetSubclassBase() {
        return beautifyGetSubclassBase;
    }

    /***
     * 获取美衣小类列表数据失败原因
     ***/
    public String getGetBeautifySubclassFrailedReason() {
        return getBeautifySubclassFrailedReason;
    }


    /**
     * Protected, so code outside the package and subclasses can only get an instance through
     * get(); the dispatcher is passed on to Store.
     */
    protected ProductStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Builds the store on the first call using Dispatcher.get() and returns that same instance on
     * every later call.
     */
    public static ProductStore get() {
        if (instance == null) {
            instance = new ProductStore(Dispatcher.get());
        }

        return instance;
    }

    /**
     * Each branch writes the payload before it emits, so a listener reacting to the event already
     * sees the new value through the getters. Action types not listed pass through the switch with
     * no change and no event.
     */
    public void onEvent(ProductAction action) {

        switch (action.getType()) {
            // A success replaces the previous detail but does not clear an earlier failure reason,
            // so getGetProductFailedReason may still return an old message.
            case ActionsConst.GET_PRODUCT_DATA_ACTION:
                //获取商品详情数据
                getProudctDetailBase = (GetProudctDetailBase) action.getData().get("get_product_data_result_key");
                emitStoreChange(ProductStoreChange.GET_PRODUCT_DATA_SUCCESS);
                break;
            case ActionsConst.GET_PRODUCT_DATA_ERR_ACTION:
                // A missing entry just stores null; a payload that is not a String makes the cast
                // throw ClassCastException, and then no event is emitted.
                getProductFailedReason = (String) action.getData().get("get_product_data_error_reason");
                emitStoreChange(ProductStoreChange.GET_PRODUCT_DATA_FAILED);
                break;
            case ActionsConst.GET_BEAUTIFY_LARGE_DETAIL_ACTION:
                //获取美衣大类详情列表数据
                getGoodsBySuitBase = (GetGoodsBySuitBase) action.getData().get("beautify_large_detail_result_key");
                emitStoreChange(ProductStoreChange.GET_LARGE_DETAIL_SUCCESS);
                break;
            case ActionsConst.GET_BEAUTIFY_LARGE_DETAIL_ERR_ACTION:
                //获取美衣大类详情失败原因
                getLargeDetailFailedReason = (String) action.getData().get("beautify_laege_detail_error_reason");
                emitStoreChange(ProductStoreChange.GET_LARGE_DETAIL_FAILED);
                break;
            case ActionsConst.GET_BEAUTIFY_SUBCLASS_LIST_ACTION:
                //获取美衣小类列表数据
                beautifyGetSubclassBase = (BeautifyGetSubclassBase) action.getData().get("beautify_subclass_list_result_key");
                emitStoreChange(ProductStoreChange.GET_SUBCLASS_LIST_SUCCESS);
                break;
            case ActionsConst.GET_BEAUTIFY_SUBCLASS_LIST_ERR_ACTION:
                //获取美衣小类列表数据失败
                getBeautifySubclassFrailedReason = (String) action.getData().get("beautify_subclass_list_error_reason");
                emitStoreChange(ProductStoreChange.GET_SUBCLASS_LIST_FAILED);
                break;
            case ActionsConst.GET_BEAUTIFY_LARGE_LIST_ACTION:
                //获取美衣大类列表成功
                getLargeBase = (GetLargeBase) action.getData().get("beautify_large_lsit_result_key");
                emitStoreChange(ProductStoreChange.GET_LARGE_LIST_SUCCESS);
                break;
            case ActionsConst.GET_BEAUTIFY_LARGE_LIST_ERR_ACTION:
                //获取美衣大类列表数据失败
                getLargeListFailedReason = (String) action.getData().get("beautify_large_list_error_reason");
                emitStoreChange(ProductStoreChange.GET_LARGE_LIST_FAILED);
                break;
            case ActionsConst.GET_BEAUTIFY_GOODS_LIST_ACTION:
                //获取美衣商品列表数据成功
                GetGoodsByCategoryBase getGoodsByCategoryBase = (GetGoodsByCategoryBase) action.getData().get("beautify_goods_list_result_key");
                // The key is the style id turned into text, for example style id 12 gives "12". A
                // newer list for the same style replaces the older one. A null payload throws
                // NullPointerException on getStyleId, so no event is sent.
                mGoodsListMap.put(getGoodsByCategoryBase.getStyleId() + "", getGoodsByCategoryBase);
                emitStoreChange(ProductStoreChange.GET_GOODS_LIST_SUCCESS);
                break;
            case ActionsConst.GET_BEAUTIFY_GOODS_LIST_ERR_ACTION:
                //获取美衣商品列表失败
                GoodsListErrReason goodsListErrReason = (GoodsListErrReason) action.getData().get("beautify_goods_list_error_reason");
                // Uses the same keying as the success map, one reason per style; a later failure
                // for that style overwrites the earlier reason.
                mGoodsListFailedReasonMap.put(goodsListErrReason.getStyleId() + "", goodsListErrReason);
                emitStoreChange(ProductStoreChange.GET_GOODS_LIST_FAILED);
                break;
            // Collection results carry no data that this store reads; only the event code tells
            // listeners the outcome.
            case ActionsConst.BEAUTIFY_USER_COLLECTION_ACTION:
                emitStoreChange(ProductStoreChange.BEAUTIFY_USER_COLLECTION_SUCCESS);
                break;
            case ActionsConst.BEAUTIFY_USER_COLLECTION_ERR_ACTION:
                emitStoreChange(ProductStoreChange.BEAUTIFY_USER_COLLECTION_FAILED);
                break;

        }
    }

    /**
     * Wraps a code such as GET_GOODS_LIST_SUCCESS (5) in a ProductStoreChange, so listeners can
     * read it back with getEvent.
     */
    @Override
    protected StoreChangeEvent changeEvent(int i) {
        return new ProductStoreChange(i);
    }

    /**
     * Success codes run from 1 to 7, and each failure code is ten times its matching success. For
     * example, GET_LARGE_LIST_SUCCESS 4 pairs with GET_LARGE_LIST_FAILED 40. New pairs must keep
     * all codes distinct.
     */
    public static class ProductStoreChange implements StoreChangeEvent {
        //获取商品详情数据成功
        public static final int GET_PRODUCT_DATA_SUCCESS = 1;
        //获取商品详情失败
        public static final int GET_PRODUCT_DATA_FAILED = 10;
        //获取套图详情数据成功
        public static final int GET_LARGE_DETAIL_SUCCESS = 2;
        //获取套图详情失败
        public static final int GET_LARGE_DETAIL_FAILED = 20;
        //获取美衣小类列表数据成功
        public static final int GET_SUBCLASS_LIST_SUCCESS = 3;
        //获取美衣小类列表失败
        public static final int GET_SUBCLASS_LIST_FAILED = 30;
        //获取美衣大分类列表数据成功
        public static final int GET_LARGE_LIST_SUCCESS = 4;
        //获取美衣大分类列表数据失败
        public static final int GET_LARGE_LIST_FAILED = 40;
        //获取美衣商品列表数据成功
        public static final int GET_GOODS_LIST_SUCCESS = 5;
        //美衣收藏成功
        public static final int BEAUTIFY_USER_COLLECTION_SUCCESS = 6;
        //商品页面登录成功
        public static final int LOGGED_FROM_PRODUCT_SUCCESS = 7;
        //获取商品列表失败
        public static final int GET_GOODS_LIST_FAILED = 50;
        //美衣收藏失败
        public static final int BEAUTIFY_USER_COLLECTION_FAILED = 60;

        /**
         * Starts at -1, but the only constructor always overwrites it, so getEvent returns
         * whatever code was passed in.
         */
        private int event = -1;

        public ProductStoreChange(int event) {
            this.event = event;
        }

        public int getEvent() {
            return event;
        }
    }

}
