/*
 * Holds the latest results of the home page's network actions and tells listeners which one
 * changed. onEvent receives a HomePageAction, copies the payload for its type out of the action's
 * data map into a field, and emits a HomePageStoreChange code. Views then read that field through
 * the getters. A field keeps its value until the same action type arrives again, and apart from
 * the short-URL case a failure leaves the matching success field as it was. getHomePageListDate,
 * getNewProductList, getCustomCategoryData and getCreateProgressResult rebuild stored results into
 * view data and assume the matching success action has already arrived.
 */
package com.jalvevo.wanna.stores;

import com.google.gson.Gson;
import com.squareup.okhttp.Headers;
import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.HomePageAction;
import com.jalvevo.wanna.bean.NavigationCategoryBean;
import com.jalvevo.wanna.bean.beautyClothing.SuitStyleBean;
import com.jalvevo.wanna.bean.homePage.CustomCategoryBean;
import com.jalvevo.wanna.bean.homePage.CustomMadeListData;
import com.jalvevo.wanna.bean.homePage.HomePageBean;
import com.jalvevo.wanna.bean.homePage.HomePageBodyListItemBean;
import com.jalvevo.wanna.bean.homePage.RealStoreBean;
import com.jalvevo.wanna.bean.homePage.UpDateInfoBean;
import com.jalvevo.wanna.bean.homePage.WorthBuyBean;
import com.jalvevo.wanna.bean.navigationDrawer.CustructingBean;
import com.jalvevo.wanna.bean.navigationDrawer.OutStrugglerOrdersBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取首页数据
 */

public class HomePageStore extends Store {

    /**
     * Lazily created singleton, shared by every caller of get.
     */
    private static HomePageStore instance;

    protected HomePageStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Builds the instance on the first call, bound to the shared Dispatcher.get(); later calls
     * return that same object.
     */
    public static HomePageStore get() {
        if (instance == null) {
            instance = new HomePageStore(Dispatcher.get());
        }
        return instance;
    }

