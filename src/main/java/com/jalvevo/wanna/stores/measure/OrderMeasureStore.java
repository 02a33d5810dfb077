/*
 * Keeps the measuring-order state as one shared store. onEvent takes each MeasureAction, casts its
 * payload out of action.getData() into a field, and emits a numbered change event so listeners can
 * re-read that field through the getters. Orders arrive in pages and are merged into one list,
 * kept free of repeated ids and sorted newest first; the filtered getters split that list into
 * groups by status code. Cases named GET_* only replay an event for data already held, and the
 * reinit and clear cases reset chosen parts of the state without emitting anything.
 */
package com.jalvevo.wanna.stores.measure;

import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.MeasureAction;
import com.jalvevo.wanna.bean.beautyClothing.MeasureCityBean;
import com.jalvevo.wanna.bean.measure.City;
import com.jalvevo.wanna.bean.measure.EvaluationHints;
import com.jalvevo.wanna.bean.measure.MeasureOrder;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.bean.measure.MeasureStore;
import com.jalvevo.wanna.bean.measure.Measurer;
import com.jalvevo.wanna.bean.measure.OrderResultBean;
import com.jalvevo.wanna.bean.measure.User;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.Store;
import com.jalvevo.wanna.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderMeasureStore extends Store {

    /**
     * Created lazily by get(). The public constructor does not set it, so a store built with new
     * is a separate object from the one get() returns.
     */
    private static OrderMeasureStore instance;

    /**
     * Each of these fields is replaced whole by its own update case in onEvent and set back to
     * null by one or both reinit cases.
     */
    private User mMeasureUser;
    private Measurer mMeasurer;
    private MeasureOrderFirebase mMeasureOrderFirebase;
    private List<MeasureStore> mMeasureStoreList;
    private List<String> mCityList;
    private Measurer mAssignMeasurer;
    private List<Measurer> mMeasurerList;

    /**
     * Raw city entries as received; getMeasureCityList builds new City objects from them on every
     * call.
     */
    private List<MeasureCityBean.ReturnDataBean> mMeasureCityList;

    /**
     * Merged order pages, re-sorted by ComparatorMeasureOrder after each page is merged; every
     * status getter below reads from this list.
     */
    private ArrayList<MeasureOrderFirebase> mAllOrderList = new ArrayList<>();
    /**
     * Held as a list, so each contains call scans every id: merging a page of m orders into n held
     * ids takes about n*m comparisons.
     */
    private ArrayList<String> mOrderIdSet = new ArrayList<>();

    /**
     * Last new-order response; it is read only by analyseOrderResult.
     */
    private OrderResultBean mMeasureOrderResult;
    /**
     * Starts empty. It is overwritten by the network-failure case and by analyseOrderResult for
     * codes 10001, 11001 and 11002; code 200 and any other code leave the previous message in
     * place.
     */
    private String mMeasureOrderErrMsg = "";

    private MeasureOrder mMeasureOrder;

    /**
     * Set only by the hints update case and never reset in this class.
     */
    private EvaluationHints mEvaluationList;

    public OrderMeasureStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * The first call builds the store bound to Dispatcher.get(); every later call returns that
     * same object.
     */
    public static OrderMeasureStore get() {
        if (instance == null)
            instance = new OrderMeasureStore(Dispatcher.get());

        return instance;
    }

    public User getMeasureUser() {
        return mMeasureUser;
    }


    public MeasureOrderFirebase getMeasureOrderFirebase() {
        return mMeasureOrderFirebase;
    }

    public Measurer getMeasurer() {
        return mMeasurer;
    }

    public List<MeasureStore> getMeasureStoreList() {
        return mMeasureStoreList;
    }

    public List<String> getCityList() {
        return mCityList;
    }

    public List<Measurer> getMeasurerList() {
        return mMeasurerList;
    }

    /**
     * Returns a new list each time: callers may add or remove entries without touching
     * mAllOrderList, but the order objects inside are the same ones the store holds.
     */
    public ArrayList<MeasureOrderFirebase> getmAllOrderList() {
        ArrayList<MeasureOrderFirebase> orderList = new ArrayList<>();
        for (int i = 0; i < mAllOrderList.size(); i++)
            orderList.add(mAllOrderList.get(i));

        return orderList;
    }

    /**
     * Keeps only orders whose status is exactly 10001, in the newest-first order of mAllOrderList.
     */
    public ArrayList<MeasureOrderFirebase> getCancleOrderList() {
        ArrayList<MeasureOrderFirebase> orderList = new ArrayList<>();
        for (int i = 0; i < mAllOrderList.size(); i++) {
            if (mAllOrderList.get(i).getOrderStatus() == 10001)
                orderList.add(mAllOrderList.get(i));
        }
        return orderList;
    }

    /**
     * Status 10006 or 10009. Together with the neighbouring getters, each code from 10001 through
     * 10009 falls into exactly one group.
     */
    public ArrayList<MeasureOrderFirebase> getCompleteOrderList(){
        ArrayList<MeasureOrderFirebase> orderList = new ArrayList<>();
        for (int i = 0; i < mAllOrderList.size(); i++) {
            if (mAllOrderList.get(i).getOrderStatus() == 10006
                    || mAllOrderList.get(i).getOrderStatus() == 10009)

                orderList.add(mAllOrderList.get(i));
        }

        return orderList;
    }

    /**
     * Six codes: 10002, 10003, 10004, 10005, 10007 and 10008. An order with a code outside 10001
     * to 10009 appears only in getmAllOrderList.
     */
    public ArrayList<MeasureOrderFirebase> getUnConfirmedOrderList() {
        ArrayList<MeasureOrderFirebase> orderList = new ArrayList<>();
        for (int i = 0; i < mAllOrderList.size(); i++)
            if (mAllOrderList.get(i).getOrderStatus() == 10005
                    || mAllOrderList.get(i).getOrderStatus() == 10008
                    || mAllOrderList.get(i).getOrderStatus() == 10002
                    || mAllOrderList.get(i).getOrderStatus() == 10004
                    || mAllOrderList.get(i).getOrderStatus() == 10003
                    || mAllOrderList.get(i).getOrderStatus() == 10007)
                orderList.add(mAllOrderList.get(i));

        return orderList;
    }

    public Measurer getmAssignMeasurer() {
        return mAssignMeasurer;
    }

    /**
     * These hint getters need case MEASURE_EVALUATION_HINTS_LIST_UPDATE_ACTION to have run first; before that mEvaluationList is null.
     */
    public String getEvaluationOneStarHints(){
        return mEvaluationList.getOneStar().getHint();
    }

    public ArrayList<String> getEvaluationOneStarSelect(){
        return mEvaluationList.getOneStar().getContents();
    }

    public String getEvaluationTwoStarHints(){
        return mEvaluationList.getTwoStar().getHint();
    }

    public ArrayList<String> getEvaluationTwoStarSelect(){
        return mEvaluationList.getTwoStar().getContents();
    }

    public String getEvaluationThreeStarHints(){
        return mEvaluationList.getThreeStar().getHint();
    }

    public ArrayList<String> getEvaluationThreeStarSelect(){
        return mEvaluationList.getThreeStar().getContents();
    }

    public String getEvaluationFourStarHints(){
        return mEvaluationList.getFourStar().getHint();
    }

    public ArrayList<String> getEvaluationFourStarSelect(){
        return mEvaluationList.getFourStar().getContents();
    }

    public String getEvaluationFiveStarHints(){
        return mEvaluationList.getFiveStar().getHint();
    }

    public ArrayList<String> getEvaluationFiveStarSelect(){
        return mEvaluationList.getFiveStar().getContents();
    }


    /**
     * Entries whose id is "-1" are left out. The result is empty, not null, before case GET_MEASURE_CITY_LIST
     * arrives.
     */
    public List<City> getMeasureCityList() {
        List<City> measureCityList = new ArrayList<>();

        if (mMeasureCityList != null) {
            for (int i = 0; i < mMeasureCityList.size(); i++) {
                // equals is called on the literal, so an entry with a null id does not throw and
                // is kept as a city.
                if (!"-1".equals(mMeasureCityList.get(i).getMeasureCityId())) {
                    City city = new City();
                    city.setCityName(mMeasureCityList.get(i).getMeasureCityName());
                    city.setSuburbList(mMeasureCityList.get(i).getSuburbList());

                    measureCityList.add(city);
                }
            }
        }

        return measureCityList;
    }

    public MeasureOrder getMeasureOrder() {
        return mMeasureOrder;
    }

    /**
     * Emits the unconfirm event only when the held order's status is 10005. A null order maps to
     * -1 and, like every other status, emits nothing.
     */
    private void analyseMeasureOrderData() {
        int status = -1;
        if (mMeasureOrderFirebase != null)
            status = mMeasureOrderFirebase.getOrderStatus();

        switch (status) {
            case 10005:
                // type 0 is delivered as OrderMeasureStoreUnConfirm
                emitStoreChange(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected StoreChangeEvent changeEvent(final int type) {
        // Listeners receive OrderMeasureStoreUnConfirm for type 0, and it carries no number. Every
        // other type, including each constant of OrderMeasureStoreChangeEvent, is wrapped so it
        // can be read back with getEvent.
        return type == 0 ? new OrderMeasureStoreUnConfirm() :
                new OrderMeasureStoreChangeEvent(type);
    }

    /**
     * Each case reads its payload by a fixed string key and casts it without a type check. Most
     * cases store the value first and emit afterwards, so a listener that reads the getter when
     * the event arrives sees the new value.
     */
    public void onEvent(MeasureAction action) {
        LogUtil.i("" + action.getType());
        switch (action.getType()) {
            case ActionsConst.MEASURE_MEMBER_INFO_GET_ACTION:
                mMeasureUser = (User) action.getData().get("key_update_user_data");
                // The constant's equals is used, so a null status is treated as not idle. For an
                // idle member, the held measurer and order are dropped while the user itself is
                // still stored.
                if (User.MEMBER_STATUS_IDLE.equals(mMeasureUser.getMemberStatus())) {
                    mMeasurer = null;
                    mMeasureOrderFirebase = null;
                }

                emitStoreChange(OrderMeasureStoreChangeEvent.USER_DATA_EVENT);
                break;
            case ActionsConst.MEASURE_ORDER_INFO_UPDATE_ACTION:
                mMeasureOrderFirebase = (MeasureOrderFirebase) action.getData().get("key_update_order_data");
                // This event is emitted before analyseMeasureOrderData runs. For status 10005,
                // listeners therefore get ORDER_DATA_EVENT first and the unconfirm event second.
                emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_DATA_EVENT);

                analyseMeasureOrderData();
                break;
            case ActionsConst.MEASURE_MEASURER_INFO_UPDATE_ACTION:
                mMeasurer = (Measurer) action.getData().get("key_update_measurer_data");
                emitStoreChange(OrderMeasureStoreChangeEvent.MEASURER_DATA_EVENT);
                break;
            case ActionsConst.MEASURE_CITY_INFO_UPDATE_ACTION:
                mCityList = (List) action.getData().get("key_update_cities_data");
                emitStoreChange(OrderMeasureStoreChangeEvent.CITY_DATA_EVENT);
                break;
            case ActionsConst.MEASURE_STORE_INFO_UPDATE_ACTION:
                mMeasureStoreList = (List) action.getData().get("key_update_store_data");
                emitStoreChange(OrderMeasureStoreChangeEvent.STORE_DATA_EVENT);
                break;
            case ActionsConst.MEASURE_MEASURERS_INFO_UPDATE_ACTION:
                mMeasurerList = (List) action.getData().get("key_update_measurers_data");
                emitStoreChange(OrderMeasureStoreChangeEvent.MEASURERS_DATA_EVENT);
                break;
            case ActionsConst.MEASURE_CANCELLATION_SUCCESS_ACTION:
                emitStoreChange(OrderMeasureStoreChangeEvent.CANCEL_OK_EVENT);
                break;
            case ActionsConst.MEASURE_EVALUATION_SUCCESS_ACTION:
                emitStoreChange(OrderMeasureStoreChangeEvent.EVALUATION_OK_EVENT);
                break;
            case ActionsConst.MEASURE_ORDERLIST_INFO_UPDATE_ACTION:
                List<MeasureOrderFirebase> orderList = (List<MeasureOrderFirebase>) action.getData().get("key_update_measure_order_list_data");
                for (int i = 0; i < orderList.size(); i++) {
                    // mOrderIdSet is the duplicate guard for mAllOrderList: an order whose id was
                    // already added is skipped, so a repeated page keeps the first copy and never
                    // the newer one. Both lists must be cleared together, as case MEASURE_CLEAR_ORDER_LIST_ACTION does.
                    if (!mOrderIdSet.contains(orderList.get(i).getOrderId())) {
                        mOrderIdSet.add(orderList.get(i).getOrderId());
                        mAllOrderList.add(orderList.get(i));
                    }
                }
                // The whole merged list is sorted after each page, so a page of older orders can
                // land between existing entries. Collections.sort is stable, so orders with equal
                // times keep their arrival order.
                Collections.sort(mAllOrderList, new ComparatorMeasureOrder());
                notifyOrderList();
                break;
            case ActionsConst.MEASURE_ORDER_IN_LIST_INFO_UPDATE_ACTION:
                MeasureOrderFirebase measureOrderFirebase = (MeasureOrderFirebase) action.getData().get("key_update_measure_order_in_list_data");
                // The copy replaces the old one at the same index and the list is not re-sorted,
                // even when the new copy carries a different time. If no id matches, the list is
                // unchanged, but the events below still fire.
                for (int i = 0; i < mAllOrderList.size(); i++) {
                    if (mAllOrderList.get(i).getOrderId().equals(measureOrderFirebase.getOrderId())) {
                        mAllOrderList.remove(i);
                        mAllOrderList.add(i, measureOrderFirebase);
                    }
                }
                // Only the list event and the one status group this order now falls in are
                // emitted, unlike the full refresh in cases MEASURE_ORDERLIST_INFO_UPDATE_ACTION, GET_ALL_MEASURE_ORDER_INFO_ACTION and ORDER_LIST_INFO_ERR_ACTION.
                notifyOrderList(measureOrderFirebase);
                break;
            case ActionsConst.MEASURE_DEL_ORDER_IN_LIST_ACTION:
                String delOrderId = (String) action.getData().get("key_del_measure_order_in_list_data");
                // The break right after remove ends the loop before the iterator is used again;
                // without it, the next step would throw ConcurrentModificationException. When no
                // id matches, nothing is removed and no event is emitted.
                for (MeasureOrderFirebase order : mAllOrderList) {
                    if (order.getOrderId().equals(delOrderId)) {
                        mAllOrderList.remove(order);
                        emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_DATA_DEL_COMPLETE_EVENT);
                        break;
                    }
                }
                break;
            case ActionsConst.MEASURE_ASSIGN_MEASURER_INFO_UPDATE_ACTION:
                mAssignMeasurer = (Measurer) action.getData().get("key_update_assign_measurer_data");
                emitStoreChange(OrderMeasureStoreChangeEvent.ASSIGN_MEASURER_DATA_EVENT);
                break;
            // Case MEASURE_REINIT_DATA_ACTION resets the user session but keeps the order list, cities, measure city list,
            // evaluation hints and last error message; case MEASURE_CLEAR_ORDER_LIST_ACTION clears the order list separately.
            case ActionsConst.MEASURE_REINIT_DATA_ACTION:
                mMeasurer = null;
                mMeasureUser = null;
                mMeasureOrderFirebase = null;
                mAssignMeasurer = null;
                mMeasureStoreList = null;
                mMeasurerList = null;
                mMeasureOrder = null;
                break;
            // Case MEASURE_REINIT_MEASURER_DATA_ACTION clears only the current order and its measurer, and keeps the user.
            case ActionsConst.MEASURE_REINIT_MEASURER_DATA_ACTION:
                mMeasurer = null;
                mMeasureOrderFirebase = null;
                mMeasureOrder = null;
                break;
            case ActionsConst.MEASURE_ORDER_CONFIRM_ACTION:
                // Re-checks the held order without changing it, so the unconfirm event is raised
                // again whenever that order is still at status 10005.
                analyseMeasureOrderData();
                break;
            case ActionsConst.MEASURE_CLEAR_ORDER_LIST_ACTION:
                // No event is emitted here; listeners see the empty list only when they next read
                // it or when a later order-list event arrives.
                mAllOrderList.clear();
                mOrderIdSet.clear();
                break;

            case ActionsConst.MEASURE_EVALUATION_HINTS_LIST_UPDATE_ACTION:
                mEvaluationList = (EvaluationHints) action.getData().get("key_update_evaluation_hint_list_date");
                emitStoreChange(OrderMeasureStoreChangeEvent.EVALUATION_HINTS_LIST_DATA_EVENT);
                break;

            case ActionsConst.GET_USER_INFO_ACTION:
                // This replay and the ones below emit nothing while their field is null, so a
                // listener that subscribes late gets an event only once the data has arrived.
                if (mMeasureUser != null)
                    emitStoreChange(OrderMeasureStoreChangeEvent.USER_DATA_EVENT);
                break;
            case ActionsConst.GET_ORDER_INFO_ACTION:
                if (mMeasureOrderFirebase != null)
                    emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_DATA_EVENT);
                break;
            case ActionsConst.GET_MEASURER_INFO_ACTION:
                if (mMeasurer != null)
                    emitStoreChange(OrderMeasureStoreChangeEvent.MEASURER_DATA_EVENT);
                break;
            case ActionsConst.GET_CITY_INFO_ACTION:
                if (mCityList != null)
                    emitStoreChange(OrderMeasureStoreChangeEvent.CITY_DATA_EVENT);
                break;
            case ActionsConst.GET_STORE_INFO_ACTION:
                if (mMeasureStoreList != null)
                    emitStoreChange(OrderMeasureStoreChangeEvent.STORE_DATA_EVENT);
                break;
            case ActionsConst.GET_MEASURERS_INFO_ACTION:
                if (mMeasurerList != null)
                    emitStoreChange(OrderMeasureStoreChangeEvent.MEASURERS_DATA_EVENT);
                break;
            case ActionsConst.GET_ALL_MEASURE_ORDER_INFO_ACTION:
                // An empty order list sends no replay events here, while ORDER_LIST_INFO_ERR_ACTION notifies even when
                // the list is empty.
                if (mAllOrderList.size() > 0)
                    notifyOrderList();
                break;
            case ActionsConst.GET_ASSIGN_MEASURER_INFO_ACTION:
                if (mAssignMeasurer != null)
                    emitStoreChange(OrderMeasureStoreChangeEvent.ASSIGN_MEASURER_DATA_EVENT);
                break;
            case ActionsConst.MEASURE_MEASURE_NEW_ORDER_FAILURE_ACTION:
                // A fixed message for a request that got no response. It uses the same fail event
                // as a rejected result from analyseOrderResult, so listeners tell the two apart
                // only by reading getMeasureOrderErrMsg.
                mMeasureOrderErrMsg = "请检查网络设置后进行操作";
                emitStoreChange(OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_FAIL_ACTION);
                break;
            case ActionsConst.MEASURE_MEASURE_NEW_ORDER_SUCCESS_ACTION:

                // analyseOrderResult reads this field at once and picks the event from its return
                // code.
                mMeasureOrderResult = (OrderResultBean) action.getData().get("measure_measure_new_order_success_action_key");
                analyseOrderResult();
                break;


            case ActionsConst.GET_MEASURE_CITY_LIST:
                mMeasureCityList = (List<MeasureCityBean.ReturnDataBean>) action.getData().get("get_measure_city_list_key");
                emitStoreChange(OrderMeasureStoreChangeEvent.GET_MEASURE_CITY_LIST_SUCCESS_EVENT);
                break;

            case ActionsConst.GET_MEASURE_ORDER_DATA_FAIL:
                emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_DATA_FAIL_EVENT);
                break;

            case ActionsConst.GET_MEASURE_ORDER_DATA_SUCCESS:
                mMeasureOrder = (MeasureOrder) action.getData().get("get_measure_order_data_success_key");
                // A response with no entries is reported as a failure, the same as case GET_MEASURE_ORDER_DATA_FAIL, but
                // mMeasureOrder still holds that empty response afterwards.
                if (mMeasureOrder != null && mMeasureOrder.getReturnData().size() > 0) {
                    emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_DATA_SUCCESS_EVENT);
                    break;
                }
                emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_DATA_FAIL_EVENT);
                break;

            case ActionsConst.USER_INFO_ERR_ACTION:
            case ActionsConst.MEASURE_MEMBER_IDLE_ACTION:
                // Both cases emit the user event without changing mMeasureUser, so listeners read
                // whichever user was held before, which may be null.
                emitStoreChange(OrderMeasureStoreChangeEvent.USER_DATA_EVENT);
                break;
            case ActionsConst.MEASURER_INFO_NULL_ACTION:
                // An empty Measurer, not null, is stored, so the replay in case GET_MEASURER_INFO_ACTION still fires
                // after this.
                mMeasurer = new Measurer();
                emitStoreChange(OrderMeasureStoreChangeEvent.MEASURER_DATA_EVENT);
                break;
            case ActionsConst.ORDER_INFO_ERR_ACTION:
                // The error cases from here on emit the same event as their success counterparts
                // but keep the old field values. The store and measurer errors are the exception:
                // they empty their lists.
                emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_DATA_EVENT);
                break;
            case ActionsConst.CITIES_INFO_ERR_ACTION:
                emitStoreChange(OrderMeasureStoreChangeEvent.CITY_DATA_EVENT);
                break;
            case ActionsConst.STORE_INFO_ERR_ACTION:
                // clear empties the very list object held in the field, so a caller that kept the
                // list from getMeasureStoreList also sees it become empty; the measurer list below
                // behaves the same way.
                if (mMeasureStoreList != null)
                    mMeasureStoreList.clear();
                emitStoreChange(OrderMeasureStoreChangeEvent.STORE_DATA_EVENT);
                break;
            case ActionsConst.MEASURERS_INFO_ERR_ACTION:
                if (mMeasurerList != null)
                    mMeasurerList.clear();
                emitStoreChange(OrderMeasureStoreChangeEvent.MEASURERS_DATA_EVENT);
                break;
            case ActionsConst.MEASURE_CANCELLATION_FAILURE_ACTION:
                emitStoreChange(OrderMeasureStoreChangeEvent.CANCEL_NG_EVENT);
                break;

            case ActionsConst.MEASURE_EVALUATION_FAILURE_ACTION:
                emitStoreChange(OrderMeasureStoreChangeEvent.EVALUATION_NG_EVENT);
                break;

            case ActionsConst.ORDER_LIST_INFO_ERR_ACTION:
                notifyOrderList();
                break;

            case ActionsConst.ASSIGN_MEASURER_INFO_NULL_ACTION:
                emitStoreChange(OrderMeasureStoreChangeEvent.ASSIGN_MEASURER_DATA_EVENT);
                break;

            case ActionsConst.MEASURE_GET_HINTS_INFO_FAILURE_ACTION:
                emitStoreChange(OrderMeasureStoreChangeEvent.HINTS_INFO_NG_EVENT);
                break;

            case ActionsConst.MEASURE_EVALUATION_COMMIT_INFO_ERR_ACTION:
                emitStoreChange(OrderMeasureStoreChangeEvent.EVALUATION_COMMIT_INFO_ERR_EVENT);
                break;

            default:
                break;

        }
    }

    private void analyseOrderResult() {
        // Maps the server return code to an event: 200 emits success, and 10001, 11001 and 11002
        // each set a message and emit failure. Any other code emits neither event and leaves the
        // message unchanged.
        int status = mMeasureOrderResult.getReturnCode();
        switch (status) {
            case 200:
                emitStoreChange(OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_SUCCESS_ACTION);

                break;
            case 10001:
                mMeasureOrderErrMsg = "当前登录用户已失效";
                emitStoreChange(OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_FAIL_ACTION);

                break;
            case 11001:
                mMeasureOrderErrMsg = "您输入的数据信息有误";
                emitStoreChange(OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_FAIL_ACTION);
                break;
            case 11002:
                mMeasureOrderErrMsg = "已存在预约, 不能重复预约";
                emitStoreChange(OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_FAIL_ACTION);

                break;
            default:
                break;
        }
    }

    /**
     * A full refresh: four events in the order whole list, getCancleOrderList group,
     * getCompleteOrderList group, getUnConfirmedOrderList group. All four are emitted even if only
     * one group changed.
     */
    private void notifyOrderList() {
        emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_LIST_DATA_EVENT);
        emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_LIST_CANCLE_DATA_EVENT);
        emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_LIST_COMPLETE_DATA_EVENT);
        emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_LIST_UNCOMPLETE_DATA_EVENT);
    }

    /**
     * Emits the list event, then one group event chosen by the order's new status: 10001, 10005 or
     * 10006. Any other status, such as 10009 or 10002, emits only the list event, and the group
     * the order left gets no event.
     */
    private void notifyOrderList(MeasureOrderFirebase order) {
        emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_LIST_DATA_EVENT);
        switch (order.getOrderStatus()) {
            case 10001:
                emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_LIST_CANCLE_DATA_EVENT);
                break;
            case 10005:
                emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_LIST_UNCOMPLETE_DATA_EVENT);
                break;
            case 10006:
                emitStoreChange(OrderMeasureStoreChangeEvent.ORDER_LIST_COMPLETE_DATA_EVENT);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the same field as getMeasureOrderFirebase.
     */
    public MeasureOrderFirebase getCurrentMeasureOrder() {
        return mMeasureOrderFirebase;
    }

    public String getMeasureOrderErrMsg() {
        return mMeasureOrderErrMsg;
    }

    static class ComparatorMeasureOrder implements Comparator<MeasureOrderFirebase>, Serializable {

        /**
         * Comparing with < and > instead of subtracting keeps the sign right for any pair of
         * times. For times 5 and 3 the result is -1, so the order at 5 sorts first; equal times
         * return 0.
         */
        @Override
        public int compare(MeasureOrderFirebase o1, MeasureOrderFirebase o2) {
            // newest first
            return o1.getOrderTime() > o2.getOrderTime() ? -1 : (o1.getOrderTime() < o2.getOrderTime() ? 1 : 0);
        }
    }

    /**
     * A marker event with no data; listeners tell it apart by its class rather than by a number.
     */
    public static class OrderMeasureStoreUnConfirm implements StoreChangeEvent {
    }

    /**
     * The numbers are not declared in order: 18 to 20 appear after 24 and 25, and 0 is taken by
     * OrderMeasureStoreUnConfirm through changeEvent. A new constant must avoid 0 and 1 to 25.
     */
    public static class OrderMeasureStoreChangeEvent implements StoreChangeEvent {
        public static final int USER_DATA_EVENT = 1;
        public static final int ORDER_DATA_EVENT = 2;
        public static final int MEASURER_DATA_EVENT = 3;
        public static final int ORDER_COMPLETE_EVENT = 4;

        public static final int CITY_DATA_EVENT = 5;
        public static final int STORE_DATA_EVENT = 6;
        public static final int MEASURERS_DATA_EVENT = 7;
        public static final int CANCEL_OK_EVENT = 8;
        public static final int CANCEL_NG_EVENT = 9;
        public static final int EVALUATION_OK_EVENT = 10;
        public static final int EVALUATION_NG_EVENT = 11;
        public static final int ORDER_LIST_DATA_EVENT = 12;

        public static final int ORDER_LIST_CANCLE_DATA_EVENT = 13;
        public static final int ORDER_LIST_COMPLETE_DATA_EVENT = 14;
        public static final int ORDER_LIST_UNCOMPLETE_DATA_EVENT = 15;

        public static final int ORDER_DATA_DEL_COMPLETE_EVENT = 16; //删除消息

        public static final int ASSIGN_MEASURER_DATA_EVENT = 17;

        public static final int GET_MEASURE_CITY_LIST_SUCCESS_EVENT = 21;

        /**
         * These two names end in ACTION, but they are event numbers passed to emitStoreChange, not
         * ActionsConst values.
         */
        public static final int MEASURE_NEW_ORDER_SUCCESS_ACTION = 22;
        public static final int MEASURE_NEW_ORDER_FAIL_ACTION = 23;

        public static final int ORDER_DATA_SUCCESS_EVENT = 24;
        public static final int ORDER_DATA_FAIL_EVENT = 25;
        public static final int EVALUATION_HINTS_LIST_DATA_EVENT = 18;
        public static final int HINTS_INFO_NG_EVENT = 19;
        public static final int EVALUATION_COMMIT_INFO_ERR_EVENT = 20;

        /**
         * The -1 is never seen through getEvent, because the only constructor overwrites it.
         */
        private int event = -1;

        public OrderMeasureStoreChangeEvent(final int type) {
            event = type;
        }

        public int getEvent() {
            return event;
        }
    }
}