    /**
     * Each case reads a fixed string key from action.getData(), casts the value to the field's
     * type and emits one change code. The key and the cast have to match whatever the action
     * creator put in the map, or the cast fails or the field becomes null.
     */
    public void onEvent(HomePageAction action) {

        switch (action.getType()) {
            case ActionsConst.GET_HOME_PAGE_DATA_ACTION:
                homePageBase = (HomePageBean) action.getData().get("get_home_page_data_result_key");
                emitStoreChange(HomePageStoreChange.GET_HOME_PAGE_DATA_SUCCESS);
                break;

            case ActionsConst.GET_HOME_PAGE_DATA_ERR_ACTION:
                homePageDataFailedReason = (String) action.getData().get("get_home_page_data_error_reason");
                emitStoreChange(HomePageStoreChange.GET_HOME_PAGE_DATA_FAILED);
                break;
            case ActionsConst.GET_MAIN_CREATE_HOME_DATA_ETAG_ACTION:
                // The server answered 304 for the cached home page data, so homePageBase is not
                // replaced; listeners keep using what they already have.
                LogUtil.d("接口 获取首页数据304");
                emitStoreChange(HomePageStoreChange.GET_HOME_PAGE_DATA_ETAG);
                break;
            case ActionsConst.GET_CREATE_PROGRESS_ACTION:
                // Stored as raw JSON. getCreateProgressResult parses it only when asked.
                createProgressResult = (String) action.getData().get("get_create_progress_result_key");
                emitStoreChange(HomePageStoreChange.GET_CREATE_PROGRESS_SUCCESS);
                break;
            case ActionsConst.GET_CREATE_PROGRESS_ERR_ACTION:
                createProgressFailedReason = (String) action.getData().get("get_create_progress_error_reason");
                emitStoreChange(HomePageStoreChange.GET_CREATE_PROGRESS_FAILED);
                break;

            case ActionsConst.GET_COPY_WRITING_ACTION:
                copyWritingResult = (String) action.getData()
                        .get("get_copy_writing_result_key");
                emitStoreChange(HomePageStoreChange.GET_COPY_WRITING_SUCCESS);
                break;

            case ActionsConst.GET_PROMOTION_URL_ACTION:
                promotionUrlResult = (String) action.getData()
                        .get("get_promotion_url_result_key");
                // The response headers are kept alongside the body so callers can read them
                // through getPromotionHeaders.
                promotionHeaders = (Headers) action.getData().get("get_promotion_url_headers_result_key");
                emitStoreChange(HomePageStoreChange.GET_PROMOTION_URL_SUCCESS);
                break;
            case ActionsConst.APP_CHECK_UPDATE_ACTION:
                upDateInfoBean = (UpDateInfoBean) action.getData().get("app_check_update_result_key");
                emitStoreChange(HomePageStoreChange.APP_CHECK_UPDATE_SUCCESS);
                break;
            case ActionsConst.APP_CHECK_UPDATE_ERR_ACTION:
                emitStoreChange(HomePageStoreChange.APP_CHECK_UPDATE_FAILED);
                break;
            // Success here carries no payload, so only the change code is emitted.
            case ActionsConst.MEMBER_RELATION_ACTION:
                emitStoreChange(HomePageStoreChange.MEMBER_RELATION_SUCCESS);
                break;
            case ActionsConst.MEMBER_RELATION_ERR_ACTION:
                memberRelationFailedReason = (String) action.getData().get("member_relation_error_reason");
                emitStoreChange(HomePageStoreChange.MEMBER_RELATION_FAILED);
                break;
            case ActionsConst.GET_NAVIGATION_DRAWER_LIST_ACTION:
                navigationCategoryBean = (NavigationCategoryBean) action.getData().get("get_navigation_drawer_list_key");
                emitStoreChange(HomePageStoreChange.GET_NAVIGATION_LIST_SUCCESS);
                break;
            case ActionsConst.GET_NAVIGATION_DRAWER_LIST_ERR_ACTION:
                emitStoreChange(HomePageStoreChange.GET_NAVIGATION_LIST_FAILED);
                break;
            case ActionsConst.GET_PROMOTION_URL_ERR_ACTION:
                emitStoreChange(HomePageStoreChange.GET_PROMOTION_URL_FAILED);
                break;
            case ActionsConst.GET_APP_BASE_URL_SUCCESS:
                // The URL itself is not stored here. Only whether it is non-empty decides between
                // the success and failure codes.
                String url = (String) action.getData().get("get_app_base_url_data_key");
                if (!CommonMethodUtils.isEmpty(url)) {
                    emitStoreChange(HomePageStoreChange.GET_APP_BASE_URL_SUCCESS);
                } else {
                    emitStoreChange(HomePageStoreChange.GET_APP_BASE_URL_FAIL);
                }
                break;
            case ActionsConst.GET_WORTH_BUY_ACTIVITY_LIST_ACTION:
                worthBuyBean = (WorthBuyBean) action.getData().get("get_worth_buy_activity_list_key");
                emitStoreChange(HomePageStoreChange.GET_WORTH_BUY_ACTIVITY_LIST_SUCCESS);
                break;
            case ActionsConst.GET_WORTH_BUY_ACTIVITY_LIST_ERR_ACTION:
                worthBuyActivityListFailedReason = (String) action.getData().get("get_worth_buy_activity_list_error_reason");
                emitStoreChange(HomePageStoreChange.GET_WORTH_BUY_ACTIVITY_LIST_FAILED);
                break;
            // This code emits the same failure as an empty URL under GET_APP_BASE_URL_SUCCESS.
            case ActionsConst.GET_APP_BASE_URL_FAIL:
                emitStoreChange(HomePageStoreChange.GET_APP_BASE_URL_FAIL);
                break;
            case ActionsConst.GET_HOME_CUSTOM_CATEGORY_SUCCESS:
                mCustomCategory = (CustomCategoryBean) action.getData().get("get_home_custom_category_date_key");
                emitStoreChange(HomePageStoreChange.GET_CUSTOM_CATEGORY_DATA_SUCCESS);
                break;
            case ActionsConst.GET_HOME_CUSTOM_CATEGORY_FAIL:
                emitStoreChange(HomePageStoreChange.GET_CUSTOM_CATEGORY_DATA_FALL);
                break;
            case ActionsConst.GET_REAL_STORE_LIST_ACTION:
                realStoreBean = (RealStoreBean) action.getData().get("get_real_store_list_result_key");
                emitStoreChange(HomePageStoreChange.GET_REAL_STORE_SUCCESS);
                break;
            case ActionsConst.GET_REAL_STORE_LIST_ERR_ACTION:
                getRealStoreFailedReason = (String) action.getData().get("get_real_store_list_error_reason");
                emitStoreChange(HomePageStoreChange.GET_REAL_STORE_FAILED);
                break;
            case ActionsConst.EXCHANGE_SHORT_URL_ACTION:
                exChangeShortUrl = (String) action.getData().get("exchange_short_url_key");
                emitStoreChange(HomePageStoreChange.EXCHANGE_SHORT_URL_SUCCESS);
                break;
            case ActionsConst.EXCHANGE_SHORT_URL_ERROR_ACTION:
                // Clears the previous short URL on failure, so getExChangeShortUrl returns an
                // empty string instead of an earlier result.
                exChangeShortUrl = "";
                emitStoreChange(HomePageStoreChange.EXCHANGE_SHORT_URL_FAILED);
                break;
            case ActionsConst.FETCH_SUIT_STYLE_ACTION:
                suitStyleData = (SuitStyleBean) action.getData().get("fetch_suit_style_update_key");
                emitStoreChange(HomePageStoreChange.FETCH_SUIT_STYLE_SUCCESS);
                break;
            case ActionsConst.FETCH_SUIT_STYLE_ERROR_ACTION:
                fetchSuitStyleFailedReason = (String) action.getData().get("fetch_suit_style_error_key");
                emitStoreChange(HomePageStoreChange.FETCH_SUIT_STYLE_FAILED);
                break;
        }
    }

    /**
     * Latest payload per action, one field per success or failure. Each stays null until its
     * action first arrives.
     */
    private HomePageBean homePageBase;
    private String homePageDataFailedReason;
    private String createProgressResult;
    private String createProgressFailedReason;
    private String copyWritingResult;
    private String promotionUrlResult;
    private Headers promotionHeaders;
    private UpDateInfoBean upDateInfoBean;
    private String memberRelationFailedReason;
    private NavigationCategoryBean navigationCategoryBean;
    private CustomCategoryBean mCustomCategory;
    private WorthBuyBean worthBuyBean;
    private String worthBuyActivityListFailedReason;
    private RealStoreBean realStoreBean;
    private String getRealStoreFailedReason;
    private String exChangeShortUrl;
    private SuitStyleBean suitStyleData;
    private String fetchSuitStyleFailedReason;

    public HomePageBean getHomePageBase() {
        return homePageBase;
    }

    public String getHomePageDataFailedReason() {
        return homePageDataFailedReason;
    }

    /**
     * Parses the stored progress JSON and returns the highest completion percent across the
     * returned entries, or -1 when the list is empty or missing. Only the first order of each
     * entry is read. Its percent text has the % sign removed and is parsed as an int; for example,
     * entries "35%" and "80%" yield 80. It must be called after GET_CREATE_PROGRESS_ACTION. Every
     * entry needs at least one order with a numeric percent, or the parse throws.
     */
    public int getCreateProgressResult() {

        OutStrugglerOrdersBean outMyOrdersBean = new Gson().fromJson(createProgressResult, OutStrugglerOrdersBean.class);
        List<CustructingBean> returnData = outMyOrdersBean.getReturnData();
        int myProgress = -1;
        if (returnData != null && returnData.size() > 0) {
            List<Integer> datas = new ArrayList<>();
            for (int i = 0; i < returnData.size(); i++) {

                int tempProgress = Integer.parseInt(returnData.get(i).getOrderList().get(0).getCompletePercent().replace("%", ""));
                datas.add(tempProgress);
            }
            // The maximum is computed a second time only for the log line below.
            myProgress = Collections.max(datas);
            LogUtil.d("最大的进度值是==============" + String.valueOf(Collections.max(datas)));
        }
        return myProgress;
    }

    public SuitStyleBean getSuitStyleData() {
        return suitStyleData;
    }

    public String getFetchSuitStyleFailedReason() {
        return fetchSuitStyleFailedReason;
    }

    public String getCreateProgressFailedReason() {
        return createProgressFailedReason;
    }

    public String getCopyWritingResult() {
        return copyWritingResult;
    }

    public String getPromotionUrlResult() {
        return promotionUrlResult;
    }

    public Headers getPromotionHeaders() {
        return promotionHeaders;
    }

    public UpDateInfoBean getUpDateInfoBean() {
        return upDateInfoBean;
    }

    public String getMemberRelationFailedReason() {
        return memberRelationFailedReason;
    }

    public WorthBuyBean getWorthBuyBean() {
        return worthBuyBean;
    }

    public String getWorthBuyActivityListFailedReason() {
        return worthBuyActivityListFailedReason;
    }

    public RealStoreBean getRealStoreBean() {
        return realStoreBean;
    }

    public String getGetRealStoreFailedReason() {
        return getRealStoreFailedReason;
    }

    /**
     * Gives the Store base class a HomePageStoreChange wrapping the numeric code.
     */
    @Override
    protected StoreChangeEvent changeEvent(int event) {
        return new HomePageStoreChange(event);
    }


    /**
     * 首页数据
     */
    public static class HomePageStoreChange implements StoreChangeEvent {
        /**
         * Change codes that listeners compare against getEvent(); the values must stay distinct.
         * Most failure codes are the success code times ten, for example 1 and 10, or 14 and 140.
         * The base-URL pair 12 and 13 and the ETag code 100 do not follow that pattern.
         */
        public static final int GET_HOME_PAGE_DATA_SUCCESS = 1;
        public static final int GET_HOME_PAGE_DATA_FAILED = 10;
        public static final int GET_CREATE_PROGRESS_SUCCESS = 2;
        public static final int GET_CREATE_PROGRESS_FAILED = 20;
        public static final int GET_COPY_WRITING_SUCCESS = 3;
        public static final int GET_PROMOTION_URL_SUCCESS = 4;
        public static final int APP_CHECK_UPDATE_SUCCESS = 5;
        public static final int MEMBER_RELATION_SUCCESS = 6;
        public static final int MEMBER_RELATION_FAILED = 60;
        public static final int APP_CHECK_UPDATE_FAILED = 50;
        public static final int GET_NAVIGATION_LIST_SUCCESS = 7;
        public static final int GET_PROMOTION_URL_FAILED = 40;
        public static final int GET_NAVIGATION_LIST_FAILED = 70;
        public static final int GET_APP_BASE_URL_SUCCESS = 12;
        public static final int GET_APP_BASE_URL_FAIL = 13;
        public static final int GET_CUSTOM_CATEGORY_DATA_SUCCESS = 11;
        public static final int GET_CUSTOM_CATEGORY_DATA_FALL = 110;
        public static final int GET_HOME_PAGE_DATA_ETAG = 100;
        public static final int GET_WORTH_BUY_ACTIVITY_LIST_SUCCESS = 9;
        public static final int GET_WORTH_BUY_ACTIVITY_LIST_FAILED = 90;
        public static final int GET_REAL_STORE_SUCCESS = 14;
        public static final int GET_REAL_STORE_FAILED = 140;
        public static final int EXCHANGE_SHORT_URL_SUCCESS = 15;
        public static final int EXCHANGE_SHORT_URL_FAILED = 150;
        public static final int FETCH_SUIT_STYLE_SUCCESS = 16;
        public static final int FETCH_SUIT_STYLE_FAILED = 160;

        /**
         * Set by the constructor. -1 is only the field initialiser and is never left in place.
         */
        private int event = -1;

        public HomePageStoreChange(int event) {
            this.event = event;
        }

        public int getEvent() {
            return event;
        }
    }


    /**
     * Flattens homePageBase into the rows of the home page list, each tagged with a string view
     * kind. The order is: function icons, one row per promotion, new-style header and items,
     * new-product header and items, suit header and one suit row, Mr Cotte header and items, one
     * row per recommended good, and finally the brand list. homePageBase must already be set;
     * apart from sales promotions, every section it reads must be non-null.
     */
    public List<HomePageBodyListItemBean> getHomePageListDate() {
        ArrayList<HomePageBodyListItemBean> mUrls = new ArrayList<HomePageBodyListItemBean>();
        mUrls.add(new HomePageBodyListItemBean("click_item", "", homePageBase.getReturnData().getFunctionIcons()));
        if (homePageBase.getReturnData().getSalesPromotion() != null) {
            for (int i = 0; i < homePageBase.getReturnData().getSalesPromotion().size(); i++) {
                mUrls.add(new HomePageBodyListItemBean("promotion", homePageBase.getReturnData().getSalesPromotion().get(i)));
            }
        }
        mUrls.add(new HomePageBodyListItemBean("new_style_img"));
        // iSC is a numeric string that caps how many new-series items are shown.
        int iscPage = Integer.parseInt(homePageBase.getReturnData().getNewProductSeries().getiSC());
        // If the list holds at least iSC items, the first iSC are added. For example, iSC "3" with
        // 5 items gives 3 rows. Otherwise only item 0 is added, so a list of 2 with iSC "3" gives
        // one row, and an empty list throws.
        if (homePageBase.getReturnData().getNewProductSeries().getNewProductSeriesList().size() >= iscPage) {
            for (int i = 0; i < iscPage; i++) {
                mUrls.add(new HomePageBodyListItemBean("new_style", homePageBase.getReturnData().getNewProductSeries().getNewProductSeriesList().get(i)));
            }
        } else {
            mUrls.add(new HomePageBodyListItemBean("new_style", homePageBase.getReturnData().getNewProductSeries().getNewProductSeriesList().get(0)));
        }
        mUrls.add(new HomePageBodyListItemBean("new_product_img"));
        for (HomePageBean.ReturnDataBean.NewProductBean.NewProductListBean newProductList : homePageBase.getReturnData().getNewProduct().getNewProductList()) {
            mUrls.add(new HomePageBodyListItemBean("new_product", newProductList));
        }
        mUrls.add(new HomePageBodyListItemBean("suit_img"));
        // The whole suit list goes into one row, unlike the other sections, which get one row per
        // item.
        mUrls.add(new HomePageBodyListItemBean("suit", homePageBase.getReturnData().getSuitStyle().getSuitStyleList()));
        mUrls.add(new HomePageBodyListItemBean("mr_cotte"));
        for (HomePageBean.ReturnDataBean.MrCotte.MrCotteListBean mrCotteList : homePageBase.getReturnData().getMrCotte().getMrCotteList()) {
            mUrls.add(new HomePageBodyListItemBean("mr_cotte_content", mrCotteList));
        }
        for (int i = 0; i < homePageBase.getReturnData().getRecommendGoods().size(); i++) {
            mUrls.add(new HomePageBodyListItemBean("recommend", homePageBase.getReturnData().getRecommendGoods().get(i)));
        }

        mUrls.add(new HomePageBodyListItemBean(homePageBase.getReturnData().getBrandList()));
        return mUrls;
    }

    /**
     * Returns the new-series list held by homePageBase, which must already be loaded.
     */
    public List<HomePageBean.ReturnDataBean.NewProductSeriesBean.NewProductSeriesListBean> getNewProductList() {
        return homePageBase.getReturnData().getNewProductSeries().getNewProductSeriesList();
    }


    public NavigationCategoryBean getNavigationCategoryBean() {
        return navigationCategoryBean;
    }

    /**
     * Returns the same bean as getNavigationCategoryBean.
     */
    public NavigationCategoryBean getClassAttributesName() {
        return navigationCategoryBean;
    }

    /**
     * Converts every custom category entry into a CustomMadeListData. The category's price range
     * is used as its subdivision. mCustomCategory must be set by GET_HOME_CUSTOM_CATEGORY_SUCCESS
     * first.
     */
    public List<CustomMadeListData> getCustomCategoryData() {
        List<CustomMadeListData> list = new ArrayList<>();
        for (CustomCategoryBean.ReturnDataBean data : mCustomCategory.getReturnData()) {
            CustomMadeListData temp = new CustomMadeListData();
            temp.setTypeCn(data.getCategoryName());
            temp.setTypeEn(data.getCategoryNameEn());
            temp.setUrl(data.getImg());
            temp.setId(data.getCategoryId());
            temp.setSubdivision(data.getPriceRange());
            list.add(temp);
        }
        return list;
    }

    public String getExChangeShortUrl() {
        return exChangeShortUrl;
    }


}
